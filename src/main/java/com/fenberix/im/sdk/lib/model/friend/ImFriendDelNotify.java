/*
 * Notice that a friend removed this user.
 * 删除好友通知
 */
package com.fenberix.im.sdk.lib.model.friend;

/**
 * Carries the remover's id, a session id, a one-byte ext value and a source type string. All are
 * set once in the constructor and read back only through toString.
 */
public class ImFriendDelNotify {

	private long userid;
	private int sessionId;
	/**
	 * ext is a byte, so toString prints it as a signed number from -128 to 127.
	 */
	private byte ext;
	private String sourceType;

	public ImFriendDelNotify(long userid, int sessionId, byte ext, String sourceType) {
		this.userid = userid;
		this.sessionId = sessionId;
		this.ext = ext;
		this.sourceType = sourceType;
	}

	@Override
	public String toString() {
		return "ImFriendDelNotify [userid=" + userid + ", sessionId=" + sessionId + ", ext=" + ext + ", sourceType=" + sourceType + "]";
	}
}
