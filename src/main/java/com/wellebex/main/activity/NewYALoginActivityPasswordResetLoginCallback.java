package com.wellebex.main.activity;

import com.wellebex.business.callback.FailureCallback;
import com.wellebex.common.utils.Tool;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Login answer after a password reset: handled like a normal login with the reset phone and the new
 * password.
 */
class NewYALoginActivityPasswordResetLoginCallback extends FailureCallback {
    final NewYALoginActivityPasswordResetCallback resetCallback;

    NewYALoginActivityPasswordResetLoginCallback(NewYALoginActivityPasswordResetCallback resetCallback) {
        this.resetCallback = resetCallback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
        Tool.showToast("网络异常,请检查网络!");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        NewYALoginActivity activity = this.resetCallback.activity;
        activity.onLoginResponse(response.isSuccessful(), response.body().string(),
                activity.revisePhoneEdit.getText().toString().trim(), this.resetCallback.password);
        super.onResponse(call, response);
    }
}
