package com.wellebex.gmubase.utils;

import android.util.Base64;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Base64 helpers for files.
 */
public class Base64Utils {

    /** Decodes the base64 text and writes the bytes to the file at path (replacing it). */
    public static void decodeToFile(String path, String base64) throws IOException {
        // Bad base64 throws here, before the file is opened, so an existing file stays untouched.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        // Truncates an existing file.
        FileOutputStream out = new FileOutputStream(path);
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
    }
}
