/*
 * Holds the intent actions, extra keys and message-type codes that the push SDK shares, along with
 * static helpers that get and cache a push ID, bind that ID to an app ID on the server, and start
 * the push service. The push ID is kept in the file Config.FILE_PUSH_ID. getPushId reads it, and
 * initPushId fills it with an asynchronous request when it is empty or a refresh is forced.
 * initPushId then reports through the GLPushIdUpdateCB listener and broadcasts
 * PUSH_ACTION_GET_PUSHID_SUCCESS. init calls initPushId before it sends the PUSH_ACTION_PREPARE
 * broadcast, and the appID overloads then make a one-time binding request, remembered by the
 * isRelationed flag in the default shared preferences.
 */
package com.belvatro.android.gt.sdk.push;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.belvatro.android.gt.sdk.push.api.callback.GLPushIdUpdateCB;
import com.belvatro.android.gt.sdk.push.api.impl.network.GLRequest;
import com.belvatro.android.gt.sdk.push.api.impl.network.GLRequestExecutor;
import com.belvatro.android.gt.sdk.push.config.Assembly;
import com.belvatro.android.gt.sdk.push.config.Config;
import com.belvatro.android.gt.sdk.push.log.LogDebugger;
import com.belvatro.android.gt.sdk.push.network.RequestConstant;
import com.belvatro.android.gt.sdk.push.util.BroadcastUtil;
import com.belvatro.android.gt.sdk.push.util.EncoderUtil;
import com.belvatro.android.gt.sdk.push.util.FileUtil;
import com.belvatro.android.gt.sdk.push.util.IMEIUtil;
import com.belvatro.android.gt.sdk.push.util.StringUtils;

import java.util.List;
import java.util.Map;

/**
 * 该类提供了一些获取推送API相关的信息
 * 
 *
 */
public class GTPushConfig {
	
	/**
	 * Results of checkServiceState: 2 means the service runs from the target package, 1 means the
	 * same service class runs from another package, and 0 means it is not running.
	 */
	public static final int PUSH_SERVICE_MINE = 2;
	public static final int PUSH_SERVICE_START = 1;
	public static final int PUSH_SERVICE_STOP = 0;
	/**
	 * Extra key that names the package a broadcast is meant for; GTPushReceiver ignores any
	 * broadcast whose value differs from its own package.
	 */
	public static final String PUSH_TARGET_PACKAGE = "PUSH_TARGET_PACKAGE";
	
    /**
     * GTPushReceiver answers PREPARE by sending START after a random delay of 1000 to 2999 ms, and
     * START is what finally starts GTPushService.
     */
    public static final String PUSH_ACTION_PREPARE  = "com.belvatro.android.gt.sdk.push.intent.action.PUSH_PREPARE";
    static final String PUSH_ACTION_START  = "com.belvatro.android.gt.sdk.push.intent.action.PUSH_START";//服务启动服务独有
	static final String PUSH_ACTION_ALARM = 	"com.belvatro.android.gt.sdk.push.intent.action.PUSH_ALARM";
	static final String PUSH_ACTION_CLEAR = 	"com.belvatro.android.gt.sdk.push.intent.action.PUSH_CLEAR";
	static final String PUSH_ACTION_SHOW_NOTIFICATION = "com.belvatro.android.gt.sdk.push.intent.action.PUSH_SHOW_NOTIFICATION";
	static final String PUSH_ACTION_DO_COMMAND = "com.belvatro.android.gt.sdk.push.intent.action.PUSH_DO_COMMAND";
	public static final String PUSH_ACTION_QUICK_RESTART = "com.belvatro.android.gt.sdk.push.intent.action.PUSH_QUICK_RESTART";
	/**
	 * Sent after a new push ID has been written to the file; the receiver handles it the same way
	 * as PUSH_ACTION_QUICK_RESTART.
	 */
	public static final String PUSH_ACTION_GET_PUSHID_SUCCESS = "com.belvatro.android.gt.sdk.push.intent.action.PUSH_GET_PUSHID_SUCCESS";
	/**开机完成广播**/
	static final String POWERN_ON_ACTION = "android.intent.action.BOOT_COMPLETED";
	/**
	 * Extra key for the push ID string in the success broadcast.
	 */
	public static final String PUSH_EXTRA_NAME_ID = "PUSH_ID";
	
	/**
	 * Int extra that holds the message id for PUSH_ACTION_ALARM; the receiver uses 0 when the
	 * extra is missing.
	 */
	static final String PUSH_EXTRA_NAME_ALARM_MSG = "PUSH_ALARM_MSG";
	
	/**
	 * Extra key for the serialized MessageModel carried by the CLEAR, SHOW_NOTIFICATION and
	 * DO_COMMAND broadcasts.
	 */
	public static final String PUSH_EXTRA_MESSAGE = "PUSH_MESSAGE";
	
