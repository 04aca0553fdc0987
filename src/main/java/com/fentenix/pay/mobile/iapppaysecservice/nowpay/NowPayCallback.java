/*
 * Handles the server's reply to a NowPay request; the response code is recorded for statistics
 * first in every case. An empty sn shows an error dialog. Otherwise the reply's order id is stored
 * on the activity as nowTransId, sn is passed to com.unionpay.a.a along with UnionPay's
 * PayActivity class, and the owner's onStart hook runs.
 */
package com.fentenix.pay.mobile.iapppaysecservice.nowpay;

import android.text.TextUtils;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceStrings;
import com.fentenix.pay.mobile.iapppaysecservice.task.PayCallback;
import com.fentenix.pay.mobile.iapppaysecservice.ui.MessageDialog;
import com.fentenix.pay.mobile.iapppaysecservice.utils.PayLogger;
import com.fentenix.pay.mobile.protocol.response.PayResponse;
import com.fentenix.pay.mobile.ui.stat.StatLogger;
import com.unionpay.uppay.PayActivity;

final class NowPayCallback implements PayCallback{

	final NowPayment owner;

	NowPayCallback(NowPayment payment) {
		owner = payment;
	}

	@Override
	public final void PCallBack(Object o) {
		PayResponse response = (PayResponse) o;
		String sn = response.sn;
		PayLogger.log("NowHandler", "callNowPayPlugin()", "call NowPay Plugin,sn="+sn);
		StatLogger.record("bankcardpay_interface", response.responseCode+"");
		// TextUtils.isEmpty treats null and "" alike, so both take the error-dialog path.
		if (TextUtils.isEmpty(sn)) {
			ResourceStrings.init(owner.activity.mActivity);
			String errorMsg = ResourceStrings.getString("pay_tenpay_err_data");
			new MessageDialog(owner.activity.mActivity).setMessage(errorMsg).create().show();
		} else {
			owner.activity.nowTransId = response.orderId;
			com.unionpay.a.a(owner.activity.mActivity, PayActivity.class, sn, "00");
			owner.onStart();
		}
		
	}
	

}
