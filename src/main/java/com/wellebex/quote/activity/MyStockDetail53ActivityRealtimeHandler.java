/*
 * Main-thread handler for realtime quote pushes. A message with code 3001 and a payload becomes a
 * Realtime, which is matched against either the main stock or the second BDstock. A match on the
 * main stock copies the quote fields into mStock, updates the current quote view, requests the
 * stock code again and stores the Realtime on the activity. A match on BDstock rebuilds its code
 * info, re-registers the activity for auto-push and gives the stock to the adapter as the pankou
 * stock. Every handled message then repaints the hold state.
 */
package com.wellebex.quote.activity;

import android.os.Handler;
import android.os.Message;

import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.autopush.AutoPushUtil;

class MyStockDetail53ActivityRealtimeHandler extends Handler {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityRealtimeHandler(MyStockDetail53Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // Messages with another code, or without a payload, skip all processing and only reach the
        // base Handler.
        if (message.obj != null && message.what == 3001) {
            // getData fills the empty Realtime passed to it from the DataCenterMessage payload.
            Realtime realtime = ((DataCenterMessage) message.obj).getData(new Realtime());
            // Matching uses the code inside the quote's embedded stock, while the BDstock branch
            // below compares realtime.getCode().
            if (activity.mStock.getmCodeInfoNew().getStockCode().equals(realtime.getStock().getCode())) {
                activity.mStock.setStockName(realtime.getStock().getStockName());
                activity.mStock.getmCodeInfoNew().setStockName(realtime.getStock().getStockName());
                activity.mStock.setNewPrice((float) realtime.getNewPrice());
                activity.mStock.setPrevClosePrice((float) realtime.getPrevClosePrice());
                activity.mStock.setPrevSettlementPrice((float) realtime.getPrevSettlementPrice());
                activity.mStock.setNewPrice((float) realtime.getNewPrice());
                activity.mStock.setChiCang(realtime.getChiCang());
                // Concatenating with "" turns the numeric values into strings, the form that these
                // Stock setters take.
                activity.mStock.setRiZeng("" + realtime.getRiZeng());
                activity.mStock.setAmount("" + realtime.getAmount());
                activity.mStock.setUnderlying(realtime.getUnderlying());
                activity.mStock.setExercisePirce("" + realtime.getExercisePrice());
                activity.mStock.setContractCode(realtime.getContractCode());
                activity.mStock.setCallOrPut(realtime.getCallOrPut());
                activity.mStock.setExpireDate("" + realtime.getExpireDate());
                activity.mStock.setM_futureSetmentPrice(realtime.getFutureSettlementPrice());
                activity.mStock.setM_Zhangdie(realtime.getZhangdie());
                activity.mStock.setZhangdieFu(realtime.getZhangdieFu());
                // Prev close is copied onto the quote's own stock as well, because
                // updateStockQuote receives that Realtime.
                realtime.getStock().setPrevClosePrice((float) realtime.getPrevClosePrice());
                if (activity.currentQuoteBaseView != null) {
                    activity.currentQuoteBaseView.updateStockQuote(activity.mStock, realtime);
                }
                // The stock code is requested after the view update, and the Realtime is stored
                // last so the activity keeps the latest matched quote.
                activity.requestStockCode();
                activity.realtime = realtime;
            } else if (activity.BDstock != null && activity.BDstock.getCode().equals(realtime.getCode())) {
                activity.BDstock.setStockName(realtime.getStockName());
                // The type code is converted by Tool.getTypeCodeNumber and parsed as a short. A
                // value that is not numeric or is out of short range throws NumberFormatException
                // here.
                StockInfoNew stockInfo = new StockInfoNew(realtime.getCode(), Short.parseShort(Tool.getTypeCodeNumber(realtime.getCodeType())));
                stockInfo.setStockTypeCode(realtime.getStock().getStockTypeCode());
                activity.BDstock.setNewPrice(realtime.getNewPrice());
                activity.BDstock.setmCodeInfoNew(stockInfo);
                // After BDstock gets its new code info, the activity is removed from AutoPushUtil
                // and then added again.
                AutoPushUtil.unregisterListener(activity);
                AutoPushUtil.addListener(activity);
                if (activity.adapter != null) {
                    activity.adapter.setPankouStock(activity.BDstock);
                }
            }
            // Runs for every 3001 message, even when neither stock matched.
            activity.paintHold();
        }
        super.handleMessage(message);
    }
}
