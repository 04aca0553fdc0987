/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.group;

/**
 * 被邀请加入通知: group, inviter id, group name/announcement and the inviter's nickname/icon
 */
public class ImGroupInviteNotify {
    private long groupid;
    private long inviteId;
    private String name;
    private String announcement;
    private String inviteNickName;
    private String inviteIcon;

    public ImGroupInviteNotify(long groupid, long inviteId, String name, String announcement, String inviteNickName, String inviteIcon) {
        this.groupid = groupid;
        this.inviteId = inviteId;
        this.name = name;
        this.announcement = announcement;
        this.inviteNickName = inviteNickName;
        this.inviteIcon = inviteIcon;
    }

    @Override
    public String toString() {
        return "ImGroupInviteNotify [groupid=" + groupid + ", inviteId=" + inviteId + ", name=" + name + ", announcement=" + announcement + ", inviteNickName=" + inviteNickName + ", inviteIcon=" + inviteIcon + "]";
    }

}
