/*
 * Stand-in for the Weibo SDK's error type (outside this project): unchecked, the message carries
 * the cause (for a refused call, the server's JSON error body).
 */
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
	public WeiboException(String message) {
		super(message);
	}

	public WeiboException(String message, Throwable cause) {
		super(message, cause);
	}
}
