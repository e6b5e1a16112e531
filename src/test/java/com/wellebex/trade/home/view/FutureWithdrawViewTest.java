package com.wellebex.trade.home.view;

import static com.wellebex.trade.home.view.FutureTradeHomeTest.find;
import static com.wellebex.trade.home.view.FutureTradeHomeTest.order;
import static com.wellebex.trade.home.view.FutureTradeHomeTest.page;
import static com.wellebex.trade.home.view.FutureTradeHomeTest.texts;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamUpdate;
import com.wellebex.trade.R;
import com.wellebex.trade.TradeGateway;
import com.wellebex.trade.view.FutureTradeDialog;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * In the trade home's pending-orders tab a tapped row, and only it, shows its change-price
 * and cancel bar; one order is cancelled from its row (after the confirm dialog); a change to an
 * empty price only cancels another; a change to a new price cancels the last and enters it again
 * at that price, where it fills.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FutureWithdrawViewTest {

    @Rule
    public final TestRule gateway = TradeGateway.rule();

    @Test
    public void pendingRowsCancelAndChangePrice() throws Exception {
        try { // the parameters switch the change-price control on
            ParamUpdate.fromGateway(TradeGateway.SERVERS,
                    () -> HsConfiguration.getInstance().getParamConfig().getBoolean("is_show_change_entrust_price"));
        } finally {
            ParamUpdate.disconnect();
        }
        TradeGateway.login();
        View root = UiManager.getInstance().getCachedView("trade").getRootView();
        order("3400");
        order("3300");
        order("3200");
        TradeGateway.await(() -> "222".equals(statuses()));
        FutureTradeBottomView bottom = find(root, FutureTradeBottomView.class);
        bottom.middleListener.refreshPositions();
        ArrayList<View> tab = new ArrayList<>();
        bottom.findViewsWithText(tab, "挂单", View.FIND_VIEWS_WITH_TEXT);
        tab.get(0).performClick();
        ListView pending = (ListView) ((View) page(bottom, "withdrawView")).findViewById(android.R.id.list);
        TradeGateway.await(() -> pending.getAdapter() != null && pending.getAdapter().getCount() == 3);

        View tapped = tap(pending, 1);
        String tappedPrice = ((TextView) tapped.findViewById(R.id.tv2)).getText().toString();
        tapped.findViewById(R.id.revoke).performClick();
        pending.getAdapter().getView(2, null, pending); // the list draws another row under the dialog
        FutureTradeDialog.getInstance().getConfirmButton().performClick(); // 是否撤单?
        TradeGateway.await(() -> "226".equals(statuses()) && pending.getAdapter().getCount() == 2
                && texts(FutureTradeDialog.getInstance().getContentView()).contains("撤单成功"));
        assertEquals(Double.parseDouble(tappedPrice), cancelledPrice(), 1e-6); // the tapped order, not the drawn one

        changePrice(tap(pending, 0), ""); // no new price: the order is only cancelled
        TradeGateway.await(() -> "266".equals(statuses()) && pending.getAdapter().getCount() == 1);

        changePrice(tap(pending, 0), "3600");
        TradeGateway.await(() -> "6668".equals(statuses()) && pending.getAdapter().getCount() == 0);
    }

    /** Taps a pending row's price as laid out in the list; gives the row, the only one showing 改价 and 撤单. */
    private static View tap(ListView list, int position) {
        ShadowLooper.idleMainLooper(); // laid out in the screen's window
        Rect price = new Rect();
        View text = list.getChildAt(position).findViewById(R.id.tv2);
        text.getDrawingRect(price);
        list.offsetDescendantRectToMyCoords(text, price);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, price.centerX(), price.centerY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, price.centerX(), price.centerY(), 0));
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(i == position, list.getChildAt(i).findViewById(R.id.change_price).isShown());
            assertEquals(i == position, list.getChildAt(i).findViewById(R.id.revoke).isShown());
        }
        return list.getChildAt(position);
    }

    /** The row's 改价 with the price typed in its dialog. */
    private static void changePrice(View row, String price) {
        row.findViewById(R.id.change_price).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.price_et)).setText(price);
        dialog.findViewById(R.id.change_tv).performClick();
    }

    /** The price of the gateway's one cancelled order of today. */
    private static double cancelledPrice() {
        TablePacket orders = TradeGateway.SERVERS.getTradeBook().handle(1504, FutureTradeHomeTest.request()).body;
        for (int i = 0; i < orders.getRecordCount(); i++) {
            orders.setPosition(i);
            if ("6".equals(orders.getString("entrust_status"))) {
                return Double.parseDouble(orders.getString("futu_entrust_price"));
            }
        }
        return 0;
    }

    /** The entrust_status of each of the gateway's orders of today, in order of status. */
    private static String statuses() {
        TablePacket orders = TradeGateway.SERVERS.getTradeBook().handle(1504, FutureTradeHomeTest.request()).body;
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < orders.getRecordCount(); i++) {
            orders.setPosition(i);
            b.append(orders.getString("entrust_status"));
        }
        char[] sorted = b.toString().toCharArray();
        java.util.Arrays.sort(sorted);
        return new String(sorted);
    }
}
