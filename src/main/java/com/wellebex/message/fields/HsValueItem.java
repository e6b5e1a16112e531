package com.wellebex.message.fields;

import java.nio.charset.StandardCharsets;

/** A scalar field value: a number or bytes (text is kept as UTF-8 bytes). */
public class HsValueItem extends HsFieldItem {
    private final Long number;
    private final byte[] bytes;

    /**
     * A number is stored without bytes. getBytes writes it as decimal text, so 42 becomes "42".
     */
    public HsValueItem(long number) {
        this.number = number;
        this.bytes = null;
    }

    public HsValueItem(byte[] bytes) {
        this.number = null;
        this.bytes = bytes;
    }

    public boolean isNumber() {
        return number != null;
    }

    /** The number; text that reads as a number gives it, other text gives 0. */
    public long getLong() {
        if (number != null) {
            return number;
        }
        try {
            // Trimmed first, so " 42 " gives 42. "4.2" or empty text gives 0.
            return Long.parseLong(getString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public byte[] getBytes() {
        return bytes != null ? bytes : String.valueOf(number).getBytes(StandardCharsets.UTF_8);
    }

    public String getString() {
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : String.valueOf(number);
    }
}
