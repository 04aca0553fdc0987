/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.group;

import java.util.List;

/**
 * 群用户列表: a group id with its decoded members
 */
public class GroupUserListNotify {
    private long groupid;
    private List<GroupUser> userlist;

    public GroupUserListNotify(long groupid, List<GroupUser> userlist) {
        this.groupid = groupid;
        this.userlist = userlist;
    }

    @Override
    public String toString() {
        return "GroupUserListNotify [groupid=" + groupid + ", userlist=" + userlist + "]";
    }

}
