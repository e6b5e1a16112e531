package com.wellebex.quote.trend;

import com.wellebex.common.model.Market;
import com.wellebex.common.model.TradeTime;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the cloud quote "v1/market/summary" answer: the market's trade date and its trade
 * sections (open and close as hhmm). They become the chart's market type, so a cloud quote stock
 * gets its own sessions on the time axis.
 */
class StockFenshiViewClosure3 extends StockFenshiViewCloudCallback {

    StockFenshiViewClosure3(StockFenshiView view) {
        super(view, "summary");
    }

    @Override
    void read(JSONObject summary) throws Exception {
        JSONArray sections = summary.optJSONArray("trade_section_grp");
        // With no sections, the market type stays unchanged.
        if (sections == null || sections.length() == 0) {
            return;
        }
        ArrayList<TradeTime> times = new ArrayList<TradeTime>();
        for (int i = 0; i < sections.length(); i++) {
            JSONObject section = sections.getJSONObject(i);
            // A missing open_time or close_time becomes 0.
            times.add(new TradeTime(section.optLong("open_time"), section.optLong("close_time")));
        }
        final Market.TypeItem typeItem = new Market.TypeItem();
        typeItem.setMarketTypeCode(view.stock.getmCodeInfoNew().getStockTypeCode());
        typeItem.setTradeDate(summary.optLong("trade_date"));
        typeItem.setTradeTimes(times);
        // The market type and the stock are applied on the UI thread, market type first.
        view.post(new Runnable() {
            @Override
            public void run() {
                view.fenshiView.setMarketType(typeItem);
                view.fenshiView.setStock(view.stock, true);
            }
        });
    }
}
