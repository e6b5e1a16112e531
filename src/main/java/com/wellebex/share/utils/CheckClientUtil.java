package com.wellebex.share.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 分享前检查对应的客户端是否已安装
 */
public class CheckClientUtil {

    public static boolean isWeChatInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQInstalled(Context context) {
        // The TIM package counts as installed QQ too.
        return isInstalled(context, "com.tencent.mobileqq") || isInstalled(context, "com.tencent.tim");
    }

    public static boolean isWeiboInstalled(Context context) {
        return isInstalled(context, "com.sina.weibo");
    }

    public static boolean isDingTalkInstalled(Context context) {
        return isInstalled(context, "com.alibaba.android.rimet");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 only checks that the package exists. From Android 11 the package must also
            // be visible to this app, or it reads as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
