/*
 * Stand-in for the WeChat open SDK's media message (outside this project): title, description,
 * thumbnail bytes and one media object. checkArgs is the stand-in's own validity rule used by
 * the stand-in WeChat app.
 */
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
	public String title;
	public String description;
	public byte[] thumbData;
	public IMediaObject mediaObject;

	public interface IMediaObject {
		boolean checkArgs();
	}
}
