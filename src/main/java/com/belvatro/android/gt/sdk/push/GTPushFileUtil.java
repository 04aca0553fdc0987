/*
 * The rich-message file for a package is read and rewritten whole. The id and count values live in
 * the private "gtpush_msg" preferences, under the key plus "_nid" or "_count". Every write uses
 * commit(), so the value is on disk when the call returns.
 */
package com.belvatro.android.gt.sdk.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvatro.android.gt.sdk.push.config.Config;
import com.belvatro.android.gt.sdk.push.util.FileUtil;

import java.io.File;

/** Saved rich (RTF) messages per package, and per-key notification id and unread count. */
public class GTPushFileUtil {

	private static File rtfFile(String packageName) {
		return new File(Config.FILE_PUSH_DIR, packageName + ".rtf");
	}

	public static void saveRtfFile(String packageName, String content) {
		FileUtil.writerFile(rtfFile(packageName).getAbsolutePath(), content);
	}

	public static String readRtfFile(String packageName) {
		return FileUtil.readFile(rtfFile(packageName).getAbsolutePath());
	}

	private static SharedPreferences prefs(Context ctx) {
		return ctx.getSharedPreferences("gtpush_msg", Context.MODE_PRIVATE);
	}

	/** 通知id：同一键沿用，新键取下一个 */
	public static int getPushMsgNId(Context ctx, String key) {
		SharedPreferences sp = prefs(ctx);
		// Ids start at 1, so 0 means none is stored. The new id is not saved under key, so until
		// setPushMsgNId stores it, each call takes another. For example, the first call ever
		// returns 1 and leaves next_nid at 2.
		int id = sp.getInt(key + "_nid", 0);
		if (id == 0) {
			id = sp.getInt("next_nid", 1);
			sp.edit().putInt("next_nid", id + 1).commit();
		}
		return id;
	}

	public static void setPushMsgNId(Context ctx, String key, int id) {
		prefs(ctx).edit().putInt(key + "_nid", id).commit();
	}

	public static int getPushMsgCount(Context ctx, String key) {
		return prefs(ctx).getInt(key + "_count", 0);
	}

	public static void setPushMsgCount(Context ctx, String key, int count) {
		prefs(ctx).edit().putInt(key + "_count", count).commit();
	}

	public static void resetMsgCount(Context ctx, String key) {
		setPushMsgCount(ctx, key, 0);
	}
}
