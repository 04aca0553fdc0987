/*
 * Defines the integer codes that tag each SDK message, plus a few string tags and two result
 * values, as public static fields with no methods. Most codes are built as (family << 8) + sub.
 * The family sits in the high bits and the sub in the low byte, so for any code here, code >> 8
 * gives the family and code & 0xFF gives the sub, because every sub used is below 256. The
 * families are 320, 304, 288, 272, 400, 336, 352 and 368. A feature's request, response and notify
 * share one family, but their subs are not always consecutive or in request/response order.
 */
package com.fenberix.im.sdk.lib.event.msgtype;

/**
 * 云吖SDK消息类型.<br>
 */
public class MessageType
{

	/**
	 * The parentheses matter because << binds more loosely than +: 320 << 8 + 4 would be 320 << 12
	 * = 1310720, not 81920 + 4 = 81924.
	 */
	public static final int IM_CHAT_FRIEND_TEXT_REQ = (320 << 8) + 0;
	public static final int IM_CHAT_FRIEND_IMAGE_REQ = (320 << 8) + 1;
	public static final int IM_CHAT_FRIEND_AUDIO_REQ = (320 << 8) + 2;
	/**
	 * Sub 3 of family 320 is taken by the friend notify declared further down, so this response is
	 * 4.
	 */
	public static final int IM_CHATT_FRIEND_RESP = (320 << 8) + 4;

	/**
	 * Group chat shares family 320 with friend chat, starting at sub 6. The group notify below
	 * takes sub 9, between audio at 8 and the response at 16.
	 */
	public static final int IM_CHAT_GROUP_TEXT_REQ = (320 << 8) + 6;
	public static final int IM_CHAT_GROUP_IMAGE_REQ = (320 << 8) + 7;
	public static final int IM_CHATA_GROUP_AUDIO_REQ = (320 << 8) + 8;
	/**
	 * 81920 + 16 = 81936. No constant here uses subs 10 to 15, 26 to 31, 42 to 47, 58 to 63 or 74
	 * to 79, so values jump from 9 to 16, 25 to 32, 41 to 48 and so on.
	 */
	public static final int IM_CHAT_GROUPMSG_RESP = (320 << 8) + 16;

