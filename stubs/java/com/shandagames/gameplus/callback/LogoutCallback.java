/*
 * Stand-in for the GamePlus SDK's logout callback (outside this project).
 */
package com.shandagames.gameplus.callback;

import java.util.Map;

public interface LogoutCallback {
	void callback(int resultCode, String resultMessage, Map<String, String> data);
}
