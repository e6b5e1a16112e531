/*
 * Callback contract with six methods an implementer must provide and two default no-op methods,
 * onDetailReset and onDetialUnTriggerChanged, that it overrides only when needed.
 */
package com.wellebex.business.inter;

import com.wellebex.business.utils.LineDetailDTO;

import java.util.List;

public interface StockDetialDrawLineTradeListener {

    void onTradeReset();

    void onPriceChanged(double price);

    void onRangeChanged(int entrustBs, int futuresDirection);

    void onCodeSelected(String code);

    void onTradeEnabledChanged(boolean enabled);

    void onTradeVisibilityChanged(boolean visible);

    /** 画线明细被清空时回调 */
    default void onDetailReset() {
    }

    /** 查询到全部未触发的线段时回调 */
    default void onDetialUnTriggerChanged(List<LineDetailDTO> unTriggerLines) {
    }
}
