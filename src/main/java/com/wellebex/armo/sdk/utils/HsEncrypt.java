package com.wellebex.armo.sdk.utils;

import android.util.Log;

/**
 * The SDK's encryption. Its scheme is not part of this build and no cipher is invented for it, so
 * nothing is encrypted (null).
 */
public class HsEncrypt {

    /**
     * The result is always null, whatever data is given, so callers must handle a null array.
     */
    public static byte[] encrypt(byte[] data) {
        Log.e("HsEncrypt", "encryption scheme not available");
        return null;
    }
}
