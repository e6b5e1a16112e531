/*
 * Handles the user-info reply requested by NewYALoginActivityAccountQueryCallback. A non-empty
 * successful body is parsed as a JSON object, and a usable head_img_url is saved to the runtime
 * config as user_head_image along with the nickname. A non-success reply is decoded with Gson into
 * UserInfoBean.Error, and its message, or a fallback text, is shown as a toast.
 */
package com.wellebex.main.activity;

import com.google.gson.Gson;
import com.wellebex.business.callback.FailureCallback;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.model.UserInfoBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

class NewYALoginActivityUserInfoCallback extends FailureCallback {
    final NewYALoginActivityAccountQueryCallback loginCallback;

    NewYALoginActivityUserInfoCallback(NewYALoginActivityAccountQueryCallback loginCallback) {
        this.loginCallback = loginCallback;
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
            if(body != null && !"".equals(body)) {
                try {
                    JSONObject userInfo = new JSONObject(body);
                    // optString gives the text "null" for a JSON null, so that text and a blank
                    // value are both rejected; the nickname is stored only when the image URL
                    // passes.
                    if(!"null".equals(userInfo.optString("head_img_url"))
                            && !"".equals(userInfo.optString("head_img_url").toString().trim())) {
                        HsConfiguration.getInstance().getRuntimeConfig().putValue("user_head_image", userInfo.optString("head_img_url"));
                        HsConfiguration.getInstance().setUserNickname(userInfo.optString("nick_name"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Gson gson = new Gson();
            // fromJson returns null for an empty body, a case the null check below covers.
            UserInfoBean.Error error = gson.fromJson(response.body().string(), UserInfoBean.Error.class);
            if(error == null || Tool.isEmpty(error.message)) {
                Tool.showToast("头像查询失败!");
            } else {
                Tool.showToast(error.message);
            }
        }

        super.onResponse(call, response);
    }
}
