package com.wellebex.main.activity;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.business.callback.FailureCallback;
import com.wellebex.common.utils.Tool;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Callback for saving one profile field. The title picks the field and the value is the new
 * content.
 */
class NewPersonalInformationActivitySaveFieldCallback extends FailureCallback {
    final NewPersonalInformationActivity activity;
    final String title;
    final String value;

    NewPersonalInformationActivitySaveFieldCallback(NewPersonalInformationActivity activity, String title, String value) {
        this.activity = activity;
        this.title = title;
        this.value = value;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
        Tool.showToast("网络异常,请检查网络!");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            Tool.showToast("信息设置成功！");
            // The view update is posted to uiHandler because this callback runs off the main
            // thread.
            this.activity.uiHandler.post(new NewPersonalInformationActivitySavedFieldApplier(this));
        } else {
            // A failing response may lack a JSON body. In that case the generic failure message is
            // shown.
            String errorInfo = null;
            try {
                JSONObject jsonObject = JSONObject.parseObject(response.body().string());
                if (jsonObject != null) {
                    errorInfo = jsonObject.getString("error_info");
                }
            } catch (RuntimeException e) {
                errorInfo = null;
            }
            if (Tool.isEmpty(errorInfo)) {
                Tool.showToast("信息设置失败!");
            } else {
                Tool.showToast(errorInfo);
            }
        }
        super.onResponse(call, response);
    }
}