	/**
	 * Family 304 starts at 77824, so this create request is 77826. The group codes below are
	 * grouped by feature, not listed in numeric order.
	 */
	public static final int IM_GROUP_CREATE_REQ = (304 << 8) + 2; // 创建组
	public static final int IM_GROUP_CREATE_RESP = (304 << 8) + 3; // 创建组回应
	/**
	 * Subs 0 and 1 are notifies with no request or response code paired with them here.
	 */
	public static final int IM_GROUP_USERLIST_NOTIFY = (304 << 8) + 0; // 个人组列表推送
	public static final int IM_GROUP_USERMDY_NOTIFY = (304 << 8) + 1; // 组成员变更推送
	public static final int IM_GROUP_JOIN_REQ = (304 << 8) + 6; // 加入群申请
	public static final int IM_GROUP_JOIN_NOTIFY = (304 << 8) + 7; // 加入群推送
	public static final int IM_GROUP_JOIN_ACCEPT = (304 << 8) + 8; // 加入群接受
	public static final int IM_GROUP_JOIN_RESP = (304 << 8) + 9; // 加入群应答
	public static final int IM_GROUP_SEARCH_REQ = (304 << 8) + 4; // 查询群
	public static final int IM_GROUP_SEARCH_RESP = (304 << 8) + 5; // 查询群应答
	public static final int IM_GROUP_EXIT_REQ = (304 << 8) + 16; // 退出群请求
	public static final int IM_GROUP_EXIT_RESP = (304 << 8) + 17; // 退出群应答
	public static final int IM_GROUP_EXIT_NOTIFY = (304 << 8) + 18; // 退出群推送
	public static final int IM_GROUP_MODIFY_REQ = (304 << 8) + 19; // 修改群属性请求
	public static final int IM_GROUP_MODIFY_RESP = (304 << 8) + 20; // 修改群属性应答
	public static final int IM_GROUP_SHIFTOWNER_REQ = (304 << 8) + 21; // 转让群主请求
	/**
	 * The transfer-owner response (23) is numbered after its notify (22), so a response code
	 * cannot be computed as request + 1 in this family.
	 */
	public static final int IM_GROUP_SHIFTOWNER_RESP = (304 << 8) + 23; // 转让群主应答
	public static final int IM_GROUP_SHIFTOWNER_NOTIFY = (304 << 8) + 22; // 转让群主推送
	public static final int IM_GROUP_KICK_REQ = (304 << 8) + 24; // 踢出群请求
	/**
	 * The kick response is 32, while the kick notify below is 25. The response crosses the unused
	 * gap 26 to 31.
	 */
	public static final int IM_GROUP_KICK_RESP = (304 << 8) + 32; // 踢出群应答
	public static final int IM_KGROUP_KICK_NOTIFY = (304 << 8) + 25; // 踢出群推送
	public static final int IM_GROUP_INVITE_REQ = (304 << 8) + 33; // 邀请好友加入群请求
	public static final int IM_GROUP_INVITE_NOTIFY = (304 << 8) + 34; // 邀请好友加入群推送
	public static final int IM_GROUP_INVITE_ACCEPT = (304 << 8) + 35; // 邀请好友加入群接受
	public static final int IM_GROUP_INVITE_RESP = (304 << 8) + 36; // 邀请好友加入群应答
	public static final int IM_GROUP_SETROLE_REQ = (304 << 8) + 37; // 修改群成员权限请求
	public static final int IM_GROUP_SETROLE_RESP = (304 << 8) + 38; // 修改群成员权限应答
	public static final int IM_GROUP_SETROLE_NOTIFY = (304 << 8) + 39; // 修改群成员权限推送
	public static final int IM_GROUP_DISSOLVE_REQ = (304 << 8) + 40; // 解散讨论请求
	public static final int IM_GROUP_DISSOLVE_RESP = (304 << 8) + 41; // 解散讨论应答
	/**
	 * Set-other request 48, notify 49, response 50: again the notify comes before the response
	 * numerically.
	 */
	public static final int IM_GROUP_SETOTHER_REQ = (304 << 8) + 48; //设置群隐藏公告状态请求
	public static final int IM_GROUP_SETOTHER_RESP = (304 << 8) + 50; //设置群隐藏公告状态应答
	public static final int IM_GROUP_SETOTHER_NOTIFY = (304 << 8) + 49; //设置群隐藏公告状态推送
	
	/**
	 * Subs 51 to 53 are the highest in family 304, so 77824 + 53 = 77877 is its largest code here.
	 */
	public static final int IM_GROUP_PROPERTY_NOTIFY = (304 << 8) + 51; // 群全属性推送
	public static final int IM_GROUP_MEMBER_ONLINE = (304 << 8) + 52; // 群成员在线信息推送
	public static final int IM_GROUP_USERJOIN_NOTIFY = (304 << 8) + 53; // 群用户加入群推送  （区别于IM_GROUP_USERMDY_NOTIFY） 
	
	
	
	
	
	/**
	 * These two notifies fill subs 3 and 9 of family 320, the slots left open by the chat request
	 * and response codes above.
	 */
	public static final int IM_CHAT_FRIEND_NOTIFY = (320 << 8) + 3; // 推送消息
	public static final int IM_CHAT_GROUP_NOTIFY = (320 << 8) + 9; // 群组推送消息
	
	

