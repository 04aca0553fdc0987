/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.group;

/**
 * 查询群应答: result code, message and the found group's profile
 */
public class ImGroupSearchResp {
    private int result;
    private String msg;
    private long groupid;
    private int press;
    private String name;
    private String announcement;
    private int level;
    private int user_count;
    private long owner;
    private String ext;

    public ImGroupSearchResp(int result, String msg, long groupid, int press, String name, String announcement, int level, int user_count, long owner, String ext) {
        this.result = result;
        this.msg = msg;
        this.groupid = groupid;
        this.press = press;
        this.name = name;
        this.announcement = announcement;
        this.level = level;
        this.user_count = user_count;
        this.owner = owner;
        this.ext = ext;
    }

    @Override
    public String toString() {
        return "ImGroupSearchResp [result=" + result + ", msg=" + msg + ", groupid=" + groupid + ", press=" + press + ", name=" + name + ", announcement=" + announcement + ", level=" + level + ", user_count=" + user_count + ", owner=" + owner + ", ext=" + ext + "]";
    }

}
