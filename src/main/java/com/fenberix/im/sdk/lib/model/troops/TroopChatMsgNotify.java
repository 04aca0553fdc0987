/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.troops;

/**
 * 队伍消息通知
 */
public class TroopChatMsgNotify {
    private int type;
    private long userId;
    private String nickname;
    private String text;
    private int times;
    private String ext1;

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    @Override
    public String toString() {
        return "TroopChatMsgNotify [type=" + type + ", userId=" + userId + ", nickname=" + nickname + ", text=" + text + ", times=" + times + ", ext1=" + ext1 + "]";
    }

}
