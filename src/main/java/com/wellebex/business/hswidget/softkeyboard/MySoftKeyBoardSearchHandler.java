package com.wellebex.business.hswidget.softkeyboard;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.widget.toast.HsToast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Handles the code search: MSG_SEARCH sends the keyword to the quote server, whose reply (3002)
 * fills the stock list; -1 and defaultLimit get a notice, any other code is ignored.
 */
class MySoftKeyBoardSearchHandler extends Handler {
    private Object lock;
    private String keyword;
    final MySoftKeyBoard board;

    MySoftKeyBoardSearchHandler(MySoftKeyBoard board) {
        this.board = board;
        // A zero-length array serves only as a private monitor for the block that builds
        // stockDataArray.
        this.lock = new byte[0];
    }

    @Override
    public void handleMessage(Message message) {
        // the keyword scheduleSearch posts: the quote server's code search answers here with 3002
        if (message.what == MySoftKeyBoard.MSG_SEARCH) {
            this.keyword = (String) message.obj;
            H5DataCenter.getInstance().requestStockInfoFiltered((String) message.obj, false, 0, this, null);
            return;
        }
        if (message.what == -1) {
            HsToast.makeText(this.board.activity, "Session\u672a\u8fde\u63a5", 1).show();
            return;
        }
        // defaultLimit is reused as a message code; the click listener sends it when a futures
        // entry has no usable name.
        if (message.what == MySoftKeyBoard.defaultLimit) {
            FutureTradeDialog.getInstance().createDialog(this.board.activity, 0, "合约已经过期!自选添加失败！");
            FutureTradeDialog.getInstance().show();
            return;
        }
        if (message.what == 3002) {
            // A 3002 with no payload is handed to a posted runnable instead of being parsed.
            if (message.obj == null) {
                post(new MySoftKeyBoardSearchEmptyReplyRunnable(this));
                return;
            }
            DataCenterMessage dataMessage = (DataCenterMessage) message.obj;
            // The current list is passed in and the result replaces it, so a null or empty result
            // ends in the posted empty-state runnable.
            this.board.cloudStocks = dataMessage.getList(this.board.cloudStocks);
            List<String> shortcutList = new ArrayList<>();
            // The key is the last searched keyword; shortcuts are fetched only for a short,
            // non-empty keyword.
            if (!Tool.isEmpty(this.keyword) && this.keyword.length() < 4) {
                shortcutList = MySoftKeyBoard.searchHelpItems(this.keyword);
            }
            // Cleared before the empty check so an empty result leaves no stale entries behind.
            this.board.stockInfoArray = null;
            if ((this.board.cloudStocks == null) || (this.board.cloudStocks.size() == 0)) {
                post(new MySoftKeyBoardSearchNoStockRunnable(this));
                return;
            }
            if (this.board.noDataLayout != null) {
                this.board.noDataLayout.setVisibility(8);
            }
            this.board.stockListLayout.setVisibility(0);
            // Both arrays are sized for every shortcut plus every cloud stock; filtered futures
            // leave trailing null slots, e.g. 2 shortcuts and 5 stocks with 1 filtered gives 7
            // slots with the last one null.
            String[] codeAndNames = new String[this.board.cloudStocks.size() + shortcutList.size()];
            this.board.stockInfoArray = new StockInfoNew[this.board.cloudStocks.size() + shortcutList.size()];
            this.board.useShortCode = false;
            int i = 0;
            int j = 0;
            // shortcut entries come before the cloud stocks
            Iterator<String> iterator = shortcutList.iterator();
            while (iterator.hasNext()) {
                codeAndNames[i] = iterator.next();
                StockInfoNew shortcutInfo = new StockInfoNew();
                shortcutInfo.setStockName("kuaijie");
                this.board.stockInfoArray[j] = shortcutInfo;
                this.board.useShortCode = true;
                j += 1;
                i += 1;
            }
            for (int k = 0; k < this.board.cloudStocks.size(); k++) {
                String stockTypeCode = this.board.cloudStocks.get(k).getStockTypeCode();
                short type;
                if (stockTypeCode.length() > 0) {
                    if (Tool.isFuturesType(stockTypeCode)) {
                        // The converted type code is parsed as a long and cut to a short, so
                        // values outside the short range wrap.
                        type = (short) Long.parseLong(Tool.convertTypeCode(stockTypeCode));
                        if (Tool.isFilteredCode(new CodeInfo(this.board.cloudStocks.get(k).getCode(), type))) {
                            continue;
                        }
                    } else {
                        type = (short) Long.parseLong(Tool.convertTypeCode(stockTypeCode));
                        new CodeInfo(this.board.cloudStocks.get(k).getCode(), type);
                    }
                } else {
                    // An empty type code gives type 0 and skips the parse, which would fail on
                    // empty input.
                    type = 0;
                }
                StockInfoNew stockInfo = new StockInfoNew(this.board.cloudStocks.get(k).getCode(), type);
                stockInfo.setStockName(this.board.cloudStocks.get(k).getStockName());
                if (Tool.isFuturesType(stockTypeCode)) {
                    stockInfo.setStockTypeCode(stockTypeCode);
                    codeAndNames[i] = (stockInfo.getCode() + "," + stockInfo.getStockName()
                            + ","
                            + type);

                } else {
                    stockInfo.setStockTypeCode(stockTypeCode);
                    codeAndNames[i] = (stockInfo.getCode() + "," + stockInfo.getStockName()
                            + ","
                            + stockTypeCode);
                }
                this.board.stockInfoArray[j] = stockInfo;
                i += 1;
                j += 1;
            }
            synchronized (this.lock) {
                // Never true after the empty-list return above, since the arrays hold at least one
                // cloud slot.
                if (codeAndNames.length <= 0) {
                    post(new MySoftKeyBoardSearchNoRowsRunnable(this));
                    return;
                }
                this.board.myDataArray = new MySoftKeyBoard.MyData[codeAndNames.length];
                for (int k = 0; k < codeAndNames.length; k++) {
                    MySoftKeyBoard.MyData data = new MySoftKeyBoard.MyData();
                    data.codeAndName = codeAndNames[k];
                    // Relies on both arrays having the same length and order; a filtered slot
                    // yields a MyData with null fields.
                    data.codeInfo = this.board.stockInfoArray[k];
                    this.board.myDataArray[k] = data;
                }
                if ((this.board.myDataArray != null) && (this.board.myDataArray.length != 0)) {
                    MySoftKeyBoard.MySimpleAdapter adapter = this.board.new MySimpleAdapter(this.board.activity,
                            this.board.buildAdapterData(this.board.myDataArray, this.board.stockInfoArray));
                    if (this.board.stockListView != null) {
                        // Posted so the list view gets its adapter in a later message.
                        post(new MySoftKeyBoardShowSearchAdapterRunnable(this, adapter));
                    }
                } else {
                    this.board.stockListLayout.setVisibility(8);
                    if (this.board.noDataLayout != null) {
                        this.board.noDataLayout.setVisibility(0);
                    }
                    // Theme mode 2 gets an opaque black background, all others opaque white.
                    if (ColorUtils.refreshThemeMode() == 2) {
                        this.board.noDataLayout.setBackgroundColor(-16777216);
                    } else {
                        this.board.noDataLayout.setBackgroundColor(-1);
                    }
                }
            }
        }
    }
}
