/*
 * Reports a change to a group member's properties: the group id and user id, plus name, icon,
 * announcement, verify mode and alias values. It is a plain holder filled either by the
 * seven-argument constructor or by setters after the empty constructor, with no checks on any
 * value.
 */
package com.fenberix.im.sdk.lib.model.group;

/**
 * 成员属性修改通知
 */
public class ImGroupUserModNotify {
    private long groupid; // 修改群ID
    private long userId;// 用户ID
    private String name;// 组名
    private String icon;// 群头像
    private String announcement;// 群公告
    private int verify;// 验证方式
    private String alias;// 群别名

    public ImGroupUserModNotify() {

    }

    /**
     * groupid and userId are both long and come first, so passing them in the wrong order compiles
     * without error; string arguments may be null and are kept as such.
     */
    public ImGroupUserModNotify(long groupid, long userId, String name, String icon, String announcement, int verify, String alias) {
        super();
        this.groupid = groupid;
        this.userId = userId;
        this.name = name;
        this.icon = icon;
        this.announcement = announcement;
        this.verify = verify;
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public long getGroupid() {
        return groupid;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    /**
     * Unlike the underscored fields in the other group classes, userId is camelCase, so its
     * accessors are getUserId and setUserId.
     */
    public long getUserId() {
        return userId;
    }

    public int getVerify() {
        return verify;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setGroupid(long groupid) {
        this.groupid = groupid;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }

    @Override
    public String toString() {
        // Prints all seven fields in declaration order, with null strings shown as "null".
        return "ImGroupUserModNotify [groupid=" + groupid + ", userId=" + userId + ", name=" + name + ", icon=" + icon + ", announcement=" + announcement + ", verify=" + verify + ", alias=" + alias + "]";
    }

}
