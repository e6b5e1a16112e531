/*
 * Downloads an offline pack archive on a background thread, writes it to a zip named after the
 * pack's app id and version under the manager's stream zip directory, and hands that path to the
 * manager to unzip. Back on the main thread, a successful result updates the manager's shared
 * CurrentOfflineWidgetMap. It then pushes that map to H5OfflinePackManager and shared preferences,
 * saves the pack version and broadcasts 1; a failure broadcasts -1. Either way
 * deleteProcessedPackUpdate is then called for the pack's virtual domain.
 */
package com.wellebex.servicegmu;

import android.os.AsyncTask;

import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.gmubase.utils.URLWrapper;
import com.wellebex.update.H5OfflinePackManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

//下载离线包压缩包并解压
class OfflineUpdateManagerPackDownloadTask extends AsyncTask<Object, Void, Boolean> {

    final OfflineUpdateManager manager;
    final OfflinePackBean packBean;

    OfflineUpdateManagerPackDownloadTask(OfflineUpdateManager manager, OfflinePackBean packBean) {
        this.manager = manager;
        this.packBean = packBean;
    }

    @Override
    protected Boolean doInBackground(Object... params) {
        // params[0] must be the download URL as a String; a missing or non-String argument throws
        // here, outside the try block, so none of the cleanup below runs.
        String url = (String) params[0];
        JSONObject jsonObject = new JSONObject();
        Boolean defaultResult = Boolean.valueOf(false);
        // For app id abc and version 1.2 the path is StreamZipDirectory/abc-1.2.zip; a file left
        // at that path by an earlier attempt is deleted before downloading.
        File zipFile = new File(OfflineUpdateManager.StreamZipDirectory + "/" + this.packBean.getH5AppId() + "-" + this.packBean.getVersion() + ".zip");
        if (zipFile.exists()) {
            zipFile.delete();
        }
        Object inputStream = null;
        FileOutputStream outputStream = null;
        BufferedInputStream bufferedInputStream = null;
        boolean downloaded = false;
        boolean success;
        try {
            // 文件下载
            URLWrapper urlWrapper = new URLWrapper(url);
            HttpURLConnection connection = urlWrapper.openConnection(null, 5000, null, null, null, true, null, null, null);
            inputStream = connection.getInputStream();
            File zipDir = new File(OfflineUpdateManager.StreamZipDirectory);
            if (!zipDir.exists()) {
                zipDir.mkdirs();
            }

            File targetFile = new File(zipDir, this.packBean.getH5AppId() + "-" + this.packBean.getVersion() + ".zip");
            outputStream = new FileOutputStream(targetFile);
            bufferedInputStream = new BufferedInputStream((InputStream) inputStream);
            byte[] buffer = new byte[1024];
            // Copies the body in 1 KB chunks until read returns -1 at end of stream; downloaded is
            // set only after the last chunk is written, so any exception during connect or copy
            // leaves it false.
            while (true) {
                int i = bufferedInputStream.read(buffer);
                if (i == -1) {
                    break;
                }
                outputStream.write(buffer, 0, i);
            }
            downloaded = true;
        } catch (IOException ioException) {
            LogUtils.e("HSLight", "同步离线包" + this.packBean.getH5AppId() + "下载异常，exception:" + ioException.toString());
            ioException.printStackTrace();
        } catch (Exception exception) {
            LogUtils.e("HSLight", "同步离线包" + this.packBean.getH5AppId() + "下载异常，exception:" + exception.toString());
            exception.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so a failing close does not skip the remaining
            // ones.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                if (bufferedInputStream != null) bufferedInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                if (inputStream != null) ((InputStream) inputStream).close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // This runs after the output stream is closed, so unzipStream reads a complete file;
            // on failure any partial zip is deleted and the result is false.
            if (downloaded) {
                LogUtils.d("HSLight", "同步离线包 " + this.packBean.getH5AppId() + "下载完成...");
                success = this.manager.unzipStream(OfflineUpdateManager.StreamZipDirectory + "/" + this.packBean.getH5AppId() + "-" + this.packBean.getVersion() + ".zip");
            } else {
                if (zipFile.exists()) {
                    zipFile.delete();
                }
                success = false;
            }
        }

        return success;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        if (success) {
            try {
                // With no cached entry for the virtual domain, recentVer becomes the downloaded
                // version; otherwise it takes the cached JSON's "version", e.g. cached 1.0 and
                // downloaded 1.1 give recentVer 1.0 and version 1.1. The new pack JSON replaces
                // the entry in both cases.
                String cachedPack = this.manager.CurrentOfflineWidgetMap.get(this.packBean.getVirtualDomain());
                if (this.manager.CurrentOfflineWidgetMap.get(this.packBean.getVirtualDomain()) == null) {
                    this.packBean.setRecentVer(this.packBean.getVersion());
                    this.manager.CurrentOfflineWidgetMap.put(this.packBean.getVirtualDomain(), this.packBean.toJSON().toString());
                } else {
                    JSONObject cachedJson = new JSONObject(cachedPack);
                    this.packBean.setRecentVer(cachedJson.optString("version"));
                    this.manager.CurrentOfflineWidgetMap.remove(this.packBean.getVirtualDomain());
                    this.manager.CurrentOfflineWidgetMap.put(this.packBean.getVirtualDomain(), this.packBean.toJSON().toString());
                }
                H5OfflinePackManager.getInstance();
                H5OfflinePackManager.setOfflinePackMap(this.manager.CurrentOfflineWidgetMap);
                // The same map is handed to H5OfflinePackManager and serialized into the
                // offline_widgets_map preference, so both stay in step.
                SharedPreferencesManager.setPreferenceValue("offline_widgets_map", OfflineUpdateManager.transMapToString(this.manager.CurrentOfflineWidgetMap));
            } catch (JSONException jsonException) {
                this.manager.CurrentOfflineWidgetMap.remove(this.packBean.getVirtualDomain());
                this.manager.CurrentOfflineWidgetMap.put(this.packBean.getVirtualDomain(), this.packBean.toJSON().toString());
                H5OfflinePackManager.getInstance();
                H5OfflinePackManager.setOfflinePackMap(this.manager.CurrentOfflineWidgetMap);
                SharedPreferencesManager.setPreferenceValue("offline_widgets_map", OfflineUpdateManager.transMapToString(this.manager.CurrentOfflineWidgetMap));
            }
            // The version is saved and the success broadcast sent only after the map has been
            // updated and persisted.
            this.manager.saveOfflinePackVersion(this.packBean.getH5AppId(), this.packBean.getVersion());
            this.manager.sentDownloadFinishBroadcast(this.packBean.getVirtualDomain(), 1);
        } else {
            this.manager.sentDownloadFinishBroadcast(this.packBean.getVirtualDomain(), -1);
        }
        // Reached for both success and failure, so the virtual domain is always passed to
        // deleteProcessedPackUpdate once the task completes.
        this.manager.deleteProcessedPackUpdate(this.packBean.getVirtualDomain());
        LogUtils.d("HSLight", "离线包 " + this.packBean.getVirtualDomain() + "移出正在更新的列表...");
    }
}
