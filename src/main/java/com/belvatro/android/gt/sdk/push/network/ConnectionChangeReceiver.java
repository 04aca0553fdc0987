package com.belvatro.android.gt.sdk.push.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Keeps whether the device has a network; the push service waits longer to reconnect without one. */
public class ConnectionChangeReceiver extends BroadcastReceiver {
	public static boolean isConnected = true;

	@Override
	public void onReceive(Context context, Intent intent) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		isConnected = info != null && info.isConnected();
	}
}
