/*
 * Relaunches the app for an external link: if the main screen or any of three startup screens is
 * running, the existing task is brought to the front; otherwise the package's launch intent starts
 * in a fresh task. It finishes itself on both paths, so it never stays on the back stack.
 */
package com.wellebex.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.SystemUtil;
import com.wellebex.main.R;

public class SchemeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheme);
        if (SystemUtil.isActivityRunning(this, HsMainActivity.class)
                || isActivityRunningByName(this, "com.wellebex.winner.splash.PreloadActivity")
                || isActivityRunningByName(this, "com.wellebex.winner.splash.SplashActivity")
                || isActivityRunningByName(this, "com.wellebex.winner.guide.GuideActivity")) {
            try {
                SystemUtil.bringAppToFront(this);
            } catch (Exception e) {
                HsLog.error(e);
            }
        } else {
            // NEW_TASK with CLEAR_TASK discards any earlier task, so the app starts again from its
            // launcher screen.
            Intent mIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (mIntent != null) {
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            try {
                startActivity(mIntent);
            }catch (Exception e) {
                HsLog.error(e);
            }
        }
        finish();
    }

    /**
     * Loads the class by name at run time, so these screens need no direct reference; a name that
     * cannot be loaded counts as not running.
     */
    private boolean isActivityRunningByName(Context context, String path) {
        Class<?> aClass = null;
        try {
            aClass = Class.forName(path);
        } catch (Exception e) {
            HsLog.error(e);
        }
        return aClass != null && SystemUtil.isActivityRunning(context, aClass);
    }
}
