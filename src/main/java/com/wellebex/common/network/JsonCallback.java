package com.wellebex.common.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wellebex.common.utils.HsLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * okhttp callback that hands over the response body parsed as a JSON object, with the HTTP status, on the main
 * thread: its callers act on the screen.
 */
public abstract class JsonCallback implements okhttp3.Callback {

    public abstract void onJsonSuccess(int statusCode, JsonObject data);

    @Override
    public void onFailure(Call call, IOException e) {
        // Transport failures are only logged. onJsonSuccess is not called, so the caller gets no
        // signal.
        HsLog.error("JsonCallback", "request failed: " + e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() reads the body once and closes it. A missing body becomes "", which fails below
        // as not an object.
        String body = response.body() == null ? "" : response.body().string();
        final JsonObject data;
        try {
            data = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            HsLog.error("JsonCallback", "not a JSON object: " + body);
            return;
        }
        // Any status, 2xx or not, reaches onJsonSuccess, so callers must check statusCode.
        final int code = response.code();
        new Handler(Looper.getMainLooper()).post(() -> onJsonSuccess(code, data));
    }
}
