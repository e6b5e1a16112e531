/*
 * Applies a downloaded diff package away from the caller's thread. It then removes the downloaded
 * zip, the per-app temp directory and the shared diff directory. It records the new version on
 * success, or asks the manager to download the pack again on failure.
 */
package com.wellebex.servicegmu;

import com.wellebex.gmubase.utils.GmuUtils;

import java.io.File;

class DiffActionRunnable implements Runnable {

    final DiffDownloadCallback callback;
    final String contentCRC32;
    final String fileId;

    DiffActionRunnable(DiffDownloadCallback callback, String contentCRC32, String fileId) {
        this.callback = callback;
        this.contentCRC32 = contentCRC32;
        this.fileId = fileId;
    }

    @Override
    public void run() {
        // The result is stored first because the cleanup below runs whatever the outcome. The
        // deletions must not depend on success.
        boolean isSuccess = DiffManager.getInstance().diffAction(callback.h5AppId, callback.version, contentCRC32, fileId, callback.temZipPath);
        // 做完后, 删除压缩包
        GmuUtils.deleteFile(new File(callback.temZipPath));
        // 删除临时目录
        GmuUtils.deleteFile(new File(Constant.StreamDiffTempDirectory + "_" + callback.h5AppId + "_" + callback.version));
        // 删除差量目录
        GmuUtils.deleteFile(new File(Constant.StreamDiffDirectory + "/"));
        if (isSuccess) {
            callback.manager.saveOfflinePackVersion(callback.h5AppId, callback.version);
        } else {
            // On failure, the bean kept by the callback is passed back for a pack download.
            callback.manager.packDownload(callback.bean);
        }
    }
}
