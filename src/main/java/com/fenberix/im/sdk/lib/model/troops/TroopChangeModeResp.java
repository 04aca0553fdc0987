/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.troops;

/**
 * 改变模式应答
 */
public class TroopChangeModeResp {
    private int result;
    private String msg;
    private int mode;

    public void setResult(int result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return "TroopChangeModeResp [result=" + result + ", msg=" + msg + ", mode=" + mode + "]";
    }

}
