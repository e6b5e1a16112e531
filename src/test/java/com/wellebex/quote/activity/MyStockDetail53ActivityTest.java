package com.wellebex.quote.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.widget.RadioButton;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.provider.MyContentProvider;
import com.wellebex.quote.R;
import com.wellebex.quote.trend.StockFenshiView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 10: the contract detail screen opens on the time-sharing page of its contract; a contract
 * without F10 keeps that page when the F10 tab is tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class MyStockDetail53ActivityTest {

    @Before
    public void setUp() {
        // the app's context provider, which the manifest starts before any screen
        new MyContentProvider().attachInfo(RuntimeEnvironment.getApplication(), new ProviderInfo());
        // the quote server setting the data center reads (no session is opened here)
        RuntimeEnvironment.getApplication().getSharedPreferences("param_config", Context.MODE_PRIVATE).edit()
                .putString("cloud_quote_sdk_add", "127.0.0.1:1").commit();
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        HsConfiguration.getInstance().getParamConfig().loadLocalParams();
    }

    private MyStockDetail53Activity open(String code) throws Exception {
        StockInfoNew info = new StockInfoNew(code, 0);
        info.setStockTypeCode("XSGE.F");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyStockDetail53Activity.class);
        intent.putExtra("stock_key", new Stock(info));
        MyStockDetail53Activity activity = Robolectric.buildActivity(MyStockDetail53Activity.class, intent).create().start().resume().get();
        // the pager builds the page it shows (it does so once it is in a window)
        activity.adapter.instantiateItem(activity.viewPager, activity.viewPager.getCurrentItem());
        long until = System.currentTimeMillis() + 5000;
        while (!(activity.currentQuoteBaseView instanceof StockFenshiView) && System.currentTimeMillis() < until) {
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void opensOnTheTimeSharingPageOfTheContract() throws Exception {
        MyStockDetail53Activity activity = open("rb2401");

        assertTrue(((RadioButton) activity.findViewById(R.id.bottom_fenshi)).isChecked());
        assertEquals(3, activity.viewPager.getCurrentItem());
        assertEquals("分时图", activity.currentCycle);
        assertTrue(activity.currentQuoteBaseView instanceof StockFenshiView);
        assertEquals("rb2401", activity.mStock.getCode());
    }

    @Test
    public void continuousContractHasNoF10() throws Exception {
        MyStockDetail53Activity activity = open("rb888");
        RadioButton f10 = (RadioButton) activity.findViewById(R.id.bottom_news);

        f10.performClick();
        ShadowLooper.idleMainLooper();

        // the tab unchecks again and the time-sharing page stays
        assertEquals("连续合约没有F10!", ShadowToast.getTextOfLatestToast());
        assertFalse(f10.isChecked());
        assertEquals("分时图", activity.currentCycle);
    }
}
