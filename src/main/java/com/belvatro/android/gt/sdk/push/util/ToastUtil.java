/*
 * Shows a short toast; the calling thread needs a Looper, usually the main thread.
 */
package com.belvatro.android.gt.sdk.push.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

	public static void showMessage(Context ctx, String msg) {
		Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
	}
}
