package com.wellebex.quote.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.quote.R;
import com.wellebex.quote.activity.AddKlineDateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Favourite K-line periods: a period is added to "kline_date", the only one left cannot be removed. */
@RunWith(RobolectricTestRunner.class)
public class AddKlineDateActivityTest {

    @Test
    public void periodIsAddedButTheLastOneStays() {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        RuntimeConfig conf = HsConfiguration.getInstance().getRuntimeConfig();
        // With only "1日" stored, that period is the last favourite, so removing it must be
        // refused.
        conf.setValue("kline_date", "1日");
        AddKlineDateActivity activity = Robolectric.buildActivity(AddKlineDateActivity.class).create().start().resume().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_one_day).getVisibility());

        // Tapping the stored period would remove it. The toast arrives through the main looper.
        activity.findViewById(R.id.one_day).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请至少保留一个常用周期！", ShadowToast.getTextOfLatestToast());
        assertEquals("1日", conf.getValue("kline_date"));

        // Adding "5分钟" needs no check, and the existing "1日" stays beside it.
        activity.findViewById(R.id.five_minutes).performClick();
        assertTrue(activity.existKinedate("5分钟"));
        assertTrue(activity.existKinedate("1日"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_five_minutes).getVisibility());
    }
}
