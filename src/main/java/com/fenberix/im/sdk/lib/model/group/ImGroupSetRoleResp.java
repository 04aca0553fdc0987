/*
 * Model YvImSdk.YvImCallback fills from a decoded packet and posts as an event's result body;
 * a plain holder with no checks.
 */
package com.fenberix.im.sdk.lib.model.group;

/**
 * 设置群成员权限应答: result code, message and role
 */
public class ImGroupSetRoleResp {
    private int result;
    private String msg;
    private int role;

    public ImGroupSetRoleResp(int result, String msg, int role) {
        this.result = result;
        this.msg = msg;
        this.role = role;
    }

    @Override
    public String toString() {
        return "ImGroupSetRoleResp [result=" + result + ", msg=" + msg + ", role=" + role + "]";
    }

}
