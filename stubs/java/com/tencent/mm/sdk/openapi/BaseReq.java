/*
 * Stand-in for the WeChat open SDK's request base (outside this project): a transaction id and
 * the request's type number.
 */
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {
	public String transaction;

	public abstract int getType();
}
