/*
 * Builds the link posted to Weibo and the WeChat timeline: the redirect page receives the app's
 * deep link, the download page to fall back to, the app description and the content link, each
 * URL-encoded.
 */
package com.belvatro.android.gt.sdk.share.util;

public class RedirectUrlUtil {

    public static String redirectUrl(String base, String toOpenUrl, String downloadUrl, String appDesc, String contentUrl) {
        return base + (base.indexOf('?') >= 0 ? "&" : "?") + "open_url=" + HttpUtil.encode(toOpenUrl) + "&download_url="
                + HttpUtil.encode(downloadUrl) + "&desc=" + HttpUtil.encode(appDesc) + "&content_url=" + HttpUtil.encode(contentUrl);
    }
}
