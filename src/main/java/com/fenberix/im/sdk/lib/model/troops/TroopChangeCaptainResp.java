/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.troops;

/**
 * 改变队长应答
 */
public class TroopChangeCaptainResp {
    private int result;
    private String msg;
    private long to_userId;

    public void setResult(int result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTo_userId(long to_userId) {
        this.to_userId = to_userId;
    }

    @Override
    public String toString() {
        return "TroopChangeCaptainResp [result=" + result + ", msg=" + msg + ", to_userId=" + to_userId + "]";
    }

}
