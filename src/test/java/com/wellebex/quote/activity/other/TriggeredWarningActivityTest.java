package com.wellebex.quote.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixneria.uicalulatelibrary.UIUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.quote.R;
import com.wellebex.quote.activity.MyStockDetail53Activity;
import com.wellebex.quote.activity.TriggeredWarningActivity;
import com.wellebex.quote.page.QuoteStandIn;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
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

    @Test
    public void rowOpensTheDetailOfItsContract() throws Exception {
        servers.start();
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        QuoteStandIn.connect(servers); // the quote session, which the start opens
        // an alert saved without its market type, which the last price 3872 has crossed
        QuoteStandIn.alerts(servers, "reg-10", "contractCode=RB2401&contractName=RB2401&useUpPrice=1&upPrice=3000");
        // the cloud quote and its token, as the splash keeps them
        String cloud = "http://127.0.0.1:" + servers.getHttpPort() + "/cloud/";
        HsConfiguration.getInstance().getParamConfig().setValue("cloud_quote_unify_add", cloud);
        String token = JSON.parseObject(new String(new URL(cloud + "access_token").openStream().readAllBytes(), "UTF-8"))
                .getJSONObject("data").getString("access_token");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("quote_access_token", token).commit();
        UIUtils.init(RuntimeEnvironment.getApplication());
        TriggeredWarningActivity activity = Robolectric.buildActivity(TriggeredWarningActivity.class).create().start().resume().get();
        final ListView list = (ListView) activity.findViewById(R.id.triggered_list);
        QuoteStandIn.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        View row = list.getAdapter().getView(0, null, list);
        // 盘口, 分时, K线: the detail of the contract the cloud quote found for the row
        for (int button : new int[] {R.id.btn_pankou, R.id.btn_Fenshi, R.id.btn_Kline}) {
            final Intent[] opened = new Intent[1];
            QuoteStandIn.until(() -> {
                row.findViewById(button).performClick();
                opened[0] = Shadows.shadowOf(activity).getNextStartedActivity();
                return "XSGE.F".equals(((Stock) opened[0].getSerializableExtra("stock_key")).getmCodeInfoNew().getStockTypeCode());
            });
            assertEquals(MyStockDetail53Activity.class.getName(), opened[0].getComponent().getClassName());
            assertEquals("RB2401", ((Stock) opened[0].getSerializableExtra("stock_key")).getmCodeInfoNew().getCode());
        }
    }
}
