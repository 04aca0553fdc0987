/*
 * Runs the blocking Alipay pay call off the main thread. It then posts the returned string to the
 * owner's handler as a message with what set to 1.
 */
package com.fentenix.pay.mobile.iapppaysecservice.alipay;

import android.os.Message;

/**
 * 在后台线程调起支付宝支付，结果发给 AlipayResultHandler
 */
final class PaymentThread extends Thread {
	private final AlipayCallback callback;
	private final String info;

	PaymentThread(AlipayCallback callback, String info) {
		this.callback = callback;
		this.info = info;
	}

	@Override
	public void run() {
		String result = callback.owner.payTask.pay(info);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		callback.owner.handler.sendMessage(msg);
	}
}
