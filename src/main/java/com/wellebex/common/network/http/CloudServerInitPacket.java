package com.wellebex.common.network.http;

import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.WinnerAPIRequest;
import com.wellebex.common.utils.HsLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Init request of the cloud server: fetches the access token (cloud_quote_unify_add + "access_token"),
 * keeps it in the default preferences under "access_token" and hands it to the callback.
 */
public class CloudServerInitPacket {

    public interface CallBack {
        /** Called on the network thread with the token the server gave. */
        void onAccessToken(String accessToken);
    }

    /**
     * Read on the network thread when the reply comes, so it must be set before send.
     */
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /** A failed or unreadable reply stores nothing and does not call back. */
    public void send() {
        WinnerAPIRequest.fetchAccessToken(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HsLog.error("cloud server init: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        // A missing body throws here and ends in the catch, like a body that is
                        // not JSON.
                        JSONObject body = new JSONObject(response.body().string());
                        // "data" may be a nested object or a string holding JSON. optString gives
                        // its text either way, and that text is parsed again.
                        String accessToken = new JSONObject(body.optString("data")).optString("access_token");
                        if (!TextUtils.isEmpty(accessToken)) {
                            PreferenceManager.getDefaultSharedPreferences(HsConfiguration.getInstance().getContext())
                                    .edit().putString("access_token", accessToken).commit();
                            if (callBack != null) {
                                callBack.onAccessToken(accessToken);
                            }
                        }
                    }
                } catch (Exception e) {
                    HsLog.error(e);
                } finally {
                    // Closing in finally frees the connection on every path, failures included.
                    response.close();
                }
            }
        });
    }
}
