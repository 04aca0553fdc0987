/*
 * Decodes result packets from the native IM library into Java model objects and broadcasts them to
 * listeners. YvImCallback switches on the command id and reads each field through YvPacketSdk
 * getters, which take the packet handle, a byte that selects the field and an element index.
 * Repeated and nested entries are read through extra parser handles. Each case builds one payload
 * object, wraps it in a RespInfo whose result code is 0 or 1, and posts a MessageEvent to the
 * MessageEventSource singleton, usually under the same command id. A few list and cloud
 * notifications are posted from a new thread after a fixed sleep instead of inline. The native
 * init, send and release declarations sit beside the dispatcher, and the class holds no state
 * apart from constants.
 */
package com.fenberix.sdk;

import android.util.Log;

import com.fenberix.im.sdk.lib.event.MessageEvent;
import com.fenberix.im.sdk.lib.event.MessageEventSource;
import com.fenberix.im.sdk.lib.event.RespInfo;
import com.fenberix.im.sdk.lib.event.msgtype.MessageType;
import com.fenberix.im.sdk.lib.model.channel.ImChannelGetInfoResp;
import com.fenberix.im.sdk.lib.model.channel.ImChannelHistoryMsgInfo;
import com.fenberix.im.sdk.lib.model.channel.ImChannelHistoryMsgResp;
import com.fenberix.im.sdk.lib.model.channel.ImChannelModifyResp;
import com.fenberix.im.sdk.lib.model.channel.ImChannelMsgNotify;
import com.fenberix.im.sdk.lib.model.channel.ImChannelPushNotify;
import com.fenberix.im.sdk.lib.model.channel.ImChannelSendMsgResp;
import com.fenberix.im.sdk.lib.model.chat.ImChatFriendNotify;
import com.fenberix.im.sdk.lib.model.chat.ImChatFriendResp;
import com.fenberix.im.sdk.lib.model.chat.ImChatGroupMsgResp;
import com.fenberix.im.sdk.lib.model.chat.ImChatGroupNotify;
import com.fenberix.im.sdk.lib.model.cloud.GroupChatMsg;
import com.fenberix.im.sdk.lib.model.cloud.ImCloudGroupMsgNotify;
import com.fenberix.im.sdk.lib.model.cloud.ImCloudGroupMsgReturnNotify;
import com.fenberix.im.sdk.lib.model.cloud.ImCloudMsgLimitResp;
import com.fenberix.im.sdk.lib.model.cloud.ImCloudP2PMsgNotify;
import com.fenberix.im.sdk.lib.model.cloud.ImCloudP2PMsgReturnNotify;
import com.fenberix.im.sdk.lib.model.cloud.P2PChatMsg;
import com.fenberix.im.sdk.lib.model.cloud.PushMessage;
import com.fenberix.im.sdk.lib.model.friend.ImFriendAcceptNotify;
import com.fenberix.im.sdk.lib.model.friend.ImFriendAddNotify;
import com.fenberix.im.sdk.lib.model.friend.ImFriendAddResp;
import com.fenberix.im.sdk.lib.model.friend.ImFriendBlackListNotify;
import com.fenberix.im.sdk.lib.model.friend.ImFriendDelNotify;
import com.fenberix.im.sdk.lib.model.friend.ImFriendDelResp;
import com.fenberix.im.sdk.lib.model.friend.ImFriendInfoNotify;
import com.fenberix.im.sdk.lib.model.friend.ImFriendInfoSetResp;
import com.fenberix.im.sdk.lib.model.friend.ImFriendListNotify;
import com.fenberix.im.sdk.lib.model.friend.ImFriendOperResp;
import com.fenberix.im.sdk.lib.model.friend.ImFriendRecommandResp;
import com.fenberix.im.sdk.lib.model.friend.ImFriendRemoveContactResp;
import com.fenberix.im.sdk.lib.model.friend.ImFriendSearchResp;
import com.fenberix.im.sdk.lib.model.friend.ImFriendStatusNotify;
import com.fenberix.im.sdk.lib.model.friend.ImRecentContactList;
import com.fenberix.im.sdk.lib.model.friend.ImSetUserInfoResp;
import com.fenberix.im.sdk.lib.model.friend.NearChatInfo;
import com.fenberix.im.sdk.lib.model.friend.SearchUserInfo;
import com.fenberix.im.sdk.lib.model.group.GroupUser;
import com.fenberix.im.sdk.lib.model.group.GroupUserListNotify;
import com.fenberix.im.sdk.lib.model.group.ImGroupCreateResp;
import com.fenberix.im.sdk.lib.model.group.ImGroupDissolveResp;
import com.fenberix.im.sdk.lib.model.group.ImGroupExitNotify;
import com.fenberix.im.sdk.lib.model.group.ImGroupExitResp;
import com.fenberix.im.sdk.lib.model.group.ImGroupInviteAccept;
import com.fenberix.im.sdk.lib.model.group.ImGroupInviteNotify;
import com.fenberix.im.sdk.lib.model.group.ImGroupInviteResp;
import com.fenberix.im.sdk.lib.model.group.ImGroupJoinNotify;
import com.fenberix.im.sdk.lib.model.group.ImGroupJoinResp;
import com.fenberix.im.sdk.lib.model.group.ImGroupKickNotify;
import com.fenberix.im.sdk.lib.model.group.ImGroupKickResp;
import com.fenberix.im.sdk.lib.model.group.ImGroupMemberOnlineNotify;
import com.fenberix.im.sdk.lib.model.group.ImGroupModifyResp;
import com.fenberix.im.sdk.lib.model.group.ImGroupOwnerChangeNotify;
import com.fenberix.im.sdk.lib.model.group.ImGroupOwnerChangeResp;
import com.fenberix.im.sdk.lib.model.group.ImGroupPropertyNotify;
import com.fenberix.im.sdk.lib.model.group.ImGroupSearchResp;
import com.fenberix.im.sdk.lib.model.group.ImGroupSetOtherNotify;
import com.fenberix.im.sdk.lib.model.group.ImGroupSetOtherResp;
import com.fenberix.im.sdk.lib.model.group.ImGroupSetRoleNotify;
import com.fenberix.im.sdk.lib.model.group.ImGroupSetRoleResp;
import com.fenberix.im.sdk.lib.model.group.ImGroupUserJoinNotify;
import com.fenberix.im.sdk.lib.model.group.ImGroupUserModNotify;
import com.fenberix.im.sdk.lib.model.login.ImLoginChannelResp;
import com.fenberix.im.sdk.lib.model.login.ImLoginResp;
import com.fenberix.im.sdk.lib.model.login.ImThirdLoginResp;
import com.fenberix.im.sdk.lib.model.login.ReconnectNotify;
import com.fenberix.im.sdk.lib.model.login.ThirdBindInfoResp;
import com.fenberix.im.sdk.lib.model.tool.DownloadFileResp;
import com.fenberix.im.sdk.lib.model.tool.GetCacheFileResp;
import com.fenberix.im.sdk.lib.model.tool.ImAudioPlayResp;
import com.fenberix.im.sdk.lib.model.tool.ImAudioRecognizeResp;
import com.fenberix.im.sdk.lib.model.tool.ImAudioRecordResp;
import com.fenberix.im.sdk.lib.model.tool.ImUploadFileResp;
import com.fenberix.im.sdk.lib.model.tool.ImUserGetInfoResp;
import com.fenberix.im.sdk.lib.model.tool.PlayPercentNotify;
import com.fenberix.im.sdk.lib.model.tool.RecordVolumeNotify;
import com.fenberix.im.sdk.lib.model.tool.UserInfo;
import com.fenberix.im.sdk.lib.model.troops.TroopAddWheatTimeResp;
import com.fenberix.im.sdk.lib.model.troops.TroopChangeCaptainNotify;
import com.fenberix.im.sdk.lib.model.troops.TroopChangeCaptainResp;
import com.fenberix.im.sdk.lib.model.troops.TroopChangeModeNotify;
import com.fenberix.im.sdk.lib.model.troops.TroopChangeModeResp;
import com.fenberix.im.sdk.lib.model.troops.TroopChatMsgNotify;
import com.fenberix.im.sdk.lib.model.troops.TroopClearWheatResp;
import com.fenberix.im.sdk.lib.model.troops.TroopControlWheatResp;
import com.fenberix.im.sdk.lib.model.troops.TroopCreateResp;
import com.fenberix.im.sdk.lib.model.troops.TroopDelWheatResp;
import com.fenberix.im.sdk.lib.model.troops.TroopDisableWheatResp;
import com.fenberix.im.sdk.lib.model.troops.TroopGagNotify;
import com.fenberix.im.sdk.lib.model.troops.TroopGagResp;
import com.fenberix.im.sdk.lib.model.troops.TroopKickNotify;
import com.fenberix.im.sdk.lib.model.troops.TroopKickResp;
import com.fenberix.im.sdk.lib.model.troops.TroopLoginResp;
import com.fenberix.im.sdk.lib.model.troops.TroopLogoutResp;
import com.fenberix.im.sdk.lib.model.troops.TroopOpenAudioResp;
import com.fenberix.im.sdk.lib.model.troops.TroopParamNotify;
import com.fenberix.im.sdk.lib.model.troops.TroopPutWheatResp;
import com.fenberix.im.sdk.lib.model.troops.TroopRobWheatResp;
import com.fenberix.im.sdk.lib.model.troops.TroopSendMsgResp;
import com.fenberix.im.sdk.lib.model.troops.TroopSetParamResp;
import com.fenberix.im.sdk.lib.model.troops.TroopSpeekListNotify;
import com.fenberix.im.sdk.lib.model.troops.TroopTopWheatResp;
import com.fenberix.im.sdk.lib.model.troops.TroopUser;
import com.fenberix.im.sdk.lib.model.troops.TroopUserListNotify;
import com.fenberix.im.sdk.lib.model.troops.TroopUserLoginNotify;
import com.fenberix.im.sdk.lib.model.troops.TroopWheatListNotify;
import com.fenberix.im.sdk.lib.model.troops.WheatInfo;
import com.fenberix.im.sdk.lib.model.troops.WheatOper;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no instance fields. Apart from the constants, every member is an instance method, and
 * three of them are native, so callers work through an instance of this class.
 */
public class YvImSdk {

	/**
	 * Android log tag for the per-packet dumps below. Each case logs its command id in hex, then
	 * "->", then the payload text, or the raw value for the cases that carry no model object.
	 */
	private static final String TAG = "ImResp";

	/**
	 * 模块定义
	 **/
	public static final int yv_imsdk_login = 0x01;
	/**
	 * Module numbers. The second hex digit of each case label in YvImCallback matches one of
	 * these: 0x12001 sits in the friend section and yv_imsdk_friend is 0x02, and 0x17xxx labels
	 * line up with yv_imsdk_troops at 0x07.
	 */
	public static final int yv_imsdk_friend = 0x02;
	public static final int yv_imsdk_group = 0x03;
	public static final int yv_imsdk_chat = 0x04;
	public static final int yv_imsdk_cloud = 0x05;
	public static final int yv_imsdk_channel = 0x06;
	public static final int yv_imsdk_troops = 0x07;
	/**
	 * There is no module 0x08 and no case label starting with 0x18, so the numbering jumps from
	 * troops (0x07) straight to tools (0x09).
	 */
	public static final int yv_imsdk_tools = 0x09;

	/**
	 * 初始化IM SDK
	 **/
	public native int YvInitSdk(long appid, String appkey, boolean isDebug);

	/**
	 * 所有模块命令统一发送接口
	 **/
	public native int YvSendCmd(int cmd, int bus, int subBus);

	/**
	 * 注销IM SDK
	 **/
	public native void YvRelease();

