/*
 * Loads pay_config.properties once per process, on the first getInstance call. The file is
 * resolved relative to this class's package on the classpath. The four Alipay values are copied
 * into AlipayConfig at load time, while the notify and server URLs are read from the properties on
 * each call. Any missing key yields null.
 */
package com.fentenix.pay.mobile.iapppaysecservice.payment;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 支付模块配置，读取类路径上的 pay_config.properties
 */
public final class ConfigManager {

	private static ConfigManager instance;

	private final Properties settings = new Properties();
	private final AlipayConfig alipayConfig = new AlipayConfig();

	private ConfigManager() {
		InputStream in = ConfigManager.class.getResourceAsStream("pay_config.properties");
		try {
			settings.load(in);
			in.close();
		} catch (IOException e) {
			// A read failure becomes an unchecked exception, so getInstance throws and the
			// instance stays null; a later call tries again.
			throw new IllegalStateException("pay_config.properties", e);
		}
		alipayConfig.partner = settings.getProperty("alipay.partner");
		alipayConfig.sellerId = settings.getProperty("alipay.seller_id");
		alipayConfig.privateKey = settings.getProperty("alipay.private_key");
		alipayConfig.publicKey = settings.getProperty("alipay.public_key");
	}

	public static synchronized ConfigManager getInstance(Context context) {
		if (instance == null) {
			instance = new ConfigManager();
		}
		return instance;
	}

	public AlipayConfig getAlipayConfig() {
		return alipayConfig;
	}

	public String getNotifyUrl() {
		return settings.getProperty("pay.notify_url");
	}

	/** 支付服务器地址（下单、查询、上报） */
	public String getServerUrl() {
		return settings.getProperty("pay.server_url");
	}

	public static final class AlipayConfig {
		// 合作者身份ID
		public String partner;
		// 卖家支付宝帐号
		public String sellerId;
		// 商户私钥
		public String privateKey;
		// 支付宝公钥
		public String publicKey;
	}
}
