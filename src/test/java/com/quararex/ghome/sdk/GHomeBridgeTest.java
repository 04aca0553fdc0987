/*
 * Drives the game's native bridge end to end. A Robolectric XueZu activity receives
 * NativeSdkHelper commands with tab-separated key=value data, and a local GamePlusServer fixture
 * answers the SDK's requests. Each result is read back from the callback lines the game appends to
 * a log file. Setup points Config.DOMAIN at the fixture before any call and runs commands 2 and 5,
 * waiting for the callback of 5.
 */
package com.quararex.ghome.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.belvatro.woool.xuezu.Await;
import com.belvatro.woool.xuezu.XueZu;
import com.quararex.ghome.cocos2d.NativeSdkHelper;
import com.shandagames.gameplus.GamePlus;
import com.shandagames.gameplus.config.Config;
import com.shandagames.gameplus.server.GamePlusServer;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GHomeBridgeTest {
	private GamePlusServer server;
	private XueZu game;
	/**
	 * Log lines already consumed. Setting it in start() to the file's length keeps lines from
	 * earlier runs from ever matching.
	 */
	private int seen;

	@Before
	public void start() throws Exception {
		game = Robolectric.buildActivity(XueZu.class).setup().get();
		server = new GamePlusServer();
		server.games.put("42", new JSONObject().put("appid", "7001").put("appKey", "login-key")
				.put("payAppId", "pay-7001").put("payAppKey", "pay-key").put("orientation", 1));
		server.areas.put("1", "area one");
		server.products.put("p1", "6");
		server.wares.put("p1", "11");
		Config.DOMAIN = server.url();
		seen = lines().size();
		NativeSdkHelper.call(2, "");
		NativeSdkHelper.call(5, "");
		await(5);
	}

	@After
	public void stop() {
		server.stop();
	}

	private static List<String> lines() throws Exception {
		// XUEZU_GAME_LOG must be set to the log path; a file not yet written reads as no lines.
		java.nio.file.Path log = Paths.get(System.getenv("XUEZU_GAME_LOG"));
		return Files.exists(log) ? Files.readAllLines(log, StandardCharsets.UTF_8) : new java.util.ArrayList<String>();
	}

	/** The next callback line the game received for what: [code, message, data...] as a map. */
	private Map<String, String> await(int what) throws Exception {
		// Polls every 20 ms for up to 15 seconds, idling the main looper so posted callbacks run.
		// Every line read advances seen, so lines for other commands read while waiting are
		// skipped for good. The line splits into callback, command, code, message and data; code
		// and msg override data keys of those names.
		for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
			List<String> lines = lines();
			while (seen < lines.size()) {
				String[] f = lines.get(seen++).split("\t", 5);
				if (f[0].equals("callback") && f[1].equals(String.valueOf(what))) {
					Map<String, String> got = NativeSdkHelper.dataToMap(f.length > 4 ? f[4] : "");
					got.put("code", f[2]);
					got.put("msg", f[3]);
					return got;
				}
			}
		}
		throw new AssertionError("no callback for " + what);
	}

	/** The AppChina toolbar views on the game's screen. */
	private ArrayList<View> toolbars() {
		// Idling first lets posted show or hide work reach the view tree before counting views
		// with the toolbar text.
		shadowOf(Looper.getMainLooper()).idle();
		ArrayList<View> found = new ArrayList<View>();
		game.findViewById(android.R.id.content).findViewsWithText(found, "应用汇", View.FIND_VIEWS_WITH_TEXT);
		return found;
	}

	/**
	 * Command 1 must answer code 0 before command 3 reports the login with userid and ticket.
	 */
	private Map<String, String> signIn() throws Exception {
		NativeSdkHelper.call(1, "gameId=42");
		assertEquals("0", await(1).get("code"));
		NativeSdkHelper.call(3, "");
		return await(3);
	}

	@Test
	public void initializeLoginAndTicketThroughTheBridge() throws Exception {
		NativeSdkHelper.call(3, "");
		assertEquals("-10869611", await(3).get("code"));
		NativeSdkHelper.call(7, "appId=42\tareaId=1");
		assertEquals("-10869607", await(7).get("code"));

		Map<String, String> login = signIn();
		assertEquals("登录成功", login.get("msg"));
		// The fixture maps each issued ticket to its user id, tying the bridge's ticket to the
		// signed-in user.
		assertEquals(login.get("userid"), server.tickets.get(login.get("ticket")));
		// The return value is ignored; the ticket still arrives as a callback for 7.
		NativeSdkHelper.callWithReturn(7, "appId=42\tareaId=1");
		Map<String, String> ticket = await(7);
		assertEquals("0", ticket.get("code"));
		assertEquals(login.get("ticket"), ticket.get("ticket"));

		NativeSdkHelper.call(11, "");
		assertEquals("area one", await(11).get("1"));
		NativeSdkHelper.call(13, "command=5\tx=1");
		Map<String, String> extend = await(13);
		assertEquals("-10869605", extend.get("code"));
		assertEquals("5", extend.get("command"));
		NativeSdkHelper.call(12, "");
		assertEquals("6", await(12).get("p1"));
		NativeSdkHelper.call(4, "areaId=1");
		Await.until("area login", () -> !server.areaLogins.isEmpty());
		// One area login is recorded as the userid followed by "@1" for areaId=1.
		assertEquals(Collections.singletonList(login.get("userid") + "@1"), server.areaLogins);
		NativeSdkHelper.call(14, "marketCode=m1");
		// Command 14 sends no callback here, so the private static marketCode is read by
		// reflection.
		Field marketCode = GamePlus.class.getDeclaredField("marketCode");
		marketCode.setAccessible(true);
		assertEquals("m1", marketCode.get(null));
		NativeSdkHelper.call(10, "show=1");
		assertEquals(1, toolbars().size());
		NativeSdkHelper.call(10, "show=0");
		assertEquals(0, toolbars().size());
		NativeSdkHelper.call(15, "");
		assertEquals("0", await(15).get("code"));
	}

	@Test
	public void payEndsUnpaidWithItsErrorMessage() throws Exception {
		NativeSdkHelper.call(6, "orderid=o1\tareaId=1\tproductId=p1\textend=x");
		assertEquals("-10869607", await(6).get("code"));
		String userid = signIn().get("userid");
		NativeSdkHelper.call(6, "orderid=o1\tareaId=1\tproductId=p1\textend=x");
		Map<String, String> pay = await(6);
		assertEquals("-10869604", pay.get("code"));
		assertEquals("支付失败", pay.get("msg"));
		assertEquals("o1", pay.get("orderid"));
		assertEquals(userid, pay.get("userid"));
		// Two pay calls leave one recorded order: the call made before sign-in adds none.
		assertEquals(1, server.orders.size());
	}

	@Test
	public void channelCodeIsReturnedDirectly() {
		// Command 16 answers through the return value, with no callback to await.
		assertEquals("channelCode=G34", NativeSdkHelper.callWithReturn(16, ""));
	}

	@Test
	public void dataAndParseRules() {
		// Only a and b survive. b is trimmed to 2, the later a=3 replaces a=1, and c, d=x=y and e=
		// are dropped.
		HashMap<String, String> map = NativeSdkHelper.dataToMap("a=1\t b=2 \tc\td=x=y\te=\ta=3");
		assertEquals(2, map.size());
		assertEquals("3", map.get("a"));
		assertEquals("2", map.get("b"));
		// Keys match whole names only, so reshow gives "". parseInt gives 0 for a missing key but
		// throws on a non-numeric value.
		assertEquals("1", NativeSdkHelper.parse("gameId=42\tshow=1", "show"));
		assertEquals("", NativeSdkHelper.parse("reshow=1", "show"));
		assertEquals(0, NativeSdkHelper.parseInt("gameId=42", "show"));
		assertEquals(42, NativeSdkHelper.parseInt("gameId=42", "gameId"));
		try {
			NativeSdkHelper.parseInt("show=yes", "show");
			fail();
		} catch (NumberFormatException expected) {
		}
	}
}
