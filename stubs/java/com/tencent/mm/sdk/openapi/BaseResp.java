/*
 * Stand-in for the WeChat open SDK's response (outside this project): the WeChat app's result
 * for a request, errCode 0 meaning success.
 */
package com.tencent.mm.sdk.openapi;

public class BaseResp {
	public int errCode;
	public String errStr;
	public String transaction;
}
