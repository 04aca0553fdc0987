/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.group;

/**
 * 邀请成员应答: result code, message, group, invited user, ext, role and alias
 */
public class ImGroupInviteResp {
    private int result;
    private String msg;
    private long groupid;
    private long userId;
    private String ext;
    private int role;
    private String alias;

    public ImGroupInviteResp(int result, String msg, long groupid, long userId, String ext, int role, String alias) {
        this.result = result;
        this.msg = msg;
        this.groupid = groupid;
        this.userId = userId;
        this.ext = ext;
        this.role = role;
        this.alias = alias;
    }

    @Override
    public String toString() {
        return "ImGroupInviteResp [result=" + result + ", msg=" + msg + ", groupid=" + groupid + ", userId=" + userId + ", ext=" + ext + ", role=" + role + ", alias=" + alias + "]";
    }

}
