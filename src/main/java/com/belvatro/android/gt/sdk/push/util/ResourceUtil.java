/*
 * Looks up resource ids by name in the context's own package at run time. getIdentifier returns 0
 * when no such resource exists, so callers must check for 0.
 */
package com.belvatro.android.gt.sdk.push.util;

import android.content.Context;

public class ResourceUtil {

	public static int getLayoutId(Context ctx, String name) {
		return ctx.getResources().getIdentifier(name, "layout", ctx.getPackageName());
	}

	public static int getId(Context ctx, String name) {
		return ctx.getResources().getIdentifier(name, "id", ctx.getPackageName());
	}

	public static int getDrawableId(Context ctx, String name) {
		return ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
	}
}
