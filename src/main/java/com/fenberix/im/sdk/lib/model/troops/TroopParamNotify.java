/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.troops;

/**
 * 队伍参数变更通知
 */
public class TroopParamNotify {
    /**
     * Team settings are separate fields, each set independently, so an instance may have only some
     * of them filled and the rest left at 0 or null.
     */
    private long op_userId;
    private String teanName;
    private String announcement;
    /**
     * sequenceTime and maxCount are stored as any int, without bounds checks.
     */
    private int sequenceTime;
    private int maxCount;
    private String passwd;

    public void setOp_userId(long op_userId) {
        this.op_userId = op_userId;
    }

    public void setTeanName(String teanName) {
        this.teanName = teanName;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setSequenceTime(int sequenceTime) {
        this.sequenceTime = sequenceTime;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    @Override
    public String toString() {
        // Output follows declaration order; any String setting that was never set prints as
        // "null".
        return "TroopParamNotify [op_userId=" + op_userId + ", teanName=" + teanName + ", announcement=" + announcement + ", sequenceTime=" + sequenceTime + ", maxCount=" + maxCount + ", passwd=" + passwd + "]";
    }

}