	public static final String PUSH_EXTRA_NEED_DELETE = "PUSH_NEED_DELETE";
    /**
     * Type codes are compared with MessageModel.get_tp() in GTPushReceiver; for the default type
     * DO_COMMAND builds no launch intent, so nothing is opened.
     */
    public static final String PUSH_MSG_TYPE_DEFAULT = "0";
    
    /**URL**/
    public static final String PUSH_MSG_TYPE_URL = "1";
    /**启动应用**/
    public static final String PUSH_MSG_TYPE_GAME = "2";
    /**弹窗**/
    public static final String PUSH_MSG_TYPE_POPWINDOW = "3";
    /**下发动态内容(模板)**/
    public static final String PUSH_MSG_TYPE_RTF = "4";
    /**跳第三方APP**/
    public static final String PUSH_MSG_TYPE_APP = "5";
    
    
    /**
     * 获得AppAction 每个App在当前渠道下是唯一，根据当前应用的包名来定
     * @return
     */
    public static String getAppPushActionName(Context ctx){
    	// A fixed prefix followed by the package name, so each package gets its own action; for
    	// example, package a.b gives com.GTSdkPushAppAction.a.b.
    	return "com.GTSdkPushAppAction."+ctx.getPackageName();
    }

    /**
     * 检查服务是否开启，以第一个匹配的服务为准
     * @param ctx
     * @param serviceName
     * @param target_pack
     * @return
     */
	public static int checkServiceState(Context ctx,String serviceName,String target_pack){
		// A null argument is reported as stopped rather than throwing.
		if(ctx == null || serviceName == null || target_pack == null){
			return PUSH_SERVICE_STOP;
		}
		ActivityManager aManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
		// Integer.MAX_VALUE asks for every running service the system will return.
		List<ActivityManager.RunningServiceInfo> rsList =aManager.getRunningServices(Integer.MAX_VALUE);
	    LogDebugger.info("isServiceRunning", "services size " + rsList.size() + " "+ GTPushService.class.getName());

		// Only the first service whose class name matches is used, so any later match for the same
		// class is never looked at.
		for(ActivityManager.RunningServiceInfo info : rsList){
			if(info.service.getClassName().equals(serviceName)){
				return info.service.getPackageName().equals(target_pack) ? PUSH_SERVICE_MINE : PUSH_SERVICE_START;
			}
		}
		 
		 return PUSH_SERVICE_STOP;
	}

	/**
	 * Returns whatever push ID initPushId last wrote to the file; a null context throws
	 * IllegalArgumentException before the file is read.
	 */
	public static String getPushId(final Context ctx) {
		LogDebugger.print("GTPush.getPushId() ");
		if (ctx == null) {
			throw new IllegalArgumentException("Parameter is null.");
		}
		String data = FileUtil.readFile(Config.FILE_PUSH_ID.getAbsolutePath());
		LogDebugger.println(data);
		return data;
	}
	
    /**
     * initPushId runs with isForce false, so the server is asked only when no cached ID exists;
     * its request is asynchronous, so the PREPARE broadcast goes out without waiting for it.
     */
    public static void init(final Context context, GLPushIdUpdateCB listener){
    	GTPushConfig.initPushId(context, false,listener);
		GTPushConfig.startPushService(context);
    }
    
    /**
     * 跟云端绑定关系，通过PushId<br/>
     * 绑定成功后不再重复请求<br/>
     * @param context
     * @param appID
     */
    public static void init(final Context context, String appID){
		init(context,appID,null);
    }

    public static void init(final Context context, String appID,GLPushIdUpdateCB listener){
    	/** gtpush请求pushId **/
    	GTPushConfig.init(context, listener);
    	// Without an app ID, only the push ID request and the service start happen, and no binding
    	// is attempted.
    	if(StringUtils.isNull(appID)) return;
    	/** 与服务器建立绑定关系 **/
    	String pushId = "";
    	// Any exception from getPushId leaves pushId empty, so the binding is skipped.
    	try {
    		// On a first run initPushId has only started its request, so the file can still be
    		// empty here, and binding then waits for a later init call.
    		pushId = GTPushConfig.getPushId(context);
		} catch (Exception e) {
		}
    	//true 表示已经绑定过
    	boolean isRelationed = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isRelationed", false);
    	// isRelationed is set only after a successful response, so a failed binding is tried again
    	// on the next init call that finds a push ID.
    	if(!StringUtils.isNull(pushId) && !isRelationed){
    		GLRequestExecutor.doAsync(new GLRequest(RequestConstant.getPushRelationUrl(IMEIUtil.getDeviceIdAndroidId(context), appID,  pushId)) {
    			@Override
    			protected void onSuccess(Map<?, ?> result) {
    				if(context != null){
    					SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
    					SharedPreferences.Editor editor = sp.edit();
    					editor.putBoolean("isRelationed", true);
    					// commit writes the flag synchronously; its boolean result is not checked.
    					editor.commit();
    				}
    			}
    		});
    	}
    }
    
