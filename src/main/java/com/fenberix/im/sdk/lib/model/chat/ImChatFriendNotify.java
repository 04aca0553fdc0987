/*
 * A private message received from a friend (type 1 voice, 2 text).
 * 好友聊天消息通知
 */
package com.fenberix.im.sdk.lib.model.chat;

/**
 * Mutable private message filled through setters. Type, audio time, data, attach and ext1 have
 * getters. The other fields, including sender details and indexId, are reachable only through
 * toString.
 */
public class ImChatFriendNotify {

	private long userId;
	private String name;
	private String signature;
	private String headicon;
	private long sendtime;
	/**
	 * Holds 1 for voice and 2 for text, the same values FenberixImSdk writes as TYPE_VOICE and
	 * TYPE_TEXT under tag 3.
	 */
	private int type;
	private String data;
	private String imageurl;
	/**
	 * Voice duration as an int, the same type sendChatVoiceMessage sends under tag 9.
	 */
	private int audiotime;
	private String attach;
	private String ext1;
	private int shield;
	/**
	 * indexId is a long and sourceType a string. P2PChatMsg has neither field, but the cloud
	 * notices that wrap a P2PChatMsg carry indexId and sourcetype themselves.
	 */
	private long indexId;
	private String sourceType;

	public int getType() {
		return type;
	}

	public int getAudiotime() {
		return audiotime;
	}

	public String getData() {
		return data;
	}

	public String getAttach() {
		return attach;
	}

	public String getExt1() {
		return ext1;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setHeadicon(String headicon) {
		this.headicon = headicon;
	}

	public void setSendtime(long sendtime) {
		this.sendtime = sendtime;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}

	public void setAudiotime(int audiotime) {
		this.audiotime = audiotime;
	}

	public void setAttach(String attach) {
		this.attach = attach;
	}

	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}

	public void setShield(int shield) {
		this.shield = shield;
	}

	public void setIndexId(long indexId) {
		this.indexId = indexId;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	/**
	 * Prints all fourteen fields, including name, signature and data.
	 */
	@Override
	public String toString() {
		return "ImChatFriendNotify [userId=" + userId + ", name=" + name + ", signature=" + signature + ", headicon=" + headicon + ", sendtime=" + sendtime + ", type=" + type + ", data=" + data + ", imageurl=" + imageurl + ", audiotime=" + audiotime + ", attach=" + attach + ", ext1=" + ext1 + ", shield=" + shield + ", indexId=" + indexId + ", sourceType=" + sourceType + "]";
	}
}
