/*
 * Turns the SDK's broadcasts into service starts, message-count resets, notifications and app
 * launches. On boot it sends PREPARE to its own package after a random 3 to 23 second delay.
 * PREPARE leads to START 1 to 3 seconds later, and START runs GTPushService unless its class is
 * already running from another package. Every other action is handled only when
 * PUSH_TARGET_PACKAGE equals this app's package, so each app that includes the SDK handles only
 * its own broadcasts.
 */
package com.belvatro.android.gt.sdk.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belvatro.android.gt.sdk.push.api.impl.network.GLRequest;
import com.belvatro.android.gt.sdk.push.api.impl.network.GLRequestExecutor;
import com.belvatro.android.gt.sdk.push.log.LogDebugger;
import com.belvatro.android.gt.sdk.push.model.MessageModel;
import com.belvatro.android.gt.sdk.push.network.RequestConstant;
import com.belvatro.android.gt.sdk.push.util.BroadcastUtil;
import com.belvatro.android.gt.sdk.push.util.IMEIUtil;
import com.belvatro.android.gt.sdk.push.util.StringUtils;

import java.util.Random;

/**
 * 描述：背景基础接收类，负责接收所有外部发来的广播、信息
 * 
 *
 */
public class GTPushReceiver extends BroadcastReceiver {

