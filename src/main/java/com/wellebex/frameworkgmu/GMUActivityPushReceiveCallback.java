/*
 * Handles push actions: it reads a JSON extra from the message under the key stored in config as
 * "push_extra", takes its "url", and opens it as an in-app jump page. Push results are ignored.
 */
package com.wellebex.frameworkgmu;

import android.os.Bundle;
import android.text.TextUtils;

import com.wellebex.gmubase.Interface.HLPushReceiveCallBack;
import com.wellebex.gmubase.manager.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

class GMUActivityPushReceiveCallback implements HLPushReceiveCallBack {
    final GMUActivity activity;

    GMUActivityPushReceiveCallback(GMUActivity activity) {
        this.activity = activity;
    }

    public void onAction(String id, Bundle message) {
        if (message != null) {
            try {
                // A missing extra falls back to "{}", which gives an empty url and no action.
                String url = new JSONObject(message.getString(AppConfig.getConfig("push_extra"), "{}")).optString("url");
                // URLs beginning with "http" are skipped, so only in-app routes are opened.
                if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
                    this.activity.openJumpPage(url);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void onResult(String id, Bundle message) {
    }
}
