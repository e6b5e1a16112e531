package com.wellebex.servicegmu.rpc.builder;

import com.wellebex.servicegmu.RpcManager;
import com.wellebex.servicegmu.rpc.request.OtherRequest;
import com.wellebex.servicegmu.rpc.request.RequestCall;

public class HeadBuilder extends GetBuilder {

    @Override
    public RequestCall build() {
        // Takes the same fields as a GET, but uses the HEAD method with no body.
        return new OtherRequest(null, RpcManager.METHOD.HEAD, url, tag, params, headers, id).build();
    }
}
