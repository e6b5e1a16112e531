/*
 * Finds this app's tasks whose root activity is LMASplashActivity and closes them. It reads up to
 * 30 running tasks from ActivityManager. It keeps the ids of tasks whose base activity's package
 * equals AppConfig.getAppId() and whose short class name contains "LMASplashActivity". Then, on
 * Lollipop and later, it calls finishAndRemoveTask on each AppTask with a kept id. Below Lollipop,
 * ids are collected but nothing is finished. Any exception is printed and swallowed, leaving the
 * remaining tasks open.
 */
package com.wellebex.gmubase.manager;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.wellebex.gmubase.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 结束所有以LMASplashActivity为根的任务栈
 */
class GmuManagerFinishLMATasksRunnable implements Runnable {

    final GmuManager manager;

    GmuManagerFinishLMATasksRunnable(GmuManager manager){
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            ActivityManager mActivityManager = (ActivityManager) HybridCore
                    .getInstance().getContext().getSystemService(Context.ACTIVITY_SERVICE);

            List<ActivityManager.RunningTaskInfo> tasksInfo = mActivityManager.getRunningTasks(30);
            String packageName = AppConfig.getAppId();
            List<Integer> taskRunningList = new ArrayList<Integer>();

            for (int i = 0; i < tasksInfo.size(); i++) {
                // The package check is an exact match, while the class check is a substring match:
                // ".splash.LMASplashActivity" qualifies, and so would any name containing that
                // text.
                if (packageName.equals(tasksInfo.get(i).baseActivity.getPackageName())) {
                    String activityName = tasksInfo.get(i).baseActivity.getShortClassName();
                    if (activityName.contains("LMASplashActivity")) {
                         taskRunningList.add(tasksInfo.get(i).id);
                    }
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                for (int i = 0; i <mActivityManager.getAppTasks().size(); i++) {
                    if(taskRunningList.contains( mActivityManager.getAppTasks().get(i).getTaskInfo().id)) {
                        mActivityManager.getAppTasks().get(i)
                                .finishAndRemoveTask();
                    }
                }
            }

            // A second pass over a freshly fetched AppTask list finishes each task whose id is
            // still in the collected list and logs that id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                for (ActivityManager.AppTask appTask :  mActivityManager.getAppTasks()) {
                    if (taskRunningList.contains(appTask.getTaskInfo().id)) {
                        appTask.finishAndRemoveTask();
                        LogUtils.i("HSLight", "finishAllLMATask finishAndRemoveTask id:" + appTask.getTaskInfo().id);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
