/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.troops;

/**
 * 禁麦应答
 */
public class TroopDisableWheatResp {
    private int result;
    private String msg;
    private int disable;

    public void setResult(int result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setDisable(int disable) {
        this.disable = disable;
    }

    @Override
    public String toString() {
        return "TroopDisableWheatResp [result=" + result + ", msg=" + msg + ", disable=" + disable + "]";
    }

}
