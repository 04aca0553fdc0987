/*
 * Answer to a login with the game's account; openId is the IM id given to the user.
 * 第三方登录返回
 */
package com.fenberix.im.sdk.lib.model.login;

public class ImThirdLoginResp {

	private int result;
	private String msg;
	private long openId;
	private String nickname;
	private String iconUrl;
	private int userLevel;
	private String vipLevel;

	public ImThirdLoginResp(int result, String msg, long openId, String nickname, String iconUrl, int userLevel, String vipLevel) {
		this.result = result;
		this.msg = msg;
		this.openId = openId;
		this.nickname = nickname;
		this.iconUrl = iconUrl;
		this.userLevel = userLevel;
		this.vipLevel = vipLevel;
	}

	public int getResult() {
		return result;
	}

	public long getOpenId() {
		return openId;
	}

	@Override
	public String toString() {
		return "ImThirdLoginResp [result=" + result + ", msg=" + msg + ", openId=" + openId + ", nickname=" + nickname + ", iconUrl=" + iconUrl + ", userLevel=" + userLevel + ", vipLevel=" + vipLevel + "]";
	}
}
