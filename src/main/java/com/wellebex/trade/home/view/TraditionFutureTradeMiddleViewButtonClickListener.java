/*
 * One click handler serves every button of the traditional futures order form and branches on the
 * view id. Buy and sell set the middle view's tradeDirection and button states. Open, close and
 * close-today set openCloseFlag and the divider visibility. The trade button hands direction and
 * flag to checkAndTrade after a risk check. The price-link button steps switchCount, whose odd
 * values mean linkage is on; while linked, picking a direction copies the opposite side's best
 * price into priceEdit. All state lives in fields of the shared middle view.
 */
package com.wellebex.trade.home.view;

import android.view.View;

import com.wellebex.business.utils.RiskUtils;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.UserLogUtils;
import com.wellebex.trade.R;
import com.wellebex.trade.utils.TradeTools;

class TraditionFutureTradeMiddleViewButtonClickListener implements View.OnClickListener {
    final TraditionFutureTradeMiddleView middleView;

    TraditionFutureTradeMiddleViewButtonClickListener(TraditionFutureTradeMiddleView middleView) {
        this.middleView = middleView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.buy) {
            UserLogUtils.getInstance().logMessage("传统买入");
            this.middleView.tradeDirection = "买入";
            this.middleView.sellButton.setSelected(false);
            this.middleView.buyButton.setSelected(true);
            this.middleView.tradeButton.setBackgroundResource(ColorUtils.getBuyButtonDrawable());
            // The price is refilled only when a stock is loaded and linkage is on (odd
            // switchCount). A buy follows the ask shown in futureSellPrice.
            if (this.middleView.stock != null && this.middleView.switchCount % 2 == 1) {
                // A "--" ask label means no quote, so the price becomes "0". A first ask level of
                // exactly 0 falls back to the stock's latest price text.
                if ("--".equals(this.middleView.futureSellPrice.getText().toString())) {
                    this.middleView.priceEdit.setText("0");
                } else if (0.0d == this.middleView.realtime.getAskList().get(0).price) {
                    this.middleView.priceEdit.setText(this.middleView.stock.getNewPriceStr());
                } else {
                    this.middleView.priceEdit.setText(this.middleView.futureSellPrice.getText().toString());
                }
            }
        } else if (id == R.id.sell) {
            UserLogUtils.getInstance().logMessage("传统卖出");
            this.middleView.tradeDirection = "卖出";
            this.middleView.sellButton.setSelected(true);
            this.middleView.buyButton.setSelected(false);
            this.middleView.tradeButton.setBackgroundResource(ColorUtils.getSellButtonDrawable());
            // Mirrors the buy branch: a sell follows the bid shown in futureBuyPrice, with the
            // same "--" and zero-price fallbacks.
            if (this.middleView.stock != null && this.middleView.switchCount % 2 == 1) {
                if ("--".equals(this.middleView.futureBuyPrice.getText().toString())) {
                    this.middleView.priceEdit.setText("0");
                } else if (0.0d == this.middleView.realtime.getBidList().get(0).price) {
                    this.middleView.priceEdit.setText(this.middleView.stock.getNewPriceStr());
                } else {
                    this.middleView.priceEdit.setText(this.middleView.futureBuyPrice.getText().toString());
                }
            }
        } else if (id == R.id.open) {
            UserLogUtils.getInstance().logMessage("传统开今");
            this.middleView.openCloseFlag = "开仓";
            this.middleView.openButton.setSelected(true);
            // 8 is View.GONE and 0 is View.VISIBLE. Each mode shows at most one divider: open
            // shows the right one, close shows neither, and close-today shows the left one.
            this.middleView.leftDivider.setVisibility(8);
            this.middleView.rightDivider.setVisibility(0);
            this.middleView.pingcangButton.setSelected(false);
            this.middleView.pingjinButton.setSelected(false);
        } else if (id == R.id.pingcang) {
            UserLogUtils.getInstance().logMessage("传统平仓");
            this.middleView.openCloseFlag = "平仓";
            this.middleView.openButton.setSelected(false);
            this.middleView.leftDivider.setVisibility(8);
            this.middleView.rightDivider.setVisibility(8);
            this.middleView.pingcangButton.setSelected(true);
            this.middleView.pingjinButton.setSelected(false);
        } else if (id == R.id.pingjin) {
            UserLogUtils.getInstance().logMessage("传统平今");
            this.middleView.openCloseFlag = "平今";
            this.middleView.openButton.setSelected(false);
            this.middleView.leftDivider.setVisibility(0);
            this.middleView.rightDivider.setVisibility(8);
            this.middleView.pingcangButton.setSelected(false);
            this.middleView.pingjinButton.setSelected(true);
        } else if (id == R.id.trade) {
            // The amount keyboard popup is dismissed first, even when the risk check below then
            // blocks the order.
            if (this.middleView.numericKeyBoard.isKeyboardShowing()) {
                this.middleView.numericKeyBoard.dismissPopups();
            }
            UserLogUtils.getInstance().logMessage("传统下单");
            // checkAndTrade runs only when RiskUtils.checkRisk() returns true; otherwise the click
            // ends after logging.
            if (RiskUtils.checkRisk()) {
                TraditionFutureTradeMiddleView.checkAndTrade(this.middleView, this.middleView.tradeDirection, this.middleView.openCloseFlag);
            }
        } else if (id == R.id.price_liandong) {
            // switchCount only grows, and its parity is the link state. Example: 2 becomes 3 on a
            // tap and turns linkage on; 3 becomes 4 and turns it off.
            this.middleView.switchCount = this.middleView.switchCount + 1;
            if (this.middleView.switchCount % 2 == 0) {
                this.middleView.liandongButton.setImageResource(ColorUtils.getDisconnectedIcon());
                TradeTools.showToast("价格联动已关闭");
                UserLogUtils.getInstance().logMessage("价格联动已关闭");
                return;
            }
            // Without a quote, the count has already become odd, but the icon, toast and price
            // refill are skipped.
            if (this.middleView.realtime == null) {
                return;
            }
            this.middleView.liandongButton.setImageResource(ColorUtils.getConnectedIcon());
            TradeTools.showToast("价格联动已开启");
            UserLogUtils.getInstance().logMessage("价格联动已开启");
            if ("买入".equals(this.middleView.tradeDirection)) {
                // For a buy, the displayed ask text is copied unless the first ask level is
                // exactly 0, in which case the quote's latest price is written instead.
                if (this.middleView.realtime == null || this.middleView.realtime.getAskList() == null || 0.0d != this.middleView.realtime.getAskList().get(0).price) {
                    this.middleView.priceEdit.setText(this.middleView.futureSellPrice.getText().toString());
                } else {
                    this.middleView.priceEdit.setText("" + this.middleView.realtime.getNewPrice());
                }
            } else if ("卖出".equals(this.middleView.tradeDirection)) {
                // The same rule applies to a sell, using the displayed bid text and the first bid
                // level.
                if (this.middleView.realtime == null || this.middleView.realtime.getBidList() == null || 0.0d != this.middleView.realtime.getBidList().get(0).price) {
                    this.middleView.priceEdit.setText(this.middleView.futureBuyPrice.getText().toString());
                } else {
                    this.middleView.priceEdit.setText("" + this.middleView.realtime.getNewPrice());
                }
            }
        }
    }
}
