/*
 * Downloads a URL to a local path on a background AsyncTask and reports to the caller through an
 * optional Handler; a separate method derives a file name from a link. downloadFile skips the
 * network when the target file already exists. Otherwise it checks the storage write permission of
 * the activity that HybridCore reports as current, and either streams at once or waits for
 * PermissionsHelper to grant access. The existing-file, success, empty-body, failure and
 * denied-permission cases all send the same message whose obj is the path, so the handler has to
 * inspect the file to learn whether the download worked. getFileNameFromUrl blocks on its own
 * request and does not depend on downloadFile.
 */
package com.wellebex.share.utils;

import android.Manifest;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.net.Uri;
import android.text.TextUtils;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.PermissionCallBack;
import com.wellebex.gmubase.utils.PermissionsHelper;
import com.wellebex.gmubase.utils.URLWrapper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Objects;

public class DownFileUtil {

    public static void downloadFile(String srcLink, final String path, final Handler handler) {
        File file = new File(path);
        // An existing file counts as already downloaded, whatever its content, and is reported
        // straight away without starting the task.
        if (file.exists()) {
            if (handler != null) {
                Message message = Message.obtain();
                message.obj = path;
                handler.sendMessage(message);
            }
            return;
        }
        final String url = srcLink;
        new AsyncTask<Objects[], Void, Void>(){

            @Override
            protected Void doInBackground(Objects[]... params) {
                // Runtime permissions apply from API 23, so on older versions hasPermission stays
                // 0, which equals PackageManager.PERMISSION_GRANTED, and the download goes ahead
                // directly.
                int sdkVersion = Build.VERSION.SDK_INT;
                Activity activity = HybridCore.getInstance().getPageManager().getCurrentActivity();
                int hasPermission = 0;
                if (sdkVersion > 22) {
                    hasPermission = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                // The connection is created before the permission decision, so the callback and
                // the direct path below both read from this same object.
                final HttpURLConnection urlConnection = new URLWrapper(url).openConnection(
                        null,5000,
                        null,null,
                        null,
                        true,
                        null,
                        null,null);
                // When permission is not granted, the download moves into the permission callback
                // and this task returns at once; streaming then happens wherever PermissionsHelper
                // invokes onSucessed.
                if (hasPermission != 0) {
                    PermissionsHelper.checkPermission(activity,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            new PermissionCallBack() {
                                @Override
                                public void onSucessed(Bundle bundle) {
                                    try {
                                        InputStream in = urlConnection.getInputStream();//接收返回的流数据
                                        // Same streaming steps as the direct path below; a change
                                        // to one copy has to be made in the other.
                                        final String dirStr = path.substring(0,
                                                path.lastIndexOf('/'));
                                        File dir = new File(dirStr);
                                        if (!dir.exists()) {
                                            dir.mkdir();
                                        }
                                        File file = new File(path);
                                        OutputStream ou = new FileOutputStream(file);
                                        BufferedInputStream bis = new BufferedInputStream(in);
                                        byte[] buffer = new byte[64 * 1024];
                                        int c;
                                        int total = 0;
                                        while ((c = bis.read(buffer)) != -1) {
                                            ou.write(buffer, 0, c);
                                            total += c;
                                        }
                                        ou.close();
                                        bis.close();
                                        in.close();
                                        if (total != 0) {
                                            if (handler != null) {
                                                Message message = Message.obtain();
                                                message.obj = path;
                                                handler.sendMessage(message);
                                            }
                                        } else {
                                            if (handler != null) {
                                                Message message = Message.obtain();
                                                message.obj = path;
                                                handler.sendMessage(message);
                                            }
                                        }
                                    } catch (Exception e) {
                                        new File(path).delete();
                                        if (handler != null) {
                                            Message message = Message.obtain();
                                            message.obj = path;
                                            handler.sendMessage(message);
                                        }
                                    }
                                }

                                @Override
                                public void onFailed(Bundle bundle) {
                                    if (handler != null) {
                                        Message message = Message.obtain();
                                        message.obj = path;
                                        handler.sendMessage(message);
                                    }
                                }
                            });
                    return null;
                }
                try {
                    InputStream in = urlConnection.getInputStream();//接收返回的流数据
                    // Takes the parent directory from the last slash; for a path with no slash,
                    // lastIndexOf returns -1, substring throws, and control ends in the catch
                    // below.
                    final String dirStr = path.substring(0, path.lastIndexOf('/'));
                    File dir = new File(dirStr);
                    // mkdir creates only the last level, so the directory above it has to exist
                    // already.
                    if (!dir.exists()) {
                        dir.mkdir();
                    }
                    File file = new File(path);
                    OutputStream ou = new FileOutputStream(file);
                    BufferedInputStream bis = new BufferedInputStream(in);
                    byte[] buffer = new byte[64 * 1024];
                    int c;
                    int total = 0;
                    // Copies in 64 KB chunks and counts the bytes, so total is 0 only for an empty
                    // body.
                    while ((c = bis.read(buffer)) != -1) {
                        ou.write(buffer, 0, c);
                        total += c;
                    }
                    ou.close();
                    bis.close();
                    in.close();
                    // Both branches send the same message, so the handler cannot tell an empty
                    // body from a full one.
                    if (total != 0) {
                        if (handler != null) {
                            Message message = Message.obtain();
                            message.obj = path;
                            handler.sendMessage(message);
                        }
                    } else {
                        if (handler != null) {
                            Message message = Message.obtain();
                            message.obj = path;
                            handler.sendMessage(message);
                        }
                    }
                } catch (Exception e) {
                    // Deletes the possibly partial file so a later call does not mistake it for a
                    // finished download at the exists check at the top.
                    new File(path).delete();
                    if (handler != null) {
                        Message message = Message.obtain();
                        message.obj = path;
                        handler.sendMessage(message);
                    }
                }
            return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute();
    }

    /**
     * 从链接地址获取文件名，获取不到，则取最后一节地址
     */
    public static String getFileNameFromUrl(String linkAddress) {
        // Returns null for null or empty input; an exception before the return leaves the initial
        // empty string as the result.
        if (linkAddress == null || linkAddress.length() < 1) {
            return null;
        }
        HttpURLConnection conn = null;
        URL url = null;
        String result = "";
        String urlDisposition = "";
        try {
            url = new URL(linkAddress);
            conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            // Reading the response code forces the request through, so getURL below reports the
            // final address after any redirects HttpURLConnection followed.
            conn.getResponseCode();
            URL visiturl = conn.getURL();
            String exName = "Content-Disposition";
            String fieldValue = conn.getHeaderField(exName);
            if (!TextUtils.isEmpty(fieldValue) && fieldValue.contains("filename")) {
                fieldValue = URLDecoder.decode(fieldValue, "UTF-8");
                // The header is URL-decoded before splitting on semicolons; each segment
                // containing filename overwrites the value, so the last such segment wins.
                String[] strs = fieldValue.split(";");
                for (String value : strs) {
                    if (value.contains("filename")) {
                        if (value.contains("*=")) {
                            // Extended form: filename*=UTF-8''a.pdf splits on apostrophes into
                            // filename*=UTF-8, an empty part and a.pdf, so index 2 is the name.
                            fieldValue = value.split("'")[2];
                        } else {
                            // Plain form: takes everything after the last equals sign and removes
                            // the surrounding quotes, so filename="report.pdf" gives report.pdf.
                            fieldValue = value.substring(value
                                    .lastIndexOf("=") + 1);
                            if (fieldValue.startsWith("\"")) {
                                fieldValue = fieldValue.substring(
                                        fieldValue.indexOf('\"') + 1,
                                        fieldValue.lastIndexOf('\"'));
                            }
                        }
                    }
                }
                // urlDisposition keeps the base name without its extension, while result keeps the
                // full name, with or without a dot.
                if (fieldValue.contains(".")) {
                    urlDisposition = fieldValue.substring(0, fieldValue.lastIndexOf("."));
                    result = fieldValue;
                } else {
                    urlDisposition = fieldValue;
                    result = fieldValue;
                }
            }
            // Without a usable name from the header, falls back to the path of the visited URL,
            // for example /files/doc.zip.
            if (TextUtils.isEmpty(urlDisposition) || urlDisposition.length() < 1) {
                urlDisposition = visiturl.getPath();
                result = visiturl.getPath();
            }
            try {
                Uri uri = Uri.parse(linkAddress);
                if (TextUtils.isEmpty(urlDisposition)) {
                    // Reached only when the visited URL had an empty path; the last segment of the
                    // original link's path is used instead.
                    result = uri.getPath().toString().substring(uri.getPath().toString().lastIndexOf("/") + 1, uri.getPath().toString().length());
                } else {
                    // Keeps only the text after the last slash, so /files/doc.zip becomes doc.zip;
                    // a header name without slashes is unchanged.
                    result = result.substring(result.lastIndexOf("/") + 1, result.length());
                    urlDisposition = urlDisposition.substring(urlDisposition.lastIndexOf("/") + 1, urlDisposition.length());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                // The connection is released on both the success path and the exception path.
                conn.disconnect();
            }
        }
        return result;
    }
}
