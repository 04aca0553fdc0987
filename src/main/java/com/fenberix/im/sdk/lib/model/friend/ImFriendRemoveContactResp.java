/*
 * Answer to removing a recent contact.
 * 删除最近联系人返回
 */
package com.fenberix.im.sdk.lib.model.friend;

/**
 * Starts empty and is completed by setters for the result, the message and the removed contact's
 * id. A missing id prints as 0 and a missing message as null.
 */
public class ImFriendRemoveContactResp {

	private int result;
	private String msg;
	private long userid;

	public void setResult(int result) {
		this.result = result;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setUserid(long userid) {
		this.userid = userid;
	}

	@Override
	public String toString() {
		return "ImFriendRemoveContactResp [result=" + result + ", msg=" + msg + ", userid=" + userid + "]";
	}
}
