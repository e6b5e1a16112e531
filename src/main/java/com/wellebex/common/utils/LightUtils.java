/*
 * Maps a web-page URL to the location it should load from, using offline H5 packages. Packs
 * recorded as updated resolve through the rollback manager, and all others through
 * H5OfflinePackManager's local-resource lookup. The static updatedPackNames set is shared across
 * calls and threads, so once a pack is recorded every later lookup for it takes the rollback path.
 * A second helper builds a control file path inside the app's light_debug folder.
 */
package com.wellebex.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.wellebex.common.manager.OffLineRollBackManager;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.servicegmu.OfflineUpdateManager;
import com.wellebex.update.H5OfflinePackManager;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

public class LightUtils {
    /**
     * Pack names are only ever added, never removed, and the set tolerates lookups from several
     * threads at once.
     */
    private static final CopyOnWriteArraySet<String> updatedPackNames = new CopyOnWriteArraySet<String>();
    private static final boolean ENABLED = true;

    public static String getRealUrl(String url) {
        return getRealUrl(url, true);
    }

    /**
     * Returns null for an empty URL or when the local lookup yields fewer than two entries.
     */
    public static String getRealUrl(String url, boolean isRegisterRollBackLogic) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        final H5OfflinePackManager h5OfflinePackManager = H5OfflinePackManager.getInstance();

        String resultUrl = null;
        String urlType = null;
        String packName = h5OfflinePackManager.getFirstSegment(url);
        Map<String, String> offlinePackMap = h5OfflinePackManager.getOfflinePackMap();
        boolean isPackContained = offlinePackMap != null && offlinePackMap.containsKey(packName);
        // A pack is recorded only when all three hold: the offline map knows it, the caller asked
        // for rollback registration, and the update manager reports a processed update for it.
        if (isPackContained && isRegisterRollBackLogic && OfflineUpdateManager.getInstance().isProcessedPackUpdate(packName)) {
            updatedPackNames.add(packName);
        }

        // Checked even when isRegisterRollBackLogic is false, so a pack recorded by an earlier
        // call still resolves through the rollback manager.
        if (updatedPackNames.contains(packName)) {
            resultUrl = OffLineRollBackManager.getInstance().resolveFilePath(url, packName);
        } else {
            List<Object> localResourceList = h5OfflinePackManager.resolveLocalResource(url);

            // Entry 0 is the URL type and entry 1 the resolved URL; a shorter or null list leaves
            // both null.
            if (localResourceList != null && localResourceList.size() >= 2) {
                urlType = String.valueOf(localResourceList.get(0));
                resultUrl = String.valueOf(localResourceList.get(1));
            }

            if ("useLocal".equals(urlType) && resultUrl.startsWith("file://")) {
                resultUrl = resultUrl.substring(7);
            }else if("download".equals(urlType)){
                LogUtils.i("getRealUrl4Offline", resultUrl);
            }
        }
        return resultUrl;
    }

    /**
     * Returns an empty string when the app's files directory has no light_debug entry; otherwise
     * it returns light_debug/control/controlName under it, without checking that this file exists.
     */
    public static String getControlFilePath(Context context, String controlName) {
        String controlFilePath = "";
        File lightDebugDir = context.getFileStreamPath("light_debug");
        if (lightDebugDir.exists()) {
            String controlPath = lightDebugDir.getPath() + File.separator + "control";
            controlFilePath = controlPath + File.separator + controlName;
        }
        return controlFilePath;
    }
}
