/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.group;

/**
 * 踢人应答: result code, message and the kicked user id
 */
public class ImGroupKickResp {
    private int result;
    private String msg;
    private long userId;

    public ImGroupKickResp(int result, String msg, long userId) {
        this.result = result;
        this.msg = msg;
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "ImGroupKickResp [result=" + result + ", msg=" + msg + ", userId=" + userId + "]";
    }

}
