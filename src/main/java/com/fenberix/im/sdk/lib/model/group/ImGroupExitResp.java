/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.group;

/**
 * 退出群应答: result code, message, group id and the user who left
 */
public class ImGroupExitResp {
    private int result;
    private String msg;
    private long groupid;
    private long userId;

    public ImGroupExitResp(int result, String msg, long groupid, long userId) {
        this.result = result;
        this.msg = msg;
        this.groupid = groupid;
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "ImGroupExitResp [result=" + result + ", msg=" + msg + ", groupid=" + groupid + ", userId=" + userId + "]";
    }

}
