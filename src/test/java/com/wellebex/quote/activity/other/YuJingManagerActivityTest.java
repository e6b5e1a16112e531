package com.wellebex.quote.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.quote.R;
import com.wellebex.quote.activity.YuJingManagerActivity;
import com.wellebex.quote.dialog.FutureWarningWindow;
import com.wellebex.quote.page.QuoteStandIn;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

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

    @Test
    public void historyWithoutDataEmptiesTheList() throws Exception {
        servers.start();
        QuoteStandIn.alerts(servers, "reg-11", "contractCode=rb2405&contractName=rb2405&marketType=F4&upPrice=4000&useUpPrice=1");
        YuJingManagerActivity activity = Robolectric.buildActivity(YuJingManagerActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.yujing_list);
        QuoteStandIn.until(() -> list.getChildCount() == 1);

        // a history reply without its data
        Handler result = ReflectionHelpers.getField(activity, "resultHandler");
        result.obtainMessage(1, "{\"retCode\":\"0\",\"data\":null}").sendToTarget();
        ShadowLooper.idleMainLooper();

        assertEquals(0, list.getChildCount());
    }

    @Test
    public void changeButtonUpdatesTheSelectedAlert() throws Exception {
        servers.start();
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        QuoteStandIn.connect(servers); // the quote session, which the start opens
        QuoteStandIn.alerts(servers, "reg-8", "contractCode=rb2405&contractName=rb2405&marketType=F4&upPrice=4000&useUpPrice=1");
        // the selected row asks the cloud quote for its contract
        HsConfiguration.getInstance().getParamConfig().setValue("cloud_quote_unify_add", "http://127.0.0.1:" + servers.getHttpPort() + "/cloud/");
        YuJingManagerActivity activity = Robolectric.buildActivity(YuJingManagerActivity.class).create().start().resume().get();
        ListView list = (ListView) activity.findViewById(R.id.yujing_list);
        QuoteStandIn.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

        View row = list.getAdapter().getView(0, null, list);
        list.performItemClick(row, 0, 0);
        row.findViewById(R.id.change).performClick();
        FutureWarningWindow popup = (FutureWarningWindow) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView upPrice = (TextView) popup.getContentView().findViewById(R.id.edit_priceupest);
        assertTrue(upPrice.getText().toString().startsWith("4000"));
        // the window's token arrives on the main thread, as the user types
        QuoteStandIn.until(() -> ReflectionHelpers.getField(popup, "accessToken") != null);
        upPrice.setText("4100");
        popup.getContentView().findViewById(R.id.warning_true).performClick();

        QuoteStandIn.until(() -> "4100".equals(QuoteStandIn.savedAlerts(servers, "reg-8").getJSONObject(0).getString("upPrice")));
        assertEquals(1, QuoteStandIn.savedAlerts(servers, "reg-8").size());
        // another device then sets a second rb2405 alert: the app, done with its one update, leaves it
        QuoteStandIn.alerts(servers, "reg-8", "contractCode=rb2405&contractName=rb2405&marketType=F4&upPrice=4200&useUpPrice=1");
        long end = System.currentTimeMillis() + 3000;
        QuoteStandIn.until(() -> System.currentTimeMillis() > end);
        assertEquals("4200", QuoteStandIn.savedAlerts(servers, "reg-8").getJSONObject(1).getString("upPrice"));
    }
}