	/**
	 * Family 288 = 73728. Friend operation codes use 16 to 25, add and delete friend use 0 to 9,
	 * and user info and contact removal use 32 to 39, all in this one family.
	 */
	public static final int IM_FRIEND_OPER_REQ = (288 << 8) + 16; // 用户操作([好友、地址黑名单]操作请求)
	public static final int IM_FRIEND_OPER_RESP = (288 << 8) + 17; // 用户操作([好友、地址黑名单]操作应答)
	public static final int IM_FRIEND_BLACKLIST_NOTIFY = (288 << 8) + 19; // 好友地址黑名单通知
	public static final int IM_FRIEND_LIST_NOTIFY = (288 << 8) + 18; // 好友列表通知
	public static final int IM_FRIEND_NEARLIST_NOTIFY = (288 << 8) + 20; // 好友列表通知
	public static final int IM_FRIEND_STATUS_NOTIFY = (288 << 8) + 21; // 好友状态通知
	public static final int IM_FRIEND_INFOSET_REQ = (288 << 8) + 22; // 加好友消息设置请求
	public static final int IM_FRIEND_INFOSET_RESP = (288 << 8) + 23; //加好友消息设置应答
	public static final int IM_FRIEND_SEARCH_REQ = (288 << 8) + 24; //查询好友请求
	public static final int IM_FRIEND_SEARCH_RESP = (288 << 8) + 25; //查询好友应答

	public static final int IM_FRIEND_ADD_REQ = (288 << 8) + 0; //添加好友请求
	public static final int IM_FRIEND_ADD_RESP = (288 << 8) + 1; //添加好友应答
	public static final int IM_FRIEND_ADD_NOTIFY = (288 << 8) + 2; //添加好友通知
	public static final int IM_FRIEND_ADD_ACCEPT = (288 << 8) + 3; // 添加好友接受
	public static final int IM_FRIEND_ACCEPT_RESP = (288 << 8) + 4; // 接受添加好友应答
	public static final int IM_FRIEND_DEL_NOTIFY = (288 << 8) + 7; //删除好友通知
	public static final int IM_FRIEND_DEL_REQ = (288 << 8) + 5; //删除好友请求
	public static final int IM_FRIEND_DEL_RESP = (288 << 8) + 6; //删除好友应答

	public static final int IM_FRIEND_RECOMMAND_REQ = (288 << 8) + 8; // 推送好友给其他好友
	public static final int IM_FRIEND_RECOMMAND_RESP = (288 << 8) + 9; // 推送好友给其他好友应答

	public static final int IM_GET_THIRDBINDINFO_REQ = (272 << 8) + 20; //拉取第三方绑定信息请求
	public static final int IM_GET_THIRDBINDINFO_RESP = (272 << 8) + 21; //拉取第三方绑定信息应答

	public static final int IM_RECONNECTION_NOTIFY = (272 << 8) + 19; // 游戏重连响应
	/**
	 * Unlike its neighbours, this field is not final, so it is not a compile-time constant. It
	 * cannot be a switch case label, and any code may reassign it. The final ints, by contrast,
	 * are inlined into callers at compile time, so changing one of them needs those callers
	 * recompiled.
	 */
	public static int IM_DEVICE_SETINFO = (272 << 8) + 18; //更换设备登录
	/**
	 * Family 400 = 102400. The cache file codes 23 to 25 sit among the record and file codes
	 * declared further down.
	 */
	public static final int IM_GET_CACHE_FILE_REQ = (400 << 8 ) + 24; // 获取缓存文件请求
	public static final int IM_GET_CACHE_FILE_RESP = (400 << 8 ) + 25; // 获取缓存文件的回应
	public static final int IM_TOOL_HAS_CACHE_FILE = (400 << 8 ) + 23; // 是否被缓存文件，回应
	
