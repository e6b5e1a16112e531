/*
 * Applies one realtime quote to the order form. If no stock is loaded, or the quote lacks code
 * info or either depth list, the form is left unchanged. Otherwise it formats the first bid and
 * ask into the best-price labels and refills the price field for non-kline updates. It then
 * rebuilds orderParams and pushes it to the amount keyboard and stop-loss view, applies price
 * linkage for kline updates, and finally reports the price text to the listener.
 */
package com.wellebex.trade.home.view;

import com.wellebex.common.model.Realtime;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.Tool;

class TraditionFutureTradeMiddleViewQuoteApplyRunnable implements Runnable {
    final TraditionFutureTradeMiddleView middleView;
    final Realtime realtime;
    final boolean isKline;

    TraditionFutureTradeMiddleViewQuoteApplyRunnable(TraditionFutureTradeMiddleView middleView, Realtime realtime, boolean isKline) {
        this.middleView = middleView;
        this.realtime = realtime;
        this.isKline = isKline;
    }

    @Override
    public void run() {
        if (this.middleView.stock != null && this.realtime != null && this.realtime.getCodeInfo() != null && this.realtime.getBidList() != null && this.realtime.getAskList() != null) {
            // The precision comes from the quote's type code and is used by every Tool.formatPrice
            // call below.
            int precision = H5DataCenter.getInstance().getPrecisionByCode(this.realtime.getTypeCode());
            this.middleView.futureBuyPrice.setText(Tool.formatPrice(precision, new StringBuilder().append("").append(this.realtime.getBidList().get(0).price).toString()));
            this.middleView.futureSellPrice.setText(Tool.formatPrice(precision, new StringBuilder().append("").append(this.realtime.getAskList().get(0).price).toString()));
            // Non-kline updates overwrite the price whatever the linkage state. A buy takes the
            // first ask; any other direction takes the first bid. A zero level falls back to the
            // latest price.
            if (!this.isKline) {
                if ("买入".equals(this.middleView.tradeDirection)) {
                    if (this.realtime.getAskList().get(0).price != 0.0d) {
                        this.middleView.priceEdit.setText(Tool.formatPrice(precision, new StringBuilder().append("").append(this.realtime.getAskList().get(0).price).toString()));
                    } else {
                        this.middleView.priceEdit.setText(Tool.formatPrice(precision, new StringBuilder().append("").append(this.realtime.getNewPrice()).toString()));
                    }
                } else if (this.realtime.getBidList().get(0).price != 0.0d) {
                    this.middleView.priceEdit.setText(Tool.formatPrice(precision, new StringBuilder().append("").append(this.realtime.getBidList().get(0).price).toString()));
                } else {
                    this.middleView.priceEdit.setText(Tool.formatPrice(precision, new StringBuilder().append("").append(this.realtime.getNewPrice()).toString()));
                }
            }
            if ("--".equals(this.realtime.getBidList().get(0).price)) {
                // Array order is bid, ask, upper limit, last price, then ask plus priceOffset
                // rounded down; numericKeyBoard and stopLossView both read this order.
                this.middleView.orderParams = new String[]{new StringBuilder().append("").append(this.realtime.getBidList().get(0).price).toString(), new StringBuilder().append("").append(this.realtime.getAskList().get(0).price).toString(), String.valueOf(this.realtime.getUpperLimit()), new StringBuilder().append("").append(this.realtime.getNewPrice()).toString(), "0"};
            } else {
                // The fifth entry adds priceStep to the first ask and rounds down. Example: ask
                // 3520.4 with step 1 gives floor(3521.4), stored as "3521.0". priceStep must parse
                // as a double.
                this.middleView.orderParams = new String[]{new StringBuilder().append("").append(this.realtime.getBidList().get(0).price).toString(), new StringBuilder().append("").append(this.realtime.getAskList().get(0).price).toString(), String.valueOf(this.realtime.getUpperLimit()), new StringBuilder().append("").append(this.realtime.getNewPrice()).toString(), String.valueOf(Math.floor(this.realtime.getAskList().get(0).price + Double.valueOf(this.middleView.priceStep).doubleValue()))};
            }
            this.middleView.numericKeyBoard.setOptionNames(this.middleView.orderParams);
            this.middleView.stopLossView.setPriceItems(this.middleView.orderParams);
            // With price linkage on, follow the opposite best price
            if (this.isKline && this.middleView.switchCount % 2 == 1) {
                if ("买入".equals(this.middleView.tradeDirection)) {
                    // The ask label is copied only when the first ask is non-zero and the label is
                    // not "--"; otherwise the raw latest price is written.
                    if (this.realtime.getAskList().get(0).price != 0.0d && !this.middleView.futureSellPrice.getText().toString().equals("--")) {
                        this.middleView.priceEdit.setText(this.middleView.futureSellPrice.getText().toString());
                    } else {
                        this.middleView.priceEdit.setText(new StringBuilder().append("").append(this.realtime.getNewPrice()).toString());
                    }
                } else if ("卖出".equals(this.middleView.tradeDirection)) {
                    if (this.realtime.getBidList().get(0).price != 0.0d && !this.middleView.futureBuyPrice.getText().toString().equals("--")) {
                        this.middleView.priceEdit.setText(this.middleView.futureBuyPrice.getText().toString());
                    } else {
                        this.middleView.priceEdit.setText(new StringBuilder().append("").append(this.realtime.getNewPrice()).toString());
                    }
                }
            }
            // The same current price text is passed as both arguments.
            this.middleView.listener.showMessage(this.middleView.priceEdit.getText().toString(), this.middleView.priceEdit.getText().toString());
        }
    }
}
