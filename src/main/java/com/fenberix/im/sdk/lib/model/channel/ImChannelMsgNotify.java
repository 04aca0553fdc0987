/*
 * A channel message pushed to this user. Packet field 7 carries the attached (recognised)
 * text of a voice message; field 10 carries the voice duration as a string, read as an int.
 * 频道消息通知
 */
package com.fenberix.im.sdk.lib.model.channel;

public class ImChannelMsgNotify {

	private long userid;
	private String message_body;
	private String nickname;
	private String userId;
	private String ext1;
	private int channel;
	private String attach;
	private int publishCount;
	private int message_type;
	private String voiceDuration;

	public ImChannelMsgNotify(long userid, String message_body, String nickname, String userId, String ext1, int channel, String attach, int publishCount, int message_type, String voiceDuration) {
		this.userid = userid;
		this.message_body = message_body;
		this.nickname = nickname;
		this.userId = userId;
		this.ext1 = ext1;
		this.channel = channel;
		this.attach = attach;
		this.publishCount = publishCount;
		this.message_type = message_type;
		this.voiceDuration = voiceDuration;
	}

	public int getMessage_type() {
		return message_type;
	}

	public int getVoiceDuration() {
		return Integer.parseInt(voiceDuration.trim());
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

	@Override
	public String toString() {
		return "ImChannelMsgNotify [userid=" + userid + ", message_body=" + message_body + ", nickname=" + nickname + ", userId=" + userId + ", ext1=" + ext1 + ", channel=" + channel + ", attach=" + attach + ", publishCount=" + publishCount + ", message_type=" + message_type + ", voiceDuration=" + voiceDuration + "]";
	}
}
