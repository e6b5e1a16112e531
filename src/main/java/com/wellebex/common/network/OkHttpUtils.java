package com.wellebex.common.network;

import com.wellebex.common.inter.ByteCallBack;
import com.wellebex.common.inter.DownloadListener;
import com.wellebex.common.utils.HsLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's HTTP helper over one shared OkHttpClient: GET with query parameters, form and JSON
 * POST, multipart upload and downloads. Requests run asynchronously; callbacks come on okhttp's
 * worker thread.
 */
public class OkHttpUtils {

    /** Body text of a GET. */
    public interface CallBack {
        void onSuccess(String result);

        /**
         * Only logs by default. An override runs on okhttp's worker thread, like onSuccess.
         */
        default void onFailure(String errorMsg) {
            HsLog.error("OkHttpUtils", errorMsg);
        }
    }

    /**
     * A non-2xx status arrives in onFailure as an IOException whose message is "HTTP " plus the
     * code.
     */
    public interface OKHttpRequestListener {
        void onFailure(IOException e);

        void onSuccess(String content);
    }

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static OkHttpClient client;

    /**
     * Built once and shared, so every request uses one connection pool and dispatcher.
     * synchronized so that two first calls do not build two clients.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            // A connect taking over 15 s, or a read or write stalled over 30 s, fails the call
            // into onFailure.
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    private static String withQuery(String url, Map<String, String> params) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null || params == null || params.isEmpty()) {
            return url;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        return builder.build().toString();
    }

    private static Request.Builder builder(String url, Map<String, String> headers) {
        // Request.Builder.url throws IllegalArgumentException for an unparseable url. This happens
        // on the caller's thread, before anything is enqueued.
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                // addHeader throws on a null name or value, so such entries are skipped.
                if (e.getKey() != null && e.getValue() != null) {
                    builder.addHeader(e.getKey(), e.getValue());
                }
            }
        }
        return builder;
    }

    private static RequestBody form(Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // A null name is skipped. A null value is sent as an empty field.
                if (e.getKey() != null) {
                    form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
            }
        }
        return form.build();
    }

    private static void enqueue(Request request, okhttp3.Callback callback) {
        // Logs the full URL, query parameters included.
        HsLog.debug("OkHttpUtils", request.method() + " " + request.url());
        getClient().newCall(request).enqueue(callback);
    }

    /** Adapts a text callback to okhttp: a non-2xx status is a failure. */
    private static okhttp3.Callback text(final Callback<String> callback) {
        return new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() consumes and closes the body. It is read before the status check so the
                // body is closed on both paths.
                String body = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful()) {
                    callback.onSuccess(body);
                } else {
                    // Only the status reaches the caller; an error body is dropped.
                    callback.onFailure("HTTP " + response.code());
                }
            }
        };
    }

    // ---------------------------------------------------------------- GET

    public static void get(String url, okhttp3.Callback callback) {
        enqueue(builder(url, null).get().build(), callback);
    }

    public static void get(String url, final CallBack callback) {
        get(url, text(new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onFailure(errorMsg);
            }
        }));
    }

    public static void getWithQuery(String url, Map<String, String> params, okhttp3.Callback callback) {
        get(withQuery(url, params), callback);
    }

    public static void getWithQuery(String url, Map<String, String> params, Callback<String> callback) {
        get(withQuery(url, params), text(callback));
    }

    public static void getWithQuery(String url, Map<String, String> params, final OKHttpRequestListener listener) {
        get(withQuery(url, params), new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    listener.onFailure(new IOException("HTTP " + response.code()));
                    return;
                }
                listener.onSuccess(response.body() == null ? "" : response.body().string());
            }
        });
    }

    public static void getWithHeaders(String url, Map<String, String> params, Map<String, String> headers,
                                      okhttp3.Callback callback) {
        enqueue(builder(withQuery(url, params), headers).get().build(), callback);
    }

    /** GET with query parameters and headers (the query services of the operations centre). */
    public static void request(String url, Map<String, String> params, okhttp3.Callback callback) {
        getWithHeaders(url, params, null, callback);
    }

    public static void request(String url, Map<String, String> params, Map<String, String> headers,
                               okhttp3.Callback callback) {
        getWithHeaders(url, params, headers, callback);
    }

    public static void request(String url, Map<String, String> params, Map<String, String> headers,
                               Callback<String> callback) {
        getWithHeaders(url, params, headers, text(callback));
    }

    public static void getBytes(String url, final ByteCallBack callback) {
        get(url, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // bytes() holds the whole body in memory, unlike downloadFile, which streams to
                // disk.
                if (!response.isSuccessful() || response.body() == null) {
                    callback.onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                callback.onByteResponse(call, response.body().bytes());
            }
        });
    }

    /** Downloads url into dir/fileName. */
    public static void downloadFile(String url, final String dir, final String fileName, final DownloadListener listener) {
        get(url, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful() || response.body() == null) {
                    listener.onDownloadFailed();
                    return;
                }
                File folder = new File(dir);
                if (!folder.exists()) {
                    // If the folder cannot be made, opening the file below throws an IOException,
                    // reported as a failed download.
                    folder.mkdirs();
                }
                byte[] buf = new byte[8192];
                try (InputStream in = response.body().byteStream();
                     FileOutputStream out = new FileOutputStream(new File(folder, fileName))) {
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                } catch (IOException e) {
                    listener.onDownloadFailed();
                    return;
                }
                // Reached only after try-with-resources has closed the file, so the file is
                // complete. An error while closing reports a failure instead.
                listener.onDownloadSuccess();
            }
        });
    }

    // ---------------------------------------------------------------- POST

    public static void post(String url, Map<String, String> params, okhttp3.Callback callback) {
        enqueue(builder(url, null).post(form(params)).build(), callback);
    }

    /**
     * Same as post: form body, no headers.
     */
    public static void post2(String url, Map<String, String> params, okhttp3.Callback callback) {
        post(url, params, callback);
    }

    public static void post2(String url, Map<String, String> params, Callback<String> callback) {
        post(url, params, text(callback));
    }

    public static void postForm(String url, Map<String, String> params, okhttp3.Callback callback) {
        post(url, params, callback);
    }

    public static void postWithHeaders(String url, Map<String, String> params, Map<String, String> headers,
                                       okhttp3.Callback callback) {
        enqueue(builder(url, headers).post(form(params)).build(), callback);
    }

    public static void sendRequest(String url, Map<String, String> params, Map<String, String> headers,
                                   okhttp3.Callback callback) {
        postWithHeaders(url, params, headers, callback);
    }

    /** POSTs body (a JSON object) as JSON, params as query parameters. */
    public static void postJson(String url, Map<String, String> params, Map<String, String> headers, Object body,
                                okhttp3.Callback callback) {
        // A null body sends "{}". Otherwise body.toString() must give JSON text, as a JSONObject
        // or Gson JsonObject does. The text is sent as UTF-8.
        RequestBody json = RequestBody.create(JSON, body == null ? "{}" : body.toString());
        enqueue(builder(withQuery(url, params), headers).post(json).build(), callback);
    }

    public static void uploadMultipart(String url, Map<String, String> params, File file, okhttp3.Callback callback) {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // A null value is sent as an empty field.
                multipart.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        if (file != null) {
            // Sent under the field name "file". The file is read when the call is written, so a
            // missing file ends in onFailure.
            multipart.addFormDataPart("file", file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        enqueue(builder(url, null).post(multipart.build()).build(), callback);
    }
}
