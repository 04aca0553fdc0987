package com.belvatro.android.gt.sdk.push.config;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.belvatro.android.gt.sdk.push.GTPushConfig;
import com.belvatro.android.gt.sdk.push.model.MessageModel;
import com.belvatro.android.gt.sdk.push.util.StringUtils;

import java.io.File;

/**
 * Push settings. Server addresses and the 3DES key the push server shares with the client are
 * settings (system properties gtpush.domain, gtshare.domain, gtpush.des_key), defaulting to this
 * machine and a key made for this project's tests.
 */
public class Config {
	public static String PUSH_DOMAIN = System.getProperty("gtpush.domain", "http://127.0.0.1:18090");
	public static String GSHARE_DOMAIN = System.getProperty("gtshare.domain", "http://127.0.0.1:18091");
	// 24 bytes: a 3DES key
	public static String DES_KEY = System.getProperty("gtpush.des_key", "gtpush0local0test0key024");

	public static File FILE_PUSH_DIR = new File(Environment.getExternalStorageDirectory(), ".gtpush");
	public static File FILE_PUSH_ID = new File(FILE_PUSH_DIR, "push_id");
	public static File FILE_PUSH_IMG = new File(FILE_PUSH_DIR, "img");

	/** 通知本应用有新消息 */
	public static void displayMessage(Context context, MessageModel msg) {
		displayAppMessage(context, context.getPackageName(), msg);
	}

	/** 把消息交给目标应用 */
	public static void displayAppMessage(Context context, String packageName, MessageModel msg) {
		if (StringUtils.isNull(packageName)) {
			packageName = context.getPackageName();
		}
		Intent intent = new Intent("com.GTSdkPushAppAction." + packageName);
		intent.putExtra(GTPushConfig.PUSH_EXTRA_MESSAGE, msg);
		context.sendBroadcast(intent);
	}
}
