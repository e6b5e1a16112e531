package com.wellebex.gmubase.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;

/**
 * A FragmentWrapperActivity over the whole screen: no status bar and no navigation header
 * (used for the ad page).
 */
public class FullScreenFragmentWrapperActivity extends FragmentWrapperActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate builds the page, so the page is laid out with no status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // With no header, only the fullscreen flag applies.
        if (getHeader() != null) {
            getHeader().setVisibility(View.GONE);
        }
    }
}
