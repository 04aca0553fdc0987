/*
 * Looks up a string resource by its name at runtime. init must be called before getString, because
 * the context starts out null.
 */
package com.fentenix.pay.mobile.iapppaysecservice.res2jar;

import android.content.Context;

/**
 * 按名字取支付模块的字符串资源（res/values/pay.xml）
 */
public final class ResourceStrings {

	private static Context context;

	public static void init(Context ctx) {
		context = ctx.getApplicationContext();
	}

	public static String getString(String name) {
		return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
	}
}
