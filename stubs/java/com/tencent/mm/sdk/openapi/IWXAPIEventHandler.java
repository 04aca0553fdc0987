/*
 * Stand-in for the WeChat open SDK's callback interface (outside this project): requests coming
 * from the WeChat app and responses to requests sent to it.
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {
	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
