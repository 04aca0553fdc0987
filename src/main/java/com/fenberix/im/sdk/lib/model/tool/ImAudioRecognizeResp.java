/*
 * Speech recognition result: errId 0 is success, resultInfo the recognised text, url the
 * uploaded voice file.
 * 语音识别返回
 */
package com.fenberix.im.sdk.lib.model.tool;

public class ImAudioRecognizeResp {

	private int errId;
	private String resultInfo;
	private String ext;
	private String url;
	private String audioId;

	public ImAudioRecognizeResp(int errId, String resultInfo, String ext, String url, String audioId) {
		this.errId = errId;
		this.resultInfo = resultInfo;
		this.ext = ext;
		this.url = url;
		this.audioId = audioId;
	}

	public int getErrId() {
		return errId;
	}

	public String getResultInfo() {
		return resultInfo;
	}

	public String getUrl() {
		return url;
	}

	@Override
	public String toString() {
		return "ImAudioRecognizeResp [errId=" + errId + ", resultInfo=" + resultInfo + ", ext=" + ext + ", url=" + url + ", audioId=" + audioId + "]";
	}
}
