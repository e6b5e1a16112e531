package com.wellebex.winner.splash;

import static org.junit.Assert.assertEquals;

import com.wellebex.main.activity.HsMainActivity;
import com.wellebex.winner.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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

        assertEquals(HsMainActivity.class, AppStart.follow(splash).getClass());
    }
}
