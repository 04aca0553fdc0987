/*
 * Cloud group message handed back for a session with its result.
 * 云群消息返回
 */
package com.fenberix.im.sdk.lib.model.cloud;

import com.fenberix.im.sdk.lib.model.chat.ImChatGroupNotify;

/**
 * Immutable group result set only by its constructor. It has no getters, so its fields appear only
 * through toString.
 */
public class ImCloudGroupMsgReturnNotify {

	private String sourcetype;
	private long sendid;
	private int sessionId;
	private long msgIndexId;
	/**
	 * Result of the return, stored as given.
	 */
	private int result;
	/**
	 * A full ImChatGroupNotify rather than a GroupChatMsg, so the returned message keeps attach,
	 * ext1, indexId and sourceType.
	 */
	private ImChatGroupNotify groupResult;

	public ImCloudGroupMsgReturnNotify(String sourcetype, long sendid, int sessionId, long msgIndexId, int result, ImChatGroupNotify groupResult) {
		this.sourcetype = sourcetype;
		this.sendid = sendid;
		this.sessionId = sessionId;
		this.msgIndexId = msgIndexId;
		this.result = result;
		this.groupResult = groupResult;
	}

	@Override
	public String toString() {
		return "ImCloudGroupMsgReturnNotify [sourcetype=" + sourcetype + ", sendid=" + sendid + ", sessionId=" + sessionId + ", msgIndexId=" + msgIndexId + ", result=" + result + ", groupResult=" + groupResult + "]";
	}
}
