package com.wellebex.common.inter;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;

import java.util.HashMap;

/** Told when the session's fill (成交) query results change. */
public interface IChengjiaoObserver {
    void onTradeQueryUpdate(HashMap<String, TradeQuery> resultMap);
}
