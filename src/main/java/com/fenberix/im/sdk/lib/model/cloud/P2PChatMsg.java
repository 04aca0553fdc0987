/*
 * A private message kept in the cloud store or shown with a recent contact.
 * 云消息中的私聊消息
 */
package com.fenberix.im.sdk.lib.model.cloud;

/**
 * Setter-only private message used as the chatMsg of ImCloudP2PMsgNotify. It has the same message
 * fields as ImChatFriendNotify but lacks shield, indexId and sourceType. Without getters, its
 * contents are visible only through toString.
 */
public class P2PChatMsg {

	/**
	 * Named userid here, while ImChatFriendNotify names the same kind of id userId.
	 */
	private long userid;
	private String name;
	private String signature;
	private String headicon;
	private long sendtime;
	private int type;
	private String data;
	/**
	 * Named imageUrl, while ImChatFriendNotify and ImChatGroupNotify spell it imageurl. The setter
	 * follows this class's spelling.
	 */
	private String imageUrl;
	/**
	 * Voice duration as an int, as in ImChatFriendNotify.
	 */
	private int audiotime;
	private String attach;
	private String ext1;

	public void setUserid(long userid) {
		this.userid = userid;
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

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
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

	/**
	 * Prints all eleven fields.
	 */
	@Override
	public String toString() {
		return "P2PChatMsg [userid=" + userid + ", name=" + name + ", signature=" + signature + ", headicon=" + headicon + ", sendtime=" + sendtime + ", type=" + type + ", data=" + data + ", imageUrl=" + imageUrl + ", audiotime=" + audiotime + ", attach=" + attach + ", ext1=" + ext1 + "]";
	}
}