	/**
	 * 102400 + 32 = 102432, the largest code built with a shift anywhere here.
	 */
	public static final int IM_CACHE_CLEAR = (400 << 8) + 32; // 清理缓存通知
	/**
	 * User info returns to family 288, subs 32 to 36, right after a family 400 code, so nearby
	 * declarations do not imply the same family.
	 */
	public static final int IM_USER_GETINFO_REQ = (288<< 8) + 32; // 拉取用户信息请求
	public static final int IM_USER_GETINFO_RESP = (288<< 8) + 33; // 拉取用户信息应答
	public static final int IM_USER_SETINFO_REQ = (288<< 8) + 34; // 更新用户信息请求
	public static final int IM_USER_SETINFO_RESP = (288<< 8) + 35; // 更新用户信息应答
	public static final int IM_USER_SETINFO_NOTIFY = (288<< 8) + 36; // 更新用户信息通知

	
	public static final int IM_REMOVE_CONTACTES_REQ = (288 << 8) + 38; // 删除用户请求
	public static final int IM_REMOVE_CONTACTES_RESP = (288 << 8) + 39; // 删除用户应答


	/**
	 * Record start is 102400 itself. Recording and playback use subs 0 to 5 and speech recognition
	 * uses 6 to 9; the play-finished response (4) is declared before start-play (3).
	 */
	public static final int IM_RECORD_STRART_REQ = (400 << 8)+0; //开始录音请求
	public static final int IM_RECORD_STOP_REQ = (400 << 8) +1; //停止录音请求
	public static final int IM_RECORD_STOP_RESP = (400 << 8) +2; //停止录音
	public static final int IM_RECORD_FINISHPLAY_RESP = (400 << 8) +4; //录音播放完成响应
	public static final int IM_RECORD_STARTPLAY_REQ = (400 << 8) +3; //开始播放录音
	public static final int IM_RECORD_STOPPLAY_REQ = (400 << 8) +5; //停止播放录音
	public static final int IM_SPEECH_START_REQ = (400 << 8) +6; //开始启动语音识别
	public static final int IM_SPEECH_STOP_REQ = ( 400 << 8) +7; //停止语音识别
	public static final int IM_SPEECH_SETLANGUAGE_REQ = (400 << 8) +8; //语音识别设置语言类型
	public static final int IM_SPEECH_STOP_RESP = (400 << 8) +9; //语音识别完成响应
	
	/**
	 * Upload and download take subs 16 to 19, and 20 to 22 are set-info, play percent and volume.
	 * Together with the cache codes, family 400 fills 16 to 25 without a gap.
	 */
	public static final int IM_RECORD_SETINFO_REQ = (400 << 8) +20; //录音封装服务器信息
	public static final int IM_UPLOAD_FILE_REQ = (400 << 8)+16; //上传文件请求
	public static final int IM_UPLOAD_FILE_RESP = (400 << 8)+17; //上传文件响应
	public static final int IM_DOWNLOAD_FILE_REQ = (400 << 8)+18; //下载文件
	public static final int IM_DOWNLOAD_FILE_RESP = (400 << 8)+19; //下载文件响应
	public static final int IM_RECORD_PLAY_PERCENT_NOTIFY= (400 << 8) +22; //播放语音百分比
	public static final int IM_RECORD_VOLUME_NOTIFY = (400 << 8)+ 21; //录音音量通知

	/**
	 * Family 272 = 69632, the smallest code here. Login uses 0 and 1, third-party login 2 and 3,
	 * logout 4, and device, reconnection, bind info, net state and log switch use 18 to 23.
	 */
	public static final int IM_NET_STATE_NOTIFY = (272 << 8) + 22; //网络状态变更通知
	public static final int IM_LOG_SWITCH = (272 << 8) + 23; //日志开关
	
	public static final int IM_LOGIN_REQ = (272 << 8) + 0; //登录请求
	public static final int IM_LOGIN_RESP = (272 << 8) + 1; //登录响应
	
	public static final int IM_LOGOUT_REQ = (272 << 8) + 4; //登出请求
	
	public static final int IM_THIRD_LOGIN_REQ = (272 << 8) + 2;
	public static final int IM_THIRD_LOGIN_RESP = (272 << 8) + 3;

