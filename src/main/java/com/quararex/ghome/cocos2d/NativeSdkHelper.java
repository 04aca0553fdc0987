/*
 * Bridges native C++ game code to the GHome SDK in both directions. The native side calls call or
 * callWithReturn with a numeric what code and a tab-separated key=value string. The request is
 * moved to the Android UI thread, where callInternal reads the keys it needs and calls the
 * matching SDK method. SDK results arrive through one Callback field per operation, which flattens
 * the result map into the same key=value format and passes it to callbackInternal, which posts to
 * the Cocos2d-x GL thread before calling the native callback. Every call relies on
 * Cocos2dxActivity.getContext() returning the running activity.
 */
package com.quararex.ghome.cocos2d;

import android.app.Activity;
import android.util.Log;

import com.shandagames.gameplus.GamePlus;
import com.quararex.ghome.sdk.GHome;
import com.quararex.ghome.sdk.common.IGHomeApi;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

//一站式SDK接口对C++层提供的桥梁类
public class NativeSdkHelper {

	/**
	 * Each code selects a branch in callInternal and is echoed back as the what argument of the
	 * native callback, so the native caller must use the same numbers.
	 */
	private static final int WHAT_INITIALIZE = 1;
	private static final int WHAT_DESTROY = 2;
	private static final int WHAT_LOGIN = 3;
	private static final int WHAT_LOGINAREA = 4;
	private static final int WHAT_LOGOUT = 5;
	private static final int WHAT_PAY = 6;
	private static final int WHAT_GETTICKET = 7;
	private static final int WHAT_PAUSE = 8;
	private static final int WHAT_RESUME = 9;
	private static final int WHAT_SHOWFLOATICON = 10;
	private static final int WHAT_GETAREACONFIG = 11;
	private static final int WHAT_GETPRODUCTCONFIG = 12;
	private static final int WHAT_DOEXTEND = 13;
	private static final int WHAT_SETMARKETCODE = 14;
	private static final int WHAT_SWITCHACCOUNT = 15;
	private static final int WHAT_GETCHANNELCODE = 16;

	// 传入initialize的callback对象
	private static IGHomeApi.Callback initializeCallback = new IGHomeApi.Callback() {
		@Override
		public void callback(int returnCode, String returnMessage,
				Map<String, String> params) {
			// All the callback fields follow this pattern: the result map becomes a "key=value\t"
			// string and is forwarded with the code of the operation that produced it.
			callbackInternal(WHAT_INITIALIZE, returnCode, returnMessage,
					mapToData(params));
		}
	};

	// 传入login的callback对象
	private static IGHomeApi.Callback loginCallback = new IGHomeApi.Callback() {
		@Override
		public void callback(int returnCode, String returnMessage,
				Map<String, String> params) {
			callbackInternal(WHAT_LOGIN, returnCode, returnMessage,
					mapToData(params));
		}
	};

	// 传入logout的callback对象
	private static IGHomeApi.Callback logoutCallback = new IGHomeApi.Callback() {
		@Override
		public void callback(int returnCode, String returnMessage,
				Map<String, String> params) {
			callbackInternal(WHAT_LOGOUT, returnCode, returnMessage,
					mapToData(params));
		}
	};

	// 传入pay的callback对象
	private static IGHomeApi.Callback payCallback = new IGHomeApi.Callback() {
		@Override
		public void callback(int returnCode, String returnMessage,
				Map<String, String> params) {
			callbackInternal(WHAT_PAY, returnCode, returnMessage,
					mapToData(params));
		}
	};

