// Stand-in for the Alipay client SDK's PayTask (outside billing service, not rebuilt).
// There is no cashier here: a well-formed signed order stays unpaid ("cancelled by user", 6001)
// unless a test sets paid (9000); an order without trade number or signature answers failure (4000).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	// set by tests only
	public static boolean paid;

	public PayTask(Activity activity) {
	}

	public String pay(String orderInfo) {
		boolean signed = orderInfo != null && orderInfo.contains("&sign=\"") && !orderInfo.contains("&sign=\"\"");
		boolean numbered = orderInfo != null && orderInfo.contains("out_trade_no=\"")
				&& !orderInfo.contains("out_trade_no=\"\"") && !orderInfo.contains("out_trade_no=\"null\"");
		if (!signed || !numbered) {
			return "resultStatus={4000};memo={bad order};result={}";
		}
		return paid ? "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}"
				: "resultStatus={6001};memo={unpaid: cancelled};result={}";
	}
}
