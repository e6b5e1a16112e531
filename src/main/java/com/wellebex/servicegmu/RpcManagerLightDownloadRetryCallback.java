/*
 * Receives OkHttp results for a request held by RequestCall and passes each final outcome to an
 * rpc-layer Callback through RpcManager's sendSuccessResultCallback or sendFailResultCallback. The
 * same instance is re-enqueued on every retry, so tryCount and startRetry are shared by all
 * attempts of one request and are reset once a final result is reported. Wrapped errors take the
 * shape {"err_no":"-1","err_info":...}, with err_no as a string.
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

/**
 * Same retry and error-wrapping behaviour as RpcManagerLightPostRetryCallback: up to 4 re-enqueues of clones
 * after a timeout, with failures reported as JSON inside the IOException message.
 */
class RpcManagerLightDownloadRetryCallback implements Callback {

    final RpcManager rpcManager;
    final RequestCall requestCall;
    final com.wellebex.servicegmu.rpc.callback.Callback finalCallback;
    final int id;
    /**
     * Retries made so far for this request; capped at 4, so at most 5 attempts run in total.
     */
    int tryCount = 0;
    /**
     * Set by the first timeout and kept until a result is reported, so after one timeout any later
     * failure type, such as a connection error, is retried too while tryCount allows.
     */
    boolean startRetry = false;
    //最多重试四次

    RpcManagerLightDownloadRetryCallback(RpcManager rpcManager, RequestCall requestCall, com.wellebex.servicegmu.rpc.callback.Callback callback, int id) {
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
            // Example: the first attempt times out, startRetry becomes true, tryCount goes from 0
            // to 1 and a clone is sent; if the fourth retry also times out, tryCount is 4, this
            // test fails and the timeout is reported.
            if (startRetry && tryCount < 4) {
                ++tryCount;
                Log.i("RpcSDK", "requestCall start reCall , times:" + tryCount + " , url:" + call.request().url().toString());
                // An OkHttp Call runs only once, so a fresh clone of the original call is
                // enqueued, with this same object as its callback.
                requestCall.getCall().clone().enqueue(this);
                return;
            }
            // Reset before reporting, so no retry state carries into a later use of this instance.
            startRetry = false;
            tryCount = 0;
            if (e instanceof SocketTimeoutException) {
                JSONObject errorJson = null;
                errorJson = new JSONObject();
                errorJson.put("err_no", "-1");
                errorJson.put("err_info", e.getMessage());
                IOException exception = new IOException(errorJson.toString());
                rpcManager.sendFailResultCallback(call, exception, finalCallback, id);
                return;
            }
            // Connection errors that come before any timeout are not retried, only wrapped and
            // reported.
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
            // Runs on every exit from the try, including the retry return, and cancels only the
            // call that just failed, not the clone already enqueued.
            if(call != null){
                call.cancel();
            }
        }
        // Reached for failures that are neither timeouts nor connection errors, or when building
        // the error JSON threw; the original exception goes on unchanged.
        rpcManager.sendFailResultCallback(call, e, finalCallback, id);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Any response, even one with an error status, ends the retry sequence.
        startRetry = false;
        tryCount = 0;
        try {
            // The rpc callback decides what counts as success; on rejection err_info holds the
            // body text, or the status message when there is no body.
            if (!finalCallback.validateReponse(response, id)) {
                if (response.body() != null) {
                    JSONObject errorJson = null;
                        errorJson = new JSONObject();
                        errorJson.put("err_no", "-1");
                        errorJson.put("err_info", response.body().string());
                        IOException exception = new IOException(errorJson.toString());
                        rpcManager.sendFailResultCallback(call, exception, finalCallback, id);
                }else{
                    JSONObject errorJson = null;
                    errorJson = new JSONObject();
                    errorJson.put("err_no", "-1");
                    errorJson.put("err_info", response.message());
                    IOException exception = new IOException(errorJson.toString());
                    rpcManager.sendFailResultCallback(call, exception, finalCallback, id);
                }
                return;
            }
            // parseNetworkResponse turns the response into the callback's result type; anything it
            // throws is reported through the catch below.
            Object result = finalCallback.parseNetworkResponse(response, id);
            rpcManager.sendSuccessResultCallback(result, finalCallback, id);
        } catch (Exception e) {
            rpcManager.sendFailResultCallback(call, e, finalCallback, id);
        } finally {
            // The body is closed on every path, including after string() has read it.
            if (response.body() != null)
                response.body().close();
        }
    }
}
