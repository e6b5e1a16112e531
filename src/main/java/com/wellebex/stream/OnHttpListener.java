package com.wellebex.stream;

import java.util.List;
import java.util.Map;

/** Progress and result of a request sent through an IHttpAdapter. */
public interface OnHttpListener {
    void onHttpStart();

    void onHeadersReceived(int statusCode, Map<String, List<String>> headers);

    void onHttpUploadProgress(long uploaded, long total);

    /**
     * Response progress is an int count, while upload progress uses longs for both counts.
     */
    void onHttpResponseProgress(int loaded);

    void onHttpFinish(Response response);
}
