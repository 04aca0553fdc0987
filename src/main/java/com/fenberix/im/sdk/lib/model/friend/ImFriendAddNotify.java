/*
 * Notice of a friend request from another user.
 * 加好友通知
 */
package com.fenberix.im.sdk.lib.model.friend;

/**
 * Immutable friend request set only by its constructor. Its seven fields, including the greeting
 * and nickname, appear only through toString.
 */
public class ImFriendAddNotify {

	private long userid;
	private String greet;
	private String nickname;
	private String iconurl;
	private String ext;
	/**
	 * indexId is a long and sourceType a string, the same pair that ImChatFriendNotify carries.
	 */
	private long indexId;
	private String sourceType;

	public ImFriendAddNotify(long userid, String greet, String nickname, String iconurl, String ext, long indexId, String sourceType) {
		this.userid = userid;
		this.greet = greet;
		this.nickname = nickname;
		this.iconurl = iconurl;
		this.ext = ext;
		this.indexId = indexId;
		this.sourceType = sourceType;
	}

	@Override
	public String toString() {
		return "ImFriendAddNotify [userid=" + userid + ", greet=" + greet + ", nickname=" + nickname + ", iconurl=" + iconurl + ", ext=" + ext + ", indexId=" + indexId + ", sourceType=" + sourceType + "]";
	}
}
