/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.troops;

/**
 * 退出队伍应答
 */
public class TroopLogoutResp {
    private int result;
    private String msg;
    private long troopsId;

    public void setResult(int result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTroopsId(long troopsId) {
        this.troopsId = troopsId;
    }

    @Override
    public String toString() {
        return "TroopLogoutResp [result=" + result + ", msg=" + msg + ", troopsId=" + troopsId + "]";
    }

}
