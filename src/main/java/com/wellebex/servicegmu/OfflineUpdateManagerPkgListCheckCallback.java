/*
 * Checks a caller-given list of pack ids against a server response whose "data" is an object keyed
 * by pack id. An id missing from "data" becomes a failure entry carrying its pkgID. A found pack
 * of type "1" that has a virtualDomain is compared with the version subfolders under
 * manager.StreamDirectory/h5AppId, as in the default check. Both lists are then reported, success
 * first and failure second.
 */
package com.wellebex.servicegmu;

import com.wellebex.gmubase.Interface.IPkgUpdateCallback;
import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.gmubase.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class OfflineUpdateManagerPkgListCheckCallback
        implements LightRequestCallback {

    final OfflineUpdateManager manager;
    final IPkgUpdateCallback callback;
    /**
     * Requested pack ids, read as Strings while iterating; each one is looked up as a key in the
     * response's "data" object.
     */
    final List list;

    OfflineUpdateManagerPkgListCheckCallback(OfflineUpdateManager manager, IPkgUpdateCallback callback, List list) {
        this.manager = manager;
        this.callback = callback;
        this.list = list;
    }

    @Override
    public void onResult(JSONObject response) {
    try{
        JSONArray updateList = new JSONArray();
            // Stays null unless some id is missing, so onPkgFailure gets null when every requested
            // id was found.
            JSONArray failList = null;
            if ((response != null) && (response.has("data"))) {
                LogUtils.d("HSLight", "checkPkgUpdate:response param=" + response.toString());
                // Unlike the default check, "data" is read as an object keyed by pack id; an array
                // or a missing value leads to the error branch below.
                JSONObject packs = response.optJSONObject("data");
                if (packs == null) {
                    if (callback != null) {

                        JSONArray errorList = new JSONArray();

                        JSONObject error = new JSONObject();
                        // This branch uses the key "errorMsg" while the other error entries use
                        // "errorinfo", so code reading failure lists has to check both.
                        error.put("errorMsg", "获取服务器离线包信息出错");
                        errorList.put(error);


                        callback.onPkgSuccess(null);
                        callback.onPkgFailure(errorList);
                    }
                    return;
                }
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    String pkgId = (String) iterator.next();
                    // With list ["a","b"] and "data" holding only "a", the failure list becomes
                    // [{pkgID:"b", errorinfo:…}], and "a" goes on to the version check.
                    if (!packs.has(pkgId)) {
                        if (failList == null) {
                            failList = new JSONArray();
                        }
                        JSONObject error = new JSONObject();
                        error.put("pkgID", pkgId);
                        error.put("errorinfo", "检查更新失败");
                        failList.put(error);
                    } else {
                        JSONObject pack = packs.optJSONObject(pkgId);
                        String version = pack.optString("version");
                        String type = pack.optString("type");
                        String h5AppId = pack.optString("h5AppId");
                        // A found pack without virtualDomain, or of another type, is dropped
                        // quietly and shows up in neither list.
                        if ((!pack.has("virtualDomain")) || (!"1".equals(type))) {
                            continue;
                        }
                        File packDir = new File(manager.StreamDirectory + File.separator + h5AppId);
                        // No app folder, or an empty one, means nothing is installed, so the pack
                        // is queued without comparing versions.
                        if ((!packDir.exists()) || (!packDir.isDirectory()) || (packDir.listFiles() == null) || (packDir.listFiles().length <= 0)) {
                            updateList.put(pack);
                        } else {
                            // Only subfolders are collected as installed versions; the pack is
                            // queued when none of them is named after the server version.
                            File[] versionDirs = packDir.listFiles(new OfflineUpdateManagerPkgListDirectoryFilter(this));

                            ArrayList versionNames = new ArrayList();
                            for (File versionDir : versionDirs) {
                                versionNames.add(versionDir.getName());
                            }
                            if (!versionNames.contains(version)) {
                                updateList.put(pack);
                            }
                        }
                    }
                }
                // Success and failure are both sent. The failure list may be null while the update
                // list may be empty.
                if (callback != null) {
                    callback.onPkgSuccess(updateList);
                    callback.onPkgFailure(failList);
                }
            } else if (callback != null) {
                JSONArray errorList = new JSONArray();
                JSONObject error = new JSONObject();
                error.put("errorinfo", "获取服务器离线包信息出错");
                errorList.put(error);
                callback.onPkgSuccess(null);
                callback.onPkgFailure(errorList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
