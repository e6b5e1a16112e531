/*
 * Builds the stock detail pager's pages lazily from a list of page models, picking each page's
 * kind from the model's pageType, and keeps a reference to the most recent page of each kind.
 * setStock and setPankouStock store values that later pages are built with, and they also push
 * those values into pages that already exist, so they can be called before or after pages are
 * created. Every page kind except trade is registered with SkinManager when built.
 */
package com.wellebex.quote.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.common.model.Stock;
import com.wellebex.quote.kline.StockKlineView;
import com.wellebex.quote.model.DetailQuoteModel;
import com.wellebex.quote.trade.QuoteTradeView;
import com.wellebex.quote.trend.StockFenshiView;
import com.wellebex.quote.view.detail.F10View;
import com.wellebex.quote.view.detail.PanKouMingxi;
import com.wellebex.widget.ViewPager.LazyViewPagerAdapter;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.List;

public class StockDetailAdapter extends LazyViewPagerAdapter {

    /**
     * Each of these fields is null until a page of its kind is created, then holds the latest one.
     */
    private StockFenshiView fenshiView;
    private F10View f10View;
    private PanKouMingxi pankouMingxi;
    private StockKlineView klineView;
    private QuoteTradeView tradeView = null;

    private List<DetailQuoteModel> quoteModels;
    private Context context;
    private Stock stock;
    /**
     * Stock shown by the pankou page, kept separately from stock; it is only ever replaced by a
     * non-null value.
     */
    private Stock pankouStock;

    @Override
    protected Object addLazyItem(ViewGroup viewGroup, int position) {
        return createView(viewGroup, position);
    }

    public StockDetailAdapter(Context context, List<DetailQuoteModel> quoteModels) {
        this.quoteModels = quoteModels;
        this.context = context;
    }

    public void setStock(Stock stock) {
        // Existing pages are updated in place; pages created later read the stock field in
        // createView.
        this.stock = stock;
        if (f10View != null)
            f10View.loadStock(stock);
        if (pankouMingxi != null)
            pankouMingxi.setStock(stock);
        if (fenshiView != null)
            fenshiView.setStock(stock);
        if (klineView != null)
            klineView.updateStock(stock);
        if (tradeView != null)
            tradeView.setStock(stock);
    }

    protected View createView(ViewGroup viewGroup, int position) {
        // pageType 1 builds F10, 2 pankou, 3 fenshi, 4 kline and 5 trade; any other value falls
        // through and returns null.
        DetailQuoteModel detailQuoteModel = quoteModels.get(position);
        if (detailQuoteModel.pageType == 1) {
            //添加F10
            f10View = new F10View(context, stock);
            SkinManager.getInstance().register(f10View);
            return f10View;
        } else if (detailQuoteModel.pageType == 2) {
            //添加盘口
            pankouMingxi = new PanKouMingxi(context);
            pankouMingxi.showPankou(pankouStock);
            SkinManager.getInstance().register(pankouMingxi);
            return pankouMingxi;
        } else if (detailQuoteModel.pageType == 3) {
            //添加分时线
            fenshiView = new StockFenshiView(context, stock);
            SkinManager.getInstance().register(fenshiView);
            return fenshiView;
        } else if (detailQuoteModel.pageType == 4) {
            //添加K线
            klineView = new StockKlineView(context, stock);
            SkinManager.getInstance().register(klineView);
            return klineView;
        } else if (detailQuoteModel.pageType == 5) {
            // Unlike the other kinds, an existing trade view is reused rather than rebuilt, and it
            // gets setStock and onResume only when it is first created here.
            if (tradeView == null) {
                tradeView = new QuoteTradeView(context);
                tradeView.setStock(stock);
                tradeView.onResume();
            }
            return tradeView;
        }
        return null;
    }

    /** The page already built at index, or null while it is not created yet. */
    public View getPageView(int index) {
        return views.get(index);
    }

    public StockFenshiView getFenshiView() {
        return fenshiView;
    }

    public F10View getF10View() {
        return f10View;
    }

    public PanKouMingxi getPankouMingxi() {
        return pankouMingxi;
    }

    public StockKlineView getKlineView() {
        return klineView;
    }

    public QuoteTradeView getTradeView() {
        return tradeView;
    }

    /**
     * The count is the number of page models, so every position passed to createView indexes
     * quoteModels within its size.
     */
    @Override
    public int getCount() {
        return quoteModels.size();
    }

    /**
     * Always builds a fresh trade view and replaces any earlier one, whereas createView reuses it.
     */
    public void createTradeView() {
        tradeView = new QuoteTradeView(context);
        tradeView.setStock(stock);
        tradeView.onResume();
    }

    public void setPankouStock(Stock stock) {
        // A null stock is ignored, so the previous pankou stock and the shown page stay unchanged.
        if (stock == null) {
            return;
        }
        pankouStock = stock;
        if (pankouMingxi != null) {
            pankouMingxi.showPankou(pankouStock);
        }
    }
}
