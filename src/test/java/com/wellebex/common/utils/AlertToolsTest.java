package com.wellebex.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The alert helpers show an HsAlertDialog whose buttons close it and report which was pressed. */
@RunWith(RobolectricTestRunner.class)
public class AlertToolsTest {

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void rightButtonClosesTheDialogAndReportsPositive() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        final List<String> clicks = new ArrayList<>();
        AlertTools.showDialog(activity, "撤单确认", "确定撤销该委托？", "取消",
                (d, which) -> clicks.add("left " + which), "确定", (d, which) -> clicks.add("right " + which));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(find(dialog.getWindow().getDecorView(), "撤单确认"));

        find(dialog.getWindow().getDecorView(), "确定").performClick();

        assertFalse(dialog.isShowing());
        assertEquals(1, clicks.size());
        assertEquals("right " + DialogInterface.BUTTON_POSITIVE, clicks.get(0));
    }

    @Test
    public void aNewSimpleDialogReplacesTheOneStillShowing() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AlertTools.showSimpleDialog(activity, "标题", "第一条", "确定", null);
        Dialog first = ShadowDialog.getLatestDialog();
        AlertTools.showSimpleDialog(activity, "标题", "第二条", "确定", null);
        Dialog second = ShadowDialog.getLatestDialog();

        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
        assertNotNull(find(second.getWindow().getDecorView(), "第二条"));
    }

    @Test
    public void leftButtonOfTheRightButtonDialogOnlyCloses() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        final List<Integer> clicks = new ArrayList<>();
        AlertTools.showRightButtonDialog(activity, "网络异常", "重试", (d, which) -> clicks.add(which));
        Dialog dialog = ShadowDialog.getLatestDialog();

        find(dialog.getWindow().getDecorView(), "取消").performClick();

        assertFalse(dialog.isShowing());
        assertTrue(clicks.isEmpty());
    }
}
