/*
 * Stand-in for the GamePlus SDK's request executor (outside this project): runs each request on a
 * background thread.
 */
package com.shandagames.gameplus.api.impl.network;

public class GLRequestExecutor {

	public static void doAsync(Runnable request) {
		Thread thread = new Thread(request, "GLRequest");
		thread.setDaemon(true);
		thread.start();
	}
}
