/*
 * Handles the reply to the delete-all request. A reply whose success field reads "true" gets an
 * empty list and a code 3 message on the UI thread; any other parsed reply forwards its msg text
 * to the handler as code 2, which shows it as a toast.
 */
package com.wellebex.quote.activity;

import android.os.Message;

import com.wellebex.common.json.JSONArray;
import com.wellebex.common.json.JSONException;
import com.wellebex.common.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * On success the array is replaced with an empty one on the UI thread, which the list reads it on,
 * before code 3 rebuilds the adapter. The selection flags are left untouched.
 */
class DeleteAllCallback implements Callback {
    final TriggeredWarningActivity activity;

    DeleteAllCallback(TriggeredWarningActivity triggeredWarningActivity) {
        activity = triggeredWarningActivity;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        activity.lastResponse =response.body().string();
        try {
            JSONObject jsonObject=new JSONObject(activity.lastResponse);
            // Success is compared as text, so both a boolean true and the string "true" pass; a
            // missing field or any other value takes the failure branch.
            boolean flag = "true".equals(jsonObject.optString("success"));
            if(flag){
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        activity.triggeredArray = new JSONArray();
                        msg.what = 3;
                        activity.handler.sendEmptyMessage(3);
                    }
                });

            }else{
                Message msg = new Message();
                msg.obj = jsonObject.optString("msg");
                msg.what = 2;
                activity.handler.sendMessage(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A network failure sends no message, so the list and screen stay as they were.
     */
    @Override
    public void onFailure(Call call, IOException e) {

    }
}
