/*
 * Builds and parses the frames of a push protocol. Each frame is a 0x2 start byte, the whole frame
 * length as 4 ASCII decimal digits, a 4-digit ASCII type code, a type-specific body and a 0x4 end
 * byte; body fields are split by 0x3. The spell methods fill a byte array field by field with a
 * moving offset. The read and check methods accept a frame only when it starts with 0x2 and its
 * length field equals the array length, and only then look at the type and body.
 */
package com.belvatro.android.gt.sdk.push.util;

import com.belvatro.android.gt.sdk.push.log.LogDebugger;
import com.belvatro.android.gt.sdk.push.model.MessageModel;

public class MessageUtil {
	
	public final static int MESSAGE_TYPE_ERROR = -1;//错误类型
	public final static int MESSAGE_TYPE_1 = 1;//客户端注册上行报文 body由两个分隔符拼装而成 请求消息：注册
	public final static int MESSAGE_TYPE_2 = 2;//下行消息 服务器推送的消息
	public final static int MESSAGE_TYPE_3 = 3;//回执报文 无处理
	public final static int MESSAGE_TYPE_4 = 4;//另一台设备登陆报文 无处理
	public final static int MESSAGE_TYPE_5 = 5;//客户端与服务器消息确认 client-->server 收到消息之后 客户端响应给服务端
	public final static int MESSAGE_TYPE_6 = 6;//客户端注册回执 server-->client
	public final static int MESSAGE_TYPE_7 = 7;//心跳类型
	
	public final static byte[] MessageStart  = new byte[] {0x2};//0x2 报文开始
	public final static byte[] MessageEnd  = new byte[] {0x4};//0x4 报文结束
	public final static byte[] MessageSeparator  = new byte[] {0x3};//0x3 分隔符
	
	public final static int MessageHeadLength = 9; // 头部长度: 开始符(1) + 长度(4) + 类型(4)

	/**
	 * Type codes as they appear on the wire, four ASCII digits each. MESSAGE_TYPE_7_BTYES.length
	 * also serves below as the width of the length and type fields.
	 */
	public final static byte[] MESSAGE_TYPE_1_BTYES = "0001".getBytes();
	public final static byte[] MESSAGE_TYPE_2_BTYES = "0002".getBytes();
	public final static byte[] MESSAGE_TYPE_3_BTYES = "0003".getBytes();
	public final static byte[] MESSAGE_TYPE_4_BTYES = "0004".getBytes();
	public final static byte[] MESSAGE_TYPE_5_BTYES = "0005".getBytes();
	public final static byte[] MESSAGE_TYPE_6_BTYES = "0006".getBytes();
	public final static byte[] MESSAGE_TYPE_7_BTYES = "0007".getBytes();
	
	/**
	 * readMessageType 获取报文类型
	 * @param buffer
	 * @return
	 */
	public static int readMessageType(byte[] buffer) {
		int msgType = MESSAGE_TYPE_ERROR;
		// Null, a buffer shorter than the 9-byte header, a wrong start byte or a length mismatch
		// all give MESSAGE_TYPE_ERROR.
		if(buffer != null && buffer.length >= MessageHeadLength){
			int buffer_len = buffer.length;
			if(isMessageStart(buffer)){//接受的数据包是否有效
				String lengthStr = new String(buffer,MessageStart.length,MESSAGE_TYPE_7_BTYES.length);//获取长度信息
				String msgtypeStr = new String(buffer,(MessageStart.length + MESSAGE_TYPE_7_BTYES.length),MESSAGE_TYPE_7_BTYES.length);//类型信息
				
				// An unparsable length field becomes -1 via string2int, which never equals an
				// array length, so the frame is rejected.
				int lengthInt = string2int(lengthStr);//长度转化
				// Only types 2, 6 and 7 are recognised; a well-formed frame of type 3 or 4 also
				// returns MESSAGE_TYPE_ERROR.
				if(lengthInt == buffer_len){//长度大小检测
					
					//得到报文类型信息
					if(msgtypeStr.equals(new String(MESSAGE_TYPE_2_BTYES,0,MESSAGE_TYPE_2_BTYES.length))){
						msgType = MESSAGE_TYPE_2;
					} else if(msgtypeStr.equals(new String(MESSAGE_TYPE_6_BTYES,0,MESSAGE_TYPE_6_BTYES.length))){
						msgType = MESSAGE_TYPE_6;
					} else if(msgtypeStr.equals(new String(MESSAGE_TYPE_7_BTYES,0,MESSAGE_TYPE_7_BTYES.length))){
						msgType = MESSAGE_TYPE_7;
					}
				}
			}
		}
		return msgType;
	}

