/*
 * Thin wrappers over android.util.Log. println logs at debug and print at verbose under tag
 * "GTPush"; info and error take the caller's tag. String.valueOf turns a null message into "null".
 */
package com.belvatro.android.gt.sdk.push.log;

import android.util.Log;

public final class LogDebugger {

    private static final String TAG = "GTPush";

    public static void println(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void print(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void exception(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
