/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.group;

/**
 * 群用户其他设置应答: result code, message and group id
 */
public class ImGroupSetOtherResp {
    private int result;
    private String msg;
    private long groupid;

    public ImGroupSetOtherResp(int result, String msg, long groupid) {
        this.result = result;
        this.msg = msg;
        this.groupid = groupid;
    }

    @Override
    public String toString() {
        return "ImGroupSetOtherResp [result=" + result + ", msg=" + msg + ", groupid=" + groupid + "]";
    }

}
