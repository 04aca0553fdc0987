/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.group;

/**
 * 被踢出群通知: group id, who kicked, who was kicked and ext
 */
public class ImGroupKickNotify {
    private long groupid;
    private long from;
    private long userId;
    private String ext;

    public ImGroupKickNotify(long groupid, long from, long userId, String ext) {
        this.groupid = groupid;
        this.from = from;
        this.userId = userId;
        this.ext = ext;
    }

    @Override
    public String toString() {
        return "ImGroupKickNotify [groupid=" + groupid + ", from=" + from + ", userId=" + userId + ", ext=" + ext + "]";
    }

}
