/*
 * On a completed call, calls the activity's queryWealthCommissionerChoice and then
 * cancelNotification, and closes the response without reading it; a failed call does nothing.
 */
package com.wellebex.main.activity;

import com.wellebex.common.utils.HsLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class NewYALoginActivityBaseInfoCallback implements Callback {
    final NewYALoginActivity activity;

    NewYALoginActivityBaseInfoCallback(NewYALoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        HsLog.error("test", "path");
        this.activity.queryWealthCommissionerChoice();
        this.activity.cancelNotification();
        // The body is never read, so the response is closed here to release its connection.
        response.close();
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }
}
