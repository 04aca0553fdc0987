/*
 * Where a cached file lies for a url.
 * 获取缓存文件返回
 */
package com.fenberix.im.sdk.lib.model.tool;

/**
 * Mutable holder filled field by field through setters; nothing reads the values back except
 * toString, so there is no getter for filepath.
 */
public class GetCacheFileResp {

	private int result;
	private String msg;
	private String url;
	private String filepath;

	public void setResult(int result) {
		this.result = result;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setFilepath(String filepath) {
		this.filepath = filepath;
	}

	@Override
	public String toString() {
		// An unset url or filepath shows as "null" here.
		return "GetCacheFileResp [result=" + result + ", msg=" + msg + ", url=" + url + ", filepath=" + filepath + "]";
	}
}
