/*
 * Fetches a remote image for Glide as an InputStream over OkHttp. loadData percent-encodes the
 * GlideUrl, copies its headers into a request, and enqueues the call with this object as the
 * OkHttp callback, so the result arrives on OkHttp's thread through onResponse or onFailure. A
 * successful body is wrapped in a length-checking stream and handed to the stored Glide callback.
 * cleanup closes that stream and body, and cancel stops the call in flight. loadData must run
 * first, since both callback methods use the callback field it sets.
 */
package com.wellebex.business.glide;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.bumptech.glide.util.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 自定义的网络图片加载类
 */
final class CustomOkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {
    private static final String TAG = "OkHttpFetcher";
    /**
     * url 编码时允许保留的字符集合，在此集合中的符号不会编码
     */
    private static final String urlSafeChars = "[]@#&=*+-_.,:!?()/~'%;$";

    private final Call.Factory callFactory;
    private final GlideUrl glideUrl;
    /**
     * Set in onResponse only for a successful response; stays null after a failed load.
     */
    private InputStream stream;
    /**
     * Kept for every response, successful or not, so cleanup can close it either way.
     */
    private ResponseBody responseBody;
    private DataCallback<? super InputStream> callback;

    // call 能够取消，用 volatile 获得线程安全
    private volatile Call call;

    public CustomOkHttpStreamFetcher(Call.Factory callFactory, GlideUrl glideUrl) {
        this.callFactory = callFactory;
        this.glideUrl = glideUrl;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull final DataCallback<? super InputStream> callback) {
        // Encoding turns spaces and non-ASCII characters into escapes so OkHttp accepts the URL;
        // because '%' is in urlSafeChars, sequences that are already escaped are not escaped a
        // second time.
        Request.Builder requestBuilder = new Request.Builder().url(encodeUrl(glideUrl));
        for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()) {
            String key = headerEntry.getKey();
            requestBuilder.addHeader(key, headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        // The callback is stored before enqueue so it is in place when OkHttp reports back on its
        // own thread.
        this.callback = callback;

        // 使用传入的 Call.Factory 创建请求
        call = callFactory.newCall(request);

        // enqueue returns at once; the outcome comes later through onFailure or onResponse on this
        // object.
        call.enqueue(this);
    }


    private String encodeUrl(GlideUrl url) {
        String stringUrl = url.toStringUrl();
        //对 url 编码，处理中文等地址
        return Uri.encode(stringUrl, urlSafeChars);
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "OkHttp failed to obtain result", e);
        }
        callback.onLoadFailed(e);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        responseBody = response.body();

        if (response.isSuccessful()) {
            // checkNotNull throws if a successful response has no body.
            long contentLength = Preconditions.checkNotNull(responseBody).contentLength();
            stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
            callback.onDataReady(stream);
        } else {
            // Any non-2xx status becomes an HttpException carrying the status message and code;
            // the body saved above is still closed later by cleanup.
            callback.onLoadFailed(new HttpException(response.message(), response.code()));
        }
    }

    @Override
    public void cleanup() {
        // The stream is closed before the body, and an IOException from the stream is only
        // printed, so the body is still closed.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (responseBody != null) {
            responseBody.close();
        }
        // 清理后不再回调，设为 null
        callback = null;
    }

    @Override
    public void cancel() {
        // Call 能够取消
        Call local = call;
        // The volatile field is read once into a local so the null check and cancel see the same
        // call; before loadData it is null and cancel does nothing.
        if (local != null) {
            local.cancel();
        }
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }
}
