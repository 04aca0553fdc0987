package com.fentenix.pay.mobile.iapppaysecservice.payment;

/**
 * 订单信息
 */
public class PayOrder {
	// 商户网站唯一订单号
	public String outTradeNo;
	// 商品名称
	public String subject;
	// 商品详情
	public String body;
	// 商品金额
	public String totalFee;
}
