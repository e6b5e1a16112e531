package com.wellebex.business.callback;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp callback whose default handling logs a failed call or an unsuccessful reply and closes
 * the response; subclasses override what they use and call super at the end.
 */
public class FailureCallback implements Callback {

    private static final String TAG = "FailureCallback";

    @Override
    public void onFailure(Call call, IOException e) {
        // There is no response on this path, so there is nothing to close.
        Log.e(TAG, "request failed: " + call.request().url(), e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (!response.isSuccessful()) {
            Log.e(TAG, "request " + call.request().url() + " returned " + response.code() + " " + response.message());
        }
        // The response is closed on every path. A subclass that reads the body must do so before
        // calling super.
        response.close();
    }
}
