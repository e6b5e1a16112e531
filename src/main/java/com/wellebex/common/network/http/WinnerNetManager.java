package com.wellebex.common.network.http;

import com.wellebex.common.network.OkHttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Sends HTTP packets (GET with the packet's parameters) and hands the reply to the listener. */
public class WinnerNetManager {
    private static final WinnerNetManager instance = new WinnerNetManager();

    public static WinnerNetManager getInstance() {
        return instance;
    }

    /** A failed request is reported too, with status -1 and no data. */
    public void send(final HsHttpPacket packet, final HttpNetworkListener listener) {
        HsHttpRequest request = packet.getRequest();
        // Parameters go into the query string of a GET. With a null listener the request is still
        // sent, but the reply is dropped.
        OkHttpUtils.getWithQuery(request.getUrl(), request.getParams(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null) {
                    // -1 marks that no HTTP reply came; no real status uses it.
                    listener.onHttpResponse(new HsHttpResponse(packet.getFunctionId(), -1, null));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx reply keeps its code but has no body. bytes() holds the whole body in
                // memory.
                byte[] body = response.isSuccessful() && response.body() != null ? response.body().bytes() : null;
                if (listener != null) {
                    listener.onHttpResponse(new HsHttpResponse(packet.getFunctionId(), response.code(), body));
                }
            }
        });
    }
}
