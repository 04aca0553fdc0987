package com.belvatro.android.gt.sdk.share.util;

public class ShareConstants {
    /** Longest side, in pixels, of the thumbnail attached to a WeChat message. */
    public static final int THUMB_SIZE = 150;
}
