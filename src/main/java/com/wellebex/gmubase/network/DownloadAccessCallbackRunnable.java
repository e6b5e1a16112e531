/*
 * Runs on a pool thread and replays helper.download with every argument held by the owning
 * DownloadAccessCallback, passing the caller's callback through unchanged.
 */
package com.wellebex.gmubase.network;

class DownloadAccessCallbackRunnable implements Runnable {
    final DownloadAccessCallback owner;


    DownloadAccessCallbackRunnable(DownloadAccessCallback owner) {
        this.owner = owner;
    }

    public void run() {
        owner.helper.download(owner.downLoadBean, owner.serverFlag, owner.reqparams, owner.filepath, owner.callback);
    }
}
