package com.wellebex.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Scheme links: with no screen of the app running, the link starts the launcher screen in a fresh task and closes itself. */
@RunWith(RobolectricTestRunner.class)
public class SchemeActivityTest {

    @Test
    public void linkWithoutRunningAppStartsTheLauncherInAFreshTask() {
        // setup() runs create through resume, and by then the launcher intent must already have
        // been started.
        SchemeActivity activity = Robolectric.buildActivity(SchemeActivity.class).setup().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.wellebex.winner.splash.SplashActivity", started.getComponent().getClassName());
        // Compares only the NEW_TASK and CLEAR_TASK bits, so other flags on the intent do not fail
        // the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                started.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(activity.isFinishing());
    }
}
