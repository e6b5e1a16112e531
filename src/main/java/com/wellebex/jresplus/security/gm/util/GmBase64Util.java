package com.wellebex.jresplus.security.gm.util;

/**
 * Base64 of the GM (SM4) cipher texts. platform names the platform ("android" on the device), whose
 * Base64 is used without line breaks.
 */
public class GmBase64Util {
    public static String platform = "android";

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return android.util.Base64.decode(text, android.util.Base64.NO_WRAP);
    }
}
