/*
 * Stand-in for the GamePlus SDK's handshake callback (outside this project): the map is the
 * server's answer, "code" "0" meaning success.
 */
package com.shandagames.gameplus.callback;

import java.util.Map;

public interface my_handshakeCallback {
	void callback(Map<?, ?> resultMap);
}
