// Stand-in for the UnionPay plugin's start call (outside billing service, not rebuilt):
// starts the given plugin activity for a result with the serial number and mode.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public final class a {

	public static void a(Activity activity, Class<?> cls, String sn, String mode) {
		Intent intent = new Intent(activity, cls);
		intent.putExtra("sn", sn);
		intent.putExtra("mode", mode);
		activity.startActivityForResult(intent, 10);
	}
}
