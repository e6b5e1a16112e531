package com.wellebex.quote.trend;

import static org.junit.Assert.assertEquals;

import com.wellebex.common.model.StockTrend53;
import com.wellebex.quote.R;
import com.wellebex.quote.activity.MyStockDetail53Activity;
import com.wellebex.quote.activity.MyStockDetail53ActivityTest;
import com.wellebex.quote.page.QuoteStandIn;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The detail's time-sharing chart of a domestic futures contract gets the server's trend. */
@RunWith(RobolectricTestRunner.class)
public class FenshiViewTest {

    private StubServers servers;

    @After
    public void tearDown() throws Exception {
        servers.stop();
    }

    @Test
    public void futuresChartGetsTheTrendOfTheServer() throws Exception {
        servers = QuoteStandIn.connect();
        MyStockDetail53Activity detail = MyStockDetail53ActivityTest.open("RB2401");
        FenshiView chart = (FenshiView) detail.findViewById(R.id.fenshi_view);
        QuoteStandIn.until(() -> chart.dataList != null);

        // a point a minute bar of RB2401 today (09:00 to 09:09), each with its own volume
        List<StockTrend53.Item> points = chart.dataList.get(0).getItems();
        assertEquals(10, points.size());
        assertEquals(909, points.get(9).getTime());
        assertEquals(3872.0, points.get(9).getPrice(), 0);
        assertEquals(260, points.get(9).getVolume());
        // the average line is the volume-weighted price of the day so far
        double amount = 0, volume = 0;
        for (StockTrend53.Item point : points) {
            amount += point.getPrice() * point.getVolume();
            volume += point.getVolume();
        }
        assertEquals(amount / volume, points.get(9).getAvgPrice(), 1e-6);
    }
}
