/*
 * Stand-in for the WeChat open SDK's factory and the WeChat app itself (outside this project;
 * the app is not rebuilt). The stand-in app counts as installed, at API level 0x21020001
 * (timeline sharing supported). sendReq hands a SendMessageToWX.Req to the "app", which answers
 * at once by starting the game's <package>.wxapi.WXEntryActivity (the manifest activity whose
 * name ends so) with the response in the intent: the transaction echoed, errCode 0 when the
 * message has a valid media object, else errCode -3 with errStr naming the fault. showMessage is
 * the app opening a message the game shared (a ShowMessageFromWX.Req, type 4). handleIntent
 * decodes such an intent (EXTRA_* keys) for the app id it was registered with.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class WXAPIFactory {
	public static final int APP_SUPPORT_API = 0x21020001;
	public static final String EXTRA_TYPE = "wxstub.type";
	public static final String EXTRA_APPID = "wxstub.appid";
	public static final String EXTRA_TRANSACTION = "wxstub.transaction";
	public static final String EXTRA_ERRCODE = "wxstub.errcode";
	public static final String EXTRA_ERRSTR = "wxstub.errstr";
	public static final String EXTRA_TITLE = "wxstub.title";
	public static final String EXTRA_DESCRIPTION = "wxstub.description";
	public static final String EXTRA_EXTINFO = "wxstub.extinfo";

	public static IWXAPI createWXAPI(Context ctx, String appId, boolean checkSignature) {
		return new Api(ctx, appId);
	}

	/** The WeChat app opening an app-extend message the game shared: delivers a type-4 request. */
	public static boolean showMessage(Context ctx, String appId, WXMediaMessage msg) {
		Bundle b = new Bundle();
		b.putInt(EXTRA_TYPE, 4);
		b.putString(EXTRA_TITLE, msg.title);
		b.putString(EXTRA_DESCRIPTION, msg.description);
		if (msg.mediaObject instanceof WXAppExtendObject) {
			b.putString(EXTRA_EXTINFO, ((WXAppExtendObject) msg.mediaObject).extInfo);
		}
		return deliver(ctx, appId, b);
	}

	private static boolean deliver(Context ctx, String appId, Bundle extras) {
		try {
			ActivityInfo[] acts = ctx.getPackageManager()
					.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
			for (ActivityInfo a : acts == null ? new ActivityInfo[0] : acts) {
				if (a.name.endsWith(".wxapi.WXEntryActivity")) {
					extras.putString(EXTRA_APPID, appId);
					Intent i = new Intent().setClassName(ctx.getPackageName(), a.name).putExtras(extras);
					ctx.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
					return true;
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			// no entry activity: nothing to deliver to
		}
		return false;
	}

	private static final class Api implements IWXAPI {
		private final Context ctx;
		private final String appId;
		private String registered;

		Api(Context ctx, String appId) {
			this.ctx = ctx;
			this.appId = appId;
		}

		@Override
		public boolean registerApp(String id) {
			if (id == null || id.length() == 0 || (appId != null && !appId.equals(id))) {
				return false;
			}
			registered = id;
			return true;
		}

		@Override
		public boolean isWXAppInstalled() {
			return true;
		}

		@Override
		public boolean isWXAppSupportAPI() {
			return getWXAppSupportAPI() >= APP_SUPPORT_API;
		}

		@Override
		public int getWXAppSupportAPI() {
			return APP_SUPPORT_API;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			if (registered == null || !(req instanceof SendMessageToWX.Req)) {
				return false;
			}
			WXMediaMessage msg = ((SendMessageToWX.Req) req).message;
			String fault = msg == null ? "no message"
					: msg.mediaObject == null ? "no media object"
					: !msg.mediaObject.checkArgs() ? "invalid " + msg.mediaObject.getClass().getSimpleName()
					: null;
			Bundle b = new Bundle();
			b.putInt(EXTRA_TYPE, req.getType());
			b.putString(EXTRA_TRANSACTION, req.transaction);
			b.putInt(EXTRA_ERRCODE, fault == null ? 0 : -3);
			b.putString(EXTRA_ERRSTR, fault);
			return deliver(ctx, registered, b);
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			if (intent == null || registered == null || !registered.equals(intent.getStringExtra(EXTRA_APPID))) {
				return false;
			}
			int type = intent.getIntExtra(EXTRA_TYPE, 0);
			if (type == 4) {
				ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
				req.message = new WXMediaMessage();
				req.message.title = intent.getStringExtra(EXTRA_TITLE);
				req.message.description = intent.getStringExtra(EXTRA_DESCRIPTION);
				WXAppExtendObject extendObject = new WXAppExtendObject();
				extendObject.extInfo = intent.getStringExtra(EXTRA_EXTINFO);
				req.message.mediaObject = extendObject;
				handler.onReq(req);
				return true;
			}
			if (type == 2) {
				BaseResp resp = new BaseResp();
				resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
				resp.errCode = intent.getIntExtra(EXTRA_ERRCODE, 0);
				resp.errStr = intent.getStringExtra(EXTRA_ERRSTR);
				handler.onResp(resp);
				return true;
			}
			return false;
		}
	}
}
