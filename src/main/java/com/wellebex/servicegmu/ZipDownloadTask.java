/*
 * Downloads an offline package zip for one app id and version on a background thread and saves it
 * as "<id>-<version>.zip" in the stream zip directory. Once the bytes are written, it starts a
 * separate thread that runs UnzipRunnable on that path, and the task does not wait for the unzip
 * to finish. Back on the UI thread, a non-null result records the version with the manager. In
 * every case, the app's host entry is removed from the manager's list of packs being updated.
 */
package com.wellebex.servicegmu;

import android.os.AsyncTask;

import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.URLWrapper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

class ZipDownloadTask extends AsyncTask<Object, Void, JSONObject> {

    final OfflineUpdateManager manager;
    final String h5AppId;
    final String version;

    ZipDownloadTask(OfflineUpdateManager manager, String h5AppId, String version) {
        this.manager = manager;
        this.h5AppId = h5AppId;
        this.version = version;
    }

    @Override
    protected JSONObject doInBackground(Object... args) {
        // Removes any zip left from an earlier attempt for this id and version before the network
        // request starts.
        File delFile = new File(OfflineUpdateManager.StreamZipDirectory + "/" + h5AppId + "-" + version + ".zip");
        if (delFile.exists()) {
            manager.deleteFile(delFile);
        }

        // args[0] must be the download URL as a String.
        String xmlUrl = (String) args[0];
        JSONObject result = new JSONObject();
        InputStream is = null;
        BufferedInputStream bis = null;
        FileOutputStream fos = null;
        try {
            URLWrapper url = new URLWrapper(xmlUrl);
            is = url.openConnection(null, 5000, null, null, null, true, null, null, null).getInputStream();
            File tempDir = new File(OfflineUpdateManager.StreamZipDirectory);
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }
            File zip = new File(tempDir, h5AppId + "-" + version + ".zip");
            if (zip.exists()) {
                manager.deleteFile(zip);
            }
            LogUtils.d("HSLight", "applyStreamPack: 开始下载zip到 " + zip.getAbsolutePath());
            fos = new FileOutputStream(zip);
            bis = new BufferedInputStream(is);
            // Copies in 1024-byte chunks until read returns -1. Writing only len bytes keeps a
            // short final read from appending leftover buffer contents.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            // Closing here flushes the file before the unzip thread reads it. The finally block
            // closes the stream again.
            fos.close();
            LogUtils.d("HSLight", "applyStreamPack: zip下载成功! " + zip.getAbsolutePath());
            String zipPath = OfflineUpdateManager.StreamZipDirectory + "/" + h5AppId + "-" + version + ".zip";
            // The unzip runs on a plain thread, so an unzip failure does not change the result
            // this task returns.
            Runnable runnable = new UnzipRunnable(this, zipPath);
            new Thread(runnable).start();
        } catch (IOException e) {
            LogUtils.e("HSLight", "下载zip异常:" + e.toString());
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            LogUtils.e("HSLight", "下载zip异常:" + e.toString());
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // An empty but non-null object signals a successful download.
        return result;
    }

    @Override
    protected void onPostExecute(JSONObject jsonObject) {
        super.onPostExecute(jsonObject);

        if (jsonObject != null) {
            manager.saveOfflinePackVersion(h5AppId, version);
        }

        // Runs on both success and failure, so a failed download does not leave the app marked as
        // still updating.
        manager.deleteProcessedPackUpdate(h5AppId + ".vhost.light.com");
        LogUtils.d("HSLight", "离线包 " + h5AppId + ".vhost.light.com" + "移出正在更新的列表...");
    }

}
