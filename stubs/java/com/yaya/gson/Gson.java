/*
 * Stand-in for the Gson copy bundled in the outside IM SDK under com.yaya.gson: hands on to
 * com.google.gson.Gson.
 */
package com.yaya.gson;

public class Gson {

	private final com.google.gson.Gson gson = new com.google.gson.Gson();

	public String toJson(Object src) {
		return gson.toJson(src);
	}
}
