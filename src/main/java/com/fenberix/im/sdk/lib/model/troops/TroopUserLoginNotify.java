/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.troops;

/**
 * 队成员登录通知
 */
public class TroopUserLoginNotify {
    private long userId;
    private String nickname;
    private String iconUrl;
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

    public void setRole(int role) {
        this.role = role;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    @Override
    public String toString() {
        return "TroopUserLoginNotify [userId=" + userId + ", nickname=" + nickname + ", iconUrl=" + iconUrl + ", role=" + role + ", ext1=" + ext1 + "]";
    }

}
