package com.wellebex.servicegmu.rpc.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Result of an RPC request: RpcManager parses the response on OkHttp's thread with
 * parseNetworkResponse and delivers onResponse or onError, then onAfter, on the main thread.
 */
public abstract class Callback<T> {

    public void onAfter(int id) {
    }

    /** A response that fails this check is reported through onError. */
    public boolean validateReponse(Response response, int id) {
        // By default only a 2xx status passes.
        return response.isSuccessful();
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /**
     * Does nothing: it parses every response to null without reading the body and ignores all
     * results.
     */
    public static Callback CALLBACK_DEFAULT = new Callback() {

        @Override
        public Object parseNetworkResponse(Response response, int id) throws Exception {
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(Object response, int id) {
        }
    };
}
