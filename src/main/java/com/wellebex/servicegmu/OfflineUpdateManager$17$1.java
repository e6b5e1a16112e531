package com.wellebex.servicegmu;

import java.io.File;
import java.io.FileFilter;

class OfflineUpdateManager$17$1
        implements FileFilter {

    final OfflineUpdateManager$17 owner;

    OfflineUpdateManager$17$1(OfflineUpdateManager$17 owner) {
        this.owner = owner;
    }

    /**
     * Keeps only subdirectories; files beside them are ignored.
     */
    @Override
    public boolean accept(File file) {
        if (file.isDirectory()) return true;
        return false;
    }
}
