/*
 * Receipt of a sent private message; flag is the sender's tag (packet field 13).
 * 好友聊天发送回执
 */
package com.fenberix.im.sdk.lib.model.chat;

/**
 * Immutable receipt whose twelve fields are set only by the constructor. Only result and flag can
 * be read. The constructor takes them in field order, so a caller must pass the arguments in that
 * order.
 */
public class ImChatFriendResp {

	private int result;
	private String msg;
	private int type;
	private long userId;
	private String name;
	private long sendtime;
	private String data;
	private String imageUrl;
	private int audiotime;
	private String attach;
	private String ext1;
	/**
	 * Carries the flag string given to sendChatTextMessage or sendChatVoiceMessage under tag 13.
	 * Because the answer uses the same tag, a caller can match this receipt to the send call that
	 * produced it.
	 */
	private String flag;

	public ImChatFriendResp(int result, String msg, int type, long userId, String name, long sendtime, String data, String imageUrl, int audiotime, String attach, String ext1, String flag) {
		this.result = result;
		this.msg = msg;
		this.type = type;
		this.userId = userId;
		this.name = name;
		this.sendtime = sendtime;
		this.data = data;
		this.imageUrl = imageUrl;
		this.audiotime = audiotime;
		this.attach = attach;
		this.ext1 = ext1;
		this.flag = flag;
	}

	/**
	 * The result reported in the receipt itself, separate from RespInfo's result code.
	 */
	public int getResult() {
		return result;
	}

	public String getFlag() {
		return flag;
	}

	@Override
	public String toString() {
		return "ImChatFriendResp [result=" + result + ", msg=" + msg + ", type=" + type + ", userId=" + userId + ", name=" + name + ", sendtime=" + sendtime + ", data=" + data + ", imageUrl=" + imageUrl + ", audiotime=" + audiotime + ", attach=" + attach + ", ext1=" + ext1 + ", flag=" + flag + "]";
	}
}
