/* Stand-in for the Umeng share SDK (not served by any registry; the share service is not rebuilt here): only the members the app calls. */
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String id, String secret) {
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
    }

    public static void setQQZone(String id, String key) {
    }
}
