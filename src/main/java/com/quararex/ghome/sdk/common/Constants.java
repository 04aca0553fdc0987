/*
 * Maps each GHome error code to its message for the user. GHomeApiBase passes the codes as
 * literals and pairs each with getErrorMsg.
 */
package com.quararex.ghome.sdk.common;

/**
 * GHome SDK 的错误码及其提示信息
 */
public class Constants {

    /**
     * 按错误码取提示信息，未定义的错误码返回"未知错误"
     */
    public static String getErrorMsg(int code) {
        switch (code) {
        case -100:
            return "用户取消";
        case -10869601:
            return "登录失败，请重新登录";
        case -10869602:
            return "服务器返回失败";
        case -10869603:
            return "登录异常，请重新登录";
        case -10869604:
            return "支付失败";
        case -10869605:
            return "不支持该功能";
        case -10869607:
            return "未登录，请先登录";
        case -10869608:
            return "渠道登录失败";
        case -10869610:
            return "初始化失败";
        // Any code not listed here, 0 included, gives the unknown-error text.
        default:
            return "未知错误";
        }
    }
}
