/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.troops;

import java.util.List;

/**
 * 队用户列表通知
 */
public class TroopUserListNotify {
    private List<TroopUser> userlist;

    public TroopUserListNotify(List<TroopUser> userlist) {
        this.userlist = userlist;
    }

    @Override
    public String toString() {
        return "TroopUserListNotify [userlist=" + userlist + "]";
    }

}
