/*
 * Answer to a friend request this user sent.
 * 加好友应答
 */
package com.fenberix.im.sdk.lib.model.friend;

/**
 * Holds the answer in seven fields that only the constructor sets. The class has no setters or
 * getters, so toString is the only way the values leave the object.
 */
public class ImFriendAddResp {

	private int result;
	private long userid;
	private String greet;
	private String nickname;
	private String iconurl;
	private long indexId;
	private String sourceType;

	public ImFriendAddResp(int result, long userid, String greet, String nickname, String iconurl, long indexId, String sourceType) {
		this.result = result;
		this.userid = userid;
		this.greet = greet;
		this.nickname = nickname;
		this.iconurl = iconurl;
		this.indexId = indexId;
		this.sourceType = sourceType;
	}

	/**
	 * Prints every field; a null string shows as the word null instead of failing.
	 */
	@Override
	public String toString() {
		return "ImFriendAddResp [result=" + result + ", userid=" + userid + ", greet=" + greet + ", nickname=" + nickname + ", iconurl=" + iconurl + ", indexId=" + indexId + ", sourceType=" + sourceType + "]";
	}
}
