/*
 * Handles the server's reply on the WeChat NowPay path. It records the response code, and shows an
 * error dialog when sn is null or empty. Otherwise it stores orderId as nowTransId, passes sn to
 * com.ipaynow.plugin.b.a.a, and calls onStart. The activity comes from the static
 * WechatNowPayment.activity rather than from owner, so it is the one set by the most recently
 * constructed WechatNowPayment.
 */
package com.fentenix.pay.mobile.iapppaysecservice.nowwechat;

import android.text.TextUtils;

import com.fentenix.mpay.tools.LoggerUtil;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceStrings;
import com.fentenix.pay.mobile.iapppaysecservice.task.PayCallback;
import com.fentenix.pay.mobile.iapppaysecservice.ui.MessageDialog;
import com.fentenix.pay.mobile.protocol.response.PayResponse;
import com.fentenix.pay.mobile.ui.stat.StatLogger;

final class WechatNowCallback implements PayCallback{

	final WechatNowPayment owner;

	WechatNowCallback(WechatNowPayment payment) {
		owner = payment;
	}

	@Override
	public final void PCallBack(Object o) {
		PayResponse response = (PayResponse) o;
		StatLogger.record("wechatpay_now_interface", response.responseCode+"");
		String sn = response.sn;
		LoggerUtil.d("NowWeixinHandler", "call NowWeixinPay Plugin,sn="+sn);
		if (TextUtils.isEmpty(sn)) {
			ResourceStrings.init(WechatNowPayment.activity.mActivity);
			String errorMsg = ResourceStrings.getString("pay_tenpay_err_data");
			new MessageDialog(WechatNowPayment.activity.mActivity).setMessage(errorMsg).create().show();
		} else {
			WechatNowPayment.activity.nowTransId = response.orderId;
			com.ipaynow.plugin.b.a.a(WechatNowPayment.activity.mActivity, sn);
			owner.onStart();
		}
		
	}
	

}
