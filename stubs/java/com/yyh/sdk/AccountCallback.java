/*
 * Stand-in for the AppChina (YYH) SDK's account-change callback (outside this project).
 */
package com.yyh.sdk;

import com.appchina.usersdk.Account;

public interface AccountCallback {
	void onLogout();

	void onSwitchAccount(Account preAccount, Account curAccount);
}