	// 传入 getTicket的callback对象
	private static IGHomeApi.Callback getTicketCallback = new IGHomeApi.Callback() {
		@Override
		public void callback(int returnCode, String returnMessage,
				Map<String, String> params) {
			callbackInternal(WHAT_GETTICKET, returnCode, returnMessage,
					mapToData(params));
		}
	};
	// 传入getAreaConfig的callback对象
	private static IGHomeApi.Callback getAreaConfigCallback = new IGHomeApi.Callback() {
		@Override
		public void callback(int returnCode, String returnMessage,
				Map<String, String> params) {
			callbackInternal(WHAT_GETAREACONFIG, returnCode, returnMessage,
					mapToData(params));
		}
	};
	// 传入getProductConfig的callback对象
	private static IGHomeApi.Callback getProductConfigCallback = new IGHomeApi.Callback() {
		@Override
		public void callback(int returnCode, String returnMessage,
				Map<String, String> params) {
			callbackInternal(WHAT_GETPRODUCTCONFIG, returnCode, returnMessage,
					mapToData(params));
		}
	};
	// 传入doExtend的callback对象
	private static IGHomeApi.Callback doExtendCallback = new IGHomeApi.Callback() {
		@Override
		public void callback(int returnCode, String returnMessage,
				Map<String, String> params) {
			callbackInternal(WHAT_DOEXTEND, returnCode, returnMessage,
					mapToData(params));
		}
	};
	// 传入switchAccount的callback对象
	private static IGHomeApi.Callback switchAccountCallback = new IGHomeApi.Callback() {
		@Override
		public void callback(int returnCode, String returnMessage,
				Map<String, String> params) {
			callbackInternal(WHAT_SWITCHACCOUNT, returnCode, returnMessage,
					mapToData(params));
		}
	};

