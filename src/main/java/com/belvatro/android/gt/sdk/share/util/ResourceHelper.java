/*
 * Looks up resource ids by name in the context's own package, so the share code works without a
 * compiled R class; 0 means no such resource.
 */
package com.belvatro.android.gt.sdk.share.util;

import android.content.Context;

import com.belvatro.android.gt.sdk.push.util.ResourceUtil;

public class ResourceHelper {

    private static int id(Context ctx, String name, String type) {
        return ctx.getResources().getIdentifier(name, type, ctx.getPackageName());
    }

    public static int drawable2id(Context ctx, String name) {
        return ResourceUtil.getDrawableId(ctx, name);
    }

    public static int layout2id(Context ctx, String name) {
        return ResourceUtil.getLayoutId(ctx, name);
    }

    public static int id2id(Context ctx, String name) {
        return ResourceUtil.getId(ctx, name);
    }

    public static int string2id(Context ctx, String name) {
        return id(ctx, name, "string");
    }

    public static int style2id(Context ctx, String name) {
        return id(ctx, name, "style");
    }

    public static int integer2id(Context ctx, String name) {
        return id(ctx, name, "integer");
    }

    public static int dimen2id(Context ctx, String name) {
        return id(ctx, name, "dimen");
    }
}
