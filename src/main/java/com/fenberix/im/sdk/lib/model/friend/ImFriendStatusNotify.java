/*
 * A friend's online state.
 * 好友状态通知
 */
package com.fenberix.im.sdk.lib.model.friend;

/**
 * Tells that user userid now has the given status code. Both values are fixed by the constructor.
 */
public class ImFriendStatusNotify {

	private long userid;
	private int status;

	public ImFriendStatusNotify(long userid, int status) {
		this.userid = userid;
		this.status = status;
	}

	@Override
	public String toString() {
		return "ImFriendStatusNotify [userid=" + userid + ", status=" + status + "]";
	}
}
