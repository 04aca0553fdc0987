/*
 * Keeps, statically, the application context of the given one, which outlives any Activity.
 */
package com.belvatro.android.gt.sdk.push.util;

import android.content.Context;

public class EnvUtil {
	private static Context applicationContext;

	public static void setApplicationContext(Context context) {
		applicationContext = context.getApplicationContext();
	}
}
