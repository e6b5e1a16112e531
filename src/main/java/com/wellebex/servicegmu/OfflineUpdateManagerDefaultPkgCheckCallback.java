/*
 * Decides which offline packs from a server check response need downloading, where "data" is an
 * array of pack objects. Each pack of type "1" has its version compared with the subfolder names
 * under manager.StreamDirectory/h5AppId, and a pack whose version folder is not there goes into
 * the update list. When "data" is present, the caller gets onPkgSuccess with that list (possibly
 * empty) and then onPkgFailure(null). A null response, a missing "data" key or a JSON error gives
 * onPkgSuccess(null) and a one-entry failure list.
 */
package com.wellebex.servicegmu;

import com.wellebex.gmubase.Interface.IPkgUpdateCallback;
import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.gmubase.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OfflineUpdateManagerDefaultPkgCheckCallback
        implements LightRequestCallback {

    /**
     * Supplies StreamDirectory, the root under which each app keeps its installed packs as
     * h5AppId/version subfolders.
     */
    final OfflineUpdateManager manager;
    /**
     * May be null; every report below is guarded, so with no callback the check has no visible
     * result.
     */
    final IPkgUpdateCallback callback;

    OfflineUpdateManagerDefaultPkgCheckCallback(OfflineUpdateManager manager, IPkgUpdateCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(JSONObject response) {
        // Starts empty, not null, so "nothing to update" reaches the callback as an empty array.
        JSONArray updateList = new JSONArray();
        JSONArray failList = new JSONArray();
        try {
            if ((response != null) && (response.has("data")) ) {
                LogUtils.d("HSLight", "checkPkgUpdate:response param=" + response.toString());
                JSONArray packs = response.optJSONArray("data");
                // An empty "data" array, or "data" that is not an array, counts as "nothing to
                // update" and not as an error.
                if ((packs == null) || (packs.length() == 0)) {
                    if (callback != null) {
                        callback.onPkgSuccess(updateList);
                        callback.onPkgFailure(null);
                    }
                    return;
                }
                int count = packs.length();
                for (int j = 0; j < count; j++) {
                    JSONObject pack = packs.getJSONObject(j);
                    String version = pack.optString("version");
                    String type = pack.optString("type");
                    String h5AppId = pack.optString("h5AppId");
                    // Packs of any other type are skipped and never reach the update list.
                    if ("1".equals(type)) {
                        File packDir = new File(manager.StreamDirectory + File.separator + h5AppId);
                        // A missing, non-folder or empty app folder means no version is installed,
                        // so the pack is queued without comparing versions.
                        if ((!packDir.exists()) || (!packDir.isDirectory()) || (packDir.listFiles() == null) || (packDir.listFiles().length <= 0)) {
                            updateList.put(pack);
                        } else {
                            // Only subfolders count as installed versions. With folders "1.0.2"
                            // and "1.0.3", a server version "1.0.3" is skipped and "1.0.4" is
                            // queued.
                            File[] versionDirs = packDir.listFiles(new OfflineUpdateManagerDefaultPkgDirectoryFilter(this));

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
                // Success is always followed by onPkgFailure(null), so callers get both calls.
                if (callback != null) {
                    callback.onPkgSuccess(updateList);
                    callback.onPkgFailure(null);
                }

            } else if (callback != null) {
                callback.onPkgSuccess(null);


                JSONObject error = new JSONObject();
                error.put("errorinfo", "获取服务器离线包信息出错");
                failList.put(error);
                callback.onPkgFailure(failList);
            }
        }catch (JSONException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onPkgSuccess(null);
                JSONObject error = new JSONObject();
                try {
                    error.put("errorinfo", "获取服务器离线包信息出错");
                } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                failList.put(error);
                callback.onPkgFailure(failList);
            }
        }

    }

}
