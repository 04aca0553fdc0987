/*
 * Stand-in for the AppChina SDK's error message (outside this project).
 */
package com.appchina.model;

public class ErrorMsg {
	public final String message;

	public ErrorMsg(String message) {
		this.message = message;
	}
}
