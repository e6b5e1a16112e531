/* Stand-in for the JPush Android SDK (not served by any registry; the push service is not rebuilt here): only the members the app calls. */
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;

public class JPushInterface {
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";

    private static boolean stopped;
    private static CustomPushNotificationBuilder defaultBuilder;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setLbsEnable(Context context, boolean enable) {
    }

    public static void setThirdPushEnable(Context context, boolean enable) {
    }

    /**
     * Only sets the flag that isPushStopped reads; the JPush SDK also stops its push service.
     */
    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void setDefaultPushNotificationBuilder(CustomPushNotificationBuilder builder) {
        defaultBuilder = builder;
    }

    public static void setPushNotificationBuilder(Integer id, CustomPushNotificationBuilder builder) {
    }

    public static void clearNotificationById(Context context, int id) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
    }

    public static void reportNotificationOpened(Context context, String msgId, byte romType) {
    }
}
