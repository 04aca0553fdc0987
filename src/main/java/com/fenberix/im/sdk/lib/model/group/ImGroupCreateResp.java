/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.group;

/**
 * 创建群应答: result code, message and the new group id
 */
public class ImGroupCreateResp {
    private int result;
    private String msg;
    private long groupid;

    public ImGroupCreateResp(int result, String msg, long groupid) {
        this.result = result;
        this.msg = msg;
        this.groupid = groupid;
    }

    @Override
    public String toString() {
        return "ImGroupCreateResp [result=" + result + ", msg=" + msg + ", groupid=" + groupid + "]";
    }

}
