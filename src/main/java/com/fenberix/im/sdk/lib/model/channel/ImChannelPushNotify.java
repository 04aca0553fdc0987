/*
 * Channel change notice: change type and message.
 * 频道修改推送
 */
package com.fenberix.im.sdk.lib.model.channel;

public class ImChannelPushNotify {

	private String type;
	private String msg;

	public void setType(String type) {
		this.type = type;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		return "ImChannelPushNotify [type=" + type + ", msg=" + msg + "]";
	}
}
