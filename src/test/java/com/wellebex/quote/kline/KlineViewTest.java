package com.wellebex.quote.kline;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.os.Handler;
import android.os.Looper;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.provider.MyContentProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Job 12: the K-line's bar change is taken against the previous close, the first bar against its open. */
@RunWith(RobolectricTestRunner.class)
public class KlineViewTest {

    @Before
    public void setUp() {
        new MyContentProvider().attachInfo(RuntimeEnvironment.getApplication(), new ProviderInfo());
        RuntimeEnvironment.getApplication().getSharedPreferences("param_config", Context.MODE_PRIVATE).edit()
                .putString("cloud_quote_sdk_add", "127.0.0.1:1").commit();
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void barChangeFollowsThePreviousClose() {
        StockInfoNew info = new StockInfoNew("rb2401", 0);
        info.setStockTypeCode("XSGE.F");
        KlineView view = new KlineView(RuntimeEnvironment.getApplication());
        view.setStock(new Stock(info));
        List<StockKline.Item> items = new ArrayList<StockKline.Item>();
        // day bars of rb2401: open / close
        double[][] bars = {{3885, 3884}, {3884, 3879}, {3879, 3873}};
        for (double[] bar : bars) {
            StockKline.Item item = new StockKline.Item();
            item.setOpen(bar[0]);
            item.setClose(bar[1]);
            item.setHigh(Math.max(bar[0], bar[1]));
            item.setLow(Math.min(bar[0], bar[1]));
            items.add(item);
        }
        view.setItems(items, new Handler(Looper.getMainLooper()));

        assertEquals((3884.0 / 3885.0 - 1) * 100, view.getChangePercent(0), 1e-9);
        assertEquals((3873.0 / 3879.0 - 1) * 100, view.getChangePercent(2), 1e-9);
        assertEquals(0.0, view.getChangePercent(3), 0);
    }
}
