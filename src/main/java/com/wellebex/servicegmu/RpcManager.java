/*
 * Wraps an OkHttp client held in a singleton, uses it to send signed HTTP requests to a configured
 * gateway, and delivers the results to callbacks. Static fields hold the gateway base URL, secret
 * and app id. initConfig fills them once from an in-memory gateway map or from saved preferences,
 * and the static post and get helpers throw rather than build URLs while the base URL or secret is
 * empty. Requests are assembled with the builder factories into RequestCalls; the execute methods
 * enqueue them and post each outcome to the Platform executor as onError or onResponse, followed
 * by onAfter. The interface's rpc methods check the URL and connectivity, sign through
 * LightRequestHelper, add host and User-Agent headers, then dispatch through those same helpers.
 * initClient, or the lazy path in getInstance, must run before instance methods are used.
 */
package com.wellebex.servicegmu;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wellebex.gmubase.Interface.IRpcMananger;
import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.ModuleVersion;
import com.wellebex.gmubase.network.GwBean;
import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.gmubase.network.LightRequestHelper;
import com.wellebex.gmubase.utils.BaseTool;
import com.wellebex.gmubase.utils.EncodingUtil;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.servicegmu.rpc.builder.GetBuilder;
import com.wellebex.servicegmu.rpc.builder.HeadBuilder;
import com.wellebex.servicegmu.rpc.builder.OtherRequestBuilder;
import com.wellebex.servicegmu.rpc.builder.PostFileBuilder;
import com.wellebex.servicegmu.rpc.builder.PostFormBuilder;
import com.wellebex.servicegmu.rpc.builder.PostStreamBuilder;
import com.wellebex.servicegmu.rpc.builder.PostStringBuilder;
import com.wellebex.servicegmu.rpc.callback.Callback;
import com.wellebex.servicegmu.rpc.dns.DnsManager;
import com.wellebex.servicegmu.rpc.dns.HttpDns;
import com.wellebex.servicegmu.rpc.dns.IpModel;
import com.wellebex.servicegmu.rpc.intercepter.RetryAndChangeIpIntercepter;
import com.wellebex.servicegmu.rpc.net.networktype.NetworkManager;
import com.wellebex.servicegmu.rpc.net.networktype.NetworkStateReceiver;
import com.wellebex.servicegmu.rpc.request.RequestCall;
import com.wellebex.servicegmu.rpc.utils.Platform;
import com.wellebex.servicegmu.rpc.utils.Tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IRpcMananger and also exposes static helpers. The static config fields below are
 * shared by every instance and by the static methods, so changing them at runtime affects all
 * later URL building and signing.
 */
public class RpcManager implements IRpcMananger {

    /**
     * Gateway secret passed into every signature computation. It is filled by initConfig or
     * updateConfig, and an empty value makes the static post and get path throw before any request
     * is built.
     */
    public static String AppSecret = "";
    /**
     * Used as the first path segment after the base URL. When it is empty, initConfig and
     * updateConfig fall back to the package name; a non-empty value set earlier is never replaced
     * by them.
     */
    public static String AppId = "";
    public static String AppKey = "";
    public static final long DEFAULT_MILLISECONDS = 5000L;
    /**
     * Volatile so that the double-checked locking in getInstance sees a fully built instance.
     * initClient overwrites it on every call instead of reusing an existing one.
     */
    private static volatile RpcManager mInstance;
    private OkHttpClient mOkHttpClient;
    private Platform mPlatform;

    /**
     * Guards initConfig so the gateway lookup runs once until resetConfig clears it. updateConfig
     * ignores this flag.
     */
    private static boolean mInit;

    public static String LightBaseUrl = "";
    /**
     * Derived as LightBaseUrl plus API_HTTP_DNS, so a base of B gives B/gs/mgw.htm. It is only
     * updated when LightBaseUrl is non-empty.
     */
    public static String LightIpBaseUrl = "";
    /**
     * Host part of LightBaseUrl with any port removed.
     */
    public static String LightBaseHost = "";
    private static final String API_HTTP_DNS = "/gs/mgw.htm";
    /**
     * Source of SignatureNonce values; each nonce is drawn from 0 to 9999999.
     */
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();


    /**
     * Loads gateway config first, then builds a client that resolves names through HttpDns and
     * sends every call through RetryAndChangeIpIntercepter, with 5000 ms connect and read timeouts
     * and OkHttp's connection-failure retry left on. Each call creates a new client and a new
     * instance and registers the network receiver again.
     */
    public static RpcManager initClient(Context mContext)
    {
        initConfig(mContext);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .dns(new HttpDns())
                .retryOnConnectionFailure(true)
                .connectTimeout(5000 , TimeUnit.MILLISECONDS)
                .readTimeout(5000 , TimeUnit.MILLISECONDS)
                .addInterceptor(new RetryAndChangeIpIntercepter());
        OkHttpClient okHttpClient = builder
                .build();
        mInstance = new RpcManager(okHttpClient);
        NetworkManager.CreateInstance(mContext);
        NetworkStateReceiver.register(mContext);
        return mInstance;
    }

    /**
     * Takes AppSecret and LightBaseUrl from the in-memory gateway entry keyed mgw. Only while the
     * base URL is still empty does it fall back to the JSON map saved under light_gwserver_map. It
     * then derives the IP endpoint and the bare host. mInit is set even when no entry was found,
     * so the fields can stay empty until resetConfig clears the flag.
     */
    public static void initConfig(Context context){
        if (!mInit) {
            AppId = TextUtils.isEmpty(AppId) ? context.getPackageName() : AppId;
            GwBean mgw = LightRequestHelper.gwBeanMap.get("mgw");
            if (mgw != null) {
                AppSecret = mgw.getAppsecret();
                LightBaseUrl = mgw.getServer();
            }
            // This fallback also runs when the in-memory entry exists but has an empty server, and
            // in that case it overwrites the secret just taken from that entry.
            if (TextUtils.isEmpty(LightBaseUrl)) {
                String map = SharedPreferencesManager.getStringPreferenceSaveValue("light_gwserver_map");
                if (!TextUtils.isEmpty(map)) {
                    Gson gson = new Gson();
                    // The saved value is a JSON object mapping gateway names to GwBean. Gson
                    // yields a null map for a JSON null, hence the null check before the lookup.
                    Map<String, GwBean> traceId2 = gson.fromJson(map, new TypeToken<HashMap<String, GwBean>>(){}.getType());
                    GwBean gwmgw = traceId2 != null ? traceId2.get("mgw") : null;
                    if (gwmgw != null) {
                        AppSecret = gwmgw.getAppsecret();
                        LightBaseUrl = gwmgw.getServer();
                    }
                }
            }

            if (!TextUtils.isEmpty(LightBaseUrl)) {
                LightIpBaseUrl = LightBaseUrl + API_HTTP_DNS;
                // Tools.getHostName may return the host with a port. Only the part before the
                // first colon is kept, so h:8443 becomes h. A null host is stored as null.
                String host = Tools.getHostName(LightBaseUrl);
                if (host != null && host.contains(":")) {
                    int position = host.indexOf(":");
                    host = host.substring(0, position);
                }
                LightBaseHost = host;
            }
            mInit = true;
        }
    }




    /**
     * Unlike initConfig, this reloads the secret and base URL unconditionally from two separate
     * preference keys, overwriting both with whatever the preferences return, and leaves mInit
     * alone. When the saved server is empty, LightIpBaseUrl and LightBaseHost keep their previous
     * values while LightBaseUrl changes.
     */
    public static void updateConfig(Context context) {
        AppId = TextUtils.isEmpty(AppId) ? context.getPackageName() : AppId;
        AppSecret = SharedPreferencesManager.getStringPreferenceSaveValue("light_mgw_appsecret");
        LightBaseUrl = SharedPreferencesManager.getStringPreferenceSaveValue("light_mgw_server");
        if (!TextUtils.isEmpty(LightBaseUrl)) {
            LightIpBaseUrl = LightBaseUrl + API_HTTP_DNS;
            String host = Tools.getHostName(LightBaseUrl);
            if (host != null && host.contains(":")) {
                int position = host.indexOf(":");
                host = host.substring(0, position);
            }
            LightBaseHost = host;
        }
    }

