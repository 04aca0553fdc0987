/*
 * Reply to a cloud message limit request.
 * 云消息限制返回
 */
package com.fenberix.im.sdk.lib.model.cloud;

/**
 * Immutable limit reply set only by its constructor and readable only through toString.
 */
public class ImCloudMsgLimitResp {

	private int result;
	private String limitMsg;
	private String extend;

	public ImCloudMsgLimitResp(int result, String limitMsg, String extend) {
		this.result = result;
		this.limitMsg = limitMsg;
		this.extend = extend;
	}

	@Override
	public String toString() {
		return "ImCloudMsgLimitResp [result=" + result + ", limitMsg=" + limitMsg + ", extend=" + extend + "]";
	}
}
