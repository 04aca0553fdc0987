/*
 * Answer to setting this user's info.
 * 设置用户信息返回
 */
package com.fenberix.im.sdk.lib.model.friend;

/**
 * Holds only a result code and a message, each filled by its own setter. If unset, they print as 0
 * and null.
 */
public class ImSetUserInfoResp {

	private int result;
	private String msg;

	public void setResult(int result) {
		this.result = result;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		return "ImSetUserInfoResp [result=" + result + ", msg=" + msg + "]";
	}
}
