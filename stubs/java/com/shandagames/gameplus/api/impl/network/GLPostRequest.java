/*
 * Stand-in for the GamePlus SDK's signed POST request (outside this project). It posts the form
 * string with the signature in the "sign" header, reads the server's JSON answer into a map of
 * strings (nested objects stay JSON text) and hands it to onSuccess when "code" is "0", otherwise
 * to onFailure (null when the server could not be reached or answered no JSON).
 */
package com.shandagames.gameplus.api.impl.network;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public abstract class GLPostRequest implements Runnable {
	private final String url;
	private final String postString;
	private final String sign;

	public GLPostRequest(String url, String postString, String sign) {
		this.url = url;
		this.postString = postString;
		this.sign = sign;
	}

	protected abstract void onSuccess(Map<?, ?> retMap);

	protected abstract void onFailure(Map<?, ?> retMap);

	@Override
	public void run() {
		Map<String, String> retMap = null;
		try {
			retMap = post();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (retMap != null && "0".equals(retMap.get("code"))) {
			onSuccess(retMap);
		} else {
			onFailure(retMap);
		}
	}

	private Map<String, String> post() throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			conn.setRequestProperty("sign", sign);
			OutputStream out = conn.getOutputStream();
			out.write(postString.getBytes("UTF-8"));
			out.close();
			InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; in != null && (n = in.read(buf)) > 0;) {
				body.write(buf, 0, n);
			}
			JSONObject json = new JSONObject(body.toString("UTF-8"));
			Map<String, String> map = new HashMap<String, String>();
			Iterator<String> keys = json.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				map.put(key, json.get(key).toString());
			}
			return map;
		} finally {
			conn.disconnect();
		}
	}
}
