/*
 * Current recording volume.
 * 录音音量通知
 */
package com.fenberix.im.sdk.lib.model.tool;

/**
 * Setter-filled holder with no getters; volume is stored as given, without range limits, and shown
 * only through toString.
 */
public class RecordVolumeNotify {

	private String ext;
	private int volume;

	public void setExt(String ext) {
		this.ext = ext;
	}

	public void setVolume(int volume) {
		this.volume = volume;
	}

	@Override
	public String toString() {
		return "RecordVolumeNotify [ext=" + ext + ", volume=" + volume + "]";
	}
}
