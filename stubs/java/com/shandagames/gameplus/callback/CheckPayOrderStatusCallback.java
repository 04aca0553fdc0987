/*
 * Stand-in for the GamePlus SDK's order-status callback (outside this project).
 */
package com.shandagames.gameplus.callback;

import java.util.Map;

public interface CheckPayOrderStatusCallback {
	void callback(int resultCode, String resultMessage, Map<String, String> data);
}
