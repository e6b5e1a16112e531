package com.wellebex.servicegmu;

import java.io.File;
import java.io.FileFilter;

class OfflineUpdateManager$18$1
        implements FileFilter {

    final OfflineUpdateManager$18 owner;

    OfflineUpdateManager$18$1(OfflineUpdateManager$18 owner) {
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
