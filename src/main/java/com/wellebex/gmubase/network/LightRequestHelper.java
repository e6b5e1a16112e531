/*
 * Keeps a light-app client's gateway addresses, access token and remote configuration, and signs
 * and sends requests through them. The constructor decrypts a license for the app key and base
 * URLs, then initConfig overlays the token, addresses, gateway map and H5 whitelist saved in
 * shared preferences. The public entry points request, requestGet, upload, download and
 * httpDownload first try a config fetch if none has succeeded and fetch or refresh the token when
 * it is missing or expiring, doing that work on mThreadPool where needed. They then build the URL
 * from the flag's gateway entry or the download bean and hand off to the RPC manager. Token and
 * config live in static fields shared by the process and guarded by the reentrant mLock; setConfig
 * and setTokenConfig persist what the server returns so a later initConfig can restore it.
 * requestUnCheck and getWithCheck resend a call once with a new token when the response carries a
 * token error code.
 */
package com.wellebex.gmubase.network;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wellebex.gmubase.Interface.ILightRequestHelper;
import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HSThreadPool;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.BaseTool;
import com.wellebex.gmubase.utils.EncodingUtil;
import com.wellebex.gmubase.utils.EncryptUtils;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.h5update.H5DownLoadBean;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used as a process-wide singleton through getInstance; most state is static, so every method
 * below reads and writes the same token, addresses and gateway map.
 */
public class LightRequestHelper implements ILightRequestHelper {

    private static final String Tag = "LightRequestHelper";

    /**
     * Base URL used whenever the token URL, config URL or a resolved gateway address is empty;
     * endpoint paths such as API_DEFULT_GET_TOKEN are appended to it.
     */
    private static String DEFULT_SERVER = "https://api.gateway.example";
    /**
     * Fallback used only by getFlagServer, for the media gateway when its stored server is empty.
     */
    private static String DEFULT_FS_API_SERVER = "https://fs-api.gateway.example";

    /**
     * Besides being appended to the auth base, this path is matched inside URLs: getSignatureUrl
     * signs URLs containing it with APP_KEY, and syncRequest skips such a call entirely while the
     * token is still valid.
     */
    private static final String API_DEFULT_GET_TOKEN = "/ltapp/config/v1/api/token";
    /**
     * URLs containing this path are signed with LIGHT_TOKEN as secret and carry an MD5-derived
     * app_key instead of the plain app id, see getSignatureUrl.
     */
    private static final String API_DEFULT_GET_CONFIG = "/ltapp/config/v1/cfc/get_config";
    private static final String API_FLOW_MANIFEST = "/flow/manifest";
    private static final String API_NOTICE_JSON = "/notice/notice.json";

    /**
     * Filled only by parseErrorInfo from the data array of a 401 response; fields not present keep
     * the Java defaults 0 and null.
     */
    private class ErrorInfo {
        public int no;
        public int code;
        public String info;
    }

    private class TaskResult {
        public JSONObject result;
        public LightRequestCallback callback;
    }

    /**
     * Each flag names a gateway: it is a key of gwBeanMap and of the asgw object in the config
     * response. The auth flag is not in the map and resolves to SERVER_AUTH_GW, while the crash
     * flag is read from asgw but stored in its own preferences instead of the map.
     */
    public static final String SERVER_FLAG_AUTH_GW = "authgw";
    public static final String SERVER_FLAG_GMUCONF_GW = "gmuconfgw";
    public static final String SERVER_FLAG_LOG_GW = "loggw";
    public static final String SERVER_FLAG_DEPLOY_GW = "deploygw";
    public static final String SERVER_FLAG_FLOW_GW = "flowgw";
    public static final String SERVER_FLAG_AMP_GW = "ampgw";
    public static final String SERVER_FLAG_RPC_GW = "mgw";
    public static final String SERVER_FLAG_MEDIA_GW = "mediagw";
    public static final String SERVER_FLAG_CRASH_GW = "crashgw";

    /**
     * Flag to gateway entry (server, gsv, appsecret, scheme, host). initConfig seeds it with empty
     * beans and then replaces it with the map saved under light_gwserver_map; setConfig rebuilds
     * it from asgw and saves it again. getFlagServer, getGSVUrl and getSignatureUrl read it by
     * flag.
     */
    public static Map<String, GwBean> gwBeanMap = new HashMap<>();

    /**
     * Created lazily by getInstance.
     */
    private static LightRequestHelper mInstance;

    public static String SERVER_DNS_GW = ""; //dns获取token和获取config统一地址
    public static String SERVER_AUTH_GW = "";//轻应用Api网关地址
    public static String SERVER_DEPLOY_GW = "";//无资源
    public static String SERVER_GMUCONF_GW = "";//无资源
    public static String SERVER_LOG_GW = "";//无资源
    public static String SERVER_FLOW_GW = "";//无资源
    public static String SERVER_RPC_GW = ""; //RPC网关地址、或者普通业务接口通过gsv区分的网关地址,业务接口也统一由这个地址进行请求
    public static String SERVER_RPC_APP_SECRET = "";//rpc网关校验秘钥
    public static String SERVER_MEDIA_GW = "";     //资源网关地址
    public static String SERVER_CONFIG_GW = "";     //配置网关地址

    //h5域名白名单
    public static List<String> H5_DOMAIN_WHITE_LIST = null;

    /**
     * Decrypted access token; an empty or null value means no token. It is cleared before forced
     * re-fetches (a config switch, the inner error -3, the token error codes in requestUnCheck)
     * and when the app version or device id saved with it has changed.
     */
    public static String LIGHT_TOKEN = "";
    /**
     * Absolute expiry in epoch milliseconds, computed in setTokenConfig from expireIn;
     * checkTokenValid compares it with the current time plus one hour.
     */
    public static long LIGHT_TOKEN_EXPIRE = 0;
    /**
     * Cached on the first non-empty read by getAppVersionNumber and then reused for every token
     * request body.
     */
    private static String APP_VERSION = null;
    /**
     * Taken from the license. Signs token requests, backs a gateway that has no appsecret, and,
     * cut or padded to 16 characters, is the key setTokenConfig decrypts the token with.
     */
    private static String APP_KEY = null;
    private static String mLicenseAppId = null;
    private static String LIGHT_ID = null;
    /**
     * Set from the license, then from the saved light_h5_host_suffix, then from a pending lconf;
     * setConfig saves the current value for H5 pages.
     */
    static String mH5HostSuffix = null;
    public static final String UPLOAD_FEEDBACK_URL = "/suggestion/create_suggestion.json";
    public static final String UPLOAD_IMAGE_URL = "/file/light/image";

    /**
     * Full token endpoint URL, the auth base plus API_DEFULT_GET_TOKEN, rebuilt by initConfig and
     * by a config switch; when it is empty, token requests use DEFULT_SERVER instead.
     */
    public static String TOKEN_SERVERURL = "";
    /**
     * Full config endpoint URL, built like TOKEN_SERVERURL but from the config base.
     */
    public static String CONFIG_URL = "";
    /**
     * Runs the deferred token fetches and the asynchronous config fetch so network work happens
     * off the caller's thread.
     */
    HSThreadPool mThreadPool;
    /**
     * Per instance, so AppConfig.getDeviceID runs only on the first init call.
     */
    private boolean isInit = false;

    private static final String FUCTION_VERSION = "/build/version";
    private static final String FUCTION_APPCONFIG = "/fetch/appconf";
    private static final String FUCTION_APPPKG = "/build/apppkg";
    private static final String FUCTION_APPPKG_LIST = "/build/apppkg/list";

    private static final String FUNCTION_UPLOAD_LOG = "/logpull/upload_log";
    private static final String FUNCTION_GET_LOG_TASK = "/logpull/get_log_task";
    private static final String FUNCTION_SAVE_LOG_LIST = "/logpull/save_log_list";


    /**
     * Explicit device id from setDeviceUUID; when empty, getDeviceUUID falls back to AppConfig.
     */
    private static String mUUID = null;
    /**
     * Once true, syncGetConfig returns null without a request and the entry points skip the config
     * step; in this class it is only ever set to true, by setConfig.
     */
    private static boolean mConfigUpdated = false; //标志是否已经成功获取过一次配置
    /**
     * True when initConfig found a pending lconf saved by setConfig; both getConfig variants then
     * try to switch to those addresses, and setConfig clears it after the next successful config.
     */
    static boolean needChangeLConf = false;

    /**
     * Guards token and config work. Java monitors are reentrant, so syncGetConfig can call
     * syncGetToken and setConfig on the same thread while already holding it.
     */
    static final Object mLock = new Object();

    /**
     * Source of the signature nonce in getSignatureUrl.
     */
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();

    /**
     * Mirrors runconf.jsapiPerSwitch from the last config that had a runconf, and is also saved to
     * preferences.
     */
    private static int jsapiPerSwitchFlag = 0;

    /**
     * Decrypted license JSON cached by loadLightLicense; null when decryption or parsing failed.
     */
    private JSONObject lightLicenseContent = null;


    /**
     * The license is read before initConfig so that non-empty addresses saved in preferences
     * override the license ones. Both steps need GmuManager to already hold a Context.
     */
    private LightRequestHelper() {
        loadLightLicense(GmuManager.getInstance().getContext());
        initConfig(GmuManager.getInstance().getContext());
        mThreadPool = new HSThreadPool();
    }

    // 轻应用License目录
    private static String licensePath = "LIGHT_LICENSE";

    /**
     * @param path License目录
     */
    public static void setLicensePath(String path) {
        // Takes effect only for later license reads: the constructor reads the license once, so
        // the path has to be set before the first getInstance call, or loadLightLicense called
        // again afterwards.
        licensePath = path;
    }

    @Override
    public String getLicensePath() {

        return licensePath;
    }

    @Override
    public void init(Activity activity) {
        if (isInit == false) {
            AppConfig.getDeviceID(activity);
            isInit = true;
        }

    }

    @Override
    public void setDeviceUUID(String uuid) {
        mUUID = uuid;
    }

    @Override
    public String getDeviceUUID() {
        // An explicit id wins; otherwise null is returned while AppConfig reports the privacy
        // page, so a request body built then carries no udid.
        if (!TextUtils.isEmpty(mUUID)) {
            return mUUID;
        } else {
            return AppConfig.isPrivacyPage() ? null : AppConfig.getDeviceUUID();
        }
    }

    @Override
    public boolean isConfigUpdated() {
        return mConfigUpdated;
    }

    /**
     * Only called with true, from setConfig.
     */
    private static void setConfigUpdated(boolean success) {
        mConfigUpdated = success;
    }

    @Override
    public void loadLightLicense(Context context) {
        // Fields are read with optString, so a missing key becomes an empty string rather than
        // null.
        JSONObject config = getLightLicense(getLicensePath(), context.getApplicationContext());
        lightLicenseContent = config;
        if (lightLicenseContent != null) {
            LogUtils.d("HSLight", "LIGHT_LICENSE文件解密成功");
            mLicenseAppId = config.optString("appId", "");
            APP_KEY = config.optString("appKey", "");
            LIGHT_ID = config.optString("lightId", "");
            SERVER_DNS_GW = config.optString("gwUrl", ""); //dns网关地址
            SERVER_AUTH_GW = config.optString("authUrl", ""); //轻应用网关地址
            mH5HostSuffix = config.optString("h5HostSuffix", "");


            // Without a confUrl the config gateway falls back to the auth gateway, so initConfig
            // still has a base for CONFIG_URL.
            String confUrl = config.optString("confUrl", "");
            if (TextUtils.isEmpty(confUrl)) {
                SERVER_CONFIG_GW = SERVER_AUTH_GW;
            } else {
                SERVER_CONFIG_GW = confUrl;
            }
        } else {
            // On failure every license-derived field except mLicenseAppId is blanked;
            // mLicenseAppId keeps any earlier value.
            APP_KEY = "";
            LIGHT_ID = "";
            SERVER_DNS_GW = ""; //dns网关地址
            SERVER_AUTH_GW = ""; //轻应用网关地址
            SERVER_CONFIG_GW = "";
            mH5HostSuffix = "";
        }
    }

