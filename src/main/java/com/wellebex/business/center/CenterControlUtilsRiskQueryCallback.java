/*
 * OkHttp callback for a risk query that parses the JSON reply and reports to
 * CenterControlUtils.handler as a Message. what 0 carries error_info. what 1 carries data after
 * the session's corp_valid_flag and corp_risk_level are set to "-1". what 2 carries data when
 * count is not "0". Network failures, non-success responses and JSON errors send no message.
 */
package com.wellebex.business.center;

import android.os.Message;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.HsLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class CenterControlUtilsRiskQueryCallback implements Callback {
    CenterControlUtilsRiskQueryCallback() {
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            // The body is read once as a string; it is logged at error level before parsing.
            String body = response.body().string();
            HsLog.error(body);
            try {
                Message message = new Message();
                JSONObject reply = new JSONObject(body);
                // get returns the raw JSON value, so a numeric 0 is an Integer, fails equals("0")
                // and takes the error branch. A missing key throws JSONException, which is caught,
                // so no message is sent.
                if (reply.get("flag").equals("0")) {
                    // For count "0" the session fields are written before the handler receives
                    // what 1, so the handler reads "-1".
                    if (reply.get("count").equals("0")) {
                        HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().putSessionParam("corp_valid_flag", "-1");
                        HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().putSessionParam("corp_risk_level", "-1");
                        message.obj = reply.get("data");
                        message.what = 1;
                        CenterControlUtils.handler.sendMessage(message);
                    } else {
                        message.obj = reply.get("data");
                        message.what = 2;
                        CenterControlUtils.handler.sendMessage(message);
                    }
                } else {
                    message.obj = reply.get("error_info");
                    message.what = 0;
                    CenterControlUtils.handler.sendMessage(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // This is reached after both successful and non-success responses, but not when reading
        // the body throws IOException.
        response.close();
    }
}
