// Stand-in for the pay server (outside, not rebuilt): a loopback HTTP endpoint at the pay.server_url
// setting taking the pay module's JSON requests. An order (requestType 1, 26, 115) with a token gets an
// order id and a plugin serial; one without a token is refused (responseCode 1, no serial). A report (2)
// is taken; a charge query (3) answers unpaid, as no billing service ever tells this stand-in of a payment.
package com.fentenix.pay.server;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PayServer {

	// every request in the order it came
	public final List<JsonObject> received = new CopyOnWriteArrayList<>();
	private final HttpServer server;

	public PayServer(String url) throws IOException {
		URL u = new URL(url);
		server = HttpServer.create(new InetSocketAddress(u.getHost(), u.getPort()), 0);
		server.createContext(u.getPath(), this::answer);
		server.start();
	}

	private void answer(HttpExchange ex) throws IOException {
		JsonObject req = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), UTF_8)).getAsJsonObject();
		received.add(req);
		int type = req.get("requestType").getAsInt();
		JsonObject resp = new JsonObject();
		resp.addProperty("responseCode", type == 2 ? 0 : 1);
		if (type != 2 && type != 3 && req.has("token") && !req.get("token").getAsString().isEmpty()) {
			String orderId = "T" + type + "-" + received.size();
			resp.addProperty("responseCode", 0);
			resp.addProperty("orderId", orderId);
			resp.addProperty("sn", "SN-" + orderId + "-" + req.get("amount").getAsInt());
		}
		byte[] out = resp.toString().getBytes(UTF_8);
		ex.sendResponseHeaders(200, out.length);
		ex.getResponseBody().write(out);
		ex.close();
	}

	public void stop() {
		server.stop(0);
	}
}
