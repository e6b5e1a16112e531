package com.wellebex.servicegmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The update prompt in a mode other than 2 keeps the layout's word on its "not now" button, which still answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateDialogActivityTest {
    @Test
    public void notNowButtonHasItsWordAndRunsTheNegativeListener() {
        // An array, so the anonymous listener can record the button index it was given; it starts
        // at 0, so only a call with 1 passes.
        final int[] which = {0};
        UpdateDialogHelper.getInstance(RuntimeEnvironment.getApplication()).registListener(null, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int w) {
                which[0] = w;
            }
        });
        // Mode 1 rather than 2 keeps the layout's own word on the button; this call only starts
        // the prompt, and the test builds it from the started intent.
        UpdateDialogActivity.openDialogPage(RuntimeEnvironment.getApplication(), 1, "发现新版本", "更新介绍", "立即更新", null);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        UpdateDialogActivity dialog = Robolectric.buildActivity(UpdateDialogActivity.class, open).setup().get();

        TextView notNow = (TextView) dialog.findViewById(R.id.ignoreUpdate);
        assertEquals("暂不更新", notNow.getText().toString());
        notNow.performClick();
        assertEquals(1, which[0]);
        assertTrue(dialog.isFinishing());
        // The helper is a single instance, so the listeners are dropped to keep later tests from
        // calling into this one.
        UpdateDialogHelper.getInstance(RuntimeEnvironment.getApplication()).registListener(null, null);
    }
}
