/*
 * Reply to a channel info request: the channel wildcards the user is in.
 * 频道信息返回
 */
package com.fenberix.im.sdk.lib.model.channel;

import java.util.List;

public class ImChannelGetInfoResp {

	private List<String> wildCard;

	public ImChannelGetInfoResp(List<String> wildCard) {
		this.wildCard = wildCard;
	}

	@Override
	public String toString() {
		return "ImChannelGetInfoResp [wildCard=" + wildCard + "]";
	}
}
