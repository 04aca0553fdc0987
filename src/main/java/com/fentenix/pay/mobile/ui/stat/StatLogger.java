/*
 * Records each event only as an info log line in event=value form.
 */
package com.fentenix.pay.mobile.ui.stat;

import android.util.Log;

/**
 * 支付统计：记录事件及其值
 */
public final class StatLogger {

	public static void record(String event, String value) {
		Log.i("StatLogger", event + "=" + value);
	}
}
