/*
 * Stand-in for the GamePlus SDK's app-configuration callback (outside this project).
 */
package com.shandagames.gameplus.callback;

public interface ConfigurationCallback {
	void callback(int resultCode, String resultMessage, String data);
}
