package com.wellebex.quote.kline;

import com.wellebex.common.model.Stock;

import java.util.List;

/**
 * A view that shows the buy/sell (B/S) points of the stock it is showing.
 */
public interface IBSUpdateView {

    /**
     * @param neo true for points from the own trades query, false for points from the B/S server
     */
    void updateBsData(List<KlineBSBean> list, boolean neo);

    Stock getStock();
}
