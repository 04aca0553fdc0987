/*
 * Sends a report request of type 2 for a paid order. Once any response arrives, whatever its code,
 * the callback clears lastOrderId, shows a success toast and finishes the activity with RESULT_OK.
 */
package com.fentenix.pay.mobile.iapppaysecservice.task;

import android.app.Activity;
import android.widget.Toast;

import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.protocol.request.PayRequest;

/**
 * 向支付服务器上报支付成功的订单
 */
public class PayReporter {

	static final int REQUEST_TYPE_REPORT = 2;

	// 上一笔未完成的订单，重新下单时带上
	public static String lastOrderId;

	private final PayActivity activity;

	public PayReporter(PayActivity activity) {
		this.activity = activity;
	}

	public void report(int payType, String orderId) {
		PayRequest request = new PayRequest();
		request.requestType = REQUEST_TYPE_REPORT;
		request.payType = payType;
		request.sn = orderId;
		new PayRequestTask().execute(activity, request, new PayCallback() {
			@Override
			public void PCallBack(Object o) {
				// After this, the next order carries no previous unfinished order.
				lastOrderId = null;
				Toast.makeText(activity.mActivity, "支付成功", Toast.LENGTH_SHORT).show();
				activity.mActivity.setResult(Activity.RESULT_OK);
				activity.mActivity.finish();
			}
		});
	}
}
