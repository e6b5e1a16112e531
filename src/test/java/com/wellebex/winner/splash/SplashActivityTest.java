package com.wellebex.winner.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void startShowsBackgroundWithoutSkipOrAd() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).create().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash_bg).getVisibility());
        // no downloaded ad yet: the background is not clickable and no skip button shows
        assertFalse(activity.findViewById(R.id.splash_bg).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.splash_skip).getVisibility());
    }

    @Test
    public void progressShowsTheCurrentStep() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).create().get();

        activity.showProgress(true, "连接行情服务器...");
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash_progress).getVisibility());
        assertEquals("连接行情服务器...", ((TextView) activity.findViewById(R.id.splash_rate)).getText().toString());
    }
}
