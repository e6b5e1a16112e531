/*
 * Collects the file, prefix, endfix and media type of a binary stream POST through chained setters
 * that each return this builder. On build, it hands them with the inherited url, tag, params,
 * headers and id to a PostStreamRequest, whose own build produces the RequestCall.
 */
package com.wellebex.servicegmu.rpc.builder;

import com.wellebex.servicegmu.rpc.request.PostStreamRequest;
import com.wellebex.servicegmu.rpc.request.RequestCall;

import java.io.File;

import okhttp3.MediaType;

/**
 * Post二进制流请求构造类，方便外部以构造者的方式构造请求
 */

public class PostStreamBuilder extends OkHttpRequestBuilder<PostStreamBuilder> {
    private File file;
    private String prefix;
    private String endfix;
    private MediaType mediaType;

    public PostStreamBuilder prefix(String prefix) {
        this.prefix = prefix;
        return this;
    }

    public PostStreamBuilder endfix(String endfix) {
        this.endfix = endfix;
        return this;
    }

    public PostStreamBuilder file(File file) {
        this.file = file;
        return this;
    }

    public PostStreamBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        // Fields left unset are passed on as null.
        return new PostStreamRequest(url, tag, params, headers, prefix, endfix, file, mediaType, id)
                .build();
    }
}
