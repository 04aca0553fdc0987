/*
 * Profile bound to a game account.
 * 第三方绑定信息返回
 */
package com.fenberix.im.sdk.lib.model.login;

/**
 * Fields are written only through setters and read only by toString, so an instance works as a
 * loggable record of one reply; any setter left uncalled leaves its field at the Java default.
 */
public class ThirdBindInfoResp {

	private int result;
	private String msg;
	private long yunvaid;
	private String nickname;
	private String iconUrl;
	private String level;
	private String vip;
	private String ext;

	public void setResult(int result) {
		this.result = result;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setYunvaid(long yunvaid) {
		this.yunvaid = yunvaid;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	@Override
	public String toString() {
		// Strings are joined directly, so an unset String field prints as the text "null" and an
		// unset yunvaid as 0.
		return "ThirdBindInfoResp [result=" + result + ", msg=" + msg + ", yunvaid=" + yunvaid + ", nickname=" + nickname + ", iconUrl=" + iconUrl + ", level=" + level + ", vip=" + vip + ", ext=" + ext + "]";
	}
}
