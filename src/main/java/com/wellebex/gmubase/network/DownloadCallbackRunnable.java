/*
 * Executes on a pool thread and calls helper.download with all of the owning DownloadCallback's
 * captured arguments, handing the caller's callback straight through.
 */
package com.wellebex.gmubase.network;

class DownloadCallbackRunnable implements Runnable {
    final DownloadCallback owner;


    DownloadCallbackRunnable(DownloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.helper.download(owner.downLoadBean, owner.serverFlag, owner.reqparams, owner.filepath, owner.callback);
    }
}
