/*
 * Wraps single DES and triple DES ("desede") ciphers from javax.crypto and pairs them with Android
 * Base64 so callers can work with strings. The byte-level methods build a key from raw bytes, run
 * one Cipher.doFinal and return the bytes. The string methods encode the input, call one of those
 * methods, and Base64-encode or decode around it. Each call builds a fresh key and Cipher, so
 * calls share no state.
 */
package com.belvatro.android.gt.sdk.push.util;

import android.util.Base64;

import com.belvatro.android.gt.sdk.push.config.Config;

import java.io.IOException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public final class DESUtil {

    /**
     * BASE64解码
     * 
     * @param key
     * @return
     * @throws java.io.IOException
     */
    public static byte[] base64Decode(String key) throws IOException {
        if (key == null)
            return null;
        return Base64.decode(key, Base64.DEFAULT);
    }

    /**
     * BASE64编码
     * 
     * @param key
     * @return
     */
    public static String base64Encode(byte[] key) {
        if (key == null)
            return null;
        // DEFAULT flags wrap the encoded output into lines, so the result can contain newline
        // characters.
        return Base64.encodeToString(key,Base64.DEFAULT);
    }

	/**
	 * DES解密BASE64编码的内容
	 * 
	 * @param message 要解密的内容
	 * @param key 密钥
	 * @return
	 * @throws Exception
	 */
	public static String decrypt(String message, String key) throws Exception {
        // Decodes the Base64 text first, then decrypts it with the DES key string, and turns the
        // plain bytes into a String in the platform default charset. It reverses encrypt when the
        // same key is used.
        return new String(desDecrypt(base64Decode(message), key));
    }
	

	public static void testDes3() throws Exception{
	}
	
	public static String Des3(String token) throws Exception{
		// Both null and empty tokens return null instead of throwing.
		if(token == null ){
			return null;
		}
		if(token.length() < 1){
			
			return null;
		}
		String key = Config.DES_KEY;
		// The key is Config.DES_KEY in the default charset, while the token is encoded as UTF-8.
		// Calling des3decrypt with the same key text decrypts the result.
		return Base64.encodeToString(des3EncodeECB(key.getBytes(), token.getBytes("UTF-8")),Base64.DEFAULT);
	}
	
	
	public static String des3decrypt(String message, String deviceID)
			throws Exception {
		// The device ID string itself is the triple-DES key, so it needs at least 24 bytes or
		// DESedeKeySpec throws InvalidKeyException.
		byte[] key = deviceID.getBytes();
		byte[] enc = base64Decode(message);
		byte[] desData = des3DecodeECB(key, enc);
		return new String(desData);
	}


	/**
	 * @return byte[]
	 * @throws Exception
	 */
	public static byte[] des3EncodeCBC(byte[] keybyte, byte[] keyiv, byte[] data)
			throws Exception {
		// DESedeKeySpec uses the first 24 bytes of keybyte. The IV must be 8 bytes, the desede
		// block size, or init throws. des3DecodeCBC reverses this only with the same key and IV.
		DESedeKeySpec p8ks = new DESedeKeySpec(keybyte);
		SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("desede");
		SecretKey key = keyfactory.generateSecret(p8ks);
		Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
		IvParameterSpec ivspec = new IvParameterSpec(keyiv);
		cipher.init(Cipher.ENCRYPT_MODE, key, ivspec);
		return cipher.doFinal(data);
	}

	/**
	 * @return byte[]
	 * @throws Exception
	 */
	public static byte[] des3DecodeCBC(byte[] keybyte, byte[] keyiv, byte[] data)
			throws Exception {
		DESedeKeySpec p8ks = new DESedeKeySpec(keybyte);
		SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("desede");
		SecretKey key = keyfactory.generateSecret(p8ks);
		Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
		IvParameterSpec ivspec = new IvParameterSpec(keyiv);
		cipher.init(Cipher.DECRYPT_MODE, key, ivspec);
		return cipher.doFinal(data);
	}

	/**
	 * @return byte[]
	 * @throws Exception
	 */
	public static byte[] des3EncodeECB(byte[] keybyte, byte[] data)
			throws Exception {
		// PKCS5 padding always adds 1 to 8 bytes, so the output is the next multiple of 8 above
		// the input length. For example, 5 bytes in give 8 out, and 8 bytes in give 16 out.
		DESedeKeySpec p8ks = new DESedeKeySpec(keybyte);
		SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("desede");
		SecretKey key = keyfactory.generateSecret(p8ks);
		Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		return cipher.doFinal(data);
	}

	/**
	 * @return byte[]
	 * @throws Exception
	 */
	public static byte[] des3DecodeECB(byte[] keybyte, byte[] data)
			throws Exception {
		DESedeKeySpec p8ks = new DESedeKeySpec(keybyte);
		SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("desede");
		SecretKey key = keyfactory.generateSecret(p8ks);
		Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, key);
		return cipher.doFinal(data);
	}

	/**
	 * @return BASE64编码的密文
	 * @throws Exception
	 */
	public static String des3encrypt(String message, String deviceID)
			throws Exception {
		// Both key and message use the platform default charset. des3decrypt called with the same
		// device ID reverses this.
		byte[] key = deviceID.getBytes();
		byte[] desData = des3EncodeECB(key, message.getBytes());
		return base64Encode(desData);
	}

    /**
     * DES加密
     * 
     * @param src
     *            数据源
     * @param key
     *            密钥，至少8字节
     * @return 返回加密后的数据
     * @throws Exception
     */
    public static byte[] desEncrypt(byte[] src, String key) throws Exception {
        // 随机数源
        SecureRandom sr = new SecureRandom();
        // 从原始密匙数据创建DESKeySpec对象
        DESKeySpec dks = new DESKeySpec(key.getBytes());
        // 创建一个密匙工厂，然后用它把DESKeySpec转换成SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // DESKeySpec uses only the first 8 bytes of the key string.
        SecretKey securekey = keyFactory.generateSecret(dks);
        // Cipher对象实际完成加密操作
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // 用密匙初始化Cipher对象
        cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);
        // 正式执行加密操作
        return cipher.doFinal(src);
    }

    /**
     * DES解密
     * 
     * @param src
     *            数据源
     * @param key
     *            密钥，至少8字节
     * @return 返回解密后的原始数据
     * @throws Exception
     */
    public static byte[] desDecrypt(byte[] src, String key) throws Exception {
        // 随机数源
        SecureRandom sr = new SecureRandom();
        // 从原始密匙数据创建一个DESKeySpec对象
        DESKeySpec dks = new DESKeySpec(key.getBytes());
        // 创建一个密匙工厂，然后用它把DESKeySpec对象转换成SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // The cipher below is requested as plain "DES", so its mode and padding are the provider's
        // defaults rather than the explicit ECB/PKCS5Padding that desEncrypt names.
        SecretKey securekey = keyFactory.generateSecret(dks);
        // Cipher对象实际完成解密操作
        Cipher cipher = Cipher.getInstance("DES");
        // 用密匙初始化Cipher对象
        cipher.init(Cipher.DECRYPT_MODE, securekey, sr);
        // 正式执行解密操作
        return cipher.doFinal(src);
    }

    /**
     * 加密字符串，并返回BASE64编码字符串
     * 
     * @param message
     *            要加密的字符串
     * @param key
     *            密钥
     * @return
     * @throws Exception
     */
    public static String encrypt(String message, String key) throws Exception {
        // message.getBytes() uses the platform default charset, and decrypt with the same key
        // turns the result back into text.
        return base64Encode(desEncrypt(message.getBytes(), key));
    }

}
