/*
 * Gson turns these plain fields into the JSON body and uses the field names as keys.
 */
package com.fentenix.pay.mobile.protocol.request;

/**
 * 发往支付服务器的请求（JSON）
 */
public class PayRequest {
	public int requestType;
	public String token;
	public String sign;
	public String sn;
	public int payType;
	public int amount;
	public String subject;
}
