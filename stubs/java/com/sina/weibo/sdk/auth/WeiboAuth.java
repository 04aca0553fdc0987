/*
 * Stand-in for the Weibo SDK's sign-in (outside this project; the Weibo sign-in app/page is not
 * rebuilt). anthorize signs in without a user: on a background thread it POSTs client_id and
 * redirect_uri to <gtshare.weibo_host>/oauth2/access_token (the loopback WeiboServer), then posts
 * to the main looper either onComplete with a Bundle (access_token, uid, expires_in) or
 * onWeiboException with the server's answer. It never cancels.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.sina.weibo.sdk.exception.WeiboException;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class WeiboAuth {
	private final Context context;
	private final AuthInfo authInfo;

	public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
		this.context = context;
		this.authInfo = new AuthInfo(appKey, redirectUrl);
	}

	public AuthInfo getAuthInfo() {
		return authInfo;
	}

	public void anthorize(final WeiboAuthListener listener) {
		final Handler main = new Handler(context.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				try {
					String host = System.getProperty("gtshare.weibo_host", "http://127.0.0.1:18092");
					HttpURLConnection c = (HttpURLConnection) new URL(host + "/oauth2/access_token").openConnection();
					c.setRequestMethod("POST");
					c.setDoOutput(true);
					c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					byte[] body = ("client_id=" + URLEncoder.encode(authInfo.getAppKey(), "UTF-8")
							+ "&redirect_uri=" + URLEncoder.encode(authInfo.getRedirectUrl(), "UTF-8"))
							.getBytes(StandardCharsets.UTF_8);
					try (OutputStream out = c.getOutputStream()) {
						out.write(body);
					}
					int code = c.getResponseCode();
					String text;
					try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
						text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
					}
					if (code != 200) {
						throw new WeiboException(text);
					}
					JSONObject json = new JSONObject(text);
					final Bundle values = new Bundle();
					values.putString("access_token", json.getString("access_token"));
					values.putString("uid", json.getString("uid"));
					values.putString("expires_in", json.getString("expires_in"));
					main.post(() -> listener.onComplete(values));
				} catch (Exception e) {
					final WeiboException we = e instanceof WeiboException ? (WeiboException) e
							: new WeiboException(String.valueOf(e.getMessage()), e);
					main.post(() -> listener.onWeiboException(we));
				}
			}
		}.start();
	}

	public static class AuthInfo {
		private final String appKey;
		private final String redirectUrl;

		public AuthInfo(String appKey, String redirectUrl) {
			this.appKey = appKey;
			this.redirectUrl = redirectUrl;
		}

		public String getAppKey() {
			return appKey;
		}

		public String getRedirectUrl() {
			return redirectUrl;
		}
	}
}
