package com.wellebex.trade.home.view;

import static com.wellebex.trade.home.view.FutureTradeHomeTest.find;
import static com.wellebex.trade.home.view.FutureTradeHomeTest.order;
import static com.wellebex.trade.home.view.FutureTradeHomeTest.page;
import static com.wellebex.trade.home.view.FutureTradeHomeTest.texts;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamUpdate;
import com.wellebex.trade.R;
import com.wellebex.trade.TradeGateway;
import com.wellebex.trade.view.FutureTradeDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Job 6: in the trade home's pending-orders tab one order is cancelled from its row (after the
 * confirm dialog); another's price is changed, which cancels it and enters it again at the new
 * price, where it fills.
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
        TradeGateway.await(() -> "22".equals(statuses()));
        FutureTradeBottomView bottom = find(root, FutureTradeBottomView.class);
        bottom.middleListener.refreshPositions();
        bottom.selectTab(1);
        ListView pending = (ListView) ((View) page(bottom, "withdrawView")).findViewById(android.R.id.list);
        TradeGateway.await(() -> pending.getAdapter() != null && pending.getAdapter().getCount() == 2);

        selectFirst(pending).findViewById(R.id.revoke).performClick();
        FutureTradeDialog.getInstance().getConfirmButton().performClick(); // 是否撤单?
        TradeGateway.await(() -> "62".equals(statuses()) && pending.getAdapter().getCount() == 1
                && texts(FutureTradeDialog.getInstance().getContentView()).contains("撤单成功"));

        View change = selectFirst(pending).findViewById(R.id.change_price);
        assertEquals(View.VISIBLE, change.getVisibility());
        change.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.price_et)).setText("3600");
        dialog.findViewById(R.id.change_tv).performClick();
        TradeGateway.await(() -> "668".equals(statuses()) && pending.getAdapter().getCount() == 0);
    }

    /** Taps the first pending order and gives its row, with its cancel and change-price bar shown. */
    private static View selectFirst(ListView list) {
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.withdraw_item).performClick();
        row = list.getAdapter().getView(0, row, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.bottom_layout).getVisibility());
        return row;
    }

    /** The entrust_status of each of the gateway's orders of today. */
    private static String statuses() {
        TablePacket orders = TradeGateway.SERVERS.getTradeBook().handle(1504, FutureTradeHomeTest.request()).body;
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < orders.getRecordCount(); i++) {
            orders.setPosition(i);
            b.append(orders.getString("entrust_status"));
        }
        return b.toString();
    }
}
