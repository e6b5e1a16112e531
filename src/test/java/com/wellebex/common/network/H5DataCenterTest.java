package com.wellebex.common.network;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.utils.Tool;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.quote.page.QuoteStandIn;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The H5 quote data center connects and logs in to the stand-in quote server and learns
 * the market types (precision) from it, then a realtime request comes back to the caller's
 * handler as a list of Realtime; a subscribed contract's trades are pushed to it until it is
 * unsubscribed.
 */
@RunWith(RobolectricTestRunner.class)
public class H5DataCenterTest {

    private StubServers servers;

    @After
    public void tearDown() throws Exception {
        servers.stop();
    }

    /** Before the quote session is up, a change-rate or sorted-stocks request is dropped, as the other requests are. */
    @Test
    public void requestsBeforeTheSessionIsUpAreDropped() throws Exception {
        servers = QuoteStandIn.connect();
        IH5Session earlier = H5DataCenter.session;
        H5DataCenter.session = null;
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            H5DataCenter.getInstance().requestChangeRate("003511.XBHS", 0, 5000, handler, null);
            H5DataCenter.getInstance().requestSortedStocks(new Stock[]{new Stock(new StockInfoNew("RB2401", 0))}, Tool.SORT.PRICE_CHANGE_PERCENT, 0, handler, null);
        } finally {
            H5DataCenter.session = earlier;
        }
    }

    @Test
    public void logsInThenAnswersRealtimeQuotes() throws Exception {
        servers = QuoteStandIn.connect();
        // after the login the market list (2002) gives each type its precision
        QuoteStandIn.until(() -> H5DataCenter.getInstance().getPrecisionByCode("XSGE.F") == 0);
        StockInfoNew info = new StockInfoNew("RB2401", 0);
        info.setStockTypeCode("XSGE.F");
        Stock stock = new Stock(info);
        ArrayList<Stock> stocks = new ArrayList<Stock>();
        stocks.add(stock);
        Message answer = quote(stocks);

        assertEquals(2008, answer.what);
        List<?> realtimes = (List<?>) ((DataCenterMessage) answer.obj).getData();
        Realtime realtime = (Realtime) realtimes.get(0);
        assertEquals("RB2401", realtime.getCode());
    }

    /** Push: a trade on a contract the data center subscribed to reaches the caller's handler as 4001. */
    @Test
    public void subscribedContractGetsThePushedTrade() throws Exception {
        servers = QuoteStandIn.connect();
        StockInfoNew info = new StockInfoNew("RB2401", 0);
        info.setStockTypeCode("XSGE.F");
        ArrayList<Stock> stocks = new ArrayList<Stock>();
        stocks.add(new Stock(info));
        final List<Message> pushes = new ArrayList<Message>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                pushes.add(Message.obtain(msg));
            }
        };
        H5DataCenter.getInstance().subscribePushList(stocks, handler, "caller");
        // the subscription's reply carries nothing back: trade until the server pushes
        QuoteStandIn.until(() -> {
            servers.getQuoteServer().trade("RB2401", 3880, 5, 910);
            return !pushes.isEmpty();
        });

        assertEquals(4001, pushes.get(0).what);
        Realtime pushed = (Realtime) ((List<?>) ((DataCenterMessage) pushes.get(0).obj).getData()).get(0);
        assertEquals("RB2401", pushed.getCode());
        assertEquals(3880, pushed.getNewPrice(), 0.001);

        // unsubscribed, its trades are pushed no more (a quote's reply comes after what was pushed before it)
        H5DataCenter.getInstance().unsubscribePushList(stocks, handler, "caller");
        quote(stocks);
        int before = pushes.size();
        servers.getQuoteServer().trade("RB2401", 3881, 5, 911);
        quote(stocks);
        assertEquals(before, pushes.size());
    }

    /** A K-line bar (6002) gives the lots traded as its volume and their value as its amount, as the realtime quote does. */
    @Test
    public void klineBarsCarryTheirVolumeAndAmount() throws Exception {
        servers = QuoteStandIn.connect();
        StockInfoNew info = new StockInfoNew("RB2401", 0);
        info.setStockTypeCode("XSGE.F");
        final Message[] answer = {null};
        H5DataCenter.getInstance().requestKlineData(new Stock(info), 0, 0, 6, 0, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                answer[0] = Message.obtain(msg);
            }
        }, "caller");
        QuoteStandIn.until(() -> answer[0] != null);

        // RB2401's first day: 13300 lots, closing at 3884
        StockKline.Item first = (StockKline.Item) ((List<?>) ((DataCenterMessage) answer[0].obj).getData()).get(0);
        assertEquals(13300, first.getVolume());
        assertEquals(Math.round(3884.0 * 13300), first.getAmount());
    }

    /** The data center's answer to a realtime request of the contracts. */
    private static Message quote(ArrayList<Stock> stocks) throws Exception {
        final Message[] answer = {null};
        H5DataCenter.getInstance().requestStockQuotes(stocks, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                answer[0] = Message.obtain(msg);
            }
        }, "caller");
        QuoteStandIn.until(() -> answer[0] != null);
        return answer[0];
    }

    /** A search by part of a name or a code comes back as the matching contracts (3002). */
    @Test
    public void searchFindsContractsByNameOrCode() throws Exception {
        servers = QuoteStandIn.connect();
        final List<Message> answers = new ArrayList<Message>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                answers.add(Message.obtain(msg));
            }
        };
        H5DataCenter.getInstance().requestStockInfoFiltered("沪铜", false, 0, handler, null);
        H5DataCenter.getInstance().requestStockInfoFiltered("2401-", false, 0, handler, null);
        QuoteStandIn.until(() -> answers.size() == 2);

        List<?> byName = (List<?>) ((DataCenterMessage) answers.get(0).obj).getData();
        assertEquals("CU2401", ((Stock) byName.get(0)).getCode());
        // the options on M2401
        assertEquals(6, ((List<?>) ((DataCenterMessage) answers.get(1).obj).getData()).size());
    }
}
