/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.troops;

/**
 * 设置队伍参数应答
 */
public class TroopSetParamResp {
    /**
     * Reply model that repeats the settings fields of TroopParamNotify, adds result and msg, and
     * names the user field userId rather than op_userId.
     */
    private int result;
    private String msg;
    private long userId;
    private String teanName;
    private String announcement;
    /**
     * sequenceTime and maxCount accept any int; no limits are enforced here.
     */
    private int sequenceTime;
    private int maxCount;
    private String passwd;

    /**
     * Each setter overwrites its field directly, so calling one twice keeps only the last value.
     */
    public void setResult(int result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUserId(long userId) {
        this.userId = userId;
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
        // Reads back all eight fields; unset Strings print as "null".
        return "TroopSetParamResp [result=" + result + ", msg=" + msg + ", userId=" + userId + ", teanName=" + teanName + ", announcement=" + announcement + ", sequenceTime=" + sequenceTime + ", maxCount=" + maxCount + ", passwd=" + passwd + "]";
    }

}
