/*
 * One channel history message; YvImCallback fills it field by field and FenberixVoice
 * reads type, voice duration, body, attached text and ext1.
 * 频道历史消息
 */
package com.fenberix.im.sdk.lib.model.channel;

/**
 * Mutable history record built through setters. Only type, voice duration, body, attach and ext1
 * have getters, so the other fields surface only through toString.
 */
public class ImChannelHistoryMsgInfo {

	/**
	 * Kept as a long, like the index that getChannelHistoryMsg sends under tag 1.
	 */
	private long index;
	private String ctime;
	private long user_id;
	private String message_body;
	private String nickname;
	private String ext1;
	private String ext2;
	private int channel;
	private String wildcard;
	private int message_type;
	/**
	 * Held as an int here, whereas ImChannelMsgNotify keeps the duration as a string and parses it
	 * on each read.
	 */
	private int voiceDuration;
	/**
	 * Holds the text attached to the message. For a voice message, ImChannelMsgNotify's header
	 * says this is the recognised text.
	 */
	private String attach;

	public int getMessage_type() {
		return message_type;
	}

	public int getVoiceDuration() {
		return voiceDuration;
	}

	public String getMessage_body() {
		return message_body;
	}

	public String getAttach() {
		return attach;
	}

	public String getExt1() {
		return ext1;
	}

	public void setIndex(long index) {
		this.index = index;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}

	public void setMessage_body(String message_body) {
		this.message_body = message_body;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}

	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public void setWildcard(String wildcard) {
		this.wildcard = wildcard;
	}

	public void setMessage_type(int message_type) {
		this.message_type = message_type;
	}

	public void setVoiceDuration(int voiceDuration) {
		this.voiceDuration = voiceDuration;
	}

	public void setAttach(String attach) {
		this.attach = attach;
	}

	/**
	 * Prints every field, including body and nickname, so logging this object logs the message
	 * content.
	 */
	@Override
	public String toString() {
		return "ImChannelHistoryMsgInfo [index=" + index + ", ctime=" + ctime + ", user_id=" + user_id + ", message_body=" + message_body + ", nickname=" + nickname + ", ext1=" + ext1 + ", ext2=" + ext2 + ", channel=" + channel + ", wildcard=" + wildcard + ", message_type=" + message_type + ", voiceDuration=" + voiceDuration + ", attach=" + attach + "]";
	}
}
