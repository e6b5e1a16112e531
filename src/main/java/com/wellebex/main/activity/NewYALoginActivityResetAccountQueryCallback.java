/*
 * Handles the account lookup that starts a password reset. It reads the first account's
 * app_client_id into the activity's clientId; a failed reply or empty body sets clientId to empty.
 * With an empty clientId it posts NewYALoginActivityResetBackToLogin to the UI thread. Otherwise
 * it sends a 719002 packet for loginAccount through activity.uiHandler.
 */
package com.wellebex.main.activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.business.callback.FailureCallback;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.utils.Tool;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class NewYALoginActivityResetAccountQueryCallback extends FailureCallback {
    final NewYALoginActivity activity;
    final String loginAccount;

    NewYALoginActivityResetAccountQueryCallback(NewYALoginActivity activity, String loginAccount) {
        this.activity = activity;
        this.loginAccount = loginAccount;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
        Tool.showToast("网络异常,请检查网络!");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if(response.isSuccessful()) {
            String body = response.body().string();
            if(body == null || "".equals(body)){
                this.activity.clientId = "";
            } else {
                try {
                    JSONArray accounts = JSONArray.parseArray(body);
                    // An empty array or a parse error leaves clientId at its earlier value, so a
                    // previously set non-empty clientId still leads to the packet below.
                    if(accounts.size() > 0) {
                        JSONObject firstAccount = (JSONObject)accounts.get(0);
                        // getString returns null when app_client_id is absent, and null is not
                        // equal to "", so that case also sends the packet.
                        this.activity.clientId = firstAccount.getString("app_client_id");
                    }
                } catch (JSONException e) {

                }
            }
        } else {
            this.activity.clientId = "";
        }

        if("".equals(this.activity.clientId)) {
            // OkHttp callbacks run off the main thread, and the Runnable updates views, so it is
            // posted with runOnUiThread.
            this.activity.runOnUiThread(new NewYALoginActivityResetBackToLogin(this));
        } else {
            TablePacket packet = new TablePacket(5027, 719002);
            packet.setString("login_account", this.loginAccount);
            packet.setString("login_way", "5");
            packet.setString("app_system_id", "1");
            packet.setString("terminal_way", "1000");
            packet.setString("operator_no", this.activity.futureLevelOperators.get(0));
            packet.setString("op_password", this.activity.futureLevelOperators.get(1));
            packet.setString("op_branch_no", this.activity.futureLevelOperators.get(2));
            packet.setString("op_station", HsConfiguration.getInstance().getParamConfig().getConfig("future_level_mac"));
            MacsNetManager.sendPacket(packet, this.activity.uiHandler);
        }

        super.onResponse(call, response);
    }
}
