package com.wellebex.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ProviderInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.provider.MyContentProvider;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Job 15: the H5 quote data center connects and logs in to the stand-in quote server, then a
 * realtime request comes back to the caller's handler as a list of Realtime.
 */
@RunWith(RobolectricTestRunner.class)
public class H5DataCenterTest {

    private final StubServers servers = new StubServers();

    @After
    public void tearDown() throws Exception {
        servers.stop();
    }

    private static void runMainLooperUntil(boolean[] flag) throws Exception {
        long until = System.currentTimeMillis() + 20000;
        while (!flag[0] && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(flag[0]);
    }

    @Test
    public void logsInThenAnswersRealtimeQuotes() throws Exception {
        // the provider the system installs at start with the Application gives the app its
        // context (CommonApplication)
        new MyContentProvider().attachInfo(RuntimeEnvironment.getApplication(), new ProviderInfo());
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        servers.start();
        // the address the data center reads when it is first loaded
        HsConfiguration.getInstance().getParamConfig().setConfig("cloud_quote_sdk_add", "127.0.0.1:" + servers.getQuotePort());
        H5DataCenter center = H5DataCenter.getInstance();
        center.setHost("127.0.0.1");
        center.setPort(String.valueOf(servers.getQuotePort()));
        center.setUserId("guest");
        center.setUserName("guest");
        final boolean[] connected = {false};
        H5DataCenter.setStateListener(new H5DataCenter.QuoteNetStateListener() {
            public void onConnecting(int state) {
            }

            public void onConnected() {
                connected[0] = true;
            }

            public void onError(int code) {
            }

            public void onDisconnected() {
            }
        });
        center.connect(RuntimeEnvironment.getApplication(), 0);
        runMainLooperUntil(connected);

        StockInfoNew info = new StockInfoNew("rb2401", 0);
        info.setStockTypeCode("XSGE.F");
        Stock stock = new Stock(info);
        ArrayList<Stock> stocks = new ArrayList<Stock>();
        stocks.add(stock);
        final Message[] answer = {null};
        final boolean[] answered = {false};
        center.requestStockQuotes(stocks, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                answer[0] = Message.obtain(msg);
                answered[0] = true;
            }
        }, "caller");
        runMainLooperUntil(answered);

        assertEquals(2008, answer[0].what);
        List<?> realtimes = (List<?>) ((DataCenterMessage) answer[0].obj).getData();
        Realtime realtime = (Realtime) realtimes.get(0);
        assertEquals("rb2401", realtime.getCode());
        // today 20231211, last minute bar 09:09 of the quote data
        assertEquals(20231211090900L, realtime.getUpdateTime());
    }
}
