package com.wellebex.main.notification;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.main.R;
import com.wellebex.main.control.messagecenter.SwitchView;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The master switch shows push as on, and turning it off stops push for the app. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingActivityTest {

    @After
    public void resumePush() {
        JPushInterface.resumePush(null);
    }

    @Test
    public void switchingOffStopsPush() {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        JPushInterface.resumePush(null);
        NotificationSettingActivity activity = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        SwitchView switchView = (SwitchView) activity.findViewById(R.id.notificationSwitchView);
        assertTrue(switchView.isOpened());

        switchView.performClick();

        assertFalse(switchView.isOpened());
        assertTrue(JPushInterface.isPushStopped(activity));
    }
}
