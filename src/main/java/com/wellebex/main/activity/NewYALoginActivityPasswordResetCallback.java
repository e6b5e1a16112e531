/*
 * Handles the reply to a password-reset request and, when it reports success, logs in at once with
 * the new password. A successful HTTP reply is parsed with fastjson. A result of "0" leads to a
 * POST to ServerAddr.loginUrl, whose reply goes to NewYALoginActivityPasswordResetLoginCallback;
 * any other result shows the verify-failed toast. Non-success HTTP codes show nothing here.
 */
package com.wellebex.main.activity;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.business.callback.FailureCallback;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.business.utils.ToastHelper;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.AES128CBCNoPaddingCrptUtil;
import com.wellebex.common.utils.Tool;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

class NewYALoginActivityPasswordResetCallback extends FailureCallback {
    final NewYALoginActivity activity;
    final String password;

    NewYALoginActivityPasswordResetCallback(NewYALoginActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
        Tool.showToast("网络异常,请检查网络!");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if(response.isSuccessful()) {
            JSONObject result = JSONObject.parseObject(response.body().string());
            // result is compared as a string, so a missing result, which getString returns as
            // null, counts as failure.
            if("0".equals(result.getString("result"))) {
                String url = ServerAddr.loginUrl;
                String mobileTel = this.activity.revisePhoneEdit.getText().toString().trim();
                String loginPassword = this.activity.revisePasswordEdit.getText().toString().trim();
                // The field text read just above is replaced by the constructor's password, so
                // that value is what gets sent.
                loginPassword = this.password;
                // Encryption applies only when the config value is exactly "true"; if encrypt
                // throws, the unencrypted password is sent.
                if("true".equals(HsConfiguration.getInstance().getParamConfig().getConfig("person_center_need_encryption"))) {
                    try {
                        loginPassword = AES128CBCNoPaddingCrptUtil.encrypt(this.password);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                Map<String, String> params = new HashMap<String, String>();
                params.put("mobile_tel", mobileTel);
                params.put("password", loginPassword);
                params.put("op_station", mobileTel);
                params.put("channel", this.activity.channelCode);
                // This put replaces the op_station set two lines earlier, so the request carries
                // Tool.getOpStation() rather than the phone number.
                params.put("op_station", Tool.getOpStation());
                OkHttpUtils.post2(url, params, new NewYALoginActivityPasswordResetLoginCallback(this));
            } else {
                ToastHelper.showVerifyFailed();
            }
        }

        super.onResponse(call, response);
    }
}
