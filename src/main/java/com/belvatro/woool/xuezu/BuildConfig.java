package com.belvatro.woool.xuezu;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
