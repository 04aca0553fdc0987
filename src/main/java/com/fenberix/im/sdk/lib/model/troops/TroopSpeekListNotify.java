/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.troops;

import java.util.List;

/**
 * 说话列表通知
 */
public class TroopSpeekListNotify {
    private int isSpeek;
    private List<Long> userIdList;

    public TroopSpeekListNotify(int isSpeek, List<Long> userIdList) {
        this.isSpeek = isSpeek;
        this.userIdList = userIdList;
    }

    @Override
    public String toString() {
        return "TroopSpeekListNotify [isSpeek=" + isSpeek + ", userIdList=" + userIdList + "]";
    }

}
