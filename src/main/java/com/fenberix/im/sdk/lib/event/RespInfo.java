/*
 * The answer carried by a MessageEvent: a result code (0 success, 1 failure, as YvImCallback sets it)
 * and the decoded payload object.
 */
package com.fenberix.im.sdk.lib.event;

public class RespInfo {

	private int resultCode;
	private Object resultBody;

	public int getResultCode() {
		return resultCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public Object getResultBody() {
		return resultBody;
	}

	public void setResultBody(Object resultBody) {
		this.resultBody = resultBody;
	}
}
