package com.fentenix.pay.mobile.iapppaysecservice.task;

/**
 * 支付服务器请求的回调，参数为 PayResponse
 */
public interface PayCallback2 {
	void PCallBack(Object o);
}
