/*
 * Signs content with SHA1withRSA using a Base64 PKCS#8 private key. The signature comes back as
 * Base64 on a single line.
 */
package com.fentenix.pay.mobile.iapppaysecservice.alipay;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 用商户私钥（PKCS#8，Base64）对订单信息做 RSA（SHA1withRSA）签名
 */
final class RsaSigner {

	static String sign(String content, String privateKey) throws Exception {
		PrivateKey key = KeyFactory.getInstance("RSA")
				.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
		Signature signature = Signature.getInstance("SHA1WithRSA");
		signature.initSign(key);
		// The content is signed as UTF-8 bytes, so the verifier must hash the same encoding.
		signature.update(content.getBytes("UTF-8"));
		return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
	}
}
