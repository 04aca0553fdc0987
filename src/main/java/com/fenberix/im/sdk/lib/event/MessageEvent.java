/*
 * One decoded IM answer: the command id it came under (the code listeners register for) and its
 * RespInfo.
 */
package com.fenberix.im.sdk.lib.event;

public class MessageEvent {

	private final int bCode;
	private final RespInfo message;

	public MessageEvent(int bCode, RespInfo message) {
		this.bCode = bCode;
		this.message = message;
	}

	public int getbCode() {
		return bCode;
	}

	public RespInfo getMessage() {
		return message;
	}
}
