/*
 * Reply to a channel change: result code, message and the wildcards now joined.
 * 修改频道返回
 */
package com.fenberix.im.sdk.lib.model.channel;

import java.util.List;

public class ImChannelModifyResp {

	private int result;
	private String msg;
	private List<String> wildCard;

	public void setResult(int result) {
		this.result = result;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setWildCard(List<String> wildCard) {
		this.wildCard = wildCard;
	}

	@Override
	public String toString() {
		return "ImChannelModifyResp [result=" + result + ", msg=" + msg + ", wildCard=" + wildCard + "]";
	}
}
