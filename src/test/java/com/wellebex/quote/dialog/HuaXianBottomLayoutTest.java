package com.wellebex.quote.dialog;

import static org.junit.Assert.assertTrue;

import android.widget.PopupWindow;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.quote.R;
import com.wellebex.quote.activity.MyStockDetail53Activity;
import com.wellebex.quote.activity.MyStockDetail53ActivityTest;
import com.wellebex.quote.page.QuoteStandIn;
import com.wellebex.quote.trend.FenshiView;
import com.wellebex.trade.TradeGateway;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;

/** Job 22: the detail's line-drawn order of a trade-logged-in user opens its panel on the buy side with the line draggable. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HuaXianBottomLayoutTest {

    @After
    public void tearDown() throws Exception {
        TradeGateway.stop();
    }

    @Test
    public void lineOrderOpensOnTheBuySideWithTheLineDraggable() throws Exception {
        TradeGateway.start();
        // the condition-order service that keeps drawn-line orders, which shows the button
        HsConfiguration.getInstance().getParamConfig().setValue("condition_bill_url", "http://127.0.0.1:1/condition");
        HsConfiguration.getInstance().getParamConfig().setValue("condition_bill_search_url", "http://127.0.0.1:1/condition/query");
        QuoteStandIn.connect(TradeGateway.SERVERS);
        TradeGateway.login();
        MyStockDetail53Activity detail = MyStockDetail53ActivityTest.open("rb2401");

        detail.findViewById(R.id.draw_buy).performClick();
        TradeGateway.await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof HuaXianBottomLayout);

        PopupWindow panel = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        TradeGateway.await(() -> panel.getContentView().findViewById(R.id.hx_buy).isSelected());
        assertTrue(((FenshiView) detail.findViewById(R.id.fenshi_view)).isDragging());
    }
}
