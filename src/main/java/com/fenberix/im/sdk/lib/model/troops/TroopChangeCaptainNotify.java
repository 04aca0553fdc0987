/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.troops;

/**
 * 队长变更通知
 */
public class TroopChangeCaptainNotify {
    private long oldId;
    private long userId;

    public void setOldId(long oldId) {
        this.oldId = oldId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "TroopChangeCaptainNotify [oldId=" + oldId + ", userId=" + userId + "]";
    }

}
