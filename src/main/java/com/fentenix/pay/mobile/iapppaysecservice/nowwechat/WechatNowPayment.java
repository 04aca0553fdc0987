/*
 * Sends a WeChat NowPay PayRequest through PayRequestTask with a WechatNowCallback. onStart is an
 * empty hook that the callback runs after handing sn to the plugin.
 */
package com.fentenix.pay.mobile.iapppaysecservice.nowwechat;

import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.task.PayReporter;
import com.fentenix.pay.mobile.iapppaysecservice.task.PayRequestTask;
import com.fentenix.pay.mobile.protocol.request.PayRequest;

public abstract class WechatNowPayment {

	public static boolean usingDefaultSign = false;
	
	/**
	 * Because activity is static, each new instance replaces it for all instances and for
	 * WechatNowCallback, which reads it from here.
	 */
	public static PayActivity activity;
	private int payType;
	private String sign;
	private String token;
	private String subject;

	public WechatNowPayment(PayActivity payActivity,  String subject, String token, String sign, int payType, int chargeAmount) {
		activity = payActivity;
		this.subject = subject;
		this.token = token;
		this.sign = sign;
		this.payType = payType;
		activity.chargeAmount = chargeAmount;
	}

	public final void pay() {
		PayRequest request = new PayRequest();
		// A null sign sets usingDefaultSign and sends payType. A present sign sends sign plus sn
		// from PayReporter.lastOrderId and clears the flag.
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
		request.requestType = PayActivity.PAY_WECHAT_NOW;
		new PayRequestTask().execute(activity, request, new WechatNowCallback(this));
	}

	/**
	 * 支付插件启动时调用
	 */
	public void onStart(){}

}
