package com.wellebex.quote.activity;

import android.os.Message;

import com.wellebex.common.json.JSONException;
import com.wellebex.common.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Runs on the OkHttp callback thread. The shared array and the flags list are changed on the UI
 * thread, which the list reads them on, before the UI is told about it.
 */
class DeleteSingleCallback implements Callback {
    final TriggeredWarningActivity activity;
    final int position;

    DeleteSingleCallback(TriggeredWarningActivity triggeredWarningActivity, int i) {
        activity = triggeredWarningActivity;
        position = i;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        activity.lastResponse =response.body().string();
        try {
            JSONObject jsonObject=new JSONObject(activity.lastResponse);
            boolean flag = "true".equals(jsonObject.optString("success"));
            if(flag){
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Removes the row so that later rows move up one place, and their flags and
                        // the expanded row's index with them. The flags list is left the same
                        // length, because a false entry is put back at its end.
                        activity.triggeredArray.remove(position);
                        activity.selectionStates.remove(position);
                        activity.selectionStates.add(false);
                        if (activity.selectedPosition > position) {
                            activity.selectedPosition--;
                        }
                        Message msg = new Message();
                        msg.what = 3;
                        // Only the code is sent, so the Message built above goes unused.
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

    @Override
    public void onFailure(Call call, IOException e) {

    }
}
