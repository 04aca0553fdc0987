/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.group;

/**
 * 群成员角色变更通知: group, who set it, whose role changed and the new role
 */
public class ImGroupSetRoleNotify {
    private long groupid;
    private long from;
    private long to;
    private int role;

    public ImGroupSetRoleNotify(long groupid, long from, long to, int role) {
        this.groupid = groupid;
        this.from = from;
        this.to = to;
        this.role = role;
    }

    @Override
    public String toString() {
        return "ImGroupSetRoleNotify [groupid=" + groupid + ", from=" + from + ", to=" + to + ", role=" + role + "]";
    }

}
