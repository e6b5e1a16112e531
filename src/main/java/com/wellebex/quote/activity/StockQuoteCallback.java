/*
 * Picks the current stock's fresh quote out of a lookup by name. A successful reply's data text is
 * parsed as an array of stocks, the first whose code equals the shared stock's code replaces it,
 * and trend data is then requested for it through mHandler. A failed status, no match or a JSON
 * parse error leaves the stock unchanged.
 */
package com.wellebex.quote.activity;

import com.wellebex.common.json.JSONArray;
import com.wellebex.common.json.JSONException;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.model.Stock;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class StockQuoteCallback implements Callback {
    final TriggeredWarningActivity activity;

    StockQuoteCallback(TriggeredWarningActivity triggeredWarningActivity) {
        activity = triggeredWarningActivity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        HsLog.error(call.toString() + "--");
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            try {
                //获取数据
                String string = response.body().string();
                HsLog.error("result---" + string);
                JSONObject jsonObject;
                jsonObject = new JSONObject(string);
                // data holds the array as text, so it is read as a string and parsed a second
                // time.
                String dataCode = jsonObject.optString("data");
                //data为数组
                JSONArray jsonArray = new JSONArray(dataCode);

                for (int i = 0; i < jsonArray.length(); i++) {
                    Stock ojb = Tool.parseStock((JSONObject) jsonArray.get(i));
                    //对stock对象重新进行赋值
                    if (activity.stock.getmCodeInfoNew().getCode().equals(ojb.getmCodeInfoNew().getCode())) {
                        activity.stock = ojb;
                        //去数据
                        H5DataCenter.getInstance().requestTrendData(activity.stock, activity.mHandler, "");
                        // Stops at the first match, so later entries with the same code are
                        // ignored.
                        return;
                    }
                }
            } catch (JSONException e) {
            }
        }
        return;
    }
}
