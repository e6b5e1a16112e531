/*
 * Applies quote replies to the held contracts in query.stockList, matching each Realtime to stock
 * entries by exact code. A message with what 3001 rebuilds realtimePriceMap and lastPriceMap,
 * rebuilds holdList from contractQuery, computes hold profit, stores it as the baseline and
 * registers query with AutoPushUtil again. A message with what 4001 only refreshes stock fields
 * and existing price entries, then calls getHoldProfit and updateFloatProfit. Any other what is
 * ignored, so realtimePriceMap gains new keys only on 3001.
 */
package com.wellebex.trade.query;

import android.os.Handler;
import android.os.Message;

import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.autopush.AutoPushUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询 -期货 -处理行情数据
 */
class FutureTradeQueryQuoteHandler extends Handler {
    final FutureTradeQuery query;

    FutureTradeQueryQuoteHandler(FutureTradeQuery query) {
        super();
        this.query = query;
    }
    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        DataCenterMessage message;
        ArrayList<Stock> requestList;
        List<Realtime> returnList;
        int i, j;
        if (msg.what== 3001 || msg.what== 4001) {
            message =  (DataCenterMessage) msg.obj;
            requestList = new ArrayList<Stock>();
            // An empty request list is passed in, and the returned list is cast through Object to
            // List<Realtime>.
            returnList = (List<Realtime>) (Object) message.getRealtimeList(requestList);
            if(msg.what== 4001){
                for (i = 0; i < returnList.size(); i++){
                    Realtime rt=returnList.get(i);
                    if(rt!=null){
                        Stock realS=rt.getStock();
                        if(realS!=null){
                            // Every matching entry is updated, so duplicate codes in stockList all
                            // receive the quote.
                            for (j=0;j<query.stockList.size();j++){
                                if(query.stockList.get(j)!=null&&query.stockList.get(j).getCode().equals(realS.getCode())){
                                    query.stockList.get(j).setStockName(realS.getStockName());
                                    query.stockList.get(j).getmCodeInfoNew().setStockName(realS.getStockName());
                                    query.stockList.get(j).setNewPrice(rt.getNewPrice());
                                    query.stockList.get(j).setPrevClosePrice(rt.getPrevClosePrice());
                                    query.stockList.get(j).setPrevSettlementPrice((float) rt.getPrevSettlementPrice());
                                    query.stockList.get(j).setNewPrice(rt.getNewPrice());
                                    query.stockList.get(j).setChiCang(rt.getChiCang());
                                    query.stockList.get(j).setRiZeng(rt.getRiZeng()+"");
                                    query.stockList.get(j).setAmount(rt.getAmount()+"");
                                    // Only codes already in realtimePriceMap are updated; a code
                                    // missing since the last 3001 stays missing.
                                    if(query.realtimePriceMap.containsKey(realS.getCode().toUpperCase())){
                                        query.realtimePriceMap.remove(realS.getCode().toUpperCase());
                                        query.realtimePriceMap.put(realS.getCode().toUpperCase(), rt.getNewPrice()+"");
                                    }
                                }
                            }
                        }
                    }
                }
                // Profit is recomputed after all quotes are applied, and the handler returns
                // without rebuilding holdList.
                query.getHoldProfit();
                query.updateFloatProfit();
                return;
            }else if(msg.what== 3001){
                // The price map is emptied first, so codes that are no longer quoted drop out of
                // it.
                query.realtimePriceMap.clear();
                for (i = 0; i < returnList.size(); i++) {
                    Realtime rt=returnList.get(i);
                    if(rt!=null){
                        Stock realS=rt.getStock();
                        if(realS!=null){
                            for (j=0;j<query.stockList.size();j++){
                                if(query.stockList.get(j)!=null&&query.stockList.get(j).getCode().equals(realS.getCode())){
                                    query.stockList.get(j).setStockName(realS.getStockName());
                                    query.stockList.get(j).getmCodeInfoNew().setStockName(realS.getStockName());
                                    query.stockList.get(j).setNewPrice((float) rt.getNewPrice());
                                    query.stockList.get(j).setPrevClosePrice((float) rt.getPrevClosePrice());
                                    query.stockList.get(j).setPrevSettlementPrice((float) rt.getPrevSettlementPrice());
                                    query.stockList.get(j).setNewPrice((float) rt.getNewPrice());
                                    query.stockList.get(j).setChiCang(rt.getChiCang());
                                    query.stockList.get(j).setRiZeng(rt.getRiZeng()+"");
                                    query.stockList.get(j).setAmount(rt.getAmount()+"");
                                    // A positive settlement price overrides the new price: a new
                                    // price of 3040 with a settlement of 3050 stores the text of
                                    // 3050; when both are zero, "0.0" is stored.
                                    if(rt.getNewPrice()>0){
                                        query.realtimePriceMap.put(realS.getCode().toUpperCase(), rt.getNewPrice()+"");
                                    }else{
                                        query.realtimePriceMap.put(realS.getCode().toUpperCase(), "0.0");
                                    }
                                    if(rt.getSettlementPrice()>0){
                                        query.realtimePriceMap.put(realS.getCode().toUpperCase(), rt.getSettlementPrice()+"");
                                    }
                                    // lastPriceMap holds the previous settlement price as text, or
                                    // "0.0" when that price is not positive.
                                    if(rt.getPrevSettlementPrice()>0){
                                        query.lastPriceMap.put(realS.getCode().toUpperCase(),rt.getPrevSettlementPrice()+"");
                                    }else{
                                        query.lastPriceMap.put(realS.getCode().toUpperCase(),"0.0");
                                    }

                                }
                            }
                        }
                    }
                }
                // The hold list is rebuilt after the price maps are filled and before profit is
                // computed from it.
                query.holdList.clear();
                query.holdList = FutureTradeQuery.buildHoldList(query, query.contractQuery);
                query.getHoldProfit();
                // The profit baseline is taken only on 3001; 4001 updates leave it as it is.
                query.baseProfit = query.floatProfit;
                query.baseIncome = query.floatIncome;

                query.updateFloatProfit();

                // The unregister call runs before the add call on every 3001, so the listener is
                // added again each time a full quote arrives.
                AutoPushUtil.unregisterListener(query);
                AutoPushUtil.addListener(query);
            }
        }
    }
}
