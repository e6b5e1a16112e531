package com.wellebex.gmubase.Interface;

import java.util.Map;

/**
 * Result of a push request (alias, tags, registration) made through AbstractPushManager.
 */
public interface HLPushCallBack {
    /**
     * Called when the request succeeds; params carries its result.
     */
    void onSuccess(Map<String, Object> params);

    void onFailed(Map<String, Object> params);
}
