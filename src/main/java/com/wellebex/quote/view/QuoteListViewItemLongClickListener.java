/*
 * On a long press, prepares the list view's popup and records the pressed position in
 * selectedIndex. For a row that is in range, it sets inMyStock from MyStockTool, switches the
 * popup's label to match and shows the popup below the pressed row. Every path returns false.
 */
package com.wellebex.quote.view;

import android.view.View;

import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.widget.listener.OnItemLongClickListener;

class QuoteListViewItemLongClickListener implements OnItemLongClickListener {
    final QuoteListView quoteListView;

    QuoteListViewItemLongClickListener(QuoteListView quoteListView) {
        this.quoteListView = quoteListView;
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // initPopup and the selectedIndex write run before the bounds check, so an out-of-range
        // press still changes selectedIndex but shows nothing.
        this.quoteListView.initPopup();
        this.quoteListView.selectedIndex = position;
        if (this.quoteListView.models == null || position >= this.quoteListView.models.size()) {
            return false;
        } else {
            // Position is within the list bounds, as in the click handler.
            Stock stock = this.quoteListView.models.get(this.quoteListView.selectedIndex).stock;
            this.quoteListView.inMyStock = MyStockTool.isInMyStocks(stock.getmCodeInfoNew());
            // The label reads 删除自选 when isInMyStocks is true and 添加自选 otherwise.
            if (this.quoteListView.inMyStock) {
                this.quoteListView.zixuanView.setText("删除自选");
            } else {
                this.quoteListView.zixuanView.setText("添加自选");
            }

            this.quoteListView.popupWindow.showAsDropDown(view);
            return false;
        }
    }
}
