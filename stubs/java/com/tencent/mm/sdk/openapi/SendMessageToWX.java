/*
 * Stand-in for the WeChat open SDK's "send message to WeChat" request (outside this project),
 * type 2; scene 0 is a chat session, 1 the timeline.
 */
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX {
	public static class Req extends BaseReq {
		public WXMediaMessage message;
		public int scene;

		@Override
		public int getType() {
			return 2;
		}
	}
}
