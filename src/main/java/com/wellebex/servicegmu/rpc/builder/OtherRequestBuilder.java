package com.wellebex.servicegmu.rpc.builder;

import com.wellebex.servicegmu.rpc.request.OtherRequest;
import com.wellebex.servicegmu.rpc.request.RequestCall;

/**
 * PUT, DELETE and PATCH requests.
 */
public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {

    private final String method;

    public OtherRequestBuilder(String method) {
        // The method name is passed to OtherRequest as given, without any check.
        this.method = method;
    }

    @Override
    public RequestCall build() {
        // No request body is given here.
        return new OtherRequest(null, method, url, tag, params, headers, id).build();
    }
}
