/*
 * Keeps one long-lived TCP connection to a push server and turns the frames it receives into
 * status-bar notifications, full-screen image windows or app messages. Control runs as a state
 * machine on a main-looper Handler: each step posts a message code, the handler stores it in the
 * static pushState and starts the next step, and blocking socket work (connect, register, read,
 * heartbeat, report) runs on worker threads through GLRequestExecutor.doAsync, which post a
 * success or failure code back. Timeouts and delayed reconnects are AlarmManager broadcasts
 * carrying a code. When the service is already running, doStart replays the stored alarmMsg into
 * the handler. The static flags isStop, isStart_Check_Beat and isStart_Get_Message are shared by
 * the handler and the runnables and stop a step from being launched twice. The static display
 * helpers work without a live connection.
 */
package com.belvatro.android.gt.sdk.push;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.belvatro.android.gt.sdk.push.api.impl.network.GLRequest;
import com.belvatro.android.gt.sdk.push.api.impl.network.GLRequestExecutor;
import com.belvatro.android.gt.sdk.push.config.Config;
import com.belvatro.android.gt.sdk.push.log.LogDebugger;
import com.belvatro.android.gt.sdk.push.model.LastMessageModel;
import com.belvatro.android.gt.sdk.push.model.MessageModel;
import com.belvatro.android.gt.sdk.push.model.PushServerInfo;
import com.belvatro.android.gt.sdk.push.network.ConnectionChangeReceiver;
import com.belvatro.android.gt.sdk.push.network.HttpConnecter;
import com.belvatro.android.gt.sdk.push.network.RequestConstant;
import com.belvatro.android.gt.sdk.push.util.BitmapUtils;
import com.belvatro.android.gt.sdk.push.util.BroadcastUtil;
import com.belvatro.android.gt.sdk.push.util.DESUtil;
import com.belvatro.android.gt.sdk.push.util.EnvUtil;
import com.belvatro.android.gt.sdk.push.util.FileUtil;
import com.belvatro.android.gt.sdk.push.util.IMEIUtil;
import com.belvatro.android.gt.sdk.push.util.JsonUtils;
import com.belvatro.android.gt.sdk.push.util.MD5Util;
import com.belvatro.android.gt.sdk.push.util.MessageUtil;
import com.belvatro.android.gt.sdk.push.util.ResourceUtil;
import com.belvatro.android.gt.sdk.push.util.StringUtils;
import com.belvatro.android.gt.sdk.push.util.VibrateUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class GTPushService extends Service {

	static {
		// These properties are process-wide, so they also affect other sockets in the process. The
		// static block sets them before createSocketRunnable can open its first Socket.
		System.setProperty("java.net.preferIPv4Stack", "true");
		System.setProperty("java.net.preferIPv6Addresses", "false");
	}

	/**
	 * Every handler code except UPDATE_LOG is also stored in pushState. That is how the *_CHECK
	 * codes tell whether the step they guard is still pending. The values also travel as the
	 * PUSH_ALARM_MSG extra, so each one must stay distinct.
	 */
	public static final int START_CONNECT = 990; // 开始连接
	public static final int RESTART_CONNECT = 991; // 重新连接
	public static final int STOP_CONNECT = 992; // 停止连接

	public static final int GET_PUSH_SERVER_INFO_START = 1000; // 开始获取PushServer信息
	public static final int GET_PUSH_SERVER_INFO_SUCCESS = 1001;
	public static final int GET_PUSH_SERVER_INFO_FAILURE = 1002;

	public static final int CREATE_SOCKET_START = 1010; // 开始创建Socket
	public static final int CREATE_SOCKET_SUCCESS = 1011;
	public static final int CREATE_SOCKET_FAILURE = 1012;

	public static final int REGISTER_SOCKET_START = 1020; // 注册Socket
	public static final int REGISTER_SOCKET_SUCCESS = 1021;
	public static final int REGISTER_SOCKET_FAILURE = 1022;
	public static final int REGISTER_SOCKET_CHECK = 1023;

	public static final int GET_MESSAGE_START = 1030; // 获取消息
	public static final int GET_MESSAGE_SUCCESS = 1031;
	public static final int GET_MESSAGE_FAILURE = 1032;
	public static final int GET_MESSAGE_CHECK = 1033;

	public static final int SEND_REPORT_START = 1040; // 发送报告
	public static final int SEND_REPORT_SUCCESS = 1041;
	public static final int SEND_REPORT_FAILURE = 1042;

	public static final int CHECK_BEAT_START = 1050; // 开始心跳检测
	public static final int CHECK_BEAT_SUCCESS = 1051;
	public static final int CHECK_BEAT_FAILURE = 1052;
	public static final int CHECK_BEAT_CHECK = 1053;
	
	/**
	 * The _2 heartbeat is sent when a message wait times out. It only writes the beat. The reply
	 * is read by the parseMessage call already blocked in getMessageRunnable, which then posts
	 * CHECK_BEAT_SUCCESS.
	 */
	public static final int CHECK_BEAT_START_2 = 1070; // 开始心跳检测
	public static final int CHECK_BEAT_CHECK_2 = 1073;

	public static final int SOCKET_CLOSE = 1060; // Socket 关闭
	public static final int UPDATE_LOG = 888; // 更新LOG

	/**
	 * Shared by all instances. It is set by actionStart(Context, String), or read lazily from
	 * Config.FILE_PUSH_ID in getPushServerInfo. Both the server-info request and the register
	 * frame need it.
	 */
	protected static String clientid;

	/**
	 * Not final, because a register reply can replace it with the server's value in seconds times
	 * 1000. setAlarmManagerTime also uses it as the fallback delay.
	 */
	public static int TIME_OUT_GET = 20000; // 获取消息超时时间
	public static final int TIME_OUT_BEAT = 20000; // 心跳超时时间
	public static final int TIME_OUT_REGISTER = 20000; // 注册超时时间

	public static final String TAG = "SocketPushService";

	/**
	 * Starts true so the first doStart posts START_CONNECT. While it is true the handler ignores
	 * every code and only calls clear().
	 */
	public static boolean isStop = true;

	/**
	 * Each flag allows one heartbeat runnable and one read runnable in flight. clear() and the
	 * success and failure cases reset them.
	 */
	private static boolean isStart_Check_Beat = false;
	private static boolean isStart_Get_Message = false;

	/**
	 * Code that doStart replays when the service is already running. It is set by
	 * actionReceiverStart and zeroed by clear(). A value of 0 matches no case, so the handler does
	 * nothing with it.
	 */
	public static int alarmMsg = 0;

	/**
	 * Last code the handler acted on. 0 means no step has run yet. actionQuickReStart only acts in
	 * state 0 or RESTART_CONNECT.
	 */
	public static int pushState = 0;

	private static AlarmManager alarmMgr;

	/**
	 * Written by createSocketRunnable and closeSocket on worker threads. isAlive reads it from the
	 * handler and from the runnables.
	 */
	private Socket mSocket;

	private PushServerInfo mPushServerInfo;

	/**
	 * Last frame decoded by parseMessage. sendMsgReportRunnable builds its receipt from it, so it
	 * must be set before SEND_REPORT_START runs.
	 */
	private MessageModel mMessageModel = null;
	/**
	 * Started in onCreate and stopped in onDestroy.
	 */
	private GTPushIdFileListener fileListener = new GTPushIdFileListener();

	int testid = 0;

	/**
	 * The image is cached under Config.FILE_PUSH_IMG, named by the MD5 of the content URL _c. A
	 * cached image is shown at once. Otherwise the image is downloaded on a worker thread, and on
	 * success a PUSH_SHOW_NOTIFICATION broadcast is sent instead of showing the window directly.
	 * Messages of another type, or with empty _c or ext, are dropped.
	 */
	public static void showWindowMsg(final Context _ctx,
			final MessageModel pMessageModel) {

		if (pMessageModel == null) {
			return;
		}

		if (!GTPushConfig.PUSH_MSG_TYPE_POPWINDOW.equals(pMessageModel.get_tp())) { // 不支持其他type
			return;
		}

		String __c = pMessageModel.get_c();
		String __ext = pMessageModel.getExt();

		if (StringUtils.isNull(__c) || StringUtils.isNull(__ext)) {

			LogDebugger.println("PopupWindowRunnable 内容为空。。。。");
			return;
		}
		// The same URL always maps to the same file name, so popupWindowMsg finds what this method
		// downloaded.
		String md5 = MD5Util.md5(pMessageModel.get_c());
		final File file = new File(Config.FILE_PUSH_IMG, md5);
		final String pageName = _ctx.getPackageName();
		if (!file.exists()) { // 文件不存在，下载文件
			GLRequestExecutor.doAsync(new Runnable() { // 去下载文件
						@Override
						public void run() {
							try {
								// download blocks, which is why it runs inside doAsync. No
								// broadcast is sent when it returns false or throws.
								if (HttpConnecter.download(file,
										pMessageModel.get_c())) {
									// 文件下载完成，通知显示出来

									Intent intent = new Intent(
											"com.belvatro.android.gt.sdk.push.intent.action.PUSH_SHOW_NOTIFICATION");
									// A message without a target package is addressed back to this
									// app.
									if (StringUtils
											.isNull(pMessageModel.get_p())) {
										intent.putExtra(
												"PUSH_TARGET_PACKAGE",
												pageName);
									} else {
										intent.putExtra(
												"PUSH_TARGET_PACKAGE",
												pMessageModel.get_p());
									}
									intent.putExtra("PUSH_MESSAGE",
											pMessageModel);
									BroadcastUtil.sendBroadcast(_ctx, intent);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					});
		} else {
			popupWindowMsg(_ctx, pMessageModel);
		}

	}

	/**
	 * 显示弹出窗口
	 */
	public static void popupWindowMsg(Context context, MessageModel msg) {

		// The type and content checks repeat here because this public method can be called
		// directly. It never downloads: if the cached file is missing, or the path is not a
		// regular file, it returns without showing anything.
		if (msg == null) {
			return;
		}
		if (!GTPushConfig.PUSH_MSG_TYPE_POPWINDOW.equals(msg.get_tp())) { // 不支持其他type
			return;
		}

		String __c = msg.get_c();
		final String __ext = msg.getExt();

		if (StringUtils.isNull(__c) || StringUtils.isNull(__ext)) {

			LogDebugger.println("PopupWindowRunnable 内容为空。。。。");
			return;
		}

		String md5 = MD5Util.md5(msg.get_c());

		File file = new File(Config.FILE_PUSH_IMG, md5);
		if (!file.exists() || !file.isFile()) { // 返回

			return;
		}
		// The layout and view are found by name at runtime, so the host app must ship a layout
		// gl_push_layout that contains an ImageView with id gl_img.
		final int LAYOUT_ID = ResourceUtil.getLayoutId(context,
				"gl_push_layout");

		final int IMG_ID = ResourceUtil.getId(context, "gl_img");

		View view = View.inflate(context, LAYOUT_ID, null);

		ImageView imgView = (ImageView) view.findViewById(IMG_ID);
		// The listener receives the ImageView, so getRootView is what reaches the view added to
		// the WindowManager. FLAG_ACTIVITY_NEW_TASK is required because the context may not be an
		// Activity. ext is opened as a URI.
		imgView.setOnClickListener(new View.OnClickListener() { // 图片点击触发事件
					@Override
					public void onClick(View view) {
						final Context context = view.getContext();
						final WindowManager mPopWindowManager = (WindowManager) context
								.getSystemService("window");
						mPopWindowManager.removeView(view.getRootView());
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri
								.parse("" + __ext));
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
						return;
					}
				});
		// A tap anywhere outside the image only removes the overlay.
		view.setOnClickListener(new View.OnClickListener() { // 背景点击关闭Window

					@Override
					public void onClick(View view) {
						final Context context = view.getContext();
						final WindowManager mPopWindowManager = (WindowManager) context
								.getSystemService("window");
						mPopWindowManager.removeView(view.getRootView());
						return;
					}
				});

		// 获取WindowManager
		WindowManager mWindowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// The image is decoded to the full display size, and the window below is given the same
		// width and height, so it covers the screen.
		Display display = mWindowManager.getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();

		// 设置要显示的图片，最好报可拉伸图片
		Bitmap img = BitmapUtils.createBitmap(file.getAbsolutePath(), width,
				height);
		imgView.setImageBitmap(img);

		final WindowManager.LayoutParams mWindowLayoutParams = new WindowManager.LayoutParams();
		// TYPE_PHONE makes this a system overlay, so the host app needs the overlay permission.
		// FLAG_DISMISS_KEYGUARD lets it show over a non-secure lock screen.
		mWindowLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;

		mWindowLayoutParams.format = PixelFormat.RGBA_8888;

		mWindowLayoutParams.flags = WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;

		mWindowLayoutParams.width = width;
		mWindowLayoutParams.height = height;

		mWindowManager.addView(view, mWindowLayoutParams);
		return;

	}

	/**
	 * A message for this app (empty _p or this app's own package) is posted to the status bar. A
	 * message for another installed package is forwarded to it as a PUSH_SHOW_NOTIFICATION
	 * broadcast. RTF messages are also stored in a per-package file, and with ext "pop" equal to
	 * "1" they open GTPushActivity at once after an HTTP receipt.
	 */
	public static void showNotification(Context context, MessageModel message) {

		int p_notify_id = 0;
		int p_notify_count = 0;
		if (message == null) { // 无效数据退出
			LogDebugger.println("showNotification失败  obj==null " + (message == null));
			return;
		} else {
			String __t = message.get_t();
			String __c = message.get_c();
			String __p = message.get_p();
			String __tp = message.get_tp();
			String __ext = message.getExt();
			// Normalising null to "" lets the equals call below run without a null check.
			if (__p == null) {
				__p = "";
			}

			LogDebugger.println("showNotification packageName " + __p);
			PackageInfo packageInfo = null;
			// A failed lookup is swallowed on purpose, so a null packageInfo means the package is
			// not installed.
			if (!StringUtils.isNull(__p)) {
				PackageManager packageManager = context.getPackageManager();
				try {
					packageInfo = packageManager.getPackageInfo(__p,
							PackageManager.GET_ACTIVITIES);
				} catch (Exception e) {
				}
			}

			if (StringUtils.isNull(__p) || __p.equals(context.getPackageName())) { // 本应用用

				String whereMerge = message.getSaveKey();
				if (GTPushConfig.PUSH_MSG_TYPE_RTF.equals(__tp)) {
					final String __packageName;
					if (StringUtils.isNull(__p)) {
						__packageName = "" + context.getPackageName();
					} else {
						__packageName = __p;
					}

					if (StringUtils.isNull(__ext)) { // Rtf 消息缺少ext
						LogDebugger.println("showNotification失败   Rtf ext ==null ");
						return;
					}

					// The serialized message goes at the front with a "\t\n" separator, after any
					// earlier copy of it is removed. Example: stored "B\t\nA\t\n" and incoming A
					// gives "B\t\n" after the replace, then "A\t\nB\t\n". A repeat therefore moves
					// to the top instead of appearing twice.
					String content = GTPushFileUtil.readRtfFile(__packageName);
					String msg = message.serializ();
					if (msg != null) {
						content = msg + "\t\n"
								+ content.replace(msg + "\t\n", "");
						GTPushFileUtil.saveRtfFile(__packageName, content);
					}

					String auto = JsonUtils.getValue(__ext, "pop");

					if ("1".equals(auto)) { // 直接弹出 RTF

						// 发送回执
						GLRequestExecutor.doAsync(new GLRequest(
								RequestConstant.getPushActionUrl(
										IMEIUtil.getDeviceIdAndroidId(context),
										GTPushConfig.getPushId(context), __tp,
										"0", message.get_tid())));

						// The activity is told not to delete the icon, because a notification is
						// still posted below.
						Intent notificationIntent = new Intent(context,
								GTPushActivity.class);
						notificationIntent.putExtra("PUSH_MESSAGE", message);
						notificationIntent.putExtra(
								"PUSH_NEED_DELETE", false); // 设置直接弹出的时候，不需要删除图标
						notificationIntent
								.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(notificationIntent);

					}

				}

				// 离线消息计数并存储
				p_notify_id = GTPushFileUtil.getPushMsgNId(context, whereMerge);
				// Messages with the same getSaveKey share one notification id and a running count.
				// Example: a third message with the same key gets count 3 and the title "title
				// (3条)". notify reuses the id, so it replaces the earlier notification.
				p_notify_count = 1 + GTPushFileUtil.getPushMsgCount(context,
						whereMerge);
				GTPushFileUtil.setPushMsgNId(context, whereMerge, p_notify_id);
				GTPushFileUtil.setPushMsgCount(context, whereMerge,
						p_notify_count);

				NotificationManager notificationManager = (NotificationManager) context
						.getSystemService(Context.NOTIFICATION_SERVICE);

				// The icon is this app's own icon by default. An empty _p switches to the drawable
				// named gl_icon. An installed target package supplies its own icon.
				int icon = context.getApplicationInfo().icon; // 取出本应用的icon

				// 获取icon
				if (StringUtils.isNull(__p)) { // 本应用
					icon = ResourceUtil.getDrawableId(context, "gl_icon");
				} else if (packageInfo != null) { // 目标应用
					icon = packageInfo.applicationInfo.icon;
				}

				Notification notification = new Notification(icon, __t,
						System.currentTimeMillis());
				// The request code p_notify_id with FLAG_UPDATE_CURRENT gives each merged group
				// its own PendingIntent, and its extras are refreshed to the newest message.
				Intent intent = new Intent("com.belvatro.android.gt.sdk.push.intent.action.PUSH_CLEAR");
				intent.putExtra("PUSH_TARGET_PACKAGE",
						context.getPackageName());
				intent.putExtra("PUSH_MESSAGE", message);
				notification.deleteIntent = PendingIntent.getBroadcast(context,
						p_notify_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

				Intent pi_intent = new Intent("com.belvatro.android.gt.sdk.push.intent.action.PUSH_DO_COMMAND");
				pi_intent.putExtra("PUSH_TARGET_PACKAGE",
						context.getPackageName());
				pi_intent.putExtra("PUSH_MESSAGE", message);
				PendingIntent pi = PendingIntent.getBroadcast(context,
						p_notify_id, pi_intent, PendingIntent.FLAG_UPDATE_CURRENT);

				// recoverBuilder carries over the icon, ticker and time from the legacy
				// constructor. The builder then adds the counted title, the text and the tap
				// action.
				notification = Notification.Builder.recoverBuilder(context, notification).setContentTitle(__t + " ("
						+ p_notify_count + "条)").setContentText(__c).setContentIntent(pi).build();

				notification.number = p_notify_count;
				// Plain assignment, so any flags set earlier on this notification are replaced.
				notification.flags = Notification.FLAG_AUTO_CANCEL;
				notificationManager.notify(p_notify_id, notification);

				Config.displayMessage(context, message);

				VibrateUtil.Vibrate(context, 1000);

			} else { // 其他应用

				// Another app's messages are only forwarded when that package is installed.
				if (packageInfo != null) {
					Intent intent = new Intent(
							"com.belvatro.android.gt.sdk.push.intent.action.PUSH_SHOW_NOTIFICATION");
					intent.putExtra("PUSH_TARGET_PACKAGE", __p);
					intent.putExtra("PUSH_MESSAGE", message);
					BroadcastUtil.sendBroadcast(context, intent);
				} else {
					LogDebugger.println("showNotification失败   packageName not found "
							+ __p);
				}

			}
		}
	}

	/**
	 * Accepts a MessageModel from the socket or a LastMessageModel from the server-info backlog,
	 * and copies both into a fresh MessageModel. It then dispatches on _tp: pop-window to
	 * showWindowMsg, default, url, game and rtf to showNotification, and app to
	 * Config.displayAppMessage. It drops the message if _tp is empty or the named package is not
	 * installed.
	 */
	public static void showPushMessage(Context context, Object message) {

		String __t = null;
		String __c = null;
		String __p = null;
		String __tp = null;
		String __ext = null;
		String __tid = null;

		if (message == null) { // 数据错误不解析了
			LogDebugger.println("showPushMessage失败  obj==null " + (message == null));
			return;
		} else if (message instanceof MessageModel) {

			__t = ((MessageModel) message).get_t();
			__c = ((MessageModel) message).get_c();
			__p = ((MessageModel) message).get_p();

			__tp = ((MessageModel) message).get_tp();
			__ext = ((MessageModel) message).getExt();
			__tid = ((MessageModel) message).get_tid();

		} else if (message instanceof LastMessageModel) {

			__t = ((LastMessageModel) message).get_t();
			__c = ((LastMessageModel) message).get_c();
			__p = ((LastMessageModel) message).get_p();

			__tp = ((LastMessageModel) message).get_tp();
			__ext = ((LastMessageModel) message).getExt();
			__tid = ((LastMessageModel) message).get_tid();
		} else {
			LogDebugger.println("showPushMessage失败   obj error ");
			return;
		}

		if (StringUtils.isNull(__tp)) // 无效数据退出
		{
			LogDebugger.println("showPushMessage失败   type == null ");
			return;
		} else {
			LogDebugger.println("showPushMessagemessage = " + __t + " " + __c
					+ " " + __p + " " + __tp + " " + __ext + " " + __tid);
		}

		PackageInfo packageInfo = null;
		if (!StringUtils.isNull(__p)) {
			PackageManager packageManager = context.getPackageManager();
			try {
				packageInfo = packageManager.getPackageInfo(__p,
						PackageManager.GET_ACTIVITIES);
			} catch (Exception e) {
			}
		}

		// An empty package means this app, so no lookup is needed for it.
		if (packageInfo != null || StringUtils.isNull(__p)) { // 确保包名存在

			MessageModel msgModel = new MessageModel("", __t, __c, __p, __tp,
					__ext, __tid);
			if (GTPushConfig.PUSH_MSG_TYPE_POPWINDOW.equals(__tp)) { // 支持弹出消息
				showWindowMsg(context, msgModel);
			} else if (GTPushConfig.PUSH_MSG_TYPE_DEFAULT.equals(__tp) || GTPushConfig.PUSH_MSG_TYPE_URL.equals(__tp)
					|| GTPushConfig.PUSH_MSG_TYPE_GAME.equals(__tp) || GTPushConfig.PUSH_MSG_TYPE_RTF.equals(__tp)) { // 支持通知栏消息
																// rtf
				showNotification(context, msgModel);
			} else if (GTPushConfig.PUSH_MSG_TYPE_APP.equals(__tp)) { // 显示消息界面
				Config.displayAppMessage(context, __p, msgModel);
			} else {
				LogDebugger.println("showPushMessage失败   type not support! ");
			}

		} else {
			LogDebugger.println("showPushMessage失败   packageName not found " + __p);
		}

		return;
	}

	/**
	 * Only acts when the service is not stopped and is either in its initial state or waiting to
	 * reconnect. Setting isStop first makes doStart treat the call as a fresh start and post
	 * START_CONNECT instead of replaying alarmMsg. That case still skips if the socket is alive.
	 */
	protected static void actionQuickReStart(Context context) { // 快速重新连接
		LogDebugger.info(TAG, " Service actionQuickReStart " + isStop
				+ " pushState " + pushState);
		if (!isStop && (pushState == RESTART_CONNECT || pushState == 0)) {

			isStop = true; // 确保触发连接状态
			actionStart(context);
		}
	}

	protected static void actionReceiverStart(Context context, int alarmMsg) {
		LogDebugger.info(TAG, " Service actionReceiverStart " + alarmMsg);
		// The code is kept in the static field so doStart can replay it once the service receives
		// the start request.
		GTPushService.alarmMsg = alarmMsg;
		actionStart(context);
	}

	protected static void actionStart(Context context) {
		// The context is stored before startService. If the service is already running,
		// startService leads only to onStart and doStart, not to onCreate.
		EnvUtil.setApplicationContext(context);
		Intent intent = new Intent(context, GTPushService.class);
		context.startService(intent);
	}

	protected static void actionStart(Context context, String clientid) {
		if (!StringUtils.isNull(clientid)) {
			GTPushService.clientid = clientid;
			// Persisting the id lets getPushServerInfo read it back after the process restarts.
			FileUtil.writerFile(Config.FILE_PUSH_ID.getAbsolutePath(),
					clientid);
		}
		actionStart(context);
	}

	protected static void actionStop(Context context) {
		context.stopService(new Intent(context, GTPushService.class));
	}

	/**
	 * Runs from onCreate on the main thread and from onStart on a worker thread. The first call
	 * after a stop flips isStop and posts START_CONNECT. Later calls post alarmMsg, which is 0
	 * unless actionReceiverStart set it.
	 */
	private void doStart() {
		LogDebugger.info(TAG, " Service do start " + isStop + " alarmMsg "
				+ alarmMsg);
		if (isStop) { // 需要重新处理
			isStop = false; // 防止重复出现
			sendMessage(START_CONNECT);
		} else {
			sendMessage(alarmMsg);
		}
	}

	/**
	 * Dropping mPushServerInfo forces the next START_CONNECT to fetch server info again. pushState
	 * and isStop are left unchanged.
	 */
	public void clear() { // 停止服务，释放资源
		LogDebugger.info(TAG, "clear.........................");
		isStart_Check_Beat = false; // 关闭各项事件触发
		isStart_Get_Message = false;
		closeSocket();
		mPushServerInfo = null;
		alarmMsg = 0;
	}

	/**
	 * All state transitions run one at a time on the main looper, so cases post the next code
	 * instead of calling the next step directly. While isStop is true, late results from worker
	 * runnables only trigger clear().
	 */
	protected Handler mHandler = new Handler(Looper.getMainLooper()) {

		public void handleMessage(Message msg) {

			if (isStop) {
				clear();
				return;
			}

			switch (msg.what) {
			case UPDATE_LOG:
				if (msg.obj != null) {
					LogDebugger.info(TAG, (String) msg.obj);
				}
				break;

			case START_CONNECT: // 开始连接
				// Skips when the socket is already alive or a start is already in progress.
				if (!isAlive() && pushState != START_CONNECT) {
					pushState = msg.what;
					getPushServerInfo(); // 默认启动因素查询是否已经连接
				} else {
					updateLog("已在连接状态，不重新连接");
				}
				break;

			case RESTART_CONNECT: // 重新连接
				if (pushState != RESTART_CONNECT) { // 避免重复设置
					pushState = RESTART_CONNECT;
					clear(); // 清理资源
					// nextInt(60000) gives 0 to 59999, so the delay is 30000 to 89999 ms. It
					// becomes one hour when there is no network. pushState stays RESTART_CONNECT
					// while waiting, so further failures do not reschedule the alarm.
					int resetTime = (new Random(System.currentTimeMillis()))
							.nextInt(60 * 1000) + (30 * 1000);
					if (!ConnectionChangeReceiver.isConnected) { // 无网络时延长等待
						resetTime = 60 * 60 * 1000;
					}
					setAlarmManagerTime(START_CONNECT, resetTime);
					updateLog("将在 " + resetTime + "毫秒后 重新连接");
				} else {
					updateLog("已在重新连接等待状态，不重新设置 ");
				}
				break;

			case STOP_CONNECT:
				pushState = msg.what;
				isStop = true;
				clear(); // 停止服务
				break;

			case GET_PUSH_SERVER_INFO_START:
				pushState = msg.what;
				getPushServerInfo(); // 默认启动因素查询是否已经连接
				break;

			case GET_PUSH_SERVER_INFO_SUCCESS:
				pushState = msg.what;
				GTPushService.this.sendMessage(CREATE_SOCKET_START);
				break;

			case GET_PUSH_SERVER_INFO_FAILURE:
				pushState = msg.what;
				GTPushService.this.sendMessage(RESTART_CONNECT);
				break;

			case CREATE_SOCKET_START:
				pushState = msg.what;
				GLRequestExecutor.doAsync(createSocketRunnable);
				break;

			case CREATE_SOCKET_SUCCESS:
				pushState = msg.what;
				GTPushService.this.sendMessage(REGISTER_SOCKET_START);
				break;

			case CREATE_SOCKET_FAILURE:
				pushState = msg.what;
				GTPushService.this.sendMessage(RESTART_CONNECT);
				break;

			case REGISTER_SOCKET_START:
				pushState = msg.what;
				GLRequestExecutor.doAsync(registerRunnable);
				break;

			case REGISTER_SOCKET_SUCCESS:
				pushState = msg.what;
				GTPushService.this.sendMessage(GET_MESSAGE_START);
				break;

			case REGISTER_SOCKET_FAILURE:
				pushState = msg.what;
				GTPushService.this.sendMessage(RESTART_CONNECT);
				break;

			// This alarm fires TIME_OUT_REGISTER ms after the register frame is sent. If the state
			// is still REGISTER_SOCKET_START, no reply arrived in time.
			case REGISTER_SOCKET_CHECK:
				if (pushState == REGISTER_SOCKET_START) {
					GTPushService.this.sendMessage(REGISTER_SOCKET_FAILURE);
				}
				break;

			// The flag keeps a second reader from being started on the same input stream while one
			// is still blocked.
			case GET_MESSAGE_START:
				if (!isStart_Get_Message) {
					pushState = msg.what;
					isStart_Get_Message = true;
					GLRequestExecutor.doAsync(getMessageRunnable);
				}
				break;

			// A read that is still waiting when the timer fires is not failed outright. A
			// heartbeat is sent to probe the connection, and the blocked reader stays in place to
			// receive the reply.
			case GET_MESSAGE_CHECK:
				if (pushState == GET_MESSAGE_START) {
					// 发送心跳，监测是否连接正常
					GTPushService.this.sendMessage(CHECK_BEAT_START_2);
				}
				break;

			// Clears the read flag, shows the message, and sends two HTTP receipts (the send URL
			// and the receive URL). It then writes the socket receipt through SEND_REPORT_START.
			// parseMessage only posts this code with a non-null MessageModel.
			case GET_MESSAGE_SUCCESS:
				pushState = msg.what;
				isStart_Get_Message = false;

				if (msg.obj != null) {
					// 显示消息
					showPushMessage(getBaseContext(), msg.obj);
				}

				String pushId = IMEIUtil.getDeviceIdAndroidId(getBaseContext());

				String clientId = clientid;
				String tid = ((MessageModel) msg.obj).get_tid();

				String _t = ((MessageModel) msg.obj).get_t();
				String _c = ((MessageModel) msg.obj).get_c();
				String _tp = ((MessageModel) msg.obj).get_tp();
				String _ext = ((MessageModel) msg.obj).getExt();
				String _p = ((MessageModel) msg.obj).get_p();

				GLRequestExecutor.doAsync(new GLRequest(
						RequestConstant.getPushSendUrl(pushId, clientId, tid)));

				GLRequestExecutor.doAsync(new GLRequest(RequestConstant
						.getReceiveUrl(clientId, _t, _c, _tp, tid, _p, _ext)));

				GTPushService.this.sendMessage(SEND_REPORT_START);
				break;

			case GET_MESSAGE_FAILURE:
				pushState = msg.what;
				isStart_Get_Message = false;
				GTPushService.this.sendMessage(CHECK_BEAT_START);
				break;

			case SEND_REPORT_START: // 发送获取消息报告
				pushState = msg.what;
				GLRequestExecutor.doAsync(sendMsgReportRunnable);
				break;

			case SEND_REPORT_SUCCESS: // 发送获取消息报告，成功以后，继续获取消息
				// pushState is set to RESTART_CONNECT rather than the received code.
				// GET_MESSAGE_START then overwrites it when it starts the next read.
				pushState = RESTART_CONNECT;
				GTPushService.this.sendMessage(GET_MESSAGE_START);
				break;

			case SEND_REPORT_FAILURE: // 发送获取消息报告，失败以后，检测心跳
				pushState = RESTART_CONNECT;
				GTPushService.this.sendMessage(CHECK_BEAT_START);
				break;

			// Clears isStart_Get_Message because checkBeatRunnable reads the reply from the socket
			// itself.
			case CHECK_BEAT_START: // 检测网络
				if (!isStart_Check_Beat) {
					pushState = msg.what;
					isStart_Check_Beat = true;
					isStart_Get_Message = false;
					GLRequestExecutor.doAsync(checkBeatRunnable);
				}
				break;

			case CHECK_BEAT_START_2: // 检测网络
				// Only probes if the read is still pending, so a frame that arrived just before
				// the timeout does not trigger a beat.
				if (pushState == GET_MESSAGE_START && !isStart_Check_Beat) {
					pushState = msg.what;
					isStart_Check_Beat = true;
					isStart_Get_Message = false;
					GLRequestExecutor.doAsync(checkBeatRunnable2);
				}
				break;

			case CHECK_BEAT_CHECK_2: // 主动检测网络
				// The probe beat got no reply within TIME_OUT_BEAT, so the connection is treated
				// as lost.
				if (pushState == CHECK_BEAT_START_2) {
					GTPushService.this.sendMessage(CHECK_BEAT_FAILURE);
				}
				break;

			case CHECK_BEAT_CHECK: // 检测网络
				// Same timeout check for the heartbeat started after a failed read or report.
				if (pushState == CHECK_BEAT_START) {
					GTPushService.this.sendMessage(CHECK_BEAT_FAILURE);
				}
				break;

			// Both flags are reset so GET_MESSAGE_START can launch a new reader.
			case CHECK_BEAT_SUCCESS: // 检测网络成功
				pushState = msg.what;
				isStart_Check_Beat = false;
				isStart_Get_Message = false;
				GTPushService.this.sendMessage(GET_MESSAGE_START);
				break;

			case CHECK_BEAT_FAILURE: // 检测网络失败
				pushState = msg.what;
				GTPushService.this.sendMessage(RESTART_CONNECT);
				break;

			case SOCKET_CLOSE: // Socket 关闭
				// Posted by parseMessage when the server closes the stream.
				pushState = msg.what;
				GTPushService.this.sendMessage(RESTART_CONNECT);
				break;
			}

		}
	};

	/**
	 * Closes any previous socket first. An unparsable port becomes 0 instead of throwing here, and
	 * the connect attempt then decides the outcome. The Socket constructor blocks until connected,
	 * which is why this runs on a worker thread.
	 */
	private Runnable createSocketRunnable = new Runnable() { // 创建Socket

		@Override
		public void run() {

			closeSocket();
			if (mPushServerInfo == null || mPushServerInfo.isNull()) {
				updateLog("创建Socket失败 mPushServerInfo == null");
				sendMessage(CREATE_SOCKET_FAILURE);
			} else {
				try {
					updateLog("创建Socket" + mPushServerInfo.getPushserver() + ":"
							+ mPushServerInfo.getPort());
					int port = 0;
					try {
						port = Integer.parseInt(mPushServerInfo.getPort());
					} catch (Exception e) {
						port = 0;
					}

					mSocket = new Socket(mPushServerInfo.getPushserver(), port);
					mSocket.setKeepAlive(false); // 服务器端控制心跳检测
					updateLog("创建Socket成功");
					sendMessage(CREATE_SOCKET_SUCCESS);
				} catch (Exception e) {
					updateLog("创建Socket失败 " + e.toString());
					sendMessage(CREATE_SOCKET_FAILURE);
				}
			}
		}
	};

	/**
	 * Arms the CHECK_BEAT_CHECK alarm before writing, so a missing reply is caught. It then blocks
	 * in parseMessage. A frame of an unexpected type posts CHECK_BEAT_FAILURE.
	 */
	private Runnable checkBeatRunnable = new Runnable() { // 检测心跳包

		@Override
		public void run() {
			if (!isAlive() || mPushServerInfo == null) {
				updateLog("检测心跳包失败 mSocket == null");
				sendMessage(CHECK_BEAT_FAILURE);
			} else {
				try {
					updateLog("开始发送心跳包 ");
					setAlarmManagerTime(CHECK_BEAT_CHECK, TIME_OUT_BEAT); // 防止无返回
					OutputStream outputStream = mSocket.getOutputStream();
					byte[] buffer = MessageUtil.spellBeatMsg();
					outputStream.write(buffer, 0, buffer.length);
					outputStream.flush();
					parseMessage(CHECK_BEAT_FAILURE);

				} catch (Exception e) {
					updateLog("检测心跳包失败 " + e.toString());
					sendMessage(CHECK_BEAT_FAILURE);
				}
			}
		}
	};

	private Runnable checkBeatRunnable2 = new Runnable() { // 主动检测心跳包

		@Override
		public void run() {
			if (!isAlive() || mPushServerInfo == null) {
				updateLog("主动 检测心跳包失败 mSocket == null");
				sendMessage(CHECK_BEAT_FAILURE);
			} else {
				try {
					updateLog("主动 开始发送心跳包 ");
					setAlarmManagerTime(CHECK_BEAT_CHECK_2, TIME_OUT_BEAT); // 防止无返回
					OutputStream outputStream = mSocket.getOutputStream();
					byte[] buffer = MessageUtil.spellBeatMsg();
					outputStream.write(buffer, 0, buffer.length);
					outputStream.flush();
				} catch (Exception e) {
					updateLog("主动 检测心跳包失败 " + e.toString());
					sendMessage(CHECK_BEAT_FAILURE);
				}
			}
		}
	};

	/**
	 * Arms GET_MESSAGE_CHECK for TIME_OUT_GET, then blocks until one frame arrives. The frame's
	 * type picks the next code, and an unknown type posts GET_MESSAGE_FAILURE.
	 */
	private Runnable getMessageRunnable = new Runnable() { // 拉取消息

		@Override
		public void run() {
			if (!isAlive() || mPushServerInfo == null) {
				updateLog("获取消息 失败mSocket == null");
				sendMessage(GET_MESSAGE_FAILURE);
			} else {
				try {
					updateLog("获取消息 等待。。。。。");
					setAlarmManagerTime(GET_MESSAGE_CHECK, TIME_OUT_GET); // 防止无返回
					parseMessage(GET_MESSAGE_FAILURE);
					return;

				} catch (Exception e) {
					updateLog("获取消息 Exception " + e.toString());
					sendMessage(GET_MESSAGE_FAILURE);
				}
			}
		}
	};

	/**
	 * Writes the receipt for mMessageModel. If spellGetMsgReport returns null, nothing is written,
	 * yet success is still posted.
	 */
	private Runnable sendMsgReportRunnable = new Runnable() {

		@Override
		public void run() {
			if (!isAlive() || mPushServerInfo == null) {
				updateLog("发送接收报告 mSocket == null");
				sendMessage(SEND_REPORT_FAILURE);
			} else {
				try {
					updateLog("正在发送接收报告...");
					OutputStream outputStream = mSocket.getOutputStream();
					byte[] buffer = MessageUtil
							.spellGetMsgReport(mMessageModel);
					if (buffer != null) {
						outputStream.write(buffer, 0, buffer.length);
						outputStream.flush();
					}
					updateLog("发送接收报告 成功 ");
					sendMessage(SEND_REPORT_SUCCESS);
				} catch (Exception e) {
					updateLog("发送接收报告 " + e.toString());
					sendMessage(SEND_REPORT_FAILURE);
				}
			}
		}
	};

	/**
	 * Sends the register frame built from clientid and the server's token and timepos. It then
	 * waits for the type-6 reply, which may change TIME_OUT_GET.
	 */
	private Runnable registerRunnable = new Runnable() { // 注册SERVER

		@Override
		public void run() {
			if (!isAlive() || mPushServerInfo == null) {
				updateLog("注册失败 mSocket == null");
				sendMessage(REGISTER_SOCKET_FAILURE);
			} else {
				try {
					// 20秒没有消息就认为有问题
					setAlarmManagerTime(REGISTER_SOCKET_CHECK,
							TIME_OUT_REGISTER); // 防止无返回
					OutputStream outputStream = mSocket.getOutputStream();
					byte[] buffer = MessageUtil.spellRegisterMsg(clientid,
							mPushServerInfo.getToken(),
							mPushServerInfo.getTimepos());
					outputStream.write(buffer, 0, buffer.length);
					outputStream.flush();
					updateLog("注册信息 " + new String(buffer)); // 打印目标字符串
					parseMessage(REGISTER_SOCKET_FAILURE);
				} catch (Exception e) {
					updateLog("注册失败 " + e.toString());
					sendMessage(REGISTER_SOCKET_FAILURE);
				}
			}
		}
	};

	/**
	 * Shuts down both halves before closing. If a shutdown throws, for example on an
	 * already-closed socket, close is still attempted. mSocket is nulled in finally, so isAlive is
	 * false afterwards.
	 */
	public void closeSocket() {
		try {
			if (mSocket != null) {
				mSocket.shutdownInput();
				mSocket.shutdownOutput();
				mSocket.close();
			}
		} catch (Exception e) {
			try {
				mSocket.close(); // shutdown 失败时仍关闭
			} catch (Exception ex) {
			}
		} finally {
			mSocket = null;
		}
	}

	/**
	 * Builds the JSON {_t: seconds, _c: clientid}, encrypts it with DESUtil.Des3 and posts it as
	 * _d. Example: 12345678 ms gives _t "12345". On success it stores the server info, shows and
	 * receipts any backlog messages, then posts GET_PUSH_SERVER_INFO_SUCCESS.
	 */
	public void getPushServerInfo() {

		updateLog("获取PushServer信息。。。。");
		if (StringUtils.isNull(clientid)) {
			// 读取CliendId
			clientid = FileUtil.readFile(Config.FILE_PUSH_ID.getAbsolutePath());
		}

		// When already connected, only a log line is written, and no further code is posted from
		// here.
		if (isAlive() && mPushServerInfo != null) {
			updateLog("获取PushServer信息  服务已经启动");
		} else if (StringUtils.isNull(clientid)) {
			updateLog("clientid == null");
			sendMessage(RESTART_CONNECT);
		} else {
			updateLog("获取PushServer信息  clientid " + clientid);
			String dStr = "";
			JSONObject dJson = new JSONObject();
			try {
				dJson.put("_t", "" + System.currentTimeMillis() / 1000);
				dJson.put("_c", "" + clientid);
				dStr = dJson.toString();
				dStr = DESUtil.Des3(dStr);
			} catch (Exception e) {

				updateLog("创建 dJson Exception" + e.toString());
			}

			// If building or encrypting the payload failed, dStr stays empty and the fetch is
			// reported as failed.
			if (StringUtils.isNull(dStr)) {
				updateLog("clientid不能为空");
				sendMessage(GET_PUSH_SERVER_INFO_FAILURE);
			} else {
				List<NameValuePair> params = new ArrayList<NameValuePair>(1);
				params.add(new BasicNameValuePair("_d", "" + dStr));
				GLRequestExecutor.doAsync(new GLRequest(RequestConstant
						.getPushServerInfo(), "post", params) {
					@Override
					protected void onFailure(Map<?, ?> result) {
						updateLog("获取PushServer信息失败" + result);
						sendMessage(GET_PUSH_SERVER_INFO_FAILURE);
					}

					@Override
					protected void onSuccess(Map<?, ?> result) {

						String data = (String) result.get("data");
						if (data != null && data.length() > 0) {

							// mPushServerInfo is assigned before the success code is posted, so
							// createSocketRunnable finds it.
							mPushServerInfo = JsonUtils.bindData(data,
									PushServerInfo.class);
							if (mPushServerInfo == null) {
								sendMessage(GET_PUSH_SERVER_INFO_FAILURE);
								return;
							}
							updateLog("获取PushServer信息成功"
									+ mPushServerInfo.toString());
							String messages = mPushServerInfo.getMessages();
							// Length above 2 skips an empty JSON array "[]". Each backlog item
							// gets the same HTTP receipts as a live message, with a 500 ms pause
							// between items.
							if (messages != null && messages.length() > 2) {
								List<LastMessageModel> lastMessageModels = JsonUtils
										.bindDataList(messages,
												LastMessageModel.class);
								if (lastMessageModels != null
										&& lastMessageModels.size() > 0) {
									int len = lastMessageModels.size();
									for (int i = 0; i < len; i++) {
										LastMessageModel msgModel = lastMessageModels
												.get(i);
										// 显示消息
										showPushMessage(getBaseContext(),
												msgModel);

										String pushId = IMEIUtil
												.getDeviceIdAndroidId(getBaseContext());

										String clientId = clientid;
										String tid = msgModel.get_tid();

										String _t = msgModel.get_t();
										String _c = msgModel.get_c();
										String _tp = msgModel.get_tp();
										String _ext = msgModel.getExt();
										String _p = msgModel.get_p();

										GLRequestExecutor
												.doAsync(new GLRequest(
														RequestConstant
																.getPushSendUrl(
																		pushId,
																		clientId,
																		tid)));

										GLRequestExecutor
												.doAsync(new GLRequest(
														RequestConstant
																.getReceiveUrl(
																		clientId,
																		_t,
																		_c,
																		_tp,
																		tid,
																		_p,
																		_ext)));
										try {
											Thread.sleep(500);
										} catch (InterruptedException e) {
											LogDebugger
													.exception(e.toString());
										}
									}
								}

							}
							sendMessage(GET_PUSH_SERVER_INFO_SUCCESS);
						} else {
							sendMessage(GET_PUSH_SERVER_INFO_FAILURE);
						}
					}
				});
			}
		}

	}

	/**
	 * Checks only local socket state. A peer that vanishes silently still looks alive, which is
	 * why heartbeats are sent.
	 */
	public boolean isAlive() {
		return !(mSocket == null || mSocket.isClosed()
				|| !mSocket.isConnected() || mSocket.isInputShutdown() || mSocket
				.isOutputShutdown());
	}

	/**
	 * Binding is not supported; the service is only started.
	 */
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * The first doStart posts START_CONNECT, since isStop starts true.
	 */
	public void onCreate() {
		super.onCreate();
		LogDebugger.info(TAG, " Service onCreate " + isStop);
		doStart();
		if (fileListener == null) {
			fileListener = new GTPushIdFileListener();
		}
		fileListener.startWatching();

	}

	/**
	 * isStop is set before STOP_CONNECT is posted, so the handler's isStop check calls clear()
	 * before the switch is reached.
	 */
	public void onDestroy() {
		isStop = true;
		sendMessage(STOP_CONNECT);
		if (fileListener != null) {
			fileListener.stopWatching();
		}
		LogDebugger.info(TAG, " Service destroyed");
	}

	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// doStart only posts to the main-looper handler, so the transition it triggers still runs
		// on the main thread.
		GLRequestExecutor.doAsync(new Runnable() {
			@Override
			public void run() {
				doStart();
			}
		});
	}

	public int onStartCommand(Intent intent, int flags, int startId) {
		// super.onStartCommand calls onStart, which is how every start request reaches doStart.
		// Its return value, not the flags argument, sets restart behaviour: START_STICKY unless
		// the service is in start-compatibility mode.
		return super.onStartCommand(intent, Service.START_STICKY, startId);
	}

	/**
	 * Reads one byte at a time. If the first byte is not a start marker, the frame is that single
	 * byte. Otherwise it reads until isMessageEnd matches. If the stream ends mid-frame, read
	 * returns -1 and write throws, so the calling runnable's catch posts its own failure code.
	 */
	public void parseMessage(int errorMsg) throws Exception {

		InputStream inputStream = mSocket.getInputStream();
		byte[] buffer = new byte[1];

		ByteArrayOutputStream bos = new ByteArrayOutputStream();

		if (inputStream.read(buffer) == -1) { // 还可以优化，判断是否开始符
												// 提供效率
			updateLog("服务器断开连接。。。。");
			sendMessage(SOCKET_CLOSE);
			return;
		} else {
			bos.write(buffer, 0, buffer.length); // 第一个是开始符号
			boolean readFlag = MessageUtil.isMessageStart(buffer);
			while (readFlag) { // 读取到开始符号才开始写

				int i = inputStream.read(buffer);
				bos.write(buffer, 0, i);

				if (MessageUtil.isMessageEnd(buffer)) {
					break;
				}
			}
		}
		int messageType = 0;
		byte[] result = bos.toByteArray();
		messageType = MessageUtil.readMessageType(result);
		updateLog("readMessageType " + messageType);
		if (messageType == MessageUtil.MESSAGE_TYPE_6) { // 注册返回
			// 超时时间控制
			if (MessageUtil.checkRegisterMessage(result)) {
				if (result.length > 15) {
					try {
						// The timeout text starts at byte 16 and excludes the last byte. Example:
						// a 20-byte frame gives indices 16 to 18, so "180" becomes 180000 ms.
						// Short frames make the substring empty or negative, and parsing then
						// falls back to 20000.
						TIME_OUT_GET = Integer.parseInt(new String(result, 16,
								result.length - 15 - 1 - 1)) * 1000;
					} catch (Exception e) {
						TIME_OUT_GET = 20000;
					}
				}
				updateLog("注册成功 " + new String(result, 0, result.length)
						+ " TIME_OUT_GET = " + TIME_OUT_GET);
				sendMessage(REGISTER_SOCKET_SUCCESS);
			} else {
				updateLog("注册失败   " + result.length
						+ " " + new String(result, 0, result.length)); // 打印目标字符串
				sendMessage(REGISTER_SOCKET_FAILURE);
			}
		} else if (messageType == MessageUtil.MESSAGE_TYPE_2) { // 收到消息
			// 保存数据
			mMessageModel = MessageUtil.readMessage(result);
			if (mMessageModel != null) {

				updateLog("获取消息 成功" + new String(result, 0, result.length));
				sendMessage(GET_MESSAGE_SUCCESS, mMessageModel);

			} else {
				updateLog("获取消息 失败 in2b " + new String(result, 0, result.length));
				sendMessage(GET_MESSAGE_FAILURE);
			}

		} else if (messageType == MessageUtil.MESSAGE_TYPE_7) { // 心跳包返回
			updateLog("检测心跳包成功 ");
			sendMessage(CHECK_BEAT_SUCCESS);
		} else {
			// Any other type is reported with the failure code of the step that is reading.
			sendMessage(errorMsg);
		}
	}

	/**
	 * Only drops queued handler messages; alarms already set still fire.
	 */
	protected final void removeMessages(int what) {
		mHandler.removeMessages(what);
	}

	/*
	 * 此方法用于发送消息
	 */
	protected final void sendMessage(int what) {
		// Callable from worker threads. Messages are queued to the main looper and handled in
		// posting order.
		Message msg = mHandler.obtainMessage(what);
		mHandler.sendMessage(msg);
	}

	/*
	 * 此方法用于发送消息
	 */
	protected final void sendMessage(int what, Object obj) {
		Message msg = mHandler.obtainMessage(what, obj);
		mHandler.sendMessage(msg);
	}

	/**
	 * Every call uses the same action and request code 0 with FLAG_CANCEL_CURRENT, so each new
	 * alarm replaces the pending one and only one timer is live. For example, arming
	 * GET_MESSAGE_CHECK cancels a pending REGISTER_SOCKET_CHECK. A nextTime below 1 falls back to
	 * TIME_OUT_GET. RTC_WAKEUP fires even while the device sleeps.
	 */
	public void setAlarmManagerTime(int alarmMsg, int nextTime) {
		final Intent intent = new Intent("com.belvatro.android.gt.sdk.push.intent.action.PUSH_ALARM");
		intent.putExtra("PUSH_TARGET_PACKAGE", getBaseContext()
				.getPackageName());
		intent.putExtra("PUSH_ALARM_MSG", alarmMsg);

		PendingIntent alarmSender = PendingIntent.getBroadcast(this, 0, intent,
				PendingIntent.FLAG_CANCEL_CURRENT);
		if (alarmSender != null) {
			if (alarmMgr == null) {
				alarmMgr = (AlarmManager) getBaseContext().getSystemService(
						Context.ALARM_SERVICE);
			}

			if (nextTime < 1) {
				nextTime = TIME_OUT_GET;
			}

			try {
				alarmMgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()
						+ nextTime, alarmSender);
				LogDebugger.info(TAG, "setAlarmManagerTime alarmMsg " + alarmMsg
						+ " time " + nextTime);
			} catch (Exception e) {
				updateLog("setAlarmManagerTime Exception" + e.toString());
			}

		}

	}

	public void updateLog(String msg) {
		// Logging goes through the handler, so lines from worker threads are written in order with
		// state changes. They are dropped while isStop is true.
		sendMessage(UPDATE_LOG, msg);
	}

}
