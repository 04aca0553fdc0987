/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.troops;

/**
 * 踢人通知
 */
public class TroopKickNotify {
    private long op_userId;
    private long to_userId;

    public void setOp_userId(long op_userId) {
        this.op_userId = op_userId;
    }

    public void setTo_userId(long to_userId) {
        this.to_userId = to_userId;
    }

    @Override
    public String toString() {
        return "TroopKickNotify [op_userId=" + op_userId + ", to_userId=" + to_userId + "]";
    }

}
