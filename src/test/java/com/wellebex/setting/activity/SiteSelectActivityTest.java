package com.wellebex.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.setting.R;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SiteSelectActivityTest {

    private final StubServers servers = new StubServers();

    @After
    public void tearDown() throws Exception {
        // Disconnect first, so no connection is left to a server about to stop; the address list
        // is shared and is emptied for later tests.
        MacsNetManager.disconnect();
        DtkConfig.getInstance().getAddrList().clear();
        servers.stop();
    }

    @Test
    public void chosenSiteMovesToTheFrontOfTheSiteList() throws Exception {
        servers.start();
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        DtkConfig.getInstance().setContext(RuntimeEnvironment.getApplication());
        String port = String.valueOf(servers.getGatewayPort());
        // Each entry is host:port:port, and both point at the same gateway, so either choice can
        // connect.
        String first = "127.0.0.1:" + port + ":" + port;
        String second = "localhost:" + port + ":" + port;
        ParamConfig params = HsConfiguration.getInstance().getParamConfig();
        params.setValue("site_cm", first);
        params.setValue("site_ct", second);
        // No third site, so exactly two rows are listed.
        params.setValue("site_un", "");
        // site_current holds the order, with the chosen site expected first after the tap.
        HsConfiguration.getInstance().getRuntimeConfig().setValue("site_current", first + "," + second);
        DtkConfig.getInstance().getAddrList().clear();
        // a manager left by an earlier test has no login listener: start from none, as the app does
        MacsNetManager.disconnect();
        // The connection exists before the screen opens, as it does in the app.
        MacsNetManager.connectAndWait(first, 0);

        SiteSelectActivity activity = Robolectric.buildActivity(SiteSelectActivity.class).setup().get();
        LinearLayout rows = (LinearLayout) activity.findViewById(R.id.sites_list);
        assertEquals(2, rows.getChildCount());
        // The second row, so the order visibly turns from first,second into second,first.
        rows.getChildAt(1).performClick();

        assertEquals(second + "," + first, HsConfiguration.getInstance().getRuntimeConfig().getValue("site_current"));
        assertTrue(activity.isFinishing());
    }
}
