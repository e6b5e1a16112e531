package com.wellebex.winner.factory;

import com.wellebex.business.processor.OpenAPIProcessor;
import com.wellebex.trade.processor.TradeOperationAPIProcessor;
import com.wellebex.winner.processor.NativeDataAPIProcessor;

import java.util.HashMap;

/**
 * Keys match NATIVE_DATA and TRADE_OPERATION. Each class needs a public no-arg constructor for
 * newInstance.
 */
class OpenAPIFactory$1 extends HashMap<String, Class<? extends OpenAPIProcessor>> {
    OpenAPIFactory$1(OpenAPIFactory factory) {
        this.put("NativeData", NativeDataAPIProcessor.class);
        this.put("TradeOperation", TradeOperationAPIProcessor.class);
    }
}
