/* Stand-in for the futures counter vendor's device-info library (not served by any registry): it
 * collects the terminal's system information that trading requests carry as app_sys_info. */
package com.kingstar.info;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

public class infomanager {
    /** The device's system information, "key=value" pairs joined by '|' and Base64 encoded. */
    public static String a(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String info = "os=Android " + Build.VERSION.RELEASE + "|model=" + Build.MODEL + "|brand=" + Build.BRAND
                + "|id=" + androidId;
        return Base64.encodeToString(info.getBytes(), Base64.NO_WRAP);
    }

    public static String getSystemInfo(Context context) {
        return a(context);
    }
}
