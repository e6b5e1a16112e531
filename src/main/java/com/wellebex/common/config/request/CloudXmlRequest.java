/*
 * Downloads the shared cloud configuration XML from a fixed address and caches it under the app's
 * private files directory, reporting the outcome through an optional callback. download() starts
 * the request and returns; when the response arrives, the whole body is written to getFilePath(),
 * replacing any earlier copy. isCached() lets callers check for a saved copy before or without
 * downloading.
 */
package com.wellebex.common.config.request;

import android.content.Context;

import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.network.WinnerAPIRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class CloudXmlRequest {

    private static final String DIR_NAME = "future_cloud";
    CloudRequestCallBack callBack;
    String dirPath;

    public CloudXmlRequest(CloudRequestCallBack callBack, Context context) {
        this.callBack = callBack;
        // Fixed at construction, for example "<filesDir>/future_cloud", so the cached file ends up
        // at "<filesDir>/future_cloud/cloud_common_config.xml".
        this.dirPath = context.getFilesDir().getPath() + File.separator + DIR_NAME;
    }


    public void download() {
        OkHttpUtils.get(WinnerAPIRequest.cloudConfigDownloadAddress, new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                notifyResult(false);
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) {
                // A non-success status or a missing body counts as failure and leaves any existing
                // cached file untouched.
                if (!response.isSuccessful() || response.body() == null) {
                    notifyResult(false);
                    return;
                }
                boolean success = false;
                try {
                    // bytes() reads the whole body into memory; an exception while reading it is
                    // reported as failure, the same as a failed write.
                    success = saveToFile(response.body().bytes());
                } catch (Exception e) {
                }
                notifyResult(success);
            }

            private void notifyResult(boolean success) {
                // A null callback is allowed, in which case the result is simply dropped.
                if (callBack == null) {
                    return;
                }
                if (success) {
                    callBack.onSuccess();
                } else {
                    callBack.onFailure();
                }
            }

            private boolean saveToFile(byte[] dataBuf) {
                File dir = new File(dirPath);
                if (!dir.exists()) {
                    // If the directory can't be created, no write is attempted.
                    if (!dir.mkdirs()) {
                        return false;
                    }
                }

                FileOutputStream fos = null;
                boolean success = true;
                try {
                    File file = new File(getFilePath());
                    // Opening the stream truncates any existing file, so a write that fails
                    // partway can leave a partial cached file behind.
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
        });
    }

    public String getDirPath() {
        return dirPath;
    }

    public String getFilePath() {
        return getDirPath() + File.separator + getFileName();
    }


    protected boolean fileExists(String path) {
        try {
            File file = new File(path);
            return file.exists();
        } catch (Exception e) {
        }

        return false;
    }

    public boolean isCached() {
        return fileExists(getFilePath());
    }

    public String getFileName() {
        return "cloud_common_config.xml";
    }


    public interface CloudRequestCallBack {
        void onSuccess();

        void onFailure();
    }
}
