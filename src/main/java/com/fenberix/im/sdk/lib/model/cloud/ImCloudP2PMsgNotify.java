/*
 * Cloud notice of a private message with its send data and unread count.
 * 云私聊消息通知
 */
package com.fenberix.im.sdk.lib.model.cloud;

/**
 * Private message counterpart of ImCloudGroupMsgNotify, with the same header fields. It is
 * immutable and readable only through toString.
 */
public class ImCloudP2PMsgNotify {

	private String sourcetype;
	private long sendtime;
	private long sendid;
	private long receiveid;
	private long indexId;
	/**
	 * The embedded P2PChatMsg, printed through its own toString.
	 */
	private P2PChatMsg chatMsg;
	/**
	 * Unread count, kept as an int.
	 */
	private int unread;

	public ImCloudP2PMsgNotify(String sourcetype, long sendtime, long sendid, long receiveid, long indexId, P2PChatMsg chatMsg, int unread) {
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
		return "ImCloudP2PMsgNotify [sourcetype=" + sourcetype + ", sendtime=" + sendtime + ", sendid=" + sendid + ", receiveid=" + receiveid + ", indexId=" + indexId + ", chatMsg=" + chatMsg + ", unread=" + unread + "]";
	}
}
