/*
 * Stand-in for the GamePlus sign-in and order server (outside this project), for the GHome bridge to
 * talk to on this machine: an HTTP server on loopback (point Config.DOMAIN at url()). It checks every
 * request's signature (SignUtil, or for orders the MD5 order signature with the order key, system
 * property gameplus.order_key), answers each game's channel configuration, remembers handshaken
 * devices, decrypts the 3DES device cipher with Config.RANDOM_KEY, checks the AppChina ticket against
 * the game's appid/appKey, issues its own ticket and user id, records area logins and creates orders
 * priced from its product list. It takes no payment.
 */
package com.shandagames.gameplus.server;

import com.shandagames.gameplus.config.Config;
import com.shandagames.gameplus.util.SignUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.belvatro.android.gt.sdk.push.util.MD5Util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class GamePlusServer {
	private static final String ORDER_KEY = System.getProperty("gameplus.order_key", "YOUR_SIGN_KEY");

	/** game id -> channel configuration (appid, appKey, payAppId, payAppKey, orientation, log_enable) */
	public final Map<String, JSONObject> games = new ConcurrentHashMap<String, JSONObject>();
	/** area id -> area name */
	public final Map<String, String> areas = new LinkedHashMap<String, String>();
	/** product id -> price in yuan */
	public final Map<String, String> products = new LinkedHashMap<String, String>();
	/** product id -> AppChina wares id */
	public final Map<String, String> wares = new LinkedHashMap<String, String>();
	/** issued ticket -> user id */
	public final Map<String, String> tickets = new ConcurrentHashMap<String, String>();
	/** "userid@areaid" of each area login */
	public final List<String> areaLogins = new ArrayList<String>();
	/** created orders: order id -> form parameters */
	public final Map<String, Map<String, String>> orders = new ConcurrentHashMap<String, Map<String, String>>();

	private final Map<String, String> deviceGames = new ConcurrentHashMap<String, String>();
	private final Set<String> users = ConcurrentHashMap.newKeySet();
	private final HttpServer http;

	public GamePlusServer() throws Exception {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	private void handle(HttpExchange ex) throws java.io.IOException {
		JSONObject answer = new JSONObject();
		try {
			Map<String, String> p = readForm(ex.getRequestBody());
			String sign = ex.getRequestHeaders().getFirst("sign");
			JSONObject data = answer(ex.getRequestURI().getPath(), p, sign);
			answer.put("code", "0").put("message", "").put("data", data);
		} catch (Exception e) {
			try {
				answer.put("code", "1").put("message", String.valueOf(e.getMessage()));
			} catch (Exception ignored) {
			}
		}
		byte[] body = answer.toString().getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		ex.sendResponseHeaders(200, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private JSONObject answer(String path, Map<String, String> p, String sign) throws Exception {
		if (path.equals("/v1/gchannel/third/account/appChina/user")) {
			return login(p, sign);
		}
		if (path.equals("/v1/gchannel/third/pay/order")) {
			return order(p, sign);
		}
		StringBuilder signed = new StringBuilder();
		for (Map.Entry<String, String> e : p.entrySet()) {
			signed.append(signed.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
		}
		check(SignUtil.sign(signed.toString()).equals(sign), "签名错误");
		if (path.equals("/v1/gchannel/config")) {
			check(games.containsKey(p.get("gameid")), "未知游戏");
			return games.get(p.get("gameid"));
		}
		if (path.equals("/v1/gchannel/handshake")) {
			check(games.containsKey(p.get("gameid")), "未知游戏");
			deviceGames.put(p.get("deviceid"), p.get("gameid"));
			return new JSONObject();
		}
		if (path.equals("/v1/gchannel/config/area")) {
			return new JSONObject(areas);
		}
		if (path.equals("/v1/gchannel/config/product")) {
			return new JSONObject(products);
		}
		if (path.equals("/v1/gchannel/area/login")) {
			check(users.contains(p.get("userid")) && areas.containsKey(p.get("areaid")), "未登录或区服不存在");
			synchronized (areaLogins) {
				areaLogins.add(p.get("userid") + "@" + p.get("areaid"));
			}
			return new JSONObject();
		}
		throw new IllegalArgumentException("no such path " + path);
	}

	// cipher = 3DES("deviceid=..."), sign = SignUtil.sign of that text; token = AppChina ticket
	// loginId.issued.md5(loginId + issued + loginKey)
	private JSONObject login(Map<String, String> p, String sign) throws Exception {
		Cipher des3 = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		des3.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Config.RANDOM_KEY.getBytes("UTF-8"), "DESede"));
		String plain = new String(des3.doFinal(Base64.getMimeDecoder().decode(p.get("cipher"))), "UTF-8");
		check(SignUtil.sign(plain).equals(sign) && plain.startsWith("deviceid="), "签名错误");
		String deviceId = plain.substring("deviceid=".length());
		JSONObject game = games.get(String.valueOf(deviceGames.get(deviceId)));
		check(game != null, "设备未握手");
		String[] token = String.valueOf(p.get("token")).split("\\.");
		check(token.length == 3 && token[0].equals(game.optString("appid"))
				&& token[2].equals(MD5Util.md5(token[0] + token[1] + game.optString("appKey"))), "渠道票据无效");
		String userid = MD5Util.md5(token[0] + "@" + deviceId).substring(0, 16);
		String ticket = MD5Util.md5(userid + System.nanoTime() + Config.RANDOM_KEY);
		users.add(userid);
		tickets.put(ticket, userid);
		return new JSONObject().put("ticket", ticket).put("user_id", userid).put("activation", "0");
	}

	private JSONObject order(Map<String, String> p, String sign) throws Exception {
		String signed = "areaid=" + p.get("areaid") + "&deviceid=" + p.get("deviceid") + "&ext=" + p.get("ext")
				+ "&gameorder=" + p.get("gameorder") + "&productid=" + p.get("productid") + "&simid="
				+ p.get("simid") + "&userid=" + p.get("userid");
		check(MD5Util.md5((ORDER_KEY + signed + ORDER_KEY).toLowerCase()).toUpperCase().equals(sign), "签名错误");
		check(users.contains(p.get("userid")), "未登录");
		check(products.containsKey(p.get("productid")), "商品不存在");
		String orderId = "O" + (orders.size() + 1) + "-" + p.get("gameorder");
		orders.put(orderId, p);
		return new JSONObject().put("order_id", orderId).put("gorder_id", "G" + orderId)
				.put("money", products.get(p.get("productid"))).put("waresid", wares.get(p.get("productid")));
	}

	private static void check(boolean ok, String message) {
		if (!ok) {
			throw new IllegalArgumentException(message);
		}
	}

	private static Map<String, String> readForm(InputStream in) throws Exception {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			body.write(buf, 0, n);
		}
		Map<String, String> form = new LinkedHashMap<String, String>();
		for (String pair : body.toString("UTF-8").split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}

}
