package com.wellebex.imageacquisition.mutilimagechoose.activity;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * 多图选择流程中打开的页面, 完成或取消时一起关闭.
 */
public class CacheActivity {
    public static List<Activity> activityList = new LinkedList<>();

    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public static void finishActivity() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        activityList.clear();
    }
}
