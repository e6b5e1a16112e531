package com.wellebex.share.utils;

import android.app.Activity;
import android.content.Context;

/**
 * 判断界面是否已销毁(结束中或已销毁的 Activity 不能再弹框)
 */
public class ActivityUtils {

    public static boolean isActivityDestroyed(Context context) {
        // A context that is not an Activity, such as the application, is never counted as
        // destroyed.
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        return activity.isFinishing() || activity.isDestroyed();
    }
}
