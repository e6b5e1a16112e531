package com.wellebex.quote.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The detail's "more" menu opens the set-alert popup of its contract, which asks the alert
 * server for the contract's alerts as it opens. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FutureWarningWindowTest {

    @After
    public void tearDown() throws Exception {
        TradeGateway.stop();
    }

    /** Tapping a field hands it to the price keyboard, whose keys type the price;
     * the opening's token and records query save nothing, the alert is saved as submitted and its
     * window closes. */
    @Test
    public void priceTypedOnTheKeyboardIsSaved() throws Exception {
        TradeGateway.start();
        QuoteStandIn.alerts(TradeGateway.SERVERS, "reg-50");
        MyStockDetail53Activity detail = openDetail();
        FutureWarningWindow popup = openAlertPopup(detail);
        popup.getContentView().findViewById(R.id.warning_true).performClick();
        TradeGateway.await(() -> ShadowDialog.getLatestDialog() != null
                && QuoteStandIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "至少使用一个预警条件") != null);
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(0, QuoteStandIn.savedAlerts(TradeGateway.SERVERS, "reg-50").size());
        // the opening's query answers on the main thread, as the user types
        TradeGateway.await(() -> ReflectionHelpers.<Boolean>getField(popup, "valid"));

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
        // the saved alert's window closes with its keyboard and the page is no longer dimmed
        TradeGateway.await(() -> !popup.isShowing());
        assertTrue(!keyboard.isShowing());
        assertEquals(1f, detail.getWindow().getAttributes().alpha, 0f);

        // the 下单 page's own more menu, all of whose rows are on the display, opens the same window again
        detail.findViewById(R.id.bottom_trade).performClick();
        TradeGateway.await(() -> detail.currentPosition == 5);
        detail.findViewById(R.id.more_btn).performClick();
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        touch(menu, menu.getContentView().findViewById(R.id.yujing_button));
        assertTrue(popup.isShowing());
    }

    /** The records query that follows a save finds the alert just saved, which it does not
     * report as already there. */
    @Test
    public void savedAlertIsNotReportedAsAlreadyThere() throws Exception {
        TradeGateway.start();
        QuoteStandIn.alerts(TradeGateway.SERVERS, "reg-51");
        FutureWarningWindow popup = openAlertPopup(openDetail());
        TradeGateway.await(() -> ReflectionHelpers.<Boolean>getField(popup, "valid"));
        ((TextView) popup.getContentView().findViewById(R.id.edit_priceupest)).setText("3950");
        popup.getContentView().findViewById(R.id.warning_true).performClick();
        TradeGateway.await(() -> QuoteStandIn.savedAlerts(TradeGateway.SERVERS, "reg-51").size() == 1);
        // the refresh's query has found the saved alert
        TradeGateway.await(() -> !"".equals(ReflectionHelpers.getField(popup, "warningId")));
        assertTrue(ShadowDialog.getLatestDialog() == null
                || QuoteStandIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该预警已经存在！") == null);
    }

    @Test
    public void alertItemOfTheMoreMenuOpensThePopupOfTheContract() throws Exception {
        TradeGateway.start();
        // an alert on this contract saved from the user's other device
        QuoteStandIn.alerts(TradeGateway.SERVERS, "reg-23", "contractCode=RB2401&marketType=F4&upPrice=4000&useUpPrice=1");
        View popup = openAlertPopup(openDetail()).getContentView();
        assertEquals("设置云端价格预警-", ((TextView) popup.findViewById(R.id.top_text)).getText().toString());
        TradeGateway.await(() -> ShadowDialog.getLatestDialog() != null
                && QuoteStandIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该预警已经存在！") != null);
    }

    /** Opens the contract's detail with the quote connected and the user logged in to trade:
     * alerts are for trade-logged-in users; the detail is not resumed afterwards (see FastBuySellKeyBoardViewTest). */
    private static MyStockDetail53Activity openDetail() throws Exception {
        QuoteStandIn.connect(TradeGateway.SERVERS);
        MyStockDetail53Activity detail = MyStockDetail53ActivityTest.open("RB2401");
        TradeGateway.login();
        return detail;
    }

    /** Taps the detail's more menu and its alert row, which opens the alert popup. */
    private static FutureWarningWindow openAlertPopup(MyStockDetail53Activity detail) {
        detail.findViewById(R.id.more_btn).performClick();
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        touch(menu, menu.getContentView().findViewById(R.id.yujing_button));
        return (FutureWarningWindow) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Touches a row of a popup where it stands: the window's position plus the row's place in it;
     * the whole popup has to be on the display for a finger to reach each row. */
    private static void touch(PopupWindow popup, View row) {
        ShadowLooper.idleMainLooper(); // the popup's window lays it out
        View root = popup.getContentView().getRootView();
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) root.getLayoutParams();
        int[] at = new int[2];
        row.getLocationInWindow(at);
        DisplayMetrics display = row.getResources().getDisplayMetrics();
        assertTrue(row.isShown() && window.x + at[0] < display.widthPixels
                && window.y + root.getHeight() <= display.heightPixels);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 8, at[1] + row.getHeight() / 2, 0));
        }
        ShadowLooper.idleMainLooper(); // the row's click is posted
    }
}
