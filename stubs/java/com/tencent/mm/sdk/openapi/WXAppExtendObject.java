/*
 * Stand-in for the WeChat open SDK's app-extend media object (outside this project): extInfo is
 * handed back to the game when the message is opened in WeChat; valid when extInfo is non-empty.
 */
package com.tencent.mm.sdk.openapi;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
	public String extInfo;

	@Override
	public boolean checkArgs() {
		return extInfo != null && extInfo.length() > 0;
	}
}
