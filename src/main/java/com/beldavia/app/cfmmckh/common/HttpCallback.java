package com.beldavia.app.cfmmckh.common;

import java.util.Map;

/**
 * Answer of a ManagerUtil request; called on the request's own (background) thread.
 */
public interface HttpCallback {
    void success(Map<String, Object> info);

    /**
     * desc is the exception message, or "null" when it has none.
     */
    void fail(String desc);
}
