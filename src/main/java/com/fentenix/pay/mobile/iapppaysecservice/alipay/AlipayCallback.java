/*
 * Receives the server's reply to an Alipay pay request and turns it into a signed order string
 * that a PaymentThread then runs. The reply's order id goes onto the owning AlipayPayment, and
 * buildOrderInfo reads it back from there. The order string is RSA-signed with the configured
 * private key, URL-encoded, and followed by the sign type. Any exception along the way shows a
 * short failure toast, and the thread is not started.
 */
package com.fentenix.pay.mobile.iapppaysecservice.alipay;

import android.util.Log;
import android.widget.Toast;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceStrings;
import com.fentenix.pay.mobile.iapppaysecservice.task.PayCallback;
import com.fentenix.pay.mobile.iapppaysecservice.task.PayReporter;
import com.fentenix.pay.mobile.iapppaysecservice.utils.PayLogger;
import com.fentenix.pay.mobile.protocol.response.PayResponse;
import com.fentenix.pay.mobile.ui.stat.StatLogger;

import java.net.URLEncoder;

final class AlipayCallback implements PayCallback{
	final AlipayPayment owner;
	AlipayCallback(AlipayPayment alipayPayment) {
		owner = alipayPayment;
	}

	@Override
	public final void PCallBack(Object o) {
		PayResponse response = (PayResponse) o;
		owner.orderId = response.orderId;
		PayLogger.log("AliPayHandler", "handler()", "Entry alipay ");
		StatLogger.record("alipay_interface", response.responseCode+"");
		try {
			Log.d("AliPayHandler","----object:" + o.toString());
			// The order id is copied into outTradeNo before buildOrderInfo runs, so the server's
			// order id becomes the out_trade_no field of the signed string.
			owner.payInfo.outTradeNo = owner.orderId;
			String info = owner.buildOrderInfo();
			String sign = RsaSigner.sign(info,
					owner.config.privateKey);
			// "商户私钥"
			sign = URLEncoder.encode(sign);
			// The encoded signature is wrapped in quotes and followed by the sign type, so the
			// result reads ...&sign="<encoded>"&sign_type="RSA".
			info += "&sign=" + "\"" + sign + "\"" + "&" + AlipayPayment.getSignType();

			Log.i("AliPayHandler", "info = " + info);

			// start the pay.
			PayReporter.lastOrderId = this.owner.orderId;
			new PaymentThread(this, info).start();

		} catch (Exception e) {
			Log.d("AliPayHandler","error :" + e.toString());
			ResourceStrings.init(owner.activity.mActivity);
			Toast.makeText(
					owner.activity.mActivity,
					ResourceStrings.getString("pay_remote_call_failed")
							, Toast.LENGTH_SHORT).show();
		}
	}
}
