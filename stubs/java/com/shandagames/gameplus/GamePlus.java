/*
 * Stand-in for the GamePlus sign-in SDK (outside this project; sign-in is not rebuilt). It keeps
 * what the game hands it (market code, SDK version, game id, log switch, the signed-in user), asks
 * the server at Config.DOMAIN for the app configuration and the handshake (both signed with
 * SignUtil), has no activation-code view (answered as closed by the player, -100) and, billing
 * being outside, answers every order status check as unpaid.
 */
package com.shandagames.gameplus;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.belvatro.android.gt.sdk.push.util.EncoderUtil;
import com.shandagames.gameplus.api.impl.network.GLPostRequest;
import com.shandagames.gameplus.api.impl.network.GLRequestExecutor;
import com.shandagames.gameplus.callback.CheckPayOrderStatusCallback;
import com.shandagames.gameplus.callback.ConfigurationCallback;
import com.shandagames.gameplus.callback.LogoutCallback;
import com.shandagames.gameplus.callback.my_activateCodeCallback;
import com.shandagames.gameplus.callback.my_handshakeCallback;
import com.shandagames.gameplus.config.Config;
import com.shandagames.gameplus.model.LoginInfoModel;
import com.shandagames.gameplus.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

public class GamePlus {
	private static String marketCode = "";
	private static String sdkVersion = "";
	private static String gameId = "";
	private static boolean logEnabled = false;
	private static LoginInfoModel loginInfo = null;

	public static void setMarketCode(String code) {
		marketCode = code;
	}

	public static void setSdkVersion(String version) {
		sdkVersion = version;
	}

	public static void setLogEnabled(boolean enabled) {
		logEnabled = enabled;
	}

	public static void my_initGame(Activity activity, String id) {
		gameId = id;
		log("initGame " + id);
	}

	public static void my_getAppConfiguration(Activity activity, String code, final ConfigurationCallback callback) {
		String params = "gameid=" + gameId + "&marketcode=" + code;
		GLRequestExecutor.doAsync(new GLPostRequest(Config.DOMAIN + "/v1/gchannel/config",
				"gameid=" + EncoderUtil.encode(gameId) + "&marketcode=" + EncoderUtil.encode(code), SignUtil.sign(params)) {
			protected void onSuccess(Map<?, ?> retMap) {
				callback.callback(0, "", (String) retMap.get("data"));
			}

			protected void onFailure(Map<?, ?> retMap) {
				log("getAppConfiguration failed " + retMap);
				callback.callback(-1, retMap == null ? "" : String.valueOf(retMap.get("message")), "");
			}
		});
	}

	public static void my_handshake(Activity activity, final my_handshakeCallback callback) {
		String deviceId = getDeviceId(activity);
		String params = "deviceid=" + deviceId + "&gameid=" + gameId + "&marketcode=" + marketCode
				+ "&sdkversion=" + sdkVersion;
		GLRequestExecutor.doAsync(new GLPostRequest(Config.DOMAIN + "/v1/gchannel/handshake",
				"deviceid=" + EncoderUtil.encode(deviceId) + "&gameid=" + EncoderUtil.encode(gameId) + "&marketcode=" + EncoderUtil.encode(marketCode)
						+ "&sdkversion=" + EncoderUtil.encode(sdkVersion), SignUtil.sign(params)) {
			protected void onSuccess(Map<?, ?> retMap) {
				callback.callback(retMap);
			}

			protected void onFailure(Map<?, ?> retMap) {
				log("handshake failed " + retMap);
				callback.callback(retMap);
			}
		});
	}

	public static String getDeviceId(Context context) {
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return androidId == null ? "" : androidId;
	}

	public static void setLoginInfo(Context context, LoginInfoModel info) {
		loginInfo = info;
	}

	public static LoginInfoModel getLoginInfo(Context context) {
		return loginInfo;
	}

	public static void my_activateView(Activity activity, my_activateCodeCallback callback, boolean cancelable,
			boolean portrait) {
		callback.callback(-100, new HashMap<String, String>());
	}

	public static void my_logout(Activity activity, LogoutCallback callback) {
		loginInfo = null;
		callback.callback(0, "", new HashMap<String, String>());
	}

	public static void checkOrderStatus(Activity activity, String orderId, boolean portrait,
			CheckPayOrderStatusCallback callback) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("orderid", orderId);
		callback.callback(-1, "订单未支付", data);
	}


	private static void log(String msg) {
		if (logEnabled) {
			Log.d("GamePlus", msg);
		}
	}
}
