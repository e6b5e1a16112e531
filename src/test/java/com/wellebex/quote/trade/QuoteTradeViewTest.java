package com.wellebex.quote.trade;

import static org.junit.Assert.assertEquals;

import android.app.Instrumentation;
import android.view.View;
import android.widget.TextView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.quote.R;
import com.wellebex.quote.activity.MyStockDetail53Activity;
import com.wellebex.quote.activity.MyStockDetail53ActivityTest;
import com.wellebex.quote.page.QuoteStandIn;
import com.wellebex.trade.TradeGateway;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** After a trade login, the detail's trade tab shows the contract's quote in its order panel. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class QuoteTradeViewTest {

    @After
    public void tearDown() throws Exception {
        HsConfiguration.getInstance().getRuntimeConfig().setConfig("trade_style", "false");
        TradeGateway.stop();
    }

    @Test
    public void tradeTabQuotesTheContract() throws Exception {
        TradeGateway.start();
        QuoteStandIn.connect(TradeGateway.SERVERS);
        TradeGateway.login();
        MyStockDetail53Activity detail = MyStockDetail53ActivityTest.open("RB2401");

        detail.findViewById(R.id.bottom_trade).performClick();

        // the three-key order panel, the one shown
        View page = detail.findViewById(com.wellebex.trade.R.id.middle_view);
        TextView bid = (TextView) page.findViewById(com.wellebex.trade.R.id.future_buy_price);
        // the book one tick either side of the last price 3872
        QuoteStandIn.until(() -> "3871".equals(bid.getText().toString()));
        assertEquals("3873", ((TextView) page.findViewById(com.wellebex.trade.R.id.future_sell_price)).getText().toString());
    }

    /** The trade tab's order panel follows the trades the quote server pushes, as on the 交易 tab. */
    @Test
    public void tradeTabPanelFollowsPushedTrades() throws Exception {
        panelFollowsPushedTrades(false, com.wellebex.trade.R.id.middle_view, false);
    }

    /** So it does when the contract's detail was opened and closed before (its pushes cancelled). */
    @Test
    public void tradeTabPanelFollowsPushedTradesAfterTheDetailClosed() throws Exception {
        panelFollowsPushedTrades(false, com.wellebex.trade.R.id.middle_view, true);
    }

    /** So does the classic order panel, shown when the user's trade setting trade_style is on. */
    @Test
    public void tradeTabClassicPanelFollowsPushedTrades() throws Exception {
        panelFollowsPushedTrades(true, com.wellebex.trade.R.id.tradition_middleview, false);
    }

    private void panelFollowsPushedTrades(boolean tradeStyle, int panel, boolean closedBefore) throws Exception {
        TradeGateway.start();
        QuoteStandIn.connect(TradeGateway.SERVERS);
        // as the user's settings store it (UserSetActivityTradeStyleChangeListener)
        HsConfiguration.getInstance().getRuntimeConfig().setConfig("trade_style", String.valueOf(tradeStyle));
        TradeGateway.login();
        if (closedBefore) {
            // the detail opened (its pushes subscribed 2 s later), then back: its pushes cancelled 2 s later
            MyStockDetail53Activity first = MyStockDetail53ActivityTest.open("RB2401");
            passSeconds(3);
            first.findViewById(R.id.back_img).performClick();
            Instrumentation screens = InstrumentationRegistry.getInstrumentation();
            screens.callActivityOnPause(first);
            screens.callActivityOnStop(first);
            screens.callActivityOnDestroy(first);
            passSeconds(3);
        }
        MyStockDetail53Activity detail = MyStockDetail53ActivityTest.open("RB2401");
        detail.findViewById(R.id.bottom_trade).performClick();
        View page = detail.findViewById(panel);
        TextView bid = (TextView) page.findViewById(com.wellebex.trade.R.id.future_buy_price);
        TextView ask = (TextView) page.findViewById(com.wellebex.trade.R.id.future_sell_price);
        // the panel's first quote, its answer to the panel's own request
        QuoteStandIn.until(() -> "3871".equals(bid.getText().toString()));

        for (int price : new int[]{3911, 3916}) {
            QuoteStandIn.until(() -> {
                TradeGateway.SERVERS.getQuoteServer().trade("RB2401", price, 5, 1459);
                return String.valueOf(price - 1).equals(bid.getText().toString());
            });
            assertEquals(String.valueOf(price + 1), ask.getText().toString());
        }
    }

    private static void passSeconds(int seconds) throws Exception {
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }
}