	/**
	 * The boot broadcast carries no target package, so it is checked before the package filter.
	 */
	@Override
	public void onReceive(Context ctx, Intent intent) {
		//接收到重启广播
		if(GTPushConfig.POWERN_ON_ACTION.equals(intent.getAction())){
			//发给重启的广播，服务启动服务独有
			long delayMillis = new Random(System.currentTimeMillis()).nextInt(20000)+3000;
			// The delay is 3000 plus nextInt(20000); for example, a draw of 5000 gives 8000 ms.
			Intent intent_prepare = new Intent(GTPushConfig.PUSH_ACTION_PREPARE);
			intent_prepare.putExtra(GTPushConfig.PUSH_TARGET_PACKAGE,""+ctx.getPackageName());
			BroadcastUtil.sendBroadcastDelayed(ctx,intent_prepare,delayMillis);
		}else{
			
			String target_pack = intent.getStringExtra(GTPushConfig.PUSH_TARGET_PACKAGE);
			LogDebugger.println("PushReceiver "+intent.getAction()+" target_package "+target_pack);
			//不是发给自己的消息不处理
			if(GTPushConfig.isSamePackageName(ctx,target_pack)){
				if(GTPushConfig.PUSH_ACTION_PREPARE.equals(intent.getAction())){
			        // The delay before START ranges from 1000 to 2999 ms.
			        long delayMillis = new Random(System.currentTimeMillis()).nextInt(2000)+1000;
					//发给重启的广播，服务启动服务独有
					Intent intent_start = new Intent(GTPushConfig.PUSH_ACTION_START);
					intent_start.putExtra(GTPushConfig.PUSH_TARGET_PACKAGE,""+ctx.getPackageName());
					BroadcastUtil.sendBroadcastDelayed(ctx,intent_start,delayMillis);
					LogDebugger.println("PushReceiver " + " delayMillis "+delayMillis);
				}else if(GTPushConfig.PUSH_ACTION_START.equals(intent.getAction())){
					int serviceState = GTPushConfig.checkServiceState(ctx, GTPushService.class.getName(), ctx.getPackageName());
					// Both MINE and STOP lead to actionStart, so a copy already running from this
					// package is started again, while START (the same class in another package) is
					// left alone.
					if(serviceState == GTPushConfig.PUSH_SERVICE_MINE || serviceState == GTPushConfig.PUSH_SERVICE_STOP){
						GTPushService.actionStart(ctx);
						LogDebugger.println("PushReceiver " + " serviceState " + serviceState);
					}else if(serviceState == GTPushConfig.PUSH_SERVICE_START){
						LogDebugger.println("PushReceiver " + "push service is started! "+" serviceState " + serviceState);
					}
					 
			    }else if(GTPushConfig.PUSH_ACTION_QUICK_RESTART.equals(intent.getAction()) || GTPushConfig.PUSH_ACTION_GET_PUSHID_SUCCESS.equals(intent.getAction())){  
					// A quick-restart request and a new push ID go through the same service-state
					// check, but they call actionQuickReStart.
					int serviceState = GTPushConfig.checkServiceState(ctx, GTPushService.class.getName(), ctx.getPackageName());
					if(serviceState == GTPushConfig.PUSH_SERVICE_MINE || serviceState == GTPushConfig.PUSH_SERVICE_STOP){
						GTPushService.actionQuickReStart(ctx);
						LogDebugger.println("PushReceiver " + " serviceState " + serviceState);
					}else if(serviceState == GTPushConfig.PUSH_SERVICE_START){
						LogDebugger.println("PushReceiver " + "push service is started! "+" serviceState " + serviceState);
					}
				} else if (GTPushConfig.PUSH_ACTION_ALARM.equals(intent.getAction())) {
					// If the extra is missing, msg_id is 0.
					int msg_id = intent.getIntExtra(GTPushConfig.PUSH_EXTRA_NAME_ALARM_MSG,0);
					GTPushService.actionReceiverStart(ctx,msg_id);
				} else if(GTPushConfig.PUSH_ACTION_CLEAR.equals(intent.getAction())){
					MessageModel msg = (MessageModel) intent.getSerializableExtra(GTPushConfig.PUSH_EXTRA_MESSAGE);
					if(msg != null){
						String saveKey = msg.getSaveKey();
						String msgType = msg.get_tp();
						// For rich-text messages, the file saved under target_pack is emptied
						// first, and then the count for saveKey is reset.
						if(GTPushConfig.PUSH_MSG_TYPE_RTF.equals(msgType)){
							GTPushFileUtil.saveRtfFile(target_pack, "");
						}
						GTPushFileUtil.resetMsgCount(ctx,saveKey);

					}
				}else if (GTPushConfig.PUSH_ACTION_SHOW_NOTIFICATION.equals(intent.getAction())) {

					MessageModel msg = (MessageModel) intent.getSerializableExtra(GTPushConfig.PUSH_EXTRA_MESSAGE);
					if(msg != null){
						GTPushService.showPushMessage(ctx, msg);
					}
				} else if(GTPushConfig.PUSH_ACTION_DO_COMMAND.equals(intent.getAction())){
					if(ctx == null)  {
						System.out.println("START_GAME_ACTION _ctx == null");
						return;
					}
					MessageModel msg = (MessageModel) intent.getSerializableExtra(GTPushConfig.PUSH_EXTRA_MESSAGE);
					if(msg != null){
						String saveKey = msg.getSaveKey();
						String msgType = msg.get_tp();
						String ext = msg.getExt();
						// The action is reported asynchronously with the message type, a fixed "0"
						// and the message's _tid; the response is not used.
						GLRequestExecutor.doAsync(new GLRequest(RequestConstant.getPushActionUrl(IMEIUtil.getDeviceIdAndroidId(ctx), GTPushConfig.getPushId(ctx), msgType, "0", msg.get_tid())));
						// Rich-text messages keep their count here, and every other type has its
						// count reset straight away.
						if(!GTPushConfig.PUSH_MSG_TYPE_RTF.equals(msgType))GTPushFileUtil.resetMsgCount(ctx,saveKey);

						Intent launchIntent = null;
						// URL messages open ext as a VIEW URI, GAME messages launch the package
						// named in ext, and RTF messages open GTPushActivity with the message; any
						// other type, or an empty ext, leaves launchIntent null.
						if(GTPushConfig.PUSH_MSG_TYPE_URL.equals(msgType)){
							if(!StringUtils.isNull(ext)){
								launchIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(ext));
							}
						}else if(GTPushConfig.PUSH_MSG_TYPE_GAME.equals(msgType)){
							if(!StringUtils.isNull(ext)){
								try {
									// getLaunchIntentForPackage returns null for a package that
									// has no launcher activity, which leads to the null branch
									// below.
									launchIntent = ctx.getPackageManager().getLaunchIntentForPackage(ext);
								} catch (Exception e) {
								}
							}
						}else if(GTPushConfig.PUSH_MSG_TYPE_RTF.equals(msgType)){
							launchIntent = new Intent(ctx,GTPushActivity.class);
							launchIntent.putExtra(GTPushConfig.PUSH_EXTRA_MESSAGE, msg);
						}

						if(launchIntent == null) {
							System.out.println("PUSH_ACTION_DO_COMMAND i == null ");
						}else {
							try {
								// FLAG_ACTIVITY_NEW_TASK is required because the receiver's
								// context is not an Activity.
								launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								ctx.startActivity(launchIntent);

							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			}else{
				// Broadcasts addressed to another package are only logged.
				LogDebugger.println("PushReceiver do nothing " + " _ctx "+ctx.getPackageName()+" target_package "+target_pack);
			}
		}
	}
}
