/*
 * Stand-in for the GamePlus SDK's activation-code view callback (outside this project).
 */
package com.shandagames.gameplus.callback;

import java.util.Map;

public interface my_activateCodeCallback {
	void callback(int resultCode, Map<?, ?> resultMap);
}
