/*
 * Encrypts and decrypts byte arrays with Triple DES, using one key shared by all calls and read
 * once from the raw security resource when the class first loads. Loading therefore needs
 * HsConfiguration's context to be set already. Both methods use the provider's default mode and
 * padding for DESede and return null on any failure, including a missing key.
 */
package com.wellebex.common.utils;

import com.wellebex.common.R;
import com.wellebex.common.config.HsConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class Des3 {

    public final static String charsetName = "utf-8";

    /**
     * Stays null if reading the resource throws an IOException; cipher init then fails, and
     * encrypt or decrypt return null.
     */
    private static SecretKey secretKey;

    private final static String algorithm = "DESede";

    // 从 raw 资源读取密钥
    static {
        InputStream inputStream = null;
        try {
            inputStream = HsConfiguration.getInstance().getContext().getResources().openRawResource(R.raw.security);
            int size = inputStream.available();
            byte[] encoded = new byte[size];
            inputStream.read(encoded);
            secretKey = new SecretKeySpec(encoded, algorithm);
        } catch (IOException e) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {

                }
            }
        }
    }

    /**
     * 加密
     */
    public static byte[] encrypt(byte[] data2Encrypt) {
        try {
            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);

            return cipher.doFinal(data2Encrypt);
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * 解密
     */
    public static byte[] decrypt(byte[] data2Decrypt) {
        try {
            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            return cipher.doFinal(data2Decrypt);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Round-trips a fixed UTF-8 string through encrypt and decrypt, logging the plaintext, the raw
     * ciphertext decoded with the default charset, and the decrypted text for comparison.
     */
    public static void runSelfTest(String[] strArgs) throws UnsupportedEncodingException {
        // 待加密内容
        String str = "This is a 3DES test. 测试";
        HsLog.info("加密前的字符串:" + str);

        byte[] encoded = encrypt(str.getBytes(charsetName));
        HsLog.info("加密后的字符串:" + new String(encoded));

        byte[] srcBytes = decrypt(encoded);
        HsLog.info("解密后的字符串:" + (new String(srcBytes, charsetName)));
    }
}
