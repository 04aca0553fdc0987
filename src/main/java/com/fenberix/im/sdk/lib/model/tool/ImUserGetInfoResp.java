/*
 * A user's profile.
 * 获取用户信息返回
 */
package com.fenberix.im.sdk.lib.model.tool;

public class ImUserGetInfoResp {

	private long userid;
	private int result;
	private String msg;
	private String nickname;
	private String iconUrl;
	private String userLevel;
	private String vipLevel;

	/**
	 * Argument order matters: nickname, iconUrl, userLevel and vipLevel are all Strings, so a
	 * swapped pair compiles silently and lands in the wrong field.
	 */
	public ImUserGetInfoResp(long userid, int result, String msg, String nickname, String iconUrl, String userLevel, String vipLevel) {
		this.userid = userid;
		this.result = result;
		this.msg = msg;
		this.nickname = nickname;
		this.iconUrl = iconUrl;
		this.userLevel = userLevel;
		this.vipLevel = vipLevel;
	}

	@Override
	public String toString() {
		// The only reader of the fields; the levels are kept as Strings and printed exactly as
		// given.
		return "ImUserGetInfoResp [userid=" + userid + ", result=" + result + ", msg=" + msg + ", nickname=" + nickname + ", iconUrl=" + iconUrl + ", userLevel=" + userLevel + ", vipLevel=" + vipLevel + "]";
	}
}
