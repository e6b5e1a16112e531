/*
 * System helpers built on reflection and ActivityManager. They read a static field from a
 * package's BuildConfig class, check whether an activity started one of the recent running tasks,
 * and move this app's task to the front. The first two swallow failures and report null or false.
 */
package com.wellebex.common.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 描述:系统工具（非版本信息）
 */
public class SystemUtil {
    public static final String APP_PACKAGE_NAME = "com.wellebex.winner";

    /**
     * 获取到其他工程的BuildConfig字段值
     *
     * @param packageName 包名
     * @param field       字段名
     * @return 字段值
     */
    public static Object getBuildConfigField(String packageName, String field) {
        // Looks up packageName + ".BuildConfig" with this class's loader; a missing class or
        // field, or a non-static field, ends in the catch and returns null.
        String className = packageName + ".BuildConfig";
        try {
            Class<?> buildConfig = Class.forName(className);
            Field flavor = buildConfig.getField(field);
            return flavor.get(null);
        } catch (Exception ignored) {
        }

        return null;
    }

    public static boolean isActivityRunning(Context context, Class<?> activity) {
        try {
            Intent intent = new Intent(context, activity);
            ComponentName componentName = intent.resolveActivity(context.getPackageManager());
            if (componentName != null) {
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // Checks at most MAX_COUNT (10) tasks and compares each task's baseActivity, the
                // activity that started it. Since API 21 getRunningTasks returns mainly the
                // caller's own tasks.
                List<ActivityManager.RunningTaskInfo> runs = activityManager.getRunningTasks(MAX_COUNT);
                for (ActivityManager.RunningTaskInfo info : runs) {
                    if (componentName.equals(info.baseActivity)) {
                        return true;
                    }
                }
            }
        } catch (Exception ignore) {
        }

        return false;
    }

    private static final int MAX_COUNT = 10;

    public static void bringAppToFront(Context c) {
        ActivityManager am = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return;
        // Moves the first of up to 100 tasks whose top activity belongs to this package;
        // moveTaskToFront needs the REORDER_TASKS permission.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);
        if (tasks == null || tasks.isEmpty()) return;

        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (c.getPackageName().equals(task.topActivity.getPackageName())) {
                am.moveTaskToFront(task.id, 0);
                return;
            }
        }
    }
}
