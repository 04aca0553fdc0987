/*
 * Notice that the client will reconnect after retrytime.
 * 重连通知
 */
package com.fenberix.im.sdk.lib.model.login;

public class ReconnectNotify {

	private long retrytime;

	public ReconnectNotify(long retrytime) {
		this.retrytime = retrytime;
	}

	@Override
	public String toString() {
		return "ReconnectNotify [retrytime=" + retrytime + "]";
	}
}
