package com.wellebex.trade.home.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.wellebex.business.home.manager.UiManager;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.page.QuoteStandIn;
import com.wellebex.stubserver.StubServers;
import com.wellebex.trade.R;
import com.wellebex.trade.TradeGateway;
import com.wellebex.trade.view.FutureTradeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/**
 * The classic order panel (the "trade_style" setting): a typed contract is quoted, and
 * buy-open with the lots typed reaches the counter.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class TraditionFutureTradeMiddleViewTest {

    @Rule
    public final TestRule gateway = TradeGateway.rule();

    private StubServers quotes;

    @Before
    public void setUp() throws Exception {
        quotes = QuoteStandIn.connect();
        HsConfiguration.getInstance().getRuntimeConfig().setConfig("trade_style", "true");
    }

    @After
    public void tearDown() throws Exception {
        HsConfiguration.getInstance().getRuntimeConfig().setConfig("trade_style", "false");
        quotes.stop();
    }

    @Test
    public void typedContractIsBoughtOpenWithTheTypedLots() throws Exception {
        FutureTradeMiddleViewTest.loadCodeTable();
        TradeGateway.login();
        View panel = UiManager.getInstance().getCachedView("trade").getRootView().findViewById(R.id.tradition_middleview);
        TradeGateway.await(() -> panel.getVisibility() == View.VISIBLE);
        EditText code = (EditText) panel.findViewById(R.id.et_stock_name);
        code.setTag("IF2312"); // as a pick from the code search or the stock keyboard fills it: tag, then text
        code.setText("IF2312");
        EditText price = (EditText) panel.findViewById(R.id.tv_price);
        TradeGateway.await(() -> Tool.isNumeric(price.getText().toString()));
        ((EditText) panel.findViewById(R.id.stock_amount)).setText("2");
        panel.findViewById(R.id.buy).performClick();
        panel.findViewById(R.id.open).performClick();
        panel.findViewById(R.id.trade).performClick();
        FutureTradeDialog.getInstance().getConfirmButton().performClick(); // the order confirmation
        assertEquals("IF2312 买入 开仓 2", FutureTradeMiddleViewTest.describe(FutureTradeMiddleViewTest.onlyOrder()));
    }
}
