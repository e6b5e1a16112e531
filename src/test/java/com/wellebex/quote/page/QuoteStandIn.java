package com.wellebex.quote.page;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.provider.MyContentProvider;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.quote.gtja.MainMarketActivity;
import com.wellebex.stubserver.StubServers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** The quote pages' tests: the stand-in quote server and the app's data center pointed at it. */
public final class QuoteStandIn {

    public static StubServers connect() throws Exception {
        provideApplication();
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        StubServers servers = new StubServers();
        servers.start();
        // H5DataCenter reads its first address from the settings when the class loads
        HsConfiguration.getInstance().getParamConfig().setValue("cloud_quote_sdk_add", "127.0.0.1:" + servers.getQuotePort());
        H5DataCenter center = H5DataCenter.getInstance();
        center.setHost("127.0.0.1");
        center.setPort(String.valueOf(servers.getQuotePort()));
        center.setUserId("guest");
        center.setUserName("guest");
        final boolean[] connected = {false};
        H5DataCenter.setStateListener(new H5DataCenter.QuoteNetStateListener() {
            public void onConnecting(int state) {
            }

            public void onConnected() {
                connected[0] = true;
            }

            public void onError(int code) {
            }

            public void onDisconnected() {
            }
        });
        center.connect(RuntimeEnvironment.getApplication(), 0);
        until(() -> connected[0]);
        return servers;
    }

    /** The app's provider hands out the Application (CommonApplication, AutoPushUtil), attached as on a device. */
    public static void provideApplication() {
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.wellebex.stockwinner.dyaqh.appcontext";
        new MyContentProvider().attachInfo(RuntimeEnvironment.getApplication(), info);
    }

    /** The market home as a market-type link opens it (fu_quote_market_type), its quote menu holding the one item. */
    public static ActivityController<MainMarketActivity> marketHome(String item, String marketType) {
        DBUtils.getInstance(RuntimeEnvironment.getApplication()).putValue("quote_more_item_config_str",
                "<quote><group title=\"\">" + item + "</group></quote>", "");
        HsConfiguration.getInstance().getQuoteConfig().loadConfig();
        return Robolectric.buildActivity(MainMarketActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainMarketActivity.class).putExtra("fu_quote_market_type", marketType));
    }

    /** The market page the home shows under its header. */
    public static View marketPage(MainMarketActivity home) {
        ViewGroup root = (ViewGroup) home.getMainLayout().getChildAt(home.getMainLayout().getChildCount() - 1);
        return root.getChildAt(root.getChildCount() - 1);
    }

    /** Runs the main looper until done says so (20 s at most). */
    public static void until(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.call() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(done.call());
    }
}
