// Stand-in for the device-info SDK's codec: Base64 text <-> bytes.
package sdk.common.crypto;

import android.util.Base64;

public class Codec {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