	/**
	 * checkRegisterMessage 检查注册信息
	 * @param buffer
	 * @return
	 */
	public static boolean checkRegisterMessage(byte[] buffer){
		boolean result_flag = false;
		if(buffer != null && buffer.length >= MessageHeadLength){
			int buffer_len = buffer.length;
			if(isMessageStart(buffer)){//接受的数据包是否有效
				String lengthStr = new String(buffer,MessageStart.length,MESSAGE_TYPE_7_BTYES.length);//获取长度信息
				String msgtypeStr = new String(buffer,(MessageStart.length + MESSAGE_TYPE_7_BTYES.length),MESSAGE_TYPE_7_BTYES.length);//类型信息
				int lengthInt = string2int(lengthStr);//长度转化
				if(lengthInt == buffer_len){//长度大小检测
					if(msgtypeStr.equals(new String(MESSAGE_TYPE_6_BTYES,0,MESSAGE_TYPE_6_BTYES.length))){//类型检测
						
						// The register reply body starts with a one-byte result at index 9, where
						// "1" means success.
						String reason = new String(buffer,MessageHeadLength, 1);//结果
						if("1".equals(reason)){
							result_flag = true;
						} else {
							// On failure the reason is the 4 bytes at index 11, after the result
							// byte and a separator at index 10.
							reason = new String(buffer,MessageSeparator.length + 10,4);//原因
							LogDebugger.info("checkRegisterMessage", "err_reason " + reason);
						}
					}
				}
			}
			// Every rejected buffer of at least 9 bytes is logged whole, whatever check it failed.
			if(result_flag == false){
				LogDebugger.info("checkRegisterMessage errr ", " " + new String(buffer,0,buffer.length));
			}
		}
		return result_flag;
	}
	
	/**
	 * checkBeatMessage 检查心跳信息
	 * @param buffer
	 * @return
	 */
	public static boolean checkBeatMessage(byte[] buffer){
		// Same header checks as readMessageType, but true only for a type 7 frame.
		boolean result_flag = false;
		if(buffer != null && buffer.length >= MessageHeadLength){
			int buffer_len = buffer.length;
			if(isMessageStart(buffer)){//接受的数据包是否有效
				String lengthStr = new String(buffer,MessageStart.length,MESSAGE_TYPE_7_BTYES.length);//获取长度信息
				String msgtypeStr = new String(buffer,(MessageStart.length + MESSAGE_TYPE_7_BTYES.length),MESSAGE_TYPE_7_BTYES.length);//类型信息
				
				int lengthInt = string2int(lengthStr);//长度转化
				if(lengthInt == buffer_len){//长度大小检测
					if(msgtypeStr.equals(new String(MESSAGE_TYPE_7_BTYES,0,MESSAGE_TYPE_7_BTYES.length))){//类型检测
						result_flag = true;
					}
				}
			}
			if(result_flag == false){
				LogDebugger.info("checkBeatMessage errr ", " " + new String(buffer,0,buffer.length));
			}
		}
		return result_flag;
	}
	
	/**
	 * spellBeatMsg
	 * 拼接心跳信息
	 * @return byte[]
	 */
	public static byte[] spellBeatMsg() {
		//报文格式
		//start 	+ length    +   type   + end 
		//byte1stx   byte4       byte4      byte1 
		
		//初始化 开始与结束信息
		int msg_size = MessageHeadLength + MessageEnd.length;//总大小
		// Here msg_size is 10, so the heartbeat frame is 0x2, "0010", "0007", 0x4.
		byte[] msg_size_bty = intToStringToByteArray(msg_size);//总大小int转字符串bytes
		byte[] msg = new byte[msg_size];//初始化大小

		int msg_start = 0;//数组开始位置
		System.arraycopy(MessageStart, 0, msg, msg_start, MessageStart.length);
		//拷贝报文开始符号
		msg_start += MessageStart.length;

		System.arraycopy(msg_size_bty, 0, msg, msg_start, msg_size_bty.length);
		//拷贝长度
		msg_start += msg_size_bty.length;

		System.arraycopy(MESSAGE_TYPE_7_BTYES, 0, msg, msg_start,MESSAGE_TYPE_7_BTYES.length);
		//拷贝类型
		msg_start += MESSAGE_TYPE_7_BTYES.length;

		System.arraycopy(MessageEnd, 0, msg, msg_start, MessageEnd.length);
		//结束符号
		msg_start++;
		
		return msg;
	}
	
