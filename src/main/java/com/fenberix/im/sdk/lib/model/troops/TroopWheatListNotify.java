/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.troops;

import java.util.List;

/**
 * 麦序列表通知
 */
public class TroopWheatListNotify {
    /**
     * Every field is fixed by the constructor, and the class has no setters or getters.
     */
    private int wheatStatus;
    private List<Long> requestList;
    /**
     * sequenceList is a plain int, unlike requestList and wheatList, which are lists.
     */
    private int sequenceList;
    private int canSequenceCount;
    private List<WheatInfo> wheatList;
    private WheatOper wheatOper;

    /**
     * The given list references are stored as they are, not copied, so later changes the caller
     * makes to those lists show up in this object.
     */
    public TroopWheatListNotify(int wheatStatus, List<Long> requestList, int sequenceList, int canSequenceCount, List<WheatInfo> wheatList, WheatOper wheatOper) {
        this.wheatStatus = wheatStatus;
        this.requestList = requestList;
        this.sequenceList = sequenceList;
        this.canSequenceCount = canSequenceCount;
        this.wheatList = wheatList;
        this.wheatOper = wheatOper;
    }

    @Override
    public String toString() {
        // Lists print through their own toString, a null list or wheatOper prints as "null", and
        // WheatInfo and WheatOper entries print however their classes define it.
        return "TroopWheatListNotify [wheatStatus=" + wheatStatus + ", requestList=" + requestList + ", sequenceList=" + sequenceList + ", canSequenceCount=" + canSequenceCount + ", wheatList=" + wheatList + ", wheatOper=" + wheatOper + "]";
    }

}
