/*
 * Handles the result of an asynchronous diff zip download. When err_no is 0 and an info object is
 * present, the returned checksum and file id go to a DiffActionRunnable on the manager's executor.
 * Any other err_no falls back to a pack download.
 */
package com.wellebex.servicegmu;

import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.gmubase.utils.LogUtils;

import org.json.JSONObject;

class DiffDownloadCallback implements LightRequestCallback {

    final OfflineUpdateManager manager;
    final String h5AppId;
    final String version;
    final String temZipPath;
    final OfflinePackBean bean;

    DiffDownloadCallback(OfflineUpdateManager manager, String h5AppId, String version, String temZipPath, OfflinePackBean bean) {
        this.manager = manager;
        this.h5AppId = h5AppId;
        this.version = version;
        this.temZipPath = temZipPath;
        this.bean = bean;
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        LogUtils.d("HSLight", "异步下载差量zip包" + h5AppId + "结果:" + String.valueOf(jsonObject));
        // A null result, or one without err_no, starts neither the diff nor the fallback. Only the
        // removal below happens.
        if (jsonObject != null && jsonObject.has("err_no")) {
            // A non-numeric err_no becomes -1 and takes the fallback branch.
            int errNo = jsonObject.optInt("err_no", -1);
            JSONObject info = jsonObject.optJSONObject("info");
            if (info != null && errNo == 0) {
                String crc = info.optString("contentCRC32");
                String id = info.optString("fileId");
                Runnable runnable = new DiffActionRunnable(this, crc, id);
                manager.executeRunnable(runnable);
            } else {
                manager.packDownload(bean);
            }
        }

        // Runs for every result, so the host built from the app id always leaves the in-progress
        // list.
        manager.deleteProcessedPackUpdate(h5AppId + ".vhost.light.com");
        LogUtils.d("HSLight", "差量包 " + h5AppId + ".vhost.light.com" + "移出正在更新的列表...");
    }

}
