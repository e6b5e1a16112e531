/*
 * Collects the canonical paths of every regular file under a directory, descending depth-first
 * into subdirectories. DiffManager uses the list to compare file count and total size after a
 * patch.
 */
package com.wellebex.servicegmu;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileUtil {

    public static List<String> fetchFileList(String dir) {
        return fetchFileList(new File(dir));
    }

    /**
     * A missing directory yields an empty list. An IOException while canonicalizing yields the
     * files gathered so far.
     */
    public static List<String> fetchFileList(File dir) {
        ArrayList<String> fileList = new ArrayList<>();
        if (!dir.exists()) {
            return fileList;
        }
        try {
            return fetchFileList(dir, fileList);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileList;
    }

    private static List<String> fetchFileList(File dir, List<String> fileList) throws IOException {
        if (dir.exists() && dir.isDirectory()) {
            for (File file : listFiles(dir)) {
                // Anything that is not a regular file is recursed into; the recursive call ignores
                // non-directories.
                if (file.isFile()) {
                    fileList.add(file.getCanonicalPath());
                } else {
                    fetchFileList(file, fileList);
                }
            }
        }
        return fileList;
    }

    private static File[] listFiles(File dir) {
        File[] files = dir.listFiles();
        // File.listFiles returns null on an I/O error, so an empty array lets the loop run zero
        // times.
        return files != null ? files : new File[0];
    }

}
