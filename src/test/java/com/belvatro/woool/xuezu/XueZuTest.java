/*
 * Runs the game's XueZu activity under Robolectric and checks its static device helpers, its
 * alarm-driven notifications and the sdWebView overlay. Each test starts a fresh XueZu and keeps
 * its alarm and notification services, whose shadows record what was scheduled and posted.
 * setTopActivity controls the running-task list that the foreground check reads, which decides
 * whether a fired alarm posts a notification. fire plays an alarm by sending its PendingIntent and
 * idling the main looper, so the receiver runs before the asserts.
 */
package com.belvatro.woool.xuezu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class XueZuTest {
	private XueZu game;
	private AlarmManager alarms;
	private NotificationManager notifications;

	@Before
	public void start() {
		game = Robolectric.buildActivity(XueZu.class).setup().get();
		alarms = (AlarmManager) game.getSystemService(Context.ALARM_SERVICE);
		notifications = (NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/**
	 * Only topActivity is filled in; the package "other" is not checked, since the foreground
	 * check in these tests turns on the class name.
	 */
	private void setTopActivity(String className) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName("other", className);
		shadowOf((ActivityManager) game.getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(Collections.singletonList(task));
	}

	private void fire(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
		alarm.operation.send();
		// The broadcast from send() is handled on the main looper, so it must be idled before any
		// notification exists.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startLoadsTheGameLibrary() {
		assertTrue(game.m_gameLoaded);
		assertSame(game, org.cocos2dx.lib.Cocos2dxActivity.getContext());
		StringBuilder log = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GTPush")) log.append(item.msg).append('\n');
		assertTrue(log.toString(), log.indexOf("GHome.create() -> " + XueZu.class.getName()) >= 0);
		// The create log line must come before the start log line, so the two calls run in that
		// order.
		assertTrue(log.toString(), log.indexOf("GHome.start()") > log.indexOf("GHome.create()"));
	}

	@Test
	public void deviceHelpersAnswerFromTheApp() throws Exception {
		// Ping runs the given command and returns its output after the "success!!! " marker line.
		assertTrue(XueZu.Ping("echo pong").endsWith("success!!! \npong\n"));
		assertEquals(1, XueZu.getVersionCode());
		assertEquals("1.0", XueZu.getVersionName());
		assertEquals("xuezu_test", XueZu.getMarketCode());
		// In this setup the download dir is the external files dir, whose path ends in "files".
		assertEquals(XueZu.getExternalFilesDir(), XueZu.getDownloadDir());
		assertTrue(XueZu.getExternalFilesDir().endsWith("files"));
		assertTrue(game.isAppOnForeground());
		setTopActivity("com.belvatro.woool.xuezu.XueZu");
		assertTrue(XueZu.isRunningForeground(game));
		setTopActivity("launcher.Home");
		assertFalse(XueZu.isRunningForeground(game));

		ShadowApplication app = shadowOf(game.getApplication());
		XueZu.openURL("http://127.0.0.1/page");
		Intent view = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://127.0.0.1/page", view.getDataString());
		XueZu.doPhoneCall("tel:10086");
		assertEquals(Intent.ACTION_CALL, shadowOf(game).getNextStartedActivity().getAction());
		// A path to a file that does not exist starts nothing; once the file exists, the install
		// intent carries the APK MIME type.
		XueZu.installApk(new File(game.getFilesDir(), "missing.apk").getPath());
		assertNull(shadowOf(game).getNextStartedActivity());
		File apk = new File(game.getFilesDir(), "update.apk");
		assertTrue(apk.createNewFile());
		XueZu.installApk(apk.getPath());
		assertEquals("application/vnd.android.package-archive", shadowOf(game).getNextStartedActivity().getType());

		XueZu.restartApp();
		// restartApp schedules an alarm whose saved intent reopens XueZu, not a direct start.
		Intent restart = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
		assertEquals(XueZu.class.getName(), restart.getComponent().getClassName());
	}

	@Test
	public void notificationIsPostedWhenTheAlarmFiresAndRemoved() throws Exception {
		setTopActivity("launcher.Home");
		// A second call with id 7 replaces the first, so three calls leave two alarms: id 7 with
		// the "one" texts and id 8.
		game.addNotification("old text", "old title", 7, 30, 1);
		game.addNotification("text one", "title one", 7, 60, 1);
		game.addNotification("text two", "title two", 8, 60, 0);
		assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
		// Index 0 is the id-7 alarm, made with last argument 1, which repeats once a day; the id-8
		// one used 0.
		ShadowAlarmManager.ScheduledAlarm repeating = shadowOf(alarms).getScheduledAlarms().get(0);
		assertEquals(AlarmManager.INTERVAL_DAY, repeating.getIntervalMs());
		fire(repeating);
		// The posted notification uses the alarm's id and the texts of the later id-7 call, not
		// the replaced ones.
		Notification posted = shadowOf(notifications).getNotification(7);
		assertEquals("title one", shadowOf(posted).getContentTitle());
		assertEquals("text one", shadowOf(posted).getContentText());
		assertEquals(game.getResources().getIdentifier("notification_icon", "drawable", game.getPackageName()),
				posted.getSmallIcon().getResId());
		// the game's task is gone: no top activity, so the reminder is posted
		shadowOf((ActivityManager) game.getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(Collections.<ActivityManager.RunningTaskInfo>emptyList());
		fire(shadowOf(alarms).getScheduledAlarms().get(1));
		assertEquals("text two", shadowOf(shadowOf(notifications).getNotification(8)).getContentText());

		game.removeNotification(7);
		assertNull(shadowOf(notifications).getNotification(7));
		// Removing id 7 cancels both its notification and its alarm, leaving only the id-8 alarm.
		assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
		game.removeAllNotification();
		assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());

		game.addLocalMsgNtf("local text", "local title", 5);
		// cancelLocalMsgNtf drops the alarm that addLocalMsgNtf scheduled.
		game.cancelLocalMsgNtf();
		assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
	}

	@Test
	public void noNotificationWhileTheGameIsInFront() throws Exception {
		setTopActivity("com.belvatro.woool.xuezu.XueZu");
		game.addLocalMsgNtf("local text", "local title", 5);
		// The alarm still fires, but with XueZu on top no notification is posted.
		fire(shadowOf(alarms).getNextScheduledAlarm());
		assertEquals(0, shadowOf(notifications).size());
	}

	@Test
	public void webViewOpensAPageWithTheClientInterfaceAndCloses() {
		sdWebView web = sdWebView.create();
		web.loadUrl("http://127.0.0.1/notice.html");
		// The view is added only after main-looper work runs, so the child count is read after
		// idle.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, sdWebView.s_webLayout.getChildCount());
		WebView view = (WebView) sdWebView.s_webLayout.getChildAt(0);
		assertEquals("http://127.0.0.1/notice.html", shadowOf(view).getLastLoadedUrl());
		// The page gets an sdClientInterface under the name "client".
		assertTrue(shadowOf(view).getJavascriptInterface("client") instanceof sdClientInterface);
		// a link on the game's own site stays in the view; another site opens in the browser, away from "client"
		WebViewClient client = shadowOf(view).getWebViewClient();
		assertFalse(client.shouldOverrideUrlLoading(view, "http://127.0.0.1/news.html"));
		assertTrue(client.shouldOverrideUrlLoading(view, "http://other.example/"));
		assertEquals("http://other.example/", shadowOf(game).getNextStartedActivity().getDataString());
		// markup with % and # reaches the view as it is, not as URL-encoded data
		web.loadData("<p style=\"width:100%\">#1</p>");
		shadowOf(Looper.getMainLooper()).idle();
		// loadData must go through loadDataWithBaseURL, since that is the call the shadow records
		// the markup from.
		assertEquals("<p style=\"width:100%\">#1</p>", shadowOf(view).getLastLoadDataWithBaseURL().data);
		web.destroy();
		shadowOf(Looper.getMainLooper()).idle();
		// destroy removes the view from the shared s_webLayout, leaving it empty for the next use.
		assertEquals(0, sdWebView.s_webLayout.getChildCount());
	}
}
