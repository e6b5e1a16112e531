package com.wellebex.trade.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.business.base.BaseView;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.network.WinnerAPIRequest;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.page.QuoteStandIn;
import com.wellebex.stubserver.StubServers;
import com.wellebex.trade.R;
import com.wellebex.trade.TradeGateway;
import com.wellebex.trade.view.FutureTradeDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Stack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * A contract typed in the trade home's three-key order panel is found by the quote
 * search, picked, quoted, and bought at the opponent price shown on the buy button.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FutureTradeMiddleViewTest {

    private StubServers quotes;

    @Before
    public void setUp() throws Exception {
        quotes = QuoteStandIn.connect();
        TradeGateway.start();
    }

    @After
    public void tearDown() throws Exception {
        TradeGateway.stop();
        quotes.stop();
    }

    @Test
    public void typedContractIsBoughtAtTheButtonPrice() throws Exception {
        loadCodeTable();
        TradeGateway.login();
        View root = UiManager.getInstance().getCachedView("trade").getRootView();
        TextView equity = (TextView) root.findViewById(R.id.tv_quanyi);
        TradeGateway.await(() -> "1000000".equals(equity.getText().toString()));
        TextView buyPrice = pick(root, "IF2312");

        root.findViewById(R.id.future_maiduo).performClick();
        // the order confirmation's buttons show their words
        assertEquals("确定", FutureTradeDialog.getInstance().getConfirmButton().getText().toString());
        assertEquals("取消", FutureTradeDialog.getInstance().getCancelButton().getText().toString());
        FutureTradeDialog.getInstance().getConfirmButton().performClick(); // the order confirmation
        TablePacket order = onlyOrder();
        assertEquals("IF2312 买入 开仓 1", describe(order));
        assertEquals(Double.parseDouble(buyPrice.getText().toString()), Double.parseDouble(order.getString("futu_entrust_price")), 1e-6);
        TradeGateway.await(() -> FutureTradeHomeTest.texts(FutureTradeDialog.getInstance().getContentView()).contains("委托成功"));
        // today's orders name the contract as the code table does (not its exchange)
        FutureTradeBottomView bottom = FutureTradeHomeTest.find(root, FutureTradeBottomView.class);
        bottom.middleListener.refreshPositions(); // as the fill notice does
        FutureTradeEntrustView entrusts = FutureTradeHomeTest.page(bottom, "entrustView");
        TradeGateway.await(() -> {
            bottom.selectTab(2); // shows the queries the refresh brought
            return entrusts.listView.getAdapter() != null && entrusts.listView.getAdapter().getCount() == 1;
        });
        View row = entrusts.listView.getAdapter().getView(0, null, entrusts.listView);
        assertEquals("沪深300指数2312", ((TextView) row.findViewById(R.id.tv1)).getText().toString());
    }

    /** With a contract shown, the positions reply's redraw starts no new counter query (it used to, without end). */
    @Test
    public void positionsReplyOfAShownContractQueriesNoMore() throws Exception {
        loadCodeTable();
        TradeGateway.login();
        BaseView home = UiManager.getInstance().getCachedView("trade");
        pick(home.getRootView(), "IF2312");
        Field presenter = home.getClass().getDeclaredField("netPresenter");
        Field queued = presenter.getType().getDeclaredField("pendingRequests");
        presenter.setAccessible(true);
        queued.setAccessible(true);
        Stack<?> queue = (Stack<?>) queued.get(presenter.get(home));
        TradeGateway.await(queue::isEmpty); // the login's queries have gone out
        FutureTradeHomeTest.find(home.getRootView(), FutureTradeBottomView.class).selectTab(0); // what each positions reply does
        assertTrue(queue.isEmpty());
    }

    /** A contract tapped in the watch-list keyboard gets its own quote in the panel. */
    @Test
    public void watchListContractIsQuoted() throws Exception {
        StockInfoNew rb = new StockInfoNew("RB2401", 0);
        rb.setStockTypeCode("XSGE.F");
        rb.setStockName("螺纹钢2401");
        MyStockTool.addToGroup(MyStockTool.MY_STOCKS_GROUP, rb);
        try {
            loadCodeTable();
            TradeGateway.login();
            View root = UiManager.getInstance().getCachedView("trade").getRootView();
            TextView buyPrice = pick(root, "IF2312");
            // the main screen that hosts the trade home is the top activity, as on a device
            HsActivityManager.getInstance().pushActivity((Activity) root.getContext());
            root.findViewById(R.id.et_stock_name).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            AdapterView<?> grid = (AdapterView<?>) FutureTradeHomeTest.find(root, FutureTradeMiddleView.class).stockSoftkeyboard
                    .getContentView().findViewById(com.wellebex.business.R.id.mysotock_keyboard_item);
            TradeGateway.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
            ((View) grid.getAdapter().getItem(0)).findViewById(com.wellebex.business.R.id.stock_name).performClick();
            // the ask one tick above RB2401's last price 3872, not IF2312's
            TradeGateway.await(() -> "3873".equals(buyPrice.getText().toString()));
        } finally {
            MyStockTool.resetMyStocks();
        }
    }

    /** A pushed quote of the shown contract with no order book yet updates its last price. */
    @Test
    public void quoteWithoutOrderBookShowsItsLastPrice() throws Exception {
        loadCodeTable();
        TradeGateway.login();
        View root = UiManager.getInstance().getCachedView("trade").getRootView();
        pick(root, "IF2312");
        FutureTradeMiddleView panel = FutureTradeHomeTest.find(root, FutureTradeMiddleView.class);
        Realtime quote = new Realtime(); // no bids, no asks
        quote.setCodeAndType("IF2312", panel.currentStock.getStockTypeCode());
        quote.setNewPrice(3456.2);
        panel.receiveAuto(quote);
        ShadowLooper.idleMainLooper();
        assertEquals("3456.2", panel.latestPriceText.getText().toString());
    }

    /** The counter's one order of the day, once it has it. */
    static TablePacket onlyOrder() throws Exception {
        TablePacket request = FutureTradeHomeTest.request();
        TradeGateway.await(() -> TradeGateway.SERVERS.getTradeBook().handle(1504, request).body.getRecordCount() == 1);
        TablePacket order = TradeGateway.SERVERS.getTradeBook().handle(1504, request).body;
        order.setPosition(0);
        return order;
    }

    /** Contract, side, open/close and lots of an order. */
    static String describe(TablePacket order) {
        return order.getString("contract_code") + " " + order.getString("entrust_bs") + " "
                + order.getString("futures_direction") + " " + order.getString("entrust_amount");
    }

    /** The code table as the app loads it at start: token stored, then the cloud file download. */
    public static void loadCodeTable() throws Exception {
        WinnerAPIRequest.cloudQuoteUnifyAddress = "http://127.0.0.1:" + TradeGateway.SERVERS.getHttpPort() + "/cloud/";
        try (InputStream in = new URL(WinnerAPIRequest.cloudQuoteUnifyAddress + "access_token").openStream()) {
            String token = JSONObject.parseObject(new String(in.readAllBytes(), "UTF-8")).getJSONObject("data").getString("access_token");
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("quote_access_token", token).commit();
        }
        HsConfiguration.getInstance().getCodeFileConfig().reload();
        TradeGateway.await(() -> Tool.getCodeMessage("IF2312") != null);
    }

    /** Types a contract in the order panel, picks it from the search drop-down and waits for its quote. */
    static TextView pick(View root, String contract) throws Exception {
        AutoCompleteTextView code = (AutoCompleteTextView) root.findViewById(R.id.et_stock_name);
        code.setText(contract);
        TradeGateway.await(() -> code.getAdapter().getCount() == 1);
        ListView dropDown = new ListView(root.getContext());
        dropDown.setAdapter(code.getAdapter());
        code.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
        TextView buyPrice = (TextView) root.findViewById(R.id.future_maiduo_num);
        TradeGateway.await(() -> Tool.isNumeric(buyPrice.getText().toString()));
        return buyPrice;
    }
}
