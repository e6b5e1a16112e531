package com.wellebex.filegmu;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * File work of the file.* JSAPI: save base64 data or a download to a path, read a file, download
 * a document and open it in the "file" gmu (FileViewerActivity). Callbacks come on the main thread.
 */
public class FileUtiles {

    private static final String TAG = "FileUtiles";

    /** File suffix to MIME type, for opening a file in another app. */
    public static final String[][] mimeTable = {
            {".apk", "application/vnd.android.package-archive"},
            {".doc", "application/msword"},
            {".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {".xls", "application/vnd.ms-excel"},
            {".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {".ppt", "application/vnd.ms-powerpoint"},
            {".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
            {".pdf", "application/pdf"},
            {".txt", "text/plain"},
            {".htm", "text/html"},
            {".html", "text/html"},
            {".jpg", "image/jpeg"},
            {".jpeg", "image/jpeg"},
            {".png", "image/png"},
            {".gif", "image/gif"},
            {".mp3", "audio/x-mpeg"},
            {".mp4", "video/mp4"},
            {".zip", "application/x-zip-compressed"},
    };

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private IFileDownloadCallback mCallback;

    /** The lower-case suffix with its dot (".pdf"), or "" when the name has none. */
    public static String getFileSuffix(String path) {
        if (path == null) {
            return "";
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot).toLowerCase();
    }

    public void setDownloadCallback(IFileDownloadCallback callback) {
        mCallback = callback;
    }

    /** Writes the decoded base64 data to path; false when the file exists and may not be replaced. */
    public boolean writeDataToFile(String path, String base64, boolean overWrite) {
        File file = new File(path);
        if (file.exists() && !overWrite) {
            return false;
        }
        try {
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            OutputStream out = new FileOutputStream(file);
            out.write(Base64.decode(base64, Base64.DEFAULT));
            out.close();
            return true;
        } catch (Exception e) {
            LogUtils.e(TAG, "write " + path + ": " + e.getMessage());
            return false;
        }
    }

    /** The file's text, or null when it can't be read. */
    public String readFile(String path) {
        try {
            InputStream in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            LogUtils.e(TAG, "read " + path + ": " + e.getMessage());
            return null;
        }
    }

    /** Downloads url to path, telling the callback the progress. */
    public void downloadToPath(final String url, final String path, final boolean overWrite) {
        if (new File(path).exists() && !overWrite) {
            failure("10004", "API内部错误:文件已存在");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetch(url, new File(path));
            }
        }).start();
    }

    /** Downloads url to the download folder, then opens it in the file viewer. */
    public void download(final String url, String title) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        if (!TextUtils.isEmpty(title)) {
            name = title.substring(title.lastIndexOf('/') + 1) + getFileSuffix(name);
        }
        final File target = new File(Environment.getExternalStorageDirectory() + "/download/" + (TextUtils.isEmpty(name) ? "download" : name));
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetch(url, target);
            }
        }).start();
    }

    private void fetch(String url, final File target) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            if (conn.getResponseCode() / 100 != 2) {
                failure("10004", "API内部错误:服务器返回" + conn.getResponseCode());
                return;
            }
            final int total = conn.getContentLength();
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(target);
            byte[] buf = new byte[8192];
            int len;
            int current = 0;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                current += len;
                progress(current, total, false);
            }
            out.close();
            in.close();
            progress(current, total < 0 ? current : total, true);
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mCallback != null) {
                        mCallback.onFinish(true, null, target.getAbsolutePath());
                    }
                }
            });
        } catch (Exception e) {
            failure("10004", "API内部错误:" + e.getMessage());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void progress(final int current, final int total, final boolean complete) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onProgress(current, total, complete);
                }
            }
        });
    }

    private void failure(final String code, final String description) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onFailure(code, description);
                }
            }
        });
    }

    /** After a download: opens the file in the viewer. */
    public void onDownloadFinished(boolean result, String path, String params) {
        if (result) {
            openLocalFile(path, null, params);
        }
    }

    /** Opens a local file in the "file" gmu; the callback hears of a missing file. */
    public void openLocalFile(String path, String title, String params) {
        if (!new File(path).isFile()) {
            failure("10004", "API内部错误:文件不存在");
            return;
        }
        JSONObject ext = new JSONObject();
        try {
            ext.put("filePath", path);
            ext.put("isPreview", true);
            ext.put("previewParam", params == null ? "{}" : params);
            if (!TextUtils.isEmpty(title)) {
                ext.put("title", title);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GmuManager.getInstance().openGmu(HybridCore.getInstance().getPageManager().getCurrentActivity(), "file", null, ext, null);
    }
}
