/*
 * Holds the outcome of a group chat message request: a result code, its message text, the group id
 * and a sequence index, read and written through plain getters and setters that store values
 * without checks.
 */
package com.fenberix.im.sdk.lib.model.chat;

/**
 * 聊天消息共同的返回信息
 */
public class ImChatGroupMsgResp {

    private long result; // 处理结果代码
    private String msg;//处理结果信息
    private long groupid; // 组id
    private long indexid;//序列号
    /**
     * Leaves result, groupid and indexid at 0 and msg at null until the setters fill them.
     */
    public ImChatGroupMsgResp() {

    }
    public ImChatGroupMsgResp(long result, String msg, long groupid, long indexid) {
        this.result = result;
        this.msg = msg;
        this.groupid = groupid;
        this.indexid = indexid;
    }
    public long getGroupid() {
        return groupid;
    }

    public long getIndexid() {
		return indexid;
	}
	public String getMsg() {
        return msg;
    }

    public long getResult() {
        return result;
    }

    public void setGroupid(long groupid) {
        this.groupid = groupid;
    }

    public void setIndexid(long indexid) {
		this.indexid = indexid;
	}
	public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(long result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints groupid before result, out of field order; an unset msg prints as "null".
        return "ImChatGroupMsgResp [groupid=" + groupid + ", result=" + result + ", msg=" + msg + ", indexid=" + indexid + "]";
    }
}
