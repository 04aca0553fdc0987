/*
 * Stand-in for the Weibo servers (outside this project), on loopback; clients find it through the
 * gtshare.weibo_host setting. /oauth2/access_token issues a token for client_id (+ redirect_uri):
 * md5 of client_id and a counter, uid derived from client_id. /2/users/show.json answers the
 * token's user. /2/statuses/update.json (form or multipart) and /2/statuses/upload.json
 * (multipart with a pic part) post a status: a token it did not issue gives 403
 * {"error":"invalid_access_token","error_code":21332}; an empty status or missing pic gives 400.
 */
package com.sina.weibo.sdk.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.belvatro.android.gt.sdk.push.util.MD5Util;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public class WeiboServer {
	private static final long TOKEN_LIFETIME_SECONDS = 7 * 24 * 3600;
	private final int port;
	private HttpServer http;
	private final AtomicLong counter = new AtomicLong();
	private final Map<String, String> tokenUids = new ConcurrentHashMap<>();
	private final List<String> statuses = new CopyOnWriteArrayList<>();

	public WeiboServer(int port) {
		this.port = port;
	}

	/** Starts on loopback; returns the base URL for gtshare.weibo_host. */
	public String start() throws Exception {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.start();
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** Statuses posted so far, in order. */
	public List<String> statuses() {
		return new ArrayList<>(statuses);
	}

	private void handle(HttpExchange ex) {
		try {
			String path = ex.getRequestURI().getPath();
			Map<String, String> p = parseForm(ex.getRequestURI().getRawQuery());
			Map<String, byte[]> files = new HashMap<>();
			byte[] body = ex.getRequestBody().readAllBytes();
			String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
			if (type.startsWith("multipart/form-data")) {
				parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), p, files);
			} else {
				p.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
			}
			if (path.equals("/oauth2/access_token")) {
				String client = p.get("client_id");
				if (isEmpty(client) || isEmpty(p.get("redirect_uri"))) {
					send(ex, 400, error("invalid_client", 21324));
					return;
				}
				// Issues a token from client_id and redirect_uri alone, with no client_secret,
				// grant_type or authorization code, which Weibo's OAuth2 access_token endpoint
				// requires.
				String token = MD5Util.md5(client + ":" + counter.incrementAndGet());
				String uid = Long.toString(Long.parseLong(MD5Util.md5(client).substring(0, 10), 16));
				tokenUids.put(token, uid);
				send(ex, 200, new JSONObject().put("access_token", token).put("uid", uid)
						.put("expires_in", Long.toString(TOKEN_LIFETIME_SECONDS)));
				return;
			}
			// A token is looked up with no expiry check, so this stub keeps accepting it for as
			// long as the server runs, whatever expires_in said, whereas Weibo rejects expired
			// tokens.
			String uid = tokenUids.get(String.valueOf(p.get("access_token")));
			if (uid == null) {
				send(ex, 403, error("invalid_access_token", 21332));
			} else if (path.equals("/2/users/show.json")) {
				if (!uid.equals(p.get("uid"))) {
					send(ex, 400, error("uid_mismatch", 20003));
				} else {
					send(ex, 200, user(uid));
				}
			} else if (path.equals("/2/statuses/update.json") || path.equals("/2/statuses/upload.json")) {
				String status = p.get("status");
				boolean upload = path.endsWith("upload.json");
				if (isEmpty(status)) {
					send(ex, 400, error("content_is_null", 20008));
				} else if (upload && files.get("pic") == null) {
					send(ex, 400, error("pic_is_null", 20009));
				} else {
					statuses.add(status);
					JSONObject resp = new JSONObject().put("id", counter.incrementAndGet()).put("text", status)
							.put("user", user(uid));
					if (upload) {
						resp.put("pic_size", files.get("pic").length);
					}
					send(ex, 200, resp);
				}
			} else {
				send(ex, 404, error("not_found", 10021));
			}
		} catch (Exception e) {
			try {
				send(ex, 500, error(String.valueOf(e.getMessage()), 10001));
			} catch (Exception ignored) {
				ex.close();
			}
		}
	}

	private static JSONObject user(String uid) throws Exception {
		return new JSONObject().put("id", Long.parseLong(uid)).put("screen_name", "user" + uid);
	}

	private static JSONObject error(String error, int code) throws Exception {
		return new JSONObject().put("error", error).put("error_code", code);
	}

	private static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}

	private static void send(HttpExchange ex, int code, JSONObject json) throws Exception {
		byte[] b = json.toString().getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(code, b.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(b);
		}
	}

	private static Map<String, String> parseForm(String s) throws Exception {
		Map<String, String> m = new HashMap<>();
		if (s == null || s.isEmpty()) return m;
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) {
				m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
			}
		}
		return m;
	}

	/** Splits the body on the boundary; text parts go to fields, parts with a filename to files. */
	private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields,
			Map<String, byte[]> files) {
		String all = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
			int split = part.indexOf("\r\n\r\n");
			if (split < 0) continue;
			String headers = part.substring(0, split);
			String value = part.substring(split + 4);
			if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
			java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
			if (!name.find()) continue;
			byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
			if (headers.contains("filename=")) {
				files.put(name.group(1), bytes);
			} else {
				fields.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
			}
		}
	}
}
