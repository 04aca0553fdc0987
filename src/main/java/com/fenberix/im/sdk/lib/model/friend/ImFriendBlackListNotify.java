/*
 * The black list.
 * 黑名单通知
 */
package com.fenberix.im.sdk.lib.model.friend;

import com.fenberix.im.sdk.lib.model.tool.UserInfo;
import java.util.List;

/**
 * Wraps the list passed to the constructor, keeping that same reference rather than a copy.
 */
public class ImFriendBlackListNotify {

	private List<UserInfo> userInfos;

	public ImFriendBlackListNotify(List<UserInfo> userInfos) {
		this.userInfos = userInfos;
	}

	/**
	 * A null list prints as the word null.
	 */
	@Override
	public String toString() {
		return "ImFriendBlackListNotify [userInfos=" + userInfos + "]";
	}
}
