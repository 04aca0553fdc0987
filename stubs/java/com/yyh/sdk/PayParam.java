/*
 * Stand-in for the AppChina (YYH) SDK's pay parameters (outside this project).
 */
package com.yyh.sdk;

public class PayParam {
	final int waresid;
	// in fen
	final int price;
	final int quantity;
	final String cpOrderId;

	public PayParam(int waresid, int price, int quantity, String cpOrderId) {
		this.waresid = waresid;
		this.price = price;
		this.quantity = quantity;
		this.cpOrderId = cpOrderId;
	}
}
