/*
 * Starts each request on a new daemon thread and returns without waiting.
 */
package com.belvatro.android.gt.sdk.push.api.impl.network;

public class GLRequestExecutor {

	public static void doAsync(Runnable request) {
		Thread thread = new Thread(request, "GTPushRequest");
		thread.setDaemon(true);
		thread.start();
	}
}
