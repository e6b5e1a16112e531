/*
 * Receives a fresh access token and starts the request it was fetched for. The token from the data
 * object is stored on the activity before the follow-up, which reads it from there.
 */
package com.wellebex.quote.activity;

import com.wellebex.common.json.JSONException;
import com.wellebex.common.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class TokenCallback implements Callback {
    final TriggeredWarningActivity activity;
    final int action;
    final int position;

    TokenCallback(TriggeredWarningActivity triggeredWarningActivity, int action, int position) {
        activity = triggeredWarningActivity;
        this.action = action;
        this.position = position;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A reply with a non-success status is dropped and no follow-up is sent.
        if (response.isSuccessful()) {
            activity.lastResponse =response.body().string();
            try {
                if (activity.lastResponse != null) {
                    JSONObject jsonObject=null;
                    jsonObject = new JSONObject(activity.lastResponse);
                    // getJSONObject throws when data is missing, so the catch prints it and no
                    // follow-up request is sent.
                    JSONObject data=jsonObject.getJSONObject("data");
                    activity.accessToken = data.optString("accessToken");
                    // 0: 查询历史记录, 1: 删除单条, 其余: 删除全部
                    if(0 == action){
                        activity.historyRemindInfo();
                    }else if (1 == action&&position!=-1) {
                        activity.deleteSingleRecord(position);
                    } else {
                        activity.deleteAllRecords();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {

    }
}
