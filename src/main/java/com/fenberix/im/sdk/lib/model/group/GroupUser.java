/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.group;

/**
 * 群成员: one member of a group member list or join notice
 */
public class GroupUser {
    private long userId;
    private String nickName;
    private String iconUrl;
    private int sex;
    private String alias;
    private int role;
    private int level;
    private int grade;
    private int last_online;
    private int online;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setLast_online(int last_online) {
        this.last_online = last_online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    @Override
    public String toString() {
        return "GroupUser [userId=" + userId + ", nickName=" + nickName + ", iconUrl=" + iconUrl + ", sex=" + sex + ", alias=" + alias + ", role=" + role + ", level=" + level + ", grade=" + grade + ", last_online=" + last_online + ", online=" + online + "]";
    }

}
