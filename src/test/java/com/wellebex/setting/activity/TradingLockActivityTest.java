package com.wellebex.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.setting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TradingLockActivityTest {

    @Test
    public void storedIntervalIsMarkedAndATapSavesTheNewOneInSeconds() {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        // Stored in seconds: 900 is 15 minutes, which marks the 15-minute row.
        HsConfiguration.getInstance().getRuntimeConfig().setValue("trade_timeinterval", "900");
        TradingLockActivity activity = Robolectric.buildActivity(TradingLockActivity.class).setup().get();

        // Only the marked row carries this colour, so the other row must differ from it.
        int marked = activity.getResources().getColor(R.color._EB3349);
        assertEquals(marked, ((TextView) activity.findViewById(R.id.reading_15_tv)).getCurrentTextColor());
        assertNotEquals(marked, ((TextView) activity.findViewById(R.id.reading_5_tv)).getCurrentTextColor());

        activity.findViewById(R.id.reading_5).performClick();

        // The 5-minute row saves 300 (5 × 60), and the screen closes after the choice.
        assertEquals("300", HsConfiguration.getInstance().getRuntimeConfig().getValue("trade_timeinterval"));
        assertTrue(activity.isFinishing());
    }
}
