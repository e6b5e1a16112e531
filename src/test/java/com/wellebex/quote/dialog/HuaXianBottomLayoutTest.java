package com.wellebex.quote.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.wellebex.common.config.ParamUpdate;
import com.wellebex.common.utils.Tool;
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

/** The detail's line-drawn order of a trade-logged-in user opens its panel on the buy side with the line draggable. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HuaXianBottomLayoutTest {

    @After
    public void tearDown() throws Exception {
        TradeGateway.stop();
    }

    @Test
    public void lineOrderOpensOnTheBuySideWithTheLineDraggable() throws Exception {
        MyStockDetail53Activity detail = openPanel();

        PopupWindow panel = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        TradeGateway.await(() -> panel.getContentView().findViewById(R.id.hx_buy).isSelected());
        assertTrue(((FenshiView) detail.findViewById(R.id.fenshi_view)).isDragging());
    }

    /** The order takes the price the line shows: the chart's middle, RB2401's previous
     * settlement, until the line is dragged, then a price of the upper half where it is let go. */
    @Test
    public void lineOrderTakesThePriceOfTheLine() throws Exception {
        FenshiView chart = (FenshiView) openPanel().findViewById(R.id.fenshi_view);
        QuoteStandIn.until(() -> chart.dataList != null);
        Canvas frame = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
        chart.draw(frame); // a frame of the screen, which draws the line
        assertEquals("3875", chart.priceText);

        float y = chart.getHeight() / 8f;
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, y, 0));
        chart.draw(frame);
        double price = Double.parseDouble(chart.priceText);
        // the day's range (3869 to 3877) mirrored about the settlement
        assertTrue(chart.priceText, price > 3875 && price <= 3881);
    }

    /** The detail of RB2401 after a trade login, its line-drawn order panel opened. */
    private static MyStockDetail53Activity openPanel() throws Exception {
        TradeGateway.start();
        // the condition-order pages the parameters name, which show the button
        try {
            ParamUpdate.fromGateway(TradeGateway.SERVERS, () -> !Tool.getConditionQueryUrl().isEmpty());
        } finally {
            ParamUpdate.disconnect();
        }
        QuoteStandIn.connect(TradeGateway.SERVERS);
        TradeGateway.login();
        MyStockDetail53Activity detail = MyStockDetail53ActivityTest.open("RB2401");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.draw_buy).getVisibility());
        detail.findViewById(R.id.draw_buy).performClick();
        TradeGateway.await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof HuaXianBottomLayout);
        return detail;
    }
}
