/*
 * Holds the state of one Alipay payment and starts it. pay sends a PayRequest through
 * PayRequestTask with an AlipayCallback, and that callback later reads config, payInfo and orderId
 * back from this same object to build and sign the order. buildOrderInfo joins the partner,
 * seller, order and fee fields with fixed service parameters as quoted key="value" pairs separated
 * by '&'. The handler field, an AlipayResultHandler, shares this instance, so result handling can
 * reach activity, orderId and sign. The class is abstract, so only a subclass can be created.
 */
package com.fentenix.pay.mobile.iapppaysecservice.alipay;

import android.app.ProgressDialog;
import android.os.Handler;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.payment.ConfigManager;
import com.fentenix.pay.mobile.iapppaysecservice.payment.PayOrder;
import com.fentenix.pay.mobile.iapppaysecservice.task.PayReporter;
import com.fentenix.pay.mobile.iapppaysecservice.task.PayRequestTask;
import com.fentenix.pay.mobile.protocol.request.PayRequest;

public abstract class AlipayPayment {
	private final String tag = AlipayPayment.class.getSimpleName();

	ConfigManager.AlipayConfig config;


	private String token;
	PayActivity activity;
	PayOrder payInfo;
	String orderId;
	PayTask payTask;
	String sign;
	private boolean recharge;
	private int amount;
	private ProgressDialog progressDialog = null;

	Handler handler = new AlipayResultHandler(this);

	/**
	 * The payType argument is kept in amount, and pay sends that one value as both request.amount
	 * and request.payType.
	 */
	public AlipayPayment(PayActivity activity, PayOrder order, boolean recharge, int payType, String token, String sign) {
		this.activity = activity;
		this.payInfo = order;
		this.recharge = recharge;
		this.sign = sign;
		this.token = token;
		this.amount = payType;
		config = ConfigManager.getInstance(activity.mActivity).getAlipayConfig();
		payTask = new PayTask(activity.mActivity);
	}

	public final void pay() {
		PayRequest request = new PayRequest();
		// A null sign sends only the token. With a sign, the request also carries sn, taken from
		// PayReporter.lastOrderId as stored by an earlier callback or result.
		if (sign == null) {
			request.token = token;
		} else {
			request.token = token;
			request.sign = sign;
			request.sn = PayReporter.lastOrderId;
		}
		request.amount = this.amount;
		// Subject and body are joined with one space; for example, "Coins" and "100 coins" give
		// "Coins 100 coins".
		request.subject = payInfo.subject + " " + payInfo.body;
		request.payType = amount;
	    request.requestType = PayActivity.PAY_ALIPAY;
	    new PayRequestTask().execute(activity, request, new AlipayCallback(this));
	}

	final String buildOrderInfo() {
		// 合作者身份ID
		String orderInfo = "partner=" + "\"" + config.partner + "\"";
		// 卖家支付宝帐号
		orderInfo += "&";
		orderInfo += "seller_id=" + "\"" + config.sellerId + "\"";
		// 商户网站唯一订单号
		orderInfo += "&";
		orderInfo += "out_trade_no=" + "\"" + payInfo.outTradeNo + "\"";
		// 商品名称
		orderInfo += "&";
		orderInfo += "subject=" + "\"" + payInfo.subject + "\"";
		// 商品详情
		orderInfo += "&";
		orderInfo += "body=" + "\"" + payInfo.body + "\"";
		// 商品金额
		orderInfo += "&";
		// The fixed prefix is stripped from totalFee so that total_fee holds only the amount;
		// totalFee must not be null, or replace throws.
		orderInfo += "total_fee=" + "\""
				+ payInfo.totalFee.replace("\u4e00\u53e3\u4ef7:", "") + "\"";
		// 服务器异步通知页面路径
		orderInfo += "&";
		orderInfo += "notify_url=" + "\""
				+ ConfigManager.getInstance(activity.mActivity).getNotifyUrl() + "\"";
		// 接口名称， 固定值
		orderInfo += "&";
		orderInfo += "service=\"mobile.securitypay.pay\"";
		// 支付类型， 固定值
		orderInfo += "&";
		orderInfo += "payment_type=\"1\"";
		// 参数编码， 固定值
		orderInfo += "&";
		orderInfo += "_input_charset=\"utf-8\"";
		// 设置未付款交易的超时时间
		orderInfo += "&";
		orderInfo += "it_b_pay=\"30m\"";
		// 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
		orderInfo += "&";
		orderInfo += "show_url=\"m.alipay.com\"";

		Log.d(tag, ConfigManager.getInstance(activity.mActivity).getNotifyUrl());

		return orderInfo;
	}
	
	/**
	 * Returned without a leading '&'; the caller adds the separator before it.
	 */
	static String getSignType() {
		return "sign_type=\"RSA\"";
	}


}
