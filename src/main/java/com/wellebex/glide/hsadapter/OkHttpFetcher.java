/*
 * Supplies Glide with an image stream that OkHttp fetches over the network. loadData copies the
 * GlideUrl's address and headers into an OkHttp request, sends it asynchronously, and reports
 * either a length-checked stream or an HttpException to Glide's callback. The response body and
 * stream are kept in fields so cleanup, which Glide calls when it is done with the data, can close
 * both. cancel only sets a flag that loadData checks before the call is enqueued.
 */
package com.wellebex.glide.hsadapter;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches image data for a GlideUrl through OkHttp.
 */
public class OkHttpFetcher implements DataFetcher<InputStream> {
    private final OkHttpClient client;
    private final GlideUrl glideUrl;
    /**
     * Written by cancel on another thread, hence volatile; loadData reads it once before sending
     * the call.
     */
    private volatile boolean cancelled;
    /**
     * Set on OkHttp's callback thread and closed by cleanup; null until a successful response
     * arrives.
     */
    InputStream stream;
    ResponseBody responseBody;

    public OkHttpFetcher(OkHttpClient client, GlideUrl glideUrl) {
        this.client = client;
        this.glideUrl = glideUrl;
    }

    @Override
    public void loadData(Priority priority, final DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder().url(glideUrl.toStringUrl());
        for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        if (cancelled) {
            return;
        }
        // enqueue runs the call on OkHttp's dispatcher, so the callbacks below reach Glide on that
        // thread rather than the caller's.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onLoadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                responseBody = response.body();
                if (response.isSuccessful()) {
                    long contentLength = responseBody.contentLength();
                    // ContentLengthInputStream fails the read if the body ends before
                    // Content-Length bytes, so a truncated download is not decoded; a length of -1
                    // skips the check.
                    stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
                    callback.onDataReady(stream);
                } else {
                    // A non-2xx response becomes an HttpException carrying the status message and
                    // code.
                    callback.onLoadFailed(new HttpException(response.message(), response.code()));
                }
            }
        });
    }

    @Override
    public void cleanup() {
        try {
            if (stream != null) {
                stream.close();
            }
            if (responseBody != null) {
                responseBody.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        // REMOTE tells Glide the data came from the network, which its disk-cache strategies such
        // as AUTOMATIC take into account.
        return DataSource.REMOTE;
    }

    @Override
    public void cancel() {
        cancelled = true;
    }
}