	/**
	 * spellGetMsgReport
	 * 拼接消息接受成功
	 * @param info
	 * @return byte[]
	 */
	public static byte[] spellGetMsgReport(MessageModel info){
		byte[] msg = null;
		// Without a model or a message ID there is nothing to acknowledge, so null is returned.
		if(null != info && info.getMessageid() != null){
			byte[] message_id = info.getMessageid().getBytes();//消息id
			// Example: message ID "ab" gives 9 + 2 + 1 = 12, so the frame is 0x2 "0012" "0005"
			// "ab" 0x4. Sizes count bytes after getBytes, not characters.
			int msg_size = MessageHeadLength + message_id.length + MessageEnd.length;//总大小
			byte[] msg_size_bty = intToStringToByteArray(msg_size);//总大小int转字符串bytes
			msg = new byte[msg_size];//初始化大小
			int msg_start = 0;//数组开始位置
			//拷贝报文开始符号
			System.arraycopy(MessageStart, 0, msg, msg_start, MessageStart.length);
			msg_start += MessageStart.length;
			//拷贝长度
			System.arraycopy(msg_size_bty, 0, msg, msg_start, msg_size_bty.length);
			msg_start += msg_size_bty.length;
			//拷贝类型
			System.arraycopy(MESSAGE_TYPE_5_BTYES, 0, msg, msg_start, MESSAGE_TYPE_5_BTYES.length);
			msg_start += MESSAGE_TYPE_5_BTYES.length;
			//拷贝消息id
			System.arraycopy(message_id, 0, msg, msg_start, message_id.length);
			msg_start += message_id.length;
			//结束符号
			System.arraycopy(MessageEnd, 0, msg, msg_start, MessageEnd.length);
			msg_start++;
		}
		return msg;
	}

	/**
	 * spellRegisterMsg
	 * 拼接注册消息
	 * @param appid
	 * @param interestString
	 * @param device_id
	 * @return byte[]
	 */
	public static byte[] spellRegisterMsg(String appid , String interestString , String device_id) {
		
		byte[] msg = null;
		// All three arguments must be non-empty, otherwise null is returned. A null argument
		// throws NullPointerException here.
		if(appid.length() >= 1 && interestString.length() >= 1 && device_id.length() >= 1 ){
			
			byte[] appid_bty = appid.getBytes();//应用id
			byte[] interestString_bty = interestString.getBytes();//关注内容
			
			byte[] device_id_bty = device_id.getBytes(); //设备id
			
			// Example: appid "a1", interests "x" and device "d" give 9 + 2 + 1 + 1 + 1 + 1 + 1 =
			// 16, written into the header as "0016".
			int msg_size = MessageHeadLength + appid_bty.length + MessageSeparator.length + interestString_bty.length + MessageSeparator.length + device_id_bty.length + MessageEnd.length;//总大小
			byte[] msg_size_bty = intToStringToByteArray(msg_size);//总大小int转字符串bytes
			msg = new byte[msg_size];//初始化大小
			int msg_start = 0;//数组开始位置
			//拷贝报文开始符号
			System.arraycopy(MessageStart, 0, msg, msg_start, MessageStart.length);
			msg_start += MessageStart.length;
			//拷贝长度
			System.arraycopy(msg_size_bty, 0, msg, msg_start, msg_size_bty.length);
			msg_start += msg_size_bty.length;
			//拷贝类型 向服务器发送注册信息
			System.arraycopy(MESSAGE_TYPE_1_BTYES, 0, msg, msg_start, MESSAGE_TYPE_1_BTYES.length);
			msg_start += MESSAGE_TYPE_1_BTYES.length;
			//拷贝应用id
			System.arraycopy(appid_bty, 0, msg, msg_start, appid_bty.length);
			msg_start += appid_bty.length;
			//拷贝分隔符号
			System.arraycopy(MessageSeparator, 0, msg, msg_start, 1);
			msg_start += 1;
			//拷贝应用的关注内容
			System.arraycopy(interestString_bty, 0, msg, msg_start, interestString_bty.length);
			msg_start += interestString_bty.length;
			//拷贝分隔符号
			System.arraycopy(MessageSeparator, 0, msg, msg_start, 1);
			msg_start += 1;
			//拷贝设备id
			System.arraycopy(device_id_bty, 0, msg, msg_start, device_id_bty.length);
			msg_start += device_id_bty.length;
			//结束符号
			System.arraycopy(MessageEnd, 0, msg, msg_start, MessageEnd.length);
			msg_start++;
		}

		return msg;
	}
    
