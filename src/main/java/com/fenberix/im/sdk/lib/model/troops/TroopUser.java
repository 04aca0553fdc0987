/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.troops;

/**
 * 队成员: one entry of the team member list
 */
public class TroopUser {
    private long userId;
    private String nickname;
    private String iconUrl;
    private int gag;
    private int role;
    private String ext1;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setGag(int gag) {
        this.gag = gag;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    @Override
    public String toString() {
        return "TroopUser [userId=" + userId + ", nickname=" + nickname + ", iconUrl=" + iconUrl + ", gag=" + gag + ", role=" + role + ", ext1=" + ext1 + "]";
    }

}
