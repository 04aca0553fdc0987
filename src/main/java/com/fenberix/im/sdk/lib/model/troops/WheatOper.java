/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.troops;

/**
 * 麦序操作: the operation that changed the wheat list
 */
public class WheatOper {
    private int op;
    private long op_userId;
    private int op_role;
    private String op_nickname;
    private String nickname;
    private long userId;

    public void setOp(int op) {
        this.op = op;
    }

    public void setOp_userId(long op_userId) {
        this.op_userId = op_userId;
    }

    public void setOp_role(int op_role) {
        this.op_role = op_role;
    }

    public void setOp_nickname(String op_nickname) {
        this.op_nickname = op_nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "WheatOper [op=" + op + ", op_userId=" + op_userId + ", op_role=" + op_role + ", op_nickname=" + op_nickname + ", nickname=" + nickname + ", userId=" + userId + "]";
    }

}
