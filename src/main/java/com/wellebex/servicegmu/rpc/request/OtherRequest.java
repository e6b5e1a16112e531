package com.wellebex.servicegmu.rpc.request;

import com.wellebex.servicegmu.RpcManager;
import com.wellebex.servicegmu.rpc.utils.Exceptions;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.http.HttpMethod;

/**
 * PUT, DELETE, PATCH and HEAD requests.
 */
public class OtherRequest extends OkHttpRequest {

    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    private final String method;
    private final String content;

    public OtherRequest(String content, String method, String url, Object tag, Map<String, String> params,
                        Map<String, String> headers, int id) {
        super(url, tag, params, headers, id);
        this.content = content;
        this.method = method;
    }

    @Override
    protected RequestBody buildRequestBody() {
        // Without content, a method that needs a body, such as PUT or PATCH, fails. DELETE and
        // others go out without a body.
        if (content == null) {
            if (HttpMethod.requiresRequestBody(method)) {
                Exceptions.illegalArgument("requestBody and content can not be null in method:" + method);
            }
            return null;
        }
        return RequestBody.create(MEDIA_TYPE_PLAIN, content);
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        // HEAD drops any body built from content, because buildRequestBody has already run by this
        // point.
        if (RpcManager.METHOD.HEAD.equals(method)) {
            return builder.head().build();
        }
        return builder.method(method, requestBody).build();
    }
}
