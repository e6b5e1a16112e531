/*
 * HTTP client built on HttpURLConnection that runs requests on a shared pool of worker threads and
 * reports progress and results through OnHttpListener. send() calls onHttpStart on the caller's
 * thread and then queues a task. The task opens and configures the connection, writing any body,
 * and then reads the status code and headers. A 2xx response body is read as bytes, and any other
 * body is read from the error stream as text into a Response. An overridable delegate is told
 * about the request, the response and IO errors, and it may wrap the success stream; the default
 * delegate does nothing. A caught IOException or IllegalArgumentException still ends in
 * onHttpFinish, with status and error code "-1".
 */
package com.wellebex.stream;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DefaultHttpAdapter implements IHttpAdapter {

    /**
     * Process-wide adapter, created on the first getInstance call and reused after that.
     */
    private static IHttpAdapter instance;

    public static IHttpAdapter getInstance() {
        if (instance == null) {
            instance = new DefaultHttpAdapter();
        }
        return instance;
    }

    private ExecutorService executor;

    /**
     * The pool is created on first use and is not shut down here. At most three requests run at
     * once, and later ones wait in the queue.
     */
    private void runTask(Runnable runnable) {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(3);
        }

        executor.execute(runnable);
    }

    @Override
    public void send(final Request request, final OnHttpListener listener) {

        // Fires on the calling thread before the task is queued, so it comes before any other
        // callback, even when the request later fails.
        if (listener != null) {
            listener.onHttpStart();
        }

        runTask(new Runnable() {
            @Override
            public void run() {

                Response response = new Response();

                IEventReporterDelegate delegate = getDelegate();

                try {
                    HttpURLConnection connection = openConnection(request, listener);

                    // By this point openConnection has already written any body, which matches the
                    // delegate's onRequest contract.
                    delegate.onRequest(connection, request.body);

                    Map<String, List<String>> headers = connection.getHeaderFields();

                    // Getting the code makes the connection connect if it has not already; a
                    // connect or read failure is thrown here as IOException and handled by the
                    // catch below.
                    int code = connection.getResponseCode();

                    if (listener != null) {
                        listener.onHeadersReceived(code, headers);
                    }

                    delegate.onResponse();

                    response.statusCode = String.valueOf(code);

                    // Only codes 200 to 299 read the success stream, through the delegate's
                    // wrapper, as raw bytes. Any other code, for example 404, reads the error
                    // stream as text into errorMsg.
                    if (code >= 200 && code <= 299) {
                        InputStream inputStream = connection.getInputStream();
                        inputStream = delegate.wrapStream(inputStream);
                        response.originalData = readBytes(inputStream, listener);
                    } else {
                        response.errorMsg = readString(connection.getErrorStream(), listener);
                    }

                    if (listener != null) {
                        listener.onHttpFinish(response);
                    }

                } catch (IOException | IllegalArgumentException e) {
                    // This is reached, for example, by a malformed URL (MalformedURLException is
                    // an IOException) or a negative timeout. The listener still receives
                    // onHttpFinish. Only IOExceptions are passed to the delegate, and if the
                    // delegate itself fails, that failure is only printed.
                    e.printStackTrace();

                    response.statusCode = "-1";
                    response.errorCode = "-1";
                    response.errorMsg = e.getMessage();

                    if (listener != null) {
                        listener.onHttpFinish(response);
                    }

                    if (e instanceof IOException) {
                        try {
                            delegate.onError((IOException) e);
                        } catch (Throwable e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Prepares the request without reading the response. It applies the same timeout to connect
     * and read, turns off caches, adds each request header and sets the method. For POST, PUT or
     * PATCH with a non-null body, it also streams the body out.
     */
    private HttpURLConnection openConnection(Request request, OnHttpListener listener) throws IOException {

        URL url = new URL(request.url);
        HttpURLConnection connection = createConnection(url);

        connection.setConnectTimeout(request.timeoutMs);
        connection.setReadTimeout(request.timeoutMs);

        connection.setUseCaches(false);
        connection.setDoInput(true);

        if (request.headers != null) {
            for (String key : request.headers.keySet()) {
                connection.addRequestProperty(key, request.headers.get(key));
            }
        }

        // Only these three methods write a body, and a body given with any other method is
        // ignored. A POST, PUT or PATCH with a null body sends no output, and a null or empty
        // method becomes GET.
        if ("POST".equals(request.method)
                || "PUT".equals(request.method)
                || "PATCH".equals(request.method)
                ) {
            connection.setRequestMethod(request.method);
            // 发送POST请求必须设置如下两行
            if (request.body != null) {
                connection.setDoOutput(true);

                //获取URLConnection对象对应的输出流
                DataOutputStream out = new DataOutputStream(connection.getOutputStream());
                // The body is encoded with the platform default charset and copied in 1024-byte
                // chunks so that progress can be reported; a 2500-byte body, for example, reports
                // 1024, 2048 and then 2500 out of 2500.
                ByteArrayInputStream inputStream = new ByteArrayInputStream(request.body.getBytes());

                long total = request.body.getBytes().length;

                byte[] temp = new byte[1024];
                int bytesRead;
                long totalBytesRead = 0;

                while ((bytesRead = inputStream.read(temp)) != -1) {
                    out.write(temp, 0, bytesRead);
                    totalBytesRead += bytesRead;

                    if (listener != null) {
                        listener.onHttpUploadProgress(totalBytesRead, total);
                    }
                }
                //flush输出流的缓冲
                out.flush();
                out.close();
            }

        } else {
            if (!TextUtils.isEmpty(request.method)) {
                connection.setRequestMethod(request.method);
            } else {
                connection.setRequestMethod("GET");
            }
        }

        return connection;
    }

    /**
     * Returns null for a null stream. Otherwise it reads to the end in chunks of up to 2048 bytes
     * and reports the running byte total after each chunk.
     */
    private byte[] readBytes(InputStream inputStream, OnHttpListener listener) throws IOException {

        if (inputStream == null) {
            return null;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[2048];
        int len;

        int count = 0;
        while ((len = inputStream.read(buffer, 0, buffer.length)) != -1) {
            out.write(buffer, 0, len);
            count += len;
            if (listener != null) {
                listener.onHttpResponseProgress(count);
            }
        }
        out.flush();
        return out.toByteArray();
    }

    /**
     * Returns null when the connection has no error stream. Otherwise it decodes with the platform
     * default charset and reports progress as a count of characters, not bytes as readBytes does.
     */
    private String readString(InputStream inputStream, OnHttpListener listener) throws IOException {

        if (inputStream == null) {
            return null;
        }

        StringBuilder result = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        char[] buffer = new char[2048];
        int len = 0;
        while ((len = reader.read(buffer)) != -1) {
            result.append(buffer, 0, len);
            if (listener != null) {
                listener.onHttpResponseProgress(result.length());
            }
        }
        reader.close();
        return result.toString();

    }


    //================================= 日志流 ========================================//

    private static final IEventReporterDelegate NO_OP_DELEGATE = new NOPEventReportDelegate();

    /**
     * Subclasses can override this to supply their own connection; the cast requires a URL whose
     * connection is an HttpURLConnection, such as http or https.
     */
    protected HttpURLConnection createConnection(URL url) throws IOException {
        java.net.URLConnection connection = url.openConnection();
        return (HttpURLConnection) connection;
    }

    /**
     * Get the delegate instance that is notified of network events. Override this function
     * to provide custom reporter instances.
     *
     * @return delegate
     */
    @NonNull
    public IEventReporterDelegate getDelegate() {
        return NO_OP_DELEGATE;
    }

    /**
     * Event reporter delegate invoked on network events like errors and wrapping
     * response streams.
     *
     * @see DefaultHttpAdapter#getDelegate() DefaultHttpAdapter#getDelegate() for more details.
     */
    public interface IEventReporterDelegate {
        /**
         * Wrap response input stream.
         *
         * @param in hooked response stream
         * @return a wrapping {@link InputStream} or {@code in}
         */
        InputStream wrapStream(@Nullable InputStream in);

        /**
         * Invoked when we receive response headers and status code.
         */
        void onResponse();

        /**
         * Invoked when an {@link IOException} is thrown (either on send or receive).
         *
         * @param error error that occurred
         */
        void onError(IOException error);

        /**
         * Invoked after the connection has been opened and the request body, if any, written.
         *
         * @param connection connection instance
         * @param postBody   complete request body
         */
        void onRequest(HttpURLConnection connection, @Nullable String postBody);
    }

    /**
     * Default delegate that returns the stream unchanged and ignores every event.
     */
    private static class NOPEventReportDelegate implements IEventReporterDelegate {

        @Override
        public InputStream wrapStream(@Nullable InputStream in) {
            return in;
        }

        @Override
        public void onResponse() {
        }

        @Override
        public void onError(IOException error) {
        }

        @Override
        public void onRequest(HttpURLConnection connection,
                              @Nullable String postBody) {
        }
    }
}
