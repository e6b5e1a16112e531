/*
 * AsyncTask that downloads one pack zip from the URL given as the first execute argument into
 * manager.StreamZipDirectory as "h5AppId-version.zip", then starts the unzip runnable on a new
 * thread. Download errors are reported through manager.sendResultWithHandler with false.
 * onPostExecute always removes "h5AppId.vhost.light.com" through deleteProcessedPackUpdate.
 * Because extraction runs on its own thread, that removal can happen before the unzip finishes.
 */
package com.wellebex.servicegmu;

import android.os.AsyncTask;
import android.os.Handler;

import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.URLWrapper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

class OfflineUpdateManagerStreamPackDownloadTask
        extends AsyncTask<Object, Void, JSONObject> {

    final OfflineUpdateManager manager;
    final String h5AppId;
    final String version;
    final Handler handler;
    final String type;
    /**
     * type and inputParams are only passed on to sendResultWithHandler.
     */
    final String inputParams;

    OfflineUpdateManagerStreamPackDownloadTask(OfflineUpdateManager manager, String h5AppId, String version, Handler handler, String type, String inputParams) {
        super();
        this.manager = manager;
        this.h5AppId = h5AppId;
        this.version = version;
        this.handler = handler;
        this.type = type;
        this.inputParams = inputParams;
    }

    @Override
    protected JSONObject doInBackground(Object... params) {
        // Rejects a name containing '/', the platform separator or NUL, so h5AppId and version
        // cannot turn the zip name into a path. Version "1/2" gives "a-1/2.zip", and failure is
        // reported at once.
        if (!isSingleFileName(h5AppId + "-" + version + ".zip")) {
            manager.sendResultWithHandler(h5AppId, handler, type, inputParams, false);
            return new JSONObject();
        }
        // A leftover zip from an earlier attempt is deleted before downloading; the same name is
        // checked again after the folder is created.
        File oldZipFile = new File(manager.StreamZipDirectory + "/" + h5AppId + "-" + version + ".zip");
        if (oldZipFile.exists()) manager.deleteFile(oldZipFile);
        // The caller must pass the download URL as the first argument to execute.
        String url = (String) params[0];
        JSONObject result = new JSONObject();
        FileOutputStream openedOutputStream = null;
        BufferedInputStream openedBufferedStream = null;
        InputStream inputStream = null;
        try {
            URLWrapper urlWrapper = new URLWrapper(url);
            inputStream = urlWrapper.openConnection(null, 5000, null, null, null, true, null, null, null).getInputStream();
            File file = new File(manager.StreamZipDirectory);
            // Creates the zip folder on first use so the FileOutputStream below can open.
            if (!file.exists()) {
                file.mkdirs();
            }
            File zipFile = new File(file, h5AppId + "-" + version + ".zip");
            if (zipFile.exists()) {
                manager.deleteFile(zipFile);
            }
            LogUtils.d(manager.TAG, "applyStreamPack: 开始zip下载到 " + zipFile.getAbsolutePath());

            FileOutputStream fileOutputStream = new FileOutputStream(zipFile);
            openedOutputStream = fileOutputStream;

            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            openedBufferedStream = bufferedInputStream;

            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            byte[] buffer = new byte[1024];
            while (true) {
                int i = bufferedInputStream.read(buffer);
                if (i == -1) {
                    // Closed before the unzip thread starts so the whole zip is written out. The
                    // second close in finally does nothing on an already closed FileOutputStream.
                    fileOutputStream.close();
                    LogUtils.d(manager.TAG, "applyStreamPack: zip下载成功! " + zipFile.getAbsolutePath());
                    String filePath = manager.StreamZipDirectory + "/" + h5AppId + "-" + version + ".zip";
                    // doInBackground returns without waiting for extraction, so onPostExecute runs
                    // while unzipping may still be going on.
                    new Thread(new OfflineUpdateManagerStreamPackUnzipRunnable(this, filePath)).start();
                    break;
                }
                fileOutputStream.write(buffer, 0, i);
            }


            // The returned object is always an empty JSONObject. Failures are reported through the
            // handler, and this success path sends no result itself.
            return result;
        } catch (IOException e) {
            manager.sendResultWithHandler(h5AppId, handler, type, inputParams, false);
            e.printStackTrace();
            return result;
        } catch (Exception e) {
            manager.sendResultWithHandler(h5AppId, handler, type, inputParams, false);
            e.printStackTrace();
            return result;
        } finally {
            if (openedOutputStream != null) {
                try {
                    openedOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (openedBufferedStream != null) {
                try {
                    openedBufferedStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static boolean isSingleFileName(String name) {
        return name.indexOf('/') < 0 && name.indexOf(File.separatorChar) < 0 && name.indexOf('\0') < 0;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        // Runs on every path, including an early name rejection, because doInBackground always
        // returns an object.
        super.onPostExecute(result);
        manager.deleteProcessedPackUpdate(h5AppId + ".vhost.light.com");
        LogUtils.d(manager.TAG, "离线包 " + h5AppId + ".vhost.light.com" + "移出正在更新的列表...");
    }
}
