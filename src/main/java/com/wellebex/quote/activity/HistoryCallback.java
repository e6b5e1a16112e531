/*
 * Hands the history query's raw reply body to the handler as code 1, which parses it and builds
 * the list, and keeps a copy in historyResponse. Any status is forwarded; a network failure sends
 * no message and leaves the list as it was.
 */
package com.wellebex.quote.activity;

import android.os.Message;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class HistoryCallback implements Callback {
    final TriggeredWarningActivity activity;

    HistoryCallback(TriggeredWarningActivity triggeredWarningActivity) {
        activity = triggeredWarningActivity;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Message message;

        activity.historyResponse =response.body().string();
        message=new Message();
        message.obj = activity.historyResponse;
        message.what=1;
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Call call, IOException e) {

    }
}
