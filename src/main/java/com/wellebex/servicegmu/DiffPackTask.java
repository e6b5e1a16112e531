/*
 * Finishes a differential offline-package update after its download. The background step asks
 * DiffManager to patch the package using the temporary zip, contentCRC32 and fileId, then deletes
 * that zip and the stream-diff working directories whatever the outcome. Back on the main thread,
 * a successful patch updates the owner's CurrentOfflineWidgetMap entry for the package's virtual
 * domain, hands the map to H5OfflinePackManager and persists it. A failed patch falls back to a
 * full update through applyStreamPackSync.
 */
package com.wellebex.servicegmu;

import android.os.AsyncTask;

import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.update.H5OfflinePackManager;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

class DiffPackTask extends AsyncTask<Void, Void, Boolean> {
    final DiffPackCallback callback;
    final String contentCRC32;
    final String fileId;

    DiffPackTask(DiffPackCallback callback, String contentCRC32, String fileId){
        this.callback = callback;
        this.contentCRC32 = contentCRC32;
        this.fileId = fileId;
    }
    @Override
    protected Boolean doInBackground(Void... params) {
        LogUtils.d("HSLight", "同步离线差量包 " + callback.packBean.getH5AppId() + "下载完成...");
        DiffManager diffManager = DiffManager.getInstance();
        // The boolean from diffAction decides the branch in onPostExecute. The cleanup below runs
        // before returning, so temporary files are removed on success and failure alike.
        boolean result = diffManager.diffAction(callback.packBean.getH5AppId(), callback.packBean.getVersion(), contentCRC32, fileId, callback.temZipPath);
        GmuUtils.deleteFile(new File(callback.temZipPath));//diff之后删除zip
        GmuUtils.deleteFile(new File(Constant.StreamDiffTempDirectory + "_" + callback.packBean.getH5AppId() + "_" + callback.packBean.getVersion()));
        GmuUtils.deleteFile(new File(Constant.StreamDiffDirectory + "/"));

        return result;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        if (result) {
            try {
                // A missing entry means the package had no cached record, so recentVer becomes the
                // newly applied version. Otherwise recentVer is copied from the cached entry's
                // "version" field before the entry is replaced.
                if(callback.owner.CurrentOfflineWidgetMap.get(callback.packBean.getVirtualDomain())==null){
                    //当前未缓存的包，通过增量解压缩到本地，这种情况需要更新recentVer
                    callback.packBean.setRecentVer(callback.packBean.getVersion());
                    callback.owner.CurrentOfflineWidgetMap.put(callback.packBean.getVirtualDomain(), callback.packBean.toJSON().toString());
                }else {
                    //当前已经缓存的包，recentVer取已缓存的版本
                    JSONObject lightObject = new JSONObject(callback.owner.CurrentOfflineWidgetMap.get(callback.packBean.getVirtualDomain()));
                    callback.packBean.setRecentVer(lightObject.optString("version"));
                    callback.owner.CurrentOfflineWidgetMap.remove(callback.packBean.getVirtualDomain());
                    callback.owner.CurrentOfflineWidgetMap.put(callback.packBean.getVirtualDomain(), callback.packBean.toJSON().toString());
                }
                // The in-memory map is both handed to H5OfflinePackManager and serialized under
                // "offline_widgets_map", so the two stay in step after every successful patch.
                H5OfflinePackManager.getInstance().setOfflinePackMap(callback.owner.CurrentOfflineWidgetMap);
                SharedPreferencesManager.setPreferenceValue("offline_widgets_map", OfflineUpdateManager.transMapToString(callback.owner.CurrentOfflineWidgetMap));
            } catch (JSONException e) {
                callback.owner.CurrentOfflineWidgetMap.remove(callback.packBean.getVirtualDomain());
                callback.owner.CurrentOfflineWidgetMap.put(callback.packBean.getVirtualDomain(), callback.packBean.toJSON().toString());
                H5OfflinePackManager.getInstance().setOfflinePackMap(callback.owner.CurrentOfflineWidgetMap);
                SharedPreferencesManager.setPreferenceValue("offline_widgets_map", OfflineUpdateManager.transMapToString(callback.owner.CurrentOfflineWidgetMap));
            }
            // These three steps run only after a successful patch: the finish broadcast, saving
            // the version, and removal from the in-progress list. The failure branch does none of
            // them here.
            callback.owner.sentDownloadFinishBroadcast(callback.packBean.getVirtualDomain(), 1);
            callback.owner.saveOfflinePackVersion(callback.packBean.getH5AppId(), callback.packBean.getVersion());//增量更新维护该值
            callback.owner.deleteProcessedPackUpdate(callback.packBean.getVirtualDomain());
            LogUtils.d(OfflineUpdateManager.TAG, "同步离线包 " + callback.packBean.getVirtualDomain() + "移出正在更新的列表...");
        } else {
            //增量更新结果失败后再使用全量更新
            callback.owner.applyStreamPackSync(callback.packBean);
        }
    }
}
