/*
 * Does one blocking call on whatever thread invokes run, then hands the result to a subclass hook.
 * Exactly one of onSuccess or onFailure is called per run, on that same thread, after the
 * connection is closed.
 */
package com.belvatro.android.gt.sdk.push.api.impl.network;

import com.belvatro.android.gt.sdk.push.network.HttpConnecter;
import com.belvatro.android.gt.sdk.push.util.EncoderUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/** GET (or "post" with form params) a push-server URL; its JSON answer's top-level values go to onSuccess when "code" is "0". */
public class GLRequest implements Runnable {
	private final String url;
	private final String method;
	private final List<NameValuePair> params;

	public GLRequest(String url) {
		this(url, "get", null);
	}

	public GLRequest(String url, String method, List<NameValuePair> params) {
		this.url = url;
		this.method = method;
		this.params = params;
	}

	protected void onSuccess(Map<?, ?> result) {
	}

	protected void onFailure(Map<?, ?> result) {
	}

	@Override
	public void run() {
		Map<String, String> result = null;
		try {
			String form = null;
			// Any other method, null included, sends a GET. A post with null or empty params still
			// posts, with an empty body.
			if ("post".equalsIgnoreCase(method)) {
				StringBuilder sb = new StringBuilder();
				if (params != null) {
					for (NameValuePair p : params) {
						sb.append(sb.length() > 0 ? "&" : "").append(EncoderUtil.encode(p.getName())).append('=')
								.append(EncoderUtil.encode(p.getValue()));
					}
				}
				form = sb.toString();
			}
			JSONObject json = new JSONObject(HttpConnecter.request(url, form));
			result = new HashMap<String, String>();
			for (Iterator<String> it = json.keys(); it.hasNext();) {
				String key = it.next();
				// Nested objects and arrays become their JSON text, and JSON null becomes Java
				// null. For example, {"code":0,"d":{"a":1}} gives code "0" and d "{\"a\":1}".
				result.put(key, json.isNull(key) ? null : json.get(key).toString());
			}
		} catch (Exception e) {
			// Any failure, whether network, HTTP status or a non-object answer, lands here, and
			// onFailure then receives null rather than a map.
			result = null;
		}
		if (result != null && "0".equals(result.get("code"))) {
			onSuccess(result);
		} else {
			onFailure(result);
		}
	}
}
