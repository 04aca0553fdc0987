/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.troops;

/**
 * 发送消息应答
 */
public class TroopSendMsgResp {
    private int result;
    private String msg;
    private int type;

    public void setResult(int result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "TroopSendMsgResp [result=" + result + ", msg=" + msg + ", type=" + type + "]";
    }

}