	// 接口返回，按命令字分发
	public void YvImCallback(int bus, int cmd, int packet) {
		// Dispatch depends only on cmd, and the bus argument is never read inside this method. The
		// parameter order (bus, cmd, packet) differs from YvSendCmd's (cmd, bus, subBus), so take
		// care when matching the two. Each case is self-contained: it reads fields, logs, wraps
		// the payload and notifies, and nothing carries over from one packet to the next.
		switch (cmd) {
		// 登录
		case 0x11001: {
			// 结果码
			int result = YvPacketSdk.parser_get_integer(packet, (byte) 1, 0);
			// 描述
			String msg = YvPacketSdk.parser_get_string(packet, (byte) 2, 0);
			// 用户ID
			String userid = YvPacketSdk.parser_get_string(packet, (byte) 4, 0);
			// 云吖ID
			long yunvaid = YvPacketSdk.parser_get_long(packet, (byte) 5, 0);
			// The session id is read from field 7. Fields 3 and 6 are not read by this case, so
			// any value the packet carries there is dropped before the ImLoginResp is built.
			String sessionid = YvPacketSdk.parser_get_string(packet, (byte) 7,
					0);
			ImLoginResp payload = new ImLoginResp(result, msg, userid, yunvaid,
					sessionid);
			// Logging happens before dispatch, so the decoded values show in the log even if a
			// listener later throws.
			Log.i(TAG, "0x11001->" + payload.toString());
			RespInfo loginRespInfo = new RespInfo();
			// Collapses the server result into a binary code: 0 stays 0 and any other value,
			// negatives included, becomes 1. Listeners that need the exact code or the message
			// text must read them from the ImLoginResp body, which is attached in both branches.
			if (result == 0) {
				loginRespInfo.setResultCode(0);// 成功
			} else {
				loginRespInfo.setResultCode(1);// 失败
			}
			loginRespInfo.setResultBody(payload);
			// The event id reuses the command id, so a listener filters on 0x11001 to receive
			// login results.
			final MessageEvent loginEvent = new MessageEvent(0x11001,
					loginRespInfo);
			// Any Exception thrown from notifyMessageEvent is caught and printed here, so it never
			// propagates out of YvImCallback. The same guard is repeated in every case below.
			try {
				MessageEventSource.getSingleton()
						.notifyMessageEvent(loginEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		// Third-party login result. Unlike 0x11001, the fenberix id comes from field 3 and the
		// profile fields follow it. userlevel is read as an int while viplevel is read as a
		// string, so the two level values have different Java types.
		case 0x11003: {
			// 结果码 为0成功
			int result = YvPacketSdk.parser_get_integer(packet, (byte) 1, 0);
			// 描述
			String msg = YvPacketSdk.parser_get_string(packet, (byte) 2, 0);
			// 云吖ID
			long yunvaid = YvPacketSdk.parser_get_long(packet, (byte) 3, 0);
			// 昵称
			String nickname = YvPacketSdk.parser_get_string(packet, (byte) 4, 0);
			// 头像url
			String iconurl = YvPacketSdk.parser_get_string(packet, (byte) 5, 0);
			// 用户等级
			int userlevel = YvPacketSdk.parser_get_integer(packet, (byte) 6, 0);
			// 用户vip等级
			String viplevel = YvPacketSdk.parser_get_string(packet, (byte) 7,
					0);
			// The seven values go into the constructor in packet order, from result through
			// viplevel, so a reordering on the wire only needs the reads above changed.
			ImThirdLoginResp payload = new ImThirdLoginResp(result, msg,
					yunvaid, nickname, iconurl, userlevel, viplevel);
			Log.i(TAG, "0x11003->" + payload.toString());
			RespInfo loginRespInfo = new RespInfo();
			// Same 0/1 mapping as the login case: only a result of exactly 0 counts as success.
			// Example: result 0 gives code 0, and result 1003 gives code 1 with the same payload
			// attached.
			if (result == 0) {
				loginRespInfo.setResultCode(0);// 成功
			} else {
				loginRespInfo.setResultCode(1);// 失败
			}
			loginRespInfo.setResultBody(payload);
			final MessageEvent loginEvent = new MessageEvent(0x11003,
					loginRespInfo);
			try {
				MessageEventSource.getSingleton()
						.notifyMessageEvent(loginEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		// Reconnect notice. Only field 1 is read, as a long. The result code is fixed at 0 because
		// this packet carries no server result to test.
		case 0x11013: {
			// 重试时间(s)
			long retrytime = YvPacketSdk.parser_get_long(packet, (byte) 1, 0);
			ReconnectNotify payload = new ReconnectNotify(retrytime);
			Log.i(TAG, "0x11013->" + payload.toString());

			RespInfo loginRespInfo = new RespInfo();
			loginRespInfo.setResultCode(0);// 成功
			loginRespInfo.setResultBody(payload);
			final MessageEvent loginEvent = new MessageEvent(0x11013,
					loginRespInfo);
			try {
				MessageEventSource.getSingleton()
						.notifyMessageEvent(loginEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x11015: {
			// Built through setters from fields 1 to 8 in order. Here level and vip are both
			// strings, unlike the int userlevel in 0x11003, and field 8 supplies the extension
			// text.
			ThirdBindInfoResp resp = new ThirdBindInfoResp();
			resp.setResult(YvPacketSdk.parser_get_integer(packet, (byte) 1, 0));
			resp.setMsg(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));
			resp.setYunvaid(YvPacketSdk.parser_get_long(packet, (byte) 3, 0));
			resp.setNickname(YvPacketSdk.parser_get_string(packet, (byte) 4, 0));
			resp.setIconUrl(YvPacketSdk.parser_get_string(packet, (byte) 5, 0));
			resp.setLevel(YvPacketSdk.parser_get_string(packet, (byte) 6, 0));
			resp.setVip(YvPacketSdk.parser_get_string(packet, (byte) 7, 0));
			resp.setExt(YvPacketSdk.parser_get_string(packet, (byte) 8, 0));
			Log.i(TAG, "0x11015->" + resp.toString());

			RespInfo loginRespInfo = new RespInfo();
			// The code stays 0 even when field 1 holds a non-zero result, so listeners must check
			// the result inside resp themselves.
			loginRespInfo.setResultCode(0);// 成功
			loginRespInfo.setResultBody(resp);
			final MessageEvent loginEvent = new MessageEvent(0x11015,
					loginRespInfo);
			try {
				MessageEventSource.getSingleton()
						.notifyMessageEvent(loginEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		case 0x11016: {
			// Only an int from field 1 is read. No model object is built for this command.
			int sessionid = YvPacketSdk.parser_get_integer(packet, (byte) 1, 0);
			Log.i(TAG, "0x11016->" + sessionid);
			RespInfo loginRespInfo = new RespInfo();
			loginRespInfo.setResultCode(0);// 成功
			// The result body is a boxed Integer rather than a model object, so listeners must
			// cast it to Integer, not to a response class.
			loginRespInfo.setResultBody(sessionid);
			final MessageEvent loginEvent = new MessageEvent(0x11016,
					loginRespInfo);
			try {
				MessageEventSource.getSingleton()
						.notifyMessageEvent(loginEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		// 好友
		case 0x12001: {
			// 加好友应答
			ImFriendAddResp payload = new ImFriendAddResp(
					YvPacketSdk.parser_get_integer(packet, (byte) 1, 0),
					YvPacketSdk.parser_get_long(packet, (byte) 2, 0),
					YvPacketSdk.parser_get_string(packet, (byte) 3, 0),
					YvPacketSdk.parser_get_string(packet, (byte) 4, 0),
					YvPacketSdk.parser_get_string(packet, (byte) 5, 0),
					YvPacketSdk.parser_get_long(packet, (byte) 110, 0),
					YvPacketSdk.parser_get_string(packet, (byte) 111, 0));
			// Fields 110 and 111 are read after fields 1 to 5, as a long and a string. The same
			// 110/111 pair appears in 0x12002, 0x12007 (where 110 is read as a byte), 0x13007,
			// 0x13009, 0x14003 and 0x14009.
			Log.i(TAG, "0x12001->" + payload.toString());
			RespInfo friendRespInfo = new RespInfo();
			// The int from field 1 is passed into the payload but never compared here, so the
			// event code is always 0 and the real outcome has to be read from the payload.
			friendRespInfo.setResultCode(0);// 成功
			friendRespInfo.setResultBody(payload);
			final MessageEvent friendEvent = new MessageEvent(0x12001,
					friendRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						friendEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		// Add-friend notice with the same field numbers as 0x12001, but field 1 is read as a long
		// and field 2 as a string, where 0x12001 reads an int and a long.
		case 0x12002: {
			// 加好友通知
			ImFriendAddNotify payload = new ImFriendAddNotify(
					YvPacketSdk.parser_get_long(packet, (byte) 1, 0),
					YvPacketSdk.parser_get_string(packet, (byte) 2, 0),
					YvPacketSdk.parser_get_string(packet, (byte) 3, 0),
					YvPacketSdk.parser_get_string(packet, (byte) 4, 0),
					YvPacketSdk.parser_get_string(packet, (byte) 5, 0),
					YvPacketSdk.parser_get_long(packet, (byte) 110, 0),
					YvPacketSdk.parser_get_string(packet, (byte) 111, 0));
			Log.i(TAG, "0x12002->" + payload.toString());
			RespInfo friendRespInfo = new RespInfo();
			friendRespInfo.setResultCode(0);// 成功
			friendRespInfo.setResultBody(payload);
			final MessageEvent friendEvent = new MessageEvent(0x12002,
					friendRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						friendEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		case 0x12004: {
			// 加好友成功通知
			long userid = YvPacketSdk.parser_get_long(packet, (byte) 1, 0);
			int sessionid = YvPacketSdk.parser_get_integer(packet, (byte) 2, 0);
			String appkey = YvPacketSdk.parser_get_string(packet, (byte) 3, 0);
			// Only three fields are read: the user id as a long, the session id as an int and a
			// string from field 3, passed in that order.
			ImFriendAcceptNotify payload = new ImFriendAcceptNotify(userid,
					sessionid, appkey);

			Log.i(TAG, "0x12004->" + payload.toString());
			RespInfo friendRespInfo = new RespInfo();
			friendRespInfo.setResultCode(0);// 成功
			friendRespInfo.setResultBody(payload);
			final MessageEvent friendEvent = new MessageEvent(0x12004,
					friendRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						friendEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x12006: {
			// 删除好友应答
			// 结果码 为0成功
			int result = YvPacketSdk.parser_get_integer(packet, (byte) 1, 0);
			// 描述
			String msg = YvPacketSdk.parser_get_string(packet, (byte) 2, 0);
			// 用户id
			long userId = YvPacketSdk.parser_get_long(packet, (byte) 3, 0);
			// session ID
			int sessionid = YvPacketSdk.parser_get_integer(packet, (byte) 4, 0);
			// The four values follow the usual response prefix of result then message, then user
			// id as a long and session id as an int.
			ImFriendDelResp payload = new ImFriendDelResp(result, msg, userId,
					sessionid);
			Log.i(TAG, "0x12006->" + payload.toString());
			RespInfo friendRespInfo = new RespInfo();
			// A non-zero result marks the event as failed, but the ImFriendDelResp is still sent
			// so that listeners can show its message.
			if (result == 0) {
				friendRespInfo.setResultCode(0);// 成功
			} else {
				friendRespInfo.setResultCode(1);// 失败
			}
			friendRespInfo.setResultBody(payload);
			final MessageEvent friendEvent = new MessageEvent(0x12006,
					friendRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						friendEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		case 0x12007: {
			// 删除好友通知

			// 云吖id
			long yunvaid = YvPacketSdk.parser_get_long(packet, (byte) 1, 0);
			// session id
			int sessionId = YvPacketSdk.parser_get_integer(packet, (byte) 2, 0);
			// 扩展字段
			byte ext = YvPacketSdk.parser_get_btye(packet, (byte) 110, 0);
			// Field 110 is read with parser_get_btye just above, so ext is a byte here rather than
			// the long read from field 110 in the add-friend cases. Field 111 is still a string.
			String sourceType = YvPacketSdk.parser_get_string(packet,
					(byte) 111, 0);
			// 构造
			ImFriendDelNotify payload = new ImFriendDelNotify(yunvaid,
					sessionId, ext, sourceType);
			// The fenberix id, session id, byte ext and source type are passed in read order. The
			// event always carries code 0.
			Log.i(TAG, "0x12007->" + payload.toString());

			RespInfo friendRespInfo = new RespInfo();
			friendRespInfo.setResultCode(0);// 成功
			friendRespInfo.setResultBody(payload);
			final MessageEvent friendEvent = new MessageEvent(0x12007,
					friendRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						friendEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		case 0x12009: {
			// 结果码 为0成功
			int result = YvPacketSdk.parser_get_integer(packet, (byte) 1, 0);
			// 描述
			String msg = YvPacketSdk.parser_get_string(packet, (byte) 2, 0);
			// 用户信息集合
			List<UserInfo> infos = new ArrayList<UserInfo>();
			// Element index into repeated field 3. It starts at 0 and grows by one per user.
			int i = 0;
			// The loop ends at the first index where parser_is_empty reports nothing. An empty
			// list therefore gives infos of size 0, and the event is still sent. Example: three
			// recommended users give i = 0, 1 and 2, and the check at i = 3 stops the loop.
			while (!YvPacketSdk.parser_is_empty(packet, (byte) 3, i)) {
				// A new parser handle is taken for every entry. All the user fields below are read
				// from obj, not from packet.
				int obj = YvPacketSdk.yvpacket_get_parser_object(packet);
				// Loads entry i of field 3 into obj. Every obj read after it depends on this call
				// coming first.
				YvPacketSdk.parser_get_object(packet, (byte) 3, obj, i);
				// 构造用户信息
				UserInfo userInfo = new UserInfo();
				// UserInfo layout inside each entry: nickname 1, user id 2 (long), icon 3, online
				// 4 (int), level 5, vip 6, ext 7, shield 8 (int), sex 9 (int), group 10 and remark
				// 11. The same eleven-field layout is decoded again in 0x12012 and 0x12013, so a
				// change to it must be made in all three places.
				userInfo.setNickname(YvPacketSdk
						.parser_get_string(obj, (byte) 1, 0));
				userInfo.setUserid(YvPacketSdk.parser_get_long(obj, (byte) 2, 0));
				userInfo.setIconurl(YvPacketSdk.parser_get_string(obj,
						(byte) 3, 0));
				userInfo.setOnline(YvPacketSdk
						.parser_get_integer(obj, (byte) 4, 0));
				userInfo.setUserlevel(YvPacketSdk.parser_get_string(obj,
						(byte) 5, 0));
				userInfo.setViplevel(YvPacketSdk.parser_get_string(obj,
						(byte) 6, 0));
				userInfo.setExt(YvPacketSdk
						.parser_get_string(obj, (byte) 7, 0));
				userInfo.setShieldmsg(YvPacketSdk.parser_get_integer(obj,
						(byte) 8, 0));
				userInfo.setSex(YvPacketSdk.parser_get_integer(obj, (byte) 9, 0));
				userInfo.setGroup(YvPacketSdk
						.parser_get_string(obj, (byte) 10, 0));
				userInfo.setRemark(YvPacketSdk.parser_get_string(obj,
						(byte) 11, 0));
				infos.add(userInfo);
				i += 1;
			}
			// 构造返回
			ImFriendRecommandResp payload = new ImFriendRecommandResp(result,
					msg, infos);
			// The payload holds result, message and the possibly empty list. The log shows its
			// toString before dispatch.
			Log.i(TAG, "0x12009->" + payload.toString());

			RespInfo friendRespInfo = new RespInfo();
			// Only result 0 counts as success. A failed recommendation still delivers whatever
			// users were parsed.
			if (result == 0) {
				friendRespInfo.setResultCode(0);// 成功
			} else {
				friendRespInfo.setResultCode(1);// 失败
			}
			friendRespInfo.setResultBody(payload);
			final MessageEvent friendEvent = new MessageEvent(0x12009,
					friendRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						friendEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		}

		case 0x12011: {
			// 移动到黑名单 返回
			// 用户id
			long userId = YvPacketSdk.parser_get_long(packet, (byte) 1, 0);
			// sessionId
			long sessionid = YvPacketSdk.parser_get_long(packet, (byte) 2, 0);
			// 操作类型
			int op = YvPacketSdk.parser_get_integer(packet, (byte) 3, 0);
			// 结果码
			int result = YvPacketSdk.parser_get_integer(packet, (byte) 4, 0);
			// The session id is read as a long here, while the delete-friend cases read it as an
			// int. The result comes last, from field 4, after the operation type in field 3.
			ImFriendOperResp payload = new ImFriendOperResp(userId, sessionid,
					op, result);
			Log.i(TAG, "0x12011->" + payload.toString());

			RespInfo friendRespInfo = new RespInfo();
			// The result from field 4 travels only inside the body. The event code is 0 for this
			// command whatever the server returned.
			friendRespInfo.setResultCode(0);// 成功
			friendRespInfo.setResultBody(payload);
			final MessageEvent friendEvent = new MessageEvent(0x12011,
					friendRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						friendEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		case 0x12012: {
			// 请求好友列表应答
			// 用户信息集合
			List<UserInfo> infos = new ArrayList<UserInfo>();
			int i = 0;
			// Same loop as 0x12009, but the users are in field 1 and there is no result or message
			// ahead of them.
			while (!YvPacketSdk.parser_is_empty(packet, (byte) 1, i)) {
				int obj = YvPacketSdk.yvpacket_get_parser_object(packet);
				YvPacketSdk.parser_get_object(packet, (byte) 1, obj, i);
				// 构造用户信息
				UserInfo userInfo = new UserInfo();
				userInfo.setNickname(YvPacketSdk
						.parser_get_string(obj, (byte) 1, 0));
				userInfo.setUserid(YvPacketSdk.parser_get_long(obj, (byte) 2, 0));
				userInfo.setIconurl(YvPacketSdk.parser_get_string(obj,
						(byte) 3, 0));
				userInfo.setOnline(YvPacketSdk
						.parser_get_integer(obj, (byte) 4, 0));
				userInfo.setUserlevel(YvPacketSdk.parser_get_string(obj,
						(byte) 5, 0));
				userInfo.setViplevel(YvPacketSdk.parser_get_string(obj,
						(byte) 6, 0));
				userInfo.setExt(YvPacketSdk
						.parser_get_string(obj, (byte) 7, 0));
				userInfo.setShieldmsg(YvPacketSdk.parser_get_integer(obj,
						(byte) 8, 0));
				userInfo.setSex(YvPacketSdk.parser_get_integer(obj, (byte) 9, 0));
				userInfo.setGroup(YvPacketSdk
						.parser_get_string(obj, (byte) 10, 0));
				userInfo.setRemark(YvPacketSdk.parser_get_string(obj,
						(byte) 11, 0));
				infos.add(userInfo);
				i += 1;
			}
			// 构造
			final ImFriendListNotify payload = new ImFriendListNotify(infos);
			Log.i(TAG, "0x12012->" + payload.toString());
			RespInfo friendRespInfo = new RespInfo();
			friendRespInfo.setResultCode(0);// 成功
			friendRespInfo.setResultBody(payload);
			// Declared final because the anonymous Runnable below captures it.
			final MessageEvent friendEvent = new MessageEvent(0x12012,
					friendRespInfo);
			// 延迟通知
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					try {
						// An InterruptedException from sleep lands in the same catch block. In
						// that case notifyMessageEvent is never called, and only the stack trace
						// is printed.
						Thread.sleep(800);
						MessageEventSource.getSingleton()
								.notifyMessageEvent(friendEvent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			// One thread is started per packet, so listeners for this event run on that background
			// thread, not on the thread that called YvImCallback.
			new Thread(runnable).start();

			break;
		}

		case 0x12013: {
			// 请求黑名单应答
			// 用户信息集合
			List<UserInfo> infos = new ArrayList<UserInfo>();
			int i = 0;
			// Blacklist entries use field 1 and the same eleven-field UserInfo layout as the
			// friend list.
			while (!YvPacketSdk.parser_is_empty(packet, (byte) 1, i)) {
				int obj = YvPacketSdk.yvpacket_get_parser_object(packet);
				YvPacketSdk.parser_get_object(packet, (byte) 1, obj, i);
				// 构造用户信息
				UserInfo userInfo = new UserInfo();
				userInfo.setNickname(YvPacketSdk
						.parser_get_string(obj, (byte) 1, 0));
				userInfo.setUserid(YvPacketSdk.parser_get_long(obj, (byte) 2, 0));
				userInfo.setIconurl(YvPacketSdk.parser_get_string(obj,
						(byte) 3, 0));
				userInfo.setOnline(YvPacketSdk
						.parser_get_integer(obj, (byte) 4, 0));
				userInfo.setUserlevel(YvPacketSdk.parser_get_string(obj,
						(byte) 5, 0));
				userInfo.setViplevel(YvPacketSdk.parser_get_string(obj,
						(byte) 6, 0));
				userInfo.setExt(YvPacketSdk
						.parser_get_string(obj, (byte) 7, 0));
				userInfo.setShieldmsg(YvPacketSdk.parser_get_integer(obj,
						(byte) 8, 0));
				userInfo.setSex(YvPacketSdk.parser_get_integer(obj, (byte) 9, 0));
				userInfo.setGroup(YvPacketSdk
						.parser_get_string(obj, (byte) 10, 0));
				userInfo.setRemark(YvPacketSdk.parser_get_string(obj,
						(byte) 11, 0));
				infos.add(userInfo);
				i += 1;
			}
			// 构造
			final ImFriendBlackListNotify payload = new ImFriendBlackListNotify(
					infos);
			Log.i(TAG, "0x12013->" + payload.toString());
			RespInfo friendRespInfo = new RespInfo();
			friendRespInfo.setResultCode(0);// 成功
			friendRespInfo.setResultBody(payload);
			final MessageEvent friendEvent = new MessageEvent(0x12013,
					friendRespInfo);
			// 延迟通知
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					try {
						// Same 800 ms delay as the friend list. The two lists run on separate
						// threads, so if both arrive together the order in which they reach
						// listeners is not fixed.
						Thread.sleep(800);
						MessageEventSource.getSingleton()
								.notifyMessageEvent(friendEvent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			new Thread(runnable).start();
			break;
		}
		case 0x12014: {// 请求最近联系人返回
			// final only because it is reachable from the delayed thread through friendEvent. Each
			// loop pass appends exactly one ImRecentContactList.
			final List<ImRecentContactList> contacts = new ArrayList<ImRecentContactList>();
			int i = 0;
			// Contacts are repeated in field 1. Each entry holds a session id and an unread count
			// as ints, plus two nested objects in fields 3 and 4.
			while (!YvPacketSdk.parser_is_empty(packet, (byte) 1, i)) {
				int contactObj = YvPacketSdk.yvpacket_get_parser_object(packet);
				YvPacketSdk.parser_get_object(packet, (byte) 1, contactObj, i);
				int session_id = YvPacketSdk.parser_get_integer(contactObj,
						(byte) 1, 0);
				int unread = YvPacketSdk
						.parser_get_integer(contactObj, (byte) 2, 0);
				// The message handle is taken from packet but loaded from contactObj's field 3 at index
				// 0, so each contact carries exactly one latest message.
				int msgObj = YvPacketSdk.yvpacket_get_parser_object(packet);
				YvPacketSdk.parser_get_object(contactObj, (byte) 3, msgObj, 0);
				P2PChatMsg p2PChatMsg = new P2PChatMsg();
				// P2PChatMsg layout: user id long 1, name 2, signature 3, icon 4, send time long
				// 5, type int 6, data 7, image url 8, audio time int 9, attach 10, ext1 11. The
				// cloud cases below reuse this layout.
				p2PChatMsg.setUserid(YvPacketSdk.parser_get_long(msgObj,
						(byte) 1, 0));
				p2PChatMsg.setName(YvPacketSdk.parser_get_string(msgObj,
						(byte) 2, 0));
				p2PChatMsg.setSignature(YvPacketSdk.parser_get_string(
						msgObj, (byte) 3, 0));
				p2PChatMsg.setHeadicon(YvPacketSdk.parser_get_string(
						msgObj, (byte) 4, 0));
				p2PChatMsg.setSendtime(YvPacketSdk.parser_get_long(
						msgObj, (byte) 5, 0));
				p2PChatMsg.setType(YvPacketSdk.parser_get_integer(msgObj,
						(byte) 6, 0));
				p2PChatMsg.setData(YvPacketSdk.parser_get_string(msgObj,
						(byte) 7, 0));
				p2PChatMsg.setImageUrl(YvPacketSdk.parser_get_string(
						msgObj, (byte) 8, 0));
				p2PChatMsg.setAudiotime(YvPacketSdk.parser_get_integer(
						msgObj, (byte) 9, 0));
				p2PChatMsg.setAttach(YvPacketSdk.parser_get_string(msgObj,
						(byte) 10, 0));
				p2PChatMsg.setExt1(YvPacketSdk.parser_get_string(msgObj,
						(byte) 11, 0));
				// A third handle holds contactObj's field 4 at index 0, which is the contact's profile.
				int userObj = YvPacketSdk.yvpacket_get_parser_object(packet);
				YvPacketSdk.parser_get_object(contactObj, (byte) 4, userObj, 0);
				// NearChatInfo reads the eleven UserInfo fields plus an int times value from field
				// 12.
				NearChatInfo chatInfo = new NearChatInfo();
				chatInfo.setNickname(YvPacketSdk.parser_get_string(userObj,
						(byte) 1, 0));
				chatInfo.setUserid(YvPacketSdk.parser_get_long(userObj,
						(byte) 2, 0));
				chatInfo.setIconurl(YvPacketSdk.parser_get_string(userObj,
						(byte) 3, 0));
				chatInfo.setOnline(YvPacketSdk.parser_get_integer(userObj,
						(byte) 4, 0));
				chatInfo.setUserlevel(YvPacketSdk.parser_get_string(userObj,
						(byte) 5, 0));
				chatInfo.setViplevel(YvPacketSdk.parser_get_string(userObj,
						(byte) 6, 0));
				chatInfo.setExt(YvPacketSdk.parser_get_string(userObj,
						(byte) 7, 0));
				chatInfo.setShieldmsg(YvPacketSdk.parser_get_integer(userObj,
						(byte) 8, 0));
				chatInfo.setSex(YvPacketSdk.parser_get_integer(userObj,
						(byte) 9, 0));
				chatInfo.setGroup(YvPacketSdk.parser_get_string(userObj,
						(byte) 10, 0));
				chatInfo.setRemark(YvPacketSdk.parser_get_string(userObj,
						(byte) 11, 0));
				chatInfo.setTimes(YvPacketSdk.parser_get_integer(userObj,
						(byte) 12, 0));
				// Combines the two ints and the two nested objects into one contact. The three
				// handles are not used again after this point.
				ImRecentContactList payload = new ImRecentContactList(
						session_id, unread, p2PChatMsg, chatInfo);
				contacts.add(payload);
				i += 1;
			}
			// Logs the list's own toString, because no wrapper object exists for this command.
			Log.i(TAG, "0x12014->" + contacts.toString());
			RespInfo friendRespInfo = new RespInfo();
			friendRespInfo.setResultCode(0);// 成功
			// The body is the raw List of ImRecentContactList, not a response object, so listeners
			// cast it to a List.
			friendRespInfo.setResultBody(contacts);
			final MessageEvent friendEvent = new MessageEvent(0x12014,
					friendRespInfo);
			// 延迟通知
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					try {
						// Same 800 ms deferred delivery as the other list responses.
						Thread.sleep(800);
						MessageEventSource.getSingleton()
								.notifyMessageEvent(friendEvent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			new Thread(runnable).start();
			break;
		}
		case 0x12015: {
			// Status notice, carrying the user id as a long from field 1 and an int state from
			// field 2.
			ImFriendStatusNotify payload = new ImFriendStatusNotify(
					YvPacketSdk.parser_get_long(packet, (byte) 1, 0),
					YvPacketSdk.parser_get_integer(packet, (byte) 2, 0));
			Log.i(TAG, "0x12015->" + payload.toString());
			RespInfo friendRespInfo = new RespInfo();
			friendRespInfo.setResultCode(0);// 成功
			friendRespInfo.setResultBody(payload);
			final MessageEvent friendEvent = new MessageEvent(0x12015,
					friendRespInfo);
			// 延迟通知
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					try {
						// Also delayed 800 ms on its own thread. The order in which this status
						// reaches listeners, relative to a friend list decoded just before it, is
						// not fixed.
						Thread.sleep(800);
						MessageEventSource.getSingleton()
								.notifyMessageEvent(friendEvent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			new Thread(runnable).start();
			break;
		}

		case 0x12017: {// 设置好友信息返回
			// Built through setters: friend id long from field 1, group and note strings from 2
			// and 3. There is no result field, so code 0 is the only value.
			ImFriendInfoSetResp resp = new ImFriendInfoSetResp();
			resp.setFriendId(YvPacketSdk.parser_get_long(packet, (byte) 1, 0));
			resp.setGroup(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));
			resp.setNote(YvPacketSdk.parser_get_string(packet, (byte) 3, 0));
			// String concatenation calls resp.toString() implicitly, which matches the explicit
			// call used in other cases.
			Log.i(TAG, "0x12017->" + resp);
			RespInfo friendRespInfo = new RespInfo();
			friendRespInfo.setResultCode(0);// 成功
			friendRespInfo.setResultBody(resp);
			final MessageEvent friendEvent = new MessageEvent(0x12017,
					friendRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						friendEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x12019: {
			int code = YvPacketSdk.parser_get_integer(packet, (byte) 1, 0);
			String msg = YvPacketSdk.parser_get_string(packet, (byte) 2, 0);
			List<SearchUserInfo> list = new ArrayList<SearchUserInfo>();
			int i = 0;
			// Search results are repeated in field 3, after the code in field 1 and the message in
			// field 2.
			while (!YvPacketSdk.parser_is_empty(packet, (byte) 3, i)) {
				int object = YvPacketSdk.yvpacket_get_parser_object(packet);
				YvPacketSdk.parser_get_object(packet, (byte) 3, object, i);
				SearchUserInfo userInfo = new SearchUserInfo();
				// SearchUserInfo has its own seven-field layout: the fenberix id as a long in 1 and
				// the user id as a string in 2, then nickname, icon, level, vip and ext as strings
				// in 3 to 7.
				userInfo.setFenberixId(YvPacketSdk.parser_get_long(object,
						(byte) 1, 0));
				userInfo.setUserId(YvPacketSdk.parser_get_string(object,
						(byte) 2, 0));
				userInfo.setNickName(YvPacketSdk.parser_get_string(object,
						(byte) 3, 0));
				userInfo.setIconUrl(YvPacketSdk.parser_get_string(object,
						(byte) 4, 0));
				userInfo.setLevel(YvPacketSdk.parser_get_string(object,
						(byte) 5, 0));
				userInfo.setVip(YvPacketSdk.parser_get_string(object,
						(byte) 6, 0));
				userInfo.setExt(YvPacketSdk.parser_get_string(object,
						(byte) 7, 0));
				list.add(userInfo);
				i++;
			}

			ImFriendSearchResp resp = new ImFriendSearchResp(code, msg, list);
			Log.i(TAG, "0x12019->" + resp.toString());
			RespInfo friendRespInfo = new RespInfo();
			// code 0 maps to success and anything else to failure. The list is attached either way
			// and may be empty.
			if (code == 0) {
				friendRespInfo.setResultCode(0);// 成功
			} else {
				friendRespInfo.setResultCode(1);// 失败
			}

			friendRespInfo.setResultBody(resp);
			final MessageEvent friendEvent = new MessageEvent(0x12019,
					friendRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						friendEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x12021: {
			// The user id comes first, in field 1, and the code second, the reverse of most
			// responses here. Level and vip are read as strings.
			long userid = YvPacketSdk.parser_get_long(packet, (byte) 1, 0);
			int code = YvPacketSdk.parser_get_integer(packet, (byte) 2, 0);
			String msg = YvPacketSdk.parser_get_string(packet, (byte) 3, 0);
			String nickname = YvPacketSdk.parser_get_string(packet, (byte) 4, 0);
			String iconUrl = YvPacketSdk.parser_get_string(packet, (byte) 5, 0);
			String userLevel = YvPacketSdk.parser_get_string(packet, (byte) 6,0);
			String viplevel = YvPacketSdk.parser_get_string(packet, (byte) 7,0);

			ImUserGetInfoResp resp = new ImUserGetInfoResp(userid, code, msg,
					nickname, iconUrl, userLevel, viplevel);
			Log.i(TAG, "0x12021->" + resp.toString());
			RespInfo friendRespInfo = new RespInfo();
			// The code read from field 2 is only stored in resp, so the event is always marked
			// success.
			friendRespInfo.setResultCode(0);// 成功
			friendRespInfo.setResultBody(resp);
			final MessageEvent friendEvent = new MessageEvent(0x12021,
					friendRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						friendEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x12023: {
			// Result and message only. The event code stays 0 whatever field 1 holds.
			ImSetUserInfoResp resp = new ImSetUserInfoResp();
			resp.setResult(YvPacketSdk.parser_get_integer(packet, (byte) 1, 0));
			resp.setMsg(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));
			Log.i(TAG, "0x12023->" + resp);
			RespInfo friendRespInfo = new RespInfo();
			friendRespInfo.setResultCode(0);// 成功
			friendRespInfo.setResultBody(resp);
			final MessageEvent friendEvent = new MessageEvent(0x12023,
					friendRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						friendEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x12024: {
			// Profile change notice: user id long in field 1, then five strings in fields 2 to 6,
			// ending with ext.
			ImFriendInfoNotify resp = new ImFriendInfoNotify();
			resp.setUserid(YvPacketSdk.parser_get_long(packet, (byte) 1, 0));
			resp.setNickname(YvPacketSdk.parser_get_string(packet, (byte) 2,0));
			resp.setIconurl(YvPacketSdk.parser_get_string(packet, (byte) 3, 0));
			resp.setUserlevel(YvPacketSdk.parser_get_string(packet, (byte) 4,0));
			resp.setViplevel(YvPacketSdk.parser_get_string(packet, (byte) 5,0));
			resp.setExt(YvPacketSdk.parser_get_string(packet, (byte) 6, 0));
			Log.i(TAG, "0x12024->" + resp);
			RespInfo friendRespInfo = new RespInfo();
			friendRespInfo.setResultCode(0);// 成功
			friendRespInfo.setResultBody(resp);
			final MessageEvent friendEvent = new MessageEvent(0x12024,
					friendRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						friendEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x12027:{
			// Carries result, message and the removed user id. Note the result code below is set
			// to 0 unconditionally.
			ImFriendRemoveContactResp resp = new ImFriendRemoveContactResp();
			resp.setResult(YvPacketSdk.parser_get_integer(packet, (byte)1, 0));
			resp.setMsg(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));
			resp.setUserid(YvPacketSdk.parser_get_long(packet, (byte) 3, 0));
			Log.i(TAG, "0x12027->" + resp);
			RespInfo friendRespInfo = new RespInfo();
			// Fixed 0 as in most notices, so a failed removal is only visible through resp's own
			// result.
			friendRespInfo.setResultCode(0);
			friendRespInfo.setResultBody(resp);
			final MessageEvent friendEvent = new MessageEvent(0x12027,
					friendRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						friendEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		// 群
		case 0x13000: {
			// 请求群用户列表应答
			// 群id
			long groupid = YvPacketSdk.parser_get_long(packet, (byte) 1, 0);
			// 群用户集合
			List<GroupUser> userlist = new ArrayList<GroupUser>();
			int i = 0;
			// Members are repeated in field 2, after the group id in field 1.
			while (!YvPacketSdk.parser_is_empty(packet, (byte) 2, i)) {
				int obj = YvPacketSdk.yvpacket_get_parser_object(packet);
				YvPacketSdk.parser_get_object(packet, (byte) 2, obj, i);
				GroupUser userinfo = new GroupUser();
				// GroupUser layout: user id long 1, nickname 2, icon 3, sex int 4, alias 5, then
				// role, level, grade, last online and online as ints in 6 to 10.
				userinfo.setUserId(YvPacketSdk.parser_get_long(obj, (byte) 1, 0));
				userinfo.setNickName(YvPacketSdk.parser_get_string(obj,
						(byte) 2, 0));
				userinfo.setIconUrl(YvPacketSdk.parser_get_string(obj,
						(byte) 3, 0));
				userinfo.setSex(YvPacketSdk.parser_get_integer(obj, (byte) 4, 0));
				userinfo.setAlias(YvPacketSdk.parser_get_string(obj, (byte) 5,
						0));
				userinfo.setRole(YvPacketSdk
						.parser_get_integer(obj, (byte) 6, 0));
				userinfo.setLevel(YvPacketSdk
						.parser_get_integer(obj, (byte) 7, 0));
				userinfo.setGrade(YvPacketSdk
						.parser_get_integer(obj, (byte) 8, 0));
				userinfo.setLast_online(YvPacketSdk.parser_get_integer(obj,
						(byte) 9, 0));
				userinfo.setOnline(YvPacketSdk.parser_get_integer(obj, (byte) 10,
						0));
				userlist.add(userinfo);
				i += 1;
			}
			// 构造
			final GroupUserListNotify payload = new GroupUserListNotify(groupid,
					userlist);
			// userlist.size() is appended straight after the payload text with no separator, so
			// twelve members print as the payload string followed directly by 12.
			Log.i(TAG, "0x13000->" + payload.toString() + userlist.size());
			RespInfo respInfo = new RespInfo();
			respInfo.setResultCode(0);// 成功
			respInfo.setResultBody(payload);
			// Captured by the runnable below, hence final.
			final MessageEvent groupListEvent = new MessageEvent(0x13000,
					respInfo);
			// 延迟通知
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					try {
						// Deferred by 800 ms on a new thread, like the friend lists. It is one of
						// only two delayed group events; the other is 0x13033.
						Thread.sleep(800);
						MessageEventSource.getSingleton()
								.notifyMessageEvent(groupListEvent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			new Thread(runnable).start();
			break;
		}
		case 0x13001: {
			// 群用户信息变更通知
			// 群ID
			long groupId = YvPacketSdk.parser_get_long(packet, (byte) 1, 0);
			// 用户ID
			long userId = YvPacketSdk.parser_get_long(packet, (byte) 2, 0);
			// 别名
			String alias = YvPacketSdk.parser_get_string(packet, (byte) 3, 0);
			// 头像
			String icon = YvPacketSdk.parser_get_string(packet, (byte) 4, 0);
			// 昵称
			String nickName = YvPacketSdk.parser_get_string(packet, (byte) 5, 0);
			// 角色
			int role = YvPacketSdk.parser_get_integer(packet, (byte) 6, 0);
			// 扩展字段
			String ext = YvPacketSdk.parser_get_string(packet, (byte) 8, 0);
			// Field 7 is skipped. ext comes from field 8, after the role in field 6.
			ImGroupUserModNotify payload = new ImGroupUserModNotify(groupId,
					userId, alias, icon, nickName, role, ext);
			Log.i(TAG, "0x13001->" + payload.toString());

			RespInfo respInfo = new RespInfo();
			respInfo.setResultCode(0);// 成功
			respInfo.setResultBody(payload);
			final MessageEvent messageEvent = new MessageEvent(0x13001,
					respInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						messageEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		case 0x13003: {
			// 创建群应答
			// 结果码 为0成功
			int result = YvPacketSdk.parser_get_integer(packet, (byte) 1, 0);
			// 描述
			String msg = YvPacketSdk.parser_get_string(packet, (byte) 2, 0);
			// 群id
			long groupid = YvPacketSdk.parser_get_integer(packet, (byte) 3, 0);
			// groupid is read with parser_get_integer and widened to long, so it holds only values
			// in the int range.
			ImGroupCreateResp payload = new ImGroupCreateResp(result, msg,
					groupid);
			Log.i(TAG, "0x13003->" + payload.toString());
			RespInfo respInfo = new RespInfo();
			// Only result 0 marks the creation as successful.
			if (result == 0) {
				respInfo.setResultCode(0);// 成功
			} else {
				respInfo.setResultCode(1);// 失败
			}
			respInfo.setResultBody(payload);
			final MessageEvent messageEvent = new MessageEvent(0x13003,
					respInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						messageEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		}
		case 0x13005: {
			// 查询群应答
			// 结果码 为0成功
			int result = YvPacketSdk.parser_get_integer(packet, (byte) 1, 0);
			// 描述
			String msg = YvPacketSdk.parser_get_string(packet, (byte) 2, 0);
			// 群id
			long groupid = YvPacketSdk.parser_get_long(packet, (byte) 3, 0);
			// 群类型
			int press = YvPacketSdk.parser_get_integer(packet, (byte) 4, 0);
			// 群名称
			String name = YvPacketSdk.parser_get_string(packet, (byte) 5, 0);
			// 群描述
			String announcement = YvPacketSdk.parser_get_string(packet,
					(byte) 6, 0);
			// 等级
			int level = YvPacketSdk.parser_get_integer(packet, (byte) 7, 0);
			// group人数
			int groupUser = YvPacketSdk
					.parser_get_integer(packet, (byte) 8, 0);
			// 群主id
			long groupOwner = YvPacketSdk
					.parser_get_long(packet, (byte) 9, 0);
			// 扩展
			String groupExt = YvPacketSdk
					.parser_get_string(packet, (byte) 10, 0);
			// The ten values are passed in packet order from result through ext. Group type and
			// level are ints, and the owner id is a long.
			ImGroupSearchResp payload = new ImGroupSearchResp(result, msg,
					groupid, press, name, announcement, level, groupUser,
					groupOwner, groupExt);
			Log.i(TAG, "0x13005->" + payload.toString());
			RespInfo respInfo = new RespInfo();
			// A failed search still carries the remaining decoded fields alongside msg.
			if (result == 0) {
				respInfo.setResultCode(0);// 成功
			} else {
				respInfo.setResultCode(1);// 失败
			}
			respInfo.setResultBody(payload);
			final MessageEvent messageEvent = new MessageEvent(0x13005,
					respInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						messageEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x13007: {
			// 加入群通知

			// 群ID
			long groupId = YvPacketSdk.parser_get_long(packet, (byte) 1, 0);
			// 用户ID
			long userId = YvPacketSdk.parser_get_long(packet, (byte) 2, 0);
			// 别名
			String alias = YvPacketSdk.parser_get_string(packet, (byte) 3, 0);
			// 头像
			String icon = YvPacketSdk.parser_get_string(packet, (byte) 4, 0);
			// 昵称
			String nickName = YvPacketSdk.parser_get_string(packet, (byte) 5, 0);
			// 邀请者
			String inviter = YvPacketSdk.parser_get_string(packet, (byte) 6, 0);
			// Field 110 holds a long and field 111 a string, the same trailing pair the friend
			// notices use.
			long yunvaid = YvPacketSdk.parser_get_long(packet, (byte) 110, 0);
			// 扩展字段
			String is_json = YvPacketSdk.parser_get_string(packet, (byte) 111,
					0);
			// Eight values, with the inviter string in field 6 placed before the 110/111 pair.
			ImGroupJoinNotify payload = new ImGroupJoinNotify(groupId, userId,
					alias, icon, nickName, inviter, yunvaid, is_json);
			Log.i(TAG, "0x13007->" + payload.toString());
			RespInfo respInfo = new RespInfo();
			respInfo.setResultCode(0);// 成功
			respInfo.setResultBody(payload);
			final MessageEvent messageEvent = new MessageEvent(0x13007,
					respInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						messageEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x13009: {
			// 加入群应答
			// 结果码 成功为0
			int result = YvPacketSdk.parser_get_integer(packet, (byte) 1, 0);
			// 描述
			String msg = YvPacketSdk.parser_get_string(packet, (byte) 2, 0);
			// 群ID
			long groupId = YvPacketSdk.parser_get_long(packet, (byte) 3, 0);
			// 群用户数
			long groupUserCount = YvPacketSdk
					.parser_get_long(packet, (byte) 4, 0);
			// 用户角色
			int userRole = YvPacketSdk.parser_get_integer(packet, (byte) 5, 0);
			// Alias is read from field 6, after the user role in field 5.
			String alias = YvPacketSdk.parser_get_string(packet, (byte) 6, 0);
			// 群描述
			String announcement = YvPacketSdk.parser_get_string(packet,
					(byte) 7, 0);
			// 群名称
			String groupname = YvPacketSdk.parser_get_string(packet, (byte) 8, 0);
			long yunvaid = YvPacketSdk.parser_get_long(packet, (byte) 110, 0);
			// 扩展字段
			String is_json = YvPacketSdk.parser_get_string(packet, (byte) 111,
					0);

			// The member count is a long here, while the group search response reads its member
			// count as an int.
			ImGroupJoinResp payload = new ImGroupJoinResp(result, msg, groupId,
					groupUserCount, userRole, alias, announcement, groupname,
					yunvaid, is_json);
			Log.i(TAG, "0x13009->" + payload.toString());
			RespInfo respInfo = new RespInfo();
			// Same 0/1 mapping. A refused join still reaches listeners with its message.
			if (result == 0) {
				respInfo.setResultCode(0);// 成功
			} else {
				respInfo.setResultCode(1);// 失败
			}
			respInfo.setResultBody(payload);
			final MessageEvent messageEvent = new MessageEvent(0x13009,
					respInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						messageEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x13011: {
			// 退出群应答
			// 结果码 为0成功
			int result = YvPacketSdk.parser_get_integer(packet, (byte) 1, 0);
			// 描述
			String msg = YvPacketSdk.parser_get_string(packet, (byte) 2, 0);
			// 群id
			long groupId = YvPacketSdk.parser_get_long(packet, (byte) 3, 0);
			// 退出用户ID
			long userId = YvPacketSdk.parser_get_long(packet, (byte) 4, 0);
			// The exiting user's id is in field 4 after the group id. Both are read as longs.
			ImGroupExitResp payload = new ImGroupExitResp(result, msg, groupId,
					userId);
			Log.i(TAG, "0x13011->" + payload.toString());
			RespInfo respInfo = new RespInfo();
			// Only result 0 is treated as a successful exit.
			if (result == 0) {
				respInfo.setResultCode(0);// 成功
			} else {
				respInfo.setResultCode(1);// 失败
			}
			respInfo.setResultBody(payload);
			final MessageEvent messageEvent = new MessageEvent(0x13011,
					respInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						messageEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x13012: {
			// 退出群通知
			// 群id
			long groupId = YvPacketSdk.parser_get_long(packet, (byte) 1, 0);
			// 用户退出userId
			long userId = YvPacketSdk.parser_get_long(packet, (byte) 2, 0);
			// Just two longs, group id and user id. There is no result field, so the code is fixed
			// at 0.
			ImGroupExitNotify payload = new ImGroupExitNotify(groupId, userId);
			Log.i(TAG, "0x13012->" + payload.toString());

			RespInfo respInfo = new RespInfo();
			respInfo.setResultCode(0);// 成功
			respInfo.setResultBody(payload);
			final MessageEvent messageEvent = new MessageEvent(0x13012,
					respInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						messageEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		case 0x13014: {
			// 修改属性应答
			// 结果码 0成功
			int result = YvPacketSdk.parser_get_integer(packet, (byte) 1, 0);
			// 描述
			String msg = YvPacketSdk.parser_get_string(packet, (byte) 2, 0);

			// Group id as a long from field 3, following result and message.
			long groupid = YvPacketSdk.parser_get_long(packet, (byte) 3, 0);
			// 名称
			String name = YvPacketSdk.parser_get_string(packet, (byte) 4, 0);
			// ICON
			String icon = YvPacketSdk.parser_get_string(packet, (byte) 5, 0);
			// 通知announcement
			String announcement = YvPacketSdk.parser_get_string(packet,
					(byte) 6, 0);
			// 验证方式
			int verify = YvPacketSdk.parser_get_integer(packet, (byte) 7, 0);
			// 消息限制方式
			int msg_set = YvPacketSdk.parser_get_integer(packet, (byte) 8, 0);
			// 扩展
			String ext = YvPacketSdk.parser_get_string(packet, (byte) 10, 0);
			// Field 9 is not read. ext comes from field 10, after verify and msg_set in fields 7
			// and 8.
			ImGroupModifyResp payload = new ImGroupModifyResp(result, msg,
					groupid, name, icon, announcement, verify, msg_set, ext);
			Log.i(TAG, "0x13014->" + payload.toString());
			RespInfo respInfo = new RespInfo();
			// Only result 0 is success. The payload is attached in both branches.
			if (result == 0) {
				respInfo.setResultCode(0);// 成功
			} else {
				respInfo.setResultCode(1);// 失败
			}
			respInfo.setResultBody(payload);
			final MessageEvent messageEvent = new MessageEvent(0x13014,
					respInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						messageEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		case 0x13016: {
			// 转让群主通知
			long from = YvPacketSdk.parser_get_long(packet, (byte) 1, 0);
			long to = YvPacketSdk.parser_get_long(packet, (byte) 2, 0);
			// groupId
			long groupId = YvPacketSdk.parser_get_long(packet, (byte) 3, 0);
			ImGroupOwnerChangeNotify payload = new ImGroupOwnerChangeNotify(
					from, to, groupId);
			Log.i(TAG, "0x13016->" + payload.toString());

			RespInfo respInfo = new RespInfo();
			respInfo.setResultCode(0);// 成功
			respInfo.setResultBody(payload);
			final MessageEvent messageEvent = new MessageEvent(0x13016,
					respInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						messageEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		}
		case 0x13017: {
			// 转让群主应答
			// 结果码 为0成功
			int result = YvPacketSdk.parser_get_integer(packet, (byte) 1, 0);
			// 描述
			String msg = YvPacketSdk.parser_get_string(packet, (byte) 2, 0);
			// 群id
			long groupId = YvPacketSdk.parser_get_long(packet, (byte) 3, 0);
			// 目的User
			long userId = YvPacketSdk.parser_get_long(packet, (byte) 4, 0);
			// The previous owner id is read from field 5, after the target user in field 4.
			long fromId = YvPacketSdk.parser_get_long(packet, (byte) 5, 0);
			ImGroupOwnerChangeResp payload = new ImGroupOwnerChangeResp(result,
					msg, groupId, userId, fromId);
			Log.i(TAG, "0x13017->" + payload.toString());
			RespInfo respInfo = new RespInfo();
			// Same 0/1 mapping on the transfer result.
			if (result == 0) {
				respInfo.setResultCode(0);// 成功
			} else {
				respInfo.setResultCode(1);// 失败
			}
			respInfo.setResultBody(payload);
			final MessageEvent messageEvent = new MessageEvent(0x13017,
					respInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						messageEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		}
		case 0x13019: {
			// 被踢出群通知
			// 群id
			long groupId = YvPacketSdk.parser_get_long(packet, (byte) 1, 0);
			// 踢人者
			long from = YvPacketSdk.parser_get_long(packet, (byte) 2, 0);
			// 群user_id
			long userid = YvPacketSdk.parser_get_long(packet, (byte) 3, 0);
			// 扩展
			String ext = YvPacketSdk.parser_get_string(packet, (byte) 4, 0);
			// Group id, kicker and kicked user, all read as longs, plus an ext string from field
			// 4.
			ImGroupKickNotify payload = new ImGroupKickNotify(groupId, from,
					userid, ext);
			Log.i(TAG, "0x13019->" + payload.toString());
			RespInfo respInfo = new RespInfo();
			respInfo.setResultCode(0);// 成功
			respInfo.setResultBody(payload);
			final MessageEvent messageEvent = new MessageEvent(0x13019,
					respInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						messageEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		case 0x13020: {
			// 踢人应答
			// 结果 0为成功
			int result = YvPacketSdk.parser_get_integer(packet, (byte) 1, 0);
			// 描述
			String msg = YvPacketSdk.parser_get_string(packet, (byte) 2, 0);
			// 被踢人user id
			long usrId = YvPacketSdk.parser_get_long(packet, (byte) 3, 0);

			// Result, message and the kicked user id as a long.
			ImGroupKickResp payload = new ImGroupKickResp(result, msg, usrId);
			Log.i(TAG, "0x13020->" + payload.toString());
			RespInfo respInfo = new RespInfo();
			// Only result 0 counts as a successful kick.
			if (result == 0) {
				respInfo.setResultCode(0);// 成功
			} else {
				respInfo.setResultCode(1);// 失败
			}
			respInfo.setResultBody(payload);
			final MessageEvent messageEvent = new MessageEvent(0x13020,
					respInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						messageEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		case 0x13022: {
			// 被邀请加入通知
			// 群id
			long groupId = YvPacketSdk.parser_get_long(packet, (byte) 1, 0);
			// invite id
			long inviteId = YvPacketSdk.parser_get_long(packet, (byte) 2, 0);
			// 群名称
			String groupName = YvPacketSdk.parser_get_string(packet, (byte) 3,
					0);
			// 群描述
			String groupAnnoun = YvPacketSdk.parser_get_string(packet,
					(byte) 4, 0);
			// 邀请者nickname
			String inviteNick = YvPacketSdk.parser_get_string(packet, (byte) 5,
					0);
			// 邀请者icon
			String inviteIcon = YvPacketSdk.parser_get_string(packet, (byte) 6,
					0);
			// Six values in packet order: two longs, then group name, announcement, inviter
			// nickname and inviter icon as strings.
			ImGroupInviteNotify payload = new ImGroupInviteNotify(groupId,
					inviteId, groupName, groupAnnoun, inviteNick, inviteIcon);
			Log.i(TAG, "0x13022->" + payload.toString());
			RespInfo respInfo = new RespInfo();
			respInfo.setResultCode(0);// 成功
			respInfo.setResultBody(payload);
			final MessageEvent messageEvent = new MessageEvent(0x13022,
					respInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						messageEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x13023: {
			// 接受邀请
			long groupId = YvPacketSdk.parser_get_long(packet, (byte) 1, 0);
			// 状态
			int status = YvPacketSdk.parser_get_integer(packet, (byte) 2, 0);

			// ext is read from field 3. The status int from field 2 is not mapped to the event
			// code, which stays 0.
			String ext = YvPacketSdk.parser_get_string(packet, (byte) 3, 0);
			// 构造
			ImGroupInviteAccept payload = new ImGroupInviteAccept(groupId,
					status, ext);
			Log.i(TAG, "0x13023->" + payload.toString());
			RespInfo respInfo = new RespInfo();
			respInfo.setResultCode(0);// 成功
			respInfo.setResultBody(payload);
			final MessageEvent messageEvent = new MessageEvent(0x13023,
					respInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						messageEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		}

		case 0x13024: {

			// 邀请成员应答

			// 结果 为0成功
			int result = YvPacketSdk.parser_get_integer(packet, (byte) 1, 0);
			// 描述
			String msg = YvPacketSdk.parser_get_string(packet, (byte) 2, 0);
			// 群ID
			long groupid = YvPacketSdk.parser_get_long(packet, (byte) 3, 0);
			// 用户ID
			long userId = YvPacketSdk.parser_get_long(packet, (byte) 4, 0);
			// 扩展
			String ext = YvPacketSdk.parser_get_string(packet, (byte) 5, 0);

			// The role is an int in field 6 and the alias a string in field 7, after the ext in
			// field 5.
			int userRole = YvPacketSdk.parser_get_integer(packet, (byte) 6, 0);

			String alias = YvPacketSdk.parser_get_string(packet, (byte) 7, 0);

			ImGroupInviteResp payload = new ImGroupInviteResp(result, msg,
					groupid, userId, ext, userRole, alias);

			Log.i(TAG, "0x13024->" + payload.toString());
			RespInfo respInfo = new RespInfo();
			// Only result 0 counts as a successful invite.
			if (result == 0) {
				respInfo.setResultCode(0);// 成功
			} else {
				respInfo.setResultCode(1);// 失败
			}
			respInfo.setResultBody(payload);
			final MessageEvent messageEvent = new MessageEvent(0x13024,
					respInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						messageEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x13026: {

			// 设置群成员权限应答

			// 结果 为0成功
			int result = YvPacketSdk.parser_get_integer(packet, (byte) 1, 0);
			// 描述
			String msg = YvPacketSdk.parser_get_string(packet, (byte) 2, 0);
			// 权限
			int role = YvPacketSdk.parser_get_integer(packet, (byte) 3, 0);

			// Result, message and the role as an int.
			ImGroupSetRoleResp payload = new ImGroupSetRoleResp(result, msg,
					role);
			Log.i(TAG, "0x13026->" + payload.toString());
			RespInfo respInfo = new RespInfo();
			// Same 0/1 mapping.
			if (result == 0) {
				respInfo.setResultCode(0);// 成功
			} else {
				respInfo.setResultCode(1);// 失败
			}
			respInfo.setResultBody(payload);
			final MessageEvent messageEvent = new MessageEvent(0x13026,
					respInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						messageEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x13027: {

			// 群成员角色关系变更通知

			// 群id
			int groupId = YvPacketSdk.parser_get_integer(packet, (byte) 1, 0);
			// 设置者
			int from = YvPacketSdk.parser_get_integer(packet, (byte) 2, 0);
			// 改变者
			int to = YvPacketSdk.parser_get_integer(packet, (byte) 3, 0);
			// 新角色
			int newRole = YvPacketSdk.parser_get_integer(packet, (byte) 4, 0);

			// All four values, group id included, are read as ints here, unlike the long group ids
			// in most group cases.
			ImGroupSetRoleNotify payload = new ImGroupSetRoleNotify(groupId,
					from, to, newRole);

			Log.i(TAG, "0x13027->" + payload.toString());
			RespInfo respInfo = new RespInfo();
			respInfo.setResultCode(0);// 成功
			respInfo.setResultBody(payload);
			final MessageEvent messageEvent = new MessageEvent(0x13027,
					respInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						messageEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x13029: {
			// 解散群应答
			// 结果 为0成功
			int result = YvPacketSdk.parser_get_integer(packet, (byte) 1, 0);
			// 描述
			String msg = YvPacketSdk.parser_get_string(packet, (byte) 2, 0);
			// 群id
			int groupId = YvPacketSdk.parser_get_integer(packet, (byte) 3, 0);
			// 构造
			ImGroupDissolveResp payload = new ImGroupDissolveResp(result, msg,
					groupId);
			// The group id is read with parser_get_integer in this case.
			Log.i(TAG, "0x13029->" + payload.toString());
			RespInfo respInfo = new RespInfo();
			// Only result 0 counts as a successful dissolve.
			if (result == 0) {
				respInfo.setResultCode(0);// 成功
			} else {
				respInfo.setResultCode(1);// 失败
			}
			respInfo.setResultBody(payload);
			final MessageEvent messageEvent = new MessageEvent(0x13029,
					respInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						messageEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		}
		case 0x13031: {
			// 群用户其他设置通知

			// 群id
			long groupId = YvPacketSdk.parser_get_long(packet, (byte) 1, 0);
			// 用户id
			long userId = YvPacketSdk.parser_get_long(packet, (byte) 2, 0);
			// 扩展
			String ext = YvPacketSdk.parser_get_string(packet, (byte) 3, 0);

			// Group id and user id as longs, plus an ext string.
			ImGroupSetOtherNotify payload = new ImGroupSetOtherNotify(groupId,
					userId, ext);
			Log.i(TAG, "0x13031->" + payload.toString());

			RespInfo respInfo = new RespInfo();
			respInfo.setResultCode(0);// 成功
			respInfo.setResultBody(payload);
			final MessageEvent messageEvent = new MessageEvent(0x13031,
					respInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						messageEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		case 0x13032: {
			// 群用户其他设置应答

			// 结果码 成功为0
			int result = YvPacketSdk.parser_get_integer(packet, (byte) 1, 0);
			// 描述
			String msg = YvPacketSdk.parser_get_string(packet, (byte) 2, 0);
			// 群id
			long groupId = YvPacketSdk.parser_get_long(packet, (byte) 3, 0);

			ImGroupSetOtherResp payload = new ImGroupSetOtherResp(result, msg,
					groupId);
			Log.i(TAG, "0x13032->" + payload.toString());
			RespInfo respInfo = new RespInfo();
			// Same 0/1 mapping on field 1.
			if (result == 0) {
				respInfo.setResultCode(0);// 成功
			} else {
				respInfo.setResultCode(1);// 失败
			}
			respInfo.setResultBody(payload);
			final MessageEvent messageEvent = new MessageEvent(0x13032,
					respInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						messageEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		}
		case 0x13033: {

			// 群属性变更通知

			ImGroupPropertyNotify payload = new ImGroupPropertyNotify();
			// groupid
			payload.setGroupid(YvPacketSdk.parser_get_long(packet, (byte) 1, 0));
			// Property notice built through setters. Name, icon and announcement are strings in
			// fields 2 to 4, and the owner is a long in field 8.
			payload.setName(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));
			payload.setIcon(YvPacketSdk.parser_get_string(packet, (byte) 3, 0));
			payload.setAnnouncement(YvPacketSdk.parser_get_string(packet,
					(byte) 4, 0));
			payload.setLevel(YvPacketSdk
					.parser_get_integer(packet, (byte) 5, 0));
			payload.setVerify(YvPacketSdk.parser_get_integer(packet, (byte) 6,
					0));
			payload.setNumber_limit(YvPacketSdk.parser_get_integer(packet,
					(byte) 7, 0));
			payload.setOwner(YvPacketSdk.parser_get_long(packet, (byte) 8, 0));
			payload.setMsg_set(YvPacketSdk.parser_get_integer(packet, (byte) 9,
					0));
			// Field 10 is skipped. The user count comes from field 11 and the role from field 12.
			payload.setUser_count(YvPacketSdk.parser_get_integer(packet,
					(byte) 11, 0));
			payload.setRole(YvPacketSdk.parser_get_integer(packet, (byte) 12, 0));

			Log.i(TAG, "0x13033->" + payload.toString());
			RespInfo respInfo = new RespInfo();
			respInfo.setResultCode(0);// 成功
			respInfo.setResultBody(payload);
			// final because the delayed runnable captures it.
			final MessageEvent propertyEvent = new MessageEvent(0x13033,
					respInfo);
			// 延迟通知
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					try {
						// Sleeps 700 ms, less than the 800 ms used for member lists. If a member
						// list and a property change arrive together, the property change can
						// reach listeners first.
						Thread.sleep(700);
						MessageEventSource.getSingleton()
								.notifyMessageEvent(propertyEvent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			new Thread(runnable).start();

			break;
		}
		case 0x13034: {

			// 群成员上下线通知
			ImGroupMemberOnlineNotify payload = new ImGroupMemberOnlineNotify();
			// Group id, user id and online flag are all read as ints.
			payload.setGroupid(YvPacketSdk.parser_get_integer(packet, (byte) 1,
					0));
			payload.setUserid(YvPacketSdk.parser_get_integer(packet, (byte) 2,
					0));
			payload.setOnline(YvPacketSdk.parser_get_integer(packet, (byte) 3,
					0));

			Log.i(TAG, "0x13034->" + payload.toString());
			RespInfo respInfo = new RespInfo();
			respInfo.setResultCode(0);// 成功
			respInfo.setResultBody(payload);
			final MessageEvent messageEvent = new MessageEvent(0x13034,
					respInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						messageEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x13035: {// 用户加入群返回
			// 群id
			long groupid = YvPacketSdk.parser_get_long(packet, (byte) 1, 0);
			// A single member entry, not a list: field 2 at index 0 is loaded into a fresh handle.
			int obj = YvPacketSdk.yvpacket_get_parser_object(packet);
			YvPacketSdk.parser_get_object(packet, (byte) 2, obj, 0);
			GroupUser userinfo = new GroupUser();
			// Same field numbers as the 0x13000 member layout, but the user id is read with
			// parser_get_integer rather than parser_get_long.
			userinfo.setUserId(YvPacketSdk.parser_get_integer(obj, (byte) 1, 0));
			userinfo.setNickName(YvPacketSdk.parser_get_string(obj, (byte) 2, 0));
			userinfo.setIconUrl(YvPacketSdk.parser_get_string(obj, (byte) 3, 0));
			userinfo.setSex(YvPacketSdk.parser_get_integer(obj, (byte) 4, 0));
			userinfo.setAlias(YvPacketSdk.parser_get_string(obj, (byte) 5, 0));
			userinfo.setRole(YvPacketSdk.parser_get_integer(obj, (byte) 6, 0));
			userinfo.setLevel(YvPacketSdk.parser_get_integer(obj, (byte) 7, 0));
			userinfo.setGrade(YvPacketSdk.parser_get_integer(obj, (byte) 8, 0));
			userinfo.setLast_online(YvPacketSdk.parser_get_integer(obj,
					(byte) 9, 0));
			userinfo.setOnline(YvPacketSdk
					.parser_get_integer(obj, (byte) 10, 0));
			// Pairs the long group id from field 1 with the single decoded member.
			ImGroupUserJoinNotify payload = new ImGroupUserJoinNotify(groupid,
					userinfo);
			Log.i(TAG, "0x13035->" + payload.toString());
			RespInfo respInfo = new RespInfo();
			respInfo.setResultCode(0);// 成功
			respInfo.setResultBody(payload);
			final MessageEvent messageEvent = new MessageEvent(0x13035,
					respInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						messageEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		// 聊天
		case 0x14003: {
			// 单人聊天通知
			// 用户ID
			long userId = YvPacketSdk.parser_get_long(packet, (byte) 1, 0);
			// 昵称
			String name = YvPacketSdk.parser_get_string(packet, (byte) 2, 0);
			// 签名
			String signature = YvPacketSdk.parser_get_string(packet, (byte) 3,0);
			// 头像
			String headicon = YvPacketSdk.parser_get_string(packet, (byte) 4, 0);
			// 发送时间
			Long sendtime = YvPacketSdk.parser_get_long(packet, (byte) 5, 0);
			// 消息类型
			int type = YvPacketSdk.parser_get_integer(packet, (byte) 6, 0);
			// 数据
			String data = YvPacketSdk.parser_get_string(packet, (byte) 7, 0);
			// 图片时图片URL
			String imageUrl = YvPacketSdk.parser_get_string(packet, (byte) 8,0);
			// 语音/视频时长
			int audiotime = YvPacketSdk.parser_get_integer(packet, (byte) 9, 0);
			// attach消息
			String attach = YvPacketSdk.parser_get_string(packet, (byte) 10,0);
			// 扩展字段
			String ext1 = YvPacketSdk.parser_get_string(packet, (byte) 11, 0);
			// 屏蔽消息
			int shield = YvPacketSdk.parser_get_integer(packet, (byte) 12, 0);
			// indexID
			Long indexId = YvPacketSdk.parser_get_long(packet, (byte) 110, 0);
			// sourcetype
			String sourcetype = YvPacketSdk.parser_get_string(packet,(byte) 111, 0);
			// 构造
			ImChatFriendNotify payload = new ImChatFriendNotify();
			// The fourteen values read above are copied in through setters. sendtime and indexId
			// are held in boxed Long locals, the shield flag comes from field 12, and fields 110
			// and 111 supply the index id and source type.
			payload.setUserId(userId);
			payload.setName(name);
			payload.setSignature(signature);
			payload.setHeadicon(headicon);
			payload.setSendtime(sendtime);
			payload.setType(type);
			payload.setData(data);
			payload.setImageurl(imageUrl);
			payload.setAudiotime(audiotime);
			payload.setAttach(attach);
			payload.setExt1(ext1);
			payload.setShield(shield);
			payload.setIndexId(indexId);
			payload.setSourceType(sourcetype);
			// Every chat notice logs before dispatch, so message text appears in the Android log.
			Log.i(TAG, "0x14003->" + payload.toString());
			RespInfo respInfo = new RespInfo();
			respInfo.setResultCode(0);// 成功
			respInfo.setResultBody(payload);
			final MessageEvent messageEvent = new MessageEvent(0x14003,
					respInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						messageEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x14004: {
			// 单人聊天应答
			// 结果码 成功为0
			int code = YvPacketSdk.parser_get_integer(packet, (byte) 1, 0);
			// 描述
			String msg = YvPacketSdk.parser_get_string(packet, (byte) 2, 0);
			// After result and message, the type is in field 3, then user id, name and send time
			// in fields 4 to 6.
			int type = YvPacketSdk.parser_get_integer(packet, (byte) 3, 0);
			long userId = YvPacketSdk.parser_get_long(packet, (byte) 4, 0);
			String name = YvPacketSdk.parser_get_string(packet, (byte) 5, 0);
			long sendtime = YvPacketSdk.parser_get_long(packet, (byte) 6, 0);
			// 数据
			String data = YvPacketSdk.parser_get_string(packet, (byte) 7, 0);
			// 图片时图片URL
			String imageUrl = YvPacketSdk.parser_get_string(packet, (byte) 8,0);
			// 语音/视频时长
			int audiotime = YvPacketSdk.parser_get_integer(packet, (byte) 9, 0);
			// attach消息
			String attach = YvPacketSdk.parser_get_string(packet, (byte) 10,0);
			// 扩展字段
			String ext1 = YvPacketSdk.parser_get_string(packet, (byte) 11, 0);
			// ext2 is read from field 13. Field 12 is not read in this response.
			String ext2 = YvPacketSdk.parser_get_string(packet, (byte) 13, 0);

			// Twelve constructor arguments in read order, ending with ext1 and ext2.
			ImChatFriendResp payload = new ImChatFriendResp(code, msg, type,
					userId, name, sendtime, data, imageUrl, audiotime,
					attach, ext1, ext2);

			Log.i(TAG, "0x14004->" + payload.toString());
			RespInfo respInfo = new RespInfo();
			// Only code 0 marks the send as successful.
			if (code == 0) {
				respInfo.setResultCode(0);// 成功
			} else {
				respInfo.setResultCode(1);// 失败
			}
			respInfo.setResultBody(payload);
			final MessageEvent messageEvent = new MessageEvent(0x14004,
					respInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						messageEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		case 0x14009: {
			// 群聊天通知
			ImChatGroupNotify payload = new ImChatGroupNotify();
			// Group chat notice: group id and time are longs, while the sender id in field 2 is
			// read as an int.
			payload.setGroupid(YvPacketSdk.parser_get_long(packet, (byte) 1, 0));
			payload.setSendid(YvPacketSdk.parser_get_integer(packet, (byte) 2,
					0));
			payload.setTime(YvPacketSdk.parser_get_long(packet, (byte) 3, 0));
			payload.setGroupicon(YvPacketSdk.parser_get_string(packet, (byte) 4,
					0));
			payload.setGroupname(YvPacketSdk.parser_get_string(packet, (byte) 5,
					0));
			payload.setType(YvPacketSdk.parser_get_integer(packet, (byte) 6, 0));
			payload.setData(YvPacketSdk.parser_get_string(packet, (byte) 7, 0));
			payload.setImageurl(YvPacketSdk.parser_get_string(packet, (byte) 8,
					0));
			payload.setAudiotime(YvPacketSdk.parser_get_integer(packet, (byte) 9,
					0));
			payload.setAttach(YvPacketSdk.parser_get_string(packet, (byte) 10,
					0));
			payload.setExt1(YvPacketSdk.parser_get_string(packet, (byte) 11, 0));
			// Index id and source type come from fields 110 and 111, like the single-chat notice.
			payload.setIndexId(YvPacketSdk.parser_get_long(packet, (byte) 110,
					0));
			payload.setSourceType(YvPacketSdk.parser_get_string(packet,
					(byte) 111, 0));
			Log.i(TAG, "0x14009->" + payload.toString());
			RespInfo respInfo = new RespInfo();
			respInfo.setResultCode(0);// 成功
			respInfo.setResultBody(payload);
			final MessageEvent messageEvent = new MessageEvent(0x14009,
					respInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						messageEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		}
		case 0x14010: {
			// 群聊天应答
			ImChatGroupMsgResp payload = new ImChatGroupMsgResp();
			// Result, message, group id and index id. There is no mapping, so the event code stays
			// 0 whatever the result.
			payload.setResult(YvPacketSdk.parser_get_integer(packet, (byte) 1, 0));
			payload.setMsg(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));
			payload.setGroupid(YvPacketSdk.parser_get_long(packet, (byte) 3, 0));
			payload.setIndexid(YvPacketSdk.parser_get_long(packet, (byte) 4, 0));
			Log.i(TAG, "0x14010->" + payload.toString());
			RespInfo respInfo = new RespInfo();
			respInfo.setResultCode(0);// 成功
			respInfo.setResultBody(payload);
			final MessageEvent messageEvent = new MessageEvent(0x14010,
					respInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						messageEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		}

		// 云
		case 0x15002: {
			// 云消息通知（点对点或群）
			// 消息类型
			String sourcetype = YvPacketSdk
					.parser_get_string(packet, (byte) 1, 0);
			// 发送时间
			long sendtime = YvPacketSdk.parser_get_long(packet, (byte) 2, 0);
			// 发送ID
			long sendid = YvPacketSdk.parser_get_long(packet, (byte) 3, 0);
			// 接收ID
			long receiveid = YvPacketSdk.parser_get_long(packet, (byte) 4, 0);
			// indexId
			long indexId = YvPacketSdk.parser_get_long(packet, (byte) 5, 0);
			// Unread count is field 7. Field 6 holds the nested message and is read inside the
			// branch that matches the source type.
			int unread = YvPacketSdk.parser_get_integer(packet, (byte) 7, 0);
			// Branches on the text of field 1. Only "P2P" and "GROUP" are handled, and any other
			// value falls through both checks to the final break with no log and no event.
			if (sourcetype.equals("P2P")) {
				// 点对点消息通知
				int obj = YvPacketSdk.yvpacket_get_parser_object(packet);
				// The nested message in field 6 at index 0 uses the same eleven-field P2PChatMsg
				// layout as the recent-contact entries.
				YvPacketSdk.parser_get_object(packet, (byte) 6, obj, 0);
				P2PChatMsg chatMsg = new P2PChatMsg();
				chatMsg.setUserid(YvPacketSdk.parser_get_long(obj, (byte) 1, 0));
				chatMsg.setName(YvPacketSdk.parser_get_string(obj, (byte) 2, 0));
				chatMsg.setSignature(YvPacketSdk.parser_get_string(obj, (byte) 3, 0));
				chatMsg.setHeadicon(YvPacketSdk.parser_get_string(obj, (byte) 4, 0));
				chatMsg.setSendtime(YvPacketSdk.parser_get_long(obj, (byte) 5, 0));
				chatMsg.setType(YvPacketSdk.parser_get_integer(obj, (byte) 6, 0));
				chatMsg.setData(YvPacketSdk.parser_get_string(obj, (byte) 7, 0));
				chatMsg.setImageUrl(YvPacketSdk.parser_get_string(obj, (byte) 8, 0));
				chatMsg.setAudiotime(YvPacketSdk.parser_get_integer(obj, (byte) 9, 0));
				chatMsg.setAttach(YvPacketSdk.parser_get_string(obj, (byte) 10, 0));
				chatMsg.setExt1(YvPacketSdk.parser_get_string(obj, (byte) 11, 0));
				// 构造
				ImCloudP2PMsgNotify payload = new ImCloudP2PMsgNotify(sourcetype,
						sendtime, sendid, receiveid, indexId, chatMsg, unread);
				Log.i(TAG, "0x15002->" + payload.toString());
				RespInfo respInfo = new RespInfo();
				respInfo.setResultCode(0);// 成功
				respInfo.setResultBody(payload);
				// This id, 115002, differs from the command id 0x15002 (decimal
				// 86018). Listeners tell point-to-point cloud messages apart from group ones,
				// posted under 215002, by this id.
				final MessageEvent p2pEvent = new MessageEvent(MessageType.IM_CLOUD_P2PMSG_NOTIFY,
						respInfo);

				// 延迟通知
				Runnable runnable = new Runnable() {
					@Override
					public void run() {
						try {
							// A 900 ms delay, the longest in this file. Only the P2P branch is
							// delayed; the GROUP branch below notifies inline.
							Thread.sleep(900);
							MessageEventSource.getSingleton()
									.notifyMessageEvent(p2pEvent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				};
				new Thread(runnable).start();
				// This break leaves the whole switch, so the GROUP check is never reached for a
				// P2P packet.
				break;
			}

			if (sourcetype.equals("GROUP")) {
				// 群消息通知
				int obj = YvPacketSdk.yvpacket_get_parser_object(packet);
				YvPacketSdk.parser_get_object(packet, (byte) 6, obj, 0);
				GroupChatMsg chatMsg = new GroupChatMsg();
				// Group id, sender id and time are read as ints here, while the envelope's
				// sendtime and sendid above are longs. This nested layout ends with audio time in
				// field 8.
				chatMsg.setGroupid(YvPacketSdk.parser_get_integer(obj, (byte) 1, 0));
				chatMsg.setSendid(YvPacketSdk.parser_get_integer(obj, (byte) 2, 0));
				chatMsg.setTime(YvPacketSdk.parser_get_integer(obj, (byte) 3, 0));
				chatMsg.setGroupicon(YvPacketSdk.parser_get_string(obj, (byte) 4, 0));
				chatMsg.setGroupname(YvPacketSdk.parser_get_string(obj, (byte) 5, 0));
				chatMsg.setType(YvPacketSdk.parser_get_integer(obj, (byte) 6, 0));
				chatMsg.setData(YvPacketSdk.parser_get_string(obj, (byte) 7, 0));
				chatMsg.setAudiotime(YvPacketSdk.parser_get_integer(obj, (byte) 8,
						0));
				ImCloudGroupMsgNotify payload = new ImCloudGroupMsgNotify(
						sourcetype, sendtime, sendid, receiveid, indexId, chatMsg,
						unread);
				Log.i(TAG, "0x15002->" + payload.toString());
				RespInfo respInfo = new RespInfo();
				respInfo.setResultCode(0);// 成功
				respInfo.setResultBody(payload);
				// Decimal 215002, the group counterpart of 115002, delivered without delay.
				final MessageEvent messageEvent = new MessageEvent(MessageType.IM_CLOUD_GROUPMSG_NOTIFY,
						respInfo);
				try {
					MessageEventSource.getSingleton().notifyMessageEvent(
							messageEvent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Reached after a GROUP message or when the source type matched neither branch.
			break;
		}

		case 0x15004: {
			// 免費消息发送上限
			// 结果码
			int result = YvPacketSdk.parser_get_integer(packet, (byte) 1, 0);
			// 描述
			String limitMsg = YvPacketSdk
					.parser_get_string(packet, (byte) 2, 0);
			// 描述
			String extend = YvPacketSdk.parser_get_string(packet, (byte) 3, 0);
			// 构造
			ImCloudMsgLimitResp payload = new ImCloudMsgLimitResp(result,
					limitMsg, extend);
			Log.i(TAG, "0x15004->" + payload.toString());
			RespInfo respInfo = new RespInfo();
			// The mapping runs opposite to the other cases, as the inline comments record: result
			// 0 gives code 1 (may send) and any other result gives code 0. Example: result 0 gives
			// resultCode 1, and result 5 gives resultCode 0.
			if (result == 0) {
				respInfo.setResultCode(1);// 可以发送
			} else {
				respInfo.setResultCode(0);// 不可以发送
			}
			respInfo.setResultBody(payload);
			final MessageEvent messageEvent = new MessageEvent(0x15004,
					respInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						messageEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		case 0x15005: {
			// 消息回执（点对点或群）
			// sourcetype
			String sourcetype = YvPacketSdk
					.parser_get_string(packet, (byte) 1, 0);
			// sendid
			long sendid = YvPacketSdk.parser_get_long(packet, (byte) 2, 0);
			// 关联sessionid
			int sessionId = YvPacketSdk.parser_get_integer(packet, (byte) 3, 0);
			// 消息索引ID
			long msgIndexId = YvPacketSdk.parser_get_long(packet, (byte) 4, 0);
			// The receipt result is field 5. The message the receipt refers to is nested in field
			// 6 and decoded per branch.
			int result = YvPacketSdk.parser_get_integer(packet, (byte) 5, 0);
			// Same source-type split as 0x15002. Only "P2P" and "GROUP" produce an event.
			if (sourcetype.equals("P2P")) {
				// 点对点消息回执
				// The nested reply in field 6 at index 0 is decoded with the P2PChatMsg field
				// numbers but stored in an ImChatFriendNotify, the type used for live single-chat
				// notices.
				int msgObj = YvPacketSdk.yvpacket_get_parser_object(packet);
				YvPacketSdk.parser_get_object(packet, (byte) 6, msgObj, 0);
				ImChatFriendNotify p2pResult = new ImChatFriendNotify();
				p2pResult.setUserId(YvPacketSdk
						.parser_get_long(msgObj, (byte) 1, 0));
				p2pResult.setName(YvPacketSdk.parser_get_string(msgObj, (byte) 2,
						0));
				p2pResult.setSignature(YvPacketSdk.parser_get_string(msgObj,
						(byte) 3, 0));
				p2pResult.setHeadicon(YvPacketSdk.parser_get_string(msgObj,
						(byte) 4, 0));
				p2pResult.setSendtime(YvPacketSdk
						.parser_get_long(msgObj, (byte) 5, 0));
				p2pResult.setType(YvPacketSdk
						.parser_get_integer(msgObj, (byte) 6, 0));
				p2pResult.setData(YvPacketSdk.parser_get_string(msgObj, (byte) 7,
						0));
				p2pResult.setImageurl(YvPacketSdk.parser_get_string(msgObj,
						(byte) 8, 0));
				p2pResult.setAudiotime(YvPacketSdk.parser_get_integer(msgObj,
						(byte) 9, 0));
				p2pResult.setAttach(YvPacketSdk.parser_get_string(msgObj, (byte) 10,
						0));
				p2pResult.setExt1(YvPacketSdk
						.parser_get_string(msgObj, (byte) 11, 0));
				// The index id and source type are not read from the nested object. They are taken
				// from the outer field 4 and from the name of the branch itself.
				p2pResult.setIndexId(msgIndexId);
				p2pResult.setSourceType("P2P");
				ImCloudP2PMsgReturnNotify payload = new ImCloudP2PMsgReturnNotify(sourcetype, sendid,
						sessionId, msgIndexId, result, p2pResult);

				Log.i(TAG, "0x15005->" + payload.toString());
				RespInfo respInfo = new RespInfo();
				respInfo.setResultCode(0);// 成功
				respInfo.setResultBody(payload);
				// Decimal 115005, which differs from 0x15005; group receipts use 215005.
				final MessageEvent p2pResultEvent = new MessageEvent(MessageType.IM_CLOUD_P2PMSG_LIMIT_NOTIFY,
						respInfo);
				try {
					MessageEventSource.getSingleton().notifyMessageEvent(
							p2pResultEvent);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Leaves the switch so the GROUP branch is skipped.
				break;
			}
			if (sourcetype.equals("GROUP")) {
				// 群消息回执
				int msgObj = YvPacketSdk.yvpacket_get_parser_object(packet);
				YvPacketSdk.parser_get_object(packet, (byte) 6, msgObj, 0);
				ImChatGroupNotify groupResult = new ImChatGroupNotify();
				// The group receipt is stored as an ImChatGroupNotify, with group id, sender id
				// and time read as ints.
				groupResult.setGroupid(YvPacketSdk.parser_get_integer(msgObj,
						(byte) 1, 0));
				groupResult.setSendid(YvPacketSdk.parser_get_integer(msgObj,
						(byte) 2, 0));
				groupResult.setTime(YvPacketSdk
						.parser_get_integer(msgObj, (byte) 3, 0));
				groupResult.setGroupicon(YvPacketSdk.parser_get_string(msgObj,
						(byte) 4, 0));
				groupResult.setGroupname(YvPacketSdk.parser_get_string(msgObj,
						(byte) 5, 0));
				groupResult.setType(YvPacketSdk
						.parser_get_integer(msgObj, (byte) 6, 0));
				groupResult.setData(YvPacketSdk.parser_get_string(msgObj, (byte) 7,
						0));
				groupResult.setAudiotime(YvPacketSdk.parser_get_integer(msgObj,
						(byte) 8, 0));
				groupResult.setImageurl(YvPacketSdk.parser_get_string(msgObj,
						(byte) 8, 0));
				groupResult.setAudiotime(YvPacketSdk.parser_get_integer(msgObj,
						(byte) 9, 0));
				groupResult.setAttach(YvPacketSdk.parser_get_string(msgObj, (byte) 10,
						0));
				groupResult.setExt1(YvPacketSdk
						.parser_get_string(msgObj, (byte) 11, 0));
				// As in the P2P branch, the index id and source type come from the envelope rather
				// than the nested object.
				groupResult.setIndexId(msgIndexId);
				groupResult.setSourceType("GROUP");
				ImCloudGroupMsgReturnNotify payload = new ImCloudGroupMsgReturnNotify(sourcetype, sendid,
						sessionId, msgIndexId, result, groupResult);

				Log.i(TAG, "0x15005->" + payload.toString());
				RespInfo respInfo = new RespInfo();
				respInfo.setResultCode(0);// 成功
				respInfo.setResultBody(payload);
				// Decimal 215005, dispatched inline.
				final MessageEvent groupResultEvent = new MessageEvent(MessageType.IM_CLOUD_GROUPMSG_LIMIT_NOTIFY,
						respInfo);
				try {
					MessageEventSource.getSingleton().notifyMessageEvent(
							groupResultEvent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Shared exit for the GROUP branch and for unmatched source types.
			break;
		}

		case 0x15006: {
			// 处理消息推送通知
			PushMessage payload = new PushMessage();
			// Push message: app id as an int and a data string. It always carries code 0.
			payload.setAppid(YvPacketSdk.parser_get_integer(packet, (byte) 1,0));
			payload.setData(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));
			Log.i(TAG, "0x15006->" + payload.toString());
			RespInfo respInfo = new RespInfo();
			respInfo.setResultCode(0);// 成功
			respInfo.setResultBody(payload);
			final MessageEvent messageEvent = new MessageEvent(0x15006,
					respInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						messageEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		// 公共频道
		case 0x16001: {
			List<String> wildCard = new ArrayList<String>();
			int i = 0;
			// Field 1 is a repeated string read straight from packet at index i, with no nested
			// handle, because each element is a plain string. Example: two wildcards are read at
			// indexes 0 and 1, and the loop stops at i = 2.
			while (!YvPacketSdk.parser_is_empty(packet, (byte) 1, i)) {
				wildCard.add(YvPacketSdk.parser_get_string(packet, (byte) 1, i));
				i++;
			}
			ImChannelGetInfoResp payload = new ImChannelGetInfoResp(wildCard);
			Log.i(TAG, "0x16001->" + payload.toString());
			RespInfo channelRespInfo = new RespInfo();
			channelRespInfo.setResultCode(0);// 成功
			channelRespInfo.setResultBody(payload);
			final MessageEvent channelEvent = new MessageEvent(0x16001,
					channelRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						channelEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x16004: {
			// 消息通知
			// 当前用户
			long userid = YvPacketSdk.parser_get_long(packet, (byte) 1, 0);
			// 消息内容
			String msg_body = YvPacketSdk.parser_get_string(packet, (byte) 2, 0);
			// 昵称
			String nickName = YvPacketSdk.parser_get_string(packet, (byte) 3, 0);
			// 用户id
			String userId = YvPacketSdk.parser_get_string(packet, (byte) 4, 0);
			// 扩展字段
			String ext1 = YvPacketSdk.parser_get_string(packet, (byte) 5, 0);
			// 频道
			int channel = YvPacketSdk.parser_get_integer(packet, (byte) 6, 0);
			// The time session is read as a string, while the channel in field 6 and the publish
			// count in field 8 are ints.
			String timesession = YvPacketSdk.parser_get_string(packet, (byte) 7, 0);
			// publish数量
			int publishCount = YvPacketSdk.parser_get_integer(packet,
					(byte) 8, 0);
			// 消息类型
			int msg_type = YvPacketSdk.parser_get_integer(packet, (byte) 9, 0);
			// 语音时间
			String voiceDurationTime = YvPacketSdk.parser_get_string(packet,
					(byte) 10, 0);
			// Ten values in packet order. The voice duration from field 10 stays a string.
			ImChannelMsgNotify payload = new ImChannelMsgNotify(userid,
					msg_body, nickName, userId, ext1, channel, timesession,
					publishCount, msg_type, voiceDurationTime);
			Log.i(TAG, "0x16004->" + payload.toString());

			RespInfo channelRespInfo = new RespInfo();
			channelRespInfo.setResultCode(0);// 成功
			channelRespInfo.setResultBody(payload);
			final MessageEvent channelEvent = new MessageEvent(0x16004,
					channelRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						channelEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		case 0x16006: {
			// 获取历史消息
			// 历史消息集合
			List<ImChannelHistoryMsgInfo> historyMsgList = new ArrayList<ImChannelHistoryMsgInfo>();
			int i = 0;
			// History records are repeated in field 1, each loaded into its own handle.
			while (!YvPacketSdk.parser_is_empty(packet, (byte) 1, i)) {
				int object = YvPacketSdk.yvpacket_get_parser_object(packet);
				YvPacketSdk.parser_get_object(packet, (byte) 1, object, i);
				ImChannelHistoryMsgInfo info = new ImChannelHistoryMsgInfo();
				// Twelve-field record: index and user id are longs, ctime is a string, and
				// channel, message type and voice duration are ints.
				info.setIndex(YvPacketSdk
						.parser_get_long(object, (byte) 1, 0));
				info.setCtime(YvPacketSdk.parser_get_string(object, (byte) 2, 0));
				info.setUser_id(YvPacketSdk
						.parser_get_long(object, (byte) 3, 0));
				info.setMessage_body(YvPacketSdk.parser_get_string(object,
						(byte) 4, 0));
				info.setNickname(YvPacketSdk.parser_get_string(object,
						(byte) 5, 0));
				info.setExt1(YvPacketSdk.parser_get_string(object, (byte) 6, 0));
				info.setExt2(YvPacketSdk.parser_get_string(object, (byte) 7, 0));
				info.setChannel(YvPacketSdk.parser_get_integer(object,
						(byte) 8, 0));
				info.setWildcard(YvPacketSdk.parser_get_string(object,
						(byte) 9, 0));
				info.setMessage_type(YvPacketSdk.parser_get_integer(object,
						(byte) 10, 0));
				info.setVoiceDuration(YvPacketSdk.parser_get_integer(object,
						(byte) 11, 0));
				info.setAttach(YvPacketSdk.parser_get_string(object, (byte) 12,
						0));
				historyMsgList.add(info);
				i++;
			}

			// 构造
			Log.i(TAG, "0x16006->" + historyMsgList.toString());
			ImChannelHistoryMsgResp payload = new ImChannelHistoryMsgResp(
					historyMsgList);
			RespInfo channelRespInfo = new RespInfo();
			channelRespInfo.setResultCode(0);// 成功
			channelRespInfo.setResultBody(payload);
			final MessageEvent channelEvent = new MessageEvent(0x16006,
					channelRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						channelEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		case 0x16008: {
			// 订阅的回调
			// 结果码 为0成功
			ImLoginChannelResp payload = new ImLoginChannelResp();
			// Subscribe result and message only. Code 0 is fixed, so a failed subscription is only
			// seen through the payload's result.
			payload.setResult(YvPacketSdk.parser_get_integer(packet, (byte) 1,0));
			payload.setMsg(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));
			Log.i(TAG, "0x16008->" + payload.toString());

			RespInfo channelRespInfo = new RespInfo();
			channelRespInfo.setResultCode(0);// 成功
			channelRespInfo.setResultBody(payload);
			final MessageEvent channelEvent = new MessageEvent(0x16008,
					channelRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						channelEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		case 0x16010: {
			// 发布的回调
			ImChannelSendMsgResp resp = new ImChannelSendMsgResp();
			// Ten fields through setters, with type, voice duration, shield and channel as ints.
			resp.setResult(YvPacketSdk.parser_get_integer(packet, (byte) 1, 0));
			resp.setMsg(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));
			resp.setType(YvPacketSdk.parser_get_integer(packet, (byte) 3, 0));
			resp.setWildCard(YvPacketSdk.parser_get_string(packet, (byte) 4, 0));
			resp.setTextMsg(YvPacketSdk.parser_get_string(packet, (byte) 5, 0));
			resp.setUrl(YvPacketSdk.parser_get_string(packet, (byte) 6, 0));
			resp.setVoiceDurationTime(YvPacketSdk.parser_get_integer(packet,
					(byte) 7, 0));
			resp.setExpand(YvPacketSdk.parser_get_string(packet, (byte) 8, 0));
			resp.setShield(YvPacketSdk.parser_get_integer(packet, (byte) 9, 0));
			resp.setChannel(YvPacketSdk.parser_get_integer(packet, (byte) 10, 0));
			Log.i(TAG, "0x16010->" + resp.toString());
			RespInfo channelRespInfo = new RespInfo();
			channelRespInfo.setResultCode(0);// 成功
			channelRespInfo.setResultBody(resp);
			final MessageEvent channelEvent = new MessageEvent(0x16010,
					channelRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						channelEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		case 0x16012: {
			// 修改的回调
			ImChannelModifyResp resp = new ImChannelModifyResp();
			resp.setResult(YvPacketSdk.parser_get_integer(packet, (byte) 1,
					0));
			resp.setMsg(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));
			List<String> wildcards = new ArrayList<String>();
			int i = 0;
			// The wildcard list is repeated field 3, read directly as strings after result and
			// message.
			while (!YvPacketSdk.parser_is_empty(packet, (byte) 3, i)) {
				wildcards.add(YvPacketSdk.parser_get_string(packet, (byte) 3,
						i));
				i++;
			}
			resp.setWildCard(wildcards);
			Log.i(TAG, "0x16012->" + resp);
			RespInfo channelRespInfo = new RespInfo();
			channelRespInfo.setResultCode(0);// 成功
			channelRespInfo.setResultBody(resp);
			final MessageEvent channelEvent = new MessageEvent(0x16012,
					channelRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						channelEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		case 0x16013: {// 频道修改推送
			ImChannelPushNotify resp = new ImChannelPushNotify();
			// Channel push notice: the type is read as a string here, unlike the int types
			// elsewhere in the channel section.
			resp.setType(YvPacketSdk.parser_get_string(packet, (byte) 1, 0));
			resp.setMsg(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));
			Log.i(TAG, "0x16013->" + resp);
			RespInfo channelRespInfo = new RespInfo();
			channelRespInfo.setResultCode(0);// 成功
			channelRespInfo.setResultBody(resp);
			final MessageEvent channelEvent = new MessageEvent(0x16013,
					channelRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						channelEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		// 队
		case 0x17002: {
			TroopCreateResp resp = new TroopCreateResp();
			// Every troop case below sets the event code to 0 without looking at the result, so
			// listeners must read the result inside resp.
			resp.setResult(YvPacketSdk.parser_get_integer(packet, (byte) 1, 0));
			resp.setMsg(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));
			resp.setTroopsId(YvPacketSdk.parser_get_long(packet, (byte) 3, 0));
			resp.setTroopsName(YvPacketSdk.parser_get_string(packet, (byte) 4,
					0));
			Log.i(TAG, "0x17002->" + resp.toString());
			RespInfo troopsRespInfo = new RespInfo();
			troopsRespInfo.setResultCode(0);// 成功
			troopsRespInfo.setResultBody(resp);
			final MessageEvent troopsEvent = new MessageEvent(0x17002,
					troopsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						troopsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x17004: {
			// 登录队返回
			TroopLoginResp resp = new TroopLoginResp();
			// Login response with ten fields. Max count, user count, mode and role are ints, and
			// the announcement comes from field 10.
			resp.setResult(YvPacketSdk.parser_get_integer(packet, (byte) 1, 0));
			resp.setMsg(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));
			resp.setTroopsId(YvPacketSdk.parser_get_long(packet, (byte) 3, 0));
			resp.setTroopsName(YvPacketSdk.parser_get_string(packet, (byte) 4,
					0));
			resp.setMaxCount(YvPacketSdk.parser_get_integer(packet, (byte) 5, 0));
			resp.setNickName(YvPacketSdk.parser_get_string(packet, (byte) 6, 0));
			resp.setUserCount(YvPacketSdk.parser_get_integer(packet, (byte) 7,
					0));
			resp.setTroopsMode(YvPacketSdk.parser_get_integer(packet, (byte) 8,
					0));
			resp.setRole(YvPacketSdk.parser_get_integer(packet, (byte) 9, 0));
			resp.setAnnouncement(YvPacketSdk.parser_get_string(packet,
					(byte) 10, 0));
			Log.i(TAG, "0x17004->" + resp.toString());
			RespInfo troopsRespInfo = new RespInfo();
			troopsRespInfo.setResultCode(0);// 成功
			troopsRespInfo.setResultBody(resp);
			final MessageEvent troopsEvent = new MessageEvent(0x17004,
					troopsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						troopsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x17006: {
			// 登出队返回
			// 返回码
			TroopLogoutResp resp = new TroopLogoutResp();
			// Result, message and troop id as a long.
			resp.setResult(YvPacketSdk.parser_get_integer(packet, (byte) 1, 0));
			resp.setMsg(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));
			resp.setTroopsId(YvPacketSdk.parser_get_long(packet, (byte) 3, 0));
			Log.i(TAG, "0x17006->" + resp.toString());
			RespInfo troopsRespInfo = new RespInfo();
			troopsRespInfo.setResultCode(0);// 成功
			troopsRespInfo.setResultBody(resp);
			final MessageEvent troopsEvent = new MessageEvent(0x17006,
					troopsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						troopsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x17007: {// 用户登录通知
			TroopUserLoginNotify resp = new TroopUserLoginNotify();
			// Joining member: user id long, nickname, icon, role int and ext string.
			resp.setUserId(YvPacketSdk.parser_get_long(packet, (byte) 1, 0));
			resp.setNickname(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));
			resp.setIconUrl(YvPacketSdk.parser_get_string(packet, (byte) 3, 0));
			resp.setRole(YvPacketSdk.parser_get_integer(packet, (byte) 4, 0));
			resp.setExt1(YvPacketSdk.parser_get_string(packet, (byte) 5, 0));
			Log.i(TAG, "0x17007->" + resp.toString());
			RespInfo troopsRespInfo = new RespInfo();
			troopsRespInfo.setResultCode(0);// 成功
			troopsRespInfo.setResultBody(resp);
			final MessageEvent troopsEvent = new MessageEvent(0x17007,
					troopsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						troopsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x17008: {// 队成员离开通知
			long userId = YvPacketSdk.parser_get_long(packet, (byte) 1, 0);
			Log.i(TAG, "0x17008->" + userId);
			RespInfo troopsRespInfo = new RespInfo();
			troopsRespInfo.setResultCode(0);// 成功
			// The body is a boxed Long user id rather than a model object.
			troopsRespInfo.setResultBody(userId);
			final MessageEvent troopsEvent = new MessageEvent(0x17008,
					troopsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						troopsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x17009: {// 返回所有队用户列表
			List<TroopUser> userlist = new ArrayList<TroopUser>();
			int i = 0;
			// Members are repeated in field 1. Each entry holds user id (long), nickname, icon,
			// gag (int), role (int) and ext in fields 1 to 6.
			while (!YvPacketSdk.parser_is_empty(packet, (byte) 1, i)) {
				int obj = YvPacketSdk.yvpacket_get_parser_object(packet);
				YvPacketSdk.parser_get_object(packet, (byte) 1, obj, i);
				TroopUser user = new TroopUser();
				user.setUserId(YvPacketSdk.parser_get_long(obj, (byte) 1, 0));
				user.setNickname(YvPacketSdk.parser_get_string(obj, (byte) 2, 0));
				user.setIconUrl(YvPacketSdk.parser_get_string(obj, (byte) 3, 0));
				user.setGag(YvPacketSdk.parser_get_integer(obj, (byte) 4, 0));
				user.setRole(YvPacketSdk.parser_get_integer(obj, (byte) 5, 0));
				user.setExt1(YvPacketSdk.parser_get_string(obj, (byte) 6, 0));
				userlist.add(user);
				i += 1;
			}
			TroopUserListNotify resp = new TroopUserListNotify(userlist);
			Log.i(TAG, "0x17009->" + resp.toString());
			RespInfo troopsRespInfo = new RespInfo();
			troopsRespInfo.setResultCode(0);// 成功
			troopsRespInfo.setResultBody(resp);
			final MessageEvent troopsEvent = new MessageEvent(0x17009,
					troopsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						troopsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		case 0x17013: {// 发送信息返回
			// The send result carries result, message and an int type.
			TroopSendMsgResp resp = new TroopSendMsgResp();
			resp.setResult(YvPacketSdk.parser_get_integer(packet, (byte) 1, 0));
			resp.setMsg(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));
			resp.setType(YvPacketSdk.parser_get_integer(packet, (byte) 3, 0));
			Log.i(TAG, "0x17013->" + resp.toString());
			RespInfo troopsRespInfo = new RespInfo();
			troopsRespInfo.setResultCode(0);// 成功
			troopsRespInfo.setResultBody(resp);
			final MessageEvent troopsEvent = new MessageEvent(0x17013,
					troopsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						troopsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x17014: {// 消息通知
			// The message type is in field 1, ahead of the user id in field 2. times is an int in
			// field 5.
			TroopChatMsgNotify resp = new TroopChatMsgNotify();
			resp.setType(YvPacketSdk.parser_get_integer(packet, (byte) 1, 0));
			resp.setUserId(YvPacketSdk.parser_get_long(packet, (byte) 2, 0));
			resp.setNickname(YvPacketSdk.parser_get_string(packet, (byte) 3, 0));
			resp.setText(YvPacketSdk.parser_get_string(packet, (byte) 4, 0));
			resp.setTimes(YvPacketSdk.parser_get_integer(packet, (byte) 5, 0));
			resp.setExt1(YvPacketSdk.parser_get_string(packet, (byte) 6, 0));
			Log.i(TAG, "0x17014->" + resp.toString());
			RespInfo troopsRespInfo = new RespInfo();
			troopsRespInfo.setResultCode(0);// 成功
			troopsRespInfo.setResultBody(resp);
			final MessageEvent troopsEvent = new MessageEvent(0x17014,
					troopsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						troopsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x17016: {// 改变队长
			// The target of the captain change is a long in field 3.
			TroopChangeCaptainResp resp = new TroopChangeCaptainResp();
			resp.setResult(YvPacketSdk.parser_get_integer(packet, (byte) 1, 0));
			resp.setMsg(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));
			resp.setTo_userId(YvPacketSdk.parser_get_long(packet, (byte) 3, 0));
			Log.i(TAG, "0x17016->" + resp.toString());
			RespInfo troopsRespInfo = new RespInfo();
			troopsRespInfo.setResultCode(0);// 成功
			troopsRespInfo.setResultBody(resp);
			final MessageEvent troopsEvent = new MessageEvent(0x17016,
					troopsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						troopsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x17017: {// 队长通知
			TroopChangeCaptainNotify resp = new TroopChangeCaptainNotify();
			// The old captain is in field 1 and the new one in field 2, both longs.
			resp.setOldId(YvPacketSdk.parser_get_long(packet, (byte) 1, 0));
			resp.setUserId(YvPacketSdk.parser_get_long(packet, (byte) 2, 0));
			Log.i(TAG, "0x17017->" + resp.toString());
			RespInfo troopsRespInfo = new RespInfo();
			troopsRespInfo.setResultCode(0);// 成功
			troopsRespInfo.setResultBody(resp);
			final MessageEvent troopsEvent = new MessageEvent(0x17017,
					troopsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						troopsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x17019: {// 禁言
			// The gag response carries the user id (long) and an int act.
			TroopGagResp resp = new TroopGagResp();
			resp.setResult(YvPacketSdk.parser_get_integer(packet, (byte) 1, 0));
			resp.setMsg(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));
			resp.setUserid(YvPacketSdk.parser_get_long(packet, (byte) 3, 0));
			resp.setAct(YvPacketSdk.parser_get_integer(packet, (byte) 4, 0));
			Log.i(TAG, "0x17019->" + resp.toString());
			RespInfo troopsRespInfo = new RespInfo();
			troopsRespInfo.setResultCode(0);// 成功
			troopsRespInfo.setResultBody(resp);
			final MessageEvent troopsEvent = new MessageEvent(0x17019,
					troopsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						troopsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		case 0x17020: {// 禁言通知
			// Operator and gagged user are longs, followed by an int act in field 3.
			TroopGagNotify resp = new TroopGagNotify();
			resp.setOp_userId(YvPacketSdk.parser_get_long(packet, (byte) 1, 0));
			resp.setGagId(YvPacketSdk.parser_get_long(packet, (byte) 2, 0));
			resp.setAct(YvPacketSdk.parser_get_integer(packet, (byte) 3, 0));
			Log.i(TAG, "0x17020->" + resp.toString());
			RespInfo troopsRespInfo = new RespInfo();
			troopsRespInfo.setResultCode(0);// 成功
			troopsRespInfo.setResultBody(resp);
			final MessageEvent troopsEvent = new MessageEvent(0x17020,
					troopsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						troopsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x17022: {// 抢麦
			// Result and message only.
			TroopRobWheatResp resp = new TroopRobWheatResp();
			resp.setResult(YvPacketSdk.parser_get_integer(packet, (byte) 1, 0));
			resp.setMsg(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));
			Log.i(TAG, "0x17022->" + resp.toString());
			RespInfo troopsRespInfo = new RespInfo();
			troopsRespInfo.setResultCode(0);// 成功
			troopsRespInfo.setResultBody(resp);
			final MessageEvent troopsEvent = new MessageEvent(0x17022,
					troopsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						troopsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		case 0x17024: {// 上麦
			// Result and message only.
			TroopPutWheatResp resp = new TroopPutWheatResp();
			resp.setResult(YvPacketSdk.parser_get_integer(packet, (byte) 1, 0));
			resp.setMsg(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));
			Log.i(TAG, "0x17024->" + resp.toString());
			RespInfo troopsRespInfo = new RespInfo();
			troopsRespInfo.setResultCode(0);// 成功
			troopsRespInfo.setResultBody(resp);
			final MessageEvent troopsEvent = new MessageEvent(0x17024,
					troopsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						troopsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x17025: {
			// 麦序列表通知

			// 麦状态
			int wheatStatus = YvPacketSdk.parser_get_integer(packet, (byte) 1,
					0);
			// 申请列表
			List<Long> requestList = new ArrayList<Long>();
			int i = 0;
			// The request list is repeated long field 2, read straight from packet at index i
			// until the first empty index.
			while (!YvPacketSdk.parser_is_empty(packet, (byte) 2, i)) {
				requestList
						.add(YvPacketSdk.parser_get_long(packet, (byte) 2, i));
				i++;
			}
			// sequenceList holds a single int from field 3 at index 0, and canSequenceCount is the
			// int in field 4.
			int sequenceList = YvPacketSdk.parser_get_integer(packet,
					(byte) 3, 0);
			int canSequenceCount = YvPacketSdk.parser_get_integer(packet,
					(byte) 4, 0);

			// 麦列表
			int j = 0;
			List<WheatInfo> wheatList = new ArrayList<WheatInfo>();
			// A separate index j restarts at 0 for field 5. Each entry has user id (long), role
			// (int) and nickname in fields 1 to 3.
			while (!YvPacketSdk.parser_is_empty(packet, (byte) 5, j)) {
				int object = YvPacketSdk.yvpacket_get_parser_object(packet);
				YvPacketSdk.parser_get_object(packet, (byte) 5, object, j);
				WheatInfo wheatInfo = new WheatInfo();
				wheatInfo.setUserId(YvPacketSdk.parser_get_long(object,
						(byte) 1, 0));
				wheatInfo.setRole(YvPacketSdk.parser_get_integer(object,
						(byte) 2, 0));
				wheatInfo.setNickname(YvPacketSdk.parser_get_string(object,
						(byte) 3, 0));
				wheatList.add(wheatInfo);
				j++;
			}

			// 麦操作
			int opPacketObj = YvPacketSdk.yvpacket_get_parser_object(packet);
			// The wheat operation is one nested object in field 6 at index 0, read after both
			// lists.
			YvPacketSdk.parser_get_object(packet, (byte) 6, opPacketObj, 0);
			WheatOper wheatOper = new WheatOper();
			wheatOper.setOp(YvPacketSdk.parser_get_integer(opPacketObj,
					(byte) 1, 0));
			wheatOper.setOp_userId(YvPacketSdk.parser_get_long(opPacketObj,
					(byte) 2, 0));
			wheatOper.setOp_role(YvPacketSdk.parser_get_integer(opPacketObj,
					(byte) 3, 0));
			wheatOper.setOp_nickname(YvPacketSdk.parser_get_string(opPacketObj,
					(byte) 4, 0));
			wheatOper.setUserId(YvPacketSdk.parser_get_long(opPacketObj,
					(byte) 5, 0));
			wheatOper.setNickname(YvPacketSdk.parser_get_string(opPacketObj,
					(byte) 6, 0));

			// Six values: status, request ids, the two counts, the wheat entries and the
			// operation.
			TroopWheatListNotify resp = new TroopWheatListNotify(wheatStatus,
					requestList, sequenceList, canSequenceCount, wheatList,
					wheatOper);
			Log.i(TAG, "0x17025->" + resp.toString());

			RespInfo troopsRespInfo = new RespInfo();
			troopsRespInfo.setResultCode(0);// 成功
			troopsRespInfo.setResultBody(resp);
			final MessageEvent troopsEvent = new MessageEvent(0x17025,
					troopsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						troopsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		case 0x17027: {// wheat_resp
			// Result, message and an int control value.
			TroopControlWheatResp resp = new TroopControlWheatResp();
			resp.setResult(YvPacketSdk.parser_get_integer(packet, (byte) 1, 0));
			resp.setMsg(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));
			resp.setControl(YvPacketSdk.parser_get_integer(packet, (byte) 3, 0));
			Log.i(TAG, "0x17027->" + resp.toString());
			RespInfo troopsRespInfo = new RespInfo();
			troopsRespInfo.setResultCode(0);// 成功
			troopsRespInfo.setResultBody(resp);
			final MessageEvent troopsEvent = new MessageEvent(0x17027,
					troopsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						troopsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x17029: {
			// 设置麦开关
			TroopDisableWheatResp resp = new TroopDisableWheatResp();
			// Result, message and an int disable flag.
			resp.setResult(YvPacketSdk.parser_get_integer(packet, (byte) 1, 0));
			resp.setMsg(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));
			resp.setDisable(YvPacketSdk.parser_get_integer(packet, (byte) 3, 0));
			Log.i(TAG, "0x17029->" + resp.toString());
			RespInfo troopsRespInfo = new RespInfo();
			troopsRespInfo.setResultCode(0);// 成功
			troopsRespInfo.setResultBody(resp);
			final MessageEvent troopsEvent = new MessageEvent(0x17029,
					troopsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						troopsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x17031: {
			// 增加麦时长
			TroopAddWheatTimeResp resp = new TroopAddWheatTimeResp();
			// Result, message and the target user id as a long.
			resp.setResult(YvPacketSdk.parser_get_integer(packet, (byte) 1, 0));
			resp.setMsg(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));
			resp.setUserId(YvPacketSdk.parser_get_long(packet, (byte) 3, 0));
			Log.i(TAG, "0x17031->" + resp.toString());
			RespInfo troopsRespInfo = new RespInfo();
			troopsRespInfo.setResultCode(0);// 成功
			troopsRespInfo.setResultBody(resp);
			final MessageEvent troopsEvent = new MessageEvent(0x17031,
					troopsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						troopsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		case 0x17033: {
			// 抱下麦
			TroopDelWheatResp resp = new TroopDelWheatResp();
			// Result, message and the user removed from the mic, as a long.
			resp.setResult(YvPacketSdk.parser_get_integer(packet, (byte) 1, 0));
			resp.setMsg(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));
			resp.setUserId(YvPacketSdk.parser_get_long(packet, (byte) 3, 0));
			Log.i(TAG, "0x17033->" + resp.toString());
			RespInfo troopsRespInfo = new RespInfo();
			troopsRespInfo.setResultCode(0);// 成功
			troopsRespInfo.setResultBody(resp);
			final MessageEvent troopsEvent = new MessageEvent(0x17033,
					troopsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						troopsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		case 0x17035: {
			// 清空中麦和排麦
			TroopClearWheatResp resp = new TroopClearWheatResp();
			// Result and message only.
			resp.setResult(YvPacketSdk.parser_get_integer(packet, (byte) 1, 0));
			resp.setMsg(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));
			Log.i(TAG, "0x17035->" + resp.toString());
			RespInfo troopsRespInfo = new RespInfo();
			troopsRespInfo.setResultCode(0);// 成功
			troopsRespInfo.setResultBody(resp);
			final MessageEvent troopsEvent = new MessageEvent(0x17035,
					troopsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						troopsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x17037: {
			// 置顶麦
			TroopTopWheatResp resp = new TroopTopWheatResp();
			// Result, message and the user moved to the top, as a long.
			resp.setResult(YvPacketSdk.parser_get_integer(packet, (byte) 1, 0));
			resp.setMsg(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));
			resp.setUserId(YvPacketSdk.parser_get_long(packet, (byte) 3, 0));
			Log.i(TAG, "0x17037->" + resp.toString());
			RespInfo troopsRespInfo = new RespInfo();
			troopsRespInfo.setResultCode(0);// 成功
			troopsRespInfo.setResultBody(resp);
			final MessageEvent troopsEvent = new MessageEvent(0x17037,
					troopsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						troopsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		}
		case 0x17039: {
			// 开启语音
			TroopOpenAudioResp resp = new TroopOpenAudioResp();
			// Result and message only.
			resp.setResult(YvPacketSdk.parser_get_integer(packet, (byte) 1, 0));
			resp.setMsg(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));
			Log.i(TAG, "0x17039->" + resp.toString());
			RespInfo troopsRespInfo = new RespInfo();
			troopsRespInfo.setResultCode(0);// 成功
			troopsRespInfo.setResultBody(resp);
			final MessageEvent troopsEvent = new MessageEvent(0x17039,
					troopsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						troopsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		case 0x17040: {
			// 对讲用户列表
			// 是否对讲
			int isSpeek = YvPacketSdk.parser_get_integer(packet, (byte) 1, 0);
			// 对讲用户ID
			List<Long> userIdList = new ArrayList<Long>();

			int i = 0;
			while (!YvPacketSdk.parser_is_empty(packet, (byte) 2, i)) {
				int object = YvPacketSdk.yvpacket_get_parser_object(packet);
				YvPacketSdk.parser_get_object(packet, (byte) 2, object, i);
				userIdList.add(YvPacketSdk.parser_get_long(object, (byte) 2, 0));
				i++;
			}

			TroopSpeekListNotify resp = new TroopSpeekListNotify(isSpeek,
					userIdList);
			Log.i(TAG, "0x17040->" + resp.toString());
			RespInfo troopsRespInfo = new RespInfo();
			troopsRespInfo.setResultCode(0);// 成功
			troopsRespInfo.setResultBody(resp);
			final MessageEvent troopsEvent = new MessageEvent(0x17040,
					troopsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						troopsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		case 0x17043: {
			// 踢出频道
			TroopKickResp resp = new TroopKickResp();
			// Result, message and the kicked user id as a long.
			resp.setResult(YvPacketSdk.parser_get_integer(packet, (byte) 1, 0));
			resp.setMsg(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));
			resp.setUserId(YvPacketSdk.parser_get_long(packet, (byte) 3, 0));
			Log.i(TAG, "0x17043->" + resp.toString());
			RespInfo troopsRespInfo = new RespInfo();
			troopsRespInfo.setResultCode(0);// 成功
			troopsRespInfo.setResultBody(resp);
			final MessageEvent troopsEvent = new MessageEvent(0x17043,
					troopsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						troopsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		case 0x17044: {
			// 踢出频道通知
			TroopKickNotify resp = new TroopKickNotify();
			// Operator and target user ids, both longs.
			resp.setOp_userId(YvPacketSdk.parser_get_long(packet, (byte) 1, 0));
			resp.setTo_userId(YvPacketSdk.parser_get_long(packet, (byte) 2, 0));
			Log.i(TAG, "0x17044->" + resp.toString());
			RespInfo troopsRespInfo = new RespInfo();
			troopsRespInfo.setResultCode(0);// 成功
			troopsRespInfo.setResultBody(resp);
			final MessageEvent troopsEvent = new MessageEvent(0x17044,
					troopsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						troopsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x17046: {
			// 频道参数
			TroopSetParamResp resp = new TroopSetParamResp();
			// Parameter response with eight fields. Sequence time and max count are ints, and
			// passwd is a string from field 8.
			resp.setResult(YvPacketSdk.parser_get_integer(packet, (byte) 1, 0));
			resp.setMsg(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));
			resp.setUserId(YvPacketSdk.parser_get_long(packet, (byte) 3, 0));
			resp.setTeanName(YvPacketSdk.parser_get_string(packet, (byte) 4, 0));
			resp.setAnnouncement(YvPacketSdk.parser_get_string(packet,
					(byte) 5, 0));
			resp.setSequenceTime(YvPacketSdk.parser_get_integer(packet,
					(byte) 6, 0));
			resp.setMaxCount(YvPacketSdk.parser_get_integer(packet, (byte) 7, 0));
			resp.setPasswd(YvPacketSdk.parser_get_string(packet, (byte) 8, 0));

			Log.i(TAG, "0x17046->" + resp.toString());
			RespInfo troopsRespInfo = new RespInfo();
			troopsRespInfo.setResultCode(0);// 成功
			troopsRespInfo.setResultBody(resp);
			final MessageEvent troopsEvent = new MessageEvent(0x17046,
					troopsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						troopsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		}

		case 0x17047: {
			// 频道参数通知
			// 修改人
			TroopParamNotify resp = new TroopParamNotify();
			// The operator id is read with parser_get_integer, and the remaining fields shift down
			// by two compared with 0x17046 because result and message are absent.
			resp.setOp_userId(YvPacketSdk.parser_get_integer(packet, (byte) 1,
					0));
			resp.setTeanName(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));
			resp.setAnnouncement(YvPacketSdk.parser_get_string(packet,
					(byte) 3, 0));
			resp.setSequenceTime(YvPacketSdk.parser_get_integer(packet,
					(byte) 4, 0));
			resp.setMaxCount(YvPacketSdk.parser_get_integer(packet, (byte) 5, 0));
			resp.setPasswd(YvPacketSdk.parser_get_string(packet, (byte) 6, 0));

			Log.i(TAG, "0x17047->" + resp.toString());
			RespInfo troopsRespInfo = new RespInfo();
			troopsRespInfo.setResultCode(0);// 成功
			troopsRespInfo.setResultBody(resp);
			final MessageEvent troopsEvent = new MessageEvent(0x17047,
					troopsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						troopsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		case 0x17049: {
			// 更改模式
			TroopChangeModeResp resp = new TroopChangeModeResp();
			// Result, message and the new mode as an int.
			resp.setResult(YvPacketSdk.parser_get_integer(packet, (byte) 1, 0));
			resp.setMsg(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));
			resp.setMode(YvPacketSdk.parser_get_integer(packet, (byte) 3, 0));

			Log.i(TAG, "0x17049->" + resp.toString());
			RespInfo troopsRespInfo = new RespInfo();
			troopsRespInfo.setResultCode(0);// 成功
			troopsRespInfo.setResultBody(resp);
			final MessageEvent troopsEvent = new MessageEvent(0x17049,
					troopsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						troopsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		}

		case 0x17050: {
			// 更改模式通知
			TroopChangeModeNotify resp = new TroopChangeModeNotify();
			// Operator id as a long and the mode as an int.
			resp.setOp_userId(YvPacketSdk.parser_get_long(packet, (byte) 1, 0));
			resp.setMode(YvPacketSdk.parser_get_integer(packet, (byte) 2, 0));
			Log.i(TAG, "0x17050->" + resp.toString());
			RespInfo troopsRespInfo = new RespInfo();
			troopsRespInfo.setResultCode(0);// 成功
			troopsRespInfo.setResultBody(resp);
			final MessageEvent troopsEvent = new MessageEvent(0x17050,
					troopsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						troopsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		// 工具
		case 0x19002: {
			// 录音返回
			// 结果码 为0成功
			int result = YvPacketSdk.parser_get_integer(packet, (byte) 1, 0);
			// 描述
			String msg = YvPacketSdk.parser_get_string(packet, (byte) 2, 0);
			String serverUrl = YvPacketSdk.parser_get_string(packet, (byte) 3,
					0);

			// Result, message and the server url of the recording.
			ImAudioRecordResp resp = new ImAudioRecordResp(result, msg,
					serverUrl);
			Log.i(TAG, "0x19002->" + resp.toString());
			RespInfo toolsRespInfo = new RespInfo();
			// Fixed 0 even though field 1 is a result, unlike 0x19004 and 0x19009, which map a
			// non-zero result to 1.
			toolsRespInfo.setResultCode(0);// 成功
			toolsRespInfo.setResultBody(resp);
			final MessageEvent toolsEvent = new MessageEvent(0x19002,
					toolsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						toolsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x19004: {
			// 播放语音返回
			// 结果码
			int result = YvPacketSdk.parser_get_integer(packet, (byte) 1, 0);
			// 描述
			String msg = YvPacketSdk.parser_get_string(packet, (byte) 2, 0);
			// 扩展数据
			String ext = YvPacketSdk.parser_get_string(packet, (byte) 3, 0);

			ImAudioPlayResp resp = new ImAudioPlayResp(result, msg, ext);
			Log.i(TAG, "0x19004->" + resp.toString());
			RespInfo toolsRespInfo = new RespInfo();
			// A non-zero result marks the playback as failed, and the payload still carries msg
			// and ext.
			if (result == 0) {
				toolsRespInfo.setResultCode(0);// 成功
			} else {
				toolsRespInfo.setResultCode(1);// 失败
			}
			toolsRespInfo.setResultBody(resp);
			final MessageEvent toolsEvent = new MessageEvent(0x19004,
					toolsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						toolsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		case 0x19009: {
			// 录音识别
			// 结果码 为0成功
			int result = YvPacketSdk.parser_get_integer(packet, (byte) 1, 0);
			// 返回结果
			String msg = YvPacketSdk.parser_get_string(packet, (byte) 2, 0);
			// 录音扩展字段
			String ext = YvPacketSdk.parser_get_string(packet, (byte) 3, 0);
			// file url
			String serverUrl = YvPacketSdk.parser_get_string(packet, (byte) 4,
					0);
			// file id
			String audioId = YvPacketSdk.parser_get_string(packet, (byte) 5, 0);

			// Five values: result, recognized text, ext, file url and audio id.
			ImAudioRecognizeResp resp = new ImAudioRecognizeResp(result, msg,
					ext, serverUrl, audioId);
			Log.i(TAG, "0x19009->" + resp.toString());
			RespInfo toolsRespInfo = new RespInfo();
			// Only result 0 counts as a successful recognition.
			if (result == 0) {
				toolsRespInfo.setResultCode(0);// 成功
			} else {
				toolsRespInfo.setResultCode(1);// 失败
			}
			toolsRespInfo.setResultBody(resp);
			final MessageEvent toolsEvent = new MessageEvent(0x19009,
					toolsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						toolsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x19011: {
			// 上传文件
			// 结果码 为0成功
			int result = YvPacketSdk.parser_get_integer(packet, (byte) 1, 0);
			// 描述
			String msg = YvPacketSdk.parser_get_string(packet, (byte) 2, 0);
			// audio id
			String audioId = YvPacketSdk.parser_get_string(packet, (byte) 3, 0);
			// 文件真实路径
			String filePath = YvPacketSdk.parser_get_string(packet, (byte) 4,
					0);
			// An int from field 5, passed as the last constructor argument after the file path.
			int percent = YvPacketSdk.parser_get_integer(packet, (byte) 5, 0);

			ImUploadFileResp resp = new ImUploadFileResp(result, msg, audioId,
					filePath, percent);
			Log.i(TAG, "0x19011->" + resp.toString());
			RespInfo toolsRespInfo = new RespInfo();
			// Only result 0 counts as a successful upload.
			if (result == 0) {
				toolsRespInfo.setResultCode(0);// 成功
			} else {
				toolsRespInfo.setResultCode(1);// 失败
			}
			toolsRespInfo.setResultBody(resp);
			final MessageEvent toolsEvent = new MessageEvent(0x19011,
					toolsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						toolsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		case 0x19013: {
			// 下载文件
			DownloadFileResp resp = new DownloadFileResp();
			resp.setResult(YvPacketSdk.parser_get_integer(packet, (byte) 1, 0));
			resp.setMsg(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));
			resp.setFilename(YvPacketSdk.parser_get_string(packet, (byte) 3, 0));
			resp.setFileid(YvPacketSdk.parser_get_string(packet, (byte) 4, 0));
			// The download response adds an int percent from field 5 and always carries code 0.
			resp.setPercent(YvPacketSdk.parser_get_integer(packet, (byte) 5, 0));

			Log.i(TAG, "0x19013->" + resp.toString());
			RespInfo toolsRespInfo = new RespInfo();
			toolsRespInfo.setResultCode(0);// 成功
			toolsRespInfo.setResultBody(resp);
			final MessageEvent toolsEvent = new MessageEvent(0x19013,
					toolsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						toolsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x19015: {
			// 录音音量通知
			RecordVolumeNotify resp = new RecordVolumeNotify();
			// ext is field 1 and volume field 2, the reverse of the play-progress notice, where
			// percent is field 1 and ext field 2.
			resp.setExt(YvPacketSdk.parser_get_string(packet, (byte) 1, 0));
			resp.setVolume(YvPacketSdk.parser_get_integer(packet, (byte) 2, 0));

			Log.i(TAG, "0x19015->" + resp.toString());
			RespInfo toolsRespInfo = new RespInfo();
			toolsRespInfo.setResultCode(0);// 成功
			toolsRespInfo.setResultBody(resp);
			final MessageEvent toolsEvent = new MessageEvent(0x19015,
					toolsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						toolsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		case 0x19016: {
			// 播放进度通知
			PlayPercentNotify resp = new PlayPercentNotify();
			// Percent int first, then ext, read in the opposite field order from the volume
			// notice.
			resp.setPercent(YvPacketSdk.parser_get_integer(packet, (byte) 1, 0));
			resp.setExt(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));

			Log.i(TAG, "0x19016->" + resp.toString());
			RespInfo toolsRespInfo = new RespInfo();
			toolsRespInfo.setResultCode(0);// 成功
			toolsRespInfo.setResultBody(resp);
			final MessageEvent toolsEvent = new MessageEvent(0x19016,
					toolsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						toolsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 0x19019: {
			// 获取缓存文件
			GetCacheFileResp resp = new GetCacheFileResp();
			// Result, message, url and local file path, all read directly into setters.
			resp.setResult(YvPacketSdk.parser_get_integer(packet, (byte) 1, 0));
			resp.setMsg(YvPacketSdk.parser_get_string(packet, (byte) 2, 0));
			resp.setUrl(YvPacketSdk.parser_get_string(packet, (byte) 3, 0));
			resp.setFilepath(YvPacketSdk.parser_get_string(packet, (byte) 4, 0));

			Log.i(TAG, "0x19019->" + resp.toString());
			RespInfo toolsRespInfo = new RespInfo();
			toolsRespInfo.setResultCode(0);// 成功
			toolsRespInfo.setResultBody(resp);
			final MessageEvent toolsEvent = new MessageEvent(0x19019,
					toolsRespInfo);
			try {
				MessageEventSource.getSingleton().notifyMessageEvent(
						toolsEvent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		// Any command id without a case ends here and is dropped without a log line or an event.
		default:
			break;
		}
	}

}
