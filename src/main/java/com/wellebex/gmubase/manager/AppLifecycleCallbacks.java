/*
 * Counts started activities to tell when the whole app comes to the foreground or goes to the
 * background, and notifies every non-null IAppStateCallback registered on the shared HybridCore at
 * each switch. It also records each resumed activity as the core's current activity, and pairs
 * AntiHijackingUtil calls on pause and resume.
 */
package com.wellebex.gmubase.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.wellebex.gmubase.utils.AntiHijackingUtil;

/**
 * hybridcore app 回调
 */
class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    final HybridCore hybridCore;
    /**
     * Number of activities between onStart and onStop; only the 0→1 and 1→0 transitions fire
     * callbacks.
     */
    private int mActiveActivityCount;

    AppLifecycleCallbacks(HybridCore hybridCore) {
        this.hybridCore = hybridCore;
        mActiveActivityCount = 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    /**
     * 前后台切换 回调
     *
     * @param activity
     */
    @Override//前后台判断
    public void onActivityStarted(Activity activity) {
        // Android starts the next activity before stopping the previous one, so moving from A to B
        // goes 1→2→1 and fires nothing; only the first start after all activities have stopped
        // reports onActivated.
        if (mActiveActivityCount == 0) {
            Log.v("HybridCore", ">>>>>>>>>>>>>>>>>>>切到前台  lifecycle");
            // Iterates the core's list by index and skips null entries, which
            // registerAppStateCallbacks accepts.
            for (int i = 0; i < hybridCore.mAppStateCallbacks.size(); i++) {
                HybridCore.IAppStateCallback appStateCallback = hybridCore.mAppStateCallbacks.get(i);
                if (appStateCallback != null) {
                    appStateCallback.onActivated();
                }
            }
        }
        mActiveActivityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Keeps HybridCore.getCurrentActivity pointing at the activity most recently resumed.
        hybridCore.setCurrentActivity(activity);
        AntiHijackingUtil.getInstance().cancelNotice();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Called on every pause; the matching cancelNotice runs in onActivityResumed.
        AntiHijackingUtil.getInstance().alertNoticeDelayed(activity);
    }

    @Override//前后台判断
    public void onActivityStopped(Activity activity) {
        // Decremented before the check so that stopping the last started activity (1→0) reports
        // onDeactivated.
        mActiveActivityCount--;
        if (mActiveActivityCount == 0) {
            Log.v("HybridCore", ">>>>>>>>>>>>>>>>>>>切到后台  lifecycle");
            for (int i = 0; i < hybridCore.mAppStateCallbacks.size(); i++) {
                HybridCore.IAppStateCallback appStateCallback = hybridCore.mAppStateCallbacks.get(i);
                if (appStateCallback != null) {
                    appStateCallback.onDeactivated();
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
