/*
 * How far a voice has played, in percent.
 * 播放进度通知
 */
package com.fenberix.im.sdk.lib.model.tool;

public class PlayPercentNotify {

	private int percent;
	private String ext;

	public int getPercent() {
		return percent;
	}

	public void setPercent(int percent) {
		this.percent = percent;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	@Override
	public String toString() {
		return "PlayPercentNotify [percent=" + percent + ", ext=" + ext + "]";
	}
}
