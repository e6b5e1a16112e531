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
class NewYALoginActivity$22$1 extends FailureCallback {
    final NewYALoginActivity$22 resetCallback;

    NewYALoginActivity$22$1(NewYALoginActivity$22 resetCallback) {
        this.resetCallback = resetCallback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A network failure gets the base handling first, then the same toast a normal login
        // shows.
        super.onFailure(call, e);
        Tool.showToast("网络异常,请检查网络!");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        NewYALoginActivity activity = this.resetCallback.activity;
        // The body is read here, before the base handler runs, because an OkHttp body can be read
        // only once. The phone is read from the reset page field when the answer arrives.
        activity.onLoginResponse(response.isSuccessful(), response.body().string(),
                activity.revisePhoneEdit.getText().toString().trim(), this.resetCallback.password);
        super.onResponse(call, response);
    }
}
