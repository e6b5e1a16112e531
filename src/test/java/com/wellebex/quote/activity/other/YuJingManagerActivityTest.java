package com.wellebex.quote.activity.other;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.quote.R;
import com.wellebex.quote.activity.YuJingManagerActivity;
import com.wellebex.quote.page.QuoteStandIn;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

/** Pending price alerts: the screen fetches a token and lists the user's alerts from the alert server. */
@RunWith(RobolectricTestRunner.class)
public class YuJingManagerActivityTest {

    private final StubServers servers = new StubServers();

    @After
    public void tearDown() throws Exception {
        servers.stop();
    }

    @Test
    public void listsTheAlertsSavedForThisDevice() throws Exception {
        servers.start();
        QuoteStandIn.alerts(servers, "reg-7", "contractCode=rb2405&contractName="
                + URLEncoder.encode("螺纹钢", "UTF-8") + "&marketType=F4&upPrice=4000&useUpPrice=1");

        YuJingManagerActivity activity = Robolectric.buildActivity(YuJingManagerActivity.class).create().start().resume().get();
        ListView list = (ListView) activity.findViewById(R.id.yujing_list);
        QuoteStandIn.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

        TextView name = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.warning_stock_name);
        assertTrue(name.getText().toString().startsWith("螺纹钢  rb2405"));
    }
}
