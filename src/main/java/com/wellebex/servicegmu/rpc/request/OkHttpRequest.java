package com.wellebex.servicegmu.rpc.request;

import com.wellebex.servicegmu.rpc.utils.Exceptions;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One request of the RPC client: url, headers and a body that each kind builds.
 */
public abstract class OkHttpRequest {

    protected String url;
    protected Object tag;
    protected Map<String, String> params;
    protected Map<String, String> headers;
    protected int id;

    protected Request.Builder builder = new Request.Builder();

    protected OkHttpRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, int id) {
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.id = id;

        // Exceptions.illegalArgument always throws, so a null url never reaches the builder.
        if (url == null) {
            Exceptions.illegalArgument("url can not be null.");
        }
        builder.url(url).tag(tag);
        // Runs inside the base constructor, before any subclass field is assigned, so an override
        // must not read them. Headers are copied now, and later changes to the map are not seen.
        appendHeaders();
    }

    protected abstract RequestBody buildRequestBody();

    protected abstract Request buildRequest(RequestBody requestBody);

    public RequestCall build() {
        return new RequestCall(this);
    }

    /**
     * Builds the body again on every call, from the one shared builder.
     */
    public Request generateRequest() {
        return buildRequest(buildRequestBody());
    }

    protected void appendHeaders() {
        if (headers == null || headers.isEmpty()) {
            return;
        }
        Headers.Builder headerBuilder = new Headers.Builder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            headerBuilder.add(header.getKey(), header.getValue());
        }
        builder.headers(headerBuilder.build());
    }

    public int getId() {
        return id;
    }
}
