/*
 * Config.PUSH_DOMAIN is read on each call, so a changed setting applies to the next URL built.
 * Every query value goes through EncoderUtil.encode, so getPushRelationUrl("d 1", null, "p") gives
 * .../v1/push/relation?deviceid=d+1&appid=&pushid=p.
 */
package com.belvatro.android.gt.sdk.push.network;

import com.belvatro.android.gt.sdk.push.config.Config;
import com.belvatro.android.gt.sdk.push.util.EncoderUtil;

/** Push server URLs, under the Config.PUSH_DOMAIN setting. */
public class RequestConstant {

	public static String getPushIdUrl() {
		return Config.PUSH_DOMAIN + "/v1/push/pushid";
	}

	public static String getPushServerInfo() {
		return Config.PUSH_DOMAIN + "/v1/push/server";
	}

	public static String getPushRelationUrl(String deviceId, String appId, String pushId) {
		return Config.PUSH_DOMAIN + "/v1/push/relation?deviceid=" + EncoderUtil.encode(deviceId) + "&appid="
				+ EncoderUtil.encode(appId) + "&pushid=" + EncoderUtil.encode(pushId);
	}

	public static String getPushActionUrl(String deviceId, String pushId, String type, String action, String tid) {
		return Config.PUSH_DOMAIN + "/v1/push/action?deviceid=" + EncoderUtil.encode(deviceId) + "&pushid="
				+ EncoderUtil.encode(pushId) + "&type=" + EncoderUtil.encode(type) + "&action="
				+ EncoderUtil.encode(action) + "&tid=" + EncoderUtil.encode(tid);
	}

	public static String getPushSendUrl(String pushId, String clientId, String tid) {
		return Config.PUSH_DOMAIN + "/v1/push/send?pushid=" + EncoderUtil.encode(pushId) + "&clientid="
				+ EncoderUtil.encode(clientId) + "&tid=" + EncoderUtil.encode(tid);
	}

	/**
	 * The parameter names match MessageModel's fields, so a whole message, its content included,
	 * travels in the query string.
	 */
	public static String getReceiveUrl(String clientId, String t, String c, String tp, String tid, String p, String ext) {
		return Config.PUSH_DOMAIN + "/v1/push/receive?clientid=" + EncoderUtil.encode(clientId) + "&_t="
				+ EncoderUtil.encode(t) + "&_c=" + EncoderUtil.encode(c) + "&_tp=" + EncoderUtil.encode(tp) + "&_tid="
				+ EncoderUtil.encode(tid) + "&_p=" + EncoderUtil.encode(p) + "&ext=" + EncoderUtil.encode(ext);
	}
}
