/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.troops;

/**
 * 禁言应答
 */
public class TroopGagResp {
    private int result;
    private String msg;
    private long userid;
    private int act;

    public void setResult(int result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public void setAct(int act) {
        this.act = act;
    }

    @Override
    public String toString() {
        return "TroopGagResp [result=" + result + ", msg=" + msg + ", userid=" + userid + ", act=" + act + "]";
    }

}
