package com.wellebex.gmubase.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * File, asset and sandbox helpers of the hybrid framework.
 */
public class GmuUtils {

    /**
     * Names of files in the sandbox commonFile folder start with this; getCommonFilePath maps them
     * to real paths.
     */
    public static final String LIGHT_RESOURCE_SCHEME = "LightResource://";
    /** Asset folders copied into the sandbox on first start. */
    private static final String[] ASSET_FOLDERS = {"gmu", "www", "data", "stream"};
    private static final String ASSET_PREFIX = "lightIn/App/Resource";

    private static List<String> sGmuFileNamesList;
    /**
     * null means not yet checked. After the first check the answer is cached for the process.
     */
    private static Boolean sPrefixedAssets;

    private static Context context() {
        return HybridCore.getInstance().getContext();
    }

    /** Name of an asset folder: under lightIn/App/Resource when the app ships its H5 there. */
    public static String constructAssetName(String name) {
        if (sPrefixedAssets == null) {
            boolean prefixed = false;
            try {
                // A listing error counts as not prefixed, and that answer is cached too.
                String[] list = context().getAssets().list(ASSET_PREFIX);
                prefixed = list != null && list.length > 0;
            } catch (Exception ignored) {
            }
            sPrefixedAssets = prefixed;
        }
        return sPrefixedAssets ? ASSET_PREFIX + "/" + name : name;
    }

    public static boolean assetExists(String dir, String fileName) {
        try {
            // Only direct children of dir are compared, by exact name. A listing error gives
            // false.
            String[] list = context().getAssets().list(dir);
            if (list != null) {
                for (String s : list) {
                    if (s.equals(fileName)) {
                        return true;
                    }
                }
            }
        } catch (IOException ignored) {
        }
        return false;
    }

    public static String getSandBoxPathNoSlash() {
        String path = AppConfig.QII__LOCAL_FILEPATH_TRANSFER;
        // Strips one trailing slash so that joins add exactly one: "/a/b/" gives "/a/b".
        return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    public static String getSandBoxFile(String name) {
        return getSandBoxPathNoSlash() + "/" + name;
    }

    public static boolean checkFile(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean fileIsExists(String path) {
        try {
            // Like checkFile, but any exception, e.g. a SecurityException, gives false.
            return path != null && new File(path).exists();
        } catch (Exception e) {
            return false;
        }
    }

    public static List<String> getGmuFileNamesList() {
        return sGmuFileNamesList;
    }

    public static void setGmuFileNamesList(List<String> list) {
        sGmuFileNamesList = list;
    }

    /** Collects the .gmu files under dir into the gmu file list. */
    public static void listGmu(File dir) {
        // The list only grows: calling again appends duplicates unless setGmuFileNamesList
        // replaces the list first.
        if (sGmuFileNamesList == null) {
            sGmuFileNamesList = new ArrayList<String>();
        }
        File[] files = dir.listFiles();
        // listFiles gives null for a plain file or an unreadable folder; nothing is added then.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                listGmu(file);
            } else if (file.getName().endsWith(".gmu")) {
                sGmuFileNamesList.add(file.getAbsolutePath());
            }
        }
    }

    /** Copies the shipped H5 folders from the assets into the sandbox; files already there stay. */
    public static void copyFilesFromAssets() {
        AssetManager assets = context().getAssets();
        for (String folder : ASSET_FOLDERS) {
            copyAssetDir(assets, constructAssetName(folder), new File(getSandBoxPathNoSlash(), folder));
        }
    }

    private static void copyAssetDir(AssetManager assets, String assetPath, File target) {
        try {
            String[] list = assets.list(assetPath);
            // AssetManager.list gives an empty list for a file, so an empty list is opened as a
            // file. A missing path fails to open and is skipped.
            if (list == null || list.length == 0) {
                // Files already in the sandbox are never overwritten by this copy.
                if (!target.exists()) {
                    InputStream in = assets.open(assetPath);
                    writeStream(in, target);
                }
                return;
            }
            for (String child : list) {
                // Each child catches its own IOException, so one failing entry does not stop its
                // siblings.
                copyAssetDir(assets, assetPath + "/" + child, new File(target, child));
            }
        } catch (IOException ignored) {
            // not an asset file
        }
    }

