package com.wellebex.business.hswidget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.common.config.HsConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The futures trade dialog shows a confirm-only notice that its button closes. */
@RunWith(RobolectricTestRunner.class)
public class FutureTradeDialogTest {

    @Before
    public void setUp() {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void confirmOnlyNoticeClosesOnConfirm() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FutureTradeDialog dialogs = FutureTradeDialog.getInstance();
        Dialog dialog = dialogs.show(activity, FutureTradeDialog.TYPE_CONFIRM_ONLY, "委托已撤单");
        assertTrue(dialog.isShowing());
        assertEquals("委托已撤单", ((TextView) ((ViewGroup) dialogs.getContentView()).getChildAt(0)).getText().toString());

        dialogs.getConfirmView().performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void emptyDialogAfterANoticeShowsWithoutTheNotice() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FutureTradeDialog dialogs = FutureTradeDialog.getInstance();
        dialogs.show(activity, FutureTradeDialog.TYPE_CONFIRM_ONLY, "委托已撤单");
        Dialog dialog = dialogs.show(activity, FutureTradeDialog.TYPE_EMPTY, null);
        assertTrue(dialog.isShowing());
        assertEquals(0, ((ViewGroup) dialogs.getContentView()).getChildCount());
    }

    @Test
    public void finishingActivityGetsNoDialog() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        controller.get().finish();
        assertNull(FutureTradeDialog.getInstance().show(controller.get(), FutureTradeDialog.TYPE_CONFIRM_ONLY, "委托已撤单"));
    }
}
