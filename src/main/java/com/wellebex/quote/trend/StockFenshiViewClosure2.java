package com.wellebex.quote.trend;

import com.wellebex.common.model.StockTrend53;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the cloud quote "v1/trend" answer into one day of time-sharing data and shows it. Its
 * trend part holds the column names under "fields" and, under "code.typeCode", one row per
 * minute.
 */
class StockFenshiViewClosure2 extends StockFenshiViewCloudCallback {

    StockFenshiViewClosure2(StockFenshiView view) {
        super(view, "trend");
    }

    @Override
    void read(JSONObject trend) throws Exception {
        JSONArray fields = trend.optJSONArray("fields");
        // The row key is the stock code and its type code joined by a dot.
        JSONArray rows = trend.optJSONArray(view.stock.getCode() + "." + view.stock.getmCodeInfoNew().getStockTypeCode());
        // If either array is missing, nothing is shown and the chart keeps its current data.
        if (fields == null || rows == null) {
            return;
        }
        // Columns are found by name, so their order may vary. A missing column gives 0 in every
        // item.
        int time = indexOf(fields, "min_time");
        int price = indexOf(fields, "last_px");
        int volume = indexOf(fields, "business_amount");
        ArrayList<StockTrend53.Item> items = new ArrayList<StockTrend53.Item>();
        for (int i = 0; i < rows.length(); i++) {
            // A row that is not an array throws here, and onResponse drops the whole day.
            JSONArray row = rows.getJSONArray(i);
            StockTrend53.Item item = new StockTrend53.Item();
            item.setTime(time < 0 ? 0 : row.optLong(time));
            item.setPrice(price < 0 ? 0 : row.optDouble(price, 0));
            item.setVolume(volume < 0 ? 0 : row.optLong(volume));
            items.add(item);
        }
        StockTrend53.Data trendData = new StockTrend53.Data();
        trendData.setItems(items);
        // fillData runs on the callback thread. Only showData is posted to the UI thread.
        final StockTrend53.Data filled = view.fillData(trendData);
        view.post(new Runnable() {
            @Override
            public void run() {
                // view.stock is read when the post runs, not when the answer was parsed.
                view.showData(view.stock, filled);
            }
        });
    }

    /** Column of name in fields, or -1 when the answer does not carry it. */
    private static int indexOf(JSONArray fields, String name) {
        for (int i = 0; i < fields.length(); i++) {
            if (name.equals(fields.optString(i))) {
                return i;
            }
        }
        return -1;
    }
}
