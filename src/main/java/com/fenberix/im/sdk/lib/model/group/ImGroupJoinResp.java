/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.group;

/**
 * 加入群应答: result code, message and the joined group's details
 */
public class ImGroupJoinResp {
    private int result;
    private String msg;
    private long groupid;
    private long user_count;
    private int role;
    private String alias;
    private String announcement;
    private String name;
    private long yunvaid;
    private String is_json;

    public ImGroupJoinResp(int result, String msg, long groupid, long user_count, int role, String alias, String announcement, String name, long yunvaid, String is_json) {
        this.result = result;
        this.msg = msg;
        this.groupid = groupid;
        this.user_count = user_count;
        this.role = role;
        this.alias = alias;
        this.announcement = announcement;
        this.name = name;
        this.yunvaid = yunvaid;
        this.is_json = is_json;
    }

    @Override
    public String toString() {
        return "ImGroupJoinResp [result=" + result + ", msg=" + msg + ", groupid=" + groupid + ", user_count=" + user_count + ", role=" + role + ", alias=" + alias + ", announcement=" + announcement + ", name=" + name + ", yunvaid=" + yunvaid + ", is_json=" + is_json + "]";
    }

}
