/*
 * Drives the share and floating-icon features of the SDK through Robolectric, with a local
 * WeiboServer standing behind Weibo calls for every test. Each test opens a share (from the game's
 * static call, a demo button or the screenshot window), taps an entry in the picker dialog, then
 * builds the activity that the share started from the intent it recorded. Results are read from
 * the latest toast, from the server's list of statuses and from the Weibo token store. The helpers
 * must run in order: a share call, then choose, then nextStarted, because each reads what the step
 * before left behind.
 */
package com.belvatro.android.gt.sdk.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.belvatro.android.gt.sdk.share.service.WeiboAccessTokenUtil;
import com.belvatro.android.gt.sdk.share.service.activity.WeiboShareActivity;
import com.belvatro.android.gt.sdk.share.service.widget.FloatIconManager;
import com.belvatro.android.gt.sdk.share.util.ResourceHelper;
import com.belvatro.android.gt.sdk.test.DemoActivity;
import com.belvatro.android.gt.sdk.test.wxapi.WXEntryActivity;
import com.belvatro.woool.xuezu.Await;
import com.belvatro.woool.xuezu.XueZu;
import com.belvatro.woool.xuezu.xzShare;
import com.sina.weibo.sdk.server.WeiboServer;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {
	/**
	 * Started before each test and stopped after it; the tests read the statuses it received back
	 * from it.
	 */
	private final WeiboServer weibo = new WeiboServer(0);

	@Before
	public void startWeibo() throws Exception {
		// The value returned by start() is published under "gtshare.weibo_host" so that share code
		// in this process reaches the local server; stopWeibo clears it again.
		System.setProperty("gtshare.weibo_host", weibo.start());
		// Static share state outlives a test, so it is reset before each one.
		xzShare.iShareInit = 0;
	}

	@After
	public void stopWeibo() {
		weibo.stop();
		System.clearProperty("gtshare.weibo_host");
	}

	/** Taps the picker's item at the given place: 0 Weibo, 1 WeChat timeline, 2 WeChat friend. */
	private static void choose(int item) throws Exception {
		// The picker shows up only after main-looper work has run, so Await keeps idling until the
		// latest dialog is showing and holds the "gv" grid; the dialog is fetched again on every
		// check.
		Await.until("share picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(ResourceHelper.id2id(ShadowDialog.getLatestDialog().getContext(), "gv")) != null);
		Dialog picker = ShadowDialog.getLatestDialog();
		GridView grid = picker.findViewById(ResourceHelper.id2id(picker.getContext(), "gv"));
		// The picker must offer exactly three targets, so the item places in the javadoc stay
		// valid.
		assertEquals(3, grid.getAdapter().getCount());
		grid.performItemClick(null, item, 0);
		// Dismissing here leaves no showing picker behind for the next choose call to find by
		// mistake.
		picker.dismiss();
	}

	private static Intent nextStarted(Activity from, Class<?> expected) {
		// getNextStartedActivity removes the intent it returns, so each started activity can be
		// matched only once and in start order.
		Intent intent = shadowOf(from.getApplication()).getNextStartedActivity();
		assertNotNull(expected.getSimpleName() + " not started", intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private static void send(WeiboShareActivity compose, String text) {
		EditText edit = compose.findViewById(ResourceHelper.id2id(compose, "etEdit"));
		edit.setText(text);
		compose.findViewById(ResourceHelper.id2id(compose, "btnSend")).performClick();
	}

	@Test
	public void gameSharesTextThroughWeChatAndWeibo() throws Exception {
		// Building the game activity comes first because the static xzShare calls below need it to
		// be running.
		XueZu game = Robolectric.buildActivity(XueZu.class).setup().get();

		xzShare.ShareText("hello from the game");
		// Place 2 is the WeChat friend target; building WXEntryActivity from the recorded intent
		// completes that share and shows the success toast.
		choose(2);
		Intent wx = nextStarted(game, WXEntryActivity.class);
		Robolectric.buildActivity(WXEntryActivity.class, wx).setup();
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

		xzShare.ShareText("hello weibo");
		choose(0);
		WeiboShareActivity compose = Robolectric.buildActivity(WeiboShareActivity.class, nextStarted(game, WeiboShareActivity.class))
				.setup().get();
		// The session becomes valid only after the token comes back from the local server on
		// another thread, so the test waits before sending.
		Await.until("weibo token", () -> WeiboAccessTokenUtil.readAccessToken(compose).isSessionValid());

		send(compose, "");
		assertEquals("分享内容不能为空", ShadowToast.getTextOfLatestToast());
		// new char[281] holds 281 NUL chars, which replace turns into 281 'x's; that length must
		// be refused with the over-limit toast.
		send(compose, new String(new char[281]).replace('\0', 'x'));
		assertEquals("分享内容超出字数限制", ShadowToast.getTextOfLatestToast());
		send(compose, "hello weibo");
		Await.until("weibo status", () -> compose.isFinishing());
		// Only the third send reaches the server: the empty text and the 281-char text were
		// stopped in the activity, so exactly one status is recorded.
		assertEquals("[hello weibo]", weibo.statuses().toString());
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void floatIconPopupScreenshotWeChatLinkAndWeiboToken() throws Exception {
		DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();

		FloatIconManager.addIcon(demo);
		ImageView icon = null;
		View content = demo.findViewById(android.R.id.content);
		// The loop keeps the last ImageView among the content's direct children, which is taken to
		// be the icon that addIcon added.
		for (int i = 0; i < ((android.view.ViewGroup) content).getChildCount(); i++) {
			View child = ((android.view.ViewGroup) content).getChildAt(i);
			if (child instanceof ImageView) icon = (ImageView) child;
		}
		assertNotNull("float icon not shown", icon);
		// requestLayout and a 100 ms idle of the main looper apply any pending position change, so
		// every geometry check runs only after relayout.
		Runnable relayout = () -> {
			content.requestLayout();
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		};
		relayout.run();
		// right is the left edge that places the icon flush with the screen's right side: display
		// width minus the icon width.
		int width = icon.getWidth(), right = demo.getResources().getDisplayMetrics().widthPixels - width;
		long now = SystemClock.uptimeMillis();
		// A drag from (5,5) to (300,200) that is then released must snap the icon to the right
		// edge while keeping y at 200.
		icon.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		icon.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 300, 200, 0));
		icon.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 300, 200, 0));
		relayout.run();
		assertEquals("snapped right after a relayout", right + ",200", icon.getLeft() + "," + icon.getTop());
		// Down and up at the same point with no move counts as a tap, which opens the popup.
		icon.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 200, 0));
		icon.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 300, 200, 0));
		relayout.run();
		// Layout runs twice before the checks, so both the popup and the moved icon are in place.
		relayout.run();
		View close = demo.findViewById(ResourceHelper.id2id(demo, "gt_img_close"));
		assertNotNull("popup not shown", close);
		// While the popup shows, the icon's left edge is at or past right plus width, which is the
		// screen width, so it is off screen.
		assertTrue("icon hidden while the popup shows", icon.getLeft() >= right + width);
		close.performClick();
		relayout.run();
		assertNull(demo.findViewById(ResourceHelper.id2id(demo, "gt_img_close")));
		// After close, the icon must return to the snapped spot with its width unchanged.
		assertEquals("shown again at its place", right + ",200," + width, icon.getLeft() + "," + icon.getTop() + "," + icon.getWidth());

		Share.showShareScreenshotWindow(demo, "screen");
		choose(0);
		Intent compose = nextStarted(demo, WeiboShareActivity.class);
		// The Weibo compose intent carries the screenshot path in the "imagePath" entry of the
		// "bundle" extra, and the file must not be empty.
		String shot = compose.getBundleExtra("bundle").getString("imagePath");
		assertTrue(shot, new java.io.File(shot).length() > 0);

		// A VIEW link whose host is the app's package and whose query is extra=gift.
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("YOUR_QQ_APP_ID://" + demo.getPackageName() + "?extra=gift"));
		Robolectric.buildActivity(WXEntryActivity.class, link).setup();
		// The query's key and value are joined in the toast, so extra=gift reads "extragift".
		assertEquals("receive:extragift", ShadowToast.getTextOfLatestToast());
		// Handling the link also starts DemoActivity again.
		nextStarted(demo, DemoActivity.class);

		// The compose intent saved above is reused here, to get a token for the demo context.
		Robolectric.buildActivity(WeiboShareActivity.class, compose).setup();
		Await.until("weibo token", () -> WeiboAccessTokenUtil.readAccessToken(demo).isSessionValid());
		// clear must end the session, so readAccessToken no longer reports it valid.
		WeiboAccessTokenUtil.clear(demo);
		assertFalse(WeiboAccessTokenUtil.readAccessToken(demo).isSessionValid());
	}

	@Test
	public void demoScreenButtonsShareAndStartPush() throws Exception {
		DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();

		demo.findViewById(ResourceHelper.id2id(demo, "gl_btn_push_state")).performClick();
		// Before the push button is pressed, the state button reports the service as stopped; the
		// toast text, trailing space included, must match exactly.
		assertEquals("push service is stop ", ShadowToast.getTextOfLatestToast());

		demo.findViewById(ResourceHelper.id2id(demo, "gl_btn_share_txt")).performClick();
		choose(2);
		Robolectric.buildActivity(WXEntryActivity.class, nextStarted(demo, WXEntryActivity.class)).setup();
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

		demo.findViewById(ResourceHelper.id2id(demo, "gl_btn_share_img")).performClick();
		choose(0);
		nextStarted(demo, WeiboShareActivity.class);

		demo.findViewById(ResourceHelper.id2id(demo, "gl_btn_push")).performClick();
		// idleFor moves the paused main looper forward 4 s, which runs the delayed work that
		// starts the push service.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
		Intent push = shadowOf(demo.getApplication()).getNextStartedService();
		assertNotNull("push service not started", push);
		assertEquals("com.belvatro.android.gt.sdk.push.GTPushService", push.getComponent().getClassName());
	}
}
