package com.wellebex.main.baseView.productwidget;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reply of the recommended-product query: an array of products, bare or under "items", handed to
 * the UI handler.
 */
class ProductInformationWidget$4 implements Callback {

    final ProductInformationWidget widget;

    ProductInformationWidget$4(ProductInformationWidget productInformationWidget) {
        widget = productInformationWidget;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read before the status check, so it is consumed even for an error status,
        // which then shows nothing.
        String body = response.body().string();
        if (!response.isSuccessful()) {
            return;
        }
        try {
            Object json = JSON.parse(body);
            // Accepts [..] or {"items": [..]}. Any other JSON shows nothing.
            JSONArray items = json instanceof JSONArray ? (JSONArray) json
                    : json instanceof JSONObject ? ((JSONObject) json).getJSONArray("items") : null;
            if (items == null) {
                return;
            }
            List<ProductInformationWidget.FundProduct> products = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                JSONObject item = items.getJSONObject(i);
                // Missing keys become null fields. A null element throws, and the whole reply is
                // dropped.
                products.add(widget.new FundProduct(item.getString("prod_code"), item.getString("prod_short_name"),
                        item.getString("prod_id"), item.getString("prod_name"), item.getString("prod_type"),
                        item.getString("prod_start_balance"), item.getString("prod_risk_level"),
                        item.getString("yield_week"), item.getString("yield_year")));
            }
            // The what value 0 is not used by the handler, which only looks at obj.
            widget.uiHandler.obtainMessage(0, products).sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
