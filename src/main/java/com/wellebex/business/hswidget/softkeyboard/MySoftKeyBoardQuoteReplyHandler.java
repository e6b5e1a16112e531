package com.wellebex.business.hswidget.softkeyboard;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.StockInfoNew;

import java.util.ArrayList;

/**
 * Handles quote replies: 3001 brings trend quotes, 111 rebuilds the history adapter, and anything
 * else clears the list.
 */
class MySoftKeyBoardQuoteReplyHandler extends Handler {

    final MySoftKeyBoard board;

    MySoftKeyBoardQuoteReplyHandler(MySoftKeyBoard board) {
        this.board = board;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // All work for 3001 sits inside a try, so any failure is printed and loading is still set
        // to false at the end.
        if(message.what == 3001) {
            try {
                ArrayList<Realtime> quoteList = new ArrayList<>();
                quoteList = ((DataCenterMessage)message.obj).getList(quoteList);
                int quoteSize;
                // While loading, quotes complete the history rows; otherwise they update the
                // search result rows.
                if(this.board.loading) {
                    // Both arrays match myDataList in size; a slot with no matching quote stays
                    // null.
                    this.board.myDataArray = new MySoftKeyBoard.MyData[this.board.myDataList.size()];
                    this.board.stockInfoArray = new StockInfoNew[this.board.myDataList.size()];
                    for(int index = 0; index < this.board.myDataList.size(); ++index) {
                        MySoftKeyBoard.MyData myData = this.board.myDataList.get(index);
                        for(quoteSize = 0; quoteSize < quoteList.size(); ++quoteSize) {
                            // A row matches a quote only when both code and stock type code are
                            // equal.
                            if(myData.codeInfo.getCode().equals(quoteList.get(quoteSize).getStock().getCode()) &&
                                    myData.stockInfo.getStockTypeCode().equals(quoteList.get(quoteSize).getStock().getStockTypeCode())) {
                                // Built as "code,name,codeType", for example "600000,Name,4353".
                                myData.codeAndName = (myData.codeInfo.getCode() + "," + this.board.myDataList.get(index).stockName + "," + myData.codeInfo.getCodeType());
                                StockInfoNew stockInfoNew = new StockInfoNew(myData.codeInfo.getCode(), (short) myData.codeInfo.getCodeType());
                                stockInfoNew.setStockName(this.board.myDataList.get(index).stockName);
                                if(quoteList.get(quoteSize).getStock().getCode() != null) {
                                    stockInfoNew.setStockTypeCode(quoteList.get(quoteSize).getStock().getStockTypeCode());
                                }
                                // codeInfo and stockInfo become the same object, so later changes
                                // to one show in the other.
                                myData.codeInfo = stockInfoNew;
                                myData.stockInfo = stockInfoNew;
                                myData.stockInfo.setStockName(quoteList.get(quoteSize).getStock().getStockName());
                                this.board.stockInfoArray[index] = stockInfoNew;
                                this.board.myDataArray[index] = myData;
                                break;
                            }
                        }
                    }
                    // toArray fills myDataArray in place because its size equals the list size, so
                    // slots with no quote are filled from the list as well.
                    this.board.listAdapter = this.board.new MySimpleAdapter(this.board.activity, this.board.buildAdapterData(this.board.myDataList.toArray(this.board.myDataArray), this.board.stockInfoArray));
                    if(this.board.stockListView != null) {
                        post(new MySoftKeyBoardShowHistoryRunnable(this));
                    }
                } else {
                    for(int index = 0; index < this.board.myDataArray.length; ++index) {
                        MySoftKeyBoard.MyData myData = this.board.myDataArray[index];
                        for(quoteSize = 0; quoteSize < quoteList.size(); ++quoteSize) {
                            if(myData.codeInfo != null && myData.codeInfo.getCode().equals(quoteList.get(quoteSize).getStock().getCode()) &&
                                    myData.stockInfo.getStockTypeCode().equals(quoteList.get(quoteSize).getStock().getStockTypeCode())) {
                                // Gives codeInfo a fresh object, so it no longer shares state with
                                // stockInfo.
                                StockInfoNew stockInfo = new StockInfoNew(myData.codeInfo.getCode(), (short) myData.codeInfo.getCodeType());
                                this.board.myDataArray[index].stockInfo.setCode(myData.codeInfo.getCode());
                                this.board.myDataArray[index].stockInfo.setStockName(quoteList.get(quoteSize).getStock().getStockName());
                                this.board.myDataArray[index].stockInfo.setCodeType((short) myData.codeInfo.getCodeType());
                                if(quoteList.get(quoteSize).getStock().getCode() != null) {
                                    this.board.myDataArray[index].stockInfo.setStockTypeCode(quoteList.get(quoteSize).getStock().getStockTypeCode());
                                }
                                this.board.myDataArray[index].codeInfo = stockInfo;
                                break;
                            }
                        }
                    }
                    // Any non-empty result is shown through message 22; an empty one hides the
                    // list and shows the no-data layout.
                    if(this.board.myDataArray != null && this.board.myDataArray.length != 0) {
                        if(this.board.listAdapter2 != null) {
                            this.board.listAdapter2.setItems(this.board.buildAdapterData(this.board.myDataArray, this.board.stockInfoArray));
                        } else {
                            this.board.listAdapter2 = this.board.new MySimpleAdapter(this.board.activity, this.board.buildAdapterData(this.board.myDataArray, this.board.stockInfoArray));
                        }
                        if(this.board.stockListView != null) {
                            this.board.historyHandler.sendEmptyMessage(1);
                        }
                    } else {
                        this.board.stockListLayout.setVisibility(View.GONE);
                        if(this.board.noDataLayout != null) {
                            this.board.noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        } else if(message.what == 111) {
            this.board.listAdapter = this.board.new MySimpleAdapter(this.board.activity, this.board.buildAdapterData(this.board.myDataList.toArray(this.board.myDataArray), this.board.stockInfoItems));
            if(this.board.stockListView != null) {
                post(new MySoftKeyBoardShowColoredHistoryRunnable(this));
            }
        } else {
            // Returns early, so loading keeps its current value for other messages.
            post(new MySoftKeyBoardClearListRunnable(this));
            return;
        }
        // Reached for 3001 and 111 only, so the next quote reply is taken as an update to search
        // results.
        this.board.loading = false;
    }
}
