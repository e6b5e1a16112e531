package com.wellebex.common.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;

public class AES128CBCNoPaddingCrptUtil {
    public static String defaultKey = "PLACEHOLDER_KEY1";
    public static String defaultIv = "PLACEHOLDER_IV_1";
    public static String pkcs5Key = "PLACEHOLDER_KEY2";
    public static String pkcs5Iv = "PLACEHOLDER_IV_2";
    public static String spareKey = "PLACEHOLDER_KEY3";
    public static String spareIv = "PLACEHOLDER_IV_3";
    public static String backupKey = "PLACEHOLDER_KEY4";
    public static String backupIv = "PLACEHOLDER_IV_4";

    public static String encryptWithKeyIv(String sourceStr, String key, String iv) throws Exception {
        if (Tool.isEmpty(sourceStr)) {
            throw new Exception("Empty string");
        }
        try {
            IvParameterSpec zeroIv = new IvParameterSpec(iv.getBytes());
            SecretKeySpec key2 = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key2, zeroIv);
            byte[] bytes = cipher.doFinal(zeroPad(sourceStr).getBytes("UTF8"));
            return HSBase64.encode(bytes);
        } catch (Exception e) {
            throw new Exception("[encrypt] " + e.getMessage());
        }
    }

    public static String encrypt(String sourceStr) throws Exception {
        if (Tool.isEmpty(sourceStr)) {
            throw new Exception("Empty string");
        }
        try {
            IvParameterSpec zeroIv = new IvParameterSpec(defaultIv.getBytes());
            SecretKeySpec key = new SecretKeySpec(defaultKey.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, zeroIv);
            byte[] bytes = cipher.doFinal(zeroPad(sourceStr).getBytes("UTF8"));
            return HSBase64.encode(bytes);
        } catch (Exception e) {
            throw new Exception("[encrypt] " + e.getMessage());
        }
    }

    public static String encryptWithTransformation(String sourceStr, String transformation) throws Exception {
        if (Tool.isEmpty(sourceStr)) {
            throw new Exception("Empty string");
        }
        try {
            IvParameterSpec zeroIv = new IvParameterSpec(defaultIv.getBytes());
            SecretKeySpec key = new SecretKeySpec(defaultKey.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, key, zeroIv);
            byte[] bytes = cipher.doFinal(sourceStr.getBytes("UTF8"));
            return HSBase64.encode(bytes);
        } catch (Exception e) {
            throw new Exception("[encrypt] " + e.getMessage());
        }
    }

    public static String decrypt(String sourceStr, String key, String iv) {
        if (Tool.isEmpty(sourceStr)) {
            return null;
        }
        try {
            IvParameterSpec zeroIv = new IvParameterSpec(iv.getBytes());
            SecretKeySpec key2 = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key2, zeroIv);
            byte[] base64Str = HSBase64.decode(sourceStr);
            byte[] b = cipher.doFinal(base64Str);
            String result = new String(b, "UTF8");
            return Tool.isEmpty(result) ? "" : result.trim();
        } catch (Exception e) {
            HsLog.error(String.format("AES 解密%s错误。", sourceStr), e);
            return null;
        }
    }


    // 以 '\0' 补齐到 16 的整数倍长度
    private static String zeroPad(String str) {
        int num = str.getBytes(StandardCharsets.UTF_8).length % 16;
        num = 16 - num;
        String pad = "";
        for (int i = 0; i < num; i++) {
            pad += '\u0000';
        }
        return str + pad;
    }

    public static void runSelfTest(String[] args) {
        try {
            String sourceStr = "s111111pppppp-----0000";
            String key = "PLACEHOLDER_KEY1";
            String rc5CbcIv = "PLACEHOLDER_IV_1";
            encryptWithKeyIv(sourceStr, key, rc5CbcIv);
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    public static String encryptPkcs5(String sourceStr) throws Exception {
        if (Tool.isEmpty(sourceStr)) {
            throw new Exception("Empty string");
        }
        try {
            IvParameterSpec zeroIv = new IvParameterSpec(pkcs5Iv.getBytes());
            SecretKeySpec key = new SecretKeySpec(pkcs5Key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, zeroIv);
            byte[] bytes = cipher.doFinal(zeroPad(sourceStr).getBytes("UTF8"));
            return HSBase64.encode(bytes);
        } catch (Exception e) {
            throw new Exception("[encrypt] " + e.getMessage());
        }
    }
}
