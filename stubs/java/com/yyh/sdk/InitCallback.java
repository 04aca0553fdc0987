/*
 * Stand-in for the AppChina (YYH) SDK's init callback (outside this project).
 */
package com.yyh.sdk;

public interface InitCallback {
	void onError(String msg);

	void onFinish();
}