    /**
     * Creates missing parent folders and replaces the target. Both streams are closed even when
     * the copy fails.
     */
    private static void writeStream(InputStream in, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            out.close();
            in.close();
        }
    }

    public static boolean copyDirectory(String src, String dst) {
        try {
            copy(new File(src), new File(dst));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void copy(File src, File dst) throws IOException {
        if (src.isDirectory()) {
            // The mkdirs result is not checked; a failure surfaces as an IOException when a child
            // file is written.
            dst.mkdirs();
            String[] children = src.list();
            if (children != null) {
                for (String child : children) {
                    copy(new File(src, child), new File(dst, child));
                }
            }
        } else if (src.exists()) {
            writeStream(new FileInputStream(src), dst);
        } else {
            // Makes copyDirectory return false. Files copied before this point stay in place.
            throw new IOException("not found: " + src);
        }
    }

    /** Makes the H5 resources of src also reachable under link (a copy). */
    public static void linkReflect(String src, String link) {
        // The copy result is dropped, so a failed copy gives no sign here.
        copyDirectory(src, link);
    }

    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        // Children go first because File.delete fails on a non-empty folder. Delete failures are
        // ignored.
        file.delete();
    }

    public static void deleteFolder(String path) {
        deleteFile(new File(path));
    }

    public static String readFileFromStorage(Context context, String path) {
        // Decodes as UTF-8. Any read error, a missing file included, gives null. context is not
        // used.
        try {
            InputStream in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    /** Maps a LightResource:// name to its file in the sandbox commonFile folder. */
    public static String getCommonFilePath(String name) {
        if (name != null && name.startsWith(LIGHT_RESOURCE_SCHEME)) {
            return AppConfig.QII__LOCAL_FILEPATH_TRANSFER + "commonFile/" + name.substring(LIGHT_RESOURCE_SCHEME.length());
        }
        // Other names, plain paths included, are returned unchanged.
        return name;
    }

    /** The LightResource:// file as a "data:<mime>;base64," uri, or "" when it is missing. */
    public static String getLightResourceBase64(String name) {
        File file = new File(getCommonFilePath(name));
        if (!file.isFile()) {
            return "";
        }
        try {
            InputStream in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            // The whole file is held in memory. The mime type is taken from the file name.
            return "data:" + MIMEHelper.getInstance().getMimeType(file.getName()) + ";base64,"
                    + android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.NO_WRAP);
        } catch (IOException e) {
            return "";
        }
    }

    private static String newCommonName(String sourcePath) {
        int dot = sourcePath == null ? -1 : sourcePath.lastIndexOf('.');
        // Takes the extension only when the last dot comes after the last slash: /a/c.png gives
        // .png, /a.b/c gives none.
        String ext = dot > sourcePath.lastIndexOf('/') && dot != -1 ? sourcePath.substring(dot) : "";
        // A random 32-character hex name, so saved files do not clash.
        return UUID.randomUUID().toString().replace("-", "") + ext;
    }

    /** Copies a file into the commonFile folder; returns its LightResource:// name, or null. */
    public static String saveToCommonFileData(String sourcePath, String type) {
        try {
            return saveToCommonFileData(sourcePath, type, new FileInputStream(getCommonFilePath(sourcePath)));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String saveToCommonFileData(String sourcePath, String type, InputStream in) {
        String name = newCommonName(sourcePath);
        try {
            // writeStream closes the stream whether or not the write succeeds.
            writeStream(in, new File(getCommonFilePath(LIGHT_RESOURCE_SCHEME + name)));
            return LIGHT_RESOURCE_SCHEME + name;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The file type read from the first bytes of a file ("file" when unknown). */
    public static String getFileExtension(File file) {
        // 12 bytes cover the furthest check, the WEBP tag in bytes 8 to 10.
        byte[] head = new byte[12];
        try {
            InputStream in = new FileInputStream(file);
            int n = in.read(head);
            in.close();
            // Fewer than 4 bytes counts as unknown. Bytes past those read stay 0, so later checks
            // on short files just fail to match.
            if (n < 4) {
                return "file";
            }
        } catch (IOException e) {
            return "file";
        }
        // Checked in order, and the first match wins. PK also matches zip-based formats such as
        // apk.
        if ((head[0] & 0xff) == 0xFF && (head[1] & 0xff) == 0xD8) return "jpg";
        if ((head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') return "png";
        if (head[0] == 'G' && head[1] == 'I' && head[2] == 'F') return "gif";
        if (head[0] == 'B' && head[1] == 'M') return "bmp";
        if (head[0] == '%' && head[1] == 'P' && head[2] == 'D' && head[3] == 'F') return "pdf";
        if (head[0] == 'P' && head[1] == 'K') return "zip";
        if (head[4] == 'f' && head[5] == 't' && head[6] == 'y' && head[7] == 'p') return "mp4";
        if (head[0] == 'R' && head[1] == 'I' && head[2] == 'F' && head[3] == 'F') {
            // Any other RIFF file is reported as wav.
            return head[8] == 'W' && head[9] == 'E' && head[10] == 'B' ? "webp" : "wav";
        }
        if (head[0] == 'I' && head[1] == 'D' && head[2] == '3') return "mp3";
        return "file";
    }

    /** A drawable from a sandbox file or, failing that, from the assets. */
    public static Drawable getDrawable(Context context, String path) {
        if (path == null) {
            return null;
        }
        try {
            // An existing file path wins; otherwise the path is opened as an asset.
            InputStream in = new File(path).exists() ? new FileInputStream(path) : context.getAssets().open(path);
            try {
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(in));
                // Undecodable data gives a null bitmap, which returns null rather than an empty
                // drawable.
                return drawable.getBitmap() == null ? null : drawable;
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: at density 1.5, 3dp gives 4.5 + 0.5 = 5px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    /** An unfolded foldable has a screen close to a square. */
    public static boolean isFlodingScreen() {
        DisplayMetrics dm = context().getResources().getDisplayMetrics();
        // Long side over short side, whatever the orientation; max(1, ...) avoids dividing by 0.
        // 1800x1600 gives 1.125 (foldable), 2400x1080 gives 2.22 (not).
        float ratio = (float) Math.max(dm.widthPixels, dm.heightPixels) / Math.max(1, Math.min(dm.widthPixels, dm.heightPixels));
        return ratio < 1.4f;
    }

    /** Prepares a web view on the main thread so the first H5 page opens faster. */
    public static void startPreLoadService() {
        // Posting lets callers on any thread start this, while the web view work runs on the main
        // thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                GmuManager.getInstance().prepareWebView();
            }
        });
    }

    public static JSONObject getErrorInfoJSON(String gmuErrorCode, String sysErrorCode, String sysErrorMsg) {
        // A null value leaves its key out of the object, as org.json's put does.
        JSONObject json = new JSONObject();
        try {
            json.put("gmuErrorCode", gmuErrorCode);
            json.put("sysErrorCode", sysErrorCode);
            json.put("sysErrorMsg", sysErrorMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
