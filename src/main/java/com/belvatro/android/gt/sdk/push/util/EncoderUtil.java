/*
 * URL form-encodes text as UTF-8, so a space becomes "+" and "é" becomes "%C3%A9"; null becomes
 * empty.
 */
package com.belvatro.android.gt.sdk.push.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class EncoderUtil {

    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
