package com.wellebex.h5update;

import com.wellebex.gmubase.utils.LogUtils;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of strings and files (lower-case hex) and reading of the h5Manifest.json of a widget.
 */
public class H5ResourceMD5Utils {

    private static final String TAG = "H5ResourceMD5Utils";
    private static final char[] HEX = "0123456789abcdef".toCharArray();
    private static H5ResourceMD5Utils sInstance;

    public static synchronized H5ResourceMD5Utils getInstance() {
        if (sInstance == null) {
            sInstance = new H5ResourceMD5Utils();
        }
        return sInstance;
    }

    public String getStringMD5(String text) throws IOException {
        // Null gives an empty result rather than a hash.
        if (text == null) {
            return "";
        }
        MessageDigest digest = md5();
        return toHex(digest.digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    /** MD5 of the file's bytes; a read failure is thrown to the caller. */
    public String getFileMD5String(File file) throws IOException {
        MessageDigest digest = md5();
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] buf = new byte[8192];
            int len;
            // The loop stops at end of stream, when read returns -1.
            while ((len = in.read(buf)) > 0) {
                digest.update(buf, 0, len);
            }
            return toHex(digest.digest());
        } finally {
            if (in != null) {
                // A close failure after a full read is ignored, so the hash is still returned.
                try { in.close(); } catch (IOException ignored) { }
            }
        }
    }

    /** The manifest as JSON, or null when it is missing or not JSON. */
    public JSONObject readH5ResourceManifestFile(File file) {
        try {
            InputStream in = new FileInputStream(file);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            // The bytes are decoded as UTF-8. Any failure, such as a missing file or bad JSON, is
            // logged and gives null.
            return new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            LogUtils.e(TAG, "manifest " + file + ": " + e.getMessage());
            return null;
        }
    }

    private static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The high nibble comes first. The mask drops the sign bits of a negative byte, so
            // byte 0xAB gives "ab", and a 16-byte digest gives 32 characters.
            sb.append(HEX[(b >> 4) & 0xF]).append(HEX[b & 0xF]);
        }
        return sb.toString();
    }
}
