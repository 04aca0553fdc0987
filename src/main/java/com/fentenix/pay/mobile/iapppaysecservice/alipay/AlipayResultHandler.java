/*
 * Handles the message that carries Alipay's raw result string on the owner's handler. For what
 * values 1 and 2, the string is split on ';' into JSON, and the result, memo and resultStatus
 * values are unwrapped. resultStatus then picks the outcome: 9000 means success, 8000 asks whether
 * to keep querying, 6001 shows a cancel toast, and any other code shows a failure toast. Other
 * what values do nothing, and every exception is only logged.
 */
package com.fentenix.pay.mobile.iapppaysecservice.alipay;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.fentenix.mpay.main.SdkMain;
import com.fentenix.pay.mobile.iapppaysecservice.task.ChargeResultTask;
import com.fentenix.pay.mobile.iapppaysecservice.task.PayReporter;
import com.fentenix.pay.mobile.iapppaysecservice.ui.AlertBuilder;
import com.fentenix.pay.mobile.ui.stat.StatLogger;

import org.json.JSONObject;

final class AlipayResultHandler extends Handler {
	final AlipayPayment owner;

	AlipayResultHandler(AlipayPayment alipayPayment) {
		super();
		owner = alipayPayment;
	}

	@Override
	public final void handleMessage(Message msg) {
		new ResultParser((String) msg.obj,
				owner.config.publicKey);
		switch (msg.what) {
		case 1:
		case 2: {
			try {
				String alipayRet = (String) msg.obj; 
				JSONObject objContent = ResultParser.parse(alipayRet, ";");
				Log.d("AliPayHandler", "objContent:" + objContent.toString());

				String strRet = objContent.getString("result");
				// substring(1, length - 1) drops the first and last characters that wrap each
				// value; a value shorter than two characters throws and lands in the catch.
				strRet = strRet.substring(1, strRet.length() - 1);
				String memo = objContent.getString("memo");
				memo = memo.substring(1, memo.length() - 1);
				String strResultStatus = objContent.getString("resultStatus");
				long resultStatus = Long
						.parseLong(strResultStatus.substring(1,
								strResultStatus.length() - 1));
				StatLogger.record("alipay_return_code", "" + resultStatus);
				if (resultStatus == 9000L) {
					Log.d("AliPayHandler", "---支付成功log-");
					// In charge mode the result is queried through ChargeResultTask and the method
					// returns at once; otherwise PayReporter reports status 1 with the order id.
					if (SdkMain.isCharge) {
						new ChargeResultTask(owner.activity).query(1, owner.orderId,
								new ChargeResultCallback(this));
						return;
					}else {
						new PayReporter(this.owner.activity).report(1, owner.orderId);
					}
				}else if (resultStatus == 8000L) {
					new AlertBuilder(owner.activity.mActivity)
					.setMessage("支付结果查询中，是否继续查询？")
					.setPositiveButton("查询支付结果", new QueryResultListener(this))
					.setNegativeButton("取消", new CancelQueryListener(this))
					.show();
				}else if (resultStatus == 6001L) {
					// A null sign picks the recharge-cancel text and a present sign picks the
					// payment-cancel text, matching the two request branches in AlipayPayment.pay.
					if (owner.sign == null) {
						Toast.makeText(owner.activity.mActivity, "取消充值", Toast.LENGTH_SHORT).show();
					}else {
						Toast.makeText(owner.activity.mActivity, "取消支付", Toast.LENGTH_SHORT).show();
					}
					// On cancel or failure, lastOrderId keeps this order id, so a retried signed
					// request sends it as sn.
					PayReporter.lastOrderId = this.owner.orderId;
				}else {
					Toast.makeText(owner.activity.mActivity, "订单支付失败", Toast.LENGTH_SHORT).show();
					PayReporter.lastOrderId = this.owner.orderId;
				}
				
			} catch (Exception e) {
				Log.d("AliPayHandler", e.toString());
			}
			return;
		}
		}
	}
}
