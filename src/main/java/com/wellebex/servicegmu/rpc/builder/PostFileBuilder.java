package com.wellebex.servicegmu.rpc.builder;

import com.wellebex.servicegmu.rpc.request.PostFileRequest;
import com.wellebex.servicegmu.rpc.request.RequestCall;

import java.io.File;

/**
 * Builds a request that posts the file field.
 */
public class PostFileBuilder extends OkHttpRequestBuilder<PostFileBuilder> {

    private File file;

    @Override
    public RequestCall build() {
        return new PostFileRequest(url, tag, params, headers, file, id).build();
    }
}
