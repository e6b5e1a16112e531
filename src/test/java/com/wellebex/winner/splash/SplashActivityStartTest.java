package com.wellebex.winner.splash;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.wellebex.business.home.manager.UiManager;
import com.wellebex.main.activity.HsMainActivity;
import com.wellebex.winner.AppStart;
import com.wellebex.winner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The launcher's start: on Allow the splash starts the hybrid framework, connects to the site,
 * takes the parameters (function 300) and the quote session, and on a first start hands over to
 * the guide, whose last page opens the main screen. Opens the MACS connection: a fresh process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.StartApplication.class)
public class SplashActivityStartTest {

    @Test
    public void allowedTheLauncherReachesTheMainScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity main = AppStart.follow(splash);
        assertEquals(HsMainActivity.class, main.getClass());

        // on a first start the 行情 tab opens on the watch list's default group
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.main_down_layout);
        tabs.findViewWithTag("1-21-31").performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1-21-31", UiManager.getInstance().getCurrentView().getPageId());
    }
}
