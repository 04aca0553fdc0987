/*
 * Outcome of a friend operation.
 * 好友操作返回
 */
package com.fenberix.im.sdk.lib.model.friend;

/**
 * Records which operation code op was applied to which user and session, and the result code it
 * got. All four values come from the constructor.
 */
public class ImFriendOperResp {

	private long userId;
	private long sessionid;
	private int op;
	private int result;

	public ImFriendOperResp(long userId, long sessionid, int op, int result) {
		this.userId = userId;
		this.sessionid = sessionid;
		this.op = op;
		this.result = result;
	}

	@Override
	public String toString() {
		return "ImFriendOperResp [userId=" + userId + ", sessionid=" + sessionid + ", op=" + op + ", result=" + result + "]";
	}
}
