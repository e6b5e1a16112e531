package com.wellebex.glide.hsadapter;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp interceptor of the Glide client: wraps each response body so that the listener
 * registered for the request URL hears the download progress.
 */
public class ProgressInterceptor implements Interceptor {

    /**
     * Keyed by the full request URL; concurrent since intercept runs on OkHttp threads.
     */
    static final Map<String, ProgressListener> listenerMap = new ConcurrentHashMap<String, ProgressListener>();

    public static void addListener(String url, ProgressListener listener) {
        // A second listener for the same URL replaces the first.
        listenerMap.put(url, listener);
    }

    public static void removeListener(String url) {
        listenerMap.remove(url);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // A listener must be added under exactly this string, the URL as OkHttp sends it.
        String url = request.url().toString();
        // Every body is wrapped, whether or not a listener is registered for the URL.
        return response.newBuilder().body(new ProgressResponseBody(url, response.body())).build();
    }
}
