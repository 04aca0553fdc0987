/*
 * Splits a result string on a literal separator and stores each key=value item in a JSON object.
 */
package com.fentenix.pay.mobile.iapppaysecservice.alipay;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.regex.Pattern;

/**
 * 解析支付宝返回的 key={value};key={value} 结果串
 */
final class ResultParser {

	ResultParser(String result, String publicKey) {
	}

	static JSONObject parse(String content, String separator) throws JSONException {
		JSONObject obj = new JSONObject();
		for (String item : content.split(Pattern.quote(separator))) {
			int eq = item.indexOf('=');
			// An item with no '=' or an empty key is dropped. In 'a=b=c' the key is 'a' and the
			// value is 'b=c'.
			if (eq > 0) {
				obj.put(item.substring(0, eq), item.substring(eq + 1));
			}
		}
		return obj;
	}
}
