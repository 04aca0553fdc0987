/*
 * A finished recording: its duration (packet field 1) and the recorded file (field 3).
 * 录音返回
 */
package com.fenberix.im.sdk.lib.model.tool;

public class ImAudioRecordResp {

	private int time;
	private String msg;
	private String strfilepath;

	public ImAudioRecordResp(int time, String msg, String strfilepath) {
		this.time = time;
		this.msg = msg;
		this.strfilepath = strfilepath;
	}

	public int getTime() {
		return time;
	}

	public String getStrfilepath() {
		return strfilepath;
	}

	@Override
	public String toString() {
		return "ImAudioRecordResp [time=" + time + ", msg=" + msg + ", strfilepath=" + strfilepath + "]";
	}
}
