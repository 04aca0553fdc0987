/*
 * Stand-in for the cocos2d-x engine's Cocos2dxHelper: only the package name lookup that the game
 * shell calls, taken from the activity that the engine stand-in starts with.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {
	private static String sPackageName;

	static void init(Activity activity) {
		sPackageName = activity.getApplicationInfo().packageName;
	}

	public static String getCocos2dxPackageName() {
		return sPackageName;
	}
}
