package com.wellebex.trade.home.view;

import static com.wellebex.trade.home.view.FutureTradeHomeTest.find;
import static com.wellebex.trade.home.view.FutureTradeHomeTest.order;
import static com.wellebex.trade.home.view.FutureTradeHomeTest.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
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
 * A tapped position row of the trade home is closed by the order panel's close button; its
 * reverse button (after its confirmation) sends the closing order at the quote's price, and once
 * it fills the opposite position is opened at the gateway.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FutureChicangViewTest {

    @Rule
    public final TestRule gateway = TradeGateway.rule();

    private StubServers quotes;

    private View root;

    @Before
    public void setUp() throws Exception {
        quotes = QuoteStandIn.connect();
    }

    @After
    public void tearDown() throws Exception {
        quotes.stop();
    }

    /** Logs in, opens a long IF2312 position at the gateway, taps its row in the trade home's
     * position list and returns the row. */
    private View tapLongPosition() throws Exception {
        FutureTradeMiddleViewTest.loadCodeTable();
        TradeGateway.login();
        root = UiManager.getInstance().getCachedView("trade").getRootView();
        // the main screen that hosts the trade home is the top activity, as on a device
        HsActivityManager.getInstance().pushActivity((Activity) root.getContext());
        TextView equity = (TextView) root.findViewById(R.id.tv_quanyi);
        TradeGateway.await(() -> "1000000".equals(equity.getText().toString()));
        order("3600"); // a long position at the gateway's price
        FutureTradeMiddleViewTest.pick(root, "IF2312"); // the panel's quote also prices the positions
        find(root, FutureTradeBottomView.class).middleListener.refreshPositions();
        ListView positions = find(root, FutureChicangView.class).listView;
        // the trade home is cached across tests: wait for this gateway's long position
        TradeGateway.await(() -> positions.getAdapter() != null && positions.getAdapter().getCount() == 1
                && "买入".equals(((TablePacket) positions.getAdapter().getItem(0)).getString("entrust_bs")));

        View row = positions.getAdapter().getView(0, null, positions);
        positions.performItemClick(row, 0, 0);
        return positions.getAdapter().getView(0, row, positions);
    }

    @Test
    public void quickCloseSellsThePositionOff() throws Exception {
        tapLongPosition(); // the order panel takes the row's contract, side and lots
        root.findViewById(R.id.future_pingcang).performClick();
        FutureTradeDialog.getInstance().getConfirmButton().performClick(); // the order confirmation
        TradeGateway.await(() -> "".equals(held()));
        TablePacket orders = TradeGateway.SERVERS.getTradeBook().handle(1504, request()).body;
        orders.setPosition(1);
        assertEquals("卖出平仓1", orders.getString("entrust_bs") + orders.getString("futures_direction") + orders.getString("entrust_amount"));
        ListView positions = find(root, FutureChicangView.class).listView;
        TradeGateway.await(() -> positions.getAdapter().getCount() == 0);
    }

    @Test
    public void reverseClosesThePositionAndOpensTheOpposite() throws Exception {
        HsConfiguration.getInstance().getParamConfig().setConfig("need_backhand_function", "true");
        // the price settings' 排队价: a long position's reverse sells at the bid, under the last price
        HsConfiguration.getInstance().getRuntimeConfig().setValue("fanshou_price", "排队价");
        View row = tapLongPosition();
        row.findViewById(R.id.fanshoubutton).performClick();
        // 确定快捷反手？ (the business part's trade dialog)
        com.wellebex.business.hswidget.dialog.FutureTradeDialog.getInstance().getConfirmButton().performClick();
        // the close fills, and its fill notice opens the opposite position
        TradeGateway.await(() -> "IF2312卖出 ".equals(held()));
        TablePacket orders = TradeGateway.SERVERS.getTradeBook().handle(1504, request()).body;
        orders.setPosition(1);
        assertEquals("卖出平仓", orders.getString("entrust_bs") + orders.getString("futures_direction"));
        orders.setPosition(2);
        assertEquals("卖出开仓1", orders.getString("entrust_bs") + orders.getString("futures_direction") + orders.getString("entrust_amount"));
        // the opening order's fill notice reaches the trade home too (its event carries the notice)
        String opened = orders.getString("entrust_no");
        TradeGateway.await(() -> find(root, FutureTradeBottomView.class).middleListener.getFanShouMessages().containsKey(opened));
    }

    /** A position whose lots all wait in a closing order (none left to close) leaves the list. */
    @Test
    public void positionWithNothingLeftToCloseIsNotListed() throws Exception {
        tapLongPosition();
        TablePacket close = new TablePacket(111, 1004);
        close.setString("fund_account", "8001");
        close.setString("contract_code", "IF2312");
        close.setString("entrust_bs", "2");
        close.setString("futures_direction", "2");
        close.setString("entrust_amount", "1");
        close.setString("futu_entrust_price", "3800"); // above the last price: the sell stays pending
        TradeGateway.SERVERS.getTradeBook().handle(1004, close);
        find(root, FutureTradeBottomView.class).middleListener.refreshPositions();
        ListView positions = find(root, FutureChicangView.class).listView;
        TradeGateway.await(() -> positions.getAdapter().getCount() == 0);
    }

    /** A tapped row of another contract than the panel's gets that contract's quote in the panel. */
    @Test
    public void tappedPositionOfAnotherContractIsQuoted() throws Exception {
        TablePacket buy = new TablePacket(111, 1004);
        buy.setString("fund_account", "8001");
        buy.setString("contract_code", "rb2401");
        buy.setString("entrust_bs", "1");
        buy.setString("entrust_amount", "1");
        buy.setString("futu_entrust_price", "4000");
        TradeGateway.SERVERS.getTradeBook().handle(1004, buy); // a long RB2401 position
        FutureTradeMiddleViewTest.loadCodeTable();
        TradeGateway.login();
        root = UiManager.getInstance().getCachedView("trade").getRootView();
        TextView buyPrice = FutureTradeMiddleViewTest.pick(root, "IF2312");
        find(root, FutureTradeBottomView.class).middleListener.refreshPositions();
        ListView positions = find(root, FutureChicangView.class).listView;
        TradeGateway.await(() -> positions.getAdapter() != null && positions.getAdapter().getCount() == 1);

        positions.performItemClick(positions.getAdapter().getView(0, null, positions), 0, 0);
        // the ask one tick above RB2401's last price 3872, not IF2312's
        TradeGateway.await(() -> "3873".equals(buyPrice.getText().toString()));
    }

    /** A row built afresh while expanded shows the buttons that the reused row shows
     * (a futures row: not 套利说明 in place of its own). */
    @Test
    public void rowBuiltExpandedShowsTheFuturesButtons() throws Exception {
        HsConfiguration.getInstance().getParamConfig().setConfig("need_backhand_function", "true");
        View reused = tapLongPosition();
        ListView positions = find(root, FutureChicangView.class).listView;
        ViewGroup fresh = (ViewGroup) positions.getAdapter().getView(0, null, positions);
        assertEquals(View.VISIBLE, fresh.getChildAt(1).getVisibility()); // the action row
        assertEquals(shown(reused), shown(fresh));
    }

    /** At the display the app lays out for (320x470) the trade home scrolls (its order
     * panel and positions are taller) and the position list takes its width (the pages stack). */
    @Test
    public void positionListTakesThePageWidth() throws Exception {
        tapLongPosition();
        View home = UiManager.getInstance().getCachedView("trade").getRootView();
        home.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        home.layout(0, 0, 320, 470);
        assertEquals(320, find(home, FutureChicangView.class).getWidth());
        assertTrue(find(home, ScrollView.class).canScrollVertically(1));
    }

    /** Ids of the action row's button layouts that show. */
    private static String shown(View row) {
        StringBuilder b = new StringBuilder();
        for (int id : new int[]{R.id.futureccviewfanshoubutton, R.id.futureccviewzhiyingsunbutton,
                R.id.futureccviewdooption, R.id.futureccviewgiveupoption, R.id.arbitrageExplainLayout}) {
            View v = row.findViewById(id);
            while (v != row && v.getVisibility() == View.VISIBLE) {
                v = (View) v.getParent();
            }
            if (v == row) {
                b.append(row.getResources().getResourceEntryName(id)).append(' ');
            }
        }
        return b.toString();
    }

    /** Contract and direction of each position the gateway holds. */
    private static String held() {
        TablePacket held = TradeGateway.SERVERS.getTradeBook().handle(1503, request()).body;
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < held.getRecordCount(); i++) {
            held.setPosition(i);
            b.append(held.getString("contract_code")).append(held.getString("entrust_bs")).append(' ');
        }
        return b.toString();
    }
}
