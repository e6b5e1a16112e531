/*
 * Counts started activities to tell when the whole app goes to the background and returns. On each
 * return it notifies the H5DataCenter session, and it restarts the app if the absence lasted over
 * two hours. Each count change is published to the runtime configuration.
 */
package com.wellebex.business.inter;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.wellebex.business.utils.BaseModuleTools;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.H5DataCenter;

/**
 * 应用的生命周期的回调
 */
public class HsActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    //超时时间为两个小时
    private static final long SESSION_TIMEOUT_MS = 2 * 60 * 60 * 1000;

    /**
     * Activities started but not yet stopped; 0 means the app is in the background.
     */
    private int startedCount = 0;
    /**
     * When the count last fell to zero; 0 means the app has not yet been in the background, so the
     * first start skips the timeout check.
     */
    private long lastStoppedTime = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

        if (startedCount == 0) {
            if (H5DataCenter.getInstance() != null && H5DataCenter.getInstance().getSession() != null) {
                H5DataCenter.getInstance().getSession().onForeground(activity);
            }
            if (lastStoppedTime != 0) {
                long delay = System.currentTimeMillis() - lastStoppedTime;
                if (delay > SESSION_TIMEOUT_MS) {
                    BaseModuleTools.restartApp(activity);
                }
            }
        }
        startedCount++;
        HsConfiguration.getInstance().getRuntimeConfig().setStartedActivityCount(startedCount);
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

        startedCount--;
        // The count is clamped at zero, so a stop without a matching start cannot drive it
        // negative.
        if (startedCount <= 0) {
            startedCount = 0;
            lastStoppedTime = System.currentTimeMillis();
        }
        HsConfiguration.getInstance().getRuntimeConfig().setStartedActivityCount(startedCount);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
