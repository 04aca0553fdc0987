/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.troops;

/**
 * 禁言通知
 */
public class TroopGagNotify {
    private long op_userId;
    private long gagId;
    private int act;

    public void setOp_userId(long op_userId) {
        this.op_userId = op_userId;
    }

    public void setGagId(long gagId) {
        this.gagId = gagId;
    }

    public void setAct(int act) {
        this.act = act;
    }

    @Override
    public String toString() {
        return "TroopGagNotify [op_userId=" + op_userId + ", gagId=" + gagId + ", act=" + act + "]";
    }

}
