/*
 * Handles the result of an asynchronous offline zip download. Only when err_no is 0 does it queue
 * an UnzipStreamRunnable, built from this callback, on the manager's executor.
 */
package com.wellebex.servicegmu;

import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.gmubase.utils.LogUtils;

import org.json.JSONObject;

class OfflineZipDownloadCallback implements LightRequestCallback {

    final OfflineUpdateManager manager;
    final String h5AppId;
    final String temZipPath;
    final String version;

    OfflineZipDownloadCallback(OfflineUpdateManager manager, String h5AppId, String temZipPath, String version) {
        this.manager = manager;
        this.h5AppId = h5AppId;
        this.temZipPath = temZipPath;
        this.version = version;
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        LogUtils.d("HSLight", "异步下载离线zip包" + h5AppId + "结果:" + String.valueOf(jsonObject));
        if (jsonObject != null && jsonObject.has("err_no")) {
            int errNo = jsonObject.optInt("err_no", -1);
            // A non-zero err_no starts no retry here, unlike the diff callback. The host is only
            // removed below.
            if (errNo == 0) {
                Runnable runnable = new UnzipStreamRunnable(this);
                manager.executeRunnable(runnable);
            }
        }

        // Reached for every result, including null, so the host always leaves the in-progress
        // list.
        manager.deleteProcessedPackUpdate(h5AppId + ".vhost.light.com");
        LogUtils.d("HSLight", "离线包 " + h5AppId + ".vhost.light.com" + "移出正在更新的列表...");
    }

}
