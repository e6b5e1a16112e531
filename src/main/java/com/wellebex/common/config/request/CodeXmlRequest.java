/*
 * Keeps a local copy of a code XML file in sync with the server in two steps. update() fetches the
 * file's metadata (md5, download URL and update time). Only when that md5 differs from the one
 * stored in the default SharedPreferences, or the cached file is missing, does downloadFile()
 * fetch the bytes and save them under "futurecode". Subclasses supply only the file name, which
 * selects both the server resource and the local file. The "md5" and "update_time" preference keys
 * are the same for every subclass.
 */
package com.wellebex.common.config.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.wellebex.common.json.JSONObject;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.network.WinnerAPIRequest;
import com.wellebex.common.utils.HsLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public abstract class CodeXmlRequest {

    /**
     * May be null; every notification checks it first.
     */
    final CodeXmlRequestCallBack callBack;
    final Context context;
    private final String dirPath;


    public CodeXmlRequest(CodeXmlRequestCallBack callBack, Context context) {
        this.callBack = callBack;
        this.context = context;
        dirPath = context.getFilesDir().getPath() + File.separator + "futurecode";

    }


    public void update() {
        WinnerAPIRequest.downloadFile(getFileName(), new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                if (callBack != null) {
                    callBack.onFailure();
                }
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        JSONObject data = new JSONObject(response.body().string());
                        JSONObject dataObject = data.getJSONObject("data");
                        String newMd5 = dataObject.getString("md5");

                        // This value is written only after a successful save in downloadFile, so
                        // it describes the file actually on disk.
                        String md5Content = PreferenceManager.getDefaultSharedPreferences(context).getString("md5", "");
                        // Download again when the md5 changed or the cached file is missing
                        if (!newMd5.equals(md5Content) || !fileExists(getFilePath())) {
                            String fileUrl = dataObject.getString("file_url");
                            // A missing or empty URL is reported as failure, and nothing is
                            // downloaded.
                            if (TextUtils.isEmpty(fileUrl)) {
                                if (callBack != null) {
                                    callBack.onFailure();
                                }
                                return;
                            }
                            String updateTime = dataObject.getString("update_time");
                            // The new md5 and update time are passed along rather than stored
                            // here, so a failed download keeps the old md5 and the next update()
                            // tries again.
                            downloadFile(fileUrl, newMd5, updateTime);
                        } else if (callBack != null) {
                            callBack.onUpToDate();
                        }

                    } catch (Exception e) {
                        if (callBack != null) {
                            callBack.onFailure();
                        }
                    }
                } else if (callBack != null) {
                    callBack.onFailure();
                }
            }
        });
    }

    final void downloadFile(String url, final String md5, final String updateTime) {
        OkHttpUtils.get(url, new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                if (callBack != null) {
                    callBack.onFailure();
                }
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) {
                // The body is read into memory whole before it is written out.
                if (response.isSuccessful() && response.body() != null) {
                    boolean success = false;
                    try {
                        success = saveToFile(response.body().bytes());
                        if (success) {
                            // The metadata is recorded only after the file is saved; apply()
                            // writes the preferences asynchronously.
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                            editor.putString("md5", md5);
                            editor.putString("update_time", updateTime);
                            editor.apply();
                            if (callBack != null) {
                                callBack.onUpdated();
                            }
                        } else {
                            try {
                                // Deleting a partial file means the next update() finds no cached
                                // file and downloads again, even if the stored md5 still matches.
                                deleteCache();
                            } catch (Exception e) {
                                HsLog.error(e);
                            }
                            if (callBack != null) {
                                callBack.onFailure();
                            }
                        }
                    } catch (Exception e) {
                        if (callBack != null) {
                            callBack.onFailure();
                        }
                    }

                } else if (callBack != null) {
                    callBack.onFailure();
                }
            }
        });

    }

    public boolean deleteCache() {
        // An absent file counts as successfully deleted.
        if (!isCached()) {
            return true;
        }
        File file = new File(getFilePath());
        return file.delete();
    }


    public boolean isCached() {
        return fileExists(getFilePath());
    }

    protected boolean fileExists(String path) {
        try {
            File file = new File(path);
            return file.exists();
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Writes over any existing file at getFilePath(), creating the directory first; returns false
     * if the directory can't be made or the write throws.
     */
    private boolean saveToFile(byte[] dataBuf) {
        File dir = new File(getDirPath());
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return false;
            }
        }

        FileOutputStream fos = null;
        boolean success = true;
        try {
            File file = new File(getFilePath());
            fos = new FileOutputStream(file);
            fos.write(dataBuf);
            fos.flush();
        } catch (Exception e) {
            success = false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {

                }
            }

        }
        return success;
    }

    public String getDirPath() {
        return dirPath;
    }

    public String getFilePath() {
        return getDirPath() + File.separator + getFileName();
    }

    /**
     * This name is used both for the server request in update() and for the local path in
     * getFilePath().
     */
    public abstract String getFileName();


    /**
     * onUpdated means a new file was saved, onUpToDate means the stored md5 matched and the file
     * exists, and onFailure covers every other outcome.
     */
    public interface CodeXmlRequestCallBack {
        void onUpdated();

        void onUpToDate();

        void onFailure();

    }

}
