/*
 * Changed profile of a friend.
 * 好友信息通知
 */
package com.fenberix.im.sdk.lib.model.friend;

/**
 * Starts empty and is filled through one setter per field. Any field never set keeps its default:
 * 0 for userid, and null for the strings, which toString prints as null.
 */
public class ImFriendInfoNotify {

	private long userid;
	private String nickname;
	private String iconurl;
	/**
	 * The levels are held as strings rather than numbers, so they pass through without parsing.
	 */
	private String userlevel;
	private String viplevel;
	private String ext;

	public void setUserid(long userid) {
		this.userid = userid;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setIconurl(String iconurl) {
		this.iconurl = iconurl;
	}

	public void setUserlevel(String userlevel) {
		this.userlevel = userlevel;
	}

	public void setViplevel(String viplevel) {
		this.viplevel = viplevel;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	@Override
	public String toString() {
		return "ImFriendInfoNotify [userid=" + userid + ", nickname=" + nickname + ", iconurl=" + iconurl + ", userlevel=" + userlevel + ", viplevel=" + viplevel + ", ext=" + ext + "]";
	}
}
