/*
 * Stand-in for the WeChat open SDK's "show message from WeChat" request (outside this project):
 * the WeChat app asks the game to show a message (type 4).
 */
package com.tencent.mm.sdk.openapi;

public final class ShowMessageFromWX {
	public static class Req extends BaseReq {
		public WXMediaMessage message;

		@Override
		public int getType() {
			return 4;
		}
	}
}
