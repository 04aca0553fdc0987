/*
 * Progress or end of a file download.
 * 下载文件返回
 */
package com.fenberix.im.sdk.lib.model.tool;

/**
 * Each setter stores its argument unchanged with no range check, so percent can hold any int;
 * toString is the only reader of the fields.
 */
public class DownloadFileResp {

	private int result;
	private String msg;
	private String filename;
	private String fileid;
	private int percent;

	public void setResult(int result) {
		this.result = result;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public void setFileid(String fileid) {
		this.fileid = fileid;
	}

	public void setPercent(int percent) {
		this.percent = percent;
	}

	@Override
	public String toString() {
		// Unset String fields appear as "null" in the joined text.
		return "DownloadFileResp [result=" + result + ", msg=" + msg + ", filename=" + filename + ", fileid=" + fileid + ", percent=" + percent + "]";
	}
}
