/*
 * The IM SDK's front for the game: one YvImSdk, and for each call a request packet built with
 * YvPacketSdk and sent with YvSendCmd(command, module, packet) under the request id of
 * MessageType. The answers come back through YvImSdk.YvImCallback as MessageEvents. Request
 * fields use the tags of the answer they lead to, so the service can hand them back as sent.
 */
package com.fenberix.im.sdk.lib.core;

import android.content.Context;

import com.fenberix.im.sdk.lib.event.msgtype.MessageType;
import com.fenberix.sdk.YvImSdk;
import com.fenberix.sdk.YvPacketSdk;

import java.util.List;

/**
 * Lazily created singleton that turns each call into one native request. A public request method
 * returns true only when YvSendCmd returns 0, and init only when YvInitSdk returns 0. That result
 * says nothing of the answer, which arrives later as a MessageEvent under the matching command
 * code.
 */
public class FenberixImSdk {

	/**
	 * Message type values written under tag 3 of channel and chat send packets. ImChatFriendNotify
	 * reads the same codes in its type field: 1 is voice and 2 is text.
	 */
	private static final int TYPE_VOICE = 1;
	private static final int TYPE_TEXT = 2;

	/**
	 * Created on the first getInstance call, under the class lock, so concurrent first calls still
	 * share one instance.
	 */
	private static FenberixImSdk instance;

	/**
	 * Every request and the init and release calls go through this one YvImSdk, which is built
	 * together with the singleton.
	 */
	private final YvImSdk sdk = new YvImSdk();

	public static synchronized FenberixImSdk getInstance() {
		if (instance == null) {
			instance = new FenberixImSdk();
		}
		return instance;
	}

	/**
	 * Frees the packet in finally, so the packet is released whether YvSendCmd returns or throws.
	 * Each packet built by packet() is therefore freed exactly once, and a caller must not touch
	 * the handle after passing it here.
	 */
	private boolean send(int cmd, int module, int packet) {
		try {
			return sdk.YvSendCmd(cmd, module, packet) == 0;
		} finally {
			YvPacketSdk.yvpacket_free(packet);
		}
	}

	/**
	 * Reads its arguments as alternating tag/value pairs. An Integer value is set as an integer, a
	 * Long as a long, and any other value is cast to String. For example, packet(1, 5L, 2, 20, 3,
	 * "w") sets a long at tag 1, an int at tag 2 and a string at tag 3. An odd argument count
	 * throws on reading i + 1, and a Boolean value throws ClassCastException. With no arguments it
	 * returns an empty packet.
	 */
	private static int packet(Object... tagsAndValues) {
		int packet = YvPacketSdk.yvpacket_get_parser();
		for (int i = 0; i < tagsAndValues.length; i += 2) {
			// Tags arrive as Integer literals and are narrowed with byteValue. All tags used here
			// are small enough to keep their value.
			byte tag = ((Integer) tagsAndValues[i]).byteValue();
			Object value = tagsAndValues[i + 1];
			if (value instanceof Integer) {
				YvPacketSdk.parser_set_integer(packet, tag, (Integer) value);
			} else if (value instanceof Long) {
				YvPacketSdk.parser_set_long(packet, tag, (Long) value);
			} else {
				YvPacketSdk.parser_set_string(packet, tag, (String) value);
			}
		}
		return packet;
	}

	/**
	 * appId must be a decimal number that fits a long. Otherwise Long.parseLong throws
	 * NumberFormatException before the SDK is touched.
	 */
	public boolean init(Context context, String appId, String appKey, boolean isTest) {
		return sdk.YvInitSdk(Long.parseLong(appId), appKey, isTest) == 0;
	}

	public void release() {
		sdk.YvRelease();
	}

	/** Third-party login: tt is the game's user info (JSON), wildCard the channels to join. */
	public boolean Binding(String tt, String gameServerId, List<String> wildCard) {
		// Tags 1 and 2 come from packet(). Each channel is then added as another string under tag
		// 3, one per list entry, so an empty list adds none and a null list throws
		// NullPointerException before sending.
		int p = packet(1, tt, 2, gameServerId);
		for (String channel : wildCard) {
			YvPacketSdk.parser_set_string(p, (byte) 3, channel);
		}
		return send(MessageType.IM_THIRD_LOGIN_REQ, YvImSdk.yv_imsdk_login, p);
	}

