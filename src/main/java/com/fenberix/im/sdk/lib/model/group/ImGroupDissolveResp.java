/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.group;

/**
 * 解散群应答: result code, message and group id
 */
public class ImGroupDissolveResp {
    private int result;
    private String msg;
    private long groupid;

    public ImGroupDissolveResp(int result, String msg, long groupid) {
        this.result = result;
        this.msg = msg;
        this.groupid = groupid;
    }

    @Override
    public String toString() {
        return "ImGroupDissolveResp [result=" + result + ", msg=" + msg + ", groupid=" + groupid + "]";
    }

}
