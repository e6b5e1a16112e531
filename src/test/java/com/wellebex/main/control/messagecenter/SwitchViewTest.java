package com.wellebex.main.control.messagecenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** The notification switch asks its listener to turn push on or off, by its state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SwitchViewTest {

    @Test
    public void clickAsksListenerForTheOtherState() {
        final SwitchView view = new SwitchView(RuntimeEnvironment.getApplication());
        view.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn() {
                view.setOpened(true);
            }

            @Override
            public void toggleToOff() {
                view.setOpened(false);
            }
        });
        view.performClick();
        assertTrue(view.isOpened());
        view.performClick();
        assertFalse(view.isOpened());
    }
}
