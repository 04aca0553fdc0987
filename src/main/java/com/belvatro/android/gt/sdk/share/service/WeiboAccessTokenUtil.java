/*
 * Keeps the signed-in Weibo token (token, uid, expiry time) in the app's SharedPreferences, and
 * reads the screen name out of a users/show response.
 */
package com.belvatro.android.gt.sdk.share.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvatro.android.gt.sdk.share.util.ShareLog;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import org.json.JSONObject;

public class WeiboAccessTokenUtil {

    private static final String PREFS = "gtshare_weibo";
    private static final String KEY_TOKEN = "access_token";
    private static final String KEY_UID = "uid";
    private static final String KEY_EXPIRES = "expires_time";

    private static SharedPreferences prefs(Context ctx) {
        return ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void writeAccessToken(Context ctx, Oauth2AccessToken token) {
        if (ctx == null || token == null) {
            return;
        }
        prefs(ctx).edit().putString(KEY_TOKEN, token.getToken()).putString(KEY_UID, token.getUid())
                .putLong(KEY_EXPIRES, token.getExpiresTime()).commit();
    }

    public static Oauth2AccessToken readAccessToken(Context ctx) {
        SharedPreferences p = prefs(ctx);
        Oauth2AccessToken token = new Oauth2AccessToken();
        token.setToken(p.getString(KEY_TOKEN, ""));
        token.setUid(p.getString(KEY_UID, ""));
        token.setExpiresTime(p.getLong(KEY_EXPIRES, 0));
        return token;
    }

    public static void clear(Context ctx) {
        prefs(ctx).edit().clear().commit();
    }

    /** The screen_name of a users/show JSON response, or "" when it cannot be read. */
    public static String readSceenname(String json) {
        try {
            return new JSONObject(json).optString("screen_name", "");
        } catch (Exception e) {
            ShareLog.e("WeiboAccessTokenUtil", "e", e);
            return "";
        }
    }
}
