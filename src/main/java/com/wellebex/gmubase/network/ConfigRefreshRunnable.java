/*
 * Decides which configuration a fetch should use and delivers the result to one callback while
 * holding LightRequestHelper.mLock. When needChangeLConf is false, or the saved replacement config
 * is unusable, it fetches only if the helper reports the config as not yet updated, and otherwise
 * passes null. When a usable replacement exists, it rewrites the static gateway and endpoint URLs
 * and preloads DNS for their hosts. It then clears the cached token and fetches config again,
 * running initConfig and one more fetch if the first answer lacks a "data" object.
 */
package com.wellebex.gmubase.network;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.SharedPreferencesManager;

import org.json.JSONObject;

class ConfigRefreshRunnable implements Runnable {
    final LightRequestHelper helper;

    final LightRequestCallback callback;

    ConfigRefreshRunnable(LightRequestHelper helper, LightRequestCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    public void run() {
        JSONObject res;
        // The whole body runs under the shared lock, so callback.onResult is also invoked while
        // the lock is held; a callback that waits on another thread needing mLock would block.
        synchronized (LightRequestHelper.mLock) {
            if (!LightRequestHelper.needChangeLConf) {
                if (!helper.isConfigUpdated()) {
                    res = helper.syncGetConfig();
                    callback.onResult(res);
                } else {
                    callback.onResult(null);
                }
            } else {
                // The replacement config is read as a JSON string saved under "light_newlconf" and
                // parsed with Gson into LConfigInfo.
                String newconfig = SharedPreferencesManager.getStringPreferenceSaveValue("light_newlconf");
                LConfigInfo linfo = new Gson().fromJson(newconfig, LConfigInfo.class);
                // The new config is accepted only if it parsed and all three gateway URLs are
                // non-empty; otherwise this branch behaves exactly like the needChangeLConf ==
                // false path.
                if (linfo == null || TextUtils.isEmpty(linfo.getAuthUrl()) || TextUtils.isEmpty(linfo.getConfUrl()) || TextUtils.isEmpty(linfo.getGwUrl())) {
                    if (!helper.isConfigUpdated()) {
                        res = helper.syncGetConfig();
                        callback.onResult(res);
                    } else {
                        callback.onResult(null);
                    }
                    return;
                }

                LightRequestHelper.SERVER_DNS_GW = linfo.getGwUrl();
                LightRequestHelper.SERVER_CONFIG_GW = linfo.getConfUrl();
                LightRequestHelper.SERVER_AUTH_GW = linfo.getAuthUrl();

                if (GmuManager.getInstance().getRpcManager() != null) {
                    Uri uri = Uri.parse(LightRequestHelper.SERVER_AUTH_GW);
                    if (uri != null) {
                        GmuManager.getInstance().getRpcManager().preLoadDns(uri.getHost());
                        // The config host is preloaded separately only when its gateway string
                        // differs from the auth gateway, to avoid resolving the same host twice.
                        if (!LightRequestHelper.SERVER_AUTH_GW.equals(LightRequestHelper.SERVER_CONFIG_GW)) {
                            uri = Uri.parse(LightRequestHelper.SERVER_CONFIG_GW);
                            if (uri != null) {
                                GmuManager.getInstance().getRpcManager().preLoadDns(uri.getHost());
                            }
                        }
                    }
                }

                // The endpoints are rebuilt by appending fixed paths to the new gateways, so both
                // must be written after SERVER_CONFIG_GW and SERVER_AUTH_GW are updated.
                LightRequestHelper.CONFIG_URL = LightRequestHelper.SERVER_CONFIG_GW + "/ltapp/config/v1/cfc/get_config";
                LightRequestHelper.TOKEN_SERVERURL = LightRequestHelper.SERVER_AUTH_GW + "/ltapp/config/v1/api/token";
                LightRequestHelper.mH5HostSuffix = linfo.getH5HostSuffix();

                // Clearing the token and setting its expiry to zero makes the cached token
                // unusable, since it belonged to the old auth gateway.
                LightRequestHelper.LIGHT_TOKEN = null;
                LightRequestHelper.LIGHT_TOKEN_EXPIRE = 0;
                res = helper.syncGetConfig();
                // If the fetch returns null or has no "data" object, the config is reinitialised
                // from the app context and fetched once more; that second result is passed on even
                // if it is also null.
                if (res == null || res.optJSONObject("data") == null) {
                    helper.initConfig(HybridCore
                            .getInstance().getContext());
                    res = helper.syncGetConfig();
                    callback.onResult(res);
                } else {
                    callback.onResult(res);
                }

            }
            return;
        }


    }
}
