/*
 * A group message kept in the cloud store.
 * 云消息中的群消息
 */
package com.fenberix.im.sdk.lib.model.cloud;

/**
 * Setter-only group message used as the chatMsg of ImCloudGroupMsgNotify. It has the first eight
 * fields of ImChatGroupNotify and lacks imageurl, attach, ext1, indexId and sourceType. Without
 * getters, its fields appear only through toString.
 */
public class GroupChatMsg {

	private long groupid;
	private int sendid;
	private long time;
	private String groupicon;
	private String groupname;
	private int type;
	private String data;
	/**
	 * Voice duration as an int, as in ImChatGroupNotify's audiotime.
	 */
	private int audiotime;

	public void setGroupid(long groupid) {
		this.groupid = groupid;
	}

	public void setSendid(int sendid) {
		this.sendid = sendid;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setGroupicon(String groupicon) {
		this.groupicon = groupicon;
	}

	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setAudiotime(int audiotime) {
		this.audiotime = audiotime;
	}

	/**
	 * Prints all eight fields.
	 */
	@Override
	public String toString() {
		return "GroupChatMsg [groupid=" + groupid + ", sendid=" + sendid + ", time=" + time + ", groupicon=" + groupicon + ", groupname=" + groupname + ", type=" + type + ", data=" + data + ", audiotime=" + audiotime + "]";
	}
}
