/*
 * Turns an HTTP snapshot response into a Realtime for the activity's current stock and passes it
 * to the current quote view. The body is a JSON object whose "data" string holds a "snapshot"
 * object. That object has a "fields" array of names and, under the key code + "." + type code, a
 * bracketed list of values in the same order. Each wanted field is found by name in "fields" and
 * its value is parsed from the matching position, with 0 used when the field is absent. A few
 * values, such as new price, prev close and open price, are also written back into mStock.
 */
package com.wellebex.quote.activity;

import com.wellebex.common.json.JSONArray;
import com.wellebex.common.model.OtherForienStock;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

class MyStockDetail53ActivitySnapshotCallback implements Callback {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivitySnapshotCallback(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A network failure is only logged. No quote is built and the view keeps its current data.
        HsLog.error(call.toString() + "--");
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            try {
                // The body can be read only once, so it is kept in a string, logged, then parsed.
                String body = response.body().string();
                HsLog.error(body);
                // The outer envelope is parsed with org.json, and the nested strings with the
                // com.wellebex JSON classes.
                String data = new JSONObject(body).getString("data");
                String snapshot = new com.wellebex.common.json.JSONObject(data).optString("snapshot");
                com.wellebex.common.json.JSONObject snapshotJson = new com.wellebex.common.json.JSONObject(snapshot);
                // The key joins the stock code and type code with a dot, e.g. code "ABC" with type
                // "X" gives "ABC.X".
                String values = snapshotJson.optString(activity.mStock.getCode() + "." + activity.mStock.getStockTypeCode());
                JSONArray fields = snapshotJson.optJSONArray("fields");
                // Brackets are removed and the rest split on commas, so "[10.5,10.1,11.0]" gives
                // "10.5", "10.1", "11.0". Position n matches the nth name in fields.
                String[] valueArray = values.replace("[", "").replace("]", "").split(",");
                Realtime realtime = new Realtime();
                Stock stock = new Stock();
                // A separate Stock carries the code, type and name into the Realtime, so the view
                // receives the identity together with the prices.
                stock.setCodeAndType(activity.mStock.getCode(), activity.mStock.getmCodeInfoNew().getStockTypeCode());
                stock.setStockName(activity.mStock.getStockName());
                realtime.setStock(stock);
                // Created on demand because the open price is written into it further down.
                if (activity.mStock.getOtherForienStock() == null) {
                    activity.mStock.setOtherForienStock(new OtherForienStock());
                }
                // a field index of -999 means the field is absent
                if (Tool.indexOfField(fields, "last_px") == -999) {
                    realtime.setNewPrice(0.0);
                } else {
                    realtime.setNewPrice(Double.parseDouble(valueArray[Tool.indexOfField(fields, "last_px")]));
                    // The parsed price also goes into mStock, so the activity's stock matches the
                    // snapshot.
                    activity.mStock.setNewPrice(Double.parseDouble(valueArray[Tool.indexOfField(fields, "last_px")]));
                }
                if (Tool.indexOfField(fields, "close_px") == -999) {
                    realtime.setClosePrice(0.0);
                } else {
                    realtime.setClosePrice(Double.parseDouble(valueArray[Tool.indexOfField(fields, "close_px")]));
                }
                if (Tool.indexOfField(fields, "high_px") == -999) {
                    realtime.setHighPrice(0.0);
                } else {
                    realtime.setHighPrice(Double.parseDouble(valueArray[Tool.indexOfField(fields, "high_px")]));
                }
                if (Tool.indexOfField(fields, "low_px") == -999) {
                    realtime.setLowPrice(0.0);
                } else {
                    realtime.setLowPrice(Double.parseDouble(valueArray[Tool.indexOfField(fields, "low_px")]));
                }
                if (Tool.indexOfField(fields, "open_px") == -999) {
                    realtime.setOpenPrice(0.0);
                } else {
                    realtime.setOpenPrice(Double.parseDouble(valueArray[Tool.indexOfField(fields, "open_px")]));
                    // The open price is also stored as a float on mStock's OtherForienStock, which
                    // was created above if it did not exist.
                    activity.mStock.getOtherForienStock().setOpen_price(Float.parseFloat(valueArray[Tool.indexOfField(fields, "open_px")]));
                }
                if (Tool.indexOfField(fields, "day_add_amount") == -999) {
                    realtime.setDayAddAmount(0L);
                } else {
                    String dayAddAmount = valueArray[Tool.indexOfField(fields, "day_add_amount")];
                    // A value sent as the literal text null counts as 0 instead of being parsed.
                    if (dayAddAmount.equals("null")) {
                        realtime.setDayAddAmount(0L);
                    } else {
                        realtime.setDayAddAmount(Long.parseLong(dayAddAmount));
                    }
                }
                if (Tool.indexOfField(fields, "business_amount") == -999) {
                    realtime.setBusinessAmount(0L);
                } else {
                    String businessAmount = valueArray[Tool.indexOfField(fields, "business_amount")];
                    if (businessAmount.equals("null")) {
                        realtime.setBusinessAmount(0L);
                    } else {
                        // Any value that Long.parseLong rejects, such as "12.0", also becomes 0
                        // here rather than ending the whole update.
                        try {
                            realtime.setBusinessAmount(Long.parseLong(businessAmount));
                        } catch (NumberFormatException e) {
                            realtime.setBusinessAmount(0L);
                        }
                    }
                }
                if (Tool.indexOfField(fields, "preclose_px") == -999) {
                    realtime.setPrevClosePrice(0.0);
                } else {
                    realtime.setPrevClosePrice(Double.parseDouble(valueArray[Tool.indexOfField(fields, "preclose_px")]));
                    // Prev close is written to mStock as well as to the Realtime.
                    activity.mStock.setPrevClosePrice(Double.parseDouble(valueArray[Tool.indexOfField(fields, "preclose_px")]));
                }
                if (Tool.indexOfField(fields, "avg_px") == -999) {
                    realtime.setAvgPrice(0.0);
                } else {
                    realtime.setAvgPrice(Double.parseDouble(valueArray[Tool.indexOfField(fields, "avg_px")]));
                }
                if (Tool.indexOfField(fields, "prev_settlement") == -999) {
                    realtime.setPrevSettlement(0.0);
                } else {
                    realtime.setPrevSettlement(Double.parseDouble(valueArray[Tool.indexOfField(fields, "prev_settlement")]));
                }
                if (Tool.indexOfField(fields, "settlement") == -999) {
                    realtime.setSettlement(0.0);
                } else {
                    realtime.setSettlement(Double.parseDouble(valueArray[Tool.indexOfField(fields, "settlement")]));
                }
                if (Tool.indexOfField(fields, "down_px") == -999) {
                    realtime.setDownPrice(0.0);
                } else {
                    realtime.setDownPrice(Double.parseDouble(valueArray[Tool.indexOfField(fields, "down_px")]));
                }
                if (Tool.indexOfField(fields, "up_px") == -999) {
                    realtime.setUpPrice(0.0);
                } else {
                    realtime.setUpPrice(Double.parseDouble(valueArray[Tool.indexOfField(fields, "up_px")]));
                }
                // Only one price level is built per side: the "_i" fields form the single bid
                // item.
                ArrayList<Realtime.PriceVolumeItem> bidInItems = new ArrayList<>();
                Realtime.PriceVolumeItem bidInItem = new Realtime.PriceVolumeItem();
                if (Tool.indexOfField(fields, "bid_price_i") == -999) {
                    bidInItem.price = 0.0;
                } else {
                    bidInItem.price = Double.parseDouble(valueArray[Tool.indexOfField(fields, "bid_price_i")]);
                }
                if (Tool.indexOfField(fields, "bid_amnt_i") == -999) {
                    bidInItem.volume = 0L;
                } else {
                    // Volumes go through Long.parseLong without the "null" or format handling used
                    // for the amounts above, so a bad value here ends up in the catch below.
                    bidInItem.volume = Long.parseLong(valueArray[Tool.indexOfField(fields, "bid_amnt_i")]);
                }
                bidInItems.add(bidInItem);
                realtime.setBidItems(bidInItems);
                ArrayList<Realtime.PriceVolumeItem> bidOutItems = new ArrayList<>();
                Realtime.PriceVolumeItem bidOutItem = new Realtime.PriceVolumeItem();
                if (Tool.indexOfField(fields, "bid_price_o") == -999) {
                    bidOutItem.price = 0.0;
                } else {
                    bidOutItem.price = Double.parseDouble(valueArray[Tool.indexOfField(fields, "bid_price_o")]);
                }
                if (Tool.indexOfField(fields, "bid_amnt_o") == -999) {
                    bidOutItem.volume = 0L;
                } else {
                    bidOutItem.volume = Long.parseLong(valueArray[Tool.indexOfField(fields, "bid_amnt_o")]);
                }
                bidOutItems.add(bidOutItem);
                // The "_o" price and amount form the single ask item.
                realtime.setAskItems(bidOutItems);
                // The quote view is updated only after every field has parsed, and only if a view
                // is present.
                if (activity.currentQuoteBaseView != null) {
                    activity.currentQuoteBaseView.updateStockQuote(activity.mStock, realtime);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A non-success status logs the message and body, and no quote is built.
            HsLog.error("失败了" + response.message() + "--" + response.body().string());
        }
        // The response is closed after both branches.
        response.close();
    }
}
