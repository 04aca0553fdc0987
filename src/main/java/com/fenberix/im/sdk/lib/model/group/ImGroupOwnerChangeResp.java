/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.group;

/**
 * 转让群主应答: result code, message, group id, new owner and previous owner
 */
public class ImGroupOwnerChangeResp {
    private int result;
    private String msg;
    private long groupid;
    private long userId;
    private long from;

    public ImGroupOwnerChangeResp(int result, String msg, long groupid, long userId, long from) {
        this.result = result;
        this.msg = msg;
        this.groupid = groupid;
        this.userId = userId;
        this.from = from;
    }

    @Override
    public String toString() {
        return "ImGroupOwnerChangeResp [result=" + result + ", msg=" + msg + ", groupid=" + groupid + ", userId=" + userId + ", from=" + from + "]";
    }

}
