/*
 * Builds a POST request whose body is streamed as the prefix text, then the whole file's bytes,
 * then CRLF, then the end text. The body uses the given media type, or multipart/form-data with
 * utf-8 when none is given.
 */
package com.wellebex.servicegmu.rpc.request;

import com.wellebex.servicegmu.rpc.utils.Exceptions;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class PostStreamRequest extends OkHttpRequest {
    private static MediaType MEDIA_TYPE_STREAM = MediaType.parse("multipart/form-data;charset=utf-8");

    String prefix;
    String endfix;
    File file;
    MediaType mediaType;

    public PostStreamRequest(String url, Object tag, Map<String, String> params,
                             Map<String, String> headers, String prefix, String endfix, File file, MediaType mediaType, int connectTimeOut) {
        super(url, tag, params, headers, connectTimeOut);
        this.prefix = prefix;
        this.endfix = endfix;
        this.file = file;
        this.mediaType = mediaType;

        // The check runs only when all three are null; any one of them being set skips it.
        if (this.prefix == null && this.endfix == null && this.file == null) {
            Exceptions.illegalArgument("the content can not be null !");
        }
        if (this.mediaType == null) this.mediaType = MEDIA_TYPE_STREAM;
    }

    @Override
    protected RequestBody buildRequestBody() {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // The body is written each time OkHttp calls writeTo, and the file is reopened on
                // each call; getBytes uses the platform default charset for the prefix, CRLF and
                // end text.
                DataOutputStream dos = new DataOutputStream(sink.outputStream());
                dos.write(prefix.getBytes());
                InputStream is = new FileInputStream(file);
                // The file is copied in chunks of up to 1024 bytes until read returns -1.
                byte[] buffer = new byte[1024];
                int len = 0;
                while ((len = is.read(buffer)) != -1) {
                    dos.write(buffer, 0, len);
                }
                is.close();
                dos.write("\r\n".getBytes());
                dos.write(endfix.getBytes());
                dos.flush();
            }
        };

    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        // builder comes from OkHttpRequest; this only attaches the streamed body as a POST.
        return builder.post(requestBody).build();
    }


}
