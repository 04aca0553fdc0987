/*
 * Connects a Cocos2d-x game to the IM SDK for voice and text chat, both in a channel and between
 * friends. The game first calls initYv, which starts the SDK and subscribes this object to ten
 * event types, and then loginBinding; send and record calls go out to the SDK, and its answers
 * come back through handleMessageEvent, which passes results to the native callbacks. A voice
 * message takes three steps: stopAudioRecord stores the target and extras in static fields, the
 * record-stop event starts speech recognition when sending was asked for, and the recognition
 * event sends the recorded file with any recognised text. The chat fields hold an outgoing private
 * message until its send receipt arrives; the receipt echoes it through getMsg and then clears
 * them.
 */
package com.belvatro.woool.xuezu;

import android.content.Context;
import android.util.Log;

import com.yaya.gson.Gson;
import com.fenberix.im.sdk.lib.core.FenberixImSdk;
import com.fenberix.im.sdk.lib.event.MessageEvent;
import com.fenberix.im.sdk.lib.event.MessageEventListener;
import com.fenberix.im.sdk.lib.event.MessageEventSource;
import com.fenberix.im.sdk.lib.event.msgtype.MessageType;
import com.fenberix.im.sdk.lib.model.channel.ImChannelHistoryMsgInfo;
import com.fenberix.im.sdk.lib.model.channel.ImChannelHistoryMsgResp;
import com.fenberix.im.sdk.lib.model.channel.ImChannelMsgNotify;
import com.fenberix.im.sdk.lib.model.channel.ImChannelSendMsgResp;
import com.fenberix.im.sdk.lib.model.chat.ImChatFriendNotify;
import com.fenberix.im.sdk.lib.model.chat.ImChatFriendResp;
import com.fenberix.im.sdk.lib.model.login.ImThirdLoginResp;
import com.fenberix.im.sdk.lib.model.tool.ImAudioPlayResp;
import com.fenberix.im.sdk.lib.model.tool.ImAudioRecognizeResp;
import com.fenberix.im.sdk.lib.model.tool.ImAudioRecordResp;
import com.fenberix.im.sdk.lib.model.tool.PlayPercentNotify;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

public class FenberixVoice implements MessageEventListener {
	
	
	/**
	 * Gson turns this into the user JSON that loginBinding passes to Binding; only uid and
	 * nickname are filled in there, and Gson's default settings leave the null fields out.
	 */
	public class UserInfo {
		String uid;
		String nickname;
		String iconUrl;
		String level;
		String vip;
		String ext;
		
	};
	
	/**
	 * The constructor assigns inst again, so inst always points at the most recently constructed
	 * instance, starting with the one created when the class loads.
	 */
	public static FenberixVoice inst = new FenberixVoice();
	
	public FenberixVoice()
	{
		super();
		inst=this;

	}

	/**
	 * Returns the shared instance typed as Object, so a caller has to cast it before calling its
	 * methods.
	 */
	public static Object getInstance () { return inst; }

	/**
	 * The listeners are registered whatever init returns, so events still reach handleMessageEvent
	 * after a failed init; the return value reflects init alone.
	 */
	public boolean initYv(String key, boolean bTestMode) {
		System.loadLibrary("YvImSdk");
		boolean bInit=false;
		Context context=Cocos2dxActivity.getContext();
		// APPID is passed as decimal text, so 300000 becomes "300000"; the Android context is the
		// running Cocos2dxActivity.
		bInit=FenberixImSdk.getInstance().init(context, String.valueOf(APPID), key, bTestMode);

		//add voice msg event
		MessageEventSource.getSingleton().addLinstener(
				MessageType.IM_RECORD_STOP_RESP, this);
		MessageEventSource.getSingleton().addLinstener(
				MessageType.IM_SPEECH_STOP_RESP, this);
		MessageEventSource.getSingleton().addLinstener(
				MessageType.IM_CHANNEL_SENDMSG_RESP, this);
		MessageEventSource.getSingleton().addLinstener(
				MessageType.IM_CHANNEL_MESSAGE_NOTIFY, this);
		MessageEventSource.getSingleton().addLinstener(
				MessageType.IM_RECORD_PLAY_PERCENT_NOTIFY, this);
		MessageEventSource.getSingleton().addLinstener(
				MessageType.IM_THIRD_LOGIN_RESP, this);
		MessageEventSource.getSingleton().addLinstener(
				MessageType.IM_CHATT_FRIEND_RESP, this);
		MessageEventSource.getSingleton().addLinstener(
				MessageType.IM_CHAT_FRIEND_NOTIFY, this);
	
		MessageEventSource.getSingleton().addLinstener(
				MessageType.IM_CHANNEL_HISTORY_MSG_RESP, this);
		
		MessageEventSource.getSingleton().addLinstener(
				MessageType.IM_RECORD_FINISHPLAY_RESP, this);
		
		FenberixImSdk.getInstance().setSpeech_language(1, 0);
		
		return bInit;
	}
	
