/*
 * Progress or end of a file upload.
 * 上传文件返回
 */
package com.fenberix.im.sdk.lib.model.tool;

/**
 * All five values are set once by the constructor, with no validation and no setters, so each
 * change in upload state needs a new instance; toString is the only way to read them back.
 */
public class ImUploadFileResp {

	private int result;
	private String msg;
	private String fileId;
	private String filePath;
	private int percent;

	public ImUploadFileResp(int result, String msg, String fileId, String filePath, int percent) {
		this.result = result;
		this.msg = msg;
		this.fileId = fileId;
		this.filePath = filePath;
		this.percent = percent;
	}

	@Override
	public String toString() {
		return "ImUploadFileResp [result=" + result + ", msg=" + msg + ", fileId=" + fileId + ", filePath=" + filePath + ", percent=" + percent + "]";
	}
}
