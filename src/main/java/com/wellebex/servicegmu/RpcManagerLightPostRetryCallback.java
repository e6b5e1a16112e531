/*
 * Handles OkHttp results for a request held by RequestCall: timeouts trigger re-enqueued clones,
 * and final outcomes reach an rpc-layer Callback through RpcManager. Because this one instance
 * serves every attempt, tryCount and startRetry track the whole request and are cleared before any
 * result is reported. Failures are rewrapped as IOExceptions whose message is a JSON object with
 * err_no "-1" and an err_info text.
 */
package com.wellebex.servicegmu;

import android.util.Log;

import com.wellebex.servicegmu.rpc.request.RequestCall;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

class RpcManagerLightPostRetryCallback implements Callback {
    final RpcManager rpcManager;
    final RequestCall requestCall;
    final com.wellebex.servicegmu.rpc.callback.Callback finalCallback;
    final int id;
    /**
     * Count of re-enqueued attempts; with the limit of 4, a request is sent at most 5 times.
     */
    int tryCount = 0;
    /**
     * Stays true from the first timeout until a result is reported, so later non-timeout failures
     * still trigger retries within the limit.
     */
    boolean startRetry = false;
    //最多重试四次

    RpcManagerLightPostRetryCallback(RpcManager rpcManager, RequestCall requestCall, com.wellebex.servicegmu.rpc.callback.Callback callback, int id) {
        this.rpcManager = rpcManager;
        this.requestCall = requestCall;
        finalCallback = callback;
        this.id = id;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        try {
            if (e instanceof SocketTimeoutException) {
                //判断超时异常
                Log.i("RpcSDK", "requestCall SocketTimeout, url:" + call.request().url().toString());
                startRetry = true;
            }
            // Example: after a timeout on try 1, tryCount goes from 0 to 1 and a clone is sent; a
            // fifth consecutive timeout finds tryCount at 4 and falls through to reporting.
            if (startRetry && tryCount < 4) {
                ++tryCount;
                Log.i("RpcSDK", "requestCall start reCall , times:" + tryCount + " , url:" + call.request().url().toString());
                // A used Call cannot be executed again, so the original call from RequestCall is
                // cloned and this object is registered again as its callback.
                requestCall.getCall().clone().enqueue(this);
                return;
            }
            // Cleared before the final report so nothing carries over if this instance is reused.
            startRetry = false;
            tryCount = 0;
            if (e instanceof SocketTimeoutException) {
                JSONObject errorJson = null;
                errorJson = new JSONObject();
                errorJson.put("err_no", "-1");
                errorJson.put("err_info", e.getMessage());
                // The error JSON travels as the exception message. The StringCallback callbacks
                // parse it back into a JSONObject.
                IOException exception = new IOException(errorJson.toString());
                rpcManager.sendFailResultCallback(call, exception, finalCallback, id);
                return;
            }
            // A connection error with no earlier timeout skips retrying and is reported at once.
            if (e instanceof ConnectException) {
                JSONObject errorJson = null;
                errorJson = new JSONObject();
                errorJson.put("err_no", "-1");
                errorJson.put("err_info", e.getMessage());
                IOException exception = new IOException(errorJson.toString());
                rpcManager.sendFailResultCallback(call, exception, finalCallback, id);
                return;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            // Also runs after the retry return; it cancels the failed call, while the newly
            // enqueued clone is a separate Call.
            if(call != null){
                call.cancel();
            }
        }
        // Other IOException types, or a failure while building the JSON, arrive here with the
        // original exception.
        rpcManager.sendFailResultCallback(call, e, finalCallback, id);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Receiving any response, successful or not, ends retrying for this request.
        startRetry = false;
        tryCount = 0;
        try {
            // When the rpc callback rejects the response, the body text, or the status message if
            // there is no body, becomes err_info.
            if (!finalCallback.validateReponse(response, id)) {
                if (response.body() != null) {
                    JSONObject errorJson = null;
                    errorJson = new JSONObject();
                    errorJson.put("err_no", "-1");
                    errorJson.put("err_info", response.body().string());
                    IOException exception = new IOException(errorJson.toString());
                    rpcManager.sendFailResultCallback(call, exception, finalCallback, id);
                } else {
                    JSONObject errorJson = null;
                    errorJson = new JSONObject();
                    errorJson.put("err_no", "-1");
                    errorJson.put("err_info", response.message());
                    IOException exception = new IOException(errorJson.toString());
                    rpcManager.sendFailResultCallback(call, exception, finalCallback, id);
                }
                return;
            }
            // Parsing errors thrown here are caught below and reported as failures instead of
            // successes.
            Object result = finalCallback.parseNetworkResponse(response, id);
            rpcManager.sendSuccessResultCallback(result, finalCallback, id);
        } catch (Exception e) {
            rpcManager.sendFailResultCallback(call, e, finalCallback, id);
        } finally {
            // Closing in finally releases the body on success, on rejection and after exceptions
            // alike.
            if (response.body() != null)
                response.body().close();
        }
    }
}
