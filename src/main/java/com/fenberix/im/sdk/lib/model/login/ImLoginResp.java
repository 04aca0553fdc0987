/*
 * Answer to an IM login.
 * 登录返回
 */
package com.fenberix.im.sdk.lib.model.login;

/**
 * Holds a login answer built in one constructor call: a result code and message, the user id and
 * session id as strings, and yunvaid as a long. Nothing can change them afterwards.
 */
public class ImLoginResp {

	private int result;
	private String msg;
	private String userid;
	private long yunvaid;
	private String sessionid;

	public ImLoginResp(int result, String msg, String userid, long yunvaid, String sessionid) {
		this.result = result;
		this.msg = msg;
		this.userid = userid;
		this.yunvaid = yunvaid;
		this.sessionid = sessionid;
	}

	@Override
	public String toString() {
		return "ImLoginResp [result=" + result + ", msg=" + msg + ", userid=" + userid + ", yunvaid=" + yunvaid + ", sessionid=" + sessionid + "]";
	}
}
