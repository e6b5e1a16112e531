package com.wellebex.quote.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.wellebex.quote.R;
import com.wellebex.quote.activity.MyStockDetail53Activity;
import com.wellebex.quote.activity.MyStockDetail53ActivityTest;
import com.wellebex.quote.page.QuoteStandIn;
import com.wellebex.trade.TradeGateway;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/** Job 21: the detail's quick order of a trade-logged-in user opens its keyboard priced at the server's book;
 * job 20: its trade tab then shows the trade page. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FastBuySellKeyBoardViewTest {

    @After
    public void tearDown() throws Exception {
        TradeGateway.stop();
    }

    @Test
    public void quickOrderOpensPricedAtTheBook() throws Exception {
        TradeGateway.start();
        QuoteStandIn.connect(TradeGateway.SERVERS);
        TradeGateway.login();
        MyStockDetail53Activity detail = MyStockDetail53ActivityTest.open("rb2401");
        TextView last = (TextView) detail.findViewById(R.id.TV_price_current);
        QuoteStandIn.until(() -> last.getText().toString().startsWith("3872"));

        detail.findViewById(R.id.fast_buy).performClick();
        TradeGateway.await(() -> detail.mFastBuySellKeyBoardView != null && detail.mFastBuySellKeyBoardView.isShowing());

        // the counter price: buy at ask 1, sell at bid 1 of the server's book around 3872
        View keyboard = detail.mFastBuySellKeyBoardView.getContentView();
        TextView buy = (TextView) keyboard.findViewById(R.id.tv_fast_buy_price);
        QuoteStandIn.until(() -> !buy.getText().toString().isEmpty());
        // the book one tick (XSGE.F: 0 decimals) each side of the last price, 3872
        assertEquals("3873", buy.getText().toString());
        assertEquals("3871", ((TextView) keyboard.findViewById(R.id.tv_fast_sell_price)).getText().toString());

        // job 20: the trade tab now opens the trade page of the contract
        detail.findViewById(R.id.bottom_trade).performClick();
        TradeGateway.await(() -> detail.findViewById(R.id.tradition_middleview) != null);
        assertTrue(((RadioButton) detail.findViewById(R.id.bottom_trade)).isChecked());
    }
}
