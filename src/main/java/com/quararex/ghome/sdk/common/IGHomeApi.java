package com.quararex.ghome.sdk.common;

import java.util.Map;

/**
 * GHome SDK 对游戏提供的接口：结果通过 Callback 返回
 */
public interface IGHomeApi {

    /**
     * 接口结果回调：code 为 0 表示成功，msg 为提示信息，data 为结果数据
     */
    public interface Callback {
        void callback(int code, String msg, Map<String, String> data);
    }
}
