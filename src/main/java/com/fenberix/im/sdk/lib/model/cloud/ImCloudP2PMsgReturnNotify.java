/*
 * Cloud private message handed back for a session with its result.
 * 云私聊消息返回
 */
package com.fenberix.im.sdk.lib.model.cloud;

import com.fenberix.im.sdk.lib.model.chat.ImChatFriendNotify;

/**
 * Private message counterpart of ImCloudGroupMsgReturnNotify. It is set only by its constructor
 * and readable only through toString.
 */
public class ImCloudP2PMsgReturnNotify {

	private String sourcetype;
	private long sendid;
	private int sessionId;
	private long msgIndexId;
	private int result;
	/**
	 * A full ImChatFriendNotify, so the returned message keeps shield, indexId and sourceType.
	 */
	private ImChatFriendNotify p2pResult;

	public ImCloudP2PMsgReturnNotify(String sourcetype, long sendid, int sessionId, long msgIndexId, int result, ImChatFriendNotify p2pResult) {
		this.sourcetype = sourcetype;
		this.sendid = sendid;
		this.sessionId = sessionId;
		this.msgIndexId = msgIndexId;
		this.result = result;
		this.p2pResult = p2pResult;
	}

	@Override
	public String toString() {
		return "ImCloudP2PMsgReturnNotify [sourcetype=" + sourcetype + ", sendid=" + sendid + ", sessionId=" + sessionId + ", msgIndexId=" + msgIndexId + ", result=" + result + ", p2pResult=" + p2pResult + "]";
	}
}
