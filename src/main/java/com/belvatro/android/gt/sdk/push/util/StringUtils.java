package com.belvatro.android.gt.sdk.push.util;

public final class StringUtils {

    public static boolean isNull(String value) {
        // True for null, blank text, or the word null in any case with spaces around it, such as "
        // NULL ".
        return value == null || value.trim().length() == 0 || "null".equalsIgnoreCase(value.trim());
    }

    public static int str2Int(String value, int defaultValue) {
        try {
            // Null or non-numeric text gives the default, while " 12 " gives 12.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
