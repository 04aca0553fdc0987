/*
 * One recent contact: session, unread count, last message and the contact.
 * 最近联系人
 */
package com.fenberix.im.sdk.lib.model.friend;

import com.fenberix.im.sdk.lib.model.cloud.P2PChatMsg;

/**
 * Bundles a session id and its unread count with the last P2PChatMsg and the NearChatInfo profile
 * of the other user. All are passed in once through the constructor.
 */
public class ImRecentContactList {

	private int sessionId;
	private int unread;
	private P2PChatMsg chatMsg;
	private NearChatInfo chatInfo;

	public ImRecentContactList(int sessionId, int unread, P2PChatMsg chatMsg, NearChatInfo chatInfo) {
		this.sessionId = sessionId;
		this.unread = unread;
		this.chatMsg = chatMsg;
		this.chatInfo = chatInfo;
	}

	/**
	 * Nests the toString output of the message and the profile, or prints null for either one when
	 * it is absent.
	 */
	@Override
	public String toString() {
		return "ImRecentContactList [sessionId=" + sessionId + ", unread=" + unread + ", chatMsg=" + chatMsg + ", chatInfo=" + chatInfo + "]";
	}
}