	public void releaseYv() {
		FenberixImSdk.getInstance().release();
	}
	
	/**
	 * The value returned is only the result of the Binding call; whether the login succeeded
	 * arrives later as IM_THIRD_LOGIN_RESP and is reported through getLoginRes.
	 */
	public boolean loginBinding(String gameuid,String name,String login)
	{
		gameUid=gameuid;
		
		UserInfo user = new UserInfo();
		user.uid = gameUid;// 游戏内角色ID
		user.nickname = name;// 游戏内角色名字
		// 先序列化
		Gson gson = new Gson();
		String user_info = gson.toJson(user); // 序列化

		// The SDK takes this parameter list as given; it holds a single fixed entry.
		List<String> sdkParams = new ArrayList<String>();
		sdkParams.add("0x001");
		boolean bLoginYV=FenberixImSdk.getInstance().Binding(user_info, login, sdkParams);
		if(bLoginYV==true)
			Log.d("cocos2d-x debug info", "loginBinding true");
		else
			Log.d("cocos2d-x debug info", "loginBinding false");
		return bLoginYV;
	}

	public boolean logout()
	{
		return FenberixImSdk.getInstance().logout();
	}
	
	
	
	public boolean setRecordMaxDuration(int duration)
	{
		return FenberixImSdk.getInstance().setRecordMaxDuration(duration, true);
	}

	public boolean startAudioRecord()//开始录音
	{
		return FenberixImSdk.getInstance().startAudioRecord("", "");
	}

	/**
	 * None of these arguments go to the SDK here. They are kept in static fields and read when the
	 * record-stop and recognition events arrive, so a later call replaces the values that any
	 * pending recording will use.
	 */
	public boolean stopAudioRecord(int messageType, boolean isSend, long targetFenberixId, String buffer, String attach)//停止录音并发送 messageType 0群发 1定向
	{
		msgType = messageType;
		recordIsSend = isSend;
		toUserFenberixId = targetFenberixId;
		recordExpand = buffer;
		audioFlag = attach;
		return FenberixImSdk.getInstance().stopAudioRecord();
	}

	public boolean stopPlayingAudio()//取消播放
	{
		return FenberixImSdk.getInstance().stopPlayAudio();
	}

	public boolean playAudio(String urlPath)//播放
	{
		return FenberixImSdk.getInstance().playAudio(urlPath, "", "");
	}
	
	/**
	 * The SDK delivers the results as IM_CHANNEL_HISTORY_MSG_RESP, and each message in it reaches
	 * the game through its own getMsg call.
	 */
	public boolean getChannelHistoryMsgList(long index, int history)
	{
		return FenberixImSdk.getInstance().getChannelHistoryMsg( index, history , "");
	}
	
	/**
	 * messageType 0 sends to the channel and 1 sends to one friend; any other value returns false
	 * without sending. A channel message is echoed later from its receipt, so nothing needs to be
	 * kept for it.
	 */
	public boolean sendTxt(int messageType,String textMsg, long targetFenberixId,String extention)//发送文字
	{
		if(messageType == 0)
		{
			return FenberixImSdk.getInstance().sendChannelTxtMessage(textMsg, extention, "");
		}
		else if(messageType == 1)
		{
			chatTxt = textMsg;
			chatExpand = extention;
			// The text and extension are kept so the friend-send receipt can echo them through
			// getMsg. The target id is turned into text by concatenation, so 12345 becomes
			// "12345".
			return FenberixImSdk.getInstance().sendChatTextMessage(targetFenberixId+"", textMsg, extention, "");
		}
		return false;
		
	}
	
