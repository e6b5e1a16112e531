/*
 * Unzips a downloaded offline pack on an AsyncTask background thread. On the main thread it then
 * updates the manager's offline widget map, pushes the map to H5OfflinePackManager and saves it to
 * shared preferences. Each map entry, keyed by virtual domain, holds the bean's JSON string. Both
 * outcomes send a finish broadcast, 1 for success and -1 for failure, and remove the domain from
 * the in-progress list.
 */
package com.wellebex.servicegmu;

import android.os.AsyncTask;

import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.update.H5OfflinePackManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 同步解压任务
 */
class SyncUnzipTask extends AsyncTask<Void, Void, Boolean> {

    final SyncZipDownloadCallback callback;

    SyncUnzipTask(SyncZipDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... args) {
        Boolean isSuccess = false;
        LogUtils.d("HSLight", "同步离线包 " + callback.packBean.getH5AppId() + "下载完成...");
        // The path is rebuilt from the bean. For example, app id app1 with version 2.0 gives
        // StreamZipDirectory/app1-2.0.zip.
        isSuccess = callback.manager.unzipStream(OfflineUpdateManager.StreamZipDirectory + "/" + callback.packBean.getH5AppId() + "-" + callback.packBean.getVersion() + ".zip");
        return isSuccess;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);

        OfflineUpdateManager manager = callback.manager;
        OfflinePackBean packBean = callback.packBean;
        if (success) {
            try {
                // No earlier entry: the recent version is set to the new version itself.
                if (manager.CurrentOfflineWidgetMap.get(packBean.getVirtualDomain()) == null) {
                    packBean.setRecentVer(packBean.getVersion());
                    manager.CurrentOfflineWidgetMap.put(packBean.getVirtualDomain(), packBean.toJSON().toString());
                } else {
                    // Existing entry: its stored version becomes recentVer before the entry is
                    // replaced.
                    JSONObject jsonObject = new JSONObject((String) manager.CurrentOfflineWidgetMap.get(packBean.getVirtualDomain()));
                    packBean.setRecentVer(jsonObject.optString("version"));
                    manager.CurrentOfflineWidgetMap.remove(packBean.getVirtualDomain());
                    manager.CurrentOfflineWidgetMap.put(packBean.getVirtualDomain(), packBean.toJSON().toString());
                }
                H5OfflinePackManager.getInstance().setOfflinePackMap(manager.CurrentOfflineWidgetMap);
                SharedPreferencesManager.setPreferenceValue("offline_widgets_map", OfflineUpdateManager.transMapToString(manager.CurrentOfflineWidgetMap));
            } catch (JSONException e) {
                // If the stored entry is not valid JSON, the bean overwrites it without recentVer
                // being set from it.
                manager.CurrentOfflineWidgetMap.remove(packBean.getVirtualDomain());
                manager.CurrentOfflineWidgetMap.put(packBean.getVirtualDomain(), packBean.toJSON().toString());
                H5OfflinePackManager.getInstance().setOfflinePackMap(manager.CurrentOfflineWidgetMap);
                SharedPreferencesManager.setPreferenceValue("offline_widgets_map", OfflineUpdateManager.transMapToString(manager.CurrentOfflineWidgetMap));
            }
            // The version is saved only after a successful unzip.
            manager.saveOfflinePackVersion(packBean.getH5AppId(), packBean.getVersion());
            manager.sentDownloadFinishBroadcast(packBean.getVirtualDomain(), 1);
        } else {
            manager.sentDownloadFinishBroadcast(packBean.getVirtualDomain(), -1);
        }
        manager.deleteProcessedPackUpdate(packBean.getVirtualDomain());
        LogUtils.d("HSLight", "离线包 " + packBean.getVirtualDomain() + "移出正在更新的列表...");

    }

}
