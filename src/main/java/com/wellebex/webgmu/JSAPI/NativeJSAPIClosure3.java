package com.wellebex.webgmu.JSAPI;

import android.content.pm.ActivityInfo;

import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.gmubase.widget.PageBaseFragment;

/**
 * Portrait counterpart of the landscape closures: it shows the virtual keys again rather than
 * hiding them. page must be a PageBaseFragment.
 */
class NativeJSAPIClosure3 implements Runnable {
    final Object page;

    NativeJSAPIClosure3(NativeJSAPI nativeJSAPI, Object page) {
        this.page = page;
    }

    /**
     * screenOrientationFromJSAPI becomes "portrait" even when no activity is attached.
     */
    public void run() {
        // setPortrait
        if (((PageBaseFragment) this.page).getActivity() != null &&
                ((PageBaseFragment) this.page).getActivity() instanceof PageBaseActivity) {
            ((PageBaseActivity) ((PageBaseFragment) this.page).getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ((PageBaseFragment) this.page).showVirtualKey(((PageBaseActivity)((PageBaseFragment) this.page).getActivity()));
        }
        ((PageBaseFragment) this.page).screenOrientationFromJSAPI = "portrait";
    }
}
