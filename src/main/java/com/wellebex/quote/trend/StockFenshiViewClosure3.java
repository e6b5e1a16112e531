package com.wellebex.quote.trend;

import com.wellebex.common.model.Market;
import com.wellebex.common.model.TradeTime;
import com.wellebex.common.utils.HsLog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reads the cloud quote "v1/market/summary" answer: the market's trade date and its trade
 * sections (open and close as hhmm). They become the chart's market type, so a cloud quote stock
 * gets its own sessions on the time axis. Like "v1/trend", the body nests as data, then summary,
 * each a JSON string. Failures are only logged.
 */
class StockFenshiViewClosure3 implements Callback {
    final StockFenshiView view;

    StockFenshiViewClosure3(StockFenshiView view) {
        this.view = view;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        HsLog.error(call.toString() + "--");
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            if (!response.isSuccessful()) {
                HsLog.error("失败了" + response.message());
                return;
            }
            String data = new JSONObject(response.body().string()).getString("data");
            JSONObject summary = new JSONObject(new JSONObject(data).optString("summary"));
            JSONArray sections = summary.optJSONArray("trade_section_grp");
            if (sections == null || sections.length() == 0) {
                return;
            }
            ArrayList<TradeTime> times = new ArrayList<TradeTime>();
            for (int i = 0; i < sections.length(); i++) {
                JSONObject section = sections.getJSONObject(i);
                times.add(new TradeTime(section.optLong("open_time"), section.optLong("close_time")));
            }
            final Market.TypeItem typeItem = new Market.TypeItem();
            typeItem.setMarketTypeCode(view.stock.getmCodeInfoNew().getStockTypeCode());
            typeItem.setTradeDate(summary.optLong("trade_date"));
            typeItem.setTradeTimes(times);
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.fenshiView.setMarketType(typeItem);
                    view.fenshiView.setStock(view.stock, true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            response.close();
        }
    }
}
