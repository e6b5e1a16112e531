package com.wellebex.trade.home.view;


import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.business.base.BaseView;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.trade.R;
import com.wellebex.trade.TradeGateway;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/**
 * The trade home after login shows the equity strip, the position a filled
 * order left, today's orders, the deal, and the pending order in the withdraw tab.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the trade connection's TLS runs on the JDK's provider
public class FutureTradeHomeTest {

    @Rule
    public final TestRule gateway = TradeGateway.rule();

    /** An order as the order panels build it, sent through the app's RequestAPI. */
    static void order(String price) {
        FutsEntrustConfirmPacket packet = new FutsEntrustConfirmPacket();
        packet.setContractCode("IF2312");
        packet.setFutuExchType("F4");
        packet.setEntrustBs("1");
        packet.setFuturesDirection("1");
        packet.setHedgeType("0");
        packet.setEntrustAmount("1");
        packet.setFutuEntrustPrice(price);
        RequestAPI.sendEntrustConfirm(packet, new Handler(Looper.getMainLooper()));
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void homeShowsEquityPositionDealAndPendingOrder() throws Exception {
        TradeGateway.login();
        BaseView home = UiManager.getInstance().getCachedView("trade");
        View root = home.getRootView();
        TextView equity = (TextView) root.findViewById(R.id.tv_quanyi);
        TradeGateway.await(() -> "1000000".equals(equity.getText().toString()));

        order("3600"); // above the last price: filled
        order("3400"); // below it: stays pending
        FutureTradeBottomView bottom = find(root, FutureTradeBottomView.class);
        TradeGateway.await(() -> TradeGateway.SERVERS.getTradeBook().handle(1504, request()).body.getRecordCount() == 2);
        bottom.middleListener.refreshPositions(); // the refresh a fill notice or the refresh button starts

        FutureChicangView positions = find(root, FutureChicangView.class);
        TradeGateway.await(() -> positions.listView.getAdapter() != null && positions.listView.getAdapter().getCount() == 1);

        bottom.selectTab(2);
        FutureTradeEntrustView entrusts = page(bottom, "entrustView");
        TradeGateway.await(() -> entrusts.listView.getAdapter() != null && entrusts.listView.getAdapter().getCount() == 2);

        bottom.selectTab(3);
        FutureTradeDealView deals = page(bottom, "dealView");
        TradeGateway.await(() -> deals.listView.getAdapter() != null && deals.listView.getAdapter().getCount() == 1);

        bottom.selectTab(1);
        ListView pending = (ListView) ((View) page(bottom, "withdrawView")).findViewById(android.R.id.list);
        TradeGateway.await(() -> pending.getAdapter() != null && pending.getAdapter().getCount() == 1);
    }

    /** The texts of the text views under view. */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            b.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return b.toString();
    }

    /** A tab page of the bottom view (only the selected one is attached). */
    @SuppressWarnings("unchecked")
    static <T> T page(FutureTradeBottomView bottom, String name) throws Exception {
        java.lang.reflect.Field f = FutureTradeBottomView.class.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(bottom);
    }

    static com.wellebex.armo.sdk.common.busi.TablePacket request() {
        com.wellebex.armo.sdk.common.busi.TablePacket request = new com.wellebex.armo.sdk.common.busi.TablePacket(111, 1504);
        request.setString("fund_account", "8001");
        return request;
    }
}
