package com.wellebex.common.network;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.quote.page.QuoteStandIn;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 15: the H5 quote data center connects and logs in to the stand-in quote server, then a
 * realtime request comes back to the caller's handler as a list of Realtime.
 */
@RunWith(RobolectricTestRunner.class)
public class H5DataCenterTest {

    private StubServers servers;

    @After
    public void tearDown() throws Exception {
        servers.stop();
    }

    @Test
    public void logsInThenAnswersRealtimeQuotes() throws Exception {
        servers = QuoteStandIn.connect();
        StockInfoNew info = new StockInfoNew("rb2401", 0);
        info.setStockTypeCode("XSGE.F");
        Stock stock = new Stock(info);
        ArrayList<Stock> stocks = new ArrayList<Stock>();
        stocks.add(stock);
        final Message[] answer = {null};
        final boolean[] answered = {false};
        H5DataCenter.getInstance().requestStockQuotes(stocks, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                answer[0] = Message.obtain(msg);
                answered[0] = true;
            }
        }, "caller");
        QuoteStandIn.until(() -> answered[0]);

        assertEquals(2008, answer[0].what);
        List<?> realtimes = (List<?>) ((DataCenterMessage) answer[0].obj).getData();
        Realtime realtime = (Realtime) realtimes.get(0);
        assertEquals("rb2401", realtime.getCode());
        // today 20231211, last minute bar 09:09 of the quote data
        assertEquals(20231211090900L, realtime.getUpdateTime());
    }
}
