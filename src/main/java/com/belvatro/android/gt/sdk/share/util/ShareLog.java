package com.belvatro.android.gt.sdk.share.util;

import android.util.Log;

/** android.util.Log under one "GTShare" tag, with the caller's tag in front of the message. */
public class ShareLog {
    private static final String TAG = "GTShare";

    public static void v(String tag, String msg) {
        Log.v(TAG, tag + ": " + msg);
    }

    public static void e(String tag, String msg) {
        Log.e(TAG, tag + ": " + msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(TAG, tag + ": " + msg, t);
    }
}
