/*
 * Applies market quote messages to the position view's stock list. Two message codes are handled,
 * each carrying a list of Realtime records. Every record is matched against the stock entries by
 * code, and a match receives the name, prices, ChiCang, RiZeng and amount values. On code 3001 the
 * handler rebuilds latestPriceMap and adds to prevPriceMap, resets baseProfit and triggers a full
 * reload and refresh. On code 4001 it only replaces prices already held in latestPriceMap and
 * reloads the positions. Any other message code is ignored.
 */
package com.wellebex.trade.home.view;

import android.os.Handler;
import android.os.Message;

import com.wellebex.common.constant.HsMessageContants;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;

import java.util.ArrayList;
import java.util.List;

class FutureChicangViewQuoteHandler extends Handler {
    final FutureChicangView chicangView;

    FutureChicangViewQuoteHandler(FutureChicangView chicangView) {
        this.chicangView = chicangView;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == HsMessageContants.MsgCode3001 || message.what == HsMessageContants.MsgCode4001) {
            ArrayList buffer = new ArrayList();
            // getDataList is given a new empty buffer, and the list it returns is the one iterated
            // below.
            List realtimeList = ((DataCenterMessage)message.obj).getDataList(buffer);
            int i;
            int j;
            Realtime realtime;
            Stock stock;
            // On this path latestPriceMap entries are only replaced, never added, so a code
            // missing from the map stays missing until a 3001 message rebuilds it.
            if (message.what == HsMessageContants.MsgCode4001) {
                for(i = 0; i < realtimeList.size(); ++i) {
                    for(j = 0; j < this.chicangView.stockList.size(); ++j) {
                        realtime = (Realtime)realtimeList.get(i);
                        stock = ((Realtime)realtimeList.get(i)).getStock();
                        // The code match is exact and case-sensitive, while map keys use the
                        // upper-cased code: a stock "ag2412" matched here is stored under
                        // "AG2412".
                        if (this.chicangView.stockList.get(j).getCode().equals(stock.getCode())) {
                            this.chicangView.stockList.get(j).setStockName(stock.getStockName());
                            this.chicangView.stockList.get(j).getmCodeInfoNew().setStockName(stock.getStockName());
                            this.chicangView.stockList.get(j).setNewPrice(realtime.getNewPrice());
                            this.chicangView.stockList.get(j).setPrevClosePrice(realtime.getPrevClosePrice());
                            this.chicangView.stockList.get(j).setPrevSettlementPrice((float) realtime.getPrevSettlementPrice());
                            this.chicangView.stockList.get(j).setNewPrice(realtime.getNewPrice());
                            this.chicangView.stockList.get(j).setChiCang(realtime.getChiCang());
                            this.chicangView.stockList.get(j).setRiZeng("" + realtime.getRiZeng());
                            this.chicangView.stockList.get(j).setAmount("" + realtime.getAmount());
                            // The entry is replaced by the new price in text form; for example a
                            // price of 5123.0 is stored as "5123.0".
                            if (this.chicangView.latestPriceMap.containsKey(stock.getCode().toUpperCase())) {
                                this.chicangView.latestPriceMap.remove(stock.getCode().toUpperCase());
                                this.chicangView.latestPriceMap.put(stock.getCode().toUpperCase(), "" + realtime.getNewPrice());
                            }
                        }
                    }

                    // reloadPositions runs once per received record, after that record has been
                    // applied to every matching stock, so three records give three reloads and an
                    // empty list gives none.
                    this.chicangView.reloadPositions();
                }
            } else if (message.what == HsMessageContants.MsgCode3001) {
                // Clearing first means codes missing from this message have no latest price until
                // a later message supplies one.
                this.chicangView.latestPriceMap.clear();

                for(i = 0; i < realtimeList.size(); ++i) {
                    for(j = 0; j < this.chicangView.stockList.size(); ++j) {
                        stock = ((Realtime)realtimeList.get(i)).getStock();
                        // As in the 4001 path, the code comparison is exact while the map keys
                        // below are upper-cased.
                        if (this.chicangView.stockList.get(j).getCode().equals(stock.getCode())) {
                            this.chicangView.stockList.get(j).setStockName(stock.getStockName());
                            this.chicangView.stockList.get(j).getmCodeInfoNew().setStockName(stock.getStockName());
                            this.chicangView.stockList.get(j).setNewPrice((float)((Realtime)realtimeList.get(i)).getNewPrice());
                            this.chicangView.stockList.get(j).setPrevClosePrice((float)((Realtime)realtimeList.get(i)).getPrevClosePrice());
                            this.chicangView.stockList.get(j).setPrevSettlementPrice((float)((Realtime)realtimeList.get(i)).getPrevSettlementPrice());
                            this.chicangView.stockList.get(j).setNewPrice((float)((Realtime)realtimeList.get(i)).getNewPrice());
                            this.chicangView.stockList.get(j).setChiCang(((Realtime)realtimeList.get(i)).getChiCang());
                            this.chicangView.stockList.get(j).setRiZeng("" + ((Realtime)realtimeList.get(i)).getRiZeng());
                            this.chicangView.stockList.get(j).setAmount("" + ((Realtime)realtimeList.get(i)).getAmount());
                            realtime = (Realtime)realtimeList.get(i);
                            // The mark price wins over the last price. With a mark price of 0 and
                            // a new price of 4980.5 the map gets "4980.5"; if both are 0, no entry
                            // is written for that code.
                            if (realtime.getMarkPrice() > 0.0D) {
                                this.chicangView.latestPriceMap.put(stock.getCode().toUpperCase(), "" + realtime.getMarkPrice());
                            } else if (realtime.getNewPrice() > 0.0D) {
                                this.chicangView.latestPriceMap.put(stock.getCode().toUpperCase(), "" + realtime.getNewPrice());
                            }

                            // prevPriceMap is never cleared here, so each matched code overwrites
                            // its own entry and unmatched codes keep their earlier value.
                            this.chicangView.prevPriceMap.put(stock.getCode().toUpperCase(), "" + realtime.getPrevSettlementPrice());
                        }
                    }
                }

                // The reset happens after all records are applied, even when none of them matched
                // a stock.
                this.chicangView.baseProfit = 0.0F;
                this.chicangView.reloadAndRefresh();
            }
        }

    }
}
