/*
 * The share API that SdgShareApi implements: the picker entry points, handling of the intent that
 * returns from WeChat or from the app's own deep link, the listeners that hear of the results,
 * and the set of keys that decides which share targets are offered.
 */
package com.belvatro.android.gt.sdk.share.api;

import android.app.Activity;
import android.content.Intent;

public interface ISdgShareApi {

    void handleAppIntent(Intent intent, HandleAppListener listener);

    void showShareWindow(String message, String image);

    void showShareWindow(String message, String image, String sharedUrl);

    void showShareWindowByRecommandApp(String title, String message, String image, String extra, String appDesc, int appIcon,
            String wbDesc, String contentUrl);

    void showShareWindowByRecommandApp(String title, String message, String image, String extra, String appDesc, int appIcon,
            String wbDesc, String contentUrl, String userId, String params);

    void showShareWindowByRecommandApp(String title, String message, String image, String extra, String appDesc, byte[] thumb,
            String wbDesc, String contentUrl);

    void showShareWindowByRecommandApp(String title, String message, String image, String extra, String appDesc, byte[] thumb,
            String wbDesc, String contentUrl, String userId, String params);

    void showShareWindowByScreenShot(Activity activity, String message);

    void showShareWindowByScreenShot(Activity activity, String message, String sharedUrl);

    /** Hears the result of a share: 0 for success, anything else for failure. */
    interface HandShareListener {
        void onShareCallback(int errCode, String errStr);
    }

    /** Hears what handleAppIntent finds: an app launch payload or a share result. */
    interface HandleAppListener {
        void onAppCallback(String extra);

        void onShareCallback(int errCode, String errStr);
    }

    /** The app's own id, the WeChat app key and the Weibo key with its redirect URL. */
    class ShareAppKey {
        private final String sndaAppId;
        private final String webchatAppKey;
        private final WeicoAppKey weicoAppKey;

        public ShareAppKey(String sndaAppId, String webchatAppKey, WeicoAppKey weicoAppKey) {
            this.sndaAppId = sndaAppId;
            this.webchatAppKey = webchatAppKey;
            this.weicoAppKey = weicoAppKey;
        }

        public String getSndaAppId() {
            return sndaAppId;
        }

        public String getWebchatAppKey() {
            return webchatAppKey;
        }

        public WeicoAppKey getWeicoAppKey() {
            return weicoAppKey;
        }
    }

    class WeicoAppKey {
        private final String weicoAppKey;
        private final String weicoRedirectUrl;

        public WeicoAppKey(String weicoAppKey, String weicoRedirectUrl) {
            this.weicoAppKey = weicoAppKey;
            this.weicoRedirectUrl = weicoRedirectUrl;
        }

        public String getWeicoAppKey() {
            return weicoAppKey;
        }

        public String getWeicoRedirectUrl() {
            return weicoRedirectUrl;
        }
    }
}
