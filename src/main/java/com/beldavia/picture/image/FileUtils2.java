/*
 * Storage helpers: building the path of the Beldavia folder, deleting a path, and taking the part
 * of a file name before its first dot.
 */
package com.beldavia.picture.image;

import android.os.Environment;

import java.io.File;

public class FileUtils2 {
    /**
     * Read once, when the class loads.
     */
    private static String externalDir = Environment.getExternalStorageDirectory().getPath();
    private static String fallbackDir = null;

    public static String getStorageDir() {
        // When storage is not mounted the fallback is null, so the result becomes the string
        // "null/Beldavia".
        return (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                ? externalDir : fallbackDir) + "/Beldavia";
    }

    public static void deleteFile(String destDir) {
        File toDelete = new File(destDir);
        if (toDelete.exists()) {
            toDelete.delete();
        }
    }

    public static String getFileNameWithoutExtension(String filePath){
        if(filePath != null && !"".equals(filePath)){
            int start = filePath.lastIndexOf("/");
            int end = filePath.length();

            // Takes everything after the last slash, or the whole string when there is no slash.
            // For /a/b/photo.v1.jpg the result is photo, and a name that starts with a dot gives
            // an empty string.
            String name = filePath.substring(start + 1, end);
            String arr[] = name.split("\\.");
            return arr[0];
        } else {
            return "";
        }
    }

}
