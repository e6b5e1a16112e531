/*
 * FileFilter that accepts only directories, so the pack-list check treats each subfolder of an
 * app's pack folder as one installed version.
 */
package com.wellebex.servicegmu;

import java.io.File;
import java.io.FileFilter;

class OfflineUpdateManagerPkgListDirectoryFilter
        implements FileFilter {

    final OfflineUpdateManagerPkgListCheckCallback owner;

    OfflineUpdateManagerPkgListDirectoryFilter(OfflineUpdateManagerPkgListCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public boolean accept(File file) {
        if (file.isDirectory()) return true;
        return false;
    }
}
