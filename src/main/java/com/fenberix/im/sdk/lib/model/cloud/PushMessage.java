/*
 * A message pushed to the app: app id and data.
 * 推送消息
 */
package com.fenberix.im.sdk.lib.model.cloud;

public class PushMessage {

	private int appid;
	private String data;

	public void setAppid(int appid) {
		this.appid = appid;
	}

	public void setData(String data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "PushMessage [appid=" + appid + ", data=" + data + "]";
	}
}
