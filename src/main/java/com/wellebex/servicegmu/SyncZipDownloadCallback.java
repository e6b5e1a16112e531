/*
 * Handles the result of a sync offline zip download. When err_no is 0 it starts a SyncUnzipTask,
 * which then sends the broadcast and clears the in-progress entry itself. Any other err_no sends a
 * -1 broadcast and clears the entry here.
 */
package com.wellebex.servicegmu;

import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.gmubase.utils.LogUtils;

import org.json.JSONObject;

/**
 * 同步下载回调
 */
class SyncZipDownloadCallback implements LightRequestCallback {

    final OfflineUpdateManager manager;
    final OfflinePackBean packBean;

    SyncZipDownloadCallback(OfflineUpdateManager manager, OfflinePackBean bean) {
        this.manager = manager;
        packBean = bean;
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        LogUtils.d("HSLight", "下载同步离线zip包:" + packBean.getH5AppId() + "结果:" + String.valueOf(jsonObject));
        // A null result, or one without err_no, does nothing, so the domain stays in the
        // in-progress list.
        if (jsonObject != null && jsonObject.has("err_no")) {
            int errNo = jsonObject.optInt("err_no", -1);
            if (errNo == 0) {
                new SyncUnzipTask(this).execute();
            } else {
                manager.sentDownloadFinishBroadcast(packBean.getVirtualDomain(), -1);
                manager.deleteProcessedPackUpdate(packBean.getVirtualDomain());
                LogUtils.d("HSLight", "离线包 " + packBean.getVirtualDomain() + "移出正在更新的列表...");
            }
        }
    }
}
