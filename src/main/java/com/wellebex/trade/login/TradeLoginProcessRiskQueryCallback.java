/*
 * OkHttp callback for the risk-level query. Its methods run off the UI thread, so each outcome is
 * handed to TradeLoginProcess.uiHandler as a message or a posted task. A reply with flag "0"
 * becomes message 1 when count is "0" and message 2 otherwise, each carrying the data field; any
 * other flag becomes message 0 carrying error_info. A network failure, a non-success status or
 * unparsable JSON sets riskTestSupported and posts a task that finishes the login.
 */
package com.wellebex.trade.login;

import android.os.Message;

import com.wellebex.common.config.HsConfiguration;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class TradeLoginProcessRiskQueryCallback implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {
        TradeLoginProcess.riskTestSupported = true;
        TradeLoginProcess.uiHandler.post(new TradeLoginProcessRiskQueryFailureTask(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            // The whole body is read into one string, which can be done only once per response.
            String dataResult = response.body()
                    .string();
            try {
                Message msg = new Message();
                JSONObject resultJson = new JSONObject(dataResult);
                // get returns the raw value, so flag and count must be the JSON string "0": a
                // numeric 0 does not equal "0" and takes the other branch.
                if (resultJson.get("flag")
                        .equals("0")) {
                    if (resultJson.get("count")
                            .equals("0")) {
                        // With no risk record, both risk fields and successCode are set to "-1"
                        // before the message is sent.
                        HsConfiguration.getInstance()
                                .getTradeInfoConfig()
                                .getCurrentSession()
                                .putExtraParam("corp_valid_flag", "-1");
                        HsConfiguration.getInstance()
                                .getTradeInfoConfig()
                                .getCurrentSession()
                                .putExtraParam("corp_risk_level", "-1");
                        TradeLoginProcess.successCode = "-1";
                        msg.obj = resultJson.get("data");
                        msg.what = 1;
                        TradeLoginProcess.uiHandler.sendMessage(msg);
                    } else {
                        msg.obj = resultJson.get("data");
                        msg.what = 2;
                        TradeLoginProcess.uiHandler.sendMessage(msg);
                    }
                } else {
                    msg.obj = resultJson.get("error_info");
                    msg.what = 0;
                    TradeLoginProcess.uiHandler.sendMessage(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                TradeLoginProcess.riskTestSupported = true;
                TradeLoginProcess.uiHandler.post(new TradeLoginProcessRiskQueryErrorTask(this));
            }
        } else {
            TradeLoginProcess.riskTestSupported = true;
            TradeLoginProcess.uiHandler.post(new TradeLoginProcessRiskQueryErrorTask(this));
        }
    }
}
