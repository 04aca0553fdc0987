/*
 * Logs at debug level, with the method name put in front of the message.
 */
package com.fentenix.pay.mobile.iapppaysecservice.utils;

import android.util.Log;

public final class PayLogger {

	public static void log(String tag, String method, String msg) {
		Log.d(tag, method + " " + msg);
	}
}