    @Override
    public JSONObject getLightLicenseContent(Context context) {
        // When the cached copy is null the license is decrypted again on every call, and that
        // result is not cached.
        if (lightLicenseContent == null) {
            return getLightLicense(getLicensePath(), context);
        }
        return lightLicenseContent;
    }

    @Override
    public String getH5HostSuffix() {
        return mH5HostSuffix;
    }


    /**
     * The first call runs the constructor, which reads the license and the saved preferences.
     */
    public static LightRequestHelper getInstance() {
        if (mInstance == null) {
            mInstance = new LightRequestHelper();
        }
        return mInstance;
    }

    @Override
    public String getFlagServer(String flag) {
        // Resolves a flag to a base URL. An empty flag returns an empty string; any other flag
        // that yields an empty address, including a flag with no case such as the crash flag, gets
        // DEFULT_SERVER. Gateway flags other than auth need an entry in gwBeanMap, which
        // initGwBeanMap and setConfig put for each of them.
        String defaultServer = "";
        if (!TextUtils.isEmpty(flag)) {
            switch (flag) {
                case SERVER_FLAG_AUTH_GW:
                    defaultServer = SERVER_AUTH_GW;
                    break;
                case SERVER_FLAG_GMUCONF_GW:
                    // Server and gsv are concatenated as they are: a server S and a gsv G give S
                    // immediately followed by G, with no separator added.
                    defaultServer = gwBeanMap.get(SERVER_FLAG_GMUCONF_GW).getServer() + gwBeanMap.get(SERVER_FLAG_GMUCONF_GW).getGsv();
                    break;
                case SERVER_FLAG_LOG_GW:
                    defaultServer = gwBeanMap.get(SERVER_FLAG_LOG_GW).getServer() + gwBeanMap.get(SERVER_FLAG_LOG_GW).getGsv();
                    break;
                case SERVER_FLAG_DEPLOY_GW:
                    defaultServer = gwBeanMap.get(SERVER_FLAG_DEPLOY_GW).getServer() + gwBeanMap.get(SERVER_FLAG_DEPLOY_GW).getGsv();
                    break;
                case SERVER_FLAG_FLOW_GW:
                    defaultServer = gwBeanMap.get(SERVER_FLAG_FLOW_GW).getServer() + gwBeanMap.get(SERVER_FLAG_FLOW_GW).getGsv();
                    break;
                case SERVER_FLAG_RPC_GW:
                    defaultServer = gwBeanMap.get(SERVER_FLAG_RPC_GW).getServer() + gwBeanMap.get(SERVER_FLAG_RPC_GW).getGsv();
                    break;
                case SERVER_FLAG_AMP_GW:
                    defaultServer = gwBeanMap.get(SERVER_FLAG_AMP_GW).getServer() + gwBeanMap.get(SERVER_FLAG_AMP_GW).getGsv();
                    break;
                case SERVER_FLAG_MEDIA_GW:
                    // The media gateway ignores gsv and uses only its server, falling back to
                    // DEFULT_FS_API_SERVER rather than DEFULT_SERVER, so the check below does not
                    // change it.
                    if (!TextUtils.isEmpty(gwBeanMap.get(SERVER_FLAG_MEDIA_GW).getServer())) {
                        defaultServer = gwBeanMap.get(SERVER_FLAG_MEDIA_GW).getServer();
                    } else {
                        defaultServer = DEFULT_FS_API_SERVER;
                    }

                    break;
            }

            if (TextUtils.isEmpty(defaultServer)) {
                defaultServer = DEFULT_SERVER;
            }

        }
        return defaultServer;
    }

