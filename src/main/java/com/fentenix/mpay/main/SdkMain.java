/*
 * Holds one global, mutable flag for charge mode; it starts as false.
 */
package com.fentenix.mpay.main;

public final class SdkMain {
	// 充值模式：支付成功后先向服务器查询到账结果
	public static boolean isCharge;
}