	/**
	 * readMessage
	 * 解析消息
	 * @param buffer
	 * @return MessageModel
	 */
	public static MessageModel readMessage(byte[] buffer) {
		MessageModel info = null;
		if(buffer != null && buffer.length >= MessageHeadLength){
			int buffer_len = buffer.length;
			if(isMessageStart(buffer)){//接受的数据包是否有效
				String lengthStr = new String(buffer,MessageStart.length,MESSAGE_TYPE_7_BTYES.length);//获取长度信息
				String msgtypeStr = new String(buffer,(MessageStart.length + MESSAGE_TYPE_7_BTYES.length),MESSAGE_TYPE_7_BTYES.length);//类型信息
				
				int lengthInt = string2int(lengthStr);//长度转化
				
				if(lengthInt == buffer_len){//长度大小检测
					if(msgtypeStr.equals(new String(MESSAGE_TYPE_2_BTYES,0,MESSAGE_TYPE_2_BTYES.length))){//类型是下行报文
						
						try {
							int buffer_size = MessageHeadLength;//头部结束点 = 开始符 + 长度 + 类型
		
							int message_id_len = 0;//动态计算消息id的长度 
							// Scans from the first body byte up to the first 0x3, or up to the
							// byte before the end marker. For a 20-byte frame with ID "ab", the
							// separator is found at index 11, so the ID length is 2.
							while(buffer_size < (buffer_len - 1) && buffer[buffer_size] != MessageSeparator[0]){//消息id与消息体之间有个分隔符号
								message_id_len += 1;
								buffer_size += 1;
							}
							String messageid = new String(buffer,MessageHeadLength,message_id_len);//消息id
							
							buffer_size += 1;//往后 跳过分隔符
							
							// Continuing the example, the body starts at 12 and its length is 20 -
							// (12 + 1) = 7, ending just before the end byte at 19. With no
							// separator the scan stops at buffer_len - 1 and the length works out
							// as -1. new String then throws, and the catch returns null.
							int message_body_len = buffer_len - (buffer_size + MessageEnd.length);//获取消息体的长度
							String message = new String(buffer,buffer_size,message_body_len);//正式内容
							
							info = new MessageModel();//对象初始化
							info.setMessageid(messageid);//设置消息id
							
							// Each setter below runs only when JsonUtils.getValue returns
							// non-null, so a missing key leaves that field untouched.
							String _t = JsonUtils.getValue(message ,"_t");
							String _c = JsonUtils.getValue(message ,"_c");
							String _p = JsonUtils.getValue(message ,"_p");
							String _tp = JsonUtils.getValue(message ,"_tp");
							String ext = JsonUtils.getValue(message ,"ext");
							String _tid = JsonUtils.getValue(message ,"_tid");
							
							if(_t != null) info.set_t(_t);
							if(_c != null) info.set_c(_c);
							if(_p != null) info.set_p(_p);
							if(_tp != null) info.set_tp(_tp);
							if(ext != null) info.setExt(ext);
							if(_tid != null) info.set_tid(_tid);
							
							LogDebugger.info("readMessage", "messageid " + messageid + " info " + message);
							
						} catch (Exception e) {
							LogDebugger.info("readMessage", "Exception " + e.toString());
							info = null;
						}
					}
				}
			}
		}
		return info;
	}
	


	/**
	 * string2int 转化过程
	 * @param value
	 * @return
	 */
	public static int string2int(String value){
		// Any parse failure, null included, yields -1.
		int temp = -1;
		try {
			temp = Integer.parseInt(value);
		}catch(Exception ex){}
		return temp;
	}
	
	/**
	 * intToByteArray 返回空数组
	 * @param value
	 * @return
	 */
	public static byte[] intToByteArray(int value){
		return new byte[]{};
	}
	
	/**
	 * intToStringToByteArray 转化过程
	 * @param value
	 * @return
	 */
	public static byte[] intToStringToByteArray(int value){
		String temp = "";
		// Zero-pads to 4 digits so the result fills the 4-byte length field; for example, 37
		// becomes "0037". Values of 10000 or more give 5 bytes, and negative values give an empty
		// array.
		if(value >= 0){
			if(value < 10){
				temp = "000" + value;
			} else if(value < 100){
				temp = "00" + value;
			} else if(value < 1000){
				temp = "0" + value;
			} else {
				temp = "" + value;
			}
		}
		return temp.getBytes();
	}
	
	
	/**
	 * isMessageStart 判断是否是开始部分
	 * @param value
	 * @return
	 */
	public static boolean isMessageStart(byte[] value){
		// Checks only the first byte against 0x2.
		return value != null && value.length >= 1 && value[0] == MessageStart[0];
	}
	
	/**
	 * isMessageSeparator 判断是否是分隔符
	 * @param value
	 * @return
	 */
	public static boolean isMessageSeparator(byte[] value){
		return value != null && value.length >= 1 && value[0] == MessageSeparator[0];
	}
	
	/**
	 * isMessageEnd 判断是否是结束部分
	 * @param value
	 * @return
	 */
	public static boolean isMessageEnd(byte[] value){
		return value != null && value.length >= 1 && value[0] == MessageEnd[0];
	}
}
