package com.wellebex.servicegmu.rpc.builder;

import com.wellebex.servicegmu.rpc.request.GetRequest;
import com.wellebex.servicegmu.rpc.request.RequestCall;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        // Each build creates a new GetRequest from the builder's current fields.
        return new GetRequest(url, tag, params, headers, id).build();
    }
}
