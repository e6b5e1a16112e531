package com.wellebex.servicegmu.rpc.builder;

import com.wellebex.servicegmu.rpc.request.PostStringRequest;
import com.wellebex.servicegmu.rpc.request.RequestCall;

import okhttp3.MediaType;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {

    private String content;
    private MediaType mediaType;

    /**
     * The text sent as the request body.
     */
    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    /**
     * Content type of that body.
     */
    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        // Each build creates a new request from the current content and media type.
        return new PostStringRequest(url, tag, params, headers, content, mediaType, id).build();
    }
}
