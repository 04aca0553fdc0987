/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.group;

/**
 * 接受邀请: group id, status and ext
 */
public class ImGroupInviteAccept {
    private long groupid;
    private int status;
    private String ext;

    public ImGroupInviteAccept(long groupid, int status, String ext) {
        this.groupid = groupid;
        this.status = status;
        this.ext = ext;
    }

    @Override
    public String toString() {
        return "ImGroupInviteAccept [groupid=" + groupid + ", status=" + status + ", ext=" + ext + "]";
    }

}
