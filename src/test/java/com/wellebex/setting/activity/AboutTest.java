package com.wellebex.setting.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.main.activity.NewPersonalBaseInformationActivityTest;
import com.wellebex.setting.R;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

/** The About page asks the gateway for the trade and quote sites and shows their names. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the trade connection's TLS runs on the JDK's provider
public class AboutTest {

    private final StubServers servers = new StubServers();

    @After
    public void tearDown() throws Exception {
        MacsNetManager.clearSecondary();
        MacsNetManager.disconnect();
        DtkConfig.getInstance().getAddrList().clear();
        servers.stop();
    }

    @Test
    public void siteNamesFromTheGatewayAreShown() throws Exception {
        servers.start();
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        DtkConfig.getInstance().setContext(RuntimeEnvironment.getApplication());
        String port = String.valueOf(servers.getGatewayPort());
        DtkConfig.getInstance().getAddrList().clear();
        MacsNetManager.disconnect();
        MacsNetManager.connectAndWait("127.0.0.1:" + port + ":" + port, 0);
        // the trade connection (TLS), which the trade site's query takes, as after the app's start
        NewPersonalBaseInformationActivityTest.connectTrade();

        About activity = Robolectric.buildActivity(About.class).setup().get();
        TextView trade = (TextView) activity.findViewById(R.id.help_server_app_version_tx);
        TextView quote = (TextView) activity.findViewById(R.id.help_server_version_tx);
        for (int i = 0; i < 200 && (trade.getText().toString().endsWith("：") || quote.getText().toString().endsWith("：")); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertEquals("当前交易站点信息：127.0.0.1", trade.getText().toString());
        assertEquals("当前行情站点信息：127.0.0.1", quote.getText().toString());
    }
}
