/*
 * Reports download progress, a finished result with id and path, or a failure code.
 */
package com.wellebex.filegmu;

public interface IFileDownloadCallback {
    void onFinish(boolean result, String id, String path);
    void onProgress(int currentSize, int totalSize, boolean isComplete);
    void onFailure(String code, String description);
}
