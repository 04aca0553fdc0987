/*
 * Single-method callback that PayRequestTask invokes on the main thread.
 */
package com.fentenix.pay.mobile.iapppaysecservice.task;

/**
 * 支付服务器请求的回调，参数为 PayResponse
 */
public interface PayCallback {
	void PCallBack(Object o);
}
