/*
 * Vibrates once for millis milliseconds when a vibrator service exists; the app needs the VIBRATE
 * permission.
 */
package com.belvatro.android.gt.sdk.push.util;

import android.content.Context;
import android.os.Vibrator;

public class VibrateUtil {

	public static void Vibrate(Context ctx, long millis) {
		Vibrator vibrator = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator != null) vibrator.vibrate(millis);
	}
}
