/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.group;

/**
 * 退出群通知: group id and the user who left
 */
public class ImGroupExitNotify {
    private long groupid;
    private long userId;

    public ImGroupExitNotify(long groupid, long userId) {
        this.groupid = groupid;
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "ImGroupExitNotify [groupid=" + groupid + ", userId=" + userId + "]";
    }

}
