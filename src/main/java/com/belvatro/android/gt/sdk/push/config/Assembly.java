/*
 * One mutable static flag, false by default, that any code can change.
 */
package com.belvatro.android.gt.sdk.push.config;

public class Assembly {
	/** 是否显示SDK内部debug信息 */
	public static boolean showDebugLog = false;
}
