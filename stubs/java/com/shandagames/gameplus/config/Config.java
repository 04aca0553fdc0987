/*
 * Stand-in for the GamePlus SDK's config (outside this project). The sign-in/pay server address and
 * the 3DES/sign key it shares with the server are settings: system properties gameplus.domain and
 * gameplus.random_key, defaulting to this machine and a key made for this project's tests.
 */
package com.shandagames.gameplus.config;

public class Config {
	public static String DOMAIN = System.getProperty("gameplus.domain", "http://127.0.0.1:18086");
	// 24 bytes: a 3DES key
	public static String RANDOM_KEY = System.getProperty("gameplus.random_key", "xuezu0local0test0key0024");
}
