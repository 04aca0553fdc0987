/*
 * Answer to logging in to the channels.
 * 登录频道返回
 */
package com.fenberix.im.sdk.lib.model.login;

public class ImLoginChannelResp {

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
		return "ImLoginChannelResp [result=" + result + ", msg=" + msg + "]";
	}
}
