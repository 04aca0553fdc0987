/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.troops;

/**
 * 麦序成员: one entry of the wheat list
 */
public class WheatInfo {
    private long userId;
    private int role;
    private String nickname;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String toString() {
        return "WheatInfo [userId=" + userId + ", role=" + role + ", nickname=" + nickname + "]";
    }

}
