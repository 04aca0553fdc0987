/*
 * Static entry point for sharing. init keeps the keys and the result listener; every show call
 * (re)builds the SdgShareApi on the calling Activity, since its dialogs need that Activity, and
 * delegates to it. The listener given to init is the one WeiboShareActivity reports to.
 */
package com.belvatro.android.gt.sdk.share;

import android.app.Activity;
import android.content.Context;

import com.belvatro.android.gt.sdk.share.api.ISdgShareApi;
import com.belvatro.android.gt.sdk.share.api.SdgShareApi;

public class Share {

    private static ISdgShareApi.ShareAppKey appKey;
    private static String scheme;
    private static String fallbackUrl;
    private static ISdgShareApi.HandShareListener shareListener;
    private static ISdgShareApi api;
    private static Context apiCtx;

    /**
     * The host of the app's own deep link is the package name of the context the API is built on.
     */
    public static void init(String webchatAppKey, String sndaAppId, String scheme, String fallbackUrl, String weicoAppKey,
            String weicoRedirectUrl, ISdgShareApi.HandShareListener listener) {
        Share.appKey = new ISdgShareApi.ShareAppKey(sndaAppId, webchatAppKey,
                new ISdgShareApi.WeicoAppKey(weicoAppKey, weicoRedirectUrl));
        Share.scheme = scheme;
        Share.fallbackUrl = fallbackUrl;
        Share.shareListener = listener;
        api = null;
        apiCtx = null;
    }

    public static synchronized ISdgShareApi getApiInstance(Context ctx) {
        if (api == null || apiCtx != ctx) {
            api = new SdgShareApi(ctx, appKey, scheme, ctx.getPackageName(), fallbackUrl) {
            };
            apiCtx = ctx;
        }
        return api;
    }

    public static ISdgShareApi.HandShareListener getWeiboShareListenter() {
        return shareListener;
    }

    public static void showShareTextWindow(Activity activity, String text) {
        getApiInstance(activity).showShareWindow(text, null);
    }

    public static void showShareWebPageWindow(Activity activity, String message, String image, String webpage) {
        getApiInstance(activity).showShareWindow(message, image, webpage);
    }

    public static void showShareScreenshotWindow(Activity activity, String message) {
        getApiInstance(activity).showShareWindowByScreenShot(activity, message);
    }
}
