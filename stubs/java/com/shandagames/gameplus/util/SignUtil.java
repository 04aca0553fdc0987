/*
 * Stand-in for the GamePlus SDK's request signing (outside this project): upper-case hex MD5 of the
 * parameter string joined with the key it shares with the server (Config.RANDOM_KEY).
 */
package com.shandagames.gameplus.util;

import com.shandagames.gameplus.config.Config;

import java.security.MessageDigest;

public class SignUtil {

	public static String sign(String params) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5")
					.digest((params + "&key=" + Config.RANDOM_KEY).getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02X", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
