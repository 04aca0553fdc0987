/*
 * Builds a query request of type 3 that carries the pay type and the order id in sn, and sends it
 * through PayRequestTask. The callback runs on the main thread, and only when the server's reply
 * parses.
 */
package com.fentenix.pay.mobile.iapppaysecservice.task;

import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.protocol.request.PayRequest;

/**
 * 向支付服务器查询订单的到账结果
 */
public class ChargeResultTask {

	static final int REQUEST_TYPE_QUERY = 3;

	private final PayActivity activity;

	public ChargeResultTask(PayActivity activity) {
		this.activity = activity;
	}

	public void query(int payType, String orderId, PayCallback callback) {
		PayRequest request = new PayRequest();
		request.requestType = REQUEST_TYPE_QUERY;
		request.payType = payType;
		request.sn = orderId;
		new PayRequestTask().execute(activity, request, callback);
	}
}
