package com.wellebex.quote.activity.other;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.quote.R;
import com.wellebex.quote.activity.ListPageBaoJiaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Quote-list columns: a column is toggled on, and the last selected one cannot be turned off. */
@RunWith(RobolectricTestRunner.class)
public class ListPageBaoJiaActivityTest {

    @Test
    public void columnsToggleButOneAlwaysStays() {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        RuntimeConfig conf = HsConfiguration.getInstance().getRuntimeConfig();
        // Only the chicang column is on, so it is the last selected one.
        conf.setInt("list_page_set_chicang", 1);
        conf.setInt("list_page_set_deal", 0);
        conf.setInt("list_page_set_rizang", 0);
        conf.setInt("list_page_set_cangcha", 0);
        ListPageBaoJiaActivity activity = Robolectric.buildActivity(ListPageBaoJiaActivity.class).create().start().resume().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.set_chicang_iv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.set_deal_iv).getVisibility());

        // Turning off the last column is refused with a toast, and both the flag and the tick
        // stay.
        activity.findViewById(R.id.set_chicang_tv).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("至少选择一个指标", ShadowToast.getTextOfLatestToast());
        assertEquals(1, conf.getInt("list_page_set_chicang"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.set_chicang_iv).getVisibility());

        // Turning another column on needs no check: its flag becomes 1 and its tick is shown.
        activity.findViewById(R.id.set_deal_tv).performClick();
        assertEquals(1, conf.getInt("list_page_set_deal"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.set_deal_iv).getVisibility());
    }
}
