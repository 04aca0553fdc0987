/*
 * Forwards a debug message to the Android log under the caller's tag.
 */
package com.fentenix.mpay.tools;

import android.util.Log;

public final class LoggerUtil {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
