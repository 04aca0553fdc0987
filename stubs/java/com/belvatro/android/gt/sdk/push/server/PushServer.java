/*
 * Stand-in for the push server (outside this project), on loopback: an HTTP side that issues push
 * ids, answers push-server info (3DES-decrypting the client's _d with the shared key) and records
 * report URLs, and a TCP side speaking the push framing (0x2 + 4-digit length + 4-digit type + body
 * + 0x4; 0x3 separates fields): register (0001) -> register answer (0006), message (0002) pushed
 * by push(), report (0005) recorded, heartbeat (0007) echoed.
 */
package com.belvatro.android.gt.sdk.push.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.belvatro.android.gt.sdk.push.util.MD5Util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public class PushServer {
	private final String desKey;
	private HttpServer http;
	private ServerSocket tcp;
	private final Map<String, String> tokens = new ConcurrentHashMap<>();
	private final Map<String, OutputStream> connected = new ConcurrentHashMap<>();
	private final Map<String, JSONArray> offline = new ConcurrentHashMap<>();
	public final List<String> reports = new CopyOnWriteArrayList<>();
	public final List<String> acked = new CopyOnWriteArrayList<>();

	public PushServer(String desKey) {
		this.desKey = desKey;
	}

	/** Starts both sides on loopback; returns the HTTP base URL for the client's domain setting. */
	public String start() throws Exception {
		tcp = new ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress());
		Thread t = new Thread(() -> {
			while (!tcp.isClosed()) {
				try {
					Socket s = tcp.accept();
					new Thread(() -> serve(s)).start();
				} catch (Exception e) {
					return;
				}
			}
		});
		t.setDaemon(true);
		t.start();
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/v1/push/", this::handle);
		http.start();
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() throws Exception {
		http.stop(0);
		tcp.close();
	}

	public boolean isRegistered(String clientId) {
		return connected.containsKey(clientId);
	}

	/** Pushes a message (JSON body) to a registered client, or keeps it for its next server-info ask. */
	public String push(String clientId, JSONObject body) throws Exception {
		String id = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
		OutputStream out = connected.get(clientId);
		if (out == null) {
			offline.computeIfAbsent(clientId, k -> new JSONArray()).put(body);
		} else {
			synchronized (out) {
				out.write(frame("0002", id + "\u0003" + body));
				out.flush();
			}
		}
		return id;
	}

	static byte[] frame(String type, String body) {
		byte[] b = body.getBytes(StandardCharsets.UTF_8);
		String len = String.format("%04d", 1 + 4 + 4 + b.length + 1);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		bos.write(2);
		bos.writeBytes((len + type).getBytes(StandardCharsets.US_ASCII));
		bos.writeBytes(b);
		bos.write(4);
		return bos.toByteArray();
	}

	private void serve(Socket s) {
		String client = null;
		try (Socket sock = s) {
			InputStream in = sock.getInputStream();
			OutputStream out = sock.getOutputStream();
			while (true) {
				int c = in.read();
				if (c == -1) return;
				if (c != 2) continue;
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				while ((c = in.read()) != -1 && c != 4) bos.write(c);
				String f = bos.toString(StandardCharsets.UTF_8);
				if (f.length() < 8 || Integer.parseInt(f.substring(0, 4)) != f.length() + 2) continue;
				String type = f.substring(4, 8), body = f.substring(8);
				if ("0001".equals(type)) {
					String[] p = body.split("\u0003");
					boolean ok = p.length == 3 && p[1].equals(tokens.get(p[0]));
					synchronized (out) {
						out.write(frame("0006", (ok ? "1" : "0") + "\u0003" + (ok ? "0000" : "0001") + "\u0003" + "20"));
						out.flush();
					}
					if (ok) {
						client = p[0];
						connected.put(client, out);
					}
				} else if ("0005".equals(type)) {
					acked.add(body);
				} else if ("0007".equals(type)) {
					synchronized (out) {
						out.write(frame("0007", ""));
						out.flush();
					}
				}
			}
		} catch (Exception e) {
		} finally {
			if (client != null) connected.remove(client);
		}
	}

	private void handle(HttpExchange ex) {
		try {
			String path = ex.getRequestURI().getPath();
			Map<String, String> q = query(ex.getRequestURI().getRawQuery());
			if ("POST".equals(ex.getRequestMethod())) {
				q.putAll(query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
			}
			JSONObject answer = new JSONObject().put("code", "0");
			if (path.endsWith("/pushid")) {
				answer.put("data", MD5Util.md5("" + q.get("imei")).substring(0, 16));
			} else if (path.endsWith("/server")) {
				JSONObject d = new JSONObject(des3Decrypt(q.get("_d")));
				String client = d.getString("_c");
				String token = MD5Util.md5(client + UUID.randomUUID());
				tokens.put(client, token);
				JSONArray kept = offline.remove(client);
				answer.put("data", new JSONObject().put("pushserver", "127.0.0.1").put("port", "" + tcp.getLocalPort())
						.put("token", token).put("timepos", d.getString("_t"))
						.put("messages", kept == null ? "[]" : kept.toString()).toString());
			} else {
				reports.add(path.substring(path.lastIndexOf('/') + 1) + "?" + ex.getRequestURI().getRawQuery());
			}
			byte[] b = answer.toString().getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, b.length);
			ex.getResponseBody().write(b);
		} catch (Exception e) {
			try {
				ex.sendResponseHeaders(500, -1);
			} catch (Exception ignored) {
			}
		} finally {
			ex.close();
		}
	}

	private String des3Decrypt(String data) throws Exception {
		Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DESede")
				.generateSecret(new DESedeKeySpec(desKey.getBytes(StandardCharsets.UTF_8))));
		return new String(cipher.doFinal(Base64.getMimeDecoder().decode(data)), StandardCharsets.UTF_8);
	}

	private static Map<String, String> query(String raw) throws Exception {
		Map<String, String> m = new HashMap<>();
		if (raw == null) return m;
		for (String kv : raw.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
		}
		return m;
	}

}
