/*
 * A user found by a search.
 * 搜索到的用户
 */
package com.fenberix.im.sdk.lib.model.friend;

/**
 * Holds one search hit, filled by setters after construction. It carries two ids, the numeric
 * fenberixId and the string userId, and both appear in toString.
 */
public class SearchUserInfo {

	private long fenberixId;
	private String userId;
	private String nickName;
	private String iconUrl;
	/**
	 * level and vip are strings, so whatever value arrives is kept without parsing or range
	 * checks.
	 */
	private String level;
	private String vip;
	private String ext;

	public void setFenberixId(long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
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
		return "SearchUserInfo [fenberixId=" + fenberixId + ", userId=" + userId + ", nickName=" + nickName + ", iconUrl=" + iconUrl + ", level=" + level + ", vip=" + vip + ", ext=" + ext + "]";
	}
}
