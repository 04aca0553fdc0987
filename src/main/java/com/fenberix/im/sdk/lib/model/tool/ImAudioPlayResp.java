/*
 * End of playing a voice; result 0 is success.
 * 播放语音返回
 */
package com.fenberix.im.sdk.lib.model.tool;

/**
 * Fixed after construction: all three values come only through the constructor, and getResult is
 * the single accessor, leaving msg and ext visible only in toString.
 */
public class ImAudioPlayResp {

	private int result;
	private String msg;
	private String ext;

	public ImAudioPlayResp(int result, String msg, String ext) {
		this.result = result;
		this.msg = msg;
		this.ext = ext;
	}

	public int getResult() {
		return result;
	}

	@Override
	public String toString() {
		return "ImAudioPlayResp [result=" + result + ", msg=" + msg + ", ext=" + ext + "]";
	}
}
