/*
 * Unzips a downloaded offline package from the callback's temporary zip path. Only when unzipping
 * succeeds does it save the callback's h5AppId and version as the package's offline version.
 */
package com.wellebex.servicegmu;

class UnzipStreamRunnable implements Runnable {
    final OfflineZipDownloadCallback callback;
    final String filePath;

    UnzipStreamRunnable(OfflineZipDownloadCallback callback) {
        this.callback = callback;
        this.filePath = callback.temZipPath;
    }

    @Override
    public void run() {
        boolean isSuccess = callback.manager.unzipStream(this.filePath);
        if (isSuccess) {
            callback.manager.saveOfflinePackVersion(callback.h5AppId, callback.version);
        }
    }
}
