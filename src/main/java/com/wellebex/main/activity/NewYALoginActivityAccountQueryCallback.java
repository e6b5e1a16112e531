/*
 * Handles the HTTP reply to the login account query and then opens the home screen. On a
 * successful reply it parses the body as a JSON array of accounts and copies client and fund
 * details into the shared runtime config. It then sends a follow-up user-info GET whose callback
 * receives this object, and writes the first account's fields onto the activity. Finally it calls
 * openHome. That call passes either the phone and password given at construction or the trimmed
 * text of the login fields, depending on whether the activity's clientId ended up empty.
 */
package com.wellebex.main.activity;

import com.wellebex.business.callback.FailureCallback;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.Tool;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NewYALoginActivityAccountQueryCallback extends FailureCallback {
    final NewYALoginActivity activity;
    final String clientId2;
    final String mobileTel;
    final String password;


    NewYALoginActivityAccountQueryCallback(NewYALoginActivity activity, String clientId2, String mobileTel, String password) {
        this.activity = activity;
        this.clientId2 = clientId2;
        this.mobileTel = mobileTel;
        this.password = password;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
        Tool.showToast("网络异常,请检查网络!");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Checkbox states are turned into the strings "true" or "false" because openHome is called
        // with string arguments.
        String rememberPhone = this.activity.rememberPhoneCheckBox.isChecked() ? "true" : "false";
        String autoLogin = this.activity.autoLoginCheckBox.isChecked() ? "true" : "false";
        String clientId = "";
        String userId = "";
        String clientName = "";
        // fundAccount keeps this "-" default only when no account in the array has account_type
        // "1".
        String fundAccount = "-";
        // The body is read once, before the success check, because an OkHttp response body can be
        // consumed only once; both parses below reuse this string.
        String body = response.body().string();
        if(response.isSuccessful()) {
            try {
                JSONArray json = new JSONArray(body);
                String account_type = "";

                // Each pass overwrites clientName, clientId and userId, so after the loop they
                // hold the last account's values; only the fund account is chosen by type.
                for (int i = 0; i < json.length(); ++i) {
                    JSONObject account = (JSONObject) json.get(i);
                    clientName = account.getString("client_name").toString();
                    String accountFundAccount = account.getString("fund_account").toString();
                    String accountType = account.getString("account_type").toString();
                    clientId = account.getString("app_client_id").toString();
                    userId = account.getString("id_no").toString();
                    if ("1".equals(accountType)) {
                        fundAccount = accountFundAccount;
                    }

                    // Types are concatenated in array order, so accounts of type 1 then 2 give
                    // "12", which is stored as asset_prop.
                    account_type = account_type + accountType;
                }

                // These five writes follow the loop inside the same try, so if parsing throws
                // partway through, none of them happens.
                HsConfiguration.getInstance().getRuntimeConfig().putValue("fund_account", fundAccount);
                HsConfiguration.getInstance().getRuntimeConfig().putValue("user_id", userId);
                HsConfiguration.getInstance().getRuntimeConfig().putValue("client_name", clientName);
                HsConfiguration.getInstance().getRuntimeConfig().putValue("client_id", clientId);
                HsConfiguration.getInstance().getRuntimeConfig().putValue("asset_prop", account_type);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The user-info request is sent only for a non-empty body, and its params read
            // client_id2 from the runtime config, so that value is stored first.
            if(body != null && !"".equals(body)) {
                HsConfiguration.getInstance().getRuntimeConfig().putValue("client_id2", this.clientId2);
                NewYALoginActivityUserInfoParams params = new NewYALoginActivityUserInfoParams(this);
                Map<String, String> headers = new HashMap<String, String>();
                String accessToken = HsConfiguration.getInstance().getRuntimeConfig().getValue("access_tokrn");
                headers.put("access_token", accessToken);
                OkHttpUtils.getWithHeaders(ServerAddr.baseGetUrl, params, headers, new NewYALoginActivityUserInfoCallback(this));
                try {
                    JSONArray accounts = new JSONArray(body);
                    // Unlike the loop, which keeps the last account, the activity fields come from
                    // the first account. On an empty array get(0) throws JSONException, which is
                    // swallowed and leaves the activity fields as they were.
                    JSONObject firstAccount = (JSONObject)accounts.get(0);
                    this.activity.clientId = firstAccount.optString("app_client_id");
                    this.activity.fundAccount = firstAccount.optString("fund_account");
                    this.activity.clientName = firstAccount.optString("client_name");
                    this.activity.userId = firstAccount.optString("id_no");
                } catch (JSONException e) {}
            } else {
                this.activity.clientId = "";
            }
        } else {
            this.activity.clientId = "";
        }

        // An empty clientId passes the constructor's phone and password to openHome; otherwise the
        // current login field text is used. Both branches pass the activity's stored account
        // fields.
        if("".equals(this.activity.clientId)) {
            this.activity.openHome(rememberPhone, autoLogin, this.mobileTel, this.password, this.activity.clientId, this.activity.fundAccount, this.activity.clientName, this.activity.userId);
        } else {
            String checkedRememberPhone = this.activity.rememberPhoneCheckBox.isChecked() ? "true" : "false";
            String checkedAutoLogin = this.activity.autoLoginCheckBox.isChecked() ? "true" : "false";
            String loginPhone = this.activity.loginPhoneEdit.getText().toString().trim();
            String loginPassword = this.activity.loginPasswordEdit.getText().toString().trim();
            this.activity.openHome(checkedRememberPhone, checkedAutoLogin, loginPhone, loginPassword, this.activity.clientId, this.activity.fundAccount, this.activity.clientName, this.activity.userId);
        }

        super.onResponse(call, response);
    }
}
