/*
 * Shows the browsing history as a quote list, using the layout, list view and data handler it
 * inherits from Native53MarktetPage. The parent constructor calls initView2 and onShow, so both
 * overrides here run while the object is being built. onShow turns the stored history strings into
 * Stock objects and requests trend data. The inherited handler then fills the list. An EventBus
 * event schedules a fresh onShow three seconds later.
 */
package com.wellebex.quote.page;

import android.content.Context;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.model.MoreItem;
import com.wellebex.common.model.OtherForienStock;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.Tool;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 浏览历史
 */
public class LiuLanPage extends Native53MarktetPage {
    /**
     * Rebuilt on every onShow and handed to the trend request; nothing else in this class reads
     * it.
     */
    private ArrayList<Stock> stockList = null;

    public LiuLanPage(Context context, MoreItem item) {
        super(context, item);
    }

    @Override
    public void initView2() {
        super.initView2();
        // Runs after the parent has inflated the layout, so quoteListView and bottomLayout are
        // already set; the bottom title strip is always hidden on this page.
        quoteListView.setPageName("liulan_page");
        bottomLayout.setVisibility(GONE);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onShow() {
        //加载浏览历史

        ArrayList<String> list = HsConfiguration.getInstance().getRuntimeConfig().getHistoryStocks();
        // An empty history requests nothing and only stops the list's pull-to-refresh indicator.
        stockList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            // Walks the stored list from its last entry to its first, so the entry at the end of
            // the stored list is shown first. Entries that Tool.parseStockInfo cannot parse are
            // skipped.
            for (int i = list.size() - 1; i >= 0; i--) {
                StockInfoNew stockInfo = Tool.parseStockInfo(list.get(i));
                if (stockInfo != null) {
                    Stock stock = new Stock(stockInfo);
                    stock.setCodeInfo(new CodeInfo(stockInfo.getCode(), stockInfo.getCodeType()));
                    stock.setStockName(stock.getmCodeInfoNew().getStockName());
                    stock.setmCodeInfoNew(stockInfo);
                    if (Tool.isForeignStock(stockInfo.getStockTypeCode())) {
                        stock.setOtherForienStock(new OtherForienStock());
                    }
                    stockList.add(stock);
                }
            }
            H5DataCenter.getInstance().requestTrendList(stockList, handler, "");
        } else {
            if (quoteListView != null) {
                quoteListView.stopRefresh();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAction(EventAction e) {
        if ("update_liu_lan_history".equals(e.getAction())) {
            // Cancelling the pending task before posting collapses a burst of events into one
            // reload, run 3000 ms after the last event.
            handler.removeCallbacks(refreshTask);
            handler.postDelayed(refreshTask, 3000);
        }
    }

    Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            onShow();
        }
    };
}
