/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.troops;

/**
 * 模式变更通知
 */
public class TroopChangeModeNotify {
    private long op_userId;
    private int mode;

    public void setOp_userId(long op_userId) {
        this.op_userId = op_userId;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return "TroopChangeModeNotify [op_userId=" + op_userId + ", mode=" + mode + "]";
    }

}
