package com.wellebex.business.utils;

import android.content.Context;

/**
 * 极光推送注册id的存取：接收到注册广播时id存于此偏好文件的 "regId" 下
 */
public class JPushUtils {

    private static final String PREFERENCE_NAME = "cn.jpush.android.REGISTRATION_ID";

    private static JPushUtils instance;

    /**
     * Created lazily without locking. It holds no state, so a second instance from a race behaves
     * the same.
     */
    public static JPushUtils getInstance() {
        if (instance == null) {
            instance = new JPushUtils();
        }
        return instance;
    }

    public String getPreferenceName() {
        return PREFERENCE_NAME;
    }

    /**
     * Returns the same value as getPreferenceName.
     */
    public String getPreferencesName() {
        return getPreferenceName();
    }

    public static String getRegistrationId(Context context) {
        if (context == null) {
            return "";
        }
        // Returns an empty string both for a null context and when no id has been stored yet.
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getString("regId", "");
    }
}