	@Override     
	public void handleMessageEvent(MessageEvent event) {
		Log.d("cocos2d-x debug info", "Call handleMessageEvent");
		// Each case casts the result body to the type that belongs to its event code; codes this
		// class did not register for fall through to default and are ignored.
		switch (event.getbCode()) {
		case MessageType.IM_RECORD_STOP_RESP: {//录音回调
			
			// Kept in a static field because the recognition event reads this recording's file
			// path later.
			imAudioRecordResp = (ImAudioRecordResp) event.getMessage()
					.getResultBody();
			recordTime= imAudioRecordResp.getTime();
			// When sending was not asked for, the recording is stored but nothing further happens,
			// so no recognition and no message follow.
			if (recordIsSend) {
				FenberixImSdk.getInstance().startAudioRecognize(
						imAudioRecordResp.getStrfilepath(), "");

			}
			break;
		}
		case MessageType.IM_SPEECH_STOP_RESP: {//语音识别回调
			imAudioRecognizeResp = (ImAudioRecognizeResp) event.getMessage()
					.getResultBody();
			// An errId of 0 means recognition succeeded, and the recognised text goes with the
			// voice. Otherwise the voice is still sent, only with empty text, so both branches
			// send the recording.
			if (imAudioRecognizeResp.getErrId() == 0) {

				if(msgType == 0)
				{
					FenberixImSdk.getInstance().sendChannelVoiceMessage(
							imAudioRecordResp.getStrfilepath(),recordTime, "",
							imAudioRecognizeResp.getResultInfo(), recordExpand);
				}
				else if(msgType == 1)			
				{
					// These fields keep what the friend-send receipt will echo: the duration, the
					// URL from the recognition response, the recognised text and the extras.
					chatVoiceDuration = recordTime;
					chatUrl =imAudioRecognizeResp.getUrl();
					chatTxt = imAudioRecognizeResp.getResultInfo();
					chatExpand = recordExpand;
					
					FenberixImSdk.
					getInstance()
					.sendChatVoiceMessage(
							
							toUserFenberixId+"",
							imAudioRecordResp.getStrfilepath(),//本地路径
							recordTime,
							imAudioRecognizeResp.getResultInfo(),
							recordExpand,
							audioFlag);
				}
				
				

			} 
			else {
				
				if(msgType == 0)
				{
					FenberixImSdk.getInstance().sendChannelVoiceMessage(
							imAudioRecordResp.getStrfilepath(),
							recordTime, "", "", recordExpand);
				}
				else if(msgType == 1)			
				{
					chatVoiceDuration = recordTime;
					chatUrl =imAudioRecognizeResp.getUrl();
					chatExpand = recordExpand;
					FenberixImSdk.
					getInstance()
            		.sendChatVoiceMessage(
							
            				toUserFenberixId+"",
            				imAudioRecordResp.getStrfilepath(),//本地路径
            				recordTime,
            				"",
            				recordExpand,
            				audioFlag);
				}
			}

			break;
		}
		case MessageType.IM_CHANNEL_SENDMSG_RESP: {
			//频道消息发送回执
			imChannelSendMsgResp = (ImChannelSendMsgResp) event.getMessage()
					.getResultBody();
			if (imChannelSendMsgResp.getResult() == 0) {//0代表成功，其他失败 
				getSendAck(true, "");
				// The receipt's own duration, URL, text and extras are echoed as a channel message
				// (isChat 0), so the sender sees what it sent.
				getMsg(0, imChannelSendMsgResp.getVoiceDurationTime(),imChannelSendMsgResp.getUrl(),imChannelSendMsgResp.getTextMsg(),imChannelSendMsgResp.getExpand());
			} else {
				getSendAck(false, "");
			}
			break;
		}
		case MessageType.IM_CHANNEL_MESSAGE_NOTIFY: {
			// 接收频道消息
			imChannelMsgNotify = (ImChannelMsgNotify) event.getMessage()
					.getResultBody();
			// Type 1 is voice: its body goes in getMsg's text slot and attach in translatetext.
			// Type 2 is text: duration is 0, text is empty and the body goes in translatetext.
			// Other types are dropped.
			if(imChannelMsgNotify.getMessage_type() == 1)
			{
				getMsg(0,imChannelMsgNotify.getVoiceDuration(),imChannelMsgNotify.getMessage_body(),imChannelMsgNotify.getAttach(),imChannelMsgNotify.getExt1());
			}
			else if(imChannelMsgNotify.getMessage_type() == 2)
			{
				getMsg(0,0,"",imChannelMsgNotify.getMessage_body(),imChannelMsgNotify.getExt1());
			}
			break;
		}
		case MessageType.IM_CHANNEL_HISTORY_MSG_RESP: {
			//频道历史消息
			 imChannelHistoryMsgResp = (ImChannelHistoryMsgResp) event.getMessage()
					.getResultBody();
			 // Each entry uses the same type 1 and type 2 mapping as a live channel message; an
			 // empty list makes no callbacks.
			 List<ImChannelHistoryMsgInfo> value = imChannelHistoryMsgResp.getHistoyMsg();

			for(int i =0;i<value.size();i++){
				if(value.get(i).getMessage_type()==1){

					getMsg(0,value.get(i).getVoiceDuration(),value.get(i).getMessage_body(),value.get(i).getAttach(),value.get(i).getExt1());
				}else if(value.get(i).getMessage_type()==2){
					getMsg(0,0,"",value.get(i).getMessage_body(),value.get(i).getExt1());
				}
				
			}
			
			
			break;
		}
		case MessageType.IM_RECORD_PLAY_PERCENT_NOTIFY: {
			//播放进度通知
			playPercentNotify = (PlayPercentNotify) event.getMessage()
					.getResultBody();
			// Only completion is reported, so progress below 100 never reaches the game; a
			// playback failure comes through IM_RECORD_FINISHPLAY_RESP instead.
			if (playPercentNotify.getPercent() >= 100) {
				getPlayVoicePreRes(true);
			}
			break;
		}
		case MessageType.IM_THIRD_LOGIN_RESP: {
			Log.d("cocos2d-x debug info", "Java OnLoginResult==>>");
			imThirdLoginResp = (ImThirdLoginResp) event.getMessage()
					.getResultBody();
			if (imThirdLoginResp.getResult() == 0) {
				Log.d("cocos2d-x debug info", "Java OnLoginResult ok");
				// On success the openId goes to the game; a failed login reports openId 0.
				getLoginRes(true, imThirdLoginResp.getOpenId());
			}else {
				Log.d("cocos2d-x debug info", "Java OnLoginResult failed");
				getLoginRes(false, 0);
			}
			break;
		}
		case MessageType.IM_CHATT_FRIEND_RESP: {
			//私聊消息发送回执
			 imChatFriendResp = (ImChatFriendResp) event.getMessage()
					.getResultBody();
			// On success the stored outgoing message is echoed as a private message (isChat 1).
			// For a text message sent by sendTxt, duration and URL still have their reset values.
			if (imChatFriendResp.getResult() == 0) {
				getSendAck(true, imChatFriendResp.getFlag());
				
				//发送成功也需要调用
				getMsg(1, chatVoiceDuration,chatUrl,chatTxt,chatExpand);
				
			} else {
				getSendAck(false, imChatFriendResp.getFlag());
			}
			 // The reset runs on success and on failure, so each private send starts from cleared
			 // fields.
			 chatVoiceDuration = 0;
			 chatUrl = "";
			 chatTxt = "";
			 chatExpand = "";
			break;
		}
		case MessageType.IM_CHAT_FRIEND_NOTIFY: {
			//接收私聊消息
			imChatFriendNotify = (ImChatFriendNotify) event.getMessage()
					.getResultBody();
			
			
			// Uses the same voice and text mapping as channel notifications, but with isChat 1;
			// other types are dropped.
			if(imChatFriendNotify.getType() == 1)
			{
				getMsg(1,imChatFriendNotify.getAudiotime(),imChatFriendNotify.getData(),imChatFriendNotify.getAttach(),imChatFriendNotify.getExt1());
			}
			else if(imChatFriendNotify.getType() == 2)
			{
				getMsg(1,0,"",imChatFriendNotify.getData(),imChatFriendNotify.getExt1());
			}
			
			break;
		}
		case MessageType.IM_RECORD_FINISHPLAY_RESP: {
			imAudioPlayResp = (ImAudioPlayResp) event.getMessage()
					.getResultBody();
			// Only a non-zero result is reported here, because a completed playback is already
			// reported by the percent notification.
			if(imAudioPlayResp.getResult()!=0)//播放失败
				getPlayVoicePreRes(false);
			break;
		}
		default:
			
			break;
		}
	}