    /**
     * Asks LightRequestHelper to fetch config when it reports that config has not been updated,
     * then runs initConfig if it has not run yet. Any exception is printed and swallowed, so
     * callers get no signal of failure.
     */
    public static void checkConfigValid() {
        try {
            if (!LightRequestHelper.getInstance().isConfigUpdated()) {
                LightRequestHelper.getInstance().getConfig();
            }
            if (!mInit) {
                initConfig(GmuManager.getInstance().getContext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }






    /**
     * Each factory returns a fresh builder, and nothing is sent until the built RequestCall is
     * executed. put, delete and patch share OtherRequestBuilder and differ only by the verb
     * constant from METHOD.
     */
    public static GetBuilder get()
    {
        return new GetBuilder();
    }

    public static PostStringBuilder postString()
    {
        return new PostStringBuilder();
    }

    public static PostStreamBuilder postStream()
    {
        return new PostStreamBuilder();
    }

    public static PostFileBuilder postFile()
    {
        return new PostFileBuilder();
    }

    public static PostFormBuilder post()
    {
        return new PostFormBuilder();
    }

    public static OtherRequestBuilder put()
    {
        return new OtherRequestBuilder(METHOD.PUT);
    }

    public static HeadBuilder head()
    {
        return new HeadBuilder();
    }

    public static OtherRequestBuilder delete()
    {
        return new OtherRequestBuilder(METHOD.DELETE);
    }

    public static OtherRequestBuilder patch()
    {
        return new OtherRequestBuilder(METHOD.PATCH);
    }

    /**
     * Recovers when initClient was never called by building the client from HybridCore's context
     * under the class lock. It returns null when that context is unavailable, so callers must
     * handle a null result.
     */
    public static RpcManager getInstance(){
        if(mInstance == null){
            synchronized (RpcManager.class){
                if(mInstance == null){
                    Log.e("RpcSDK","RpcManager not have instance, perhaps you have not initClient in application !");
                    if(HybridCore.getInstance() == null||HybridCore.getInstance().getContext()==null){
                        Log.e("RpcSDK","Error: HybridCore is null, perhaps it be released because GC!");
                        return null;
                    }
                    Log.e("RpcSDK","RpcManager try to initClient ...");
                    mInstance = initClient(HybridCore.getInstance().getContext());
                }
            }
        }
        return mInstance;
    }

    /**
     * A null client falls back to a plain OkHttpClient, without the HttpDns resolver, interceptor
     * or timeouts that initClient sets. Platform.get() supplies the executor that all result
     * callbacks are posted to.
     */
    public RpcManager(OkHttpClient okHttpClient)
    {
        if (okHttpClient == null)
        {
            mOkHttpClient = new OkHttpClient();
        } else
        {
            mOkHttpClient = okHttpClient;
        }
        mPlatform = Platform.get();
    }


    /**
     * Exposes the same executor that sendSuccessResultCallback and sendFailResultCallback post to.
     */
    public Executor getDelivery()
    {
        return mPlatform.defaultCallbackExecutor();
    }

    public OkHttpClient getOkHttpClient()
    {
        return mOkHttpClient;
    }

    /**
     * Enqueues the call and reports one onError or onResponse, each followed by onAfter, on the
     * platform executor. parseNetworkResponse runs on OkHttp's worker thread, not on the executor.
     * No status check is made here, so a 500 response still reaches the parser. The id is read
     * from the request once and passed to every callback.
     */
    public void execute(final RequestCall requestCall, Callback callback)
    {
        // A null callback is replaced by Callback.CALLBACK_DEFAULT, so the code below never needs
        // a null check.
        if (callback == null)
            callback = Callback.CALLBACK_DEFAULT;
        final Callback finalCallback = callback;
        final int id = requestCall.getOkHttpRequest().getId();

        requestCall.getCall().enqueue(new okhttp3.Callback()
        {
            @Override
            public void onFailure(final Call call, final IOException e)
            {

                mPlatform.execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        finalCallback.onError(call, e, id);
                        finalCallback.onAfter(id);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response)
            {
                // A call cancelled before its response is handled is reported as an IOException
                // with the message Canceled! and is not parsed.
                if (call.isCanceled())
                {
                    sendFailResultCallback(call, new IOException("Canceled!"), finalCallback, id);
                    return;
                }
                try
                {
                    Object result = finalCallback.parseNetworkResponse(response, id);
                    sendSuccessResultCallback(result,finalCallback,id);

                } catch (Exception e)
                {
                    sendFailResultCallback(call, e, finalCallback, id);
                } finally
                {
                    // The body is closed after parsing, whether parsing succeeded or threw. The
                    // parser therefore has to finish reading the body before it returns, because
                    // the result is delivered later on another thread.
                    if (response.body() != null)
                        response.body().close();
                }

            }
        });
    }


    /**
     * Same flow as execute, except validateReponse is consulted first. When it returns false, the
     * parser is skipped and the caller gets an IOException naming the status, such as request
     * failed , reponse's code is : 404.
     */
    public void execute4LightPost(final RequestCall requestCall, Callback callback)
    {
        if (callback == null)
            callback = Callback.CALLBACK_DEFAULT;
        final Callback finalCallback = callback;
        final int id = requestCall.getOkHttpRequest().getId();

        requestCall.getCall().enqueue(new okhttp3.Callback()
        {
            @Override
            public void onFailure(final Call call, final IOException e)
            {

                mPlatform.execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        finalCallback.onError(call, e, id);
                        finalCallback.onAfter(id);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response)
            {
                if (call.isCanceled())
                {
                    sendFailResultCallback(call, new IOException("Canceled!"), finalCallback, id);
                    return;
                }
                try
                {
                    if (!finalCallback.validateReponse(response, id))
                    {
                        sendFailResultCallback(call, new IOException("request failed , reponse's code is : " + response.code()), finalCallback, id);
                        return;
                    }

                    Object result = finalCallback.parseNetworkResponse(response, id);
                    sendSuccessResultCallback(result, finalCallback, id);

                } catch (Exception e)
                {
                    sendFailResultCallback(call, e, finalCallback, id);
                }

            }
        });
    }


    /**
     * Same flow as execute4LightPost, with validation before parsing. rpcDownload dispatches
     * through this method.
     */
    public void execute4LightDownLoad(final RequestCall requestCall, Callback callback)
    {
        if (callback == null)
            callback = Callback.CALLBACK_DEFAULT;
        final Callback finalCallback = callback;
        final int id = requestCall.getOkHttpRequest().getId();

        requestCall.getCall().enqueue(new okhttp3.Callback()
        {
            @Override
            public void onFailure(final Call call, final IOException e)
            {

                mPlatform.execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        finalCallback.onError(call, e, id);
                        finalCallback.onAfter(id);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response)
            {
                if (call.isCanceled())
                {
                    sendFailResultCallback(call, new IOException("Canceled!"), finalCallback, id);
                    return;
                }
                try
                {
                    if (!finalCallback.validateReponse(response, id))
                    {
                        sendFailResultCallback(call, new IOException("request failed , reponse's code is : " + response.code()), finalCallback, id);
                        return;
                    }

                    Object result = finalCallback.parseNetworkResponse(response, id);
                    sendSuccessResultCallback(result, finalCallback, id);

                } catch (Exception e)
                {
                    sendFailResultCallback(call, e, finalCallback, id);
                }

            }
        });
    }

    /**
     * Posts onError and then onAfter to the platform executor. A null callback drops the result.
     */
    public void sendFailResultCallback(final Call call, final Exception e, final Callback callback, final int id)
    {
        if (callback == null) return;

        mPlatform.execute(new Runnable()
        {
            @Override
            public void run()
            {
                callback.onError(call, e, id);
                callback.onAfter(id);
            }
        });
    }

    /**
     * Posts onResponse and then onAfter in one runnable, so onAfter always runs after the result
     * has been delivered.
     */
    public void sendSuccessResultCallback(final Object object, final Callback callback, final int id)
    {
        if (callback == null) return;
        mPlatform.execute(new Runnable()
        {
            @Override
            public void run()
            {
                callback.onResponse(object, id);
                callback.onAfter(id);
            }
        });
    }

    /**
     * Cancels every queued and running call whose request tag equals the given one. The comparison
     * is tag.equals, so a null tag throws NullPointerException and untagged calls never match. A
     * call cancelled before the execute methods check isCanceled is reported to its callback as
     * Canceled!.
     */
    public void cancelTag(Object tag)
    {
        for (Call call : mOkHttpClient.dispatcher().queuedCalls())
        {
            if (tag.equals(call.request().tag()))
            {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls())
        {
            if (tag.equals(call.request().tag()))
            {
                call.cancel();
            }
        }
    }

    /**
     * reset mgw config
     */
    @Override
    public void resetConfig() {
        // Clearing mInit first is what lets initConfig reload; without it the call below would do
        // nothing. The reload takes HybridCore's context.
        mInit = false;
        RpcManager.initConfig(HybridCore.getInstance().getContext());
    }

    /*
    预先加载域名
     */
    @Override
    public void preLoadDns(String hostName) {
        // Hands the host name to DnsManager for domain preloading.
        DnsManager.getInstance().preLoadDomains(hostName);
    }

    /**
     * Static entry point that signs with this class's own getSignatureUrl and sends with a timeout
     * of 3000. The config refresh it starts when config is stale has an empty callback and the
     * code does not wait for it, so this request uses whatever LightBaseUrl and AppSecret hold
     * now. URL errors surface as thrown IOExceptions whose message is err_json: followed by a JSON
     * error object.
     */
    public static void post(String urlPath,String contentType,Map<String, String> headers, JSONObject postParams, Callback callback)throws Exception
    {
        if(!LightRequestHelper.getInstance().isConfigUpdated()){
            LightRequestHelper.getInstance().getConfig(new LightRequestCallback() {
                @Override
                public void onResult(JSONObject result) {

                }
            });
        }

        // The URL is built before the body, so the network, config and path checks throw before
        // any content is serialised.
        String targetUrl = getPostTagetUrl(urlPath, contentType, postParams);
        String contentValue = getPostContent(contentType, postParams);
        httpPost(targetUrl, contentType, headers, contentValue, 3000, callback);

    }

    /**
     * GET counterpart of post. Parameters go into the signed query string through
     * getSignatureUrlGet instead of a body, and the timeout is also 3000.
     */
    public static void get(String urlPath,Map<String, String> headers, String contentType, JSONObject postParams, Callback callback)throws Exception
    {
        if(!LightRequestHelper.getInstance().isConfigUpdated()){
            LightRequestHelper.getInstance().getConfig(new LightRequestCallback() {
                @Override
                public void onResult(JSONObject result) {

                }
            });
        }

        String targetUrl = getGetTargetUrl(urlPath, contentType, postParams);
        httpGet(targetUrl, headers, contentType, 3000, callback);


    }


    /**
     * Verb names handed to OtherRequestBuilder by put, delete and patch.
     */
    public static class METHOD{
        public static final String DELETE = "DELETE";
        public static final String HEAD = "HEAD";
        public static final String PATCH = "PATCH";
        public static final String PUT = "PUT";
    }

    /**
     * The whole path may contain only ASCII letters, digits, slash, dot and underscore. matches()
     * anchors both ends, so svc/get-user fails on the hyphen, while an empty string passes.
     */
    public static boolean isMatch(String path){

        Pattern pattern = Pattern.compile("[A-Za-z0-9/._]*");
        if (!pattern.matcher(path).matches()) {
            return false;//url中不能包含字符
        }else{
            return true;
        }

    }


    /**
     * A JSON body is the object's toString. A form body joins key=value pairs with & in the
     * JSONObject's key order, with no URL encoding of keys or values. Any other content type
     * yields an empty string, and a JSONException while reading a value is printed and also leaves
     * the body empty.
     */
    private static String getPostContent(String contentType,JSONObject postParams){

        String paramsStr = "";

        try{
            if(contentType.equals("application/json")){
                if(postParams != null){
                    paramsStr = postParams.toString();
                }
            }
            else if (contentType.equals("application/x-www-form-urlencoded")) {

                StringBuilder strBuilder = new StringBuilder();

                if(postParams != null){
                    Iterator<String> it = postParams.keys();
                    while(it.hasNext()){
                        String key = it.next().toString();
                        String value = postParams.getString(key);
                        if (strBuilder.length() > 0) {
                            strBuilder.append("&");
                        }

                        strBuilder.append(key).append("=").append(value);
                    }
                }

                paramsStr = strBuilder.toString();
            }
        }catch(JSONException jsonException){

            jsonException.printStackTrace();
        }

        return paramsStr;
    }
    /**
     * Checks, in order: network connected, base URL and secret present, path non-empty, path
     * characters, and exactly two segments. For example, path svc/login with AppId A and base B
     * gives B/A/svc/v/login, which is then signed for POST. The scheme test lower-cases the base
     * first, so a base starting HTTPS: is used as is.
     */
    private static String getPostTagetUrl(String targetUrl, String contentType, JSONObject postParams)throws IOException ,JSONException {

        String realTargetUrl = "";

        if(!com.wellebex.gmubase.network.NetworkManager.getInstance().isNetworkConnected()){

            throw new IOException("当前无可用网络连接");
        }

        if(TextUtils.isEmpty(LightBaseUrl) || TextUtils.isEmpty(AppSecret)){
            throw new IOException("初始化失败");
        }

        if(!TextUtils.isEmpty(targetUrl)){
            if(isMatch(targetUrl)){
                // String.split drops trailing empty parts, so svc/ yields one part and is
                // rejected. a/b/c yields three parts and is rejected too.
                String[] urlArray = targetUrl.split("/");
                if(urlArray.length == 2){

                    String url = "";
                    boolean hasHttps = LightBaseUrl.toLowerCase().startsWith("https:");
                    boolean hasHttp = LightBaseUrl.toLowerCase().startsWith("http:");
                    if(hasHttps || hasHttp){
                        url = LightBaseUrl + "/" + AppId + "/" + urlArray[0] + "/v/" + urlArray[1];
                    }else{
                        // A base without a scheme, such as a bare host, is treated as HTTPS.
                        url = "https://" + LightBaseUrl + "/" + AppId + "/" + urlArray[0] + "/v/" + urlArray[1];
                    }

                    // This default only changes the local value used for signing; the caller's
                    // argument is untouched.
                    if(TextUtils.isEmpty(contentType)){
                        contentType = "application/json";
                    }

                    // Passing the string through URL rejects malformed input with
                    // MalformedURLException, which is an IOException, before signing starts.
                    URL targetURL = new URL(url);
                    realTargetUrl = getSignatureUrl("POST", contentType, targetURL.toString(), postParams);
                }
                else{
                    throw new IOException("url is invalid !");
                }
            }
            else{
                // Code 10002 here means disallowed characters in the path. The same code is
                // written under both error_code and error_no.
                JSONObject errorObject = new JSONObject();
                errorObject.put("error_code", "10002");
                errorObject.put("error_no", "10002");
                errorObject.put("error_info", "参数格式不正确");
                errorObject.put("error_extinfo", "API内部错误:[path]");
                throw new IOException("err_json:"+errorObject.toString());
            }

        }else{
            // Code 10001 marks an empty or null path.
            JSONObject errorObject = new JSONObject();
            errorObject.put("error_code", "10001");
            errorObject.put("error_no", "10001");
            errorObject.put("error_info", "缺少必要的参数");
            errorObject.put("error_extinfo", "缺少必要的参数:[path]");
            throw new IOException("err_json:"+errorObject.toString());
        }

        return realTargetUrl;
    }
    /**
     * Same checks as the POST variant, with three differences. Both path segments go through
     * EncodingUtil.EncodeURIComponentForRPC. The parameters are signed into the query string by
     * getSignatureUrlGet. Every path problem, including a wrong segment count or a failed
     * signature, is reported as error 10002.
     */
    private static String getGetTargetUrl(String targetUrl, String contentType, JSONObject postParams)throws IOException ,JSONException {

        String realTargetUrl = "";

        if(!com.wellebex.gmubase.network.NetworkManager.getInstance().isNetworkConnected()){

            throw new IOException("当前无可用网络连接");
        }

        if(TextUtils.isEmpty(LightBaseUrl) || TextUtils.isEmpty(AppSecret)){
            throw new IOException("初始化失败");
        }
        if(!TextUtils.isEmpty(targetUrl)){
            if(isMatch(targetUrl)){
                String[] urlArray = targetUrl.split("/");
                if(urlArray.length == 2){

                    String url = "";
                    // startsWith("http") is also true for https, so one test covers both schemes.
                    if(LightBaseUrl.startsWith("https") || LightBaseUrl.startsWith("http")){
                        url = LightBaseUrl + "/" + AppId + "/" + EncodingUtil.EncodeURIComponentForRPC(urlArray[0]) + "/v/" + EncodingUtil.EncodeURIComponentForRPC(urlArray[1]);
                    }else{
                        url = "https://" + LightBaseUrl + "/" + AppId + "/" + EncodingUtil.EncodeURIComponentForRPC(urlArray[0]) + "/v/" + EncodingUtil.EncodeURIComponentForRPC(urlArray[1]);
                    }

                    URL targetURL = new URL(url);
                    String signUrl = getSignatureUrlGet("GET",contentType,targetURL.toString(),postParams);

                    // A null signed URL means signing threw inside getSignatureUrlGet, where the
                    // error was only logged.
                    if(!TextUtils.isEmpty(signUrl)){
                        realTargetUrl = signUrl;
                    }else{
                        JSONObject errorObject = new JSONObject();
                        errorObject.put("error_code", "10002");
                        errorObject.put("error_no", "10002");
                        errorObject.put("error_info", "参数格式不正确");
                        errorObject.put("error_extinfo", "API内部错误:[path]");
                        throw new IOException("err_json:"+errorObject.toString());
                    }
                }
                else{
                    JSONObject errorObject = new JSONObject();
                    errorObject.put("error_code", "10002");
                    errorObject.put("error_no", "10002");
                    errorObject.put("error_info", "参数格式不正确");
                    errorObject.put("error_extinfo", "API内部错误:[path]");
                    throw new IOException("err_json:"+errorObject.toString());
                }
            }
            else{
                JSONObject errorObject = new JSONObject();
                errorObject.put("error_code", "10002");
                errorObject.put("error_no", "10002");
                errorObject.put("error_info", "参数格式不正确");
                errorObject.put("error_extinfo", "API内部错误:[path]");
                throw new IOException("err_json:"+errorObject.toString());
            }

        }else{
            JSONObject errorObject = new JSONObject();
            errorObject.put("error_code", "10001");
            errorObject.put("error_no", "10001");
            errorObject.put("error_info", "缺少必要的参数");
            errorObject.put("error_extinfo", "缺少必要的参数:[path]");
            throw new IOException("err_json:"+errorObject.toString());
        }

        return realTargetUrl;
    }

    /**
     * Only an exact match of the form type gives x-www-form-urlencoded; empty, JSON and any other
     * value all give application/json; charset=utf-8. The host header comes from the URL's
     * authority, so a port stays in it, as in h:8443. The given headers map is modified in place,
     * and a null map is replaced by a new one.
     */
    public static void httpPost(String url, String contentType, Map<String, String> headers, String content, int timeOut, Callback callback) {
        String strContentType = "application/json; charset=utf-8";
        if (TextUtils.isEmpty(contentType)) {
            strContentType = "application/json; charset=utf-8";
        } else if (contentType.equals("application/x-www-form-urlencoded")) {
            strContentType = "application/x-www-form-urlencoded; charset=utf-8";
        } else if (contentType.equals("application/json")) {
            strContentType = "application/json; charset=utf-8";
        } else {
            strContentType = "application/json; charset=utf-8";
        }

        String host = "";

        // A malformed URL is only printed, and the host header is then set to an empty string.
        try {
            URL targetURL = new URL(url);
            host = targetURL.getAuthority();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (headers == null) {
            headers = new HashMap<String, String>();
        }
        headers.put("host", host);
        RequestCall requestCall = postString().url(url).headers(headers).mediaType(MediaType.parse(strContentType)).content(content).build();

        // One value sets the connect, read and write timeouts.
        requestCall.connTimeOut(timeOut).readTimeOut(timeOut).writeTimeOut(timeOut).execute(callback);
    }

    /**
     * Builds the POST with the same media-type mapping as httpPost, but adds no host header and
     * sends nothing. The caller picks the execute variant that runs it, as rpcPost and rpcDownload
     * do.
     */
    public static RequestCall httpPostCall(String url, String contentType, Map<String, String> headers, String content, int timeOut) {
        String strContentType = "application/json; charset=utf-8";
        if (TextUtils.isEmpty(contentType)) {
            strContentType = "application/json; charset=utf-8";
        } else if (contentType.equals("application/x-www-form-urlencoded")) {
            strContentType = "application/x-www-form-urlencoded; charset=utf-8";
        } else if (contentType.equals("application/json")) {
            strContentType = "application/json; charset=utf-8";
        } else {
            strContentType = "application/json; charset=utf-8";
        }

        RequestCall requestCall = postString().url(url).headers(headers).mediaType(MediaType.parse(strContentType)).content(content).build();

        return requestCall.connTimeOut(timeOut).readTimeOut(timeOut).writeTimeOut(timeOut);
    }

    /**
     * Passes prefix, endfix and file to PostStreamBuilder, which rpcUpload fills with multipart
     * boundary lines. contentType is parsed as given, including any boundary parameter.
     */
    public static RequestCall httpStreamCall(String url, String contentType, Map<String, String> headers, String prefix, String endfix,File file,int timeOut) {


        RequestCall requestCall = postStream().url(url).headers(headers).mediaType(MediaType.parse(contentType)).prefix(prefix).endfix(endfix).file(file).build();

        return requestCall.connTimeOut(timeOut).readTimeOut(timeOut).writeTimeOut(timeOut);
    }




    /**
     * Blocking variant that returns the raw Response and blocks the calling thread while the
     * request runs. The caller owns the response and must close its body, as
     * syncRequest4TokenAndConfig does in its finally block.
     */
    public static Response syncHttpPost(String url, String contentType, Map<String, String> headers, String content, int timeOut)
            throws IOException {
        String strContentType = "application/json; charset=utf-8";
        if (TextUtils.isEmpty(contentType)) {
            strContentType = "application/json; charset=utf-8";
        } else if (contentType.equals("application/x-www-form-urlencoded")) {
            strContentType = "application/x-www-form-urlencoded; charset=utf-8";
        } else if (contentType.equals("application/json")) {
            strContentType = "application/json; charset=utf-8";
        } else {
            strContentType = "application/json; charset=utf-8";
        }

        RequestCall requestCall = postString().url(url).headers(headers).mediaType(MediaType.parse(strContentType)).content(content).build();

        return requestCall.connTimeOut(timeOut).readTimeOut(timeOut).writeTimeOut(timeOut).execute();
    }

    /**
     * Sets the Content-Type and host headers on the given map, creating a map when null, and
     * enqueues the request through execute. An empty URL sends nothing, and the callback is then
     * never invoked. Content-Type is mapped as in httpPost.
     */
    public static void httpGet(String mUrl, Map<String, String> reqheaders, String contentType,
                               int timeout, Callback callback) {
        String strContentType = "application/json; charset=utf-8";

        if (TextUtils.isEmpty(contentType)) {
            strContentType = "application/json; charset=utf-8";
        } else if (contentType.equals("application/x-www-form-urlencoded")) {
            strContentType = "application/x-www-form-urlencoded; charset=utf-8";
        } else if (contentType.equals("application/json")) {
            strContentType = "application/json; charset=utf-8";
        } else {
            strContentType = "application/json; charset=utf-8";
        }

        String host = "";

        try {
            URL targetURL = new URL(mUrl);
            host = targetURL.getAuthority();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(reqheaders != null){

            reqheaders.put("Content-Type", strContentType);
            reqheaders.put("host", host);
        }else{

            reqheaders = new HashMap<String, String>();
            reqheaders.put("Content-Type", strContentType);
            reqheaders.put("host", host);
        }

        if (!TextUtils.isEmpty(mUrl)) {
            RequestCall requestCall = get().url(mUrl).headers(reqheaders).build();
            requestCall.connTimeOut(timeout).readTimeOut(timeout).writeTimeOut(timeout).execute(callback);

        }
    }

    /**
     * Differs from httpGet by adding no host header and by dispatching through execute4LightPost,
     * so the response is validated before parsing. Content types are compared by exact equality,
     * so the charset-suffixed value that rpcGet passes matches none of them and Content-Type
     * becomes application/json; charset=utf-8.
     */
    public static void httpGet4LightRequest(String mUrl, String contentType, Map<String, String> reqheaders,
                                            int timeout, Callback callback) {
        String strContentType = "application/json; charset=utf-8";

        if (TextUtils.isEmpty(contentType)) {
            strContentType = "application/json; charset=utf-8";
        } else if (contentType.equals("application/x-www-form-urlencoded")) {
            strContentType = "application/x-www-form-urlencoded; charset=utf-8";
        } else if (contentType.equals("application/json")) {
            strContentType = "application/json; charset=utf-8";
        } else {
            strContentType = "application/json; charset=utf-8";
        }
        if(reqheaders != null){
            reqheaders.put("Content-Type", strContentType);
        }else{
            reqheaders = new HashMap<String, String>();
            reqheaders.put("Content-Type", strContentType);
        }

        RequestCall requestCall = get().url(mUrl).headers(reqheaders).build();
        requestCall.connTimeOut(timeout).readTimeOut(timeout).writeTimeOut(timeout).execute4LightPost(callback);


    }

    /**
     * Sends reqFormParams as a form body through PostFormBuilder, with no signing and no host
     * header, using execute.
     */
    public static void httpPostForm(String mUrl, Map<String, String> reqheaders, Map<String, String> reqFormParams,
                                    int timeout, Callback callback) {
        RequestCall requestCall = post().url(mUrl).headers(reqheaders).params(reqFormParams).build();

        requestCall.connTimeOut(timeout).readTimeOut(timeout).writeTimeOut(timeout).execute(callback);

    }



    /**
     * Signs four fixed parameters: a random nonce, version 1.1, a timestamp from BaseTool, and
     * app_key taken from AppConfig.getAppId(). Business parameters enter the signature only
     * through the body passed to Tools. The encoded pairs plus &Signature= and its value are
     * appended to targetUrl after ? or &, depending on whether a query already exists. Any
     * exception is logged and null is returned.
     */
    public static String getSignatureUrl(String method,String contentType,String targetUrl,JSONObject postParams) {

        try{
            String params = "";
            List<String> paramNames = new ArrayList<String>();
            Map<String,String> mapParams = new HashMap<String, String>();

            paramNames.add("SignatureNonce");
            paramNames.add("SignatureVersion");
            paramNames.add("TimeStamp");
            paramNames.add("app_key");
            // The nonce is a decimal string from 0 to 9999999 with no padding, such as 42.
            String SignatureNonce = "" + NONCE_RANDOM.nextInt(10000000);
            String TimeStamp = BaseTool.getTimeStamp();

            mapParams.put("SignatureNonce", SignatureNonce);
            mapParams.put("SignatureVersion", "1.1");
            mapParams.put("TimeStamp", TimeStamp);
            mapParams.put("app_key", AppConfig.getAppId());




            String[] sortedParams = paramNames.toArray(new String[paramNames.size()]);
            // CollectionsSort sorts the array in place. In natural String order uppercase letters
            // come first, so the four names keep the order they were added in.
            CollectionsSort(sortedParams);

            for(int i = 0; i < sortedParams.length; i++){
                String key = sortedParams[i];
                if(params.equals("")){
                    params = Tools.percentEncode(key) + "=" + Tools.percentEncode(mapParams.get(key));
                }else{
                    params += "&" + Tools.percentEncode(key) + "=" + Tools.percentEncode(mapParams.get(key));
                }
            }


            /* 计算签名并加入请求 */
            String signaturePara = params.replaceAll("&", "%26").replaceAll("=", "%3D");

            // signaturePara, built just above, escapes the joiners, so a=1&b=2 becomes
            // a%3D1%26b%3D2. Defaulting an empty contentType to JSON sends such input to the JSON
            // signing branch below.
            if(TextUtils.isEmpty(contentType)){
                contentType = "application/json";
            }

            String myParams = null;
            if(contentType.equals("application/x-www-form-urlencoded")){

                // With form content and null postParams, myParams stays null, and that null is
                // what Tools.getSignatureForm receives.
                if(postParams != null){

                    StringBuilder strBuilder = new StringBuilder();

                    Iterator<String> it = postParams.keys();
                    while(it.hasNext()){
                        String key = it.next().toString();
                        String value = postParams.getString(key);
                        if (strBuilder.length() > 0) {
                            strBuilder.append("&");
                        }

                        strBuilder.append(key).append("=").append(value);
                    }


                    // Pairs are sorted as whole key=value strings, so {b:2, a:1} becomes a=1&b=2.
                    // An empty JSONObject gives a single empty string and therefore an empty
                    // myParams.
                    String[] mParams = strBuilder.toString().split("&");
                    CollectionsSort(mParams);
                    myParams = "";
                    if(mParams != null){

                        for (String temp : mParams) {

                            if(myParams.equals("")){
                                myParams = temp;
                            }else{
                                myParams += "&" + temp;
                            }
                        }
                    }
                }
            }
            // Only the URL path, such as /A/svc/v/login, takes part in signing; the host and any
            // existing query do not.
            URL targetURL = new URL(targetUrl);
            String cPath = targetURL.getPath();

            String newParam = params + "&Signature=";

            if(contentType.equals("application/x-www-form-urlencoded")){

                newParam += Tools.getSignatureForm(method, cPath, myParams, signaturePara, AppSecret);
            }else {

                // Non-form content signs the body's toString, or null when there are no
                // parameters. getPostContent serialises the body with the same toString, so the
                // signed and sent text match as long as the object is not changed in between.
                String requestBody = null;
                if(postParams != null){

                    requestBody = postParams.toString();
                }

                newParam += Tools.getSignatureJson(method, cPath, requestBody, signaturePara, AppSecret);
            }

            String newUrl = null;
            if(!targetUrl.contains("?")){

                newUrl = targetUrl + "?" + newParam;
            }else{
                newUrl = targetUrl + "&" + newParam;
            }

            return newUrl;
        }catch(Exception ex){
            LogUtils.e("LightRequestHelper", ex.getMessage());
        }
        return null;

    }

    /**
     * Unlike getSignatureUrl, this adds every key of postParams, read with optString, to the
     * signed set, so those keys also appear sorted in the returned query string next to the four
     * fixed fields. A caller key equal to one of the fixed names is listed twice, and both entries
     * carry the generated value.
     */
    public static String getSignatureUrlGet(String method,String contentType,String targetUrl,JSONObject postParams) {

        try{
            String params = "";
            List<String> paramNames = new ArrayList<String>();
            Map<String,String> mapParams = new HashMap<String, String>();
            if(postParams != null){

                Iterator<String> it = postParams.keys();
                while(it.hasNext()){
                    String paramName = it.next().toString();
                    String paramValue = postParams.optString(paramName);
                    paramNames.add(paramName);
                    mapParams.put(paramName, paramValue);
                }
            }
            paramNames.add("SignatureNonce");
            paramNames.add("SignatureVersion");
            paramNames.add("TimeStamp");
            paramNames.add("app_key");
            String SignatureNonce = "" + NONCE_RANDOM.nextInt(10000000);
            String TimeStamp = BaseTool.getTimeStamp();

            mapParams.put("SignatureNonce", SignatureNonce);
            mapParams.put("SignatureVersion", "1.1");
            mapParams.put("TimeStamp", TimeStamp);
            mapParams.put("app_key", AppConfig.getAppId());




            String[] sortedParams = paramNames.toArray(new String[paramNames.size()]);
            // Caller keys and fixed keys are sorted together in natural String order. For example,
            // keys id and Page give Page, SignatureNonce, SignatureVersion, TimeStamp, app_key,
            // id.
            CollectionsSort(sortedParams);

            for(int i = 0; i < sortedParams.length; i++){
                String key = sortedParams[i];
                // Empty key names are left out of the string, although they stay in the sorted
                // array.
                if("".equals(key)){
                    continue;
                }
                if(params.equals("")){
                    params = Tools.percentEncode(key) + "=" + Tools.percentEncode(mapParams.get(key));
                }else{
                    params += "&" + Tools.percentEncode(key) + "=" + Tools.percentEncode(mapParams.get(key));
                }
            }

            /* 计算签名并加入请求 */
            String signaturePara = params.replaceAll("&", "%26").replaceAll("=", "%3D");

            if(TextUtils.isEmpty(contentType)){
                contentType = "application/json";
            }


            URL targetURL = new URL(targetUrl);
            String cPath = targetURL.getPath();


            String newParam = params + "&Signature=";

            if(contentType.equals("application/x-www-form-urlencoded")){

                // Form signing passes no body here, because for GET the parameters are already
                // inside the signed string.
                newParam += Tools.getSignatureForm(method, cPath, null, signaturePara, AppSecret);
            }else {

                String requestBody = null;
                if(postParams != null){

                    requestBody = postParams.toString();
                }

                newParam += Tools.getSignatureJson(method, cPath, requestBody, signaturePara, AppSecret);
            }

            String newUrl = null;
            if(!targetUrl.contains("?")){

                newUrl = targetUrl + "?" + newParam;
            }else{
                newUrl = targetUrl + "&" + newParam;
            }

            return newUrl;
        }catch(Exception ex){
            LogUtils.e("LightRequestHelper", ex.getMessage());
        }
        return null;

    }

    /** sort */
    private static String[] CollectionsSort(String[] paramsToSign) {
        // Copies the array into a list, sorts it naturally, and writes it back through toArray
        // into the same array, since that array's length equals the list size. Callers rely on
        // this in-place effect and ignore the return value. Null or empty input returns null
        // without sorting.
        if (paramsToSign != null && paramsToSign.length > 0) {
            ArrayList<String> paramList = new ArrayList<String>(paramsToSign.length);
            for (int i = 0; i < paramsToSign.length; i++) {
                paramList.add(paramsToSign[i]);
            }
            Collections.sort(paramList);
            return paramList.toArray(paramsToSign);
        }
        return null;
    }


    /**
     * Performs a blocking signed POST while holding LightRequestHelper's lock, so these requests
     * run one at a time. It returns null without sending when checkTokenValid reports 0 and the
     * URL contains the token endpoint. Otherwise it returns the parsed body on success, or an
     * object whose error_no and error_info describe the status, the body or the exception.
     */
    @Override
    public JSONObject syncRequest4TokenAndConfig(final URL mUrl, Map<String, String> headers, JSONObject postParams) {

        synchronized (LightRequestHelper.getInstance().getmLock()) {

            LogUtils.d("HSLight",mUrl+",request param="+((postParams != null) ? postParams.toString() : "null"));

            JSONObject errJson = null;
            if(mUrl != null){
                if(!TextUtils.isEmpty(mUrl.toString())){
                    String targetUrl = mUrl.toString();

                    int reLogin = LightRequestHelper.getInstance().checkTokenValid();
                    if(reLogin == 0 && targetUrl.contains(LightRequestHelper.getApiDefultGetToken())){
                        return null;
                    }

                    String contentType = "application/json";
                    String methodName = "";
                    // Signing here goes through LightRequestHelper with an empty method name, not
                    // through this class's getSignatureUrl.
                    String newUrl = LightRequestHelper.getInstance().getSignatureUrl("POST", targetUrl, methodName, postParams);
                    String contentValue = getPostContent(contentType, postParams);
                    if(headers == null){
                        headers = new HashMap<String, String>();
                    }
                    // The caller's headers map is modified in place with host and User-Agent.
                    headers.put("host", mUrl.getAuthority());
                    headers.put("User-Agent", getDefaultUA());

                    Response responsePost = null;


                    try
                    {

                        responsePost = RpcManager.syncHttpPost(newUrl, contentType, headers, contentValue, 5000);
                        if (responsePost.isSuccessful())
                        {
                            // string() consumes the body, so it is read only once. A body that is
                            // not a JSON object makes the constructor throw, and the catch below
                            // then reports error_no -1.
                            JSONObject result = new JSONObject(responsePost.body().string());
                            errJson = result;
                        } else if (responsePost.body() == null) {
                            errJson = new JSONObject();
                            errJson.put("error_no", responsePost.code());
                            errJson.put("error_info", responsePost.message());
                        } else
                        {
                            errJson = new JSONObject();
                            errJson.put("error_no", responsePost.code());
                            // The raw body is kept in error_info only when it parses as JSON;
                            // tempJson exists just to run that check. Otherwise error_info gets a
                            // fixed message.
                            try {
                                String repsonseStr = responsePost.body().string();
                                JSONObject tempJson = new JSONObject(repsonseStr);
                                errJson.put("error_info", repsonseStr);
                            }catch (JSONException exception1){
                                errJson.put("error_info", "请求失败");
                            }

                        }
                    }catch(Exception exception){
                        exception.printStackTrace();

                        errJson = new JSONObject();
                        try {
                            errJson.put("error_no", "-1");
                            errJson.put("error_info", exception.getMessage());
                        }catch(Exception exp ){
                            exception.printStackTrace();
                        };

                    }finally
                    {
                        if (responsePost != null && responsePost.body() != null)
                            responsePost.body().close();

                    }
                }

                if(errJson != null){
                    // The log level depends on err_no being 0. A result without that key counts as
                    // -1 and is logged as an error.
                    if(errJson.optInt("err_no",-1) != 0){
                        LogUtils.e("HSLight",mUrl+",response param="+errJson.toString());
                    }else{
                        LogUtils.d("HSLight",mUrl+",response param="+errJson.toString());
                    }
                }else{
                    LogUtils.e("HSLight",mUrl+",response param=null");
                }
            }else{
                // A null URL yields an object with err_no and err_info keys, whereas the branch
                // above builds error_no and error_info.
                errJson = new JSONObject();
                try {
                    errJson.put("err_no", "-1");
                    errJson.put("err_info", "url is null!");
                }catch (JSONException jsonException){
                    jsonException.printStackTrace();
                }
                LogUtils.e("HSLight",mUrl+",response param="+errJson.toString());
            }

            return errJson;
        }
    }

    /**
     * A null URL or no network is reported straight to the callback on the calling thread with
     * err_no -1, or with null if building that JSON fails, so callback must be non-null. Otherwise
     * the method signs through LightRequestHelper, serialises the body as JSON, sets host and
     * User-Agent, and runs the call with a timeout of 5000 through execute4LightPost. Whatever
     * LightPostCallBack passes to onResult is forwarded unchanged.
     */
    @Override
    public void rpcPost(final URL mUrl, String methodName, JSONObject postParams, final LightRequestCallback callback)
    {


        if (mUrl == null)
        {
            JSONObject errJson = new JSONObject();
            try
            {
                errJson.put("err_no", "-1");
                errJson.put("err_info", "url is null!");
                callback.onResult(errJson);
            } catch (JSONException e)
            {
                e.printStackTrace();
                callback.onResult(null);
            }

            return;
        }


        if(!com.wellebex.gmubase.network.NetworkManager.getInstance().isNetworkConnected())
        {

            JSONObject errJson = new JSONObject();
            try
            {
                errJson.put("err_no", "-1");
                errJson.put("err_info", "network not connect");
                callback.onResult(errJson);
            } catch (JSONException e)
            {
                e.printStackTrace();
                callback.onResult(null);
            }

            return;
        }


        LogUtils.d("LightRequestHelper", "url=" + mUrl.toString() + ",params=" + String.valueOf(postParams));
        String targetUrl = mUrl.toString();

        String contentType = "application/json";
        String newUrl = LightRequestHelper.getInstance().getSignatureUrl("POST", targetUrl, methodName, postParams);

        String contentValue = getPostContent(contentType, postParams);
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("host", mUrl.getAuthority());
        headers.put("User-Agent", getDefaultUA());


        RequestCall call = httpPostCall(newUrl,contentType,headers,contentValue,5000);


        if(call != null){

            call.execute4LightPost(new LightPostCallBack() {
                @Override
                public void onResult(JSONObject result) {
                    callback.onResult(result);
                }
            });
        }

    }



    /**
     * Runs the same null-URL and network checks as rpcPost. Parameters are appended to the URL as
     * raw key=value pairs before signing, so U with {a:1,b:2} becomes U?a=1&b=2, and with no
     * parameters it stays U. The signed URL is fetched through httpGet4LightRequest, so the
     * response is validated before parsing.
     */
    @Override
    public void rpcGet(URL mUrl, String methodName, JSONObject postParams, final LightRequestCallback callback)
    {


        if (mUrl == null)
        {
            JSONObject errJson = new JSONObject();
            try
            {
                errJson.put("err_no", "-1");
                errJson.put("err_info", "url is null!");
                callback.onResult(errJson);
            } catch (JSONException e)
            {
                e.printStackTrace();
                callback.onResult(null);
            }

            return;
        }


        if(!com.wellebex.gmubase.network.NetworkManager.getInstance().isNetworkConnected())
        {

            JSONObject errJson = new JSONObject();
            try
            {
                errJson.put("err_no", "-1");
                errJson.put("err_info", "network not connect");
                callback.onResult(errJson);
            } catch (JSONException e)
            {
                e.printStackTrace();
                callback.onResult(null);
            }

            return;
        }


        LogUtils.d("LightRequestHelper", "url=" + mUrl.toString() + ",params=" + String.valueOf(postParams));
        // Keys follow JSONObject iteration order, and values are appended exactly as optString
        // returns them, with no encoding.
        String targetUrl = mUrl.toString() + "?";
        if(postParams != null){
            Iterator<String> it = postParams.keys();
            while(it.hasNext()){
                String index=it.next();
                targetUrl += index + "=" + postParams.optString(index)+ "&";
            }
        }

        // drop the trailing "&", or the "?" when there are no parameters
        int end = targetUrl.lastIndexOf("&");
        targetUrl = targetUrl.substring(0, end >= 0 ? end : targetUrl.length() - 1);

        String newUrl = LightRequestHelper.getInstance().getSignatureUrl("GET", targetUrl, methodName, postParams);

        Map<String, String> headers = new HashMap<String, String>();
        headers.put("host", mUrl.getAuthority());
        headers.put("Charset", "UTF-8");
        headers.put("User-Agent", getDefaultUA());
        httpGet4LightRequest(newUrl, "application/x-www-form-urlencoded; charset=utf-8",headers,5000, new LightGetCallBack() {
            @Override
            public void onResult(JSONObject object) {
                callback.onResult(object);
            }
        });
    }

    /**
     * GET download that can resume a partial file: when storeFileName already names a file, its
     * size starts a Range header, so a 1024-byte file sends bytes=1024-. The signed request goes
     * through httpGet and therefore execute. On err_no 0 the caller receives only a map holding
     * the path under RESULT_FILENAME; any other object is passed through unchanged.
     */
    @Override
    public void rpcHttpDownload(URL mUrl, String servicePath, String methodName, JSONObject postParams, final String storeFileName, final LightRequestCallback callback)
    {


        if (mUrl == null)
        {
            JSONObject errJson = new JSONObject();
            try
            {
                errJson.put("err_no", "-1");
                errJson.put("err_info", "url is null!");
                callback.onResult(errJson);
            } catch (JSONException e)
            {
                e.printStackTrace();
                callback.onResult(null);
            }

            return;
        }


        if(!com.wellebex.gmubase.network.NetworkManager.getInstance().isNetworkConnected())
        {

            JSONObject errJson = new JSONObject();
            try
            {
                errJson.put("err_no", "-1");
                errJson.put("err_info", "network not connect");
                callback.onResult(errJson);
            } catch (JSONException e)
            {
                e.printStackTrace();
                callback.onResult(null);
            }

            return;
        }

        JSONObject tempJson = postParams != null ? postParams: new JSONObject();
        LogUtils.d("LightRequestHelper", "url=" + mUrl.toString() + ",params=" + tempJson.toString());
        String targetUrl = mUrl.toString();
        // servicePath is passed to the five-argument signing overload.
        String newUrl = LightRequestHelper.getInstance().getSignatureUrl("GET", targetUrl, methodName, tempJson, servicePath);
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("host", mUrl.getAuthority());
        headers.put("accept", "application/json");
        headers.put("charset", "UTF-8");
        headers.put("connection", "keep-alive");
        headers.put("User-Agent", getDefaultUA());

        File mFile = new File(storeFileName);
        // 本地文件存在
        try {
            // A missing file or a directory gets no Range header.
            if (mFile.exists()&& mFile.isFile()) {
                long offset = new FileInputStream(storeFileName).getChannel().size();
                LogUtils.d("HSLight","Range bytes="+offset+"-");
                headers.put("Range", "bytes=" + offset + "-");
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }

        RpcManager.httpGet(newUrl, headers, "application/json",5000, new LightDownloadCallBack(storeFileName) {
            @Override
            public void onResult(JSONObject object) {
                // If object is null or anything here throws, the exception is only printed and the
                // caller's callback is not invoked.
                try {
                    if (object.optString("err_no").equals("0")) {
                        String path = object.optString(RESULT_FILEPATH);
                        LogUtils.d("LightRequestHelper", "onFinish path=" + path + ",tempPath=" + storeFileName);
                        Map<String, Object> resMap = new HashMap<>();
                        resMap.put(RESULT_FILENAME, path);
                        JSONObject resObject = new JSONObject(resMap);

                        LogUtils.d("LightRequestHelper", "onFinish resMap=" + resObject.toString());
                        callback.onResult(resObject);
                    } else {
                        callback.onResult(object);

                    }
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * POST counterpart of rpcHttpDownload with no Range handling. Parameters are signed with
     * servicePath and sent as a JSON body, and the call runs through execute4LightDownLoad, so the
     * response is validated before LightDownloadCallBack handles it. Results are translated the
     * same way: err_no 0 becomes a RESULT_FILENAME map.
     */
    @Override
    public void rpcDownload(final URL mUrl, String servicePath, String methodName, JSONObject postParams, final String storeFileName, final LightRequestCallback callback)
    {


        if (mUrl == null)
        {
            JSONObject errJson = new JSONObject();
            try
            {
                errJson.put("err_no", "-1");
                errJson.put("err_info", "url is null!");
                callback.onResult(errJson);
            } catch (JSONException e)
            {
                e.printStackTrace();
                callback.onResult(null);
            }

            return;
        }


        if(!com.wellebex.gmubase.network.NetworkManager.getInstance().isNetworkConnected())
        {

            JSONObject errJson = new JSONObject();
            try
            {
                errJson.put("err_no", "-1");
                errJson.put("err_info", "network not connect");
                callback.onResult(errJson);
            } catch (JSONException e)
            {
                e.printStackTrace();
                callback.onResult(null);
            }

            return;
        }

        // A null postParams becomes an empty object, so logging, signing and serialising all see
        // {} instead of null, and the body sent is {}.
        JSONObject tempJson = postParams != null ? postParams: new JSONObject();
        LogUtils.d("LightRequestHelper", "url=" + mUrl.toString() + ",params=" + tempJson.toString());
        String targetUrl = mUrl.toString();
        String contentType = "application/json";
        String newUrl = LightRequestHelper.getInstance().getSignatureUrl("POST",targetUrl, methodName, tempJson, servicePath);
        String contentValue = getPostContent(contentType, tempJson);

        Map<String, String> headers = new HashMap<String, String>();
        headers.put("host", mUrl.getAuthority());
        headers.put("accept", "application/json");
        headers.put("charset", "UTF-8");
        headers.put("connection", "keep-alive");
        headers.put("User-Agent", getDefaultUA());

        RequestCall requestCall = RpcManager.httpPostCall(newUrl, contentType, headers, contentValue, 5000);
        if(requestCall != null){
            requestCall.execute4LightDownLoad(new LightDownloadCallBack(storeFileName) {
                @Override
                public void onResult(JSONObject object) {

                    try {
                        if (object.optString("err_no").equals("0")) {

                            String path = object.optString(RESULT_FILEPATH);
                            LogUtils.d("LightRequestHelper", "onFinish path=" + path + ",tempPath=" + storeFileName);
                            Map<String, Object> resMap = new HashMap<>();
                            resMap.put(RESULT_FILENAME, path);
                            JSONObject resObject = new JSONObject(resMap);

                            LogUtils.d("LightRequestHelper", "onFinish resMap=" + resObject.toString());
                            callback.onResult(resObject);
                        } else {
                            callback.onResult(object);
                        }
                    }catch(Exception ex){
                        ex.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Uploads one file as multipart/form-data. Query parameters are built as in rpcGet, the URL is
     * signed for POST, and the file is streamed with a part header and a closing boundary under a
     * timeout of 30000. When filePath is null nothing is sent and the callback is never called.
     */
    @Override
    public void rpcUpload(URL mUrl, String filePath, String methodName, JSONObject paramsJson, final LightRequestCallback callback)
    {


        if (mUrl == null)
        {
            JSONObject errJson = new JSONObject();
            try
            {
                errJson.put("err_no", "-1");
                errJson.put("err_info", "url is null!");
                callback.onResult(errJson);
            } catch (JSONException e)
            {
                e.printStackTrace();
                callback.onResult(null);
            }

            return;
        }


        if(!com.wellebex.gmubase.network.NetworkManager.getInstance().isNetworkConnected())
        {

            JSONObject errJson = new JSONObject();
            try
            {
                errJson.put("err_no", "-1");
                errJson.put("err_info", "network not connect");
                callback.onResult(errJson);
            } catch (JSONException e)
            {
                e.printStackTrace();
                callback.onResult(null);
            }

            return;
        }

        LogUtils.d("LightRequestHelper", "url=" + mUrl.toString() + ",params=" + String.valueOf(paramsJson));
        String targetUrl = mUrl.toString() + "?";

        if(paramsJson != null){
            Iterator<String> it = paramsJson.keys();
            while(it.hasNext()){
                String index=it.next();
                targetUrl += index + "=" + paramsJson.optString(index)+ "&";
            }
        }

        // drop the trailing "&", or the "?" when there are no parameters
        int end = targetUrl.lastIndexOf("&");
        targetUrl = targetUrl.substring(0, end >= 0 ? end : targetUrl.length() - 1);

        String newUrl = LightRequestHelper.getInstance().getSignatureUrl("POST", targetUrl, methodName, paramsJson);


        // The same random boundary string goes into the Content-Type header, the media type and
        // both delimiters below.
        String BOUNDARY = UUID.randomUUID().toString(); // 边界标识
        // 随机生成
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("host", mUrl.getAuthority());
        headers.put("Charset", "UTF-8");
        headers.put("User-Agent", getDefaultUA());
        headers.put("accept", "application/json");
        headers.put("connection", "keep-alive");
        headers.put("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);
        String contentType = "multipart/form-data;boundary=" + BOUNDARY;

        if(filePath != null){


            File file = new File(filePath);
            // The part header names the field file and uses the local file name. The final CRLF
            // produces the blank line that separates part headers from content.
            String prefix = new StringBuffer().append("--").append(BOUNDARY).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n")
                    .append("Content-Type: application/octet-stream; charset=UTF-8" + "\r\n")
                    .append("\r\n").toString();
            // The closing delimiter adds -- after the boundary, marking the last part.
            String endfix = "--" + BOUNDARY + "--\r\n";
            RequestCall call = RpcManager.httpStreamCall(newUrl, contentType, headers, prefix, endfix, file, 30000);
            if(call != null){

                call.execute4LightPost(new LightPostCallBack() {
                    @Override
                    public void onResult(JSONObject object) {
                        callback.onResult(object);
                    }
                });

            }


        }


    }


    /**
     * Builds a space-separated User-Agent from labelled tokens: device model, OS, OS release,
     * module version, device id, screen size in pixels such as rt/1080*2340, and a fixed suffix.
     * The device id and screen tokens are left out when their lookup throws, and the rest of the
     * string is still returned.
     */
    private String getDefaultUA(){

        StringBuffer buffer = new StringBuffer();

        buffer.append("dev/" + Build.MODEL);
        buffer.append(" sys/android");
        buffer.append(" sysv/" + Build.VERSION.RELEASE);
        buffer.append(" fwv/" + ModuleVersion.version);

        try {
            buffer.append(" did/" + LightRequestHelper.getInstance().getDeviceUUID());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try{
            // Reads the default display's metrics through HybridCore's context; a null context or
            // window service lands in the catch below.
            WindowManager wm = (WindowManager)HybridCore.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            int width = outMetrics.widthPixels;
            int height = outMetrics.heightPixels;
            buffer.append(" rt/" + width + "*" + height);
        }catch(Exception ex){
            ex.printStackTrace();
        }

        buffer.append(" (LightOS/Native)");


        return buffer.toString();
    }

    /**
     * Replaces the IP list stored for host in DnsManager's host map. When that map is null,
     * nothing is stored.
     */
    public void presetIPs(String host, List<IpModel> ips){
        if(DnsManager.getHostMap() != null){
            DnsManager.getHostMap().remove(host);
            DnsManager.getHostMap().put(host, ips);
        }
    }

}
