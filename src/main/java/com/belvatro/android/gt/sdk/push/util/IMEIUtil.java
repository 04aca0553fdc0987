/*
 * Reads device identifiers through TelephonyManager and Settings.Secure, and keeps the IMEI and
 * Android ID in static fields for the life of the process. Lookups that take a Context fill the
 * cache on their first success. getImei() without a Context only reads the cache, so initImei or
 * another lookup must run first for it to return a value. The SIM serial is read fresh on every
 * call.
 */
package com.belvatro.android.gt.sdk.push.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Random;

public class IMEIUtil {

    /** 设备的IMEI */
    private static String imei = null;
    private static String android_id = null;

    public static String creatPushId(Context context) {
        // A random number from 0 to 999999 is appended after the hash, so repeated calls usually
        // give different IDs. Two calls in the same millisecond share a seed and get the same
        // suffix.
        return MD5Util.md5(getImei(context) + getAndroidId(context))
                + new Random(System.currentTimeMillis()).nextInt(1000000);
    }

    /**
     * Android设备ID
     * 
     * @param context
     * @return
     */
    public static String getAndroidId(Context context) {
        if (null != android_id) {
            return android_id;
        }
        try {
            // The "" + concatenation stores a null result as the text "null", which is then cached
            // like any other value.
            android_id = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return android_id;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * IMEI加AndroidId唯一标识
     * 
     * @param context
     * @return
     */
    public static String getDeviceIdAndroidId(Context context) {
        return getImei(context) + "-" + getAndroidId(context);
    }

    /**
     * 获取IMEI
     * 
     * @return
     */
    public static String getImei() {
        // Never queries the device; it returns "" until a Context lookup has cached a value.
        if (IMEIUtil.imei == null) {
            return "";
        }
        return IMEIUtil.imei;
    }

    public static String getImei(Context context) {
        if (null != IMEIUtil.imei) {
            return IMEIUtil.imei;
        }
        try {
            // A null device ID is not cached, so the next call asks again. An exception, such as a
            // SecurityException when the phone permission is missing, returns "" without caching.
            IMEIUtil.imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                    .getDeviceId();
            return IMEIUtil.imei;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取SIMID
     * 
     * @param context
     * @return
     */
    public static String getSimId(Context context) {
        String simid = null;
        try {
            simid = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                    .getSimSerialNumber();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null serial and a failed lookup both become an empty string.
        simid = (simid == null) ? "" : simid;
        return simid;
    }

    /**
     * 初始化IMEI缓存
     */
    public static void initImei(Context context) {
        getImei(context);
    }
}
