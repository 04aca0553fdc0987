/*
 * Cloud notice of a group message with its send data and unread count.
 * 云群消息通知
 */
package com.fenberix.im.sdk.lib.model.cloud;

/**
 * Immutable wrapper set only by its constructor and readable only through toString. The nested
 * GroupChatMsg is printed through its own toString.
 */
public class ImCloudGroupMsgNotify {

	private String sourcetype;
	private long sendtime;
	private long sendid;
	private long receiveid;
	private long indexId;
	/**
	 * The embedded message. It may be null, and toString then prints null.
	 */
	private GroupChatMsg chatMsg;
	/**
	 * Unread count, kept as an int.
	 */
	private int unread;

	public ImCloudGroupMsgNotify(String sourcetype, long sendtime, long sendid, long receiveid, long indexId, GroupChatMsg chatMsg, int unread) {
		this.sourcetype = sourcetype;
		this.sendtime = sendtime;
		this.sendid = sendid;
		this.receiveid = receiveid;
		this.indexId = indexId;
		this.chatMsg = chatMsg;
		this.unread = unread;
	}

	@Override
	public String toString() {
		return "ImCloudGroupMsgNotify [sourcetype=" + sourcetype + ", sendtime=" + sendtime + ", sendid=" + sendid + ", receiveid=" + receiveid + ", indexId=" + indexId + ", chatMsg=" + chatMsg + ", unread=" + unread + "]";
	}
}
