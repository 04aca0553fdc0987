/*
 * Stand-in for the AppChina (YYH) SDK's pay callback (outside this project).
 */
package com.yyh.sdk;

public interface PayCallback {
	void onPaySuccess(int resultCode, String signValue, String resultInfo);

	void onPayFaild(int errorCode, String errorMsg);
}
