/*
 * Reconciles local offline-pack state with the full pack list returned by the server. Each data
 * entry becomes an OfflinePackBean, and its jsapi permissions are stored under its domain and
 * version. Type "1" packs are written into owner.CurrentOfflineWidgetMap, which is pushed to
 * H5OfflinePackManager and persisted as "offline_widgets_map". Non-sync packs whose version
 * directory is missing are queued for download. After the loop, map entries whose virtual domain
 * was absent from the reply are pruned and the map is saved again. Each queued pack then goes to
 * owner.diffPackDownload or owner.packDownload.
 */
package com.wellebex.servicegmu;

import android.text.TextUtils;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.JSAPIManager;
import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.gmubase.network.NetworkManager;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.update.H5OfflinePackManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FullPackUpdateCallback implements LightRequestCallback {
    /**
     * Holds the shared state that this callback reads and replaces: CurrentOfflineWidgetMap,
     * OfflineVersionMap, newOfflineWidgetSet and VERSION.
     */
    final OfflineUpdateManager owner;
    FullPackUpdateCallback(OfflineUpdateManager owner){
        this.owner = owner;
    }


    @Override
    public void onResult(JSONObject jsonObject) {
        try {
            // err_no only chooses the log level. Whether processing continues depends only on the
            // presence of "data" below.
            if(jsonObject != null){
                int err_no = jsonObject.optInt("err_no",-1);//错误码
                if(err_no != 0){
                    LogUtils.e("HSLight","fullPackUpdate:offline,response param="+jsonObject.toString());
                }else{
                    LogUtils.d("HSLight","fullPackUpdate:offline,response param="+jsonObject.toString());
                }
            }else{
                LogUtils.e("HSLight","fullPackUpdate:offline,response param= null");
            }
            if (jsonObject != null && jsonObject.has("data")) {
                JSONArray dataArr = jsonObject.optJSONArray("data");
                // An empty or non-array data value means the server lists no packs. The map
                // returned by H5OfflinePackManager is cleared in that very object, written back
                // and persisted, and no downloads start.
                if (dataArr == null || dataArr.length() == 0) {
                    owner.CurrentOfflineWidgetMap = H5OfflinePackManager.getInstance().getOfflinePackMap();
                    if (owner.CurrentOfflineWidgetMap == null) {
                        owner.CurrentOfflineWidgetMap = new HashMap<>();
                    } else {
                        owner.CurrentOfflineWidgetMap.clear();
                    }
                    //更新离线包信息数据
                    H5OfflinePackManager.getInstance().setOfflinePackMap(owner.CurrentOfflineWidgetMap);
                    SharedPreferencesManager.setPreferenceValue("offline_widgets_map", OfflineUpdateManager.transMapToString(owner.CurrentOfflineWidgetMap));
                    return;
                } else {
                    // Queued packs are downloaded only after the loop and the pruning step.
                    List<OfflinePackBean> updatePackList = new ArrayList<>();
                    // The set is refilled with every virtual domain in this reply, and it later
                    // decides which map entries survive. While it is null, nothing is collected
                    // and nothing is pruned.
                    if (owner.newOfflineWidgetSet != null) {
                        owner.newOfflineWidgetSet.clear();
                    }

                    for (int i = 0, dataLen = dataArr.length(); i < dataLen; ++i) {
                        JSONObject temp = dataArr.getJSONObject(i);

                        String diffUrl = temp.optString("diffUrl");
                        String url = temp.optString("url");
                        String versionStr = temp.optString("version");
                        String source_url = temp.optString("source_url");

                        String networkType = temp.optString("network");
                        String type = temp.optString("type");//1 自己 2 公共
                        String virtualDomain = temp.optString("virtualDomain");
                        String h5AppId = temp.optString("h5AppId");
                        String failbackUrl = temp.optString("failbackUrl");
                        // 更新策略(0: 常规更新；1:同步更新),默认常规更新
                        String update_strategy = temp.optString("update_strategy", "0");

                        if(owner.newOfflineWidgetSet != null) {
                            owner.newOfflineWidgetSet.add(virtualDomain);
                        }

                        // Starts as an empty array so that every entry still records a permission
                        // list. If getString throws partway through, the remaining slots stay
                        // null.
                        String[] jsApiArr = new String[]{};
                        if (temp.has("jsapi_permission")) {
                            JSONArray arrJsApi = temp.optJSONArray("jsapi_permission");
                            if(arrJsApi != null) {
                                jsApiArr = new String[arrJsApi.length()];
                                try {
                                    for (int j = 0; j < arrJsApi.length(); j++) {
                                        jsApiArr[j] = arrJsApi.getString(j);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // The permission map is reloaded from preferences, updated and saved for
                        // each entry. The key joins domain and version, so domain "demo" with
                        // version "3" gives "demo_3", and keys for older versions remain.
                        SharedPreferencesManager spManager = new SharedPreferencesManager(HybridCore.getInstance().getContext());
                        JSAPIManager.offlineVersionJsApiMap = spManager.getListMapDataFromSharePreference("light_jsapiPermission_map");
                        JSAPIManager.offlineVersionJsApiMap.put(virtualDomain + "_" + versionStr, Arrays.asList(jsApiArr));
                        spManager.saveListMapDataToSharePreference("light_jsapiPermission_map", JSAPIManager.offlineVersionJsApiMap);

                        OfflinePackBean offlinePackBean = new OfflinePackBean();
                        offlinePackBean.setVirtualDomain(virtualDomain);
                        // Only the exact value "1" turns on sync update.
                        offlinePackBean.setSync("1".equals(update_strategy));
                        offlinePackBean.setType(type);
                        offlinePackBean.setUrl(url);
                        offlinePackBean.setVersion(versionStr);
                        offlinePackBean.setNetwork(networkType);
                        offlinePackBean.setFailbackUrl(failbackUrl);
                        offlinePackBean.setH5AppId(h5AppId);
                        offlinePackBean.setSource_Url(source_url);
                        offlinePackBean.setDiffUrl(diffUrl);
                        if ("1".equals(type)) {//自己
                            // The map is re-fetched on each iteration but not cleared, so domains
                            // missing from the reply survive until the pruning after the loop.
                            owner.CurrentOfflineWidgetMap = H5OfflinePackManager.getInstance().getOfflinePackMap();
                            if (owner.CurrentOfflineWidgetMap == null) {
                                owner.CurrentOfflineWidgetMap = new HashMap<>();
                            }
                            // Reloaded from preferences here; it changes only when the pack's
                            // version directory already exists.
                            owner.OfflineVersionMap = OfflineUpdateManager.transStringToMap(SharedPreferencesManager.getStringPreferenceSaveValue("offline_version_map"));
                            if (owner.OfflineVersionMap == null) {
                                owner.OfflineVersionMap = new HashMap<>();
                            }
                            // An entry that is already known is replaced only when its stored
                            // version differs. The old version is carried in the new bean as
                            // recentVer. An equal version leaves the stored JSON untouched.
                            if (owner.CurrentOfflineWidgetMap.containsKey(virtualDomain)) {//包含当前要更新的包
                                JSONObject widgetInfo;
                                try {
                                    widgetInfo = new JSONObject(owner.CurrentOfflineWidgetMap.get(virtualDomain));
                                    String recentVer = widgetInfo.optString("version", "");//保存最新的version
                                    if (!recentVer.equals(versionStr)) {//已缓存的版本不等于服务端返回的版本
                                        owner.CurrentOfflineWidgetMap.remove(virtualDomain);
                                        offlinePackBean.setRecentVer(recentVer);//保存上一个版本到最近版本
                                        owner.CurrentOfflineWidgetMap.put(virtualDomain, offlinePackBean.toJSON().toString());
                                        H5OfflinePackManager.getInstance().setOfflinePackMap(owner.CurrentOfflineWidgetMap);
                                        SharedPreferencesManager.setPreferenceValue("offline_widgets_map", OfflineUpdateManager.transMapToString(owner.CurrentOfflineWidgetMap));
                                    }
                                } catch (JSONException e) {
                                    owner.CurrentOfflineWidgetMap.remove(virtualDomain);
                                    owner.CurrentOfflineWidgetMap.put(virtualDomain, offlinePackBean.toJSON().toString());
                                    H5OfflinePackManager.getInstance().setOfflinePackMap(owner.CurrentOfflineWidgetMap);
                                    SharedPreferencesManager.setPreferenceValue("offline_widgets_map", OfflineUpdateManager.transMapToString(owner.CurrentOfflineWidgetMap));
                                    LogUtils.e("HSLight", e.getMessage());
                                }
                            } else {
                                // A domain not yet in the map is added and persisted straight
                                // away.
                                owner.CurrentOfflineWidgetMap.put(virtualDomain, offlinePackBean.toJSON().toString());
                                H5OfflinePackManager.getInstance().setOfflinePackMap(owner.CurrentOfflineWidgetMap);
                                SharedPreferencesManager.setPreferenceValue("offline_widgets_map", OfflineUpdateManager.transMapToString(owner.CurrentOfflineWidgetMap));
                            }
                            LogUtils.d("HSLight", "fullPackUpdate:offline,response version=" + versionStr + ",widgetID =" + h5AppId);
                            // Checks the directory StreamDirectory/h5AppId/version. For example,
                            // h5AppId "app1" with version "2.0" gives StreamDirectory +
                            // "/app1/2.0". If it exists, that version is recorded in
                            // "offline_version_map" and nothing is downloaded.
                            File file = new File(OfflineUpdateManager.StreamDirectory + "/" + h5AppId + "/" + versionStr);
                            if (file.exists()) {
                                owner.OfflineVersionMap.put(offlinePackBean.getH5AppId(), offlinePackBean.getVersion());//更新本地保存的缓存包信息
                                SharedPreferencesManager.setPreferenceValue("offline_version_map", OfflineUpdateManager.transMapToString(owner.OfflineVersionMap));
                            } else {
                                //同步更新不缓存
                                if (!offlinePackBean.isSync()&&!file.exists()) {
                                    // The network value "wifi,wwan" allows any connection;
                                    // otherwise the pack is queued only while the device is on
                                    // WiFi. A domain that owner.isProcessedPackUpdate reports as
                                    // already handled is skipped as well. Sync packs never reach
                                    // this queue.
                                    if ("wifi,wwan".equals(networkType) || NetworkManager.getInstance().isWifi(HybridCore.getInstance().getContext())) {
                                        if (!owner.isProcessedPackUpdate(offlinePackBean.getVirtualDomain())){
                                            updatePackList.add(offlinePackBean);//有网络有wifi下更新
                                        }
                                    }
                                }
                            }
                        } else if ("2".equals(type)) {//公共的框架、UI
                            LogUtils.d("HSLight", "offline,response version=" + versionStr);
                            if (owner.VERSION.equals(versionStr)) {
                                SharedPreferencesManager.setPreferenceValue("offline_url", "");
                                continue;
                            } else {
                                owner.VERSION = versionStr;
                                SharedPreferencesManager.setPreferenceValue("offline_url", url);
                                if ("wifi,wwan".equals(networkType) || NetworkManager.getInstance().isWifi(HybridCore.getInstance().getContext())) {
                                    // 公共包在此不做处理
                                }
                            }
                        }
                    }
                    // Drops every map entry whose key is not in this reply. For example, with set
                    // {a, b} and map {a, b, c}, entry c is removed.
                    Iterator<Map.Entry<String, String>> iterator = owner.CurrentOfflineWidgetMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, String> next = iterator.next();
                        if(owner.newOfflineWidgetSet != null) {
                            if (!owner.newOfflineWidgetSet.contains(next.getKey())) {//更新的离线包列表中是否包含当前离线包，不包含删除
                                iterator.remove();
                            }
                        }
                    }
                    // Saved once more after pruning, so the persisted map holds only domains from
                    // this reply.
                    H5OfflinePackManager.getInstance().setOfflinePackMap(owner.CurrentOfflineWidgetMap);
                    SharedPreferencesManager.setPreferenceValue("offline_widgets_map", OfflineUpdateManager.transMapToString(owner.CurrentOfflineWidgetMap));
                    for (int i = 0; i < updatePackList.size(); i++) {//通知更新
                        OfflinePackBean packBean = updatePackList.get(i);
                        LogUtils.d("HSLight","离线包:"+packBean.getH5AppId()+",版本:"+packBean.getVersion()+"需要下载");
                        // A non-empty diffUrl chooses the diff download path; otherwise the full
                        // package is downloaded.
                        if(!TextUtils.isEmpty(packBean.getDiffUrl())){
                            owner.diffPackDownload(packBean);
                        }else {
                            owner.packDownload(packBean);
                        }
                    }
                }
            } else {
                if (jsonObject != null) {
                    jsonObject.optInt("err_no");
                    jsonObject.optString("err_info");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

}
