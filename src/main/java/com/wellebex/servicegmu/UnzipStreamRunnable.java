package com.wellebex.servicegmu;

class UnzipStreamRunnable implements Runnable {
    final OfflineUpdateManager$5 outer;
    final String filePath;

    UnzipStreamRunnable(OfflineUpdateManager$5 outer, String filePath) {
        this.outer = outer;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        this.outer.this$0.unzipStream(this.filePath);
    }
}