	/**
	 * Family 336 = 86016. Push is sub 6, between the cloud limit codes at 3 to 5 and read status
	 * at 7.
	 */
	public static final int IM_MSG_PUSH = (336 << 8) + 6;// 推送消息

	public static final int IM_CLOUDMSG_NOTIFY = (336 << 8) + 2;
	
	/**
	 * The four cloud P2P and group notify codes are plain decimals rather than (family << 8) +
	 * sub. Because 115002 and above exceed 102432, they cannot clash with a shifted code, but they
	 * do not split into family and sub the same way.
	 */
	public static final int IM_CLOUD_P2PMSG_NOTIFY = 115002;
	
	public static final int IM_CLOUD_P2PMSG_LIMIT_NOTIFY = 115005;
	
	public static final int IM_CLOUD_GROUPMSG_NOTIFY = 215002;
	
	public static final int IM_CLOUD_GROUPMSG_LIMIT_NOTIFY = 215005;
	
	/**
	 * These sit in family 336 at subs 3 to 5, beside the cloud notify at sub 2 and ignore at 8 and
	 * 9.
	 */
	public static final int IM_CLOUDMSG_LIMIT_REQ = (336 << 8) + 3;
	public static final int IM_CLOUDMSG_LIMIT_RESP = (336 << 8) + 4;
	public static final int IM_CLOUDMSG_LIMIT_NOTIFY = (336 << 8) + 5;
	public static final int IM_CLOUDMSG_READ_STATUS = (336 << 8) + 7;
	public static final int IM_CLOUDMSG_IGNORE_REQ = (336 << 8) + 8;
	public static final int IM_CLOUDMSG_IGNORE_RESP = (336 << 8) + 9;

	/**
	 * These tags are strings, so a value built at runtime matches them through equals, not
	 * reliably through ==.
	 */
	public static final String CLOUDMSG_PUSH = "PUSH"; // 推送消息
	public static final String CLOUDMSG_SYSTEM = "SYSTEM"; // 系统消息
	public static final String CLOUDMSG_FRIEND = "P2P"; // 好友消息
	public static final String CLOUDMSG_GROUP = "GROUP"; // 群组消息

	/**
	 * Family 352 = 90112 uses subs 0 to 9 and 16 to 19 with no other gaps. The push notify at 19
	 * (90131) is its highest code.
	 */
	public static final int IM_CHANNEL_GETINFO_REQ = (352 << 8) + 0; //获取频道信息请求
	public static final int IM_CHANNEL_GETINFO_RESP = (352 << 8) + 1; //获取频道信息响应
	public static final int IM_CHANNEL_TEXTMSG_REQ = (352 << 8) + 2; //发送文本消息请求
	public static final int IM_CHANNEL_VOICEMSG_REQ = (352 << 8) + 3;//发送语音消息请求
	public static final int IM_CHANNEL_MESSAGE_NOTIFY= (352<<8)+4; //消息推送推送
	public static final int IM_CHANNEL_HISTORY_MSG_REQ = (352 << 8) + 5; //拉取历史消息请求
	public static final int IM_CHANNEL_HISTORY_MSG_RESP = (352 << 8) + 6; //拉取历史消息响应
	public static final int IM_CHANNEL_LOGIN_REQ = (352 << 8) + 7; //频道登录请求
	public static final int IM_CHANNEL_LOGIN_RESP = (352 << 8) + 8; //频道登录响应
	public static final int IM_CHANNEL_LOGOUT_REQ = (352 << 8) + 9; //频道登出请求
	public static final int IM_CHANNEL_SENDMSG_RESP = (352 << 8) + 16;//频道消息发送响应
	public static final int IM_CHANNEL_MODIFY_REQ = (352 << 8) + 17; //修改频道信息请求
	public static final int IM_CHANNEL_MODIFY_RESP = (352 << 8) + 18; //修改频道信息响应
	public static final int IM_CHANNEL_PUSH_MSG_NOTIFY  = (352 << 8) + 19; //频道消息通知
	/**
	 * 语音模块常量
	 */
	public static final int RESP_CODE_SUCCESS = 0;
	
