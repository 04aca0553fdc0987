/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.troops;

/**
 * 创建队伍应答
 */
public class TroopCreateResp {
    private int result;
    private String msg;
    private long troopsId;
    private String troopsName;

    public void setResult(int result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTroopsId(long troopsId) {
        this.troopsId = troopsId;
    }

    public void setTroopsName(String troopsName) {
        this.troopsName = troopsName;
    }

    @Override
    public String toString() {
        return "TroopCreateResp [result=" + result + ", msg=" + msg + ", troopsId=" + troopsId + ", troopsName=" + troopsName + "]";
    }

}
