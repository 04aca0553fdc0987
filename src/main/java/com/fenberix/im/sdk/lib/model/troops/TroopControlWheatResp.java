/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.troops;

/**
 * 控麦应答
 */
public class TroopControlWheatResp {
    private int result;
    private String msg;
    private int control;

    public void setResult(int result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setControl(int control) {
        this.control = control;
    }

    @Override
    public String toString() {
        return "TroopControlWheatResp [result=" + result + ", msg=" + msg + ", control=" + control + "]";
    }

}
