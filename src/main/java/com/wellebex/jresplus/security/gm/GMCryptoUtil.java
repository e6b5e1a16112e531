package com.wellebex.jresplus.security.gm;

import com.wellebex.jresplus.security.gm.util.GmBase64Util;

import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * SM4 (GM) encryption of text with a text key: ECB mode, PKCS#7 padding, Base64 cipher text.
 * encrypt encrypts, decrypt decrypts; charset is the charset of the texts and of the key.
 */
public class GMCryptoUtil {
    public static String charset = "UTF-8";

    public static String encrypt(String plainText, String key) {
        try {
            return GmBase64Util.encode(crypt(true, plainText.getBytes(charset), key));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String decrypt(String cipherText, String key) {
        try {
            return new String(crypt(false, GmBase64Util.decode(cipherText), key), charset);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** The key is 32 hex digits, or else its first 16 bytes (zero-filled when shorter). */
    private static byte[] keyBytes(String key) {
        if (key.matches("[0-9a-fA-F]{32}")) {
            byte[] out = new byte[16];
            for (int i = 0; i < 16; i++) {
                out[i] = (byte) Integer.parseInt(key.substring(2 * i, 2 * i + 2), 16);
            }
            return out;
        }
        return Arrays.copyOf(key.getBytes(Charset.forName(charset)), 16);
    }

    private static byte[] crypt(boolean encrypt, byte[] input, String key) throws Exception {
        PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new SM4Engine());
        cipher.init(encrypt, new KeyParameter(keyBytes(key)));
        byte[] out = new byte[cipher.getOutputSize(input.length)];
        int len = cipher.processBytes(input, 0, input.length, out, 0);
        len += cipher.doFinal(out, len);
        return Arrays.copyOf(out, len);
    }
}
