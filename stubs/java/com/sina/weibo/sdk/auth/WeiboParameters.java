/*
 * Stand-in for the Weibo SDK's request parameters (outside this project): an ordered key/value
 * store; keySet and getValue read it back.
 */
package com.sina.weibo.sdk.auth;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class WeiboParameters {
	private final Map<String, String> values = new LinkedHashMap<>();

	public void add(String key, String value) {
		values.put(key, value);
	}

	public Set<String> keySet() {
		return values.keySet();
	}

	public String getValue(String key) {
		return values.get(key);
	}
}
