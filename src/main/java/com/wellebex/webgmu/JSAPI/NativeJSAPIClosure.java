package com.wellebex.webgmu.JSAPI;

import android.content.pm.ActivityInfo;

import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.gmubase.widget.PageBaseFragment;

/**
 * Runnable that switches the page to landscape (sensor-independent, SCREEN_ORIENTATION_LANDSCAPE)
 * and hides the virtual keys. page must be a PageBaseFragment or run() throws ClassCastException.
 */
class NativeJSAPIClosure implements Runnable {
    final Object page;

    NativeJSAPIClosure(NativeJSAPI nativeJSAPI, Object page) {
        this.page = page;
    }

    /**
     * The orientation tag is stored even when the fragment has no PageBaseActivity, so the request
     * is recorded but not applied.
     */
    public void run() {
        // setLandscape
        if (((PageBaseFragment) this.page).getActivity() != null &&
                ((PageBaseFragment) this.page).getActivity() instanceof PageBaseActivity) {
            ((PageBaseActivity) ((PageBaseFragment) this.page).getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            ((PageBaseFragment) this.page).hideVirtualKey(((PageBaseActivity)((PageBaseFragment) this.page).getActivity()));
        }
        ((PageBaseFragment) this.page).screenOrientationFromJSAPI = "landscape_right";
    }
}
