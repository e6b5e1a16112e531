/*
 * Handles the reply to the assistant-choice request. On a 2xx reply it parses the body as a JSON
 * object, stores its isChoose string in the runtime config under selected_assistant, and posts a
 * notifier to the activity's UI thread.
 */
package com.wellebex.main.activity;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.common.config.HsConfiguration;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class NewYALoginActivityAssistantChoiceCallback implements Callback {
    final NewYALoginActivity activity;

    NewYALoginActivityAssistantChoiceCallback(NewYALoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e)
    {
    }

    @Override
    public void onResponse(Call call, Response response)
            throws IOException
    {
        if (response.isSuccessful())
        {
            JSONObject json = JSONObject.parseObject(response.body().string());
            if (json != null)
            {
                String isChoose = json.getString("isChoose");
                HsConfiguration.getInstance().getRuntimeConfig().setValue("selected_assistant", isChoose);
            }
            // The notifier is posted even when the body parses to null. It goes through
            // runOnUiThread because OkHttp runs this callback off the main thread.
            activity.runOnUiThread(new NewYALoginActivityAssistantChoiceNotifier(this));
        }
        response.close();
    }
}
