package com.wellebex.common.utils;

import java.util.Base64;

/** Base64 text (standard alphabet, no line breaks) of bytes, and back. */
public class HSBase64 {

    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String text) {
        // The MIME decoder also accepts line-broken input, such as Android Base64.DEFAULT output.
        return Base64.getMimeDecoder().decode(text);
    }
}
