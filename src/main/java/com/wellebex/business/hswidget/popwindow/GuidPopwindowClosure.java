package com.wellebex.business.hswidget.popwindow;

import android.view.Gravity;

import com.wellebex.common.utils.Tool;

/**
 * Shows the current guide page below the status bar once the activity's window is ready.
 */
final class GuidPopwindowClosure implements Runnable {
    final GuidPopwindow guide;

    GuidPopwindowClosure(GuidPopwindow guide) {
        this.guide = guide;
    }

    @Override
    public void run() {
        // Skipped when the activity is finishing, there is no popup, or the popup is already up,
        // so repeated runs show it once.
        if (guide.activity.isFinishing() || guide.popupWindow == null || guide.popupWindow.isShowing()) {
            return;
        }
        // The y offset of the status bar height puts the guide just below it.
        guide.popupWindow.showAtLocation(guide.activity.getWindow().getDecorView(),
                Gravity.TOP | Gravity.LEFT, 0, Tool.getStatusBarHeight());
    }
}
