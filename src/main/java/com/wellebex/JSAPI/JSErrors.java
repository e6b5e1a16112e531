package com.wellebex.JSAPI;

import java.util.HashMap;
import java.util.Map;

/**
 * Messages of the error codes a JS bridge call can fail with (error_message / error_info).
 */
public class JSErrors {
    /**
     * Keys are the codes as strings. A code not listed here maps to null.
     */
    public static final Map<String, String> ERROR_MAP = new HashMap<String, String>();

    static {
        ERROR_MAP.put("10000", "不支持或未集成的API");
        ERROR_MAP.put("10001", "缺少必要的参数");
        ERROR_MAP.put("10002", "参数格式不正确");
        ERROR_MAP.put("10003", "没有找到符合条件的数据");
        ERROR_MAP.put("10004", "API内部错误");
        ERROR_MAP.put("10005", "没有调用该API的权限");
    }
}
