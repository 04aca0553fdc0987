/*
 * Sends broadcasts now or later. The delayed form posts to the main looper, so any thread may call
 * it, and it holds the context and intent until it fires.
 */
package com.belvatro.android.gt.sdk.push.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class BroadcastUtil {

	public static void sendBroadcast(Context ctx, Intent intent) {
		ctx.sendBroadcast(intent);
	}

	public static void sendBroadcastDelayed(final Context ctx, final Intent intent, long delayMillis) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				ctx.sendBroadcast(intent);
			}
		}, delayMillis);
	}
}
