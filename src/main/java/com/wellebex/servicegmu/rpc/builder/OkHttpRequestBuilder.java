package com.wellebex.servicegmu.rpc.builder;

import com.wellebex.servicegmu.rpc.request.RequestCall;

import java.util.Map;

/**
 * Common part of the request builders: url, headers, params, tag and id.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {

    protected String url;
    protected Object tag;
    protected Map<String, String> headers;
    protected Map<String, String> params;
    protected int id;

    /**
     * Setters return T so a chained call keeps the concrete builder type.
     */
    public T url(String url) {
        this.url = url;
        // Unchecked cast. T must be the subclass itself.
        return (T) this;
    }

    public T headers(Map<String, String> headers) {
        // The map is kept by reference, so later changes to it reach build().
        this.headers = headers;
        return (T) this;
    }

    public abstract RequestCall build();
}
