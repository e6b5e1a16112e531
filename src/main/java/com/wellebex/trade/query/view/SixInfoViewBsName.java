/*
 * Six-field row view that, after the base binding, colours all six texts by buy/sell direction
 * using getColor with TYPE_BS.
 */
package com.wellebex.trade.query.view;

import android.content.Context;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;

/**
 * 六条视图绿跌红涨
 */
public class SixInfoViewBsName extends SixTradeView {

    public SixInfoViewBsName(Context context) {
        super(context);
    }

    @Override
    protected void bindQuery(TradeQuery query) {
        super.bindQuery(query);
        // bindQuery runs after fillViews in setData, so the colour is applied to text that has
        // already been filled for this row.
        this.textColor = this.getColor(query, TYPE_BS);
        for (TextView textView : textViews) {
            textView.setTextColor(textColor);
        }
    }

}
