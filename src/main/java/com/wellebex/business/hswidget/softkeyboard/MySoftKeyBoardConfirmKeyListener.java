package com.wellebex.business.hswidget.softkeyboard;

import android.content.Intent;
import android.view.View;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;

import java.util.Map;

/**
 * Confirm key: in list mode it selects the first result, otherwise it moves focus to the next
 * enabled field.
 */
class MySoftKeyBoardConfirmKeyListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    MySoftKeyBoardConfirmKeyListener(MySoftKeyBoard board) {
        this.board = board;
    }

    public void onClick(View v) {
        if (this.board.useListView) {
            if (this.board.codeEdit == null) {
                this.board.initCodeEdit();
            }
            if (this.board.codeEdit == null) {
                return;
            }
            // With no results, it closes the popups and reports the keyboard as hidden.
            if (this.board.stockListView.getCount() < 1 || this.board.stockListView.getAdapter() == null) {
                this.board.dismissPopups();
                if (this.board.statusListener != null) {
                    this.board.statusListener.setOpened(false);
                    return;
                }
                return;
            }
            Map<String, Object> stockMap = (Map) this.board.stockListView.getAdapter().getItem(0);
            // Expects "codeAndName" as comma-separated text, with the code first, the name second
            // and the quote type last. split never returns null, so only a null map or a null
            // value stops this branch.
            if (stockMap != null && ((String) stockMap.get("codeAndName")).split(",") != null) {
                String[] codeAndName = ((String) stockMap.get("codeAndName")).split(",");
                Stock stock = new Stock();
                CodeInfo codeInfo = new CodeInfo(codeAndName[0], 0);
                // stockInfoArray[0] has to match row 0 of the list.
                stock.setmCodeInfoNew(this.board.stockInfoArray[0]);
                stock.setStockName(codeAndName[1]);
                stock.setCodeInfo(codeInfo);
                HsConfiguration.getInstance().getRuntimeConfig().setCurrentStock(stock);
                // A web-only quote type opens a page, a native type does nothing, and any other
                // type is selected directly.
                if (Tool.isWebQuoteType(codeAndName[codeAndName.length - 1])) {
                    if (!Tool.isNativeQuoteType(codeAndName[codeAndName.length - 1])) {
                        Intent intent = new Intent();
                        String code = "";
                        // XSHG maps to the .SS suffix and XSHE to .SZ, and any other code gets no
                        // suffix.
                        if (this.board.stockInfoArray[0].getStockTypeCode().contains("XSHG")) {
                            code = ".SS";
                        } else if (this.board.stockInfoArray[0].getStockTypeCode().contains("XSHE")) {
                            code = ".SZ";
                        }
                        String url = HsConfiguration.getInstance().getParamConfig().getConfig("web_stock_market_url") + "?prod=tzyjhtml5&chnl=" + Tool.getChannel() + "&stock_code=" + codeAndName[0] + code + "&user_impType=android&openid=" + this.board.openId;
                        if (ColorUtils.currentMode == 1) {
                            url = url + "&skinColor=white";
                        } else {
                            url = url + "&skinColor=black";
                        }
                        intent.putExtra("URL", url);
                        intent.putExtra("title", codeAndName[1]);
                        intent.putExtra("stock_code", codeAndName[0]);
                        intent.putExtra("stock_key", stock);
                        ForwardUtils.forward(this.board.activity, "1-21-31-10", intent);
                        return;
                    }
                } else {
                    Stock stocks = new Stock();
                    StockInfoNew holdInfo = this.board.stockInfoArray[0];
                    CodeInfo codeInfodata = new CodeInfo(holdInfo.getCode(), holdInfo.getStockType());
                    stocks.setCodeInfo(this.board.stockInfoArray[0]);
                    stocks.setmCodeInfoNew(holdInfo);
                    stocks.setCodeInfo(codeInfodata);
                    this.board.selectStock(codeAndName[0], stocks);
                }
            }
        } else {
            // 130 is View.FOCUS_DOWN. If nothing currently has focus, it only closes the popups.
            View currentFocus = this.board.activity.getCurrentFocus();
            View selectView = currentFocus != null ? currentFocus.focusSearch(130) : null;
            while (selectView != null) {
                if (selectView.isEnabled()) {
                    selectView.requestFocus();
                    break;
                } else {
                    selectView = selectView.focusSearch(130);
                }
            }
            this.board.dismissPopups();
        }
    }
}
