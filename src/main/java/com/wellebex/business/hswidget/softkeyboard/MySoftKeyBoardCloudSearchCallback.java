package com.wellebex.business.hswidget.softkeyboard;

import android.text.TextUtils;

import com.wellebex.common.json.JSONArray;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.Tool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reads a cloud search reply, builds result rows and asks for quotes on the found stocks.
 */
class MySoftKeyBoardCloudSearchCallback implements Callback {

    final MySoftKeyBoard board;

    MySoftKeyBoardCloudSearchCallback(MySoftKeyBoard board) {
        this.board = board;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // On a failed request the earlier results are cleared, so nothing old is reused.
        this.board.cloudStocks.clear();
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if(response.isSuccessful()) {
            try {
                String body = response.body().string();
                // The stock array comes as a JSON string under "data" and is parsed a second time.
                String data = new JSONObject(body).getString("data");
                JSONArray array = new JSONArray(data);
                this.board.cloudStocks.clear();
                for(int index = 0; index < array.length(); ++index) {
                    Stock stock = Tool.parseStock((JSONObject) array.get(index));
                    this.board.cloudStocks.add(stock);
                }

                // drop results that belong to an outdated query
                String prodCode = response.request().url().queryParameter("prod_code");
                // Results count only when the request's prod_code equals a non-empty lastSearch;
                // any other reply is dropped.
                if(prodCode == null || !(prodCode.equals(this.board.lastSearch)
                        && !TextUtils.isEmpty(this.board.lastSearch))) {
                    this.board.cloudStocks.clear();
                }

                List<String> shortItems = new ArrayList<>();
                if(!Tool.isEmpty(prodCode) && prodCode.length() < 4) {
                    shortItems = MySoftKeyBoard.searchHelpItems(prodCode);
                }

                // Reset before the empty check, so an empty result leaves stockInfoArray as null.
                this.board.stockInfoArray = null;
                if(this.board.cloudStocks == null || this.board.cloudStocks.size() == 0) {
                    // Message 11 clears the list and shows the no-data layout.
                    this.board.historyHandler.sendEmptyMessage(2);
                    return;
                }

                this.board.historyHandler.post(new MySoftKeyBoardHideNoDataRunnable(this));
                this.board.historyHandler.post(new MySoftKeyBoardShowStockListRunnable(this));
                String[] codeItems = new String[this.board.cloudStocks.size() + shortItems.size()];
                String code;
                StockInfoNew stockInfo;
                // Short-code items fill the first slots, then cloud stocks follow.
                this.board.stockInfoArray = new StockInfoNew[this.board.cloudStocks.size() + shortItems.size()];
                this.board.useShortCode = false;
                int itemIndex = 0;

                Iterator<String> iterator = shortItems.iterator();
                while(iterator.hasNext()) {
                    code = iterator.next();
                    codeItems[itemIndex] = code;
                    stockInfo = new StockInfoNew();
                    stockInfo.setStockName("kuaijie");
                    this.board.stockInfoArray[itemIndex] = stockInfo;
                    this.board.useShortCode = true;
                    ++itemIndex;
                }

                for(int stockIndex = 0; stockIndex < this.board.cloudStocks.size(); ++stockIndex) {
                    Stock stock = this.board.cloudStocks.get(stockIndex);
                    if(stock != null) {
                        String stockTypeCode = stock.getStockTypeCode();
                        boolean keep;
                        // A stock is kept when its type code is empty or non-numeric, or when it
                        // is not excluded; an excluded numeric code is kept only if it is a
                        // special type code.
                        if(stockTypeCode.length() <= 0 || !Tool.isNumericTypeCode(stockTypeCode) || !Tool.isExcludedCode(stock.getCodeInfo())) {
                            keep = true;
                        } else {
                            keep = Tool.isSpecialTypeCode(stock.getStockTypeCode());
                        }

                        if(keep) {
                            stockInfo = new StockInfoNew(stock.getCode(), 0);
                            stockInfo.setStockName(this.board.cloudStocks.get(stockIndex).getStockName());
                            stockInfo.setStockTypeCode(stockTypeCode);
                            codeItems[itemIndex] = stockInfo.getCode() + "," + stockInfo.getStockName() + "," + stockTypeCode;
                            this.board.stockInfoArray[itemIndex] = stockInfo;
                            ++itemIndex;
                        }
                    }
                }

                if(codeItems.length > 0) {
                    // Skipped stocks leave null slots at the end of both arrays, so some rows may
                    // have null codeAndName and codeInfo.
                    this.board.myDataArray = new MySoftKeyBoard.MyData[codeItems.length];
                    for(itemIndex = 0; itemIndex < codeItems.length; ++itemIndex) {
                        MySoftKeyBoard.MyData myData = new MySoftKeyBoard.MyData();
                        myData.codeAndName = codeItems[itemIndex];
                        myData.codeInfo = this.board.stockInfoArray[itemIndex];
                        myData.stockInfo = this.board.stockInfoArray[itemIndex];
                        this.board.myDataArray[itemIndex] = myData;
                    }
                }
                // Quotes for every cloud stock, including skipped ones, come back through
                // stockQuoteHandler.
                H5DataCenter.getInstance().requestTrendList((ArrayList) this.board.cloudStocks, this.board.stockQuoteHandler, "");
            } catch(Exception e) {
                e.printStackTrace();
            }
        }

        // Closed on every path, including unsuccessful replies and parse errors.
        response.close();
    }
}
