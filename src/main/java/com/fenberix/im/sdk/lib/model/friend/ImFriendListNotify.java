/*
 * The friend list.
 * 好友列表通知
 */
package com.fenberix.im.sdk.lib.model.friend;

import com.fenberix.im.sdk.lib.model.tool.UserInfo;
import java.util.List;

/**
 * Holds the friend list exactly as passed to the constructor, keeping the same reference, and
 * shows it only through toString.
 */
public class ImFriendListNotify {

	private List<UserInfo> userInfos;

	public ImFriendListNotify(List<UserInfo> userInfos) {
		this.userInfos = userInfos;
	}

	@Override
	public String toString() {
		return "ImFriendListNotify [userInfos=" + userInfos + "]";
	}
}