    @Override
    public void getToken(String grantType, final LightRequestCallback callback) {
        // The token request runs while mLock is held. A valid token reports null to the
        // callback and no request is made.
        synchronized (mLock) {
            if (checkTokenValid() == 0) {
                callback.onResult(null);
                return;
            }

            // Only platform and grantType are sent here, unlike syncGetToken, which also sends
            // appId, appVersion and udid.
            JSONObject jsonData = new JSONObject();
            try {
                jsonData.put("platform", "android");
                jsonData.put("grantType", grantType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                URL defult_url = null;
                // TOKEN_SERVERURL already ends with the token path; only the fallback needs it
                // appended.
                if (!TextUtils.isEmpty(TOKEN_SERVERURL)) {
                    defult_url = new URL(TOKEN_SERVERURL);
                } else {
                    defult_url = new URL(DEFULT_SERVER + API_DEFULT_GET_TOKEN);
                }

                // The empty flag is enough because token URLs are signed with APP_KEY and never
                // look up gwBeanMap. The response reaches the callback unprocessed: this method
                // does not pass it to setTokenConfig.
                getInstance().requestUnCheck(defult_url, "", jsonData, callback);

            } catch (MalformedURLException e) {
                // A malformed token URL is reported to the callback as an error object holding
                // err_no "-1" and the exception message.
                e.printStackTrace();
                JSONObject json = new JSONObject();
                try {
                    json.put("err_no", "-1");
                    json.put("err_info", e.getMessage());
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    callback.onResult(null);
                }
                callback.onResult(json);
                return;
            }

        }
    }

    @Override
    public void getConfig() {
        // Blocking variant: the calling thread waits on network I/O while mLock is held for the
        // whole switch-and-fetch.
        synchronized (mLock) {
            // A pending lconf is applied only here and in getConfig(callback), and only after
            // initConfig has found one in preferences.
            if (needChangeLConf) {
                String light_newlconf = SharedPreferencesManager.getStringPreferenceSaveValue("light_newlconf");
                Gson gson = new Gson();
                LConfigInfo lConfigInfo = gson.fromJson(light_newlconf, LConfigInfo.class);
                // The pending config is used only when its auth, config and DNS URLs are all
                // non-empty; otherwise the current addresses stay and only a missing config is
                // fetched.
                if (lConfigInfo != null && !TextUtils.isEmpty(lConfigInfo.getAuthUrl()) && !TextUtils.isEmpty(lConfigInfo.getConfUrl())
                        && !TextUtils.isEmpty(lConfigInfo.getGwUrl())) {
                    SERVER_DNS_GW = lConfigInfo.getGwUrl(); //DNS网关地址
                    SERVER_CONFIG_GW = lConfigInfo.getConfUrl(); //配置网关地址
                    SERVER_AUTH_GW = lConfigInfo.getAuthUrl(); //轻应用网关地址

                    // DNS is warmed for the new auth host and, when it differs, for the config
                    // host before the first request to them.
                    if (GmuManager.getInstance().getRpcManager() != null) {
                        //预加载SERVER_AUTH_GW的DNS
                        Uri serverAuthUri = Uri.parse(SERVER_AUTH_GW);
                        if (serverAuthUri != null) {
                            GmuManager.getInstance().getRpcManager().preLoadDns(serverAuthUri.getHost());
                        }

                        //预加载SERVER_CONFIG_GW的DNS
                        if (!SERVER_AUTH_GW.equals(SERVER_CONFIG_GW)) {
                            Uri serverConfigUri = Uri.parse(SERVER_CONFIG_GW);
                            if (serverConfigUri != null) {
                                GmuManager.getInstance().getRpcManager().preLoadDns(serverConfigUri.getHost());
                            }
                        }
                    }

                    SERVER_DNS_GW = lConfigInfo.getGwUrl(); //DNS网关地址
                    // Endpoint URLs are rebuilt from the new bases, and the token is dropped so
                    // syncGetConfig fetches a fresh one from the new auth server instead of
                    // reusing one issued by the old.
                    CONFIG_URL = lConfigInfo.getConfUrl() + API_DEFULT_GET_CONFIG; //配置网关地址
                    TOKEN_SERVERURL = lConfigInfo.getAuthUrl() + API_DEFULT_GET_TOKEN;
                    mH5HostSuffix = lConfigInfo.getH5HostSuffix();
                    LIGHT_TOKEN = null;
                    LIGHT_TOKEN_EXPIRE = 0;

                    //同步token和config
                    JSONObject confInfo = syncGetConfig();
                    //成功
                    if (confInfo != null && confInfo.has("data")) {
                        // Success: the pending entry is erased so the switch is not tried again;
                        // setConfig has already saved the new addresses as the current ones.
                        SharedPreferencesManager.setPreferenceValue("light_newlconf", "");
                    } else {
                        //失败,回退到老的配置
                        initConfig(HybridCore.getInstance().getContext());
                        // Failure: initConfig reloads the addresses saved by the last successful
                        // config and, because the pending entry is still stored, sets
                        // needChangeLConf again; the retry then fetches config from those restored
                        // addresses.
                        syncGetConfig();
                    }

                } else {
                    if (!isConfigUpdated()) {
                        syncGetConfig();
                    }
                }
            }

            // Runs whether or not a switch was attempted; syncGetConfig returns at once when
            // config is already in place.
            if (!isConfigUpdated()) {
                syncGetConfig();
            }
        }


    }


    @Override
    public void getConfig(final LightRequestCallback callback) {

        // Same switch logic as getConfig(), run as a task on mThreadPool; the callback is invoked
        // from that task, not on the caller's thread.
        mThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                synchronized (mLock) {
                    if (needChangeLConf) {
                        String light_newlconf = SharedPreferencesManager.getStringPreferenceSaveValue("light_newlconf");

                        Gson gson = new Gson();
                        LConfigInfo lConfigInfo = gson.fromJson(light_newlconf, LConfigInfo.class);
                        if (lConfigInfo != null && !TextUtils.isEmpty(lConfigInfo.getAuthUrl()) && !TextUtils.isEmpty(lConfigInfo.getConfUrl())
                                && !TextUtils.isEmpty(lConfigInfo.getGwUrl())) {
                            SERVER_DNS_GW = lConfigInfo.getGwUrl(); //DNS网关地址
                            SERVER_CONFIG_GW = lConfigInfo.getConfUrl(); //配置网关地址
                            SERVER_AUTH_GW = lConfigInfo.getAuthUrl(); //轻应用网关地址

                            if (GmuManager.getInstance().getRpcManager() != null) {
                                //预加载SERVER_AUTH_GW的DNS
                                Uri serverAuthUri = Uri.parse(SERVER_AUTH_GW);
                                if (serverAuthUri != null) {
                                    GmuManager.getInstance().getRpcManager().preLoadDns(serverAuthUri.getHost());
                                }

                                //预加载SERVER_CONFIG_GW的DNS
                                if (!SERVER_AUTH_GW.equals(SERVER_CONFIG_GW)) {
                                    Uri serverConfigUri = Uri.parse(SERVER_CONFIG_GW);
                                    if (serverConfigUri != null) {
                                        GmuManager.getInstance().getRpcManager().preLoadDns(serverConfigUri.getHost());
                                    }
                                }
                            }

                            SERVER_DNS_GW = lConfigInfo.getGwUrl(); //DNS网关地址
                            CONFIG_URL = lConfigInfo.getConfUrl() + API_DEFULT_GET_CONFIG; //配置网关地址
                            TOKEN_SERVERURL = lConfigInfo.getAuthUrl() + API_DEFULT_GET_TOKEN;
                            mH5HostSuffix = lConfigInfo.getH5HostSuffix();
                            LIGHT_TOKEN = null;
                            LIGHT_TOKEN_EXPIRE = 0;

                            //同步token和config
                            JSONObject confInfo = syncGetConfig();
                            //成功
                            if (confInfo != null && confInfo.has("data")) {
                                SharedPreferencesManager.setPreferenceValue("light_newlconf", "");
                            } else {
                                //失败,回退到老的配置
                                initConfig(HybridCore.getInstance().getContext());
                                syncGetConfig();
                            }

                        } else {
                            if (!isConfigUpdated()) {
                                syncGetConfig();
                            }
                        }
                    }
                }

                //是否调用过config接口
                if (isConfigUpdated()) {
                    // When config is already in place the callback gets null and no request is
                    // made; the callers in this class ignore the argument and use the call only as
                    // a signal to continue.
                    if (callback != null) {
                        callback.onResult(null);
                    }
                    return;
                }

                // Body identifying app, platform, version and device; the same body is sent again
                // on the retry below.
                JSONObject jsonData = new JSONObject();
                try {
                    jsonData.put("appId", AppConfig.getAppId());
                    jsonData.put("platform", "android");
                    jsonData.put("appVersion", AppConfig.getServiceAppVersion());
                    jsonData.put("udid", getDeviceUUID());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                URL defult_url = null;
                try {
                    if (!TextUtils.isEmpty(CONFIG_URL)) {
                        defult_url = new URL(CONFIG_URL);
                    } else {
                        defult_url = new URL(DEFULT_SERVER + API_DEFULT_GET_CONFIG);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }

                JSONObject tokenResult = null;
                // A missing token is fetched and an expiring one refreshed first; if that step
                // fails the callback gets null and no config request is sent.
                if (checkTokenValid() == 2) {
                    tokenResult = getInstance().syncGetToken("");
                    if (tokenResult == null || tokenResult.optJSONObject("data") == null) {
                        if (callback != null) {
                            callback.onResult(null);
                        }
                        return;
                    }
                } else if (checkTokenValid() == 1) {
                    //需要refresh_token接口
                    tokenResult = getInstance().syncGetToken("refresh_token");
                    if (tokenResult == null || tokenResult.optJSONObject("data") == null) {
                        if (callback != null) {
                            callback.onResult(null);
                        }
                        return;
                    }
                }
                JSONObject result = null;
                // Without an RPC manager the result stays null and the callback receives null.
                if (GmuManager.getInstance().getRpcManager() != null) {
                    result = GmuManager.getInstance().getRpcManager().syncRequest4TokenAndConfig(defult_url, null, jsonData);
                }
                if (result != null && result.has("data")) {
                    setConfig(result.optJSONObject("data"));
                } else if (result != null && result.has("error_no")) {
                    // A 401 whose inner error number is -3 causes one retry. Clearing the token
                    // first matters: syncGetToken returns null without a request while
                    // checkTokenValid reports 0, so the refresh grant would otherwise be skipped.
                    ErrorInfo errorInfo = parseErrorInfo(result);
                    if (errorInfo != null && errorInfo.no == -3) {

                        LIGHT_TOKEN = "";
                        LIGHT_TOKEN_EXPIRE = 0;

                        JSONObject token_result = getInstance().syncGetToken("refresh_token");
                        if (token_result == null || token_result.optJSONObject("data") == null) {
                            if (callback != null) {
                                callback.onResult(null);
                            }
                            return;
                        }
                        if (GmuManager.getInstance().getRpcManager() != null) {
                            result = GmuManager.getInstance().getRpcManager().syncRequest4TokenAndConfig(defult_url, null, jsonData);
                        }
                        if (result != null && result.has("data")) {
                            setConfig(result.optJSONObject("data"));
                        }
                    }
                }

                // The callback receives the raw response of the last config call, or null if none
                // was made.
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        });

    }

    @Override
    public JSONObject syncGetConfig() {
        // Blocking config fetch; holding mLock keeps concurrent callers from fetching the token or
        // the config twice.
        synchronized (mLock) {
            //是否成功调用过config接口
            if (isConfigUpdated()) {
                // Null here means config was already fetched, while null further down means the
                // token step failed; callers that care check the result for a data member.
                return null;
            }

            JSONObject jsonData = new JSONObject();
            try {
                jsonData.put("appId", AppConfig.getAppId());
                jsonData.put("platform", "android");
                jsonData.put("appVersion", AppConfig.getServiceAppVersion());
                jsonData.put("udid", getDeviceUUID());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            URL defult_url = null;
            try {
                // CONFIG_URL already ends with the config path. A malformed URL is only logged,
                // and the null URL is then passed on to the RPC manager.
                if (!TextUtils.isEmpty(CONFIG_URL)) {
                    defult_url = new URL(CONFIG_URL);
                } else {
                    defult_url = new URL(DEFULT_SERVER + API_DEFULT_GET_CONFIG);
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            JSONObject tokenResult = null;
            // Token state 2 (none) asks for a new token and state 1 (expiring) for a refresh;
            // state 0 goes straight to the config call.
            if (checkTokenValid() == 2) {
                tokenResult = getInstance().syncGetToken("");
                if (tokenResult == null || tokenResult.optJSONObject("data") == null) {
                    return null;
                }
            } else if (checkTokenValid() == 1) {
                //需要refresh_token接口
                tokenResult = getInstance().syncGetToken("refresh_token");
                if (tokenResult == null || tokenResult.optJSONObject("data") == null) {
                    return null;
                }
            }

            JSONObject result = null;
            // The config endpoint is called through the RPC manager's dedicated token-and-config
            // request, not through syncRequest.
            if (GmuManager.getInstance().getRpcManager() != null) {
                result = GmuManager.getInstance().getRpcManager().syncRequest4TokenAndConfig(defult_url, null, jsonData);
            }
            if (result != null && result.has("data")) {
                setConfig(result.optJSONObject("data"));
            } else if (result != null && result.has("error_no")) {
                // Same -3 retry as in getConfig(callback): the token is cleared so the refresh is
                // not cut short by syncGetToken's valid-token check, and the config call is
                // repeated once with the same URL and body.
                ErrorInfo errorInfo = parseErrorInfo(result);
                if (errorInfo != null && errorInfo.no == -3) {
                    LIGHT_TOKEN = "";
                    LIGHT_TOKEN_EXPIRE = 0;

                    JSONObject token_result = getInstance().syncGetToken("refresh_token");
                    if (token_result == null || token_result.optJSONObject("data") == null) {
                        return null;
                    }
                    if (GmuManager.getInstance().getRpcManager() != null) {
                        result = GmuManager.getInstance().getRpcManager().syncRequest4TokenAndConfig(defult_url, null, jsonData);
                    }
                    if (result != null && result.has("data")) {
                        setConfig(result.optJSONObject("data"));
                    }
                }
            }

            // Returns the last response, which holds data on success; setConfig has already been
            // applied to it.
            return result;
        }

    }


    @Override
    public void request(final String flag, final String path, JSONObject requestData, final LightRequestCallback callback) {
        // The body is copied through its string form so the copy captured by the tasks below does
        // not change if the caller later edits requestData; a null body becomes an empty object.
        JSONObject tmpJsonData = requestData == null ? new JSONObject() : requestData;
        try {
            JSONObject jsonData = new JSONObject(tmpJsonData.toString());

            // Each path below ends in requestUnCheck with the flag as its second argument, which
            // getSignatureUrl uses to pick the gateway secret.
            if (!isConfigUpdated()) {

                // The config result is ignored: the callback only continues once the attempt is
                // over, success or not, and token state is checked afterwards.
                getConfig(new LightRequestCallback() {
                    @Override
                    public void onResult(JSONObject result) {
                        // An expiring token is refreshed and a missing one fetched on mThreadPool;
                        // a failed token step reports null to the caller and nothing is sent.
                        if (checkTokenValid() == 1) {

                            mThreadPool.submit(new Runnable() {
                                @Override
                                public void run() {
                                    //需要refresh_token接口
                                    JSONObject tokenResult = getInstance().syncGetToken("refresh_token");
                                    if (tokenResult == null || tokenResult.optJSONObject("data") == null) {
                                        callback.onResult(null);
                                        return;
                                    }
                                    URL defult_url = null;
                                    try {
                                        // getGSVUrl throws for a flag with no entry or an empty
                                        // server, and that becomes a null result for the caller.
                                        defult_url = getGSVUrl(flag, path);
                                    } catch (MalformedURLException e) {
                                        e.printStackTrace();
                                        callback.onResult(null);
                                        return;
                                    }
                                    requestUnCheck(defult_url, flag, jsonData, callback);
                                }
                            });

                        } else if (checkTokenValid() == 2) {
                            mThreadPool.submit(new Runnable() {
                                @Override
                                public void run() {
                                    //需要token接口
                                    JSONObject token_result = getInstance().syncGetToken("");
                                    if (token_result == null || token_result.optJSONObject("data") == null) {
                                        callback.onResult(null);
                                        return;
                                    }
                                    URL defult_url = null;
                                    try {
                                        defult_url = getGSVUrl(flag, path);
                                    } catch (MalformedURLException e) {
                                        e.printStackTrace();
                                        callback.onResult(null);
                                        return;
                                    }

                                    requestUnCheck(defult_url, flag, jsonData, callback);
                                }
                            });

                        } else {

                            // With a valid token the request goes out at once, on the same pool
                            // task that ran getConfig.
                            URL defult_url = null;
                            try {
                                defult_url = getGSVUrl(flag, path);
                            } catch (MalformedURLException e) {
                                callback.onResult(null);
                                return;
                            }
                            requestUnCheck(defult_url, flag, jsonData, callback);
                        }
                    }
                });

            } else {
                // Config already in place: the same three-way token check runs, but the
                // valid-token case sends from the caller's own thread.
                if (checkTokenValid() == 2) {
                    mThreadPool.submit(new Runnable() {
                        @Override
                        public void run() {
                            //需要token接口
                            JSONObject token_result = getInstance().syncGetToken("");
                            if (token_result == null || token_result.optJSONObject("data") == null) {
                                callback.onResult(null);
                                return;
                            }

                            URL defult_url = null;
                            try {
                                defult_url = getGSVUrl(flag, path);
                            } catch (MalformedURLException e) {
                                callback.onResult(null);
                                return;
                            }

                            requestUnCheck(defult_url, flag, jsonData, callback);
                        }
                    });

                } else if (checkTokenValid() == 1) {

                    mThreadPool.submit(new Runnable() {
                        @Override
                        public void run() {
                            //需要refresh_token接口
                            JSONObject tokenResult = getInstance().syncGetToken("refresh_token");
                            if (tokenResult == null || tokenResult.optJSONObject("data") == null) {
                                callback.onResult(null);
                                return;
                            }

                            URL defult_url = null;
                            try {
                                defult_url = getGSVUrl(flag, path);
                            } catch (MalformedURLException e) {
                                callback.onResult(null);
                                return;
                            }
                            requestUnCheck(defult_url, flag, jsonData, callback);
                        }
                    });

                } else {

                    URL defult_url = null;
                    try {
                        defult_url = getGSVUrl(flag, path);
                    } catch (MalformedURLException e) {
                        callback.onResult(null);
                        return;
                    }

                    requestUnCheck(defult_url, flag, jsonData, callback);

                }
            }


        } catch (JSONException e) {
            // A JSONException from copying the body is reported as null.
            e.printStackTrace();
            callback.onResult(null);
        }

    }

    // 0: token有效, 1: token即将过期, 2: 无token
    @Override
    public int checkTokenValid() {
        // Returns 0 for a usable token, 1 when it expires within the next hour, 2 when there is
        // none.
        if (TextUtils.isEmpty(LIGHT_TOKEN)) {
            LogUtils.i(Tag, "checkTokenValid:2");
            return 2;
        }

        // With now at T, an expiry of T plus 90 minutes gives 0 and T plus 30 minutes gives 1; a
        // token already past its expiry also gives 1, not 2, so it is refreshed rather than
        // requested anew.
        if (LIGHT_TOKEN_EXPIRE <= System.currentTimeMillis() + 3600000) {
            LogUtils.i(Tag, "checkTokenValid:1");
            return 1;
        }

        LogUtils.i(Tag, "checkTokenValid:0");
        return 0;
    }

    @Override
    public void setConfig(JSONObject config) {
        // Applies a successful config response. It first saves the addresses the response was
        // fetched from as the current ones and marks config as done, then handles lconf, asgw,
        // h5list and runconf in that order.
        synchronized (mLock) {
            if (config != null) {
                // Any older pending switch is dropped here; the lconf check below may store a new
                // one.
                SharedPreferencesManager.setPreferenceValue("light_newlconf", "");
                SharedPreferencesManager.setPreferenceValue("light_dnsgw_server", SERVER_DNS_GW);

                SharedPreferencesManager.setPreferenceValue("light_authgw_server", SERVER_AUTH_GW);

                SharedPreferencesManager.setPreferenceValue("light_configgw_server", SERVER_CONFIG_GW);

                //为H5提供的h5HostSuffix
                SharedPreferencesManager.setPreferenceValue("light_h5_host_suffix", mH5HostSuffix);

                // Set before the sections below, so even a response without lconf, asgw or h5list
                // counts as a completed config.
                setConfigUpdated(true);

                needChangeLConf = false;

                // lconf carries the addresses the server wants the client to use next.
                JSONObject lconf = config.optJSONObject("lconf");
                if (lconf != null) {
                    LConfigInfo lConfigInfo = new LConfigInfo();
                    lConfigInfo.setGwUrl(lconf.optString("gwUrl"));

                    // A client that started without a DNS gateway adopts the one from lconf at
                    // once instead of waiting for a switch.
                    if (TextUtils.isEmpty(SERVER_DNS_GW) && !TextUtils.isEmpty(lConfigInfo.getGwUrl())) {
                        SERVER_DNS_GW = lConfigInfo.getGwUrl(); //DNS网关地址
                        SharedPreferencesManager.setPreferenceValue("light_dnsgw_server", SERVER_DNS_GW);
                    }

                    lConfigInfo.setAuthUrl(lconf.optString("authUrl"));
                    lConfigInfo.setConfUrl(lconf.optString("confUrl"));
                    lConfigInfo.setH5HostSuffix(lconf.optString("h5HostSuffix"));

                    // The new addresses are saved as pending only when all four values are
                    // non-empty and at least one differs from the current ones. They take effect
                    // after the next initConfig sets needChangeLConf, not during this call.
                    if (!TextUtils.isEmpty(lConfigInfo.getAuthUrl()) && !TextUtils.isEmpty(lConfigInfo.getConfUrl())
                            && !TextUtils.isEmpty(lConfigInfo.getGwUrl()) && !TextUtils.isEmpty(lConfigInfo.getH5HostSuffix())
                            && (!lConfigInfo.getAuthUrl().equals(SERVER_AUTH_GW)
                            || !lConfigInfo.getConfUrl().equals(SERVER_CONFIG_GW)
                            || !lConfigInfo.getGwUrl().equals(SERVER_DNS_GW)
                            || !lConfigInfo.getH5HostSuffix().equals(mH5HostSuffix))) {
                        String confInfoStr = new Gson().toJson(lConfigInfo);

                        SharedPreferencesManager.setPreferenceValue("light_newlconf", confInfoStr);

                    }
                }

                // asgw replaces the whole gateway map; when asgw is absent the map is left as it
                // was.
                JSONObject asgw = config.optJSONObject("asgw");
                if (asgw != null) {
                    gwBeanMap.clear();

                    // Crash reporting settings go to their own preferences: the key as given, and
                    // the server with a fixed handler path appended.
                    JSONObject crashgw = asgw.optJSONObject(SERVER_FLAG_CRASH_GW);

                    if (crashgw != null) {
                        //更新Ubas的配置
                        String androidAppkey = crashgw.optString("androidkey");
                        String baseServer = crashgw.optString("server");
                        SharedPreferencesManager.setPreferenceValue("light_ubasKey", androidAppkey);
                        SharedPreferencesManager.setPreferenceValue("ubasserver", baseServer + "/logstorage/request/handleWithValid.hsn");
                    }


                    JSONObject gmuconfgw = asgw.optJSONObject(SERVER_FLAG_GMUCONF_GW);
                    // A flag missing from asgw still gets an entry, an empty bean, so the map
                    // keeps the seven flags getFlagServer looks up.
                    gwBeanMap.put(SERVER_FLAG_GMUCONF_GW, parseGwBeanFromJsonObject(gmuconfgw));


                    JSONObject deplygw = asgw.optJSONObject(SERVER_FLAG_DEPLOY_GW);
                    gwBeanMap.put(SERVER_FLAG_DEPLOY_GW, parseGwBeanFromJsonObject(deplygw));

                    JSONObject loggw = asgw.optJSONObject(SERVER_FLAG_LOG_GW);
                    gwBeanMap.put(SERVER_FLAG_LOG_GW, parseGwBeanFromJsonObject(loggw));

                    JSONObject mgw = asgw.optJSONObject(SERVER_FLAG_RPC_GW);
                    gwBeanMap.put(SERVER_FLAG_RPC_GW, parseGwBeanFromJsonObject(mgw));

                    JSONObject flowgw = asgw.optJSONObject(SERVER_FLAG_FLOW_GW);
                    gwBeanMap.put(SERVER_FLAG_FLOW_GW, parseGwBeanFromJsonObject(flowgw));

                    JSONObject ampgw = asgw.optJSONObject(SERVER_FLAG_AMP_GW);
                    gwBeanMap.put(SERVER_FLAG_AMP_GW, parseGwBeanFromJsonObject(ampgw));

                    JSONObject mediagw = asgw.optJSONObject(SERVER_FLAG_MEDIA_GW);
                    gwBeanMap.put(SERVER_FLAG_MEDIA_GW, parseGwBeanFromJsonObject(mediagw));

                    // The RPC manager is told to reload its own settings after the map has
                    // changed.
                    if (GmuManager.getInstance().getRpcManager() != null) {
                        GmuManager.getInstance().getRpcManager().resetConfig();
                    }

                    // The map is saved as JSON so initConfig can rebuild it with Gson on the next
                    // start.
                    String json = new Gson().toJson(gwBeanMap);
                    SharedPreferencesManager.setPreferenceValue("light_gwserver_map", json);

                }

                // Three outcomes: no h5list key gives null, which checkDomainValid treats as allow
                // all; a key whose value is not an array gives an empty array, which rejects every
                // domain; an array is copied element by element.
                String[] h5list = null;
                if (config.has("h5list")) {
                    JSONArray jarray = config.optJSONArray("h5list");
                    if (jarray != null) {
                        h5list = new String[jarray.length()];
                        try {
                            for (int i = 0; i < jarray.length(); i++) {
                                h5list[i] = jarray.getString(i);
                            }
                        } catch (JSONException e) {
                            // If one element cannot be read as a string the loop stops, and the
                            // remaining slots stay null.
                            e.printStackTrace();
                        }
                    } else {
                        h5list = new String[0];
                    }


                } else {
                    h5list = null;
                }


                if (h5list != null) {
                    // Arrays.asList wraps the array, so the whitelist is fixed-size.
                    H5_DOMAIN_WHITE_LIST = Arrays.asList(h5list);
                } else {
                    H5_DOMAIN_WHITE_LIST = null;
                }

                // The same array, or null, is saved under light_h5_domain_whitelist for
                // initConfig.
                SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(HybridCore.getInstance().getContext());
                sharedPreferencesManager.saveSharePreferStringArray("light_h5_domain_whitelist", h5list);

                JSONObject runconfig = config.optJSONObject("runconf");
                if (runconfig != null) {
                    // A missing runconf leaves the flag unchanged; a runconf without
                    // jsapiPerSwitch sets it to 0.
                    jsapiPerSwitchFlag = runconfig.optInt("jsapiPerSwitch", 0);
                    SharedPreferencesManager.setPreferenceValue("jsapiPerSwitch", jsapiPerSwitchFlag);
                }


            }
        }

    }

    /**
     * Builds a gateway bean from one asgw entry and warms DNS for its host; a null entry gives an
     * empty bean.
     */
    private static GwBean parseGwBeanFromJsonObject(JSONObject jsonObject) {
        GwBean gwBean = new GwBean();
        if (jsonObject != null) {
            // optString returns an empty string for a missing key, so a missing gsv simply adds
            // nothing when getGSVUrl concatenates.
            String server = jsonObject.optString("server");
            String appsecret = jsonObject.optString("appsecret");
            String gsv = jsonObject.optString("gsv");

            gwBean.setServer(server);
            gwBean.setAppsecret(appsecret);
            gwBean.setGsv(gsv);

            try {
                // Scheme and host come from the server URL; a parse problem is only logged and
                // leaves them unset while server, gsv and appsecret are kept.
                Uri uri = Uri.parse(server);

                String scheme = uri.getScheme();
                String host = uri.getHost();

                gwBean.setScheme(scheme);
                gwBean.setHost(host);

                if (GmuManager.getInstance().getRpcManager() != null) {
                    GmuManager.getInstance().getRpcManager().preLoadDns(host);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return gwBean;
    }

    @Override
    public void setTokenConfig(JSONObject config) {
        // Applies a token response: the token arrives encrypted and is decrypted with a
        // 16-character key derived from APP_KEY.
        if (config != null && config.has("token")) {
            String tmpString = config.optString("token");

            // Keys of 16 or more characters are cut to their first 16; shorter keys are padded
            // with '0' characters, so a 10-character key gets six appended.
            int tmpKeyLength = APP_KEY.length();
            String appLength16Str = null;
            if (tmpKeyLength >= 16) {
                appLength16Str = APP_KEY.substring(0, 16);
            } else {
                appLength16Str = APP_KEY + "0000000000000000".substring(tmpKeyLength);
            }
            LIGHT_TOKEN = EncryptUtils.decrypt(tmpString, appLength16Str);
            LogUtils.i(Tag, "setConfig: LIGHT_TOKEN updated");
            // expireIn is in seconds and expires is a long, so the product is computed in long
            // arithmetic. expireIn 7200 sets the expiry to now plus 7,200,000 ms, and
            // checkTokenValid starts reporting 1 after the first hour; a missing expireIn makes
            // the expiry now, so the token is refreshable at once.
            long expires = config.optInt("expireIn", 0);

            LIGHT_TOKEN_EXPIRE = System.currentTimeMillis() + expires * 1000;
            // The app version and device id are saved with the token so initConfig can discard it
            // when either changes.
            SharedPreferencesManager.setPreferenceValue("light_token", LIGHT_TOKEN);
            SharedPreferencesManager.setPreferenceValue("light_token_expire", LIGHT_TOKEN_EXPIRE);
            SharedPreferencesManager.setPreferenceValue("light_token_appversion", AppConfig.getServiceAppVersion());
            SharedPreferencesManager.setPreferenceValue("light_token_uuid", getDeviceUUID());
        }

    }


    /**
     * Seeds an empty bean for each of the seven gateway flags, so lookups find an entry before any
     * config has arrived.
     */
    private static void initGwBeanMap() {
        gwBeanMap.clear();
        gwBeanMap.put(SERVER_FLAG_LOG_GW, new GwBean());
        gwBeanMap.put(SERVER_FLAG_DEPLOY_GW, new GwBean());
        gwBeanMap.put(SERVER_FLAG_GMUCONF_GW, new GwBean());
        gwBeanMap.put(SERVER_FLAG_FLOW_GW, new GwBean());
        gwBeanMap.put(SERVER_FLAG_MEDIA_GW, new GwBean());
        gwBeanMap.put(SERVER_FLAG_RPC_GW, new GwBean());
        gwBeanMap.put(SERVER_FLAG_AMP_GW, new GwBean());
    }

    /**
     * Restores state saved in preferences: token, addresses, endpoint URLs, gateway map, H5
     * whitelist and any pending lconf. Called from the constructor after the license is read and
     * again when a config switch fails.
     */
    final void initConfig(Context context) {
        LIGHT_TOKEN = SharedPreferencesManager.getStringPreferenceSaveValue("light_token");
        LIGHT_TOKEN_EXPIRE = SharedPreferencesManager.getLongPreferenceSaveValue("light_token_expire");


        String tmpAppVersion = AppConfig.getServiceAppVersion();
        String lastTmpAppVersion = SharedPreferencesManager.getStringPreferenceSaveValue("light_token_appversion");

        String lastTmpUUID = SharedPreferencesManager.getStringPreferenceSaveValue("light_token_uuid");

        // A saved token is discarded when the app version or device id differs from the ones saved
        // with it, forcing a new token.
        if (!TextUtils.isEmpty(LIGHT_TOKEN)) {
            //版本号或设备标识有变化，需要重新获取token
            if (!lastTmpAppVersion.equals(tmpAppVersion) || !lastTmpUUID.equals(getDeviceUUID())) {
                LIGHT_TOKEN = "";
                SharedPreferencesManager.setPreferenceValue("light_token", "");
            }

        }


        String lightTmpServer = SharedPreferencesManager.getStringPreferenceSaveValue("light_dnsgw_server");
        String light_authgw_server = SharedPreferencesManager.getStringPreferenceSaveValue("light_authgw_server");
        String light_configgw_server = SharedPreferencesManager.getStringPreferenceSaveValue("light_configgw_server");
        String light_h5_host_suffix = SharedPreferencesManager.getStringPreferenceSaveValue("light_h5_host_suffix");


        // Saved addresses replace license values only when non-empty, so a license address stays
        // in force until a config has succeeded once.
        if (!TextUtils.isEmpty(lightTmpServer)) {
            SERVER_DNS_GW = lightTmpServer;
        }

        if (!TextUtils.isEmpty(light_authgw_server)) {
            SERVER_AUTH_GW = light_authgw_server;
        }

        if (!TextUtils.isEmpty(light_configgw_server)) {
            SERVER_CONFIG_GW = light_configgw_server;
        }


        if (!TextUtils.isEmpty(light_h5_host_suffix)) {
            mH5HostSuffix = light_h5_host_suffix;
        }

        //优先使用authUrl
        if (!TextUtils.isEmpty(SERVER_AUTH_GW)) {
            // Endpoint URLs are rebuilt from whichever bases won above, with DEFULT_SERVER as the
            // last resort.
            TOKEN_SERVERURL = SERVER_AUTH_GW + API_DEFULT_GET_TOKEN;
        } else {
            TOKEN_SERVERURL = DEFULT_SERVER + API_DEFULT_GET_TOKEN;
        }

        if (!TextUtils.isEmpty(SERVER_CONFIG_GW)) {
            CONFIG_URL = SERVER_CONFIG_GW + API_DEFULT_GET_CONFIG;
        } else {
            CONFIG_URL = DEFULT_SERVER + API_DEFULT_GET_CONFIG;
        }

        // Seeds first, then a saved map replaces it wholesale if present; a saved map that lacks a
        // flag leaves that flag without an entry.
        initGwBeanMap();

        String gsvMapTmp = SharedPreferencesManager.getStringPreferenceSaveValue("light_gwserver_map");
        if (!TextUtils.isEmpty(gsvMapTmp)) {

            Gson gson = new Gson();
            Map<String, GwBean> gwBeanMapTmp = gson.fromJson(gsvMapTmp, new TypeToken<Map<String, GwBean>>() {
            }.getType());
            if (gwBeanMapTmp != null) {
                gwBeanMap.clear();
                gwBeanMap.putAll(gwBeanMapTmp);
            }
        }

        // A SharedPreferencesManager built on the given Context reads the string array, while the
        // other values come from its static accessors.
        SharedPreferencesManager sharedPreferencesManager1 = new SharedPreferencesManager(context);
        String[] h5List = sharedPreferencesManager1.getSharedPreferStringArray("light_h5_domain_whitelist");
        if (h5List != null) {
            H5_DOMAIN_WHITE_LIST = Arrays.asList(h5List);
        } else {
            H5_DOMAIN_WHITE_LIST = null;
        }

        String newlconf = SharedPreferencesManager.getStringPreferenceSaveValue("light_newlconf");

        // A pending lconf only raises needChangeLConf here; the addresses are switched later in
        // getConfig. Only the H5 host suffix is taken from it at once, and only when its auth and
        // config URLs are non-empty.
        if (!TextUtils.isEmpty(newlconf)) {
            needChangeLConf = true;
            Gson gson = new Gson();
            LConfigInfo lConfigInfo = gson.fromJson(newlconf, LConfigInfo.class);
            if (lConfigInfo != null && !TextUtils.isEmpty(lConfigInfo.getAuthUrl()) && !TextUtils.isEmpty(lConfigInfo.getConfUrl())) {
                mH5HostSuffix = lConfigInfo.getH5HostSuffix();
            }

        }

        // DNS is warmed only when both the DNS and auth gateways are known, and for the config
        // host only if it differs from the auth host.
        if (!TextUtils.isEmpty(SERVER_DNS_GW) && !TextUtils.isEmpty(SERVER_AUTH_GW)) {//预加载域名
            if (GmuManager.getInstance().getRpcManager() != null) {

                //预加载SERVER_AUTH_GW的DNS
                Uri serverAuthUri = Uri.parse(SERVER_AUTH_GW);
                if (serverAuthUri != null) {
                    GmuManager.getInstance().getRpcManager().preLoadDns(serverAuthUri.getHost());
                }

                //预加载SERVER_CONFIG_GW的DNS
                if (!TextUtils.isEmpty(SERVER_CONFIG_GW) && !SERVER_CONFIG_GW.equals(SERVER_AUTH_GW)) {
                    Uri serverConfigUri = Uri.parse(SERVER_CONFIG_GW);
                    if (serverConfigUri != null) {
                        GmuManager.getInstance().getRpcManager().preLoadDns(serverConfigUri.getHost());
                    }
                }

            }

        }


    }


    /**
     * Decrypts the license at licensePath with EncryptUtils.decryptAES and parses it as JSON; any
     * exception is logged and yields null.
     */
    @Override
    public JSONObject getLightLicense(String licensePath, Context context) {
        JSONObject licenseFileContent = null;
        try {
            LogUtils.d("HSLight", "读取的LIGHT_LICENSE路径:" + licensePath);
            String decryptAES = EncryptUtils.decryptAES(licensePath, context);
            licenseFileContent = new JSONObject(decryptAES);
        } catch (Exception e) {
            LogUtils.e("HSLight", e.getMessage());
        }
        if (licenseFileContent == null) {
            LogUtils.e("HSLight", "LIGHT_LICENSE文件解析失败!");
        }
        return licenseFileContent;
    }


    /**
     * Posts through the RPC manager and, if the response carries one of the token error codes,
     * obtains a token and resends once with syncRequest. The path argument is the gateway flag
     * used for signing, not a URL path.
     */
    final void requestUnCheck(URL url, final String path, JSONObject requestData, final LightRequestCallback callback) {
        post(url, path, requestData, new LightRequestCallback() {
            @Override
            public void onResult(JSONObject result) {
                boolean bSuccess = true;
                if (result != null) {
                    // A response without error_no reads as -1 and is passed through unchanged, as
                    // is a null response.
                    int result_code = result.optInt("error_no", -1);

                    if (result_code == HTTP_RES_NEED_TOKEN || result_code == HSNetWorkError.NetWorkError_TokenInvalid
                            || result_code == HTTP_RES_NEED_REFRESHTOKEN) {
                        //先请求token接口，在请求SERVER_AUTH_GW,默认接口
                        if (result_code == HSNetWorkError.NetWorkError_ConfigUpdate || result_code == HSNetWorkError.NetWorkError_TokenInvalid) {
                            // For these codes the local token is dropped first, so checkTokenValid
                            // reports 2 and syncGetToken is not cut short by its valid-token
                            // check.
                            LIGHT_TOKEN = "";
                            LIGHT_TOKEN_EXPIRE = 0;
                        }

                        // State 1 asks for a refresh; state 2 asks for a new token and falls back
                        // to a refresh when that fails.
                        int check_result = getInstance().checkTokenValid();
                        JSONObject token_result = null;
                        if (check_result == 0) {
                            //本地还有试图请求一下，看是否过期，以防别的地方token接口已经请求过了
                            token_result = getInstance().syncGetToken("");
                        } else if (check_result == 1) {
                            //需要refresh_token接口
                            token_result = getInstance().syncGetToken("refresh_token");
                        } else {
                            token_result = getInstance().syncGetToken("");
                            if (token_result == null || token_result.optJSONObject("data") == null) {
                                JSONObject token_result_new = getInstance().syncGetToken("refresh_token");

                                if (token_result_new == null || token_result_new.optJSONObject("data") == null) {
                                    // Both grants failed: the token is cleared in memory and in
                                    // preferences below, and the caller gets the original error
                                    // response.
                                    bSuccess = false;
                                } else {

                                    // When the refresh succeeds, the callback fires here with the
                                    // retried response and this path ends there.
                                    JSONObject post_result = getInstance().syncRequest(url, path, null, requestData);
                                    callback.onResult(post_result);

                                    return;
                                }
                            }
                        }
                        if (bSuccess) {
                            // A token step without data makes the result null; otherwise the
                            // resend's response replaces the error response.
                            if (token_result == null || token_result.optJSONObject("data") == null) {
                                result = null;
                            } else {
                                // The resend goes through syncRequest, which signs the URL again
                                // with a new nonce and timestamp.
                                JSONObject post_result = getInstance().syncRequest(url, path, null, requestData);
                                if (post_result == null) {
                                    result = null;
                                } else {
                                    result = post_result;
                                }
                            }
                        }
                    }
                }
                if (bSuccess) {
                    callback.onResult(result);
                } else {
                    // Clearing both in memory and in preferences makes the next call, and the next
                    // start, fetch a new token.
                    LIGHT_TOKEN = "";
                    LIGHT_TOKEN_EXPIRE = 0;
                    SharedPreferencesManager.setPreferenceValue("light_token", "");
                    SharedPreferencesManager.setPreferenceValue("light_token_expire", LIGHT_TOKEN_EXPIRE);

                    callback.onResult(result);
                }

            }
        });
    }


    /**
     * GET counterpart of requestUnCheck that reacts only to HTTP_RES_NEED_TOKEN.
     */
    final void getWithCheck(URL url, final String path, JSONObject requestData, final LightRequestCallback callback) {
        get(url, path, requestData, new LightRequestCallback() {
            @Override
            public void onResult(JSONObject result) {
                boolean bSuccess = true;
                if (result != null) {
                    int result_code = result.optInt("error_no", -1);
                    // Other error codes and successful responses pass through unchanged.
                    if (result_code == HTTP_RES_NEED_TOKEN) {
                        //先请求token接口，在请求SERVER_AUTH_GW,默认接口
                        int check_result = getInstance().checkTokenValid();
                        JSONObject token_result = null;
                        if (check_result == 0) {
                            //本地还有试图请求一下，看是否过期，以防别的地方token接口已经请求过了
                            token_result = getInstance().syncGetToken("");

                        } else if (check_result == 1) {
                            //需要refresh_token接口
                            token_result = getInstance().syncGetToken("refresh_token");
                        } else {
                            // After a refresh, this path calls the callback directly with the
                            // retried response and ends there.
                            token_result = getInstance().syncGetToken("");
                            if (token_result == null || token_result.optJSONObject("data") == null) {
                                JSONObject token_result_new = getInstance().syncGetToken("refresh_token");

                                if (token_result_new == null || token_result_new.optJSONObject("data") == null) {
                                    bSuccess = false;
                                } else {

                                    JSONObject get_result = getInstance().syncRequest(url, path, null, requestData);
                                    callback.onResult(get_result);
                                    return;
                                }
                            }

                        }

                        // If the token is still expiring after the step above, a plain token grant
                        // is tried before the resend.
                        if (bSuccess) {
                            if ((checkTokenValid() == 1)) {
                                //失败，需要获取token

                                token_result = getInstance().syncGetToken("");

                            }
                            if (token_result == null || token_result.optJSONObject("data") == null) {
                                result = null;
                            } else {
                                JSONObject get_result = getInstance().syncRequest(url, path, null, requestData);

                                if (get_result == null) {
                                    result = null;
                                } else {
                                    result = get_result;
                                }
                            }
                        }
                    }
                }

                // When both token attempts fail, the original response is passed on, and the
                // stored token is not cleared.
                callback.onResult(result);
            }
        });
    }

    /**
     * Without an RPC manager nothing is sent and the callback is never invoked.
     */
    final void post(URL url, final String path, JSONObject requestData, LightRequestCallback callback) {
        if (GmuManager.getInstance().getRpcManager() != null) {
            GmuManager.getInstance().getRpcManager().rpcPost(url, path, requestData, callback);
        }
    }

    /**
     * Blocking signed POST over HttpURLConnection, used for the resend after a token error. It
     * holds mLock, so token and config work waits for it.
     */
    private JSONObject syncRequest(URL url, String flag, Map<String, String> header, JSONObject jsonData) {
        synchronized (mLock) {
            // A null URL returns a small error object without data, which the resend callers pass
            // on as the response.
            if (url == null) {
                JSONObject json = new JSONObject();
                try {
                    json.put("err_no", "-1");
                    json.put("err_info", "url is null!");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return json;
            }
            if (TextUtils.isEmpty(url.toString())) {
                return null;
            }

            HttpURLConnection httpURLConnection = null;
            JSONObject result = null;
            try {
                // The signed URL keeps the original path, replaces the query with the signed one
                // and adds Signature; a null return from signing fails in new URL below and ends
                // up as error_no -1 in the catch.
                String strParas = getSignatureUrl("POST", url.toString(), flag, jsonData);
                // A request to the token endpoint is dropped while the token is valid, returning
                // null without opening a connection.
                if (checkTokenValid() == 0 && url.toString().contains(API_DEFULT_GET_TOKEN)) {
                    return null;
                }

                URL defult_url = new URL(strParas);


                httpURLConnection = (HttpURLConnection) defult_url.openConnection();
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setDoInput(true);
                httpURLConnection.setUseCaches(false);
                // Connect and read each time out after 3 seconds; a timeout is caught below and
                // reported as error_no -1.
                httpURLConnection.setReadTimeout(3000);
                httpURLConnection.setConnectTimeout(3000);
                httpURLConnection.setRequestProperty("Content-Type", "application/json");
                httpURLConnection.setRequestProperty("accept", "application/json");
                httpURLConnection.setRequestProperty("charset", "UTF-8");

                // Extra headers are applied after the defaults, so they can overwrite
                // Content-Type, accept or charset.
                if (header != null && header.size() > 0) {
                    for (Map.Entry<String, String> entry : header.entrySet()) {
                        httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }

                httpURLConnection.connect();
                // With a null body the POST is sent with no content.
                if (jsonData != null) {
                    PrintWriter pw = new PrintWriter(httpURLConnection.getOutputStream());
                    byte[] parasByte = jsonData.toString().getBytes();
                    strParas = new String(parasByte, "UTF-8");
                    pw.write(strParas);
                    pw.flush();
                    pw.close();
                }
                int nResCode = httpURLConnection.getResponseCode();
                if (nResCode == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = httpURLConnection.getInputStream();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                    StringBuffer stringBuffer = new StringBuffer();
                    String jsonString;
                    // Lines are joined without separators, so line breaks inside the response text
                    // are dropped before JSON parsing.
                    while ((jsonString = bufferedReader.readLine()) != null) {
                        stringBuffer.append(jsonString);
                    }
                    jsonString = stringBuffer.toString();
                    result = new JSONObject(jsonString);

                } else {
                    // Any status other than 200 becomes error_no holding that status and
                    // error_info holding the status message, for example 401 with its reason
                    // phrase.
                    result = new JSONObject();
                    result.put("error_no", httpURLConnection.getResponseCode());
                    result.put("error_info", httpURLConnection.getResponseMessage());
                }
            } catch (Exception e) {
                // Any exception, from signing, connecting, writing, reading or JSON parsing,
                // becomes error_no -1 with the exception message.
                try {
                    result = new JSONObject();
                    result.put("error_no", -1);
                    result.put("error_info", e.getMessage());
                } catch (Exception e1) {
                    e.printStackTrace();
                }
            } finally {
                // Runs on every path, including after a failure, so the connection is always
                // released once opened.
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }

            return result;

        }


    }

    /**
     * Blocking token request under mLock. Returns null with no request while the token is valid,
     * null when there is no RPC manager, and otherwise the raw response, whose data, if present,
     * has already been applied through setTokenConfig.
     */
    @Override
    public JSONObject syncGetToken(String grantType) {
        synchronized (mLock) {
            if (checkTokenValid() == 0) {
                return null;
            }

            JSONObject jsonData = new JSONObject();
            try {
                jsonData.put("appId", AppConfig.getAppId());
                // The app version comes from the cache in getAppVersionNumber, while the version
                // saved with the token in setTokenConfig is read from AppConfig directly.
                jsonData.put("appVersion", getAppVersionNumber());
                jsonData.put("udid", getDeviceUUID());
                jsonData.put("platform", "android");
                jsonData.put("grantType", grantType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            URL defult_url = null;
            try {
                if (!TextUtils.isEmpty(TOKEN_SERVERURL)) {
                    defult_url = new URL(TOKEN_SERVERURL);
                } else {
                    defult_url = new URL(DEFULT_SERVER + API_DEFULT_GET_TOKEN);
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            JSONObject result = null;

            // Goes through the RPC manager's token-and-config request; a malformed token URL is
            // only logged and passed on as null.
            if (GmuManager.getInstance().getRpcManager() != null) {
                result = GmuManager.getInstance().getRpcManager().syncRequest4TokenAndConfig(defult_url, null, jsonData);
            }

            if (result != null && result.has("data")) {
                setTokenConfig(result.optJSONObject("data"));
            }

            return result;
        }

    }

    /**
     * Signs with the secret chosen from the URL and flag, as the five-argument overload decides.
     */
    @Override
    public String getSignatureUrl(String method, String urlStr, String path, JSONObject jsonData) {
        return getSignatureUrl(method, urlStr, path, jsonData, null);
    }

    /**
     * Builds the signed URL: the URL's own query plus nonce, version, timestamp and app_key,
     * sorted by key, percent-encoded, and followed by a Signature computed by getSignatureJson.
     * Returns null for an empty URL or on any exception.
     */
    @Override
    public String getSignatureUrl(String method, String urlStr, String path, JSONObject jsonData, String signSecret) {
        try {
            if (TextUtils.isEmpty(urlStr)) {
                return null;
            }

            // The nonce is a decimal number from 0 to 9,999,999, so it has at most seven digits.
            String nonce = "" + NONCE_RANDOM.nextInt(10000000);
            String timeStamp = BaseTool.getTimeStamp();
            String app_key;

            // Config requests send an MD5 of app id, app version and device id joined by '-' as
            // app_key; every other URL sends the plain app id.
            if (urlStr != null && !urlStr.contains(API_DEFULT_GET_CONFIG)) {
                app_key = AppConfig.getAppId();
            } else {
                String appIdStr = AppConfig.getAppId() + "-" + AppConfig.getServiceAppVersion() + "-" + getDeviceUUID();
                app_key = EncodingUtil.md5(appIdStr);
            }

            // Values from the URL's own query are kept as they appear, without decoding, and an
            // added key overwrites a query parameter of the same name.
            Map<String, String> map = getQueryMap(urlStr);
            map.put("SignatureNonce", nonce);
            map.put("SignatureVersion", "1.1");
            map.put("TimeStamp", timeStamp);
            map.put("app_key", app_key);


            // Keys sort in String order, so uppercase comes before lowercase: a query with b and a
            // gives SignatureNonce, SignatureVersion, TimeStamp, a, app_key, b.
            String[] keyArr = map.keySet().toArray(new String[map.keySet().size()]);
            keyArr = CollectionsSort(keyArr);
            String encodedQueryString = "";
            if (keyArr != null) {
                for (int i = 0; i < keyArr.length; i++) {
                    String tmpKey = keyArr[i];
                    if (encodedQueryString.equals("")) {
                        encodedQueryString = EncodingUtil.percentEncode(tmpKey) + "=" + EncodingUtil.percentEncode(map.get(tmpKey));
                    } else {
                        encodedQueryString += "&" + EncodingUtil.percentEncode(tmpKey) + "=" + EncodingUtil.percentEncode(map.get(tmpKey));
                    }
                }
            }

            // The string fed into the signature encodes the separators once more, so a=1&b=2
            // becomes a%3D1%26b%3D2; the query actually sent keeps plain & and =.
            String signQueryString = encodedQueryString.replaceAll("&", "%26");
            signQueryString = signQueryString.replaceAll("=", "%3D");
            String newUrlStr = urlStr;
            // The original query is cut off because its parameters are already in the sorted query
            // appended below.
            if (urlStr.contains("?")) {
                newUrlStr = urlStr.substring(0, urlStr.indexOf("?"));
            }

            URL url = new URL(urlStr);

            // Secret choice, first match wins: an explicit signSecret, then APP_KEY for token
            // URLs, then LIGHT_TOKEN for config URLs, then the flag's gateway appsecret, or
            // APP_KEY when that appsecret is empty.
            String secret = "";
            if (!TextUtils.isEmpty(signSecret)) {
                secret = signSecret;
            } else if (urlStr.contains(API_DEFULT_GET_TOKEN)) {
                secret = APP_KEY;
            } else if (urlStr.contains(API_DEFULT_GET_CONFIG)) {
                secret = LIGHT_TOKEN;
            } else {
                // Here the path argument is the gateway flag; a flag with no entry in gwBeanMap
                // throws, and the method returns null.
                GwBean gwBean = gwBeanMap.get(path);
                String secretTmp = "";
                if (TextUtils.isEmpty(gwBean.getAppsecret())) {
                    secretTmp = APP_KEY;
                } else {
                    secretTmp = gwBean.getAppsecret();
                }
                secret = secretTmp;
            }

            // Only the URL path, not host or query, goes into the signed string.
            String tmpSignture = getSignatureJson(method, url.getPath(), jsonData != null ? jsonData.toString() : null, signQueryString, secret);

            // The signature is appended as getSignatureJson returns it, without percent-encoding.
            encodedQueryString += "&Signature=" + tmpSignture;

            if (!TextUtils.isEmpty(encodedQueryString)) {
                return newUrlStr + "?" + encodedQueryString;
            } else {
                return urlStr;
            }

        } catch (Exception e) {
            LogUtils.e(Tag, e.getMessage());
        }

        return null;
    }

    /**
     * Parses the part after the first '?' into a map; a URL without '?' gives an empty map.
     */
    private static Map<String, String> getQueryMap(String urlStr) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(urlStr)) {
            int indexOfQues = urlStr.indexOf("?");
            if (indexOfQues >= 0) {
                String queryStr = urlStr.substring(indexOfQues + 1);
                String[] paramsArray = queryStr.split("&");
                for (String nv : paramsArray) {
                    // Cases: a=1 gives a to 1; a bare key or a= gives the key with an empty value,
                    // since split drops trailing empty strings; x=1=2 keeps everything after the
                    // first '=' as 1=2. A repeated key keeps its last value.
                    String[] nameArr = nv.split("=");
                    if (nameArr.length == 2) {
                        map.put(nameArr[0], nameArr[1]);
                    } else if (nameArr.length == 1) {
                        map.put(nameArr[0], "");
                    } else if (nameArr.length > 2) {
                        String value = nv.substring(nv.indexOf("=") + 1, nv.length());
                        map.put(nameArr[0], value);
                    }
                }
            }
        }

        return map;
    }


    /**
     * Sorts into natural String order; toArray reuses source because the list has the same length,
     * so the input array itself is sorted and returned.
     */
    @Override
    public String[] CollectionsSort(String[] source) {
        List<String> nohigh = new ArrayList<>(source.length);
        for (int i = 0; i < source.length; i++) {
            nohigh.add(source[i]);
        }
        Collections.sort(nohigh);
        return nohigh.toArray(source);
    }


    /**
     * Adds appId, appVersion and udid to a copy of the body and hands the file upload to the RPC
     * manager. A JSONException is only logged and the callback is not called; without an RPC
     * manager nothing happens either.
     */
    @Override
    public void upload(URL url, String path, String fileName, JSONObject requestData, LightRequestCallback callback) {
        JSONObject tmpJsonData = requestData == null ? new JSONObject() : requestData;
        try {
            JSONObject jsonData = new JSONObject(tmpJsonData.toString());
            jsonData.put("appId", AppConfig.getAppId());
            jsonData.put("appVersion", getAppVersionNumber());
            jsonData.put("udid", getDeviceUUID());
            if (GmuManager.getInstance().getRpcManager() != null) {
                GmuManager.getInstance().getRpcManager().rpcUpload(url, path, fileName, jsonData, callback);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Same config and token steps as request, ending in the URL-based upload with the URL from
     * getGSVUrl. Here even the valid-token branch after a config fetch is submitted to
     * mThreadPool.
     */
    public void upload(final String flag, final String path, final String fileName, JSONObject requestData, final LightRequestCallback callback) {
        JSONObject tmpJsonData = requestData == null ? new JSONObject() : requestData;
        try {
            JSONObject jsonData = new JSONObject(tmpJsonData.toString());
            if (!isConfigUpdated()) {
                getConfig(new LightRequestCallback() {
                    @Override
                    public void onResult(JSONObject result) {
                        if (checkTokenValid() == 1) {

                            mThreadPool.submit(new Runnable() {
                                @Override
                                public void run() {
                                    //需要refresh_token接口
                                    final JSONObject tokenResult = getInstance().syncGetToken("refresh_token");
                                    if (tokenResult == null || tokenResult.optJSONObject("data") == null) {
                                        callback.onResult(null);
                                        return;
                                    }
                                    URL defult_url = null;
                                    try {
                                        defult_url = getGSVUrl(flag, path);
                                    } catch (MalformedURLException e) {
                                        callback.onResult(null);
                                        return;
                                    }
                                    upload(defult_url, fileName, flag, jsonData, callback);

                                }
                            });

                        } else if (checkTokenValid() == 2) {
                            mThreadPool.submit(new Runnable() {
                                @Override
                                public void run() {
                                    //需要token接口
                                    JSONObject token_result = getInstance().syncGetToken("");


                                    if (token_result == null || token_result.optJSONObject("data") == null) {
                                        callback.onResult(null);
                                        return;
                                    }

                                    URL defult_url = null;
                                    try {
                                        defult_url = getGSVUrl(flag, path);
                                    } catch (MalformedURLException e) {
                                        callback.onResult(null);
                                        return;
                                    }

                                    upload(defult_url, fileName, flag, jsonData, callback);
                                }
                            });

                        } else {
                            mThreadPool.submit(new Runnable() {
                                @Override
                                public void run() {
                                    URL defult_url = null;
                                    try {
                                        defult_url = getGSVUrl(flag, path);
                                    } catch (MalformedURLException e) {
                                        callback.onResult(null);
                                        return;
                                    }

                                    upload(defult_url, fileName, flag, jsonData, callback);
                                }
                            });

                        }
                    }
                });

            } else {
                if (checkTokenValid() == 2) {
                    mThreadPool.submit(new Runnable() {
                        @Override
                        public void run() {
                            //需要token接口
                            final JSONObject token_result = getInstance().syncGetToken("");


                            if (token_result == null || token_result.optJSONObject("data") == null) {
                                callback.onResult(null);
                                return;
                            }

                            URL defult_url = null;
                            try {
                                defult_url = getGSVUrl(flag, path);
                            } catch (MalformedURLException e) {
                                callback.onResult(null);
                                return;
                            }

                            upload(defult_url, fileName, flag, jsonData, callback);
                        }
                    });

                } else if (checkTokenValid() == 1) {
                    mThreadPool.submit(new Runnable() {
                        @Override
                        public void run() {
                            //需要refresh_token接口
                            JSONObject token_result = getInstance().syncGetToken("refresh_token");


                            if (token_result == null || token_result.optJSONObject("data") == null) {
                                callback.onResult(null);
                                return;
                            }

                            URL defult_url = null;
                            try {
                                defult_url = getGSVUrl(flag, path);
                            } catch (MalformedURLException e) {
                                callback.onResult(null);
                                return;
                            }

                            upload(defult_url, fileName, flag, jsonData, callback);
                        }
                    });

                } else {

                    URL defult_url = null;
                    try {
                        defult_url = getGSVUrl(flag, path);
                    } catch (MalformedURLException e) {
                        callback.onResult(null);
                        return;
                    }

                    upload(defult_url, fileName, flag, jsonData, callback);

                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
            callback.onResult(null);
        }

    }

    /**
     * Passes the bean's appsecret to the RPC manager with the built URL. A null bean returns
     * without calling the callback; an unparsable URL reports null.
     */
    @Override
    public void download(H5DownLoadBean h5DownLoadBean, String fileName, JSONObject requestData, String savePath, LightRequestCallback callback) {
        if (h5DownLoadBean == null) {
            return;
        }

        String urlStr = h5DownLoadBean.getRealUrl();
        if (TextUtils.isEmpty(urlStr)) {
            // realUrl wins; otherwise server, gsv and path are concatenated with no separators
            // added.
            urlStr = h5DownLoadBean.getServer() + h5DownLoadBean.getGsv() + h5DownLoadBean.getPath();
        }

        URL url = null;

        try {
            url = new URL(urlStr);
        } catch (Exception e) {
            callback.onResult(null);
            return;
        }

        if (GmuManager.getInstance().getRpcManager() != null) {
            GmuManager.getInstance().getRpcManager().rpcDownload(url, h5DownLoadBean.getAppSecret(), fileName, requestData, savePath, callback);
        }

    }

    /**
     * An empty domain is rejected; a null whitelist, left when the last config had no h5list,
     * allows every domain; otherwise only an exact, case-sensitive match passes, so a subdomain of
     * a listed entry is rejected.
     */
    public static boolean checkDomainValid(String domain) {
        if (!TextUtils.isEmpty(domain)) {
            if (H5_DOMAIN_WHITE_LIST != null) {
                return H5_DOMAIN_WHITE_LIST.contains(domain);
            } else {
                return true;
            }
        }

        return false;
    }

    /**
     * Same config and token steps as request, then the bean-based download; the download needs no
     * gateway lookup.
     */
    public void download(final String fileName, final H5DownLoadBean h5DownLoadBean, final String savePath, JSONObject requestData, final LightRequestCallback callback) {
        JSONObject tmpJsonData = requestData == null ? new JSONObject() : requestData;
        try {
            JSONObject jsonData = new JSONObject(tmpJsonData.toString());
            if (!isConfigUpdated()) {
                getConfig(new LightRequestCallback() {
                    @Override
                    public void onResult(JSONObject result) {
                        if (checkTokenValid() == 1) {
                            mThreadPool.submit(new Runnable() {
                                @Override
                                public void run() {
                                    //需要refresh_token接口
                                    final JSONObject tokenResult = getInstance().syncGetToken("refresh_token");
                                    if (tokenResult == null || tokenResult.optJSONObject("data") == null) {
                                        callback.onResult(null);
                                        return;
                                    }

                                    download(h5DownLoadBean, fileName, jsonData, savePath, callback);
                                }
                            });

                        } else if (checkTokenValid() == 2) {
                            mThreadPool.submit(new Runnable() {
                                @Override
                                public void run() {
                                    //需要token接口
                                    JSONObject token_result = getInstance().syncGetToken("");
                                    if (token_result == null || token_result.optJSONObject("data") == null) {
                                        callback.onResult(null);
                                        return;
                                    }
                                    download(h5DownLoadBean, fileName, jsonData, savePath, callback);
                                }
                            });

                        } else {
                            download(h5DownLoadBean, fileName, jsonData, savePath, callback);
                        }

                    }
                });

            } else {
                if (checkTokenValid() == 2) {
                    mThreadPool.submit(new Runnable() {
                        @Override
                        public void run() {
                            //需要token接口
                            JSONObject token_result = getInstance().syncGetToken("");
                            if (token_result == null || token_result.optJSONObject("data") == null) {
                                callback.onResult(null);
                                return;
                            }
                            download(h5DownLoadBean, fileName, jsonData, savePath, callback);
                        }
                    });

                } else if (checkTokenValid() == 1) {

                    mThreadPool.submit(new Runnable() {
                        @Override
                        public void run() {
                            //需要refresh_token接口
                            JSONObject token_result = getInstance().syncGetToken("refresh_token");
                            if (token_result == null || token_result.optJSONObject("data") == null) {
                                callback.onResult(null);
                                return;
                            }
                            download(h5DownLoadBean, fileName, jsonData, savePath, callback);
                        }
                    });

                } else {
                    download(h5DownLoadBean, fileName, jsonData, savePath, callback);
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
            callback.onResult(null);
        }
    }

    /**
     * Same config and token steps as request, ending in getWithCheck so a need-token response gets
     * one resend. A JSONException while copying the body is only logged; the callback is not
     * called.
     */
    public void requestGet(final String flag, final String path, JSONObject requestData, final LightRequestCallback callback) {
        JSONObject tmpJsonData = requestData == null ? new JSONObject() : requestData;
        try {
            JSONObject jsonData = new JSONObject(tmpJsonData.toString());

            if (!isConfigUpdated()) {

                getConfig(new LightRequestCallback() {
                    @Override
                    public void onResult(JSONObject result) {
                        if (checkTokenValid() == 1) {

                            mThreadPool.submit(new Runnable() {
                                @Override
                                public void run() {
                                    //需要refresh_token接口
                                    JSONObject tokenResult = getInstance().syncGetToken("refresh_token");
                                    if (tokenResult == null || tokenResult.optJSONObject("data") == null) {
                                        callback.onResult(null);
                                        return;
                                    }
                                    URL defult_url = null;
                                    try {
                                        defult_url = getGSVUrl(flag, path);
                                    } catch (MalformedURLException e) {
                                        e.printStackTrace();
                                        callback.onResult(null);
                                        return;
                                    }

                                    getWithCheck(defult_url, flag, jsonData, callback);
                                }
                            });

                        } else if (checkTokenValid() == 2) {
                            mThreadPool.submit(new Runnable() {
                                @Override
                                public void run() {
                                    //需要token接口
                                    JSONObject token_result = getInstance().syncGetToken("");


                                    if (token_result == null || token_result.optJSONObject("data") == null) {
                                        callback.onResult(null);
                                        return;
                                    }

                                    URL defult_url = null;
                                    try {
                                        defult_url = getGSVUrl(flag, path);
                                    } catch (MalformedURLException e) {
                                        e.printStackTrace();
                                        callback.onResult(null);
                                        return;
                                    }


                                    getWithCheck(defult_url, flag, jsonData, callback);
                                }
                            });

                        } else {
                            URL defult_url = null;
                            try {
                                defult_url = getGSVUrl(flag, path);
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                                callback.onResult(null);
                                return;
                            }
                            getWithCheck(defult_url, flag, jsonData, callback);
                        }
                    }
                });


            } else {

                if (checkTokenValid() == 2) {
                    mThreadPool.submit(new Runnable() {
                        @Override
                        public void run() {
                            //需要token接口
                            JSONObject token_result = getInstance().syncGetToken("");


                            if (token_result == null || token_result.optJSONObject("data") == null) {
                                callback.onResult(null);
                                return;
                            }

                            URL defult_url = null;
                            try {
                                defult_url = getGSVUrl(flag, path);
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                                callback.onResult(null);
                                return;
                            }


                            getWithCheck(defult_url, flag, jsonData, callback);
                        }
                    });

                } else if (checkTokenValid() == 1) {

                    mThreadPool.submit(new Runnable() {
                        @Override
                        public void run() {
                            //需要refresh_token接口
                            JSONObject token_result = getInstance().syncGetToken("refresh_token");
                            if (token_result == null || token_result.optJSONObject("data") == null) {
                                callback.onResult(null);
                                return;
                            }

                            URL defult_url = null;
                            try {
                                defult_url = getGSVUrl(flag, path);
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                                callback.onResult(null);
                                return;

                            }
                            getWithCheck(defult_url, flag, jsonData, callback);
                        }
                    });

                } else {

                    // In this branch alone, with config and token both already valid, the request
                    // goes to get directly, so a need-token response is passed through without a
                    // resend.
                    URL defult_url = null;
                    try {
                        defult_url = getGSVUrl(flag, path);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        callback.onResult(null);
                        return;
                    }
                    get(defult_url, flag, jsonData, callback);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Like post: without an RPC manager nothing is sent and the callback is never invoked.
     */
    final void get(URL url, final String path, JSONObject requestData, LightRequestCallback callback) {
        if (GmuManager.getInstance().getRpcManager() != null) {
            GmuManager.getInstance().getRpcManager().rpcGet(url, path, requestData, callback);
        }
    }

    /**
     * Reads AppConfig until it gets a non-empty version, then keeps that value for the life of the
     * process.
     */
    private static String getAppVersionNumber() {
        if (TextUtils.isEmpty(APP_VERSION)) {
            APP_VERSION = AppConfig.getServiceAppVersion();
        }
        return APP_VERSION;
    }

    /**
     * Builds the string to sign, METHOD & encoded path & [body &] query, and returns its HMAC-SHA1
     * keyed with authKey followed by '&'.
     */
    @Override
    public String getSignatureJson(String method, String path, String jsonBody, String queryString, String authKey) {
        // A null method is treated as POST, so the body is included.
        if (method == null) {
            method = "POST";
        }

        StringBuffer reBuff = new StringBuffer();
        reBuff.append(method.toUpperCase());
        reBuff.append("&");
        reBuff.append(EncodingUtil.percentEncode(path));
        // The body is included only for the exact string POST; a lowercase post is uppercased in
        // the first part but signed without its body. For GET the string is GET, '&', the encoded
        // path, '&', then the query.
        if (method != null && method.equals("POST") && jsonBody != null) {
            reBuff.append("&");
            reBuff.append(jsonBody);
            reBuff.append("&");
        } else {
            reBuff.append("&");
        }
        reBuff.append(queryString);

        LogUtils.d(Tag, "sign content: " + reBuff.toString());
        String signTmp = EncryptUtils.hmacSHA1(reBuff.toString(), authKey + "&");
        LogUtils.d(Tag, "sign: " + signTmp);
        return signTmp;
    }

    public String getAppKey() {
        return APP_KEY;
    }

    public String getLightId() {
        return LIGHT_ID;
    }

    /**
     * Lets other classes hold the same lock so their token or config work does not interleave with
     * this class's.
     */
    @Override
    public Object getmLock() {
        return mLock;
    }

    /**
     * These getters expose endpoint paths only, with no host; callers add a gateway base.
     */
    public static String getApiDefultGetToken() {
        return API_DEFULT_GET_TOKEN;
    }

    public static String getUploadFeedbackUrl() {
        return UPLOAD_FEEDBACK_URL;
    }

    public static String getUploadImageUrl() {
        return UPLOAD_IMAGE_URL;
    }

    public static String getAPI_NOTICE_JSON() {
        return API_NOTICE_JSON;
    }

    public static String getFuctionVersion() {
        return FUCTION_VERSION;
    }

    public static String getFuctionAppconfig() {
        return FUCTION_APPCONFIG;
    }

    public static String getFuctionApppkg() {
        return FUCTION_APPPKG;
    }

    public static String getFuctionApppkgList() {
        return FUCTION_APPPKG_LIST;
    }

    public static String getApiFlowManifest() {
        return API_FLOW_MANIFEST;
    }

    public static String getFunctionUploadLog() {
        return FUNCTION_UPLOAD_LOG;
    }

    public static String getFunctionGetLogTask() {
        return FUNCTION_GET_LOG_TASK;
    }

    public static String getFunctionSaveLogList() {
        return FUNCTION_SAVE_LOG_LIST;
    }

    /**
     * 通过flag区分网关地址
     */
    final URL getGSVUrl(String flag, String path) throws MalformedURLException {
        // Resolves flag and path to a full URL: gateway server, then gsv, then path. A flag
        // without an entry, or with an empty server, throws MalformedURLException, which callers
        // turn into a null result.
        GwBean gwBean = gwBeanMap.get(flag);
        if (gwBean == null) {
            MalformedURLException exception = new MalformedURLException();
            throw exception;
        }
        String serverUrl = gwBean.getServer();
        String gsv = gwBean.getGsv();


        if (TextUtils.isEmpty(serverUrl)) {
            MalformedURLException exception = new MalformedURLException();
            throw exception;
        }

        // With server S, gsv G and path P the URL is S+G+P; an empty gsv, as optString gives for a
        // missing key, simply drops out.
        URL defult_url = new URL(serverUrl + gsv + path);


        return defult_url;
    }


    /**
     * Http请求的下载文件
     *
     * @param method
     * @param h5DownLoadBean
     * @param savePath
     * @param requestData
     * @param callback
     */
    public void httpDownload(final String method, final H5DownLoadBean h5DownLoadBean, final String savePath, JSONObject requestData, final LightRequestCallback callback) {
        // Same config and token steps as download, ending in the private httpDownload with the
        // HTTP method passed through.
        JSONObject tmpJsonData = requestData == null ? new JSONObject() : requestData;
        try {
            JSONObject jsonData = new JSONObject(tmpJsonData.toString());
            if (!isConfigUpdated()) {
                getConfig(new LightRequestCallback() {
                    @Override
                    public void onResult(JSONObject result) {
                        if (checkTokenValid() == 1) {
                            mThreadPool.submit(new Runnable() {
                                @Override
                                public void run() {
                                    //需要refresh_token接口
                                    final JSONObject tokenResult = getInstance().syncGetToken("refresh_token");
                                    if (tokenResult == null || tokenResult.optJSONObject("data") == null) {
                                        callback.onResult(null);
                                        return;
                                    }

                                    httpDownload(h5DownLoadBean, method, jsonData, savePath, callback);
                                }
                            });

                        } else if (checkTokenValid() == 2) {
                            mThreadPool.submit(new Runnable() {
                                @Override
                                public void run() {
                                    //需要token接口
                                    JSONObject token_result = getInstance().syncGetToken("");
                                    if (token_result == null || token_result.optJSONObject("data") == null) {
                                        callback.onResult(null);
                                        return;
                                    }
                                    httpDownload(h5DownLoadBean, method, jsonData, savePath, callback);
                                }
                            });

                        } else {
                            httpDownload(h5DownLoadBean, method, jsonData, savePath, callback);
                        }

                    }
                });

            } else {
                if (checkTokenValid() == 2) {
                    mThreadPool.submit(new Runnable() {
                        @Override
                        public void run() {
                            //需要token接口
                            JSONObject token_result = getInstance().syncGetToken("");
                            if (token_result == null || token_result.optJSONObject("data") == null) {
                                callback.onResult(null);
                                return;
                            }
                            httpDownload(h5DownLoadBean, method, jsonData, savePath, callback);
                        }
                    });

                } else if (checkTokenValid() == 1) {

                    mThreadPool.submit(new Runnable() {
                        @Override
                        public void run() {
                            //需要refresh_token接口
                            JSONObject token_result = getInstance().syncGetToken("refresh_token");
                            if (token_result == null || token_result.optJSONObject("data") == null) {
                                callback.onResult(null);
                                return;
                            }
                            httpDownload(h5DownLoadBean, method, jsonData, savePath, callback);
                        }
                    });

                } else {
                    httpDownload(h5DownLoadBean, method, jsonData, savePath, callback);
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
            callback.onResult(null);
        }
    }

    /**
     * Builds the URL as download does and hands it, the bean's appsecret and the method to the RPC
     * manager's HTTP download. A null bean returns without a callback; without an RPC manager
     * nothing happens.
     */
    private void httpDownload(H5DownLoadBean h5DownLoadBean, final String method, JSONObject requestData, String savePath, LightRequestCallback callback) {
        if (h5DownLoadBean == null) {
            return;
        }

        String urlStr = h5DownLoadBean.getRealUrl();
        if (TextUtils.isEmpty(urlStr)) {
            urlStr = h5DownLoadBean.getServer() + h5DownLoadBean.getGsv() + h5DownLoadBean.getPath();
        }

        URL url = null;

        try {
            url = new URL(urlStr);
        } catch (Exception e) {
            callback.onResult(null);
            return;
        }

        if (GmuManager.getInstance().getRpcManager() != null) {
            GmuManager.getInstance().getRpcManager().rpcHttpDownload(url, h5DownLoadBean.getAppSecret(), method, requestData, savePath, callback);
        }

    }

    /**
     * Extracts the inner error of a 401 response; any other error_no gives null.
     */
    private ErrorInfo parseErrorInfo(JSONObject result) {
        ErrorInfo errorInfo = null;
        int result_code = result.optInt("error_no");
        if (result_code == 401) {
            errorInfo = new ErrorInfo();
            String error_info = result.optString("error_info");
            JSONObject jsError_info = null;
            if (!TextUtils.isEmpty(error_info)) {
                // The last character of error_info is dropped before parsing, so a string of n
                // characters is parsed from its first n-1. If parsing fails, an ErrorInfo with no
                // = 0 is still returned, which does not match -3.
                error_info = error_info.substring(0, error_info.length() - 1);
                try {
                    jsError_info = new JSONObject(error_info);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (jsError_info != null) {
                JSONArray jadata = jsError_info.optJSONArray("data");
                if (jadata != null) {
                    // Later array elements overwrite earlier ones field by field: elements with
                    // error_no 1 and then -3 leave no at -3.
                    for (int i = 0, len = jadata.length(); i < len; i++) {
                        JSONObject jobj = jadata.optJSONObject(i);
                        if (jobj != null && jobj.has("error_no")) {
                            int no = jobj.optInt("error_no");
                            errorInfo.no = no;
                        }

                        if (jobj != null && jobj.has("error_code")) {
                            int code = jobj.optInt("error_code");
                            errorInfo.code = code;
                        }

                        if (jobj != null && jobj.has("error_info")) {
                            String info = jobj.optString("error_info");
                            errorInfo.info = info;
                        }
                    }
                }
            }


        }

        return errorInfo;
    }

}
