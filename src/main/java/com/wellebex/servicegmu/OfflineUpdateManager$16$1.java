package com.wellebex.servicegmu;

/**
 * Unzips the downloaded stream pack, records its version and reports the outcome to the handler.
 */
class OfflineUpdateManager$16$1
        implements Runnable {

    final OfflineUpdateManager$16 owner;
    final String filePath;

    OfflineUpdateManager$16$1(OfflineUpdateManager$16 owner, String filePath) {
        this.owner = owner;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        boolean isSuccess = owner.manager.unzipStream(filePath);
        if (isSuccess) {
            // The version is recorded only after a successful unzip, so a failed pack is never
            // marked as installed.
            owner.manager.saveOfflinePackVersion(owner.h5AppId, owner.version);
        }
        // Reported on success and on failure alike.
        owner.manager.sendResultWithHandler(owner.h5AppId, owner.handler, owner.type, owner.inputParams, isSuccess);
    }
}