	/**
	 * Fire-and-forget: this returns before the SDK call runs. Results reach native code only
	 * through the callbacks, so codes with no callback (destroy, pause, resume, loginArea,
	 * setMarketCode, showFloatIcon) produce no reply at all.
	 */
	public static void call(final int what, final String params) {
		getMainActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Log.d("ghome NativeSdkHelper", "callInUIThread, what=" + what
						+ ",params=" + params);
				callInternal(what, params);
			}
		});
	}

	public static String callWithReturn(final int what, final String params) {
		// The channel code is the only value returned directly, so it must run synchronously on
		// the caller's thread instead of being posted.
		if (what == WHAT_GETCHANNELCODE) {
			Log.d("ghome NativeSdkHelper", "callWithReturn In GL Thread, what="
					+ what + ",params=" + params);
			return callInternal(what, params);
		} else {
			getMainActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.d("ghome NativeSdkHelper",
							"callWithReturn In UI Thread, what=" + what
									+ ",params=" + params);
					callInternal(what, params);
				}
			});
			// Every other code returns an empty string at once and the value from callInternal is
			// discarded; the real result, if any, comes later through a callback.
			return "";
		}
	}

	/**
	 * Implemented in native code and reached only through callbackInternal, so it is always
	 * entered on the GL thread.
	 */
	public static native void callback(int what, int errorCode,
			String errorMessage, String data);

	/**
	 * Posting with runOnGLThread makes native handlers run on the engine's GL thread rather than
	 * on whatever thread the SDK calls back on.
	 */
	private static void callbackInternal(final int what, final int errorCode,
			final String errorMessage, final String data) {
		((Cocos2dxActivity) Cocos2dxActivity.getContext())
				.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						// data may carry login tickets, so it is not logged
						Log.d("ghome NativeSdkHelper",
								"callbackInGLThread, what=" + what
										+ ",resultCode=" + errorCode
										+ ",resultMsg=" + errorMessage);
						callback(what, errorCode, errorMessage, data);
					}
				});
	}

	/**
	 * Splits on tabs, trims each entry and keeps only entries with exactly one '='. Example:
	 * "a=1\t b=2 \tc\td=x=y\te=" gives {a=1, b=2}: "c" and "e=" yield one part, because split
	 * drops trailing empty strings, and "d=x=y" yields three. A repeated key keeps its last value.
	 */
	public static HashMap<String, String> dataToMap(String data) {
		HashMap<String, String> map = new HashMap<String, String>();
		String[] arr = data.split("\t");
		for (int i = 0; i < arr.length; ++i) {
			if (arr[i] != null) {
				String line = arr[i].trim();
				if (line.length() != 0) {
					String[] item = line.split("=");
					if (item.length == 2) {
						map.put(item[0], item[1]);
					}
				}
			}
		}
		return map;
	}

	private static Activity getMainActivity() {
		return (Activity) Cocos2dxActivity.getContext();
	}

	/**
	 * Builds "k1=v1\tk2=v2\t" with a trailing tab, in the map's iteration order. An empty map
	 * gives "".
	 */
	private static String mapToData(Map<String, String> map) {
		String str = "";
		for (Map.Entry<String, String> entry : map.entrySet()) {
			str += entry.getKey() + "=" + entry.getValue() + "\t";
		}
		return str;
	}

	/**
	 * Wrapping the input in tabs lets the first and last entries match, and it stops a key from
	 * matching the tail of a longer one. Example: s="gameId=42\tshow=1", name "show" gives str
	 * "\tgameId=42\tshow=1\t" and key "\tshow=". The value runs to the next tab, giving "1". A
	 * missing key gives "".
	 */
	public static String parse(String s, String name) {
		String str = "\t" + s + "\t";
		String key = "\t" + name + "=";

		int pos = str.indexOf(key);
		if (pos < 0) {
			return "";
		}
		pos += key.length();
		int end = str.indexOf("\t", pos);
		if (end < 0) {
			return "";
		}
		return str.substring(pos, end);
	}

	/**
	 * A missing key gives 0. A present but non-numeric value makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	public static int parseInt(String s, String name) {
		String str = parse(s, name);
		return str.equals("") ? 0 : Integer.parseInt(str);
	}

	/**
	 * Returns an empty string for every code except WHAT_GETCHANNELCODE, and does nothing for an
	 * unknown code. Missing keys reach the SDK as empty strings.
	 */
	private static String callInternal(final int what, final String params) {
		Activity activity = getMainActivity();
		switch (what) {
		case WHAT_INITIALIZE: {
			GHome.getInstance().setGameEngine("cocos2dx"); // 设置游戏引擎
			String gameId = parse(params, "gameId");
			GHome.getInstance().initialize(activity, gameId, initializeCallback);
			break;
		}
		case WHAT_DESTROY: {
			GHome.getInstance().destroy(activity);
			break;
		}
		case WHAT_GETAREACONFIG: {
			GHome.getInstance().getAreaConfig(activity, getAreaConfigCallback);
			break;
		}
		case WHAT_GETPRODUCTCONFIG: {
			GHome.getInstance().getProductConfig(activity,
					getProductConfigCallback);
			break;
		}
		case WHAT_LOGIN: {
			GHome.getInstance().login(activity, loginCallback);
			break;
		}
		case WHAT_LOGOUT: {
			GHome.getInstance().logout(activity, logoutCallback);
			break;
		}
		case WHAT_PAY: {
			String orderId = parse(params, "orderid");
			String areaid = parse(params, "areaId");
			String productid = parse(params, "productId");
			String extend = parse(params, "extend");
			GHome.getInstance().pay(activity, orderId, areaid, productid,
					extend, payCallback);
			break;
		}
		case WHAT_PAUSE: {
			GHome.getInstance().pause(activity);
			break;
		}
		case WHAT_RESUME: {
			GHome.getInstance().resume(activity);
			break;
		}
		case WHAT_SETMARKETCODE: {
			String marketCode = parse(params, "marketCode");
			GamePlus.setMarketCode(marketCode);
			break;
		}
		case WHAT_LOGINAREA: {
			String areaId = parse(params, "areaId");
			GHome.getInstance().loginArea(activity, areaId);
			break;
		}
		case WHAT_GETTICKET: {
			String appId = parse(params, "appId");
			String areaId = parse(params, "areaId");
			GHome.getInstance().getTicket(activity, appId, areaId,
					getTicketCallback);
			break;
		}
		case WHAT_DOEXTEND: {
			int command = NativeSdkHelper.parseInt(params, "command");
			// The whole parameter string becomes the extra map, with command removed so only the
			// other keys go to the SDK. If command is absent it is 0.
			HashMap<String, String> paramsMap = dataToMap(params);
			paramsMap.remove("command");
			GHome.getInstance().doExtend(activity, command, paramsMap,
					doExtendCallback);
			break;
		}
		case WHAT_SWITCHACCOUNT: {
			GHome.getInstance().switchAccount(activity, switchAccountCallback);
			break;
		}
		case WHAT_SHOWFLOATICON: {
			// Only show=1 shows the icon, so a missing or other value hides it. A missing position
			// passes 0.
			int visible = parseInt(params, "show");
			int floatPosition = parseInt(params, "position");
			GHome.getInstance().showFloatIcon(activity, visible == 1,
					floatPosition);
			break;
		}
		case WHAT_GETCHANNELCODE: {
			// The result uses the same key=value format, so the caller can read it with the same
			// parsing as the other data.
			return "channelCode=" + GHome.getInstance().getChannelCode();
		}
		}
		return "";
	}
}
