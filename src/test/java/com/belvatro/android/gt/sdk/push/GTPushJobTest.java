/*
 * End-to-end Robolectric test of the push SDK against a local PushServer. It initialises push
 * config from a game activity, waits for a push id, lets the delayed start broadcast launch
 * GTPushService, waits for registration, and then pushes two messages. It checks the notification
 * title and text, the saved record, the opened GTPushActivity and its WebView, the acknowledgement
 * and the reports. It also checks that tapping the shared notification opens the latest message.
 */
package com.belvatro.android.gt.sdk.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.belvatro.android.gt.sdk.push.api.callback.GLPushIdUpdateCB;
import com.belvatro.android.gt.sdk.push.config.Config;
import com.belvatro.android.gt.sdk.push.model.MessageModel;
import com.belvatro.android.gt.sdk.push.server.PushServer;
import com.belvatro.woool.xuezu.Await;
import com.belvatro.woool.xuezu.XueZu;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class GTPushJobTest {
	private final PushServer server = new PushServer(Config.DES_KEY);
	private ServiceController<GTPushService> service;

	@After
	public void stop() throws Exception {
		// service stays null if the test failed before the service was built, so only the server
		// is stopped then.
		if (service != null) service.destroy();
		server.stop();
	}

	@Test
	public void pushedMessagesAreRegisteredShownSavedReportedAndOpened() throws Exception {
		// PUSH_DOMAIN points at the local server before any SDK call, so the later requests reach
		// it.
		Config.PUSH_DOMAIN = server.start();
		XueZu game = Robolectric.buildActivity(XueZu.class).setup().get();
		Application app = game.getApplication();
		List<String> updates = new CopyOnWriteArrayList<>();
		GTPushConfig.init(app, new GLPushIdUpdateCB() {
			public void onHasUpdate(String pushId) { updates.add(pushId); }
			public void onNoUpdate(String pushId) { updates.add("none " + pushId); }
			public void onError(String error) { updates.add("error " + error); }
		});
		// Any of the three callbacks ends the wait. The first entry is then taken as the push id,
		// so an error entry or a 'none' entry fails the next assertion.
		Await.until("push id", () -> !updates.isEmpty());
		String pushId = updates.get(0);
		assertEquals(pushId, GTPushConfig.getPushId(app));

		// prepare -> (delayed) start broadcast -> the receiver starts the service
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		Intent started = shadowOf(app).getNextStartedService();
		assertNotNull("push service not started", started);
		assertEquals(GTPushService.class.getName(), started.getComponent().getClassName());
		service = Robolectric.buildService(GTPushService.class, started).create().startCommand(0, 1);
		Await.until("registration", () -> server.isRegistered(pushId));

		// push returns the id of the message, which the server later expects to see acknowledged.
		String id = server.push(pushId, new JSONObject().put("_t", "News").put("_c", "<b>Hello</b>").put("_p", "")
				.put("_tp", "4").put("ext", "{\"pop\":\"1\"}").put("_tid", "77"));
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Await.until("notification", () -> !shadowOf(nm).getAllNotifications().isEmpty());
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		// The title gets the count of messages on the notification: 1 here, and 2 after the second
		// push.
		assertEquals("News (1条)", n.extras.getString(Notification.EXTRA_TITLE));
		// The body text is kept exactly as given, tags included.
		assertEquals("<b>Hello</b>", "" + n.extras.getCharSequence(Notification.EXTRA_TEXT));
		assertTrue(GTPushFileUtil.readRtfFile(app.getPackageName()).contains("\"_tid\":\"77\""));

		// The first message has pop "1" in ext, and the test expects GTPushActivity to be started
		// for it. The second message has pop "0", and no such start is checked for it.
		Intent shown = shadowOf(app).getNextStartedActivity();
		assertEquals(GTPushActivity.class.getName(), shown.getComponent().getClassName());
		GTPushActivity activity = Robolectric.buildActivity(GTPushActivity.class, shown).setup().get();
		assertEquals("News", activity.getTitle().toString());
		WebView page = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("<b>Hello</b>", shadowOf(page).getLastLoadDataWithBaseURL().data);

		// All three conditions must hold at once: the message is acknowledged by its id, a receive
		// report exists, and a send report carries tid=77.
		Await.until("report", () -> server.acked.contains(id) && server.reports.stream().anyMatch(r -> r.startsWith("receive?"))
				&& server.reports.stream().anyMatch(r -> r.startsWith("send?") && r.contains("tid=77")));

		// a second message on the same notification: tapping it opens that message, not the first
		server.push(pushId, new JSONObject().put("_t", "News 2").put("_c", "Again").put("_p", "").put("_tp", "4")
				.put("ext", "{\"pop\":\"0\"}").put("_tid", "78"));
		Await.until("second notification", () -> "News 2 (2条)".equals(
				shadowOf(nm).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE)));
		// Sending the notification's content intent and then idling the looper simulates a tap.
		// The started activity must carry the second message.
		shadowOf(nm).getAllNotifications().get(0).contentIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("News 2", ((MessageModel) shadowOf(app).getNextStartedActivity().getSerializableExtra("PUSH_MESSAGE")).get_t());
	}
}