	/**
	 * Sends an empty packet, since the request carries no fields.
	 */
	public boolean logout() {
		return send(MessageType.IM_LOGOUT_REQ, YvImSdk.yv_imsdk_login, packet());
	}

	/**
	 * Uses tag 3 for TYPE_TEXT, 4 for the wildcard, 5 for the text and 8 for expand. Tags 6 and 7
	 * are the voice file and duration, so a text message leaves them out.
	 */
	public boolean sendChannelTxtMessage(String text, String expand, String wildCard) {
		return send(MessageType.IM_CHANNEL_TEXTMSG_REQ, YvImSdk.yv_imsdk_channel,
				packet(3, TYPE_TEXT, 4, wildCard, 5, text, 8, expand));
	}

	/**
	 * Uses the same layout as the text call, with TYPE_VOICE under tag 3, the file path under 6
	 * and the duration as an int under 7.
	 */
	public boolean sendChannelVoiceMessage(String filePath, int duration, String wildCard, String text, String expand) {
		return send(MessageType.IM_CHANNEL_VOICEMSG_REQ, YvImSdk.yv_imsdk_channel,
				packet(3, TYPE_VOICE, 4, wildCard, 5, text, 6, filePath, 7, duration, 8, expand));
	}

	/**
	 * index goes through packet's Long branch, so tag 1 is set as a long. count is set as an int
	 * under tag 2.
	 */
	public boolean getChannelHistoryMsg(long index, int count, String wildCard) {
		return send(MessageType.IM_CHANNEL_HISTORY_MSG_REQ, YvImSdk.yv_imsdk_channel,
				packet(1, index, 2, count, 3, wildCard));
	}

	/**
	 * userId is parsed while the arguments are evaluated, before packet() runs. A non-numeric id
	 * therefore throws NumberFormatException without allocating a packet.
	 */
	public boolean sendChatTextMessage(String userId, String text, String ext, String flag) {
		return send(MessageType.IM_CHAT_FRIEND_TEXT_REQ, YvImSdk.yv_imsdk_chat,
				packet(3, TYPE_TEXT, 4, Long.parseLong(userId), 7, text, 11, ext, 13, flag));
	}

	public boolean sendChatVoiceMessage(String userId, String filePath, int duration, String text, String ext,
			String flag) {
		return send(MessageType.IM_CHAT_FRIEND_AUDIO_REQ, YvImSdk.yv_imsdk_chat,
				packet(3, TYPE_VOICE, 4, Long.parseLong(userId), 7, filePath, 9, duration, 10, text, 11, ext, 13, flag));
	}

	/**
	 * The boolean is sent as an integer, 1 when volumeNotify is true and 0 otherwise, because
	 * packet() has no boolean branch.
	 */
	public boolean setRecordMaxDuration(int seconds, boolean volumeNotify) {
		return send(MessageType.IM_RECORD_SETINFO_REQ, YvImSdk.yv_imsdk_tools,
				packet(1, seconds, 2, volumeNotify ? 1 : 0));
	}

	public boolean startAudioRecord(String filePath, String ext) {
		return send(MessageType.IM_RECORD_STRART_REQ, YvImSdk.yv_imsdk_tools, packet(1, filePath, 2, ext));
	}

	public boolean stopAudioRecord() {
		return send(MessageType.IM_RECORD_STOP_REQ, YvImSdk.yv_imsdk_tools, packet());
	}

	public boolean playAudio(String url, String filePath, String ext) {
		return send(MessageType.IM_RECORD_STARTPLAY_REQ, YvImSdk.yv_imsdk_tools,
				packet(1, url, 2, filePath, 3, ext));
	}

	public boolean stopPlayAudio() {
		return send(MessageType.IM_RECORD_STOPPLAY_REQ, YvImSdk.yv_imsdk_tools, packet());
	}

	public boolean startAudioRecognize(String filePath, String ext) {
		return send(MessageType.IM_SPEECH_START_REQ, YvImSdk.yv_imsdk_tools, packet(1, filePath, 2, ext));
	}

	/**
	 * Both language codes are passed through unchanged as integers under tags 1 and 2.
	 */
	public boolean setSpeech_language(int inLanguage, int outLanguage) {
		return send(MessageType.IM_SPEECH_SETLANGUAGE_REQ, YvImSdk.yv_imsdk_tools,
				packet(1, inLanguage, 2, outLanguage));
	}
}
