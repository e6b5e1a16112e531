/*
 * Handles the list of packs to update. For each pack it saves its JSAPI permissions to preferences
 * under "virtualDomain_version" and builds an OfflinePackBean. Packs of type "1" are also recorded
 * in the shared offline-widget map, which is kept in H5OfflinePackManager and in the
 * "offline_widgets_map" preference. Packs whose version folder is missing and whose network rule
 * allows it are queued for download. Map entries whose domain did not appear in this list are then
 * removed. Downloads go out through manager.applyStreamPack with manager.updateHandler; with
 * nothing to download, the stored success list goes straight to the outer callback.
 */
package com.wellebex.servicegmu;

import com.wellebex.gmubase.Interface.IPkgUpdateCallback;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.JSAPIManager;
import com.wellebex.gmubase.network.NetworkManager;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.update.H5OfflinePackManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OfflineUpdateManagerPkgUpdateDownloadCallback
        implements IPkgUpdateCallback {

    final OfflineUpdateManager manager;
    final IPkgUpdateCallback callback;
    /**
     * Reported to the outer callback when nothing needs downloading or processing throws; this
     * class only passes these two lists on.
     */
    final JSONArray successList;
    final JSONArray failList;

    OfflineUpdateManagerPkgUpdateDownloadCallback(OfflineUpdateManager manager, IPkgUpdateCallback callback, JSONArray successList, JSONArray failList) {
        this.manager = manager;
        this.callback = callback;
        this.successList = successList;
        this.failList = failList;
    }

    @Override
    public void onPkgSuccess(JSONArray packs) {
        try {
            LogUtils.d("HSLight", "doPkgUpdate,onPkgSuccess = " + packs);
            // A null list is passed on as a null success; its error details come separately
            // through onPkgFailure.
            if (packs != null) {

                List downloadList = new ArrayList();
                if (manager.newOfflineWidgetSet != null) {
                    // Cleared on each run so the set holds only domains from this list, which the
                    // pruning step below relies on.
                    manager.newOfflineWidgetSet.clear();
                }
                int count = packs.length();
                // Declared outside the loop but reassigned on every branch of each pass, so one
                // pack's permissions never carry over to the next.
                String[] permissions = null;
                for (int index = 0; index < count; index++) {
                    JSONObject pack = packs.getJSONObject(index);
                    String url = pack.optString("url");
                    String version = pack.optString("version");
                    String h5pkgType = pack.optString("h5pkg_type");
                    String network = pack.optString("network");
                    String type = pack.optString("type");
                    String virtualDomain = pack.optString("virtualDomain");
                    String failbackUrl = pack.optString("failbackUrl");
                    String h5AppId = pack.optString("h5AppId");
                    // update_strategy defaults to "0"; only "1" marks the bean as sync.
                    String updateStrategy = pack.optString("update_strategy", "0");

                    if (manager.newOfflineWidgetSet != null) {
                        manager.newOfflineWidgetSet.add(virtualDomain);
                    }

                    if (pack.has("jsapi_permission")) {
                        JSONArray permissionArray = pack.optJSONArray("jsapi_permission");
                        if (permissionArray != null) {
                            // If getString fails partway, the remaining slots stay null and are
                            // still stored with the pack.
                            permissions = new String[permissionArray.length()];
                            try {
                                for (int n = 0; n < permissionArray.length(); n++) {
                                    permissions[n] = permissionArray.getString(n);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            permissions = new String[0];
                        }
                    } else {
                        permissions = new String[0];
                    }
                    SharedPreferencesManager preferencesManager = new SharedPreferencesManager(HybridCore.getInstance().getContext());
                    // The permission map is reloaded from preferences, updated and saved on every
                    // pass, so each pack is saved at once. For virtualDomain "app.vhost" and
                    // version "2.0" the key is "app.vhost_2.0".
                    JSAPIManager.offlineVersionJsApiMap = preferencesManager.getListMapDataFromSharePreference("light_jsapiPermission_map");
                    JSAPIManager.offlineVersionJsApiMap.put(virtualDomain + "_" + version, Arrays.asList(permissions));
                    preferencesManager.saveListMapDataToSharePreference("light_jsapiPermission_map", JSAPIManager.offlineVersionJsApiMap);
                    OfflinePackBean packBean = new OfflinePackBean();
                    packBean.setVirtualDomain(virtualDomain);
                    packBean.setSync("1".equals(updateStrategy));
                    packBean.setType(type);
                    packBean.setUrl(url);
                    packBean.setVersion(version);
                    packBean.setNetwork(network);
                    packBean.setFailbackUrl(failbackUrl);
                    packBean.setH5AppId(h5AppId);
                    packBean.setH5pkg_Type(h5pkgType);
                    packBean.setJsApiPermission(Arrays.asList(permissions));
                    if ("1".equals(type)) {
                        // The map is taken fresh from H5OfflinePackManager each time, and null is
                        // replaced by an empty map, so earlier entries are kept and this domain's
                        // entry is overwritten.
                        manager.CurrentOfflineWidgetMap = H5OfflinePackManager.getInstance().getOfflinePackMap();
                        if (manager.CurrentOfflineWidgetMap == null) {
                            manager.CurrentOfflineWidgetMap = new HashMap();
                        }
                        // The value is the bean's JSON text keyed by virtualDomain; the map is
                        // written to H5OfflinePackManager and, flattened by transMapToString, to
                        // the preference.
                        manager.CurrentOfflineWidgetMap.put(virtualDomain, packBean.toJSON().toString());
                        H5OfflinePackManager.getInstance().setOfflinePackMap(manager.CurrentOfflineWidgetMap);

                        SharedPreferencesManager.setPreferenceValue("offline_widgets_map", OfflineUpdateManager.transMapToString(manager.CurrentOfflineWidgetMap));

                        LogUtils.d("HSLight", "fullPackUpdate:offline,response version=" + version + ",widgetID =" + h5AppId);
                        File versionDir = new File(manager.StreamDirectory + "/" + h5AppId + "/" + version);
                        // Queued only if the version folder is absent and either the pack allows
                        // "wifi,wwan" or the device is on Wi-Fi. A "wifi" pack seen on mobile data
                        // is not queued but stays in the widget map.
                        if ((!versionDir.exists()) && (("wifi,wwan".equals(network)) || (NetworkManager.getInstance().isWifi(HybridCore.getInstance().getContext())))) {
                            downloadList.add(packBean);
                        }
                    }
                }
                // Entries whose domain was not in this list are removed, so the map follows the
                // latest server list: with map {a,b} and a list holding only a, b is removed. No
                // pruning is done when newOfflineWidgetSet is null.
                if (manager.CurrentOfflineWidgetMap != null) {
                    Iterator iterator = manager.CurrentOfflineWidgetMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if ((manager.newOfflineWidgetSet != null) && (!manager.newOfflineWidgetSet.contains(entry.getKey()))) {
                            iterator.remove();
                        }
                    }
                    H5OfflinePackManager.getInstance().setOfflinePackMap(manager.CurrentOfflineWidgetMap);
                    SharedPreferencesManager.setPreferenceValue("offline_widgets_map", OfflineUpdateManager.transMapToString(manager.CurrentOfflineWidgetMap));
                }
                // The shared static count and UpdatePkgMap are reset before any download starts,
                // and updateHandler.init() is called once before the downloads are issued.
                OfflineUpdateManager.needUpdatePkgCount = downloadList.size();
                OfflineUpdateManager.UpdatePkgMap.clear();
                if (OfflineUpdateManager.needUpdatePkgCount > 0) {
                    manager.updateHandler.init();
                    for (int i = 0; i < OfflineUpdateManager.needUpdatePkgCount; i++) {
                        OfflinePackBean bean = (OfflinePackBean) downloadList.get(i);
                        LogUtils.d("HSLight", "离线包:" + bean.getH5AppId() + ",版本:" + bean.getVersion() + "需要下载");
                        // Each download reports through updateHandler; on this path the outer
                        // callback is not called from this method.
                        manager.applyStreamPack(bean.getUrl(), bean.getVersion(), bean.getH5AppId(), manager.updateHandler, bean);
                    }
                } else {
                    // With nothing to download, the stored success list is reported at once
                    // together with a null failure.
                    if (callback != null) {
                        callback.onPkgSuccess(successList);
                        callback.onPkgFailure(null);
                    }
                }


            } else if (callback != null) {
                callback.onPkgSuccess(packs);
            }
        } catch (Exception e) {
            if (callback != null) {

                callback.onPkgSuccess(successList);
                callback.onPkgFailure(failList);
            }
        }
    }

    @Override
    public void onPkgFailure(JSONArray failures) {
        LogUtils.d("HSLight", "doPkgUpdate,onPkgFailure = " + failures);
        // Only non-empty failure lists are forwarded, so the null failure the check callbacks send
        // next to a success is dropped here.
        if ((failures != null) && (failures.length() > 0) && (callback != null)) {
            callback.onPkgFailure(failures);
        }
    }
}
