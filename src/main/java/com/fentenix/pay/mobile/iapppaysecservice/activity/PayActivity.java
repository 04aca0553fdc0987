/*
 * Entry activity of the payment module. onCreate reads the pay way, token, sign, pay type, amount
 * and subject from the launch intent and starts the matching payment object; any pay way other
 * than the two plugin ones falls back to Alipay. The bank card and WeChat plugins send their
 * outcome back through onActivityResult. That method logs the outcome, then either reports success
 * to the payment server through PayReporter or shows a toast and keeps the order id as the last
 * unfinished order.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.fentenix.pay.mobile.iapppaysecservice.alipay.AlipayPayment;
import com.fentenix.pay.mobile.iapppaysecservice.nowpay.NowPayment;
import com.fentenix.pay.mobile.iapppaysecservice.nowwechat.WechatNowPayment;
import com.fentenix.pay.mobile.iapppaysecservice.payment.PayOrder;
import com.fentenix.pay.mobile.iapppaysecservice.task.PayReporter;
import com.fentenix.pay.mobile.ui.stat.StatLogger;

/**
 * 支付模块入口：按启动时带来的订单创建对应的支付方式并发起支付。
 * 银联/微信（现在支付）插件的结果经 onActivityResult 返回（extra "pay_result"：success/fail/cancel）。
 */
public class PayActivity extends Activity {

	// 支付方式（即各支付方式的请求类型）
	public static final int PAY_ALIPAY = 1;
	public static final int PAY_NOWPAY = 26;
	public static final int PAY_WECHAT_NOW = 115;

	// 启动参数
	public static final String EXTRA_PAY_WAY = "pay_way";
	public static final String EXTRA_SUBJECT = "subject";
	public static final String EXTRA_BODY = "body";
	public static final String EXTRA_TOTAL_FEE = "total_fee";
	public static final String EXTRA_TOKEN = "token";
	public static final String EXTRA_SIGN = "sign";
	public static final String EXTRA_PAY_TYPE = "pay_type";
	public static final String EXTRA_AMOUNT = "amount";
	public static final String EXTRA_RECHARGE = "recharge";

	/**
	 * This is the activity itself. Helper classes use it as the Context for toasts and to set the
	 * result and finish.
	 */
	public Activity mActivity;
	// 现在支付的订单号
	public String nowTransId;
	public int chargeAmount;

	private int payWay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		Intent intent = getIntent();
		// A missing pay way defaults to Alipay. The pay type and amount default to 0, and the
		// strings default to null.
		payWay = intent.getIntExtra(EXTRA_PAY_WAY, PAY_ALIPAY);
		String token = intent.getStringExtra(EXTRA_TOKEN);
		String sign = intent.getStringExtra(EXTRA_SIGN);
		int payType = intent.getIntExtra(EXTRA_PAY_TYPE, 0);
		int amount = intent.getIntExtra(EXTRA_AMOUNT, 0);
		String subject = intent.getStringExtra(EXTRA_SUBJECT);
		if (payWay == PAY_NOWPAY) {
			new NowPayment(this, subject, token, sign, payType, amount) {}.pay();
		} else if (payWay == PAY_WECHAT_NOW) {
			new WechatNowPayment(this, subject, token, sign, payType, amount) {}.pay();
		} else {
			// Only the Alipay branch builds a PayOrder and reads the body, total fee and recharge
			// flag; the two plugin payments never receive them.
			PayOrder order = new PayOrder();
			order.subject = subject;
			order.body = intent.getStringExtra(EXTRA_BODY);
			order.totalFee = intent.getStringExtra(EXTRA_TOTAL_FEE);
			new AlipayPayment(this, order, intent.getBooleanExtra(EXTRA_RECHARGE, false), payType, token, sign) {}.pay();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null result intent is treated as a cancel.
		String result = data == null ? "cancel" : data.getStringExtra("pay_result");
		// Every pay way except the bank card one is logged under the WeChat event name.
		StatLogger.record(payWay == PAY_NOWPAY ? "bankcardpay_return_code" : "wechatpay_now_return_code", result);
		if ("success".equals(result)) {
			new PayReporter(this).report(payWay, nowTransId);
		} else {
			Toast.makeText(this, "cancel".equals(result) ? "取消支付" : "订单支付失败", Toast.LENGTH_SHORT).show();
			PayReporter.lastOrderId = nowTransId;
		}
	}
}
