/*
 * Embeds the trade page inside a stock detail screen. On construction it builds the view
 * registered under "trade" by reflection, passes it a bundle with is_quote set to true, and adds
 * that view's root as its only child. Stock changes, lifecycle calls, arguments, intents and
 * refresh are all forwarded to that view, and each call does nothing if the view was never
 * created. Realtime and quote pushes are ignored.
 */
package com.wellebex.quote.trade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.wellebex.business.base.BaseView;
import com.wellebex.business.home.manager.ViewMapping;
import com.wellebex.business.home.manager.ViewStruct;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.quote.base.StockDetailQuoteBaseView;

import java.lang.reflect.Constructor;

/**
 * 个股详情交易view
 */
public class QuoteTradeView extends LinearLayout implements StockDetailQuoteBaseView {

    private Context context;
    private Stock stock;
    private BaseView tradeView;

    public QuoteTradeView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        ViewStruct vs = ViewMapping.getViewMap().get("trade");
        Class<? extends BaseView> viewClass = vs.getViewClass();
        try {
            // The registered class needs a public (Context, String, Bundle) constructor; if it
            // lacks one, or construction throws, the error is printed and tradeView stays null.
            Constructor<? extends BaseView> viewConstructor = viewClass.getConstructor(new Class[]{Context.class, String.class, Bundle.class});
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_quote",true);
            tradeView = viewConstructor.newInstance(new Object[]{context, "trade", bundle});
            addView(tradeView.getRootView());
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setStock(Stock stock) {
        this.stock = stock;
        // The trade view is refreshed first and only then told about the new stock.
        if (null != tradeView) {
            refresh();
            tradeView.onStockChanged(this.stock);
        }
    }

    public void onResume() {
        if (null != tradeView) {
            tradeView.onResume();
        }
    }

    public void onPause() {
        if (null != tradeView) {
            tradeView.onPause();
        }
    }

    @Override
    public void refresh() {
        if (null != tradeView) {
            tradeView.onRefresh();
        }
    }

    @Override
    public void updateRealtime(Realtime realtime) {

    }

    public void onDestroy() {
        if (null != tradeView) {
            // Destroy is forwarded to the trade view as onStop.
            tradeView.onStop();
        }
    }

    public void setArgument(String argument) {
        if (null != tradeView) {
            tradeView.onDataChanged(argument);
        }
    }

    public void handleIntent(Intent intent) {
        if (null != tradeView) {
            tradeView.onNewIntent(intent);
        }
    }

    @Override
    public void updateStockQuote(Stock stock, Realtime realtime) {

    }
}
