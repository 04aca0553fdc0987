/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.group;

/**
 * 群成员上下线通知: group id, user id and online flag
 */
public class ImGroupMemberOnlineNotify {
    private long groupid;
    private long userid;
    private int online;

    public void setGroupid(long groupid) {
        this.groupid = groupid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    @Override
    public String toString() {
        return "ImGroupMemberOnlineNotify [groupid=" + groupid + ", userid=" + userid + ", online=" + online + "]";
    }

}
