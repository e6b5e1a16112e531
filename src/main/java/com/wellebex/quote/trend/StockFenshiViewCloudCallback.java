package com.wellebex.quote.trend;

import com.wellebex.common.utils.HsLog;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reads a cloud quote answer for the view. Like the snapshot answer ("v1/real"), the body nests
 * as data, then the named part, each a JSON string. Failures are only logged.
 */
abstract class StockFenshiViewCloudCallback implements Callback {
    final StockFenshiView view;
    private final String part;

    StockFenshiViewCloudCallback(StockFenshiView view, String part) {
        this.view = view;
        this.part = part;
    }

    /** Reads the named part of a successful answer. */
    abstract void read(JSONObject part) throws Exception;

    @Override
    public void onFailure(Call call, IOException e) {
        // Failure is only logged, and the view is left as it was.
        HsLog.error(call.toString() + "--");
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            // A non-2xx answer is logged and its body is never read. The finally block still
            // closes it.
            if (!response.isSuccessful()) {
                HsLog.error("失败了" + response.message());
                return;
            }
            // data is a string holding JSON, and the part inside it is another such string, so the
            // body is parsed three times.
            String data = new JSONObject(response.body().string()).getString("data");
            read(new JSONObject(new JSONObject(data).optString(part)));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the response in finally releases it on every path, including the early
            // return.
            response.close();
        }
    }
}
