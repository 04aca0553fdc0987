/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.group;

/**
 * 群用户其他设置通知: group id, user id and ext
 */
public class ImGroupSetOtherNotify {
    private long groupid;
    private long userId;
    private String ext;

    public ImGroupSetOtherNotify(long groupid, long userId, String ext) {
        this.groupid = groupid;
        this.userId = userId;
        this.ext = ext;
    }

    @Override
    public String toString() {
        return "ImGroupSetOtherNotify [groupid=" + groupid + ", userId=" + userId + ", ext=" + ext + "]";
    }

}
