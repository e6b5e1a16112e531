package com.wellebex.quote.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixneria.uicalulatelibrary.UIUtils;
import com.wellebex.quote.R;
import com.wellebex.quote.activity.TriggeredWarningActivity;
import com.wellebex.quote.page.QuoteStandIn;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;

/** Triggered alerts: the alert the last price has crossed is listed, and "delete all" empties the list. */
@RunWith(RobolectricTestRunner.class)
public class TriggeredWarningActivityTest {

    private final StubServers servers = new StubServers();

    @After
    public void tearDown() throws Exception {
        servers.stop();
    }

    @Test
    public void crossedAlertIsListedAndDeleteAllEmptiesTheList() throws Exception {
        servers.start();
        String name = "contractName=" + URLEncoder.encode("螺纹钢2401", "UTF-8") + "&contractCode=RB2401&useUpPrice=1&upPrice=";
        QuoteStandIn.alerts(servers, "reg-9", name + "3000", name + "5000");

        // opened from the alert manager, which has set up the screen scaling (UIUtils.init)
        UIUtils.init(RuntimeEnvironment.getApplication());
        TriggeredWarningActivity activity = Robolectric.buildActivity(TriggeredWarningActivity.class).create().start().resume().get();
        final ListView list = (ListView) activity.findViewById(R.id.triggered_list);
        QuoteStandIn.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("螺纹钢2401", ((TextView) row.findViewById(R.id.trig_stock)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.trig_reason)).getText().toString().contains("3000"));

        activity.findViewById(R.id.delete_all).performClick();
        QuoteStandIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        QuoteStandIn.until(() -> list.getAdapter().getCount() == 0);
    }
}
