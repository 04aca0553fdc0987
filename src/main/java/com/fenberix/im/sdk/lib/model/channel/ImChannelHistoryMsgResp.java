/*
 * Channel history reply: the list of history messages, oldest first as the packet gives them.
 * 频道历史消息返回
 */
package com.fenberix.im.sdk.lib.model.channel;

import java.util.List;

public class ImChannelHistoryMsgResp {

	private List<ImChannelHistoryMsgInfo> histoyMsg;

	public ImChannelHistoryMsgResp(List<ImChannelHistoryMsgInfo> histoyMsg) {
		this.histoyMsg = histoyMsg;
	}

	public List<ImChannelHistoryMsgInfo> getHistoyMsg() {
		return histoyMsg;
	}

	@Override
	public String toString() {
		return "ImChannelHistoryMsgResp [histoyMsg=" + histoyMsg + "]";
	}
}
