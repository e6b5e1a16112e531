package com.wellebex.gmubase.Interface;

/**
 * Result of registering the device with the push vendor.
 */
public interface HLPushRegisterCallBack {
    /**
     * The only method, so every registration outcome arrives here as text.
     */
    void onResult(String result);
}