	/**
	 * Returns the cached ID if one exists, and otherwise an empty string; an ID fetched from the
	 * server arrives later, only through the listener and the broadcast.
	 */
	public static String initPushId(final Context ctx, boolean isForce ,final GLPushIdUpdateCB listener) {
		String data = "";
		if(ctx == null) {
			if(listener != null)listener.onError("Context == null");
			return data;
		}
		// A forced refresh always calls the server and returns an empty string, even when a cached
		// ID exists.
		if(isForce) {
			String devID = IMEIUtil.getDeviceIdAndroidId(ctx);
			// The device id is URL-encoded into the imei query parameter.
			String url = RequestConstant.getPushIdUrl() + "?imei="+ EncoderUtil.encode(devID);
			GLRequestExecutor.doAsync(new GLRequest(url) {
			@Override
				protected void onSuccess(Map<?, ?> result) {
					
				// The ID is taken from the response's data key; a missing or empty value is
				// dropped, and no listener callback fires.
				String pushId = (String) result.get("data");
					if(!StringUtils.isNull(pushId)) {
						// The file is written before the listener and the broadcast run, so
						// getPushId already sees the new ID when they react.
						FileUtil.writerFile(Config.FILE_PUSH_ID.getAbsolutePath(), pushId);
						if(listener != null)listener.onHasUpdate(pushId);//PushId刷新提示观察者
						// Tagged with this package, so only this app's GTPushReceiver acts on it,
						// by restarting the service.
						Intent intent = new Intent(PUSH_ACTION_GET_PUSHID_SUCCESS);
						intent.putExtra(PUSH_TARGET_PACKAGE,ctx.getPackageName());
						intent.putExtra(PUSH_EXTRA_NAME_ID,""+pushId);
						BroadcastUtil.sendBroadcast(ctx,intent);
					}
				}
				
				@Override
				protected void onFailure(Map<?, ?> result) {
					if(listener != null)listener.onError("onFailure");//PushId获取失败提示观察者
				}
			});
				
		}else {
			data = FileUtil.readFile(Config.FILE_PUSH_ID.getAbsolutePath());
			if(StringUtils.isNull(data)) {
				//拼接最终的参数
				String devID = IMEIUtil.getImei(ctx) +  IMEIUtil.getAndroidId(ctx);
				String url = RequestConstant.getPushIdUrl() + "?imei="+ EncoderUtil.encode(devID);
				GLRequestExecutor.doAsync(new GLRequest(url) {
					
					@Override
					protected void onSuccess(Map<?, ?> result) {
						String pushId = (String) result.get("data");
						
						if(!StringUtils.isNull(pushId)) {
							FileUtil.writerFile(Config.FILE_PUSH_ID.getAbsolutePath(), pushId);
							if(listener != null)listener.onHasUpdate(pushId);//PushId刷新提示观察者
							Intent intent = new Intent(PUSH_ACTION_GET_PUSHID_SUCCESS);
							intent.putExtra(PUSH_TARGET_PACKAGE,ctx.getPackageName());
							intent.putExtra(PUSH_EXTRA_NAME_ID,""+pushId);
							BroadcastUtil.sendBroadcast(ctx,intent);
						}
					}
					
					@Override
					protected void onFailure(Map<?, ?> result) {
						if(listener != null)listener.onError("onFailure");//PushId获取失败提示观察者
					}
				});
				
			}else {
				// An ID that is already cached triggers onNoUpdate with that ID, and no network
				// call is made.
				if(listener != null)listener.onNoUpdate(data);//PushId无更新回调
			}
		}
		
		return data;
	}
	
	
	/**
	 * Null-safe equality check between name and this app's package; GTPushReceiver uses it to drop
	 * broadcasts meant for other apps.
	 */
	public static boolean isSamePackageName(Context ctx,String name){
		if(ctx == null || name == null)return false;
		if(name.equals(ctx.getPackageName()))return true;
		return false;
	}
	
	 
	/**是否显示SDK内部debug信息**/
	public static void setLogEnabled(boolean enable){
		// The switch is stored in the static field Assembly.showDebugLog, which is shared across
		// the whole process.
		Assembly.showDebugLog = enable;
	}

  
	public static void startPushService(Context ctx) {
		if(ctx != null){
			//发送准备启动推送服务的广播
			Intent intent = new Intent(PUSH_ACTION_PREPARE);
			// The package extra lets only this app's receiver carry on the chain PREPARE, then
			// START, then GTPushService.actionStart.
			intent.putExtra(PUSH_TARGET_PACKAGE,""+ctx.getPackageName());
			BroadcastUtil.sendBroadcast(ctx,intent);
		}else{
			LogDebugger.info("startPushService","error ctx == null");
		}
	}
	

	
}
