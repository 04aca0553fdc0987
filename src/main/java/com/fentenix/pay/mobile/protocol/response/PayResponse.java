/*
 * Gson fills these fields from the server's JSON reply. ChargeResultCallback treats responseCode 0
 * as credited.
 */
package com.fentenix.pay.mobile.protocol.response;

/**
 * 支付服务器的应答（JSON）
 */
public class PayResponse {
	public int responseCode;
	public String orderId;
	// 支付插件的流水号
	public String sn;
}
