package com.beldavia.common.utils;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 加密
 *
 */
public class EncryptUtil {
	/**
	 * 解密
	 * 
	 * @param src
	 *            数据源
	 * @param passLevel
	 *            密钥
	 * @return 解密结果，失败返回null
	 */
	public static String decrypt(String src, String passLevel) {
		try {
			// DES算法要求有一个可信任的随机数源
			SecureRandom sr = new SecureRandom();

			// DESKeySpec uses only the first 8 bytes of the key, taken in the platform default
			// charset. A key shorter than 8 bytes throws, and that is caught as a null result.
			DESKeySpec dks = new DESKeySpec(passLevel.getBytes());
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey key = keyFactory.generateSecret(dks);

			// encrypt and decrypt must ask for the same transformation string, or decrypt cannot
			// read what encrypt wrote.
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, key, sr);
			byte[] ap = cipher.doFinal(Base64.decode(src, Base64.DEFAULT));
			return new String(ap);
		} catch (Throwable e) {
			e.printStackTrace();
			// Any failure, including a null src or the wrong key, returns null instead of
			// throwing.
			return null;
		}

	}

	/**
	 * 加密
	 * 
	 * @param src
	 *            数据源
	 * @param passLevel
	 *            密钥
	 * @return Base64编码的加密结果，失败返回null
	 */
	public static String encrypt(String src, String passLevel) {
		try {

			// DES算法要求有一个可信任的随机数源
			SecureRandom sr = new SecureRandom();
			DESKeySpec dks = new DESKeySpec(passLevel.getBytes());
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey key = keyFactory.generateSecret(dks);

			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.ENCRYPT_MODE, key, sr);
			byte[] ap = cipher.doFinal(src.getBytes());
			// SecuritySharedPreference needs the same input and key to always give the same
			// output, because it finds entries by their encrypted names.
			return Base64.encodeToString(ap, Base64.DEFAULT);
		} catch (Throwable e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void main(String args[]) {
		System.out.println("111111");
		String encStr = EncryptUtil.encrypt("dddd", "beldavia");
		System.out.println("加密：" + encStr);
		System.out.println("解密：" + EncryptUtil.decrypt(encStr, "beldavia"));
	}

}
