package com.wellebex.business.inter;

import com.wellebex.business.utils.LineDetailDTO;

import java.util.List;

/**
 * Callbacks for trading from a drawn line: reset, price, range, code, enabled state and
 * visibility.
 */
public interface StockDetialDrawLineTradeListener {

    void onTradeReset();

    void onPriceChanged(double paramDouble);

    void onRangeChanged(int paramInt1, int paramInt2);

    void onCodeSelected(String paramString);

    void onTradeEnabledChanged(boolean paramBoolean);

    void onTradeVisibilityChanged(boolean paramBoolean);

    /** 画线明细被清空时回调 */
    default void onDetailReset() {
    }

    /** 查询到全部未触发的线段时回调 */
    default void onDetialUnTriggerChanged(List<LineDetailDTO> unTriggerLines) {
    }
}
