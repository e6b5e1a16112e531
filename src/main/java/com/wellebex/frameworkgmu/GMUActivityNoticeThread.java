/*
 * On its own thread, posts a notice request to "flowgw" with the light app id, platform, app
 * version and device UUID. The callback reads the "data" object of the response, fills in any of
 * href, title, content, mode, id and notice_type that are present, and picks which dialog the
 * activity shows. The notice mode takes priority over notice_type.
 */
package com.wellebex.frameworkgmu;

import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.gmubase.network.LightRequestHelper;
import com.wellebex.gmubase.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class GMUActivityNoticeThread extends Thread {
    final GMUActivity activity;

    GMUActivityNoticeThread(GMUActivity activity) {
        this.activity = activity;
    }

    public void run() {
        try {
            String lightId = LightRequestHelper.getInstance().getLightId();
            JSONObject args = new JSONObject();
            args.put("light_appid", lightId);
            args.put("platform", "android");
            args.put("appVersion", AppConfig.getServiceAppVersion());
            args.put("udid", LightRequestHelper.getInstance().getDeviceUUID());
            // The result is handled in the callback; nothing here waits for it.
            LightRequestHelper.getInstance().request("flowgw", LightRequestHelper.getAPI_NOTICE_JSON(), args, new LightRequestCallback() {
                public void onResult(JSONObject result) {
                    // A null result, or a missing or null "data" field, means there is no notice
                    // and nothing is shown.
                    if (result != null && result.has("data") && !result.isNull("data")) {
                        try {
                            JSONObject dataJson = result.getJSONObject("data");
                            // Missing fields stay as empty strings and are passed to the dialogs
                            // as they are.
                            String href = "";
                            String title = "";
                            String content = "";
                            String id = "";
                            String mode = "";
                            int notice_type = -1;
                            if (dataJson.has("href")) {
                                href = dataJson.getString("href");
                            }
                            if (dataJson.has("title")) {
                                title = dataJson.getString("title");
                            }
                            if (dataJson.has("content")) {
                                content = dataJson.getString("content");
                            }
                            if (dataJson.has("mode")) {
                                mode = dataJson.getString("mode");
                            }
                            if (dataJson.has("id")) {
                                id = dataJson.getString("id");
                            }
                            if (dataJson.has("notice_type")) {
                                // optInt also gives -1 when the value cannot be read as an int, so
                                // only a real 2 selects the maintenance dialog.
                                notice_type = dataJson.optInt("notice_type", -1);
                            }
                            // Mode "1" shows a notice once per id, remembered in config under
                            // "firstShowNotice" + id. The flag is stored before the dialog is
                            // shown. Without an id, every such notice shares the key
                            // "firstShowNotice".
                            if ("1".equals(mode)) {
                                // mode 1 notices are shown only once per notice id
                                if (!"true".equals(AppConfig.getConfig("firstShowNotice" + id))) {
                                    AppConfig.setConfig("firstShowNotice" + id, "true");
                                    activity.showLightNoticeDialog(title, content, href);
                                }
                            } else if (notice_type == 2) {
                                // notice_type 2 uses the maintenance dialog.
                                activity.showMaintenanceNoticeDialog(title, content, href);
                            } else {
                                // Any other notice is shown each time it is received.
                                activity.showLightNoticeDialog(title, content, href);
                            }
                        } catch (JSONException e) {
                            // Malformed data is only logged, and no dialog is shown.
                            LogUtils.i("GMUActivity", "notice(): parse notice data to json fail");
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Errors while building the arguments or sending the request are printed, and the
            // request is not retried.
            e.printStackTrace();
        }
    }
}
