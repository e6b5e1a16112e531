package com.wellebex.quote.page;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.wellebex.business.utils.JPushUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.provider.MyContentProvider;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.quote.gtja.MainMarketActivity;
import com.wellebex.stubserver.StubServers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** The quote pages' tests: the stand-in quote server and the app's data center pointed at it. */
public final class QuoteStandIn {

    /**
     * Full setup for one test: the application, the settings, freshly started servers and then a
     * connected data center. The caller must stop the returned servers.
     */
    public static StubServers connect() throws Exception {
        // The provider is attached first so that anything reaching the Application through it
        // during init finds one.
        provideApplication();
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        StubServers servers = new StubServers();
        servers.start();
        connect(servers);
        return servers;
    }

    /** Opens the data center's session with the quote server of stand-ins already running (the
     * settings already loaded). */
    public static void connect(StubServers servers) throws Exception {
        // Repeated here for callers that pass servers of their own, as the trade tests do.
        provideApplication();
        // H5DataCenter reads its first address from the settings when the class loads
        HsConfiguration.getInstance().getParamConfig().setValue("cloud_quote_sdk_add", "127.0.0.1:" + servers.getQuotePort());
        H5DataCenter center = H5DataCenter.getInstance();
        // The instance also gets host and port, since it may have been created by an earlier test
        // in this process with another port.
        center.setHost("127.0.0.1");
        center.setPort(String.valueOf(servers.getQuotePort()));
        center.setUserId("guest");
        center.setUserName("guest");
        // A one-element array, because the anonymous listener can only capture effectively final
        // locals.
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
        // The session comes up asynchronously; until waits at most 20 s for onConnected.
        center.connect(RuntimeEnvironment.getApplication(), 0);
        until(() -> connected[0]);
    }

    /** The app's provider hands out the Application (CommonApplication, AutoPushUtil), attached as on a device. */
    public static void provideApplication() {
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.wellebex.stockwinner.dyaqh.appcontext";
        // attachInfo also calls the provider's onCreate, as the system does on a device.
        new MyContentProvider().attachInfo(RuntimeEnvironment.getApplication(), info);
    }

    /** The market home as a market-type link opens it (fu_quote_market_type), its quote menu holding the one item. */
    public static ActivityController<MainMarketActivity> marketHome(String item, String marketType) {
        // loadConfig reads the quote menu from this stored XML, so the store must be written
        // first.
        DBUtils.getInstance(RuntimeEnvironment.getApplication()).putValue("quote_more_item_config_str",
                "<quote><group title=\"\">" + item + "</group></quote>", "");
        HsConfiguration.getInstance().getQuoteConfig().loadConfig();
        // Only a controller is returned, and the caller decides how far to drive its lifecycle,
        // usually with setup().
        return Robolectric.buildActivity(MainMarketActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainMarketActivity.class).putExtra("fu_quote_market_type", marketType));
    }

    /** The market page the home shows under its header. */
    public static View marketPage(MainMarketActivity home) {
        // This relies on the layout order: the page container is the last child of the main
        // layout, and the page is the last child of that container.
        ViewGroup root = (ViewGroup) home.getMainLayout().getChildAt(home.getMainLayout().getChildCount() - 1);
        return root.getChildAt(root.getChildCount() - 1);
    }

    /** Runs the main looper until done says so (20 s at most). */
    public static void until(Callable<Boolean> done) throws Exception {
        // The deadline is in wall-clock milliseconds because the servers run on real threads, so
        // real time has to pass.
        long end = System.currentTimeMillis() + 20000;
        while (!done.call() && System.currentTimeMillis() < end) {
            // Each round runs main-looper tasks due within 100 ms of looper time, then sleeps 50
            // ms of real time for the server threads.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // Checked once more so that a timeout fails here as an assertion rather than passing
        // silently.
        assertTrue(done.call());
    }

    /** Points the alert settings at the stand-in alert server, gives the device the push id regId
     * (as the push library stores it) and saves the alerts (saveRemindInfo fields) under it, as
     * the user's other devices would. */
    public static void alerts(StubServers servers, String regId, String... alerts) throws Exception {
        String base = "http://127.0.0.1:" + servers.getHttpPort() + "/warning/";
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        ParamConfig params = HsConfiguration.getInstance().getParamConfig();
        params.setValue("warning_token_url", base + "token");
        params.setValue("warning_base_url", base);
        // commit, not apply, so the id is written before the token request below.
        RuntimeEnvironment.getApplication().getSharedPreferences(JPushUtils.getInstance().getPreferencesName(), 0)
                .edit().putString("regId", regId).commit();
        // The token is issued per user id; every later call on the alert server carries it.
        String token = JSON.parseObject(post(base + "token", "userId=" + regId + "&macCode=m")).getString("accessToken");
        for (String alert : alerts) {
            // Each alert is a form fragment appended as it is, so callers must URL-encode its
            // values.
            post(base + "saveRemindInfo", "accessToken=" + token + "&" + alert);
        }
    }

    /** The alerts the alert server holds for regId, as its history query lists them. */
    public static com.alibaba.fastjson.JSONArray savedAlerts(StubServers servers, String regId) throws Exception {
        String base = "http://127.0.0.1:" + servers.getHttpPort() + "/warning/";
        String token = JSON.parseObject(post(base + "token", "userId=" + regId + "&macCode=m")).getString("accessToken");
        return JSON.parseObject(post(base + "historyRemindInfo", "accessToken=" + token)).getJSONArray("data");
    }

    private static String post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // A form POST in UTF-8. getInputStream throws on an HTTP error status, so a failing server
        // call fails the test.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(body);
        }
        return body.toString("UTF-8");
    }

    /** The text view showing text in view's tree (a dialog's or popup's window), or null. */
    public static TextView find(View view, String text) {
        // contentEquals compares characters, so styled text matches as well.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // Depth-first, and the first match wins. A view that is not a group skips the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
