/*
 * Users found by a search.
 * 搜索好友返回
 */
package com.fenberix.im.sdk.lib.model.friend;

import java.util.List;

/**
 * Couples a result code and message with the users found, each a SearchUserInfo. toString prints
 * the list through each element's own toString.
 */
public class ImFriendSearchResp {

	private int result;
	private String msg;
	private List<SearchUserInfo> userInfos;

	public ImFriendSearchResp(int result, String msg, List<SearchUserInfo> userInfos) {
		this.result = result;
		this.msg = msg;
		this.userInfos = userInfos;
	}

	@Override
	public String toString() {
		return "ImFriendSearchResp [result=" + result + ", msg=" + msg + ", userInfos=" + userInfos + "]";
	}
}
