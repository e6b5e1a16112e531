package com.wellebex.quote.trend;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ProviderInfo;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.StockTrend53;
import com.wellebex.common.provider.MyContentProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Job 11: the time-sharing chart scales its price and volume areas over every day it shows. */
@RunWith(RobolectricTestRunner.class)
public class FenshiViewTest {

    @Before
    public void setUp() {
        new MyContentProvider().attachInfo(RuntimeEnvironment.getApplication(), new ProviderInfo());
        RuntimeEnvironment.getApplication().getSharedPreferences("param_config", Context.MODE_PRIVATE).edit()
                .putString("cloud_quote_sdk_add", "127.0.0.1:1").commit();
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
    }

    private static StockTrend53.Data day(long date, double[] avgPrices, long[] volumes) {
        StockTrend53.Data data = new StockTrend53.Data();
        data.setTradeDate(date);
        for (int i = 0; i < volumes.length; i++) {
            StockTrend53.Item item = new StockTrend53.Item();
            item.setPrice(avgPrices[i]);
            item.setAvgPrice(avgPrices[i]);
            item.setVolume(volumes[i]);
            data.addItem(item);
        }
        return data;
    }

    @Test
    public void extremesSpanAllDaysAndAreZeroWithoutData() {
        FenshiView view = new FenshiView(RuntimeEnvironment.getApplication());
        assertEquals(0L, view.getMaxVolume());
        assertEquals(0.0, view.getMaxPriceRaw(), 0);

        List<StockTrend53.Data> days = new ArrayList<StockTrend53.Data>();
        days.add(day(20231208, new double[]{3873, 3874}, new long[]{190, 20}));
        days.add(day(20231211, new double[]{3871, 3869}, new long[]{260, 40}));
        view.setDataList(days, new CodeInfo("rb2401", 0));

        // the second day's 260 lots top the first day's 190; the first day holds the top price
        assertEquals(260L, view.getMaxVolume());
        assertEquals(3874.0, view.getMaxPriceRaw(), 0);
    }
}
