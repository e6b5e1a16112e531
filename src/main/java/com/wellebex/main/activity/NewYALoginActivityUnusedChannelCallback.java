/*
 * Behaves like NewYALoginActivityChannelCallback. A successful reply's fastjson data string goes
 * into activity.pendingAction and to ChannelUtil.setChannel, while failed calls and non-success
 * codes leave both untouched.
 */
package com.wellebex.main.activity;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.common.utils.ChannelUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class NewYALoginActivityUnusedChannelCallback implements Callback {
    final NewYALoginActivity activity;

    NewYALoginActivityUnusedChannelCallback(NewYALoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if(response.isSuccessful()) {
            JSONObject result = JSONObject.parseObject(response.body().string());
            this.activity.pendingAction = result.getString("data");
            ChannelUtil.setChannel(this.activity.pendingAction);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }
}
