/*
 * FileFilter that accepts only directories, so listing an app's pack folder in the default check
 * returns just its version subfolders.
 */
package com.wellebex.servicegmu;

import java.io.File;
import java.io.FileFilter;

class OfflineUpdateManagerDefaultPkgDirectoryFilter
        implements FileFilter {

    final OfflineUpdateManagerDefaultPkgCheckCallback owner;

    OfflineUpdateManagerDefaultPkgDirectoryFilter(OfflineUpdateManagerDefaultPkgCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public boolean accept(File file) {
        if (file.isDirectory()) return true;
        return false;
    }
}
