/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.group;

/**
 * 用户加入群通知: a group id with the member who joined
 */
public class ImGroupUserJoinNotify {
    private long groupid;
    private GroupUser user;

    public ImGroupUserJoinNotify(long groupid, GroupUser user) {
        this.groupid = groupid;
        this.user = user;
    }

    @Override
    public String toString() {
        return "ImGroupUserJoinNotify [groupid=" + groupid + ", user=" + user + "]";
    }

}
