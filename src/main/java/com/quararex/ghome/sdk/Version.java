package com.quararex.ghome.sdk;

/**
 * @Description: 版本号
 */
public class Version {

    /**
     * SDK版本号
     */
    public static final String VERSION = "3.3.1.8";
}
