/*
 * Talks to Weibo for the share flow: OAuth2 authorization, fetching the signed-in user, posting a
 * status with or without an image, and launching WeiboShareActivity for an interactive share.
 * Network calls go through AsyncWebRunner and report back to the caller's RequestListener, while
 * authorization reports through RequestOauth2AccessTokenListener. A successful authorization is
 * saved with WeiboAccessTokenUtil before the listener hears of it, so later reads of the stored
 * token see it. handleSendFailureNeedClearToken lets a caller decide, from the error text of a
 * failed send, whether the stored token should be discarded.
 */
package com.belvatro.android.gt.sdk.share.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.belvatro.android.gt.sdk.share.service.activity.WeiboShareActivity;
import com.belvatro.android.gt.sdk.share.util.AsyncWebRunner;
import com.belvatro.android.gt.sdk.share.util.BitmapUtil;
import com.belvatro.android.gt.sdk.share.util.ResourceHelper;
import com.belvatro.android.gt.sdk.share.util.ShareLog;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.WeiboParameters;
import com.sina.weibo.sdk.exception.WeiboException;

import org.json.JSONException;
import org.json.JSONObject;

public class WeiboShareService {

	private static final String TAG = "WeiboShareService";

	/**
	 * The upload endpoint takes an image along with the status and update takes text only; share
	 * chooses between them.
	 */
	private static final String SINA_OAUTH2_UPDATE = "https://upload.api.weibo.com/2/statuses/update.json";
	private static final String SINA_OAUTH2_UPLOAD = "https://upload.api.weibo.com/2/statuses/upload.json";
	private static final String SINA_OAUTH2_USERSHOW = "https://api.weibo.com/2/users/show.json";

	/**
	 * Requests the user profile with a GET carrying the token and uid; the response text reaches
	 * the listener unparsed.
	 */
	public static void getWeiboUser(final Context context,
			final String accessToken, final String uid,
			final AsyncWebRunner.RequestListener listener) {
		WeiboParameters params = new WeiboParameters();
		params.add("access_token", accessToken);
		params.add("uid", uid);
		new AsyncWebRunner().request(context, SINA_OAUTH2_USERSHOW, params,
				null, "GET", listener);
	}

	/**
	 * Returns true only when code contains a brace, parses as a JSON object, and has an error_code
	 * field equal to "21332". Text without a brace, unparsable JSON (logged) or any other code
	 * gives false.
	 */
	public static boolean handleSendFailureNeedClearToken(Context context, String code){
		if(!TextUtils.isEmpty(code) && code.indexOf("{") >= 0){
			try {
				JSONObject json = new JSONObject(code);
				if("21332".equals(json.optString("error_code", ""))){
					return true;
				}
			} catch (JSONException e) {
				ShareLog.e(TAG, "e", e);
			}
		}
		return false;
	}
	

	public static void requestOauth2AccessToken(final Context ctx,
			String weiboKey, String weiboRedirectUrl,
			final RequestOauth2AccessTokenListener listener) {
		WeiboAuth weiboAuth = new WeiboAuth(ctx, weiboKey,
				weiboRedirectUrl, "");
		// Every callback path ends in exactly one listener.onComplete call. The token is passed
		// only when the bundle has no "code" entry and the parsed session is valid. Null is passed
		// for an error entry, an invalid session, any exception, an SDK error or a cancel.
		weiboAuth.anthorize(new WeiboAuthListener() {
			public void onWeiboException(WeiboException e) {
				ShareLog.e("E", "E", e);
				listener.onComplete(null);
			}

			public void onComplete(Bundle values) {
				Oauth2AccessToken oauth2AccessToken = null;
				try {
					String error = values.getString("code");
					if(!TextUtils.isEmpty(error)){
						ShareLog.e(TAG, "weibo access token error, maybe wrong package or package signature");
						Toast.makeText(ctx, ResourceHelper.string2id(ctx, "sharesdk_error_weibo_authen"), Toast.LENGTH_SHORT).show();
					}else{
						oauth2AccessToken = Oauth2AccessToken
								.parseAccessToken(values);
						// The token is written to storage before the listener runs, so a listener
						// that re-reads the stored token finds it.
						if (oauth2AccessToken.isSessionValid()) {
							WeiboAccessTokenUtil.writeAccessToken(
									ctx, oauth2AccessToken);
							ShareLog.v(TAG, "token expires "
									+ oauth2AccessToken.getExpiresTime());
							listener.onComplete(oauth2AccessToken);
							return;
						} else {
							Toast.makeText(
									ctx,
									ResourceHelper.string2id(ctx,
											"sharesdk_error_weibo_authen"),
									Toast.LENGTH_SHORT).show();
						}
					}
				} catch (WeiboException wbe) {
					ShareLog.e("E", "E", wbe);
				} catch (Exception e) {
					ShareLog.e("E", "E", e);
				}
				listener.onComplete(null);
			}

			public void onCancel() {
				ShareLog.e("E", "cancel weibo authen");
				listener.onComplete(null);
			}
		});
	}

	public static void share(final Context context,
			final String weiboAccessToken, final Bitmap imgBmp, final String content,
			final AsyncWebRunner.RequestListener listener) {
		WeiboParameters params = new WeiboParameters();
		params.add("access_token", weiboAccessToken);
		params.add("status", content);

		AsyncWebRunner runner = new AsyncWebRunner();
		// A bitmap that BitmapUtil.valid rejects, including null, sends a text-only status to the
		// update endpoint with no image part.
		if (BitmapUtil.valid(imgBmp)) {
			runner.request(context, SINA_OAUTH2_UPLOAD, params,
					imgBmp, "POST", listener);
		} else {
			runner.request(context, SINA_OAUTH2_UPDATE, params,
					null, "POST", listener);
		}
	}

	/**
	 * The keys here must match those read by WeiboShareActivity.initBundle, and the whole bundle
	 * travels under the "bundle" extra.
	 */
	public static void sharePage(Context context, String weicoAppDesc, String bmpPath, String contentUrl, WeiboAuth.AuthInfo weiboAuthInfo){
		Intent i = new Intent(context, WeiboShareActivity.class);
		Bundle b = new Bundle();
		b.putString("imagePath", bmpPath);
		b.putString("weicoAppDesc", weicoAppDesc);
		b.putString("url", contentUrl);
		b.putString("appKey", weiboAuthInfo.getAppKey());
		b.putString("redirectUrl", weiboAuthInfo.getRedirectUrl());

		i.putExtra("bundle", b);
		context.startActivity(i);
	}

	/**
	 * Receives the token on success, or null on any failure or cancel.
	 */
	public static interface RequestOauth2AccessTokenListener{
		void onComplete(Oauth2AccessToken token);
	}

}