	/**
	 * These two result values are far below the smallest message code, 69632, so they cannot be
	 * mistaken for a message code.
	 */
	public static final int RESP_CODE_FAILURE = 1;
	
	/**
	 * Family 368 = 94208. Sub 0 is unused, so the room codes start with create at 94209.
	 */
	public static final int CMDNO_TROOPS_CREATE_REQ = (368 << 8) + 1; // 创建房间请求
	public static final int CMDNO_TROOPS_CREATE_RESP = (368 << 8) + 2; // 创建房间响应

	public static final int CMDNO_TROOPS_LOGIN_REQ = (368 << 8) + 3; // 登录房间请求
	public static final int CMDNO_TROOPS_LOGIN_RESP = (368 << 8) + 4; // 登录房间响应
	public static final int CMDNO_TROOPS_USERLOGIN_NOTIFY = (368 << 8) + 7; // 用户登录房间通知
	
	public static final int CMDNO_TROOPS_LOGOUT_REQ = (368 << 8) + 5; // 登出房间请求
	public static final int CMDNO_TROOPS_LOGOUT_RESP = (368 << 8) + 6; // 登出房间响应
	public static final int CMDNO_TROOPS_USERLOGOUT_NOTIFY = (368 << 8) + 8; // 用户登出房间通知
	
	public static final int CMDNO_TROOPS_USERLIST_NOTIFY = (368 << 8) + 9; // 通知房间中所有的人
	
	public static final int CMDNO_TROOPS_SENDTEXT_REQ = (368 << 8) + 16; // 发送文本聊天请求
	public static final int CMDNO_TROOPS_SENDAUDIO_REQ = (368 << 8) + 17; // 发送语音聊天请求
	public static final int CMDNO_TROOPS_SENDIMAGE_REQ = (368 << 8) + 18; // 发送图像聊天请求
	public static final int CMDNO_TROOPS_SENDCHATMSG_RESP = (368 << 8) + 19; // 发送聊天消息响应
	public static final int CMDNO_TROOPS_CHATMSG_NOTIFY = (368 << 8) + 20; // 发送聊天消息通知

	
	/**
	 * Appoint, gag and the wheat codes fill 21 to 25, 32 to 41 and 48 to 57. The gag notify at 32
	 * follows the gag response at 25 across the unused 26 to 31.
	 */
	public static final int CMDNO_TROOPS_APPOINT_REQ = (368 << 8) + 21; //任命请求
	public static final int CMDNO_TROOPS_APPOINT_RESP = (368 << 8) + 22; //任命响应
	public static final int CMDNO_TROOPS_APPOINT_NOTIFY = (368 << 8) + 23; //任命通知
	
	public static final int CMDNO_TROOPS_GAG_REQ = (368 << 8) + 24; //禁言请求
	public static final int CMDNO_TROOPS_GAG_RESP = (368 << 8) + 25; //禁言响应
	public static final int CMDNO_TROOPS_GAG_NOTIFY = (368 << 8) + 32; //禁言通知
	
	public static final int CMDNO_TROOPS_ROB_WHEAT_REQ = (368 << 8) + 33; //抢麦请求
	public static final int CMDNO_TROOPS_ROB_WHEAT_RESP = (368 << 8) + 34; //抢麦响应

	public static final int CMDNO_TROOPS_PUT_WHEAT_REQ = (368 << 8) + 35; //上下麦请求
	/**
	 * The wheat list notify (37) is declared between the put-wheat request (35) and its response
	 * (36).
	 */
	public static final int CMDNO_TTROOPS_WHEAT_LIST_NOTIFY = (368 << 8) + 37; //麦序列表通知
	public static final int CMDNO_TROOPS_PUT_WHEAT_RESP = (368 << 8) + 36; //上下麦回复