	/**
	 * Passed to the SDK's init as text.
	 */
	public static int APPID = 300000;
	public static String gameUid;
	public static ImChatFriendNotify imChatFriendNotify;
	public static ImThirdLoginResp imThirdLoginResp;
	public static ImChatFriendResp imChatFriendResp;
	public static ImChannelHistoryMsgResp imChannelHistoryMsgResp;
	public static ImAudioRecordResp imAudioRecordResp;
	public static ImAudioRecognizeResp imAudioRecognizeResp;
	public static ImAudioPlayResp imAudioPlayResp;
	public static ImChannelMsgNotify imChannelMsgNotify;
	public static ImChannelSendMsgResp imChannelSendMsgResp;
	public static PlayPercentNotify playPercentNotify;
	public static boolean recordIsSend = false;
	public static long toUserFenberixId;
	public static String recordExpand;
	public static String audioFlag;
	
	/** 0发群频道消息，1私聊 */
	public static int msgType;
	public static int recordTime;
	
	/**
	 * These native methods are implemented in native code and called only from handleMessageEvent.
	 */
	public static native void getLoginRes(boolean result, long openId);
	
	public static native void getSendAck(boolean result, String flag);
	
	public static native void getPlayVoicePreRes(boolean result);
	
	/**
	 * isChat is 0 for the channel and 1 for a friend. For voice, text holds the message body and
	 * translatetext the attached text; for a text message, text is empty and translatetext holds
	 * the message.
	 */
	public static native void getMsg(int isChat,int voiceDuration,String text,String translatetext,String flag);
	
	/**
	 * These hold an outgoing private message between the send call and its receipt, which echoes
	 * and then resets them.
	 */
	public static int chatVoiceDuration = 0;
	public static String chatUrl = "";
	public static String chatTxt = "";
	public static String chatExpand = "";
}
