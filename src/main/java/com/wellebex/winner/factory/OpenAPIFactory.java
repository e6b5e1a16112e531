/*
 * Maps a processor name to an OpenAPIProcessor class and creates a fresh instance by reflection on
 * each request. The names NativeData and TradeOperation are registered by a nested HashMap
 * subclass that fills itself in its constructor. An unknown name throws IllegalArgumentException,
 * while a reflection failure is logged and yields null.
 */
package com.wellebex.winner.factory;

import com.wellebex.business.processor.OpenAPIProcessor;
import com.wellebex.common.utils.HsLog;
import com.wellebex.trade.processor.TradeOperationAPIProcessor;
import com.wellebex.winner.factory.base.AbstractAPIFactory;
import com.wellebex.winner.processor.NativeDataAPIProcessor;

import java.util.HashMap;
import java.util.Map;

public class OpenAPIFactory extends AbstractAPIFactory {
    public static final String NATIVE_DATA = "NativeData";
    public static final String TRADE_OPERATION = "TradeOperation";
    private Map<String, Class<? extends OpenAPIProcessor>> processorClasses = new ProcessorClassMap(this);

    /**
     * Generic entry point from the base class; because the base is used raw, the result is typed
     * as Object.
     */
    @Override
    public Object create(String name) throws IllegalArgumentException {
        return this.createProcessor(name);
    }

    public OpenAPIProcessor createProcessor(String name) throws IllegalArgumentException {
        // For example, "NativeData" yields a new NativeDataAPIProcessor, while "Quote" or null
        // throws because no such key is registered.
        if(!this.processorClasses.containsKey(name)) {
            throw new IllegalArgumentException("错误的参数");
        } else {
            OpenAPIProcessor processor = null;

            try {
                Class processorClass = this.processorClasses.get(name);
                if(processorClass != null) {
                    // newInstance needs an accessible no-argument constructor; any failure is
                    // caught below and null is returned instead.
                    processor = (OpenAPIProcessor)processorClass.newInstance();
                }
            } catch (Exception e) {
                HsLog.error("创建处理器发生异常");
            }

            return processor;
        }
    }

    static class ProcessorClassMap extends HashMap<String, Class<? extends OpenAPIProcessor>> {
        ProcessorClassMap(OpenAPIFactory factory) {
            this.put("NativeData", NativeDataAPIProcessor.class);
            this.put("TradeOperation", TradeOperationAPIProcessor.class);
        }
    }
}
