package com.wellebex.servicegmu;

/**
 * Unzips the downloaded stream pack, records its version and reports the outcome to the handler.
 */
class OfflineUpdateManagerStreamPackUnzipRunnable
        implements Runnable {

    final OfflineUpdateManagerStreamPackDownloadTask owner;
    final String filePath;

    OfflineUpdateManagerStreamPackUnzipRunnable(OfflineUpdateManagerStreamPackDownloadTask owner, String filePath) {
        this.owner = owner;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        boolean isSuccess = owner.manager.unzipStream(filePath);
        if (isSuccess) {
            owner.manager.saveOfflinePackVersion(owner.h5AppId, owner.version);
        }
        owner.manager.sendResultWithHandler(owner.h5AppId, owner.handler, owner.type, owner.inputParams, isSuccess);
    }
}
