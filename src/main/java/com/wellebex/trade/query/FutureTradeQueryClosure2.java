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
class FutureTradeQueryClosure2 extends Handler {
    final FutureTradeQuery query;

    FutureTradeQueryClosure2(FutureTradeQuery query) {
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
        // Only message codes 3001 and 4001 are handled; any other code is ignored.
        if (msg.what== 3001 || msg.what== 4001) {
            message =  (DataCenterMessage) msg.obj;
            requestList = new ArrayList<Stock>();
            // The request list passed in is new and empty, so only the returned Realtime list is
            // used.
            returnList = message.getRealtimeList(requestList);
            // 4001 updates held positions in place and only overwrites newPriceMap entries that
            // already exist, so it never adds a code.
            if(msg.what== 4001){
                for (i = 0; i < returnList.size(); i++){
                    Realtime rt=returnList.get(i);
                    if(rt!=null){
                        Stock realS=rt.getStock();
                        if(realS!=null){
                            // Matching is by exact code, so one quote updates every held entry
                            // with that code.
                            for (j=0;j<query.holdStocks.size();j++){
                                if(query.holdStocks.get(j)!=null&&query.holdStocks.get(j).getCode().equals(realS.getCode())){
                                    query.holdStocks.get(j).setStockName(realS.getStockName());
                                    query.holdStocks.get(j).getmCodeInfoNew().setStockName(realS.getStockName());
                                    query.holdStocks.get(j).setNewPrice(rt.getNewPrice());
                                    query.holdStocks.get(j).setPrevClosePrice(rt.getPrevClosePrice());
                                    query.holdStocks.get(j).setPrevSettlementPrice(rt.getPrevSettlementPrice());
                                    query.holdStocks.get(j).setNewPrice(rt.getNewPrice());
                                    query.holdStocks.get(j).setChiCang(rt.getChiCang());
                                    query.holdStocks.get(j).setRiZeng(rt.getRiZeng()+"");
                                    query.holdStocks.get(j).setAmount(rt.getAmount()+"");
                                    // Keys are upper-cased on both write paths, so lookups must
                                    // upper-case too.
                                    if(query.newPriceMap.containsKey(realS.getCode().toUpperCase())){
                                        query.newPriceMap.remove(realS.getCode().toUpperCase());
                                        query.newPriceMap.put(realS.getCode().toUpperCase(), rt.getNewPrice()+"");
                                    }
                                }
                            }
                        }
                    }
                }
                // Profit is recomputed before updateViews so the views show values from the new
                // prices.
                query.getHoldProfit();
                query.updateViews();
                return;
            }else if(msg.what== 3001){
                // 3001 rebuilds newPriceMap from scratch, so codes missing from this reply drop
                // out.
                query.newPriceMap.clear();
                for (i = 0; i < returnList.size(); i++) {
                    Realtime rt=returnList.get(i);
                    if(rt!=null){
                        Stock realS=rt.getStock();
                        if(realS!=null){
                            for (j=0;j<query.holdStocks.size();j++){
                                if(query.holdStocks.get(j)!=null&&query.holdStocks.get(j).getCode().equals(realS.getCode())){
                                    query.holdStocks.get(j).setStockName(realS.getStockName());
                                    query.holdStocks.get(j).getmCodeInfoNew().setStockName(realS.getStockName());
                                    query.holdStocks.get(j).setNewPrice((float) rt.getNewPrice());
                                    query.holdStocks.get(j).setPrevClosePrice((float) rt.getPrevClosePrice());
                                    query.holdStocks.get(j).setPrevSettlementPrice((float) rt.getPrevSettlementPrice());
                                    query.holdStocks.get(j).setNewPrice((float) rt.getNewPrice());
                                    query.holdStocks.get(j).setChiCang(rt.getChiCang());
                                    query.holdStocks.get(j).setRiZeng(rt.getRiZeng()+"");
                                    query.holdStocks.get(j).setAmount(rt.getAmount()+"");
                                    // A non-positive new price is stored as "0.0" rather than the
                                    // raw value.
                                    if(rt.getNewPrice()>0){
                                        query.newPriceMap.put(realS.getCode().toUpperCase(), rt.getNewPrice()+"");
                                    }else{
                                        query.newPriceMap.put(realS.getCode().toUpperCase(), "0.0");
                                    }
                                    // A positive settlement price replaces the new price just
                                    // stored for that code.
                                    if(rt.getSettlementPrice()>0){
                                        query.newPriceMap.put(realS.getCode().toUpperCase(), rt.getSettlementPrice()+"");
                                    }
                                    if(rt.getPrevSettlementPrice()>0){
                                        query.prevSettlementPriceMap.put(realS.getCode().toUpperCase(),rt.getPrevSettlementPrice()+"");
                                    }else{
                                        query.prevSettlementPriceMap.put(realS.getCode().toUpperCase(),"0.0");
                                    }

                                }
                            }
                        }
                    }
                }
                query.positionList.clear();
                // The position list is rebuilt after the price maps are filled, because the
                // rebuild may read them.
                query.positionList = FutureTradeQuery.access$11700(query, query.positionData);
                query.getHoldProfit();
                // Float and total profit are copied only on 3001; 4001 updates leave them as they
                // are.
                query.floatProfit = query.newFloatProfit;
                query.totalProfit = query.newTotalProfit;

                query.updateViews();

                // Unregistering before adding keeps the listener from being registered twice
                // across repeated 3001 replies.
                AutoPushUtil.unregisterListener(query);
                AutoPushUtil.addListener(query);
            }
        }
    }
}
