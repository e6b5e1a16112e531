package com.alvoto.ctp.info;

import java.nio.charset.Charset;

/**
 * Byte encoding of the device record. encode XORs the UTF-8 text with a key byte that moves on
 * every {@code interval} bytes; obfuscate then chains each byte of the whole record (header and
 * payload) with the one before it, in place. Both steps can be undone byte by byte.
 */
public class ByteCipher {
    private static final int KEY_SEED = 0x5A;

    /** Null for null text or an interval below 1. */
    public static byte[] encode(String text, int interval) {
        if (text == null || interval < 1) {
            return null;
        }
        byte[] bytes = text.getBytes(Charset.forName("UTF-8"));
        for (int i = 0; i < bytes.length; i++) {
            // Key byte for position i is KEY_SEED + i / interval, cut to a byte. With interval 3,
            // bytes 0-2 use KEY_SEED and bytes 3-5 use KEY_SEED + 1.
            bytes[i] = (byte) (bytes[i] ^ (KEY_SEED + i / interval));
        }
        return bytes;
    }

    /** From the end backwards, each byte is XORed with its (unchanged) predecessor; byte 0 stays. */
    public static void obfuscate(byte[] data) {
        if (data == null) {
            return;
        }
        // Runs from the end so each XOR still sees the original predecessor. Going forwards would
        // chain bytes that were already changed.
        for (int i = data.length - 1; i > 0; i--) {
            data[i] = (byte) (data[i] ^ data[i - 1]);
        }
    }
}
