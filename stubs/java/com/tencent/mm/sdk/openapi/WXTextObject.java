/*
 * Stand-in for the WeChat open SDK's text media object (outside this project); valid when the
 * text is non-empty.
 */
package com.tencent.mm.sdk.openapi;

public class WXTextObject implements WXMediaMessage.IMediaObject {
	public String text;

	@Override
	public boolean checkArgs() {
		return text != null && text.length() > 0;
	}
}
