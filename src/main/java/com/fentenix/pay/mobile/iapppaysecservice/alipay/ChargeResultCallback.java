/*
 * Acts on the payment server's answer to a charge query for an Alipay order. Response code 0 hands
 * the order to PayReporter with pay type 1, which equals PAY_ALIPAY. Any other code shows a
 * failure toast and keeps the order id as the last unfinished order.
 */
package com.fentenix.pay.mobile.iapppaysecservice.alipay;

import android.widget.Toast;

import com.fentenix.pay.mobile.iapppaysecservice.task.PayCallback;
import com.fentenix.pay.mobile.iapppaysecservice.task.PayReporter;
import com.fentenix.pay.mobile.protocol.response.PayResponse;

/**
 * 到账查询结果：已到账则上报，否则提示失败
 */
final class ChargeResultCallback implements PayCallback {
	final AlipayResultHandler owner;

	ChargeResultCallback(AlipayResultHandler handler) {
		owner = handler;
	}

	@Override
	public final void PCallBack(Object o) {
		// The cast holds because PayRequestTask calls back only with a non-null PayResponse.
		PayResponse response = (PayResponse) o;
		if (response.responseCode == 0) {
			new PayReporter(owner.owner.activity).report(1, owner.owner.orderId);
		} else {
			Toast.makeText(owner.owner.activity.mActivity, "订单支付失败", Toast.LENGTH_SHORT).show();
			PayReporter.lastOrderId = owner.owner.orderId;
		}
	}
}
