/*
 * Processes the messages of the option market page, switching on message.what. Codes 111, 222 and
 * 333 arrive without an object and redraw the header and the strike list from page state. Codes
 * 5001, 2008, 3002, 3001 and 4001 carry a DataCenterMessage and update shared page state such as
 * realtimes, dateOverrides, selectedStock, callStocks and putStocks. The 3001, 4001 and empty 3002
 * paths end by posting 222 and then 333, so the header is redrawn before the nearest strike is
 * recomputed.
 */
package com.wellebex.quote.page;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.autopush.AutoPushUtil;

import java.util.ArrayList;

/**
 * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
 * created it; the branches below post redraws through page.handler and pass it as the target of
 * data requests.
 */
class OptionMarketPageQuoteHandler extends Handler {
    final OptionMarketPage page;

    OptionMarketPageQuoteHandler(OptionMarketPage page) {
        this.page = page;
    }

    @Override
    public void handleMessage(Message message) {
        // Light header refresh: name, price and change are taken from selectedStock without
        // colours or precision formatting.
        if (message.what == 111) {
            this.page.optionName.setText(this.page.selectedStock.getStockName());
            this.page.newPriceText.setText(this.page.selectedStock.getNewPriceStr());
            this.page.upDownText.setText(this.page.selectedStock.getUpDownNum());
            // A percentage beginning with -- is shown as it is, so -- stays -- while 1.23 becomes
            // 1.23%.
            if (this.page.selectedStock.getAnyPersent().startsWith("--")) {
                this.page.upDownPresentText.setText(this.page.selectedStock.getAnyPersent());
            } else {
                this.page.upDownPresentText.setText(this.page.selectedStock.getAnyPersent() + "%");
            }
        } else if (message.what == 222) {
            // Full header redraw. The decimal precision comes from the selected stock's type code
            // and is applied to every price field below.
            int digits = H5DataCenter.getInstance().getPrecisionByCode(this.page.selectedStock.getmCodeInfoNew().getStockTypeCode());
            // This message re-enables the kind and date selectors that the popup item listeners
            // disable before a reload.
            if (!this.page.kindLayout.isEnabled()) {
                this.page.kindLayout.setEnabled(true);
            }
            if (!this.page.dateLayout.isEnabled()) {
                this.page.dateLayout.setEnabled(true);
            }
            // A pending filter label is copied into its selector once and then cleared, so later
            // redraws keep whatever the selector already shows.
            if (!TextUtils.isEmpty(this.page.selectedKindFilter)) {
                this.page.kindText.setText(this.page.selectedKindFilter);
                this.page.selectedKindFilter = null;
            }
            if (!TextUtils.isEmpty(this.page.selectedDateFilter)) {
                this.page.dateText.setText(this.page.selectedDateFilter);
                this.page.selectedDateFilter = null;
            }
            this.page.optionName.setText(this.page.selectedStock.getStockName());
            // The reference price for up and down colouring is the previous settlement price when
            // the funck_price_compare runtime value equals the literal in this line, and the
            // previous close otherwise; isCcfxMarket always uses the previous close.
            double prevSettlementPrice = "昨结".equals(HsConfiguration.getInstance().getRuntimeConfig().getValue("funck_price_compare")) ? this.page.selectedStock.getPrevSettlementPrice() : this.page.selectedStock.getPrevClosePrice();
            if (this.page.isCcfxMarket) {
                prevSettlementPrice = this.page.selectedStock.getPrevClosePrice();
            }
            this.page.newPriceText.setText(Tool.formatDecimal(digits, this.page.selectedStock.getNewPriceStr()));
            this.page.newPriceText.setTextColor(ColorUtils.getChangeColor(this.page.selectedStock.getNewPrice(), prevSettlementPrice));
            this.page.upDownText.setText(Tool.formatDecimal(digits, this.page.selectedStock.getUpDownNum()));
            this.page.upDownText.setTextColor(ColorUtils.getChangeColor(this.page.selectedStock.getNewPrice(), prevSettlementPrice));
            if (this.page.selectedStock.getAnyPersent().startsWith("--")) {
                this.page.upDownPresentText.setText(this.page.selectedStock.getAnyPersent());
            } else {
                this.page.upDownPresentText.setText(this.page.selectedStock.getAnyPersent() + "%");
            }
            this.page.upDownPresentText.setTextColor(ColorUtils.getChangeColor(this.page.selectedStock.getNewPrice(), prevSettlementPrice));
            // The bid and ask come from buyPriceValue and sellPriceValue, which the 3001 and 4001
            // branches set from the first buy and sell levels.
            this.page.buyPriceText.setText(Tool.formatDecimal(digits, "" + this.page.buyPriceValue));
            this.page.buyPriceText.setTextColor(ColorUtils.getChangeColor(this.page.selectedStock.getNewPrice(), prevSettlementPrice));
            this.page.sellPriceText.setText(Tool.formatDecimal(digits, "" + this.page.sellPriceValue));
            this.page.sellPriceText.setTextColor(ColorUtils.getChangeColor(this.page.selectedStock.getNewPrice(), prevSettlementPrice));
            // Volume fields are formatted with zero decimals: buyAmountText shows getAmount and
            // sellAmountText shows getChiCang.
            this.page.buyAmountText.setText(Tool.formatDecimal(0, "" + this.page.selectedStock.getAmount()));
            this.page.sellAmountText.setText(Tool.formatDecimal(0, "" + this.page.selectedStock.getChiCang()));
            // In the isCcfxMarket layout the same four views are overwritten with volume, total
            // money to two decimals, and the high and low prices, each coloured against the
            // reference price.
            if (this.page.isCcfxMarket) {
                this.page.buyAmountText.setText(Tool.formatVolume(this.page.selectedStock.getAmount(), 0));
                this.page.sellAmountText.setText(Tool.formatAmount(this.page.selectedStock.getTotalMoney(), 2));
                this.page.buyPriceText.setText(Tool.formatDecimal(digits, "" + this.page.selectedStock.getHighPrice()));
                this.page.buyPriceText.setTextColor(ColorUtils.getChangeColor(this.page.selectedStock.getHighPrice(), prevSettlementPrice));
                this.page.sellPriceText.setText(Tool.formatDecimal(digits, "" + this.page.selectedStock.getLowPrice()));
                this.page.sellPriceText.setTextColor(ColorUtils.getChangeColor(this.page.selectedStock.getLowPrice(), prevSettlementPrice));
            }
        } else if (message.what == 333) {
            // Find the exercise price closest to the reference price.
            double minDistance = 999999.0d;
            // The starting gap of 999999 is beaten by any real strike, and with "<=" a tie goes to
            // the later index; an empty list leaves highlightIndex unchanged.
            for (int i = 0; i < this.page.exercisePrices.size(); i++) {
                // The reference defaults to the previous settlement price; for page code XSHO or
                // isCcfxMarket it is the latest price. For strikes 2.5, 2.6 and 2.7 against 2.62
                // the gaps are 0.12, 0.02 and 0.08, so highlightIndex becomes 1. Each strike
                // string must parse as a double.
                double distance = Math.abs(Double.parseDouble(this.page.exercisePrices.get(i)) - this.page.selectedStock.getPrevSettlementPrice());
                if (this.page.code.equals("XSHO") || this.page.isCcfxMarket) {
                    distance = Math.abs(Double.parseDouble(this.page.exercisePrices.get(i)) - this.page.selectedStock.getNewPrice());
                }
                if (distance <= minDistance) {
                    this.page.highlightIndex = i;
                    minDistance = distance;
                }
            }
            // The adapter is created and attached only on the first pass; later passes reuse it
            // and just notify it.
            if (this.page.scrollAdapter == null) {
                this.page.scrollAdapter = this.page.new ScrollAdapter();
                this.page.listView.setAdapter(this.page.scrollAdapter);
            }
            this.page.scrollAdapter.notifyDataSetChanged();
        }
        // This block runs after the checks above rather than instead of them; messages posted with
        // sendEmptyMessage have no obj and end here.
        if (message.obj != null) {
            if (message.what == 5001) {
                // 5001 delivers the option list as batches of Realtime records that are collected
                // in realtimes.
                this.page.quoteReceived = true;
                DataCenterMessage dataCenterMessage = (DataCenterMessage) message.obj;
                // On the first reply realtimes is created empty, and the page is built from this
                // batch alone before onShow is called; later batches are appended to realtimes.
                if (this.page.realtimes == null) {
                    this.page.realtimes = new ArrayList();
                    this.page.pendingRealtimes = dataCenterMessage.getData(this.page.pendingRealtimes);
                    this.page.buildStockData(this.page.pendingRealtimes);
                    this.page.onShow();
                    return;
                }
                this.page.pendingRealtimes = dataCenterMessage.getData(this.page.pendingRealtimes);
                // A full page of 500 means more data follows.
                if (this.page.pendingRealtimes == null || this.page.pendingRealtimes.size() != 500) {
                    // A final batch below 500 is appended, and when nothing has been collected at
                    // all the page is left unchanged.
                    if (this.page.pendingRealtimes != null) {
                        this.page.realtimes.addAll(this.page.pendingRealtimes);
                    }
                    if (this.page.realtimes.size() == 0) {
                        return;
                    }
                    // Each underlying code is requested only once: its dateOverrides key, first
                    // set to an empty string, marks it as requested, and the map keeps those keys
                    // across replies. The new stock's type is the first four characters of
                    // page.code, so that code must be at least four characters long.
                    if (Tool.needsUnderlyingQuote(this.page.code)) {
                        ArrayList underlyingStocks = new ArrayList();
                        for (int i = 0; i < this.page.realtimes.size(); i++) {
                            Realtime realtime = this.page.realtimes.get(i);
                            if (!this.page.dateOverrides.containsKey(realtime.getUnderlyingCode())) {
                                this.page.dateOverrides.put(realtime.getUnderlyingCode(), "");
                                Stock stock = new Stock();
                                stock.setCodeAndType(realtime.getUnderlyingCode(), this.page.code.substring(0, 4));
                                underlyingStocks.add(stock);
                            }
                        }
                        // The request may carry an empty list when every underlying was already
                        // requested earlier.
                        H5DataCenter.getInstance().requestStockQuotes(underlyingStocks, this.page.handler, null);
                    }
                    // A fresh adapter is attached after each completed load, so the list is
                    // rebound to the rebuilt data.
                    this.page.buildStockData(this.page.realtimes);
                    this.page.scrollAdapter = this.page.new ScrollAdapter();
                    this.page.listView.setAdapter(this.page.scrollAdapter);
                    this.page.scrollAdapter.notifyDataSetChanged();
                    return;
                }
                // A full batch of 500 is appended and onShow is called again, as on the first
                // reply, without rebuilding the list.
                this.page.realtimes.addAll(this.page.pendingRealtimes);
                this.page.onShow();
            } else if (message.what == 2008) {
                // 2008 carries Realtime quotes; only codes already keyed in dateOverrides, that is
                // underlyings requested by the 5001 branch, get their trade date stored in place
                // of the empty-string marker.
                ArrayList list = ((DataCenterMessage) message.obj).getData(new ArrayList());
                if (list != null) {
                    if (list.size() == 0) {
                        return;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        Realtime realtime = (Realtime) list.get(i);
                        if (this.page.dateOverrides.containsKey(realtime.getCode())) {
                            this.page.dateOverrides.put(realtime.getCode(), "" + realtime.getTradeDate());
                        }
                    }
                    // The whole list is rebuilt from realtimes and rebound with a new adapter; an
                    // empty reply returns before this point.
                    this.page.buildStockData(this.page.realtimes);
                    this.page.scrollAdapter = this.page.new ScrollAdapter();
                    this.page.listView.setAdapter(this.page.scrollAdapter);
                    this.page.scrollAdapter.notifyDataSetChanged();
                }
            } else if (message.what == 3002) {
                if (message.obj == null) {
                    return;
                }
                // 3002 carries Stock records. With no data, the header and strikes are still
                // redrawn from the current selectedStock.
                ArrayList stocks = ((DataCenterMessage) message.obj).getData(new ArrayList());
                if (stocks == null) {
                    this.page.handler.sendEmptyMessage(222);
                    this.page.handler.sendEmptyMessage(333);
                    return;
                }
                for (int i = 0; i < stocks.size(); i++) {
                    Stock quotedStock = (Stock) stocks.get(i);
                    // The first stock whose code matches the selected one, ignoring case, replaces
                    // selectedStock. When the need_filter_object_ccfx flag is on and the market is
                    // isCcfxMarket, a stock that Tool.isFilteredCode reports is skipped; with no
                    // match nothing changes and nothing is redrawn.
                    if (this.page.selectedStock.getCode().equalsIgnoreCase(quotedStock.getCode()) && (!HsConfiguration.getInstance().getParamConfig().getBoolean("need_filter_object_ccfx") || !this.page.isCcfxMarket || !Tool.isFilteredCode(quotedStock.getCodeInfo()))) {
                        this.page.selectedStock = quotedStock;
                        // Trend data is requested for the new selection, and the loop stops at the
                        // first match.
                        H5DataCenter.getInstance().requestTrendData(quotedStock, this.page.handler, null);
                        return;
                    }
                }
            } else if (message.what == 3001) {
                // 3001 carries one Realtime, applied only when its stock code equals the stock
                // code in selectedStock's code info.
                Realtime realtime = ((DataCenterMessage) message.obj).getData(new Realtime());
                if (realtime != null && this.page.selectedStock.getmCodeInfoNew().getStockCode().equals(realtime.getStock().getCode())) {
                    this.page.selectedStock.setStockName(realtime.getStock().getStockName());
                    this.page.selectedStock.getmCodeInfoNew().setStockName(realtime.getStock().getStockName());
                    // Prices are narrowed to float for the Stock setters, while amount and RiZeng
                    // are stored as strings.
                    this.page.selectedStock.setNewPrice((float) realtime.getNewPrice());
                    this.page.selectedStock.setPrevClosePrice((float) realtime.getPrevClosePrice());
                    this.page.selectedStock.setPrevSettlementPrice((float) realtime.getPrevSettlementPrice());
                    this.page.selectedStock.setChiCang(realtime.getChiCang());
                    this.page.selectedStock.setRiZeng(realtime.getRiZeng() + "");
                    this.page.selectedStock.setAmount(realtime.getAmount() + "");
                    this.page.selectedStock.setTotalMoney(realtime.getTotalMoney());
                    this.page.selectedStock.setLowPrice(realtime.getLowPrice());
                    this.page.selectedStock.setHighPrice(realtime.getHighPrice());
                    this.page.hasSelectedUpdate = true;
                    // The bid and ask keep their previous values when the quote has no buy or sell
                    // levels.
                    if (realtime.getBuyItems() != null && realtime.getBuyItems().size() > 0) {
                        this.page.buyPriceValue = (float) realtime.getBuyItems().get(0).price;
                    }
                    if (realtime.getSellItems() != null && realtime.getSellItems().size() > 0) {
                        this.page.sellPriceValue = (float) realtime.getSellItems().get(0).price;
                    }
                    this.page.handler.sendEmptyMessage(222);
                    this.page.handler.sendEmptyMessage(333);
                    if (this.page.selectedStock != null) {
                        // The page is removed as a push listener and added back only when it is
                        // not paused, so a paused page stays unregistered.
                        AutoPushUtil.unregisterListener(this.page);
                        if (!this.page.isPaused) {
                            AutoPushUtil.addListener(this.page);
                        }
                    }
                }
            } else if (message.what == 4001) {
                // 4001 carries Realtime quotes, each compared against every row of the call and
                // put lists.
                ArrayList realtimeList = ((DataCenterMessage) message.obj).getData(new ArrayList());
                // Indexing callStocks and putStocks with the same stockIndex assumes both lists are at
                // least as long as callStocks.
                if (message.what == 4001) {
                    for (int quoteIndex = 0; quoteIndex < realtimeList.size(); quoteIndex++) {
                        int size = this.page.callStocks.size();
                        for (int stockIndex = 0; stockIndex < size; stockIndex++) {
                            Stock quoteStock = ((Realtime) realtimeList.get(quoteIndex)).getStock();
                            // A row matches when its stock code equals the quote's code and the
                            // quote's type code contains the row's type code.
                            if (this.page.callStocks.get(stockIndex).getmCodeInfoNew().getStockCode().equals(quoteStock.getCode()) && quoteStock.getStockTypeCode().contains(this.page.callStocks.get(stockIndex).getmCodeInfoNew().getStockTypeCode())) {
                                this.page.callStocks.get(stockIndex).setStockName(quoteStock.getStockName());
                                this.page.callStocks.get(stockIndex).getmCodeInfoNew().setStockName(quoteStock.getStockName());
                                this.page.callStocks.get(stockIndex).setNewPrice((float) ((Realtime) realtimeList.get(quoteIndex)).getNewPrice());
                                this.page.callStocks.get(stockIndex).setPrevClosePrice((float) ((Realtime) realtimeList.get(quoteIndex)).getPrevClosePrice());
                                this.page.callStocks.get(stockIndex).setPrevSettlementPrice((float) ((Realtime) realtimeList.get(quoteIndex)).getPrevSettlementPrice());
                                this.page.callStocks.get(stockIndex).setAnyPersent(null);
                                this.page.callStocks.get(stockIndex).setChiCang(((Realtime) realtimeList.get(quoteIndex)).getChiCang());
                                this.page.callStocks.get(stockIndex).setRiZeng(((Realtime) realtimeList.get(quoteIndex)).getRiZeng() + "");
                                this.page.callStocks.get(stockIndex).setAmount(((Realtime) realtimeList.get(quoteIndex)).getAmount() + "");
                                // The best ask and bid volumes come from the first sell and buy
                                // levels and keep their old values when a side is empty.
                                if (((Realtime) realtimeList.get(quoteIndex)).getSellItems() != null && ((Realtime) realtimeList.get(quoteIndex)).getSellItems().size() > 0) {
                                    this.page.callStocks.get(stockIndex).setSellAmount(((Realtime) realtimeList.get(quoteIndex)).getSellItems().get(0).volume + "");
                                }
                                if (((Realtime) realtimeList.get(quoteIndex)).getBuyItems() != null && ((Realtime) realtimeList.get(quoteIndex)).getBuyItems().size() > 0) {
                                    this.page.callStocks.get(stockIndex).setBuyAmount(((Realtime) realtimeList.get(quoteIndex)).getBuyItems().get(0).volume + "");
                                }
                                // refreshItemOf redraws only this row; it is passed true here and
                                // false for the put match below.
                                OptionMarketPage.refreshItemOf(this.page, stockIndex, true);
                            }
                            if (this.page.putStocks.get(stockIndex).getmCodeInfoNew().getStockCode().equals(quoteStock.getCode()) && quoteStock.getStockTypeCode().contains(this.page.putStocks.get(stockIndex).getmCodeInfoNew().getStockTypeCode())) {
                                this.page.putStocks.get(stockIndex).setStockName(quoteStock.getStockName());
                                this.page.putStocks.get(stockIndex).getmCodeInfoNew().setStockName(quoteStock.getStockName());
                                this.page.putStocks.get(stockIndex).setNewPrice((float) ((Realtime) realtimeList.get(quoteIndex)).getNewPrice());
                                this.page.putStocks.get(stockIndex).setPrevClosePrice((float) ((Realtime) realtimeList.get(quoteIndex)).getPrevClosePrice());
                                this.page.putStocks.get(stockIndex).setPrevSettlementPrice((float) ((Realtime) realtimeList.get(quoteIndex)).getPrevSettlementPrice());
                                this.page.putStocks.get(stockIndex).setAnyPersent(null);
                                this.page.putStocks.get(stockIndex).setChiCang(((Realtime) realtimeList.get(quoteIndex)).getChiCang());
                                this.page.putStocks.get(stockIndex).setRiZeng(((Realtime) realtimeList.get(quoteIndex)).getRiZeng() + "");
                                this.page.putStocks.get(stockIndex).setAmount(((Realtime) realtimeList.get(quoteIndex)).getAmount() + "");
                                if (((Realtime) realtimeList.get(quoteIndex)).getSellItems() != null && ((Realtime) realtimeList.get(quoteIndex)).getSellItems().size() > 0) {
                                    this.page.putStocks.get(stockIndex).setSellAmount(((Realtime) realtimeList.get(quoteIndex)).getSellItems().get(0).volume + "");
                                }
                                if (((Realtime) realtimeList.get(quoteIndex)).getBuyItems() != null && ((Realtime) realtimeList.get(quoteIndex)).getBuyItems().size() > 0) {
                                    this.page.putStocks.get(stockIndex).setBuyAmount(((Realtime) realtimeList.get(quoteIndex)).getBuyItems().get(0).volume + "");
                                }
                                OptionMarketPage.refreshItemOf(this.page, stockIndex, false);
                            }
                            // A quote for the selected stock also updates its prices, volume
                            // fields and bid and ask, then queues 222 and 333; unlike 3001, this
                            // path leaves the name, total money and high and low prices as they
                            // were.
                            if (this.page.selectedStock.getCode().equals(quoteStock.getCode())) {
                                this.page.selectedStock.setNewPrice((float) ((Realtime) realtimeList.get(quoteIndex)).getNewPrice());
                                this.page.selectedStock.setPrevClosePrice((float) ((Realtime) realtimeList.get(quoteIndex)).getPrevClosePrice());
                                this.page.selectedStock.setPrevSettlementPrice((float) ((Realtime) realtimeList.get(quoteIndex)).getPrevSettlementPrice());
                                this.page.selectedStock.setChiCang(((Realtime) realtimeList.get(quoteIndex)).getChiCang());
                                this.page.selectedStock.setRiZeng(((Realtime) realtimeList.get(quoteIndex)).getRiZeng() + "");
                                this.page.selectedStock.setAmount(((Realtime) realtimeList.get(quoteIndex)).getAmount() + "");
                                this.page.hasSelectedUpdate = true;
                                if (((Realtime) realtimeList.get(quoteIndex)).getBuyItems() != null && ((Realtime) realtimeList.get(quoteIndex)).getBuyItems().size() > 0) {
                                    this.page.buyPriceValue = (float) ((Realtime) realtimeList.get(quoteIndex)).getBuyItems().get(0).price;
                                }
                                if (((Realtime) realtimeList.get(quoteIndex)).getSellItems() != null && ((Realtime) realtimeList.get(quoteIndex)).getSellItems().size() > 0) {
                                    this.page.sellPriceValue = (float) ((Realtime) realtimeList.get(quoteIndex)).getSellItems().get(0).price;
                                }
                                this.page.handler.sendEmptyMessage(222);
                                this.page.handler.sendEmptyMessage(333);
                            }
                        }
                    }
                }
            }
        }
    }
}
