// Stand-in for the NowPay (WeChat) plugin's start call (outside billing service, not rebuilt):
// starts the plugin's pay screen for a result with the serial number.
package com.ipaynow.plugin.b;

import android.app.Activity;
import android.content.Intent;

import com.ipaynow.plugin.PluginPayActivity;

public final class a {

	public static void a(Activity activity, String sn) {
		Intent intent = new Intent(activity, PluginPayActivity.class);
		intent.putExtra("sn", sn);
		activity.startActivityForResult(intent, 11);
	}
}
