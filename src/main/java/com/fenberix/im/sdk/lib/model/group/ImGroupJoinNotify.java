/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.group;

/**
 * 加入群通知: who joined which group, who invited them, and the trailing id/ext pair
 */
public class ImGroupJoinNotify {
    private long groupid;
    private long userId;
    private String alias;
    private String icon;
    private String nickName;
    private String inviter;
    private long yunvaid;
    private String is_json;

    public ImGroupJoinNotify(long groupid, long userId, String alias, String icon, String nickName, String inviter, long yunvaid, String is_json) {
        this.groupid = groupid;
        this.userId = userId;
        this.alias = alias;
        this.icon = icon;
        this.nickName = nickName;
        this.inviter = inviter;
        this.yunvaid = yunvaid;
        this.is_json = is_json;
    }

    @Override
    public String toString() {
        return "ImGroupJoinNotify [groupid=" + groupid + ", userId=" + userId + ", alias=" + alias + ", icon=" + icon + ", nickName=" + nickName + ", inviter=" + inviter + ", yunvaid=" + yunvaid + ", is_json=" + is_json + "]";
    }

}
