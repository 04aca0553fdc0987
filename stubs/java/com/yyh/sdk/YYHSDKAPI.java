/*
 * Stand-in for the AppChina (YYH) channel SDK (outside this project; its sign-in and billing are not
 * rebuilt). init checks the developer info it is given; login hands back an account whose ticket is
 * signed from that info; the toolbar is a small labelled view on the activity whose click signs the
 * player out (AccountCallback.onLogout); pay checks its parameters and always ends unpaid.
 */
package com.yyh.sdk;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.appchina.model.ErrorMsg;
import com.appchina.usersdk.Account;
import com.belvatro.android.gt.sdk.push.util.MD5Util;

public class YYHSDKAPI {
	public static final int PAY_UNPAID = 1;
	public static final int PAY_PARAM_ERROR = 2;

	private static Activity sActivity;
	private static CPInfo sCpInfo;
	private static AccountCallback sAccountCallback;
	private static View sToolbar;

	public static void initSDKAPI(Activity activity, CPInfo cpInfo, InitCallback initCallback,
			AccountCallback accountCallback) {
		if (cpInfo == null || isEmpty(cpInfo.appid) || isEmpty(cpInfo.appkey) || cpInfo.loginId <= 0
				|| isEmpty(cpInfo.loginKey)) {
			initCallback.onError("CPInfo incomplete");
			return;
		}
		sActivity = activity;
		sCpInfo = cpInfo;
		sAccountCallback = accountCallback;
		initCallback.onFinish();
	}

	public static void login(Activity activity, LoginCallback callback) {
		if (sCpInfo == null) {
			callback.onLoginError(activity, new ErrorMsg("SDK not initialized"));
			return;
		}
		Account account = new Account();
		String issued = Long.toString(System.currentTimeMillis());
		account.ticket = sCpInfo.loginId + "." + issued + "." + MD5Util.md5(sCpInfo.loginId + issued + sCpInfo.loginKey);
		callback.onLoginSuccess(activity, account);
	}

	public static void showToolbar(boolean show) {
		if (sActivity == null) {
			return;
		}
		ViewGroup content = (ViewGroup) sActivity.findViewById(android.R.id.content);
		if (show && sToolbar == null) {
			TextView toolbar = new TextView(sActivity);
			toolbar.setText("应用汇");
			toolbar.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					sAccountCallback.onLogout();
				}
			});
			content.addView(toolbar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
			sToolbar = toolbar;
		} else if (!show && sToolbar != null) {
			((ViewGroup) sToolbar.getParent()).removeView(sToolbar);
			sToolbar = null;
		}
	}

	public static void stratPay(Activity activity, PayParam payParam, PayCallback callback) {
		if (payParam.waresid <= 0 || payParam.price <= 0 || payParam.quantity <= 0 || isEmpty(payParam.cpOrderId)) {
			callback.onPayFaild(PAY_PARAM_ERROR, "支付参数错误");
			return;
		}
		callback.onPayFaild(PAY_UNPAID, "订单 " + payParam.cpOrderId + " 未支付");
	}

	private static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

}
