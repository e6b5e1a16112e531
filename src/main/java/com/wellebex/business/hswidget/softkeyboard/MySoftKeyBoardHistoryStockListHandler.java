package com.wellebex.business.hswidget.softkeyboard;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.Tool;

/**
 * Builds the search history list from a stock-list reply, then asks for trend quotes of those
 * stocks so the handler reading quotes can fill the rows.
 */
class MySoftKeyBoardHistoryStockListHandler extends Handler {

    final MySoftKeyBoard board;

    MySoftKeyBoardHistoryStockListHandler(MySoftKeyBoard board) {
        this.board = board;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // A message without an object is dropped, whatever its what value.
        if(message.obj == null) {
            return;
        }

        if(message.what == 1) {
            if(this.board.stockListView != null && this.board.listAdapter != null) {
                // Runs on this handler's own thread as a separate step, so the list view is set up
                // after the current message ends.
                post(new MySoftKeyBoardRestoreListAdapterRunnable(this));
            }
        } else if(message.what != -1 && this.board.loading) {
            DataCenterMessage dataMessage = (DataCenterMessage) message.obj;
            this.board.stockList = dataMessage.getList(this.board.stockList);
            if(this.board.stockList == null) {
                return;
            }

            this.board.stockList.size();
            // Walks the stock list from last to first, so entries are added to stockInfoList in
            // reverse list order.
            for(int stockIndex = this.board.stockList.size() - 1; stockIndex >= 0; --stockIndex) {
                String stockTypeCode = this.board.stockList.get(stockIndex).getStockTypeCode();
                short codeType;
                // An empty or non-numeric type code gives code type 0; a numeric one is parsed and
                // cast to short, keeping only the low 16 bits.
                if(stockTypeCode.length() > 0 && Tool.isNumericTypeCode(stockTypeCode)) {
                    codeType = (short) Long.parseLong(Tool.getTypeCodeNumber(stockTypeCode));
                } else {
                    codeType = 0;
                }

                // history entries are stored as "type_code"
                for(int historyIndex = 0; historyIndex < this.board.historyCodes.size(); ++historyIndex) {
                    // Each history entry must contain an underscore, else index 1 throws; the part
                    // after the first underscore is matched against the stock code.
                    if(this.board.historyCodes.get(historyIndex).split("_")[1].equals(this.board.stockList.get(stockIndex).getCode())) {
                        if(this.board.stockInfoList.size() > 0) {
                            int mismatchCount = 0;
                            for(int infoIndex = 0; infoIndex < this.board.stockInfoList.size(); ++infoIndex) {
                                if(!this.board.stockInfoList.get(infoIndex).getCode().equals(this.board.stockList.get(stockIndex).getCode())) {
                                    ++mismatchCount;
                                    // The new entry is added only once, when the last existing
                                    // entry is found not to match, so a code already present is
                                    // not added twice.
                                    if(mismatchCount == this.board.stockInfoList.size()) {
                                        StockInfoNew stockInfo = new StockInfoNew(this.board.stockList.get(stockIndex).getCode(), codeType);
                                        stockInfo.setStockName(this.board.stockList.get(stockIndex).getStockName());
                                        stockInfo.setStockTypeCode(stockTypeCode);
                                        this.board.stockInfoList.add(stockInfo);
                                    }
                                }
                            }
                        } else {
                            StockInfoNew stockInfo = new StockInfoNew(this.board.stockList.get(stockIndex).getCode(), codeType);
                            stockInfo.setStockName(this.board.stockList.get(stockIndex).getStockName());
                            stockInfo.setStockTypeCode(stockTypeCode);
                            this.board.stockInfoList.add(stockInfo);
                        }
                        break;
                    }
                }
            }

            // Rows are built only once every history code has a matching stock info; until then no
            // trend request is sent.
            if(this.board.historyCodes.size() == this.board.stockInfoList.size()) {
                for(int historyIndex = 0; historyIndex < this.board.historyCodes.size(); ++historyIndex) {
                    String[] codeParts = this.board.historyCodes.get(historyIndex).split("_");
                    for(int infoIndex = 0; infoIndex < this.board.stockInfoList.size(); ++infoIndex) {
                        if(codeParts[1].equals(this.board.stockInfoList.get(infoIndex).getCode())) {
                            // The part before the underscore is the code type; 4352 is used when
                            // it cannot be read as an int.
                            CodeInfo codeInfo = new CodeInfo(codeParts[1], (short) Tool.toInt(codeParts[0], 4352));
                            if(codeInfo.getCodeType() == 0 || !Tool.isExcludedCode(codeInfo)) {
                                MySoftKeyBoard.MyData myData = new MySoftKeyBoard.MyData();
                                myData.codeInfo = codeInfo;
                                myData.stockName = this.board.stockInfoList.get(infoIndex).getStockName();
                                myData.stockInfo = this.board.stockInfoList.get(infoIndex);
                                // Inserting at index 0 puts each later history entry first, so the
                                // list comes out in reverse history order.
                                this.board.myDataList.add(0, myData);
                                Stock stock = new Stock();
                                stock.setCodeAndType(this.board.stockInfoList.get(infoIndex).getCode(), this.board.stockInfoList.get(infoIndex).getStockTypeCode());
                                this.board.stockObjects.add(stock);
                                break;
                            }
                        }
                    }
                }

                // The reply comes back through stockQuoteHandler.
                H5DataCenter.getInstance().requestTrendList(this.board.stockObjects, this.board.stockQuoteHandler, "");
            }
        }
    }
}
