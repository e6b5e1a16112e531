package com.wellebex.gmubase.utils;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Crypto of the Light gateway: request signatures (HMAC-SHA1), the token sent encrypted with the
 * app key, and checksums of diff packages.
 */
public class EncryptUtils {

    /** Base64 HMAC-SHA1 of data. */
    public static String hmacSHA1(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            // Key and data are read as UTF-8. Any failure, a null argument included, is rethrown
            // as IllegalStateException.
            mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
            return Base64.encodeToString(mac.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** AES/ECB of base64 text with a 16-character key. */
    public static String decrypt(String base64, String key16) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // key16 must encode to 16, 24 or 32 bytes. Any other length fails in init.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key16.getBytes("UTF-8"), "AES"));
            return new String(cipher.doFinal(Base64.decode(base64, Base64.DEFAULT)), "UTF-8");
        } catch (Exception e) {
            // Any failure, such as a wrong key or bad base64, is logged and gives empty text
            // instead of throwing.
            LogUtils.e("EncryptUtils", "decrypt: " + e.getMessage());
            return "";
        }
    }

    /** AES/CBC of base64 text; the IV is the first 16 characters of iv. */
    public static String decryptAES(String base64, String iv, String key16) throws GeneralSecurityException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key16.getBytes("UTF-8"), "AES"),
                    new IvParameterSpec(iv.substring(0, 16).getBytes("UTF-8")));
            return new String(cipher.doFinal(Base64.decode(base64, Base64.DEFAULT)), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new GeneralSecurityException(e);
        }
    }

    /**
     * The LIGHT_LICENSE file. It is issued per app with its own key, which the app does not
     * hold here, so a missing file and a present one both fail.
     */
    public static String decryptAES(String licensePath, Context context) throws IOException, GeneralSecurityException {
        // A missing path or a directory is reported as FileNotFoundException, apart from the key
        // failure below.
        if (licensePath == null || !new File(licensePath).isFile()) {
            throw new FileNotFoundException("LIGHT_LICENSE not found: " + licensePath);
        }
        throw new GeneralSecurityException("no key for LIGHT_LICENSE");
    }
}
