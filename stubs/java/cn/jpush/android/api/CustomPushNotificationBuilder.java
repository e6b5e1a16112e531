/* Stand-in for the JPush Android SDK (not served by any registry; the push service is not rebuilt here): only the members the app calls. */
package cn.jpush.android.api;

import android.content.Context;

public class CustomPushNotificationBuilder {
    public int statusBarDrawable;
    public int layoutIconDrawable;
    public int notificationFlags;
    public int notificationDefaults;
    public String developerArg0;

    public CustomPushNotificationBuilder(Context context, int layoutId, int iconId, int titleId, int textId) {
    }
}
