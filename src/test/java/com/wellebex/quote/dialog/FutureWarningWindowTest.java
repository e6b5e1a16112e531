package com.wellebex.quote.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.quote.R;
import com.wellebex.quote.activity.MyStockDetail53Activity;
import com.wellebex.quote.activity.MyStockDetail53ActivityTest;
import com.wellebex.quote.page.QuoteStandIn;
import com.wellebex.trade.TradeGateway;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

/** Job 23: the detail's "more" menu opens the set-alert popup of its contract, which asks the alert
 * server for the contract's alerts as it opens. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FutureWarningWindowTest {

    @After
    public void tearDown() throws Exception {
        TradeGateway.stop();
    }

    /** Issue 50 item 1: tapping a field hands it to the price keyboard, whose keys type the price;
     * the opening's token and records query save nothing, the alert is saved as submitted. */
    @Test
    public void priceTypedOnTheKeyboardIsSaved() throws Exception {
        TradeGateway.start();
        QuoteStandIn.alerts(TradeGateway.SERVERS, "reg-50");
        QuoteStandIn.connect(TradeGateway.SERVERS);
        MyStockDetail53Activity detail = MyStockDetail53ActivityTest.open("RB2401");
        TradeGateway.login();
        detail.findViewById(R.id.more_btn).performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.yujing_button).performClick();
        FutureWarningWindow popup = (FutureWarningWindow) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.warning_true).performClick();
        TradeGateway.await(() -> ShadowDialog.getLatestDialog() != null
                && QuoteStandIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "至少使用一个预警条件") != null);
        ShadowDialog.getLatestDialog().dismiss();
        TradeGateway.await(() -> popup.valid); // the opening's records query has answered
        assertEquals(0, QuoteStandIn.savedAlerts(TradeGateway.SERVERS, "reg-50").size());

        popup.getContentView().findViewById(R.id.edit_priceupest).performClick();
        PopupWindow keyboard = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(keyboard.isShowing());
        for (int key : new int[] {R.id.num3, R.id.num9, R.id.num5, R.id.num0}) {
            keyboard.getContentView().findViewById(key).performClick();
        }
        assertEquals("3950", ((TextView) popup.getContentView().findViewById(R.id.edit_priceupest)).getText().toString());
        popup.getContentView().findViewById(R.id.warning_true).performClick();
        TradeGateway.await(() -> QuoteStandIn.savedAlerts(TradeGateway.SERVERS, "reg-50").size() == 1);
        JSONObject saved = QuoteStandIn.savedAlerts(TradeGateway.SERVERS, "reg-50").getJSONObject(0);
        assertEquals("RB2401", saved.getString("contractCode"));
        assertEquals("3950", saved.getString("upPrice"));
        assertEquals("1", saved.getString("useUpPrice"));
    }

    @Test
    public void alertItemOfTheMoreMenuOpensThePopupOfTheContract() throws Exception {
        TradeGateway.start();
        // an alert on this contract saved from the user's other device
        QuoteStandIn.alerts(TradeGateway.SERVERS, "reg-23", "contractCode=RB2401&marketType=F4&upPrice=4000&useUpPrice=1");
        QuoteStandIn.connect(TradeGateway.SERVERS);
        MyStockDetail53Activity detail = MyStockDetail53ActivityTest.open("RB2401");
        // alerts are for trade-logged-in users; the detail is not resumed afterwards (see FastBuySellKeyBoardViewTest)
        TradeGateway.login();

        detail.findViewById(R.id.more_btn).performClick();
        View menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.yujing_button).getVisibility());
        menu.findViewById(R.id.yujing_button).performClick();

        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("设置云端价格预警-", ((TextView) popup.findViewById(R.id.top_text)).getText().toString());
        TradeGateway.await(() -> ShadowDialog.getLatestDialog() != null
                && QuoteStandIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该预警已经存在！") != null);
    }
}
