package com.belvatro.android.gt.sdk.push.util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {

	/** The value under key as text, or null when the JSON has no such key or is not JSON. */
	public static String getValue(String json, String key) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			return jsonObject.has(key) && !jsonObject.isNull(key) ? jsonObject.get(key).toString() : null;
		} catch (Exception e) {
			return null;
		}
	}

	/** Fills the String fields of a new cls named like the JSON keys (nested values as JSON text). */
	public static <T> T bindData(String json, Class<T> cls) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			T t = cls.getDeclaredConstructor().newInstance();
			for (Field f : cls.getDeclaredFields()) {
				if (f.getType() == String.class && jsonObject.has(f.getName()) && !jsonObject.isNull(f.getName())) {
					f.setAccessible(true);
					f.set(t, jsonObject.get(f.getName()).toString());
				}
			}
			return t;
		} catch (Exception e) {
			return null;
		}
	}

	public static <T> List<T> bindDataList(String json, Class<T> cls) {
		List<T> list = new ArrayList<T>();
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				T t = bindData(array.get(i).toString(), cls);
				if (t != null) list.add(t);
			}
		} catch (Exception e) {
		}
		return list;
	}
}
