package com.wellebex.servicegmu.rpc.request;

import com.wellebex.servicegmu.rpc.utils.Exceptions;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFileRequest extends OkHttpRequest {

    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    private final File file;

    public PostFileRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, File file, int id) {
        super(url, tag, params, headers, id);
        this.file = file;
        // The url and headers were already checked and applied by super before this check.
        if (this.file == null) {
            Exceptions.illegalArgument("the file can not be null !");
        }
    }

    @Override
    protected RequestBody buildRequestBody() {
        // The file is read when the request is sent, not when the body is created.
        return RequestBody.create(MEDIA_TYPE_STREAM, file);
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        return builder.post(requestBody).build();
    }
}
