/*
 * Receipt of a sent channel message: result, and the text, voice url, duration and expand sent.
 * 频道消息发送回执
 */
package com.fenberix.im.sdk.lib.model.channel;

/**
 * Receipt filled through setters. It has getters only for result, duration, url, text and expand.
 * msg, type, wildCard, shield and channel have no getter and appear only in toString.
 */
public class ImChannelSendMsgResp {

	private int result;
	private String msg;
	private int type;
	private String wildCard;
	private String textMsg;
	private String url;
	/**
	 * Duration of the voice message sent, as an int. A text message has no duration to carry.
	 */
	private int voiceDurationTime;
	private String expand;
	/**
	 * Set by the receipt decoder. The class has no getter for it and gives it no meaning beyond
	 * its value.
	 */
	private int shield;
	private int channel;

	/**
	 * A listener can check this value to judge the send, apart from RespInfo's result code.
	 */
	public int getResult() {
		return result;
	}

	public int getVoiceDurationTime() {
		return voiceDurationTime;
	}

	public String getUrl() {
		return url;
	}

	public String getTextMsg() {
		return textMsg;
	}

	public String getExpand() {
		return expand;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setWildCard(String wildCard) {
		this.wildCard = wildCard;
	}

	public void setTextMsg(String textMsg) {
		this.textMsg = textMsg;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVoiceDurationTime(int voiceDurationTime) {
		this.voiceDurationTime = voiceDurationTime;
	}

	public void setExpand(String expand) {
		this.expand = expand;
	}

	public void setShield(int shield) {
		this.shield = shield;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	/**
	 * Lists all ten fields in declaration order.
	 */
	@Override
	public String toString() {
		return "ImChannelSendMsgResp [result=" + result + ", msg=" + msg + ", type=" + type + ", wildCard=" + wildCard + ", textMsg=" + textMsg + ", url=" + url + ", voiceDurationTime=" + voiceDurationTime + ", expand=" + expand + ", shield=" + shield + ", channel=" + channel + "]";
	}
}
