/*
 * Notice that a friend request was accepted.
 * 同意好友通知
 */
package com.fenberix.im.sdk.lib.model.friend;

/**
 * Immutable notice set only by its constructor. Its three fields appear only through toString.
 */
public class ImFriendAcceptNotify {

	private long userid;
	private int sessionid;
	private String appkey;

	public ImFriendAcceptNotify(long userid, int sessionid, String appkey) {
		this.userid = userid;
		this.sessionid = sessionid;
		this.appkey = appkey;
	}

	@Override
	public String toString() {
		return "ImFriendAcceptNotify [userid=" + userid + ", sessionid=" + sessionid + ", appkey=" + appkey + "]";
	}
}
