/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.troops;

/**
 * 登录队伍应答
 */
public class TroopLoginResp {
    /**
     * Holds the reply to joining a team; all ten fields are write-only through setters and are
     * read back only in toString.
     */
    private int result;
    private String msg;
    private long troopsId;
    private String troopsName;
    /**
     * maxCount and userCount are independent ints; nothing here keeps userCount at or below
     * maxCount.
     */
    private int maxCount;
    private String nickName;
    private int userCount;
    /**
     * troopsMode and role are raw ints, with no constants or checks in this class to limit them.
     */
    private int troopsMode;
    private int role;
    /**
     * The announcement is stored verbatim and stays null if its setter is never called.
     */
    private String announcement;

    public void setResult(int result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTroopsId(long troopsId) {
        this.troopsId = troopsId;
    }

    public void setTroopsName(String troopsName) {
        this.troopsName = troopsName;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public void setTroopsMode(int troopsMode) {
        this.troopsMode = troopsMode;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, so null Strings appear as "null" and unset
        // numbers as 0.
        return "TroopLoginResp [result=" + result + ", msg=" + msg + ", troopsId=" + troopsId + ", troopsName=" + troopsName + ", maxCount=" + maxCount + ", nickName=" + nickName + ", userCount=" + userCount + ", troopsMode=" + troopsMode + ", role=" + role + ", announcement=" + announcement + "]";
    }

}
