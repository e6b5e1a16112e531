package com.wellebex.trade.network;

import android.os.Handler;

import com.wellebex.common.network.RequestAPI;

/**
 * Counter requests made only by the trade module.
 */
public class TradeRequestAPI {

    /**
     * Queries one contract's bail and contract info (function 1510: expire_date and so on) for the
     * code. The reply goes to handler; the return value is the request id.
     */
    public static int queryOptionContract(String contractCode, Handler handler, boolean defaultPageSize) {
        // The code, handler and page-size flag are passed to RequestAPI unchanged.
        return RequestAPI.sendContractBailQueryWithFlag(contractCode, handler, defaultPageSize);
    }
}
