/*
 * Stand-in for the AppChina (YYH) SDK's login callback (outside this project).
 */
package com.yyh.sdk;

import android.app.Activity;

import com.appchina.model.ErrorMsg;
import com.appchina.usersdk.Account;

public interface LoginCallback {
	void onLoginSuccess(Activity activity, Account account);

	void onLoginError(Activity activity, ErrorMsg errorMsg);

	void onLoginCancel();
}
