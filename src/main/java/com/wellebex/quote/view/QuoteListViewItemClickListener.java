/*
 * Handles a tap on a quote-list row by opening either a web quote page or the native detail screen
 * for that row's stock. The row's model comes from the list view's models, and the stock type code
 * picks the path. Types that are neither native detail types, native detail categories nor foreign
 * stocks get a web page, with its URL built from configuration and the current skin. All other
 * types first store every row's stock in HsConfiguration and then start MyStockDetail53Activity
 * with the tapped stock.
 */
package com.wellebex.quote.view;

import android.content.Intent;
import android.view.View;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.activity.MyStockDetail53Activity;
import com.wellebex.widget.listener.OnItemClickListener;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.ArrayList;
import java.util.List;

class QuoteListViewItemClickListener implements OnItemClickListener {
    final QuoteListView quoteListView;

    QuoteListViewItemClickListener(QuoteListView quoteListView) {
        this.quoteListView = quoteListView;
    }

    @Override
    public void onItemClick(View view, int position) {
        String openId = HsConfiguration.getInstance().getRuntimeConfig().getDeviceId();
        // A position at or past the end of models, for example 5 in a five-row list, ends the tap
        // with no navigation.
        if (this.quoteListView.models.size() <= position) {
            return;
        }

        Stock stock = this.quoteListView.models.get(position).stock;
        if (!Tool.isNativeDetailType(stock.getmCodeInfoNew().getStockTypeCode()) && !Tool.isNativeDetailCategory(stock.getmCodeInfoNew().getStockTypeCode()) && !Tool.isForeignStock(stock.getmCodeInfoNew().getStockTypeCode())) {
            // The name is copied from the code info first because the title extra below reads
            // getStockName.
            stock.setStockName(stock.getmCodeInfoNew().getStockName());
            Intent intent = new Intent();
            String marketSuffix = "";
            String url;
            // The market suffix follows the type code: a code containing XSHG gets .SS and one
            // containing XSHE gets .SZ. Any other code gets no suffix. For example, code 600000
            // with an XSHG type is sent as stock_code=600000.SS.
            if (stock.getmCodeInfoNew().getStockTypeCode().contains("XSHG")) {
                marketSuffix = ".SS";
            } else if (stock.getmCodeInfoNew().getStockTypeCode().contains("XSHE")) {
                marketSuffix = ".SZ";
            }

            url = HsConfiguration.getInstance().getParamConfig().getConfig("web_stock_market_url");
            url = url + "?prod=tzyjhtml5&chnl=" + Tool.getChannel() + "&stock_code=" + stock.getmCodeInfoNew().getCode() + marketSuffix + "&user_impType=android&openid=" + openId;
            // Only the skin named "day" adds skinColor=white; every other skin adds
            // skinColor=black.
            intent.putExtra("URL", SkinManager.getInstance().getSkinName().equals("day")?url + "&skinColor=white":url + "&skinColor=black");
            intent.putExtra("title", stock.getStockName());
            intent.putExtra("stock_code", stock.getCode());
            intent.putExtra("stock_key", stock);
            ForwardUtils.forward(this.quoteListView.context, "1-21-31-10", intent);
        } else {
            List<Stock> stocks = new ArrayList<>();

            for(int i = 0; i < this.quoteListView.models.size(); ++i) {
                stocks.add(this.quoteListView.models.get(i).stock);
            }

            // The stored list is rebuilt on each native tap and holds every row's stock in display
            // order.
            HsConfiguration.getInstance().setStockList(stocks);
            Intent detailIntent = new Intent(this.quoteListView.context, MyStockDetail53Activity.class);
            detailIntent.putExtra("stock_key", stock);
            this.quoteListView.context.startActivity(detailIntent);
        }

    }
}
