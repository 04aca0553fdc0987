/*
 * Recommended friends.
 * 推荐好友返回
 */
package com.fenberix.im.sdk.lib.model.friend;

import com.fenberix.im.sdk.lib.model.tool.UserInfo;
import java.util.List;

/**
 * Returns a result code and message with the list of recommended users. The list reference is kept
 * as given, so later changes to that list show in toString.
 */
public class ImFriendRecommandResp {

	private int result;
	private String msg;
	private List<UserInfo> userInfos;

	public ImFriendRecommandResp(int result, String msg, List<UserInfo> userInfos) {
		this.result = result;
		this.msg = msg;
		this.userInfos = userInfos;
	}

	@Override
	public String toString() {
		return "ImFriendRecommandResp [result=" + result + ", msg=" + msg + ", userInfos=" + userInfos + "]";
	}
}
