package com.wellebex.servicegmu;

class UnzipStreamRunnable implements Runnable {

    final OfflineZipDownloadCallback callback;

    UnzipStreamRunnable(OfflineZipDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        boolean isSuccess = callback.manager.unzipStream(callback.temZipPath);
        if (isSuccess) {
            callback.manager.saveOfflinePackVersion(callback.h5AppId, callback.version);
        }
    }
}
