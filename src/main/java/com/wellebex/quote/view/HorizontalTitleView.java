package com.wellebex.quote.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.common.model.MoreItem;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.quote.utils.QuoteTools;

/**
 * The bottom bar of a market page: one cell per index contract configured for the market
 * (QuoteTools.getFutureMarketIndexes). Each cell's tag is a MarketHolder whose data is the
 * contract; a tap goes to the click listener.
 */
public class HorizontalTitleView extends HorizontalScrollView {

    public static class MarketHolder {
        public Object data;
        public TextView nameView;
    }

    public HorizontalTitleView(Context context, MoreItem moreItem, View.OnClickListener listener) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container);
        // No index key or no configured contracts leaves the bar empty.
        for (StockInfoNew stock : QuoteTools.getFutureMarketIndexes(moreItem.getIndexKey())) {
            MarketHolder holder = new MarketHolder();
            holder.data = stock;
            holder.nameView = new TextView(context);
            holder.nameView.setGravity(Gravity.CENTER);
            // Padding is in pixels, not dp.
            holder.nameView.setPadding(24, 12, 24, 12);
            // Falls back to the code when the contract has no name.
            holder.nameView.setText(stock.getStockName() != null ? stock.getStockName() : stock.getCode());
            // The listener receives this TextView; its tag leads back to the contract through
            // holder.data.
            holder.nameView.setTag(holder);
            holder.nameView.setOnClickListener(listener);
            container.addView(holder.nameView);
        }
    }
}
