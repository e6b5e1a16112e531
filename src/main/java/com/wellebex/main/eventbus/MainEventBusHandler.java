package com.wellebex.main.eventbus;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.wellebex.common.event.EventAction;
import com.wellebex.common.manager.HsActivityManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives the events other modules address to "main_module". "setNewsStatusBar2" (posted when a
 * trade login finishes from the trade tab) gives the main screen's status bar dark text again.
 */
public class MainEventBusHandler {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAction(EventAction action) {
        // Events for other modules are ignored, so only main_module actions reach the checks
        // below.
        if (!"main_module".equals(action.getModule())) {
            return;
        }
        if ("setNewsStatusBar2".equals(action.getAction())) {
            Activity activity = HsActivityManager.getInstance().getTopActivity();
            // The light status bar flag exists from API 23 (M) on. On older versions the bar is
            // left as it is.
            if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = activity.getWindow().getDecorView();
                // The flag is ORed in, so the decor's other system UI flags stay set.
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }
}
