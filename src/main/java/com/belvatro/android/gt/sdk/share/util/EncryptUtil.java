package com.belvatro.android.gt.sdk.share.util;

import com.belvatro.android.gt.sdk.push.util.MD5Util;

public class EncryptUtil {
    /** 32-character lower-case hex MD5 of the UTF-8 text. */
    public static String get32MD5Str(String text) {
        return MD5Util.md5(text);
    }
}
