package com.wellebex.webgmu.JSAPI;

import android.content.pm.ActivityInfo;

import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.gmubase.widget.PageBaseFragment;

/**
 * Same as the landscape_right closure but requests SCREEN_ORIENTATION_REVERSE_LANDSCAPE and tags
 * "landscape_left". page must be a PageBaseFragment.
 */
class NativeJSAPIClosure2 implements Runnable {
    final Object page;

    NativeJSAPIClosure2(NativeJSAPI nativeJSAPI, Object page) {
        this.page = page;
    }

    /**
     * The tag is written even when getActivity() is null or not a PageBaseActivity.
     */
    public void run() {
        // setLandscape
        if (((PageBaseFragment) this.page).getActivity() != null &&
                ((PageBaseFragment) this.page).getActivity() instanceof PageBaseActivity) {
            ((PageBaseActivity) ((PageBaseFragment) this.page).getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            ((PageBaseFragment) this.page).hideVirtualKey(((PageBaseActivity)((PageBaseFragment) this.page).getActivity()));
        }
        ((PageBaseFragment) this.page).screenOrientationFromJSAPI = "landscape_left";
    }
}
