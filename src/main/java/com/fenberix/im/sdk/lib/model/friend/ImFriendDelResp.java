/*
 * Answer to removing a friend.
 * 删除好友返回
 */
package com.fenberix.im.sdk.lib.model.friend;

/**
 * Pairs a result code and message with the removed user's id and the session id. The constructor
 * fills every field, and toString is the only reader.
 */
public class ImFriendDelResp {

	private int result;
	private String msg;
	private long userId;
	private int sessionid;

	public ImFriendDelResp(int result, String msg, long userId, int sessionid) {
		this.result = result;
		this.msg = msg;
		this.userId = userId;
		this.sessionid = sessionid;
	}

	@Override
	public String toString() {
		return "ImFriendDelResp [result=" + result + ", msg=" + msg + ", userId=" + userId + ", sessionid=" + sessionid + "]";
	}
}
