package com.wellebex.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Text front of Des3: UTF-8 text in, Base64 of the 3DES bytes out (and back).
 */
public class Des3Filter {
    public static final Des3Filter INSTANCE = new Des3Filter();
    public static final Des3Filter instance = INSTANCE;

    public String encrypt(String text) {
        // Null text gives an empty string, never null. Empty text still goes through the cipher.
        if (text == null) return "";
        // Base64.DEFAULT breaks lines every 76 characters and ends with a newline. decrypt()
        // decodes that same form.
        return Base64.encodeToString(Des3.encrypt(text.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
    }

    public String decrypt(String text) {
        if (text == null) return "";
        return new String(Des3.decrypt(Base64.decode(text, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}
