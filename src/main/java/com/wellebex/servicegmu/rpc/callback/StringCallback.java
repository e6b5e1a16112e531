package com.wellebex.servicegmu.rpc.callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Hands on the response body as text.
 */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        // Reads the whole body into memory and closes it, so it can be read only once.
        return response.body().string();
    }
}
