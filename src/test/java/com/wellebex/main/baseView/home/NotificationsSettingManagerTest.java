package com.wellebex.main.baseView.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A stopped push service makes the check show a dialog, and its button reports to the listener.
 * With notifications on, no dialog and no report.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsSettingManagerTest {

    /**
     * retCode and index from the last jpush callback. They stay {0, 0} when it is never called.
     */
    private final int[] reported = new int[2];

    private final NotificationsSettingManager.UpdateListener listener = new NotificationsSettingManager.UpdateListener() {
        @Override
        public void leanCloudTag(String tagName, Boolean isOpen, String childTag, boolean isupdate) {
        }

        @Override
        public void jpush(int retCode, int index) {
            reported[0] = retCode;
            reported[1] = index;
        }
    };

    @After
    public void resumePush() {
        // The push stop state outlives the test, so it is resumed for the next one.
        JPushInterface.resumePush(null);
    }

    @Test
    public void stoppedPushAsksToTurnItOnAndReportsTheTappedButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JPushInterface.stopPush(activity);

        NotificationsSettingManager.checkNotificationsSetting(activity, listener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), "去开启").performClick();

        // 去开启 reports as button index 1, together with the stopped-push code.
        assertArrayEquals(new int[]{NotificationsSettingManager.PUSH_STOPPED, 1}, reported);
    }

    @Test
    public void nothingIsAskedWhenNotificationsAreOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        NotificationsSettingManager.checkNotificationsSetting(activity, listener);

        assertNull(ShadowDialog.getLatestDialog());
        // {0, 0} shows the jpush callback was never invoked.
        assertArrayEquals(new int[]{0, 0}, reported);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
