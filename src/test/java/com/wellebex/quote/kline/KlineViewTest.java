package com.wellebex.quote.kline;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.quote.R;
import com.wellebex.quote.activity.MyStockDetail53Activity;
import com.wellebex.quote.activity.MyStockDetail53ActivityTest;
import com.wellebex.quote.page.QuoteStandIn;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The detail's K-line tab shows the server's day bars, each bar's change against the previous close. */
@RunWith(RobolectricTestRunner.class)
public class KlineViewTest {

    private StubServers servers;

    @After
    public void tearDown() throws Exception {
        servers.stop();
    }

    @Test
    public void kLineTabShowsTheDayBarsOfTheServer() throws Exception {
        servers = QuoteStandIn.connect();
        MyStockDetail53Activity detail = MyStockDetail53ActivityTest.open("RB2401");

        detail.findViewById(R.id.bottom_Kline).performClick();
        ShadowLooper.idleMainLooper();
        KlineView chart = (KlineView) detail.findViewById(R.id.kline_view);
        QuoteStandIn.until(() -> chart.getChangePercent(1) != 0);

        assertEquals("日线", ((TextView) detail.findViewById(R.id.nav_title)).getText().toString());
        // RB2401's first day bars: 3885 -> 3884, then 3884 -> 3879; the first against its open
        assertEquals((3884.0 / 3885.0 - 1) * 100, chart.getChangePercent(0), 1e-9);
        assertEquals((3879.0 / 3884.0 - 1) * 100, chart.getChangePercent(1), 1e-9);
    }

    @Test
    public void periodPickedWhileTheFirstBarsLoadIsShown() throws Exception {
        servers = QuoteStandIn.connect();
        MyStockDetail53Activity detail = MyStockDetail53ActivityTest.open("RB2401");

        // a K-line page that has just asked for its first bars, and 5 minutes picked before they come
        StockInfoNew info = new StockInfoNew("RB2401", 0);
        info.setStockTypeCode("XSGE.F");
        StockKlineView page = new StockKlineView(detail, new Stock(info));
        page.setPeriod("5分钟");

        // RB2401's minute bars of today, 09:00 to 09:09, as two 5-minute bars
        QuoteStandIn.until(() -> page.klineItems != null && page.klineItems.size() == 2);
        assertEquals(905, page.klineItems.get(1).getTime());
    }
}
