/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.group;

/**
 * 转让群主通知: previous owner, new owner and group id
 */
public class ImGroupOwnerChangeNotify {
    private long from;
    private long to;
    private long groupid;

    public ImGroupOwnerChangeNotify(long from, long to, long groupid) {
        this.from = from;
        this.to = to;
        this.groupid = groupid;
    }

    @Override
    public String toString() {
        return "ImGroupOwnerChangeNotify [from=" + from + ", to=" + to + ", groupid=" + groupid + "]";
    }

}
