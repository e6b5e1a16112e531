package com.wellebex.glide.hsadapter;

import android.util.Log;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Wraps a response body and reports read progress to the listener registered for the URL in
 * ProgressInterceptor.listenerMap.
 */
public class ProgressResponseBody extends ResponseBody{
    private static final String TAG = "ProgressResponseBody";
    private ResponseBody responseBody;//实际的待包装响应体
    private ProgressListener progressListener;//进度回调接口
    private BufferedSource bufferedSource;//包装完成的BufferedSource

    /**
     * 构造函数，赋值
     * @param responseBody 待包装的响应体
     * @param url
     */
    public ProgressResponseBody(String url,ResponseBody responseBody) {
        this.responseBody = responseBody;

        // With no map the body still works, it just reports no progress.
        if (ProgressInterceptor.listenerMap!=null){
            progressListener = ProgressInterceptor.listenerMap.get(url);
        }
    }

    /**
     * 重写调用实际的响应体的contentType
     * @return MediaType
     */
    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    /**
     * 重写调用实际的响应体的contentLength
     * @return contentLength
     */
    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    /**
     * 重写进行包装
     * @return BufferedSource
     */
    @Override
    public BufferedSource source() {
        // Wrapped once and cached, so repeated source calls share one byte count.
        if (bufferedSource == null) {
            //包装
            bufferedSource = Okio.buffer(new ProgressSource(responseBody.source()));
        }
        return bufferedSource;
    }

    /**
     * 自定义代理实现
     */
    private class ProgressSource extends ForwardingSource {

        long bytesRead = 0;
        int lastPercent;

        /**
         * 构造函数，赋值
         * @param source
         */
        ProgressSource(Source source) {
            super(source);
        }

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            long bytesReadTemp = super.read(sink, byteCount);
            //增加当前读取到的字节数
            long contentLength = responseBody.contentLength();
            // At end of stream the count is forced to the full length so the last report is 100.
            if (bytesReadTemp == -1) {
                bytesRead = contentLength;
            } else {
                bytesRead += bytesReadTemp;
            }
            // Percent of the declared length, for example 512 of 2048 bytes gives 25. An unknown
            // length (-1) gives 0 until the end of stream and then 100, and a zero length divides
            // by zero in float math.
            int percent = contentLength < 0 ? (bytesReadTemp == -1 ? 100 : 0)
                    : (int) (bytesRead * 100.0f / contentLength);
            //回调
            Log.d(TAG, "download progress is " + percent);
            // Equal percentages are skipped so the listener is not called once per chunk.
            if (progressListener != null && percent != lastPercent) {
                progressListener.onProgress2(percent);
            }
            //下载完成 移除
            if (progressListener!=null && bytesRead == contentLength){
                // The listener is dropped after completion, so it gets no further callbacks for
                // this body.
                progressListener = null;
            }
            lastPercent = percent;
            return bytesReadTemp;
        }
    }
}
