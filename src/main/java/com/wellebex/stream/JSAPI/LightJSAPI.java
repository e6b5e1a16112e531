/*
 * Turns a JavaScript request description into a native HTTP call or a sandboxed file read, and
 * reports the outcome to JavaScript as a JSON object through the plugin callback. handleRequest
 * checks the url and the server list, then finds a bundle URL. It takes it from the callback
 * directly, or asks the WebView for its location on the main thread and routes the answer through
 * messageHandler. sendRequest normalizes method, headers and timeout into Options. doRequest
 * rewrites the URI and chooses between an error reply, a file read and the shared HTTP adapter.
 * The ResponseCallback built in sendRequest converts every Response into status, ok, data,
 * statusText and headers.
 */
package com.wellebex.stream.JSAPI;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import com.wellebex.JSAPI.IPluginCallback;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.HybridUtil;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.plugin.WellebexJSBridgeCallback;
import com.wellebex.stream.DefaultHttpAdapter;
import com.wellebex.stream.DefaultUriAdapter;
import com.wellebex.stream.FileUtils;
import com.wellebex.stream.HttpUtil;
import com.wellebex.stream.IHttpAdapter;
import com.wellebex.stream.OnHttpListener;
import com.wellebex.stream.Options;
import com.wellebex.stream.Request;
import com.wellebex.stream.Response;
import com.wellebex.stream.Status;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于封装简单的Http请求，支持GET、POST、PUT、DELETE、HEAD、PATCH方式。参数如下： { string method = "GET"; string
 * url = "http://api.example/queryNewsType"; map headers = {"Content-Type":"application/x-www-form-urlencoded"};
 * string body = "{\"name\":\"test\"}"; string type = "json";// 返回类型，json,jsonp,string; int timeout = 30000; }
 */
public class LightJSAPI {

    /**
     * Set this before handleRequest. With a null callback both bundle URL branches are skipped, so
     * no request is sent and no reply is produced.
     */
    public void setPluginCallback(IPluginCallback callback) {
        pluginCallback = callback;
    }

    IPluginCallback pluginCallback = null;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * queued requests run sendRequest on that thread. Each message carries the options JSONObject
     * in obj and the resolved bundle URL under "bundleUrl" in its data.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            JSONObject options = (JSONObject) msg.obj;
            String bundleUrl = msg.getData().getString("bundleUrl");
            sendRequest(options, bundleUrl);
        }
    };

    /**
     * Parses the body according to the response type. A json body is parsed whole. For jsonp, the
     * text between the first "(" and the last ")" is parsed, so "cb({\"a\":1})" gives start 3, end
     * 10 and the object {"a":1}. Any other type returns the raw string. Malformed JSON throws
     * JSONException to the caller.
     */
    Object parseBody(String data, Options.Type type) throws JSONException {
        if (type == Options.Type.json) {
            return new JSONObject(data);
        } else if (type == Options.Type.jsonp) {
            // An empty or null jsonp body yields an empty object instead of a parse error.
            if (data == null || data.isEmpty()) {
                return new JSONObject();
            }
            int start = data.indexOf("(") + 1;
            int end = data.lastIndexOf(")");
            // 兼容string类型的jsonp请求
            if (start == 0 || start >= end || end <= 0) {
                // start is 0 when no "(" exists. start >= end covers ")" before "(" or an empty
                // pair such as "cb()". In these cases the whole text is parsed as plain JSON.
                return new JSONObject(data);
            }
            String json = data.substring(start, end);
            return new JSONObject(json);
        } else {
            return data;
        }
    }

    /**
     * 获取http响应头信息，找不到时按小写的名称再查一次
     */
    static String getHeaderValue(Map<String, String> headers, String name) {
        // Tries the exact name first, then the lowercased name. Response headers keep the server's
        // casing, so "Content-Type" can still be found when it is stored as "content-type".
        if (headers == null || name == null) {
            return null;
        }
        if (headers.containsKey(name)) {
            return headers.get(name);
        } else {
            return headers.get(name.toLowerCase());
        }
    }

    /**
     * 解析响应的body数据，按Content-Type中的charset解码，默认utf-8
     */
    static String decodeBytes(byte[] bytes, String contentType) {
        // Charset lookup is done on the lowercased header. For example, "text/html; Charset=GBK"
        // matches "gbk". A null or empty header, or one with no charset, decodes as utf-8. An
        // unsupported name falls back to the platform default charset.
        String charset = "utf-8";
        if (contentType != null) {
            Matcher matcher = CHARSET_PATTERN.matcher(contentType.toLowerCase());
            if (matcher.find()) {
                charset = matcher.group(1);
            }
        }
        try {
            return new String(bytes, charset);
        } catch (UnsupportedEncodingException ignored) {
            return new String(bytes);
        }
    }

    /**
     * Captures only lowercase letters, digits and hyphens directly after "charset=", and stops at
     * the first other character.
     */
    static final Pattern CHARSET_PATTERN = Pattern.compile("charset=([a-z0-9-]+)");

    /**
     * 添加请求头信息：添加JavaScript传过来的请求头，user-agent默认取HttpUtil中的公共值，可由JavaScript覆盖
     */
    private void addHeaders(JSONObject headers, Options.Builder builder) {
        // The common user agent from HttpUtil is the default. Only the exact lowercase key
        // "user-agent" replaces it; every other key, in any casing, is copied as an ordinary
        // header.
        String lightHybridUA = HttpUtil.getUserAgent();
        if (headers != null) {
            for (Iterator<String> it = headers.keys(); it.hasNext(); ) {
                String key = it.next();
                if (key.equals(USER_AGENT_KEY)) {
                    lightHybridUA = headers.optString(key);
                } else {
                    builder.putHeader(key, headers.optString(key));
                }
            }
        }
        // Added after the loop, so the request always carries exactly one value under
        // "user-agent".
        builder.putHeader(USER_AGENT_KEY, lightHybridUA);
    }

    private void sendRequest(JSONObject options, String bundleUrl) {
        // optString gives "" for a missing key, so method, url, body and type are never null here.
        // timeout defaults to 30000 ms.
        String method = options.optString("method");
        String url = options.optString("url");
        JSONObject headers = options.optJSONObject("headers");
        String body = options.optString("body");
        String type = options.optString("type");
        int timeout = options.optInt("timeout", 30000);

        if (method != null) {
            method = method.toUpperCase();
        }
        // Matching is case-insensitive because of the upper-casing above. For example, "post"
        // becomes POST, while an empty or unknown method such as "OPTIONS" is sent as GET.
        if (!("GET".equals(method)
                || "POST".equals(method)
                || "PUT".equals(method)
                || "DELETE".equals(method)
                || "HEAD".equals(method)
                || "PATCH".equals(method))) {
            method = "GET";
        }

        Options.Builder builder = new Options.Builder()
                .setMethod(method)
                .setUrl(url)
                .setBody(body)
                .setType(type)
                .setTimeout(timeout);
        this.addHeaders(headers, builder);
        final Options realOptions = builder.build();

        // Builds the JavaScript reply. A Response that already has extendParams, as doRequest
        // builds for errors and file reads, is passed through unchanged. A null Response gives an
        // empty map. Otherwise the map is built from statusCode and originalData.
        doRequest(realOptions, new ResponseCallback() {
            @Override
            public void onResponse(Response resp, Map<String, String> headers) {
                if (pluginCallback != null) {
                    Map<String, Object> result = null;
                    if (resp != null && resp.extendParams != null) {
                        result = resp.extendParams;
                    } else if (resp == null) {
                        result = new HashMap<>();
                    } else {
                        // A status code of "-1" is reported as a connection failure with ok set to
                        // false and no data.
                        if (resp == null || "-1".equals(resp.statusCode)) {
                            result = new HashMap<>();
                            result.put(STATUS_KEY, -1);
                            result.put(STATUS_TEXT_KEY, "ERR_CONNECT_FAILED");
                            result.put("ok", false);
                        } else {
                            result = new HashMap<>();
                            int status = Integer.parseInt(resp.statusCode);
                            result.put(STATUS_KEY, status);
                            // ok is true only for 200 through 299. For example, 204 gives true,
                            // while 304 and 404 give false.
                            result.put("ok", status >= 200 && status <= 299);
                            if (resp.originalData == null) {
                                result.put("data", null);
                            } else {
                                String contentType = "";
                                if (headers != null) {
                                    // Uses the case-tolerant lookup so that the charset in
                                    // Content-Type drives decoding.
                                    contentType = getHeaderValue(headers, "Content-Type");
                                }
                                String data = decodeBytes(resp.originalData, contentType);
                                try {
                                    //如果数据即json格式，也是数组格式，就直接返回数组。
                                    if (!TextUtils.isEmpty(data) && (realOptions.getType() == Options.Type.json) && data.startsWith("[")) {
                                        result.put("data", new JSONArray(data));
                                    } else {
                                        //兼容jsonp类型的请求
                                        result.put("data", parseBody(data, realOptions.getType()));
                                    }
                                } catch (JSONException e) {
                                    // On a parse failure "data" is left unset, but status,
                                    // statusText and headers are still sent.
                                    LogUtils.e("", e.getMessage());
                                }
                            }
                            result.put(STATUS_TEXT_KEY, Status.getStatusText(resp.statusCode));
                        }
                    }
                    if (result != null) {
                        // This replaces any "headers" entry already in the map with the listener's
                        // headers. Replies built inside doRequest pass null here.
                        result.put("headers", headers);
                    }
                    // Errors, 404s and failed connections all go through the success channel.
                    // JavaScript must read "ok" and "status" to tell them apart.
                    pluginCallback.sendSuccessInfoJavascript(new JSONObject(result));
                }
            }
        }, bundleUrl);
    }

    /**
     * 首先检查参数是否合法以及白名单权限，如果不合法，直接错误处理返回给Javascript；如果合法，再发起请求
     *
     * @param options 调用Ajax API 时的参数配置
     */
    public void handleRequest(JSONObject options) {
        // A missing or blank url is rejected with code 10001 before any checks or network work.
        boolean isPara = (options == null || options.optString("url") == null || TextUtils.isEmpty(options.optString("url").trim()));
        if (isPara) {
            if (pluginCallback != null) {
                pluginCallback.sendFailInfoJavascript(null, "10001",
                        "缺少必要的参数:[url]");
            }
            return;
        }
        String url = options.optString("url");
        // The server list comes from the same options object that JavaScript passed in.
        JSONArray lmaServer = options.optJSONArray("lma_server_list");
        boolean enableUse = isUrlAllowed(url, lmaServer);
        if (!enableUse) {
            if (pluginCallback != null) {
                pluginCallback.sendFailInfoJavascript(null, "10005",
                        "无权限的API:无白名单权限");
            }
            return;
        }

        // When the callback already knows its bundle URL, the request is sent synchronously on the
        // calling thread.
        if (pluginCallback != null && pluginCallback.getBundleUrl() != null) {
            sendRequest(options, pluginCallback.getBundleUrl());
        } else if ((pluginCallback instanceof WellebexJSBridgeCallback) &&
                (((WellebexJSBridgeCallback) pluginCallback).getmWebView() != null)) {
            WebView mWebView = ((WellebexJSBridgeCallback) pluginCallback).getmWebView();
            // The WebView is queried on the main looper. getLocationUrl reports back
            // asynchronously: an empty location sends at once with a null bundle URL, and any
            // other location is queued to messageHandler. If neither branch applies, no reply is
            // sent.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    HybridUtil.getLocationUrl(mWebView, new HybridUtil.JSCallback() {
                        @Override
                        public void doNext(String url) {
                            if (TextUtils.isEmpty(url)) {
                                sendRequest(options, null);
                            } else {
                                Message message = new Message();
                                message.obj = options;
                                Bundle data = new Bundle();
                                data.putString("bundleUrl", url);
                                message.setData(data);
                                messageHandler.sendMessage(message);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * The server list is only enforced in mini-app mode. A null list or url, a url without "http:"
     * or "https:", or a "*" entry allows the request. Otherwise at least one entry must match
     * through isSameServer.
     */
    private boolean isUrlAllowed(String url, JSONArray lmaServerList) {
        if (!HybridCore.getInstance().isMiniAppMode()) {
            //如果是非轻应用的模式，不开启白名单校验功能
            return true;
        }
        if (lmaServerList == null || url == null) {
            return true;
        }
        String lowerCaseUrl = url.toLowerCase();
        // contains is used rather than a prefix test, so "http:" appearing anywhere in the url
        // makes it subject to the list.
        boolean isHttpUrl = lowerCaseUrl.contains("https:") || lowerCaseUrl.contains("http:");
        if (!isHttpUrl) {
            //不包含http或https的地址，不进行权限校验
            return true;
        }
        for (int index = 0; index < lmaServerList.length(); index++) {
            // Entries are lowercased, and empty entries are skipped rather than treated as
            // matching everything.
            String allowedServer = lmaServerList.optString(index).toLowerCase();
            if (TextUtils.isEmpty(allowedServer)) {
                continue;
            }
            //*通配符   原生这边如果轻应用中配置了*通配符，就认为是不对网路进行限制
            if ("*".equals(allowedServer)) {
                return true;
            }
            if (!"*".equals(allowedServer) && isSameServer(url, allowedServer)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 请求网路前的预处理。比如检查请求资源的合法性，以及设定请求头部分的经常用到的参数。
     */
    private void doRequest(final Options options, final ResponseCallback callback, String bundleUrl) {
        Request request = new Request();
        request.method = options.getMethod();

        Uri locationUri = Uri.parse(options.getUrl());
        // Below SDK 25 the file URL is rebuilt from the path alone; on newer SDKs the full Uri
        // string is used.
        boolean b = Build.VERSION.SDK_INT < 25;
        // The rewrite resolves the url against the bundle URL. A null result is answered with
        // ERR_INVALID_REQUEST before anything is opened.
        Uri uri = DefaultUriAdapter.rewrite(bundleUrl, DefaultUriAdapter.REQUEST, locationUri);
        request.url = uri != null ? uri.toString() : null;
        request.body = options.getBody();
        request.timeoutMs = options.getTimeout();
        if (options.getHeaders() != null) {
            if (request.headers == null) {
                request.headers = options.getHeaders();
            } else {
                request.headers.putAll(options.getHeaders());
            }
        }

        if (request.url == null) {
            final String HTTP_STATUS = "status";
            final String HTTP_STATUS_TEXT = "statusText";
            Map<String, Object> errorResult1 = new HashMap<>();
            errorResult1.put(HTTP_STATUS, -1);
            errorResult1.put(HTTP_STATUS_TEXT, "ERR_INVALID_REQUEST");
            errorResult1.put("ok", false);

            if (callback != null) {
                Response response = new Response();
                response.extendParams = errorResult1;
                callback.onResponse(response, null);
            }
            return;
        }

        // A scheme-less url is treated as a file under the sandbox "data" directory. For example,
        // with sandbox "/s", "/img/a.json" is missing or outside, and its folder "/img" does not
        // start with "/s/data", so it becomes "/s/data/img/a.json". Relative paths without a
        // leading "/" are never prefixed.
        if (uri != null && uri.getScheme() == null) { // 没有协议，则是文件路径
            String sandboxPathNoSlash = GmuUtils.getSandBoxPathNoSlash();
            String dir = sandboxPathNoSlash + "/data";
            File requested = new File(uri.getPath());
            // The canonical-path test means "/s/data/../x" counts as outside, even if the file
            // exists.
            if (!requested.exists() || !isInsideDir(requested, dir)) {
                if (uri.getPath().startsWith("/")) {
                    String fDir = uri.getPath().substring(0, uri.getPath().lastIndexOf("/"));
                    if (!fDir.startsWith(dir)) {
                        uri = Uri.parse(dir + uri.getPath());
                    }
                }
            }
            File f = new File(uri.getPath());
            // The path is checked again after prefixing. A file that is still missing or outside
            // the data directory gets a 404 reply.
            if (!f.exists() || !isInsideDir(f, dir)) {
                Map<String, Object> errorMap = new HashMap<>();
                errorMap.put(STATUS_KEY, 404);
                errorMap.put(STATUS_TEXT_KEY, Status.getStatusText("404"));
                errorMap.put("headers", new JSONObject());
                errorMap.put("ok", false);
                Response resp = new Response();
                resp.extendParams = errorMap;
                if (callback != null) {
                    callback.onResponse(resp, null);
                }
                return;
            }
            request.url = "file:" + ((b) ? (Uri.parse(uri.getPath())) : uri).toString();
        }
        // Every file: url is read whole through URLConnection and parsed with the same array and
        // jsonp rules as HTTP bodies. Success always reports status 200 with "headers" set to an
        // empty string.
        if ((request.url != null && request.url.startsWith("file:"))) {
            int httpStatusCode = 200;
            Map<String, Object> result = new HashMap<>();
            try {
                URLConnection conn = new java.net.URL(request.url).openConnection();
                conn.connect();
                InputStream is = conn.getInputStream();
                String inputStr = FileUtils.readStreamToString(is);
                if (!TextUtils.isEmpty(inputStr) && options.getType() == Options.Type.json && inputStr.startsWith("[")) {
                    //如果数据即json格式，也是数组格式，就直接返回数组。

                    result.put("data", new JSONArray(inputStr));
                } else { //兼容jsonp类型的请求
                    result.put("data", parseBody(inputStr, options.getType()));
                }
                result.put(STATUS_KEY, httpStatusCode);
                result.put("ok", true);
                result.put(STATUS_TEXT_KEY, Status.getStatusText(String.valueOf(httpStatusCode)));
                result.put("headers", "");
                Response response = new Response();
                response.extendParams = result;
                if (callback != null) {
                    callback.onResponse(response, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                httpStatusCode = 404;
                result.put(STATUS_KEY, httpStatusCode);
                result.put(STATUS_TEXT_KEY, Status.getStatusText(String.valueOf(httpStatusCode)));
                result.put("headers", new JSONObject());
                result.put("ok", false);
                Response response = new Response();
                response.extendParams = result;
                if (callback != null) {
                    callback.onResponse(response, null);
                }
            }
            return;
        }
        // Rejects strings that java.net.URL cannot parse, such as an unknown protocol, with
        // ERR_INVALID_REQUEST before the adapter sees them.
        try {
            new URL(request.url);
        } catch (Exception e) {
            e.printStackTrace();
            Map<String, Object> errorMap = new HashMap<>();
            errorMap.put(STATUS_KEY, -1);
            errorMap.put(STATUS_TEXT_KEY, "ERR_INVALID_REQUEST");
            errorMap.put("ok", false);

            Response response = new Response();
            response.extendParams = errorMap;
            if (callback != null) {
                callback.onResponse(response, null);
            }
            return;
        }

        // 调用默认的组件进行网络请求
        IHttpAdapter httpAdapter = DefaultHttpAdapter.getInstance();
        // Without an adapter the failure is only logged and the callback is never called, so
        // JavaScript gets no reply.
        if (httpAdapter != null) {
            httpAdapter.send(request, new StreamHttpListener(callback));
        } else {
            LogUtils.e("streamgmu", "No HttpAdapter found,request failed.");
        }
    }

    private static boolean isSameServer(String url, String allowedServer) {
        Uri target = Uri.parse(url.trim());
        String host = target.getHost();
        if (host == null || target.getScheme() == null) {
            return false;
        }
        boolean hasScheme = allowedServer.contains("://");
        Uri allowed = Uri.parse(hasScheme ? allowedServer : target.getScheme() + "://" + allowedServer);
        if (!host.equalsIgnoreCase(allowed.getHost())) {
            return false;
        }
        if (hasScheme && !target.getScheme().equalsIgnoreCase(allowed.getScheme())) {
            return false;
        }
        return allowed.getPort() == -1 || allowed.getPort() == target.getPort();
    }

    /**
     * The separator is appended to the base, so "/s/data2/f" is not mistaken for a file inside
     * "/s/data". An IOException while resolving either path counts as outside.
     */
    private static boolean isInsideDir(File file, String dir) {
        try {
            String base = new File(dir).getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.equals(base) || path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Adapts the adapter's events to ResponseCallback. onHeadersReceived stores flattened headers,
     * and onHttpFinish forwards the Response with them. If headers never arrive, the callback
     * receives null headers.
     */
    private static class StreamHttpListener implements OnHttpListener {
        private ResponseCallback callback;
        private Map<String, String> headers;
        private Map<String, Object> resultMap = new HashMap<>();
        private Map<String, Object> pendingData = new HashMap<>();

        private StreamHttpListener(ResponseCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onHttpStart() {
        }

        @Override
        public void onHeadersReceived(int statusCode, Map<String, List<String>> headers) {
            resultMap.put(STATUS_KEY, statusCode);
            Map<String, String> respHeaders = new HashMap<>();
            if (headers != null) {
                for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                    // Header names with empty value lists are dropped. Multiple values are joined
                    // with commas, so ["a","b"] becomes "a,b". A null name, such as an HTTP status
                    // line entry, is stored under "_".
                    if (entry.getValue().size() > 0) {
                        String headerValue = "";
                        for (String val : entry.getValue()) {
                            if ("".equals(headerValue)) {
                                headerValue = val;
                            } else {
                                headerValue += "," + val;
                            }
                        }
                        String key = entry.getKey() == null ? "_" : entry.getKey();
                        respHeaders.put(key, headerValue);
                    }
                }
            }
            resultMap.put("headers", respHeaders);
            this.headers = respHeaders;
        }

        @Override
        public void onHttpUploadProgress(long uploaded, long total) {

        }

        @Override
        public void onHttpResponseProgress(int loaded) {

        }

        @Override
        public void onHttpFinish(Response resp) {
            if (callback != null) {
                callback.onResponse(resp, headers);
            }
        }
    }

    /**
     * headers is null for every reply built locally in doRequest, and non-null only for adapter
     * responses whose headers were received.
     */
    interface ResponseCallback {
        void onResponse(Response resp, Map<String, String> headers);
    }

    /**
     * Keys shared by every reply map. The user-agent key must stay lowercase, because addHeaders
     * compares it exactly.
     */
    public static final String USER_AGENT_KEY = "user-agent";
    public static final String STATUS_TEXT_KEY = "statusText";
    public static final String STATUS_KEY = "status";
}
