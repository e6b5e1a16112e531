package com.wellebex.gmubase.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Triple-DES for values the app stores encrypted (HybridCore.saveEncryptValue). The key is made
 * of the two key parts set through HybridCore and the encrypt version.
 */
public class Encrypt3Des {
    /**
     * Changing either part changes the key, so values encrypted before the change no longer
     * decrypt to the same text.
     */
    public static String sEncryptKey1 = "";
    public static String sEncryptKey2 = "";

    private static SecretKeySpec key(String encryptVersion) {
        // The key material is the UTF-8 of key1, then key2, then the version; a null version adds
        // nothing.
        byte[] material = (sEncryptKey1 + sEncryptKey2 + (encryptVersion == null ? "" : encryptVersion)).getBytes(StandardCharsets.UTF_8);
        // Cut or zero-padded to the 24 bytes DESede takes. Bytes past 24 are dropped, so a version
        // that starts beyond byte 24 has no effect on the key.
        return new SecretKeySpec(Arrays.copyOf(material, 24), "DESede");
    }

    public static String encrypt(String value, String encryptVersion) throws Exception {
        if (value == null) {
            return null;
        }
        // Encrypt and decrypt must be given the same version to get the value back.
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key(encryptVersion));
        // NO_WRAP gives one line with no newlines, and decrypt reads it the same way.
        return Base64.encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(String value, String encryptVersion) throws Exception {
        if (value == null) {
            return null;
        }
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key(encryptVersion));
        return new String(cipher.doFinal(Base64.decode(value, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
