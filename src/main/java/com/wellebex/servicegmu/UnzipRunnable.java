/*
 * When run, unzips the given zip through the owning task's manager and ignores the result.
 */
package com.wellebex.servicegmu;

class UnzipRunnable implements Runnable {

    final ZipDownloadTask task;
    final String zipPath;

    UnzipRunnable(ZipDownloadTask task, String zipPath) {
        this.task = task;
        this.zipPath = zipPath;
    }


    @Override
    public void run() {
        // 解压下载好的zip
        task.manager.unzipStream(zipPath);
    }
}
