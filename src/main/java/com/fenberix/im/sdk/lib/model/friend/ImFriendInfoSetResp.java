/*
 * Answer to setting a friend's group and note.
 * 设置好友信息返回
 */
package com.fenberix.im.sdk.lib.model.friend;

/**
 * Starts empty and is filled through setters. An unset friendId reads as 0 in toString, and an
 * unset group or note reads as null.
 */
public class ImFriendInfoSetResp {

	private long friendId;
	private String group;
	private String note;

	public void setFriendId(long friendId) {
		this.friendId = friendId;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public void setNote(String note) {
		this.note = note;
	}

	@Override
	public String toString() {
		return "ImFriendInfoSetResp [friendId=" + friendId + ", group=" + group + ", note=" + note + "]";
	}
}
