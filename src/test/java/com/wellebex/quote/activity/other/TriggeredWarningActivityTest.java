package com.wellebex.quote.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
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
import com.wellebex.trade.application.TradeApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.URL;
import java.net.URLEncoder;

/** Triggered alerts: the alert the last price has crossed is listed, and "delete all" empties the list;
 * the tapped row shows its buttons, which open its contract's detail on their page or delete it. */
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

    private ListView list;

    /** The triggered list of two alerts, with the cloud quote the rows look their contracts up in. */
    private TriggeredWarningActivity triggered() throws Exception {
        // alerts saved without their market type, which the last prices (3872, 3974) have crossed
        return triggered("contractCode=RB2401&contractName=RB2401&useUpPrice=1&upPrice=3000",
                "contractCode=M2401&contractName=M2401&useUpPrice=1&upPrice=3000");
    }

    private TriggeredWarningActivity triggered(String... alerts) throws Exception {
        servers.start();
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        QuoteStandIn.connect(servers); // the quote session, which the start opens
        QuoteStandIn.alerts(servers, "reg-10", alerts);
        // the cloud quote and its token, as the splash keeps them
        String cloud = "http://127.0.0.1:" + servers.getHttpPort() + "/cloud/";
        HsConfiguration.getInstance().getParamConfig().setValue("cloud_quote_unify_add", cloud);
        String token = JSON.parseObject(new String(new URL(cloud + "access_token").openStream().readAllBytes(), "UTF-8"))
                .getJSONObject("data").getString("access_token");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("quote_access_token", token).commit();
        UIUtils.init(RuntimeEnvironment.getApplication());
        TriggeredWarningActivity activity = Robolectric.buildActivity(TriggeredWarningActivity.class).setup().get();
        list = (ListView) activity.findViewById(R.id.triggered_list);
        QuoteStandIn.until(() -> list.getChildCount() == 2); // the screen has room for two rows
        return activity;
    }

    /** The row's view as the list shows it now (each change of the list lays out new ones). */
    private View row(int position, int id) {
        ShadowLooper.idleMainLooper();
        return list.getChildAt(position).findViewById(id);
    }

    @Test
    public void rowOpensThePageOfTheDetailItsButtonNames() throws Exception {
        TriggeredWarningActivity activity = triggered();
        TradeApplication.init(RuntimeEnvironment.getApplication()); // the detail's trade page, as the start registers it
        String[][] contracts = {{"RB2401", "XSGE.F"}, {"M2401", "XDCE.F"}};
        for (int r = 0; r < 2; r++) {
            final int at = r;
            String[] contract = contracts[r];
            list.performItemClick(list.getChildAt(r), r, r);
            QuoteStandIn.until(() -> row(at, R.id.btn_pankou).isShown());
            // 盘口, 分时, K线: that page of the detail of the contract the cloud quote found for the row
            int[][] pages = {{R.id.btn_pankou, R.id.bottom_pankou, 2}, {R.id.btn_Fenshi, R.id.bottom_fenshi, 3}, {R.id.btn_Kline, R.id.bottom_Kline, 4}};
            for (int[] page : pages) {
                final Intent[] opened = new Intent[1];
                QuoteStandIn.until(() -> {
                    row(at, page[0]).performClick();
                    opened[0] = Shadows.shadowOf(activity).getNextStartedActivity();
                    return contract[1].equals(((Stock) opened[0].getSerializableExtra("stock_key")).getmCodeInfoNew().getStockTypeCode());
                });
                assertEquals(MyStockDetail53Activity.class.getName(), opened[0].getComponent().getClassName());
                // the detail started from the intent as Android hands it over (through a parcel)
                Parcel parcel = Parcel.obtain();
                opened[0].writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                ActivityController<MyStockDetail53Activity> detail = Robolectric.buildActivity(MyStockDetail53Activity.class,
                        Intent.CREATOR.createFromParcel(parcel)).setup();
                ShadowLooper.idleMainLooper();
                assertTrue(((RadioButton) detail.get().findViewById(page[1])).isChecked());
                assertEquals(page[2], ((ViewPager) detail.get().findViewById(R.id.mviewpager)).getCurrentItem());
                assertEquals(contract[0], ((TextView) detail.get().findViewById(R.id.stock_name_title)).getText().toString());
                detail.pause().stop().destroy();
            }
        }
    }

    @Test
    public void onlyTheTappedRowShowsItsButtonsAndTheyActOnIt() throws Exception {
        triggered();
        list.performItemClick(list.getChildAt(1), 1, 1);
        QuoteStandIn.until(() -> row(1, R.id.btn_delete).isShown());
        for (int button : new int[] {R.id.btn_pankou, R.id.btn_Fenshi, R.id.btn_Kline, R.id.btn_delete}) {
            assertFalse(row(0, button).isShown());
            assertTrue(row(1, button).isShown());
        }

        row(1, R.id.btn_delete).performClick();
        QuoteStandIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        QuoteStandIn.until(() -> list.getChildCount() == 1);
        assertEquals("RB2401", ((TextView) row(0, R.id.trig_stock)).getText().toString());
    }

    @Test
    public void rowDrawnBeforeTheDeletionReachesTheUiThreadIsStillItsRow() throws Exception {
        triggered();
        row(1, R.id.btn_delete).performClick();
        QuoteStandIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        ShadowLooper.idleMainLooper();
        // the deletion's answer arrives on the network thread and waits for the UI thread
        long end = System.currentTimeMillis() + 20000;
        while (ShadowLooper.shadowMainLooper().isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // the list draws its second row again (as on a scroll) before the UI thread has taken it
        assertEquals("M2401", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.trig_stock)).getText().toString());
        QuoteStandIn.until(() -> list.getChildCount() == 1);
    }

    @Test
    public void rowDrawnBeforeDeleteAllReachesTheUiThreadIsStillItsRow() throws Exception {
        TriggeredWarningActivity activity = triggered();
        activity.findViewById(R.id.delete_all).performClick();
        QuoteStandIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        ShadowLooper.idleMainLooper();
        long end = System.currentTimeMillis() + 20000;
        while (ShadowLooper.shadowMainLooper().isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals("RB2401", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.trig_stock)).getText().toString());
        QuoteStandIn.until(() -> list.getChildCount() == 0);
    }

    /** Whether the row at position shows its buttons, as the list binds it now. */
    private boolean opened(int position) {
        return list.getAdapter().getView(position, null, list).findViewById(R.id.trig_gone).getVisibility() == View.VISIBLE;
    }

    @Test
    public void rowOpenedWhileAnotherIsDeletedStaysOpenAndAlone() throws Exception {
        triggered("contractCode=RB2401&contractName=RB2401&useUpPrice=1&upPrice=3000",
                "contractCode=M2401&contractName=M2401&useUpPrice=1&upPrice=3000",
                "contractCode=CU2401&contractName=CU2401&useUpPrice=1&upPrice=3000");
        list.performItemClick(list.getChildAt(0), 0, 0);
        QuoteStandIn.until(() -> row(0, R.id.btn_delete).isShown());
        row(0, R.id.btn_delete).performClick();
        // the next row opened, as the user may while the deletion is on its way
        list.performItemClick(list.getChildAt(1), 1, 1);
        QuoteStandIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        QuoteStandIn.until(() -> list.getAdapter().getCount() == 2);

        assertEquals("M2401", ((TextView) row(0, R.id.trig_stock)).getText().toString());
        assertTrue(opened(0));
        assertFalse(opened(1));
        // opening the row below it closes it
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertFalse(opened(0));
        assertTrue(opened(1));
    }
}
