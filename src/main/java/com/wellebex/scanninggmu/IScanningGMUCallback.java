package com.wellebex.scanninggmu;

/**
 * 扫码结果回调, 参数为识别出的文本.
 */
public interface IScanningGMUCallback {
    /**
     * Receives the recognized text of one scanned code.
     */
    void onScanResult(String result);
}
