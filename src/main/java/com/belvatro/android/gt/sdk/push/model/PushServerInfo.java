/*
 * Holds the push server's address, port, token, time position and pending messages, all as text.
 */
package com.belvatro.android.gt.sdk.push.model;

public class PushServerInfo {
	private String pushserver;
	private String port;
	private String token;
	private String timepos;
	private String messages;

	/**
	 * messages is not checked, so it may still be null when this returns false.
	 */
	public boolean isNull() {
		return pushserver == null || port == null || token == null || timepos == null;
	}

	public String getPushserver() { return pushserver; }
	public String getPort() { return port; }
	public String getToken() { return token; }
	public String getTimepos() { return timepos; }
	public String getMessages() { return messages; }

	@Override
	public String toString() {
		// token and messages are left out of this text.
		return "PushServerInfo[" + pushserver + ":" + port + " timepos=" + timepos + "]";
	}
}
