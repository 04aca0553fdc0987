/*
 * Describes a changed group's properties: id, name, icon, announcement, level, verify mode, member
 * limit, owner id, message setting, current user count and the user's role in the group. Values
 * enter either all at once through the eleven-argument constructor or one by one through setters
 * after the empty constructor. Nothing is computed or validated, and toString reports the whole
 * state.
 */
package com.fenberix.im.sdk.lib.model.group;

/**
 * 群属性变更
 */
public class ImGroupPropertyNotify {

    private long groupid;// 修改群ID
    private String name;// 组名
    private String icon;// 群头像
    private String announcement;// 群公告
    private int level;// 群等级
    private int verify;// 验证方式
    private int number_limit;// 群人数上限
    private long owner;// 群主ID
    private int msg_set;// 消息设置
    private int user_count;// 群当前用户数
    private int role;// 用户在群中的身份

    /**
     * Leaves numeric fields at 0 and string fields at null, so an unset level or role reads the
     * same as a real 0.
     */
    public ImGroupPropertyNotify() {

    }

    /**
     * Stores the arguments unchanged, and user_count is not compared with number_limit, so 60
     * users against a limit of 50 is kept as given. Several adjacent parameters are ints, so
     * swapping two of them still compiles. owner, a long, sits between number_limit and msg_set in
     * the argument order.
     */
    public ImGroupPropertyNotify(long groupid, String name, String icon, String announcement, int level, int verify, int number_limit, long owner, int msg_set, int user_count, int role) {
        this.groupid = groupid;
        this.name = name;
        this.icon = icon;
        this.announcement = announcement;
        this.level = level;
        this.verify = verify;
        this.number_limit = number_limit;
        this.owner = owner;
        this.msg_set = msg_set;
        this.user_count = user_count;
        this.role = role;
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

    public int getLevel() {
        return level;
    }

    public int getMsg_set() {
        return msg_set;
    }

    public String getName() {
        return name;
    }

    public int getNumber_limit() {
        return number_limit;
    }

    /**
     * Owner is a long id like groupid, while the other numeric properties are ints.
     */
    public long getOwner() {
        return owner;
    }

    public int getRole() {
        return role;
    }

    public int getUser_count() {
        return user_count;
    }

    public int getVerify() {
        return verify;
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

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMsg_set(int msg_set) {
        this.msg_set = msg_set;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber_limit(int number_limit) {
        this.number_limit = number_limit;
    }

    public void setOwner(long owner) {
        this.owner = owner;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }

    @Override
    public String toString() {
        // Prints all eleven fields in the order they are declared.
        return "ImGroupPropertyNotify [groupid=" + groupid + ", name=" + name + ", icon=" + icon + ", announcement=" + announcement + ", level=" + level + ", verify=" + verify + ", number_limit=" + number_limit + ", owner=" + owner + ", msg_set=" + msg_set + ", user_count=" + user_count + ", role=" + role + "]";
    }

}