	public static final int CMDNO_TROOPS_CONTROL_WHEAT_REQ = (368 << 8) + 38; //控麦请求
	public static final int CMDNO_TROOPS_CONTROL_WHEAT_RESP = (368 << 8) + 39; //控麦回复

	public static final int CMDNO_TROOPS_DISABLE_WHEAT_REQ = (368 << 8) + 40; //禁麦请求
	public static final int CMDNO_TROOPS_DISABLE_WHEAT_RESP = (368 << 8) + 41; //禁麦回复
	
	/**
	 * Close audio is 65, in the 64 to 73 block it shares with the speaker list notify (64), kick
	 * and room parameters, while open audio uses 56 and 57.
	 */
	public static final int CMDNO_TROOPS_CLOSE_AUDIO_REQ= (368 << 8) + 65; //关闭话筒

	public static final int CMDNO_TROOPS_ADD_WHEAT_TIME_REQ= (368 << 8) + 48; //加麦时间请求
	public static final int CMDNO_TROOPS_ADD_WHEAT_TIME_RESP= (368 << 8) + 49; //加麦时间回复

	
	public static final int CMDNO_TROOPS_SPEAK_LIST_NOTIFY = (368 << 8) + 64; //发言人列表通知
	
	
	public static final int CMDNO_TROOPS_TOP_WHEAT_REQ = (368 << 8) + 54; //抱麦请求
	public static final int CMDNO_TROOPS_TOP_WHEAT_RESP = (368 << 8) + 55; //抱麦回复
	
	public static final int CMDNO_TROOPS_CLEAR_WHEAT_REQ = (368 << 8) + 52; //清麦请求
	public static final int CMDNO_TROOPS_CLEAR_WHEAT_RESP = (368 << 8) + 53; //清麦回复
	
	
	public static final int CMDNO_TROOPS_OPEN_AUDIO_REQ = (368 << 8) + 56; //打开话筒请求
	public static final int CMDNO_TROOPS_OPEN_AUDIO_RESP = (368 << 8) + 57; //打开话筒回复
	
	public static final int CMDNO_TROOPS_DEL_WHEAT_REQ = (368 << 8) + 50; //删除音频请求
	public static final int CMDNO_TROOPS_DEL_WHEAT_RESP = (368 << 8) + 51; //删除音频回复
	
	/**
	 * Kick uses 66 to 68, directly after close audio at 65.
	 */
	public static final int CMDNO_TROOPS_KICK_REQ = (368 << 8) + 66; //踢出语音请求
	public static final int CMDNO_TROOPS_KICK_RESP = (368 << 8) + 67; //踢出语音回复
	public static final int CMDNO_TROOPS_KICK_NOTIFY = (368 << 8) + 68; //踢出语音通知
	
	
	/**
	 * Set parameter request and response are 69 and 70, and the parameter notify is 71.
	 */
	public static final int CMDNO_TROOPS_SET_PARAM_REQ = (368 << 8) + 69; //设置房间参数请求
	public static final int CMDNO_TROOPS_SET_PARAM_RESP = (368 << 8) + 70; //设置房间参数回复
	public static final int CMDNO_TROOPS_PARAM_NOTIFY = (368 << 8) + 71; //房间参数通知

	
	/**
	 * The change-mode request and response are 72 and 73, while its notify is 80, across the
	 * unused 74 to 79. That makes 94208 + 80 = 94288 the largest code in family 368.
	 */
	public static final int CMDNO_TROOPS_CHANGE_MODE_REQ =(368 << 8) + 72;
	public static final int CMDNO_TROOPS_CHANGE_MODE_RESP =(368 << 8) + 73; 
	public static final int CMDNO_TROOPS_CHANGE_MODE_NOTIFY =(368 << 8) + 80;
	
	


}
