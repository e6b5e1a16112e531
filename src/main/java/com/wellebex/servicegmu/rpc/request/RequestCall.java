package com.wellebex.servicegmu.rpc.request;

import com.wellebex.servicegmu.RpcManager;
import com.wellebex.servicegmu.rpc.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A built request with its own timeouts; execute sends it through RpcManager's client.
 */
public class RequestCall {

    private final OkHttpRequest okHttpRequest;
    private Request request;
    private Call call;

    /**
     * All timeouts are in ms. A value of 0 or less keeps the shared client's setting.
     */
    private long readTimeOut;
    private long writeTimeOut;
    private long connTimeOut;

    public RequestCall(OkHttpRequest request) {
        this.okHttpRequest = request;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    /** The client of RpcManager, with this call's timeouts where they are set. */
    private Call buildCall() {
        // A fresh Request and Call are built on every execute, so one RequestCall can be sent
        // again, and call holds the latest one.
        request = okHttpRequest.generateRequest();
        OkHttpClient client = RpcManager.getInstance().getOkHttpClient();
        // A derived client is built only when something is overridden. newBuilder shares the
        // original's connection pool and dispatcher.
        if (readTimeOut > 0 || writeTimeOut > 0 || connTimeOut > 0) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (readTimeOut > 0) builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            if (connTimeOut > 0) builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            client = builder.build();
        }
        call = client.newCall(request);
        return call;
    }

    public void execute(Callback callback) {
        // Builds the call first, so getCall is set by the time RpcManager receives this object.
        buildCall();
        RpcManager.getInstance().execute(this, callback);
    }

    public void execute4LightPost(Callback callback) {
        buildCall();
        RpcManager.getInstance().execute4LightPost(this, callback);
    }

    public void execute4LightDownLoad(Callback callback) {
        buildCall();
        RpcManager.getInstance().execute4LightDownLoad(this, callback);
    }

    /** Sends the request on the calling thread. */
    public Response execute() throws IOException {
        buildCall();
        return call.execute();
    }

    /**
     * Null until one of the execute methods has run.
     */
    public Call getCall() {
        return call;
    }

    public OkHttpRequest getOkHttpRequest() {
        return okHttpRequest;
    }
}
