/*
 * Builds a NowPay PayRequest and sends it through PayRequestTask; NowPayCallback handles the reply
 * and then calls onStart, an empty hook that subclasses may override. The constructor writes
 * chargeAmount straight onto the activity. pay sets the static usingDefaultSign to record whether
 * the latest request went out without a sign.
 */
package com.fentenix.pay.mobile.iapppaysecservice.nowpay;

import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.task.PayReporter;
import com.fentenix.pay.mobile.iapppaysecservice.task.PayRequestTask;
import com.fentenix.pay.mobile.iapppaysecservice.utils.PayLogger;
import com.fentenix.pay.mobile.protocol.request.PayRequest;

public abstract class NowPayment {

	public static boolean usingDefaultSign = false;
	
	PayActivity activity;
	private int payType;
	private String sign;
	private String token;
	private String subject;

	public NowPayment(PayActivity activity,  String subject, String token, String sign, int payType, int chargeAmount) {
		this.activity = activity;
		this.subject = subject;
		this.token = token;
		this.sign = sign;
		this.payType = payType;
		activity.chargeAmount = chargeAmount;
	}

	public final void pay() {
		PayLogger.log("NowHandler", "handler()", "Entry now pay");
		PayRequest request = new PayRequest();
		// Without a sign, payType is sent as payType. With a sign, sn comes from
		// PayReporter.lastOrderId and payType is left unset, though amount receives payType on
		// both branches.
		if (sign == null) {
			usingDefaultSign = true;
			request.token = token;
			request.payType = payType;
		} else {
			request.token = token;
			request.sign = sign;
			request.sn = PayReporter.lastOrderId;
			usingDefaultSign = false;
		}
		request.amount = payType;
		request.subject = subject;
		request.requestType = PayActivity.PAY_NOWPAY;
		new PayRequestTask().execute(activity, request, new NowPayCallback(this));
	}

	/**
	 * 银联插件启动时调用
	 */
	public void onStart(){}

}
