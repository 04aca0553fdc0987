/*
 * A group message received.
 * 群聊天消息通知
 */
package com.fenberix.im.sdk.lib.model.chat;

/**
 * Mutable group message built through setters, with no getters. Everything it holds can be seen
 * only through toString.
 */
public class ImChatGroupNotify {

	private long groupid;
	/**
	 * sendid is an int while groupid and time are longs. The cloud notices keep their own sendid
	 * as a long.
	 */
	private int sendid;
	private long time;
	private String groupicon;
	private String groupname;
	private int type;
	private String data;
	private String imageurl;
	private int audiotime;
	/**
	 * attach and ext1 match the private message fields of the same names. Attach holds attached
	 * text and ext1 holds extra data.
	 */
	private String attach;
	private String ext1;
	/**
	 * indexId and sourceType are kept here per message. The cloud notice wrappers hold their own
	 * indexId and sourcetype as well.
	 */
	private long indexId;
	private String sourceType;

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

	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}

	public void setAudiotime(int audiotime) {
		this.audiotime = audiotime;
	}

	public void setAttach(String attach) {
		this.attach = attach;
	}

	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}

	public void setIndexId(long indexId) {
		this.indexId = indexId;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	/**
	 * Prints all thirteen fields in declaration order.
	 */
	@Override
	public String toString() {
		return "ImChatGroupNotify [groupid=" + groupid + ", sendid=" + sendid + ", time=" + time + ", groupicon=" + groupicon + ", groupname=" + groupname + ", type=" + type + ", data=" + data + ", imageurl=" + imageurl + ", audiotime=" + audiotime + ", attach=" + attach + ", ext1=" + ext1 + ", indexId=" + indexId + ", sourceType=" + sourceType + "]";
	}
}
