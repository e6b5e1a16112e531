package com.wellebex.main.activity;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.business.callback.FailureCallback;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Handles the profile query. On success it fills the activity's fields from the JSON body and
 * signals imageHandler to redraw.
 */
class NewPersonalInformationActivityProfileCallback extends FailureCallback {
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivityProfileCallback(NewPersonalInformationActivity newPersonalInformationActivity) {
        this.activity = newPersonalInformationActivity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
        // This runs on the OkHttp callback thread, so showToast must be safe to call off the main
        // thread.
        Tool.showToast("网络异常,请检查网络!");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            // The body can be read only once, which is why the parsed string is reused and never
            // read again.
            String body = response.body().string();
            // An empty or missing body leaves all fields unchanged and sends no redraw message.
            if (body != null && !"".equals(body)) {
                try {
                    JSONObject profile = JSONObject.parseObject(body);
                    this.activity.imageUrl = profile.getString("head_img_url");
                    // The avatar URL is cached in the user config even when it is null.
                    HsConfiguration.getInstance().getRuntimeConfig().setString("user_head_image", this.activity.imageUrl);
                    this.activity.nickname = profile.getString("nick_name");
                    // The account name comes from the locally stored telephone number, not from
                    // the response.
                    this.activity.userName = HsConfiguration.getInstance().getRuntimeConfig().getString("user_telephone");
                    this.activity.realName = profile.getString("client_name");
                    this.activity.gender = profile.getString("client_gender");
                    this.activity.birthDate = profile.getString("birthday");
                    this.activity.idCardNumber = profile.getString("id_no");
                    // The "nationality" field is stored in address.
                    this.activity.address = profile.getString("nationality");
                    // Message 1 is the only code that NewPersonalInformationActivityProfileHandler acts
                    // on. Views are updated there on the handler's thread and not here.
                    this.activity.imageHandler.sendEmptyMessage(1);
                } catch (JSONException e) {
                    // On malformed JSON, the fields assigned before the failing parse keep their
                    // new values, and no redraw is sent.
                    e.printStackTrace();
                }
            }
        } else {
            Tool.showToast("查询失败！");
        }
        super.onResponse(call, response);
    }
}
