package com.wellebex.trade.home.view;

import android.os.Handler;
import android.os.Message;

import com.wellebex.common.constant.HsMessageContants;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.home.adapter.MyCodeSearchAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Quote handler: 3001 carries the realtime record of the chosen contract, 3002 the code search
 * result that fills the contract drop-down.
 */
class FutureTradeMiddleViewQuoteHandler extends Handler {
    final FutureTradeMiddleView middleView;

    FutureTradeMiddleViewQuoteHandler(FutureTradeMiddleView middleView) {
        this.middleView = middleView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj == null || middleView.released) {
            return;
        }
        DataCenterMessage message = (DataCenterMessage) msg.obj;
        if (msg.what == HsMessageContants.MsgCode3001) {
            Realtime realtime = message.getData(middleView.realTimeData);
            Stock stock = middleView.currentStock;
            // Only a record of the chosen contract updates it; codes are compared ignoring case.
            if (realtime == null || stock == null || !stock.getCode().equalsIgnoreCase(realtime.getCodeInfo().getCode())) {
                return;
            }
            stock.setNewPrice(realtime.getNewPrice());
            stock.setPrevClosePrice(realtime.getPrevClosePrice());
            FutureTradeMiddleView.onRealtimeUpdate(middleView, realtime, true);
            middleView.applyCodeByName(middleView.stockNameEdit.getTag().toString().toUpperCase());
            middleView.queryDeposit();
            middleView.requestEntrustPrice();
            middleView.restartAutoPush();
        } else if (msg.what == HsMessageContants.MsgCode3002) {
            List<Stock> stocks = message.getData(new ArrayList<Stock>());
            ArrayList<String> codes = new ArrayList<>();
            for (int i = stocks.size() - 1; i >= 0; i--) {
                if (Tool.isExcludedCode(stocks.get(i).getCodeInfo())) {
                    stocks.remove(i);
                }
            }
            for (Stock stock : stocks) {
                codes.add(stock.getCode());
            }
            middleView.searchAdapter = new MyCodeSearchAdapter(middleView.getContext(), stocks, codes);
            middleView.stockNameEdit.setAdapter(middleView.searchAdapter);
            middleView.searchAdapter.getFilter().filter(middleView.stockNameEdit.getText());
            // As the classic panel's search reply does: a contract handed in by selectStock, whose
            // name is in the field and not typed over since, is checked and quoted; so is one that
            // only the field's tag names (the watch-list keyboard's or a position row's pick).
            Stock stock = middleView.currentStock;
            Stock tagged = middleView.searchAdapter.findStock(String.valueOf(middleView.stockNameEdit.getTag()));
            if (tagged != null && (stock == null || !tagged.getCode().equalsIgnoreCase(stock.getCode()))) {
                middleView.currentStock = stock = tagged;
                middleView.stockChanged = true;
                middleView.inputChanged = false;
            }
            if (middleView.stockChanged && !middleView.inputChanged && stock != null
                    && stock.getCode().equalsIgnoreCase(String.valueOf(middleView.stockNameEdit.getTag()))) {
                middleView.stockChanged = false;
                middleView.validateStock();
            }
        }
    }
}
