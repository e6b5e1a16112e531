/*
 * Loads hybrid-page configuration from .gmu JSON files and opens the page each one describes,
 * acting as a lazily created singleton. A gmu URL passes through replaceParamsForString,
 * parseGmuUrl and then the five-argument openGmu. That method finds the template class, builds a
 * GmuConfig, applies the miniapp, lightweb and login rules, and then shows a Fragment, starts an
 * Activity, or runs an IGMUAction. The main config, file and asset paths, init and miniapp flags,
 * and the JS API registry are static, so every instance shares them. The constructor runs init(),
 * so the module cache used by the reflective optional-module getters exists once getInstance
 * returns.
 */
package com.wellebex.gmubase.manager;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonStreamParser;
import com.wellebex.gmubase.Interface.IAPPStateListener;
import com.wellebex.gmubase.Interface.IAppLogManager;
import com.wellebex.gmubase.Interface.IGMUGlobalJSBridge;
import com.wellebex.gmubase.Interface.IHotfixManager;
import com.wellebex.gmubase.Interface.ILMAUpdateManager;
import com.wellebex.gmubase.Interface.ILiveUpdateManager;
import com.wellebex.gmubase.Interface.IOfflineUpdateManager;
import com.wellebex.update.IOnlineUpdateManager;
import com.wellebex.gmubase.Interface.IPreviewUpdateManager;
import com.wellebex.gmubase.Interface.IRpcMananger;
import com.wellebex.gmubase.event.IGMUEvent;
import com.wellebex.gmubase.network.LightRequestHelper;
import com.wellebex.gmubase.utils.BaseTool;
import com.wellebex.gmubase.utils.Encrypt3Des;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.ResUtil;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.gmubase.widget.FragmentWrapperActivity;
import com.wellebex.gmubase.widget.FullScreenFragmentWrapperActivity;
import com.wellebex.gmubase.widget.IHybridPage;
import com.wellebex.h5update.H5ResourceMD5Utils;
import com.wellebex.h5update.H5ResourceUpdateSessionManager;
import com.wellebex.hybrid.app.SingletonManagerApplication;
import com.wellebex.update.H5OfflinePackManager;
import com.wellebex.update.LMAPackManager;
import com.wellebex.webresourcespace.WebResourceSpaceManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@link GmuManager} 是gmu框架的核心类，通过他获取gmu配置信息，开启gmu块，管理gmu，服务等各种功能
 */

public class GmuManager {

    public static final String TAG = "GmuManager";

    /**
     * Message codes for InitHandler. Success and failure report the result of asynchronous init,
     * and MSG_MINIAPP_ENABLE ends the one-second miniapp guard that the five-argument openGmu
     * sets.
     */
    private static final int MSG_INIT_SUCCESS = 1;
    //gmu初始化失败
    private static final int MSG_INIT_FAIL = 2;
    //延迟设置小程序可用
    private static final int MSG_MINIAPP_ENABLE = 3;

    public static int isAppBacked = -1;

    private static boolean isBuryingOver = false;

    static {
        // Runs once when the class loads, before any manager exists, so Encrypt3Des has both key
        // parts assigned before anything here can use it.
        Encrypt3Des.sEncryptKey1 = "KEYPART1";
        Encrypt3Des.sEncryptKey2 = "KEYPART2";
    }

    /**
     * 实现 InitFinishback 接口可处理初始化成功后的操作
     */
    public static interface InitFinishback {
        /**
         * Called on the main looper by InitHandler, with true on success and false on failure. The
         * handler clears the stored callback right after calling it, so one registration hears at
         * most one result.
         */
        void initResult(boolean success);
    }

    /**
     * Static, so each init(InitFinishback) call overwrites it even through the instance reference.
     * If a second request arrives before the first result, only the latest caller is notified.
     */
    private static InitFinishback initCallback;

    /**
     * Bound to the main looper, so callbacks and flag changes run on the UI thread whichever
     * thread posts the message. The manager is held weakly, and messages that arrive after it has
     * been collected are dropped.
     */
    static class InitHandler extends Handler {
        WeakReference<GmuManager> mWeakReference = null;

        private InitHandler(GmuManager manager) {
            super(Looper.getMainLooper());
            mWeakReference = new WeakReference<GmuManager>(manager);
        }

        @Override
        public void handleMessage(Message msg) {
            GmuManager mgr = mWeakReference.get();
            if (mgr == null) {
                return;
            }

            switch (msg.what) {
                case MSG_INIT_SUCCESS:
                    if (initCallback != null) {
                        initCallback.initResult(true);
                    }

                    // Set after the callback has run. Later init(InitFinishback) calls then post
                    // an immediate success message instead of starting another background thread.
                    mInit = true;
                    initCallback = null;
                    LogUtils.d("HSLight", "gmu init success!");
                    break;
                case MSG_INIT_FAIL:
                    if (initCallback != null) {
                        initCallback.initResult(false);
                    }

                    // mInit stays false, so the next init(InitFinishback) call starts a fresh
                    // background attempt.
                    initCallback = null;
                    LogUtils.e("HSLight", "gmu init failed!");
                    break;
                case MSG_MINIAPP_ENABLE:
                    // Re-opens miniapp launching once the delay posted by openGmu has elapsed.
                    // setMiniappEnable can also change the flag directly.
                    mMiniAPPEnable = true;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The last fragment that createFragmentGMUPage built or found without pushing it onto the page
     * stack, either for a preload or because bundle_key_is_page was false. It is cleared when a
     * newly created page is pushed.
     */
    private Fragment mOnlyCreatePage;

    /**
     * The shared singleton. destroyGmuManager nulls it, so the next getInstance call runs the
     * constructor again and reparses main.gmu.
     */
    private static GmuManager mInstance;

    /**
     * Set only by the constructor from HybridCore's context. Every asset read and system-service
     * call in this class goes through it.
     */
    static Context mAppContext;

    final InitHandler mHandler = new InitHandler(this);

    private final String KEY_PreMode = "isPreMode";

    /**
     * Sandbox root for .gmu files and icons. It is joined directly to "gmu/..." with no separator,
     * so it must end in a slash. Null means configs come from assets only.
     */
    private static String mGmuFilePath;
    /**
     * Asset folder that holds the bundled .gmu files and gmu_icon images. The constructor replaces
     * this default with the folder saved by reloadGMU, if one was saved.
     */
    private static String mGmuAssetsPath = GmuUtils.constructAssetName("gmu");


    /**
     * The parsed main.gmu, shared statically. reloadGMUfile, reloadGMU and destroyGmuManager null
     * it to force a reparse, and getMainGmuConfig reparses on demand.
     */
    static GmuConfig mMainGmuConfig;

    //备份的主配置信息
    private static GmuConfig mMainGmuConfigBack = null;

    private static boolean mIsPermissionSuccess = false;
    // 标记gmu是否初始化成功
    private static boolean mInit = false;
    //过滤重复打开小程序事件
    private static boolean mMiniAPPEnable = true;
    //自定义的类web的activity
    private static String mWebGmuActivityClass = null;
    //自定义jsapi的前缀
    private static String custom_jsAPI_preFix = null;
    //注册的自定义jsapi，jsAPIName：action
    private static HashMap<String, String> custom_jsAPI_Map = null;

    private static boolean isPreLoadOver = false;

    /**
     * Kept per instance and in memory. setPreviewStatus also writes the value to preferences, but
     * a new instance starts with false because nothing here reads it back.
     */
    private boolean isPreviewMode = false;
    private boolean mAppIsFirstRunning = false;

    /**
     * Stores the instance under the "miniapp" key, which getLMAUpdateManager checks before any
     * reflective lookup, so an instance set here takes precedence. The map exists only after
     * init() has run.
     */
    public void setILMAInstance(ILMAUpdateManager manager) {
        mInterfaces.put("miniapp", manager);
    }

    /**
     * The getter hands out this live array, so callers share one set of listeners. The setter
     * replaces the whole array.
     */
    private SparseArray<IAPPStateListener> APPStateListenerArray = new SparseArray<IAPPStateListener>();

    public SparseArray<IAPPStateListener> getAPPStateListenerArray() {
        return APPStateListenerArray;
    }

    public void setAPPStateListenerArray(SparseArray<IAPPStateListener> mAPPStateModel) {
        this.APPStateListenerArray = mAPPStateModel;
    }

    /**
     * Private, so it is reached only through getInstance. The paths and the callback map are set
     * before init(), because init() reads main.gmu through loadGmuConfig using mGmuFilePath and
     * mGmuAssetsPath.
     */
    private GmuManager(Context context) {

        //增加默认模板注册

        TemplateList.getInstance().registeDefalutModules();
        mAppContext = context;
        // The String is copied once from AppConfig. This field keeps that value until
        // reloadGMUfile reassigns it, whatever AppConfig holds later.
        mGmuFilePath = AppConfig.QII__LOCAL_FILEPATH_TRANSFER;
        mGmuCallbackMap = new Hashtable<String, Object>();

        // A folder saved by reloadGMU is kept in the config store and overrides the default asset
        // folder across restarts. An empty value falls back to the "gmu" default.
        mGmuAssetsPath = HybridCore.getInstance().getConfig().getStringBySp("assetspath");
        if (TextUtils.isEmpty(mGmuAssetsPath)) {
            mGmuAssetsPath = GmuUtils.constructAssetName("gmu");
        }
        try {
            if (!isBuryingOver) {
                isBuryingOver = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Parses main.gmu, scans the sandbox and creates the module and JS API maps, so the
        // getters below can cache into them once the constructor returns.
        init();
    }

    /**
     * 初始化客户端方法
     */
    public boolean init(Context context) {

        // Synchronous start-up; the work uses mAppContext from the constructor. Resources reach
        // the sandbox in a fixed order: first a full offline pack or the bundled assets, then
        // incremental packs unzipped on top, then the 3W directory. The method returns false only
        // when one of these steps throws.
        try {
            LogUtils.d("splash", "start initGmu!");
            HybridCore.getInstance().dataMigrate();
            // Stores the screen width in pixels as a string, for example "1080".
            AppConfig.setConfig("screen_width", "" + mAppContext.getResources().getDisplayMetrics().widthPixels);

            // getInstance is called for its side effect of creating the request helper before the
            // update managers run.
            LightRequestHelper.getInstance();

            //将离线包资源拷贝到沙盒中
            if (getOfflineUpdateManager() != null) {
                // The bundled assets are copied when no offline pack checks out, when unzipping a
                // pack fails, or when the offline module is absent. So either the pack's files or
                // the assets' files end up in the sandbox.
                if (getOfflineUpdateManager().checkOfflinePack()) {
                    if (!getOfflineUpdateManager().unzip()) {
                        //将assets下的文件拷贝到沙盒里
                        GmuUtils.copyFilesFromAssets();
                    }
                } else {
                    //将assets下的文件拷贝到沙盒里
                    GmuUtils.copyFilesFromAssets();
                }
            } else {
                GmuUtils.copyFilesFromAssets();
            }

            //增量包解压
            if (getOfflineUpdateManager() != null) {
                // Runs after the base copy, so incremental content overwrites the base files
                // instead of being overwritten by them.
                getOfflineUpdateManager().unzipStream();
            }

            // 把离线包3W目录下面的文件拷贝到沙盒
            H5ResourceUpdateSessionManager.getInstance().copyTo3w();

            // main.gmu is normally already parsed by the constructor. It is parsed again here only
            // when something has cleared it, and it is not reread to pick up the newly copied
            // files.
            if (mMainGmuConfig == null) {
                init();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置热更新资源路径
     *
     * @param path 路径
     */
    public static void setLightResourcePath(String path) {
        // A null or empty path is ignored, and the previous value of
        // AppConfig.QII_LIGHT_RESOURCE_PATH stays.
        if (!TextUtils.isEmpty(path)) {
            if (path.endsWith("/")) {
                path.substring(0, path.lastIndexOf("/"));
            }
            AppConfig.QII_LIGHT_RESOURCE_PATH = path;
        }
    }

    /**
     * 获取热更新资源路径
     *
     * @return 热更新资源路径
     */
    public static String getLightResourcePath() {
        return AppConfig.QII_LIGHT_RESOURCE_PATH;
    }

    /**
     * 设置沙盒资源路径
     *
     * @param path 路径
     */
    public static void setLightSandboxPath(String path) {
        // Adds a trailing slash before handing the path to AppConfig, so "a/b" and "a/b/" both
        // become "a/b/". An empty path is ignored.
        if (!TextUtils.isEmpty(path)) {
            if (!path.endsWith("/")) {
                path = path + "/";
            }
            AppConfig.resetPathUrl(path);
        }
    }

    /**
     * 获取沙盒资源路径
     *
     * @return 沙盒资源路径
     */
    public static String getLightSandboxPath() {
        // Reads AppConfig directly. After reloadGMUfile this can differ from mGmuFilePath, which
        // is the path config loading actually uses.
        return AppConfig.QII__LOCAL_FILEPATH_TRANSFER;
    }


    /**
     * 设置license路径
     *
     * @param path license路径
     */
    public static void setLicensePath(String path) {
        if (!TextUtils.isEmpty(path)) {
            LightRequestHelper.setLicensePath(path);
        }
    }

    /**
     * 获取license路径
     *
     * @return license路径
     */
    public static String getLicensePath() {
        return LightRequestHelper.getInstance().getLicensePath();
    }


    /**
     * 设置服务的UDID
     *
     * @param udid udid
     */
    public static void setServiceUDID(String udid) {
        // Sets the UDID on the request helper, then forwards it to the optional log collector as a
        // one-entry map under "UDID". If that module or its static setMap is missing, the only
        // result is a debug log.
        LightRequestHelper.getInstance().setDeviceUUID(udid);

        Map<String, Object> map = new HashMap<>();
        map.put("UDID", udid);

        try {
            // getMethod matches parameter types exactly, so the collector must declare
            // setMap(HashMap), not setMap(Map). It is invoked with a null target, so it must be
            // static.
            Class<?> cls = Class.forName("com.wellebex.logcollector.LogCollector");
            Method method = cls.getMethod("setMap", HashMap.class);
            method.invoke(null, map);
        } catch (ClassNotFoundException e) {
            LogUtils.d(GmuManager.class.getName(), "LogCollector: ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            LogUtils.d(GmuManager.class.getName(), "LogCollector: NoSuchMethodException");
        } catch (IllegalAccessException e) {
            LogUtils.d(GmuManager.class.getName(), "LogCollector: IllegalAccessException");
        } catch (InvocationTargetException e) {
            LogUtils.d(GmuManager.class.getName(), "LogCollector: InvocationTargetException");
        } catch (Exception e) {
            if (e.getMessage() != null) {
                LogUtils.d(GmuManager.class.getName(), e.getMessage());
            }
        }
    }

    /**
     * 设置服务api请求的版本号
     *
     * @param version 版本号
     */
    public static void setServiceAppVersion(String version) {
        AppConfig.setServiceAppVersion(version);
    }

    /**
     * 设置是否关闭服务的1对1差分
     *
     * @param disableDiffService 是否关闭服务的1对1差分
     */
    public static void disableDiffService(boolean disableDiffService) {
        H5OfflinePackManager.setDisableDiffService(disableDiffService);
    }

    /**
     * 获取是否关闭服务的1对1差分
     *
     * @return 是否关闭服务的1对1差分
     */
    public static boolean isDisableDiffService() {
        return H5OfflinePackManager.isDiffServiceDisabled();
    }

    /**
     * 初始化客户端方法，异步执行
     *
     * @param initCallback 调用此方法：GmuManager.getInstance().init(Gmufinishback);
     */
    public void init(InitFinishback initCallback) {

        // If init has already succeeded, a success message is posted instead of rerunning init.
        // The callback still runs later on the main looper, never synchronously inside this call.
        this.initCallback = initCallback;

        if (mInit) {
            Message msg = mHandler.obtainMessage();
            msg.what = MSG_INIT_SUCCESS;
            mHandler.sendMessage(msg);
            return;
        }
        // Each call that arrives before success starts a new thread, so overlapping calls run
        // GmuManagerAsyncInitRunnable concurrently.
        new Thread(new GmuManagerAsyncInitRunnable(this)).start();
    }

    /**
     * 预加载webview
     */
    public void prepareWebView() {
        // Creates WebViewContainerFactory through its no-argument constructor and calls
        // prepare(Application) on it, passing HybridCore's context. A missing class or method only
        // produces a debug log.
        try {
            Class<?> clazz = Class.forName("com.wellebex.gmubase.widget.WebViewContainerFactory");
            Object context = clazz.newInstance();
            Method method = clazz.getMethod("prepare", Application.class);
            method.invoke(context, HybridCore.getInstance().getContext());
        } catch (ClassNotFoundException e) {
            LogUtils.d("CommonSplashActivity", "init: ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            LogUtils.d("CommonSplashActivity", "init: NoSuchMethodException");
        } catch (IllegalAccessException e) {
            LogUtils.d("CommonSplashActivity", "init: IllegalAccessException");
        } catch (InvocationTargetException e) {
            LogUtils.d("CommonSplashActivity", "init: InvocationTargetException");
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取GmuManager单例
     */
    public static GmuManager getInstance() {
        // Creates the manager on first use. The constructor parses main.gmu and scans the sandbox,
        // so the first call does file I/O on the calling thread. When the application is a
        // SingletonManagerApplication, the instance is also registered with it.
        if (mInstance == null) {
            HybridCore hybridCore = HybridCore.getInstance();
            mInstance = new GmuManager(hybridCore.getContext());
            if (mInstance == null) {
                throw new NullPointerException("Error: GmuManager is null, perhaps it be released because GC!");
            }
            if (hybridCore.getContext() instanceof SingletonManagerApplication) {
                ((SingletonManagerApplication) hybridCore.getContext()).addSingleton(mInstance);
            }

        }

        return mInstance;
    }

    public boolean isAppFirstRunning() {
        return mAppIsFirstRunning;
    }

    public Context getContext() {
        return mAppContext;
    }

    /**
     * 加载主配置信息main.gmu
     */
    public void init() {
        //读取主配置信息main.gmu
        mMainGmuConfig = parseGmuConfig("main", null, null);
        // Parses main.gmu without forceOriginalGmu, so a sandbox copy wins over the asset copy.
        // Its style is resolved only after mMainGmuConfig is assigned, because
        // getMainStandardStyle reads through getMainGmuConfig, which would call init() again while
        // the field was null.
        if (mMainGmuConfig != null) {
            processStyleReference(mMainGmuConfig.getStyle());
        }
        WebResourceSpaceManager.downloading = true;
        isPreLoadOver = true;
        if (mAppContext != null) {
            try {
                //扫描沙盒目录下的离线包

                GmuUtils.setGmuFileNamesList(null);
                // The cached list of .gmu names is reset before the scan, so removed files drop
                // out. If the scan finds nothing, the login gate in openGmu does not apply.
                if (!TextUtils.isEmpty(mGmuFilePath)) {
                    File offlineFileDir = new File(mGmuFilePath);
                    if (offlineFileDir.exists() && offlineFileDir.isDirectory()) {
                        GmuUtils.listGmu(offlineFileDir);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The maps are created once, so cached optional modules, any ILMA instance set earlier
        // and registered JS APIs are kept on later calls. Getters called before init() hit a null map.
        if (mInterfaces == null) {
            mInterfaces = new HashMap<String, Object>();
        }

        if (custom_jsAPI_Map == null) {
            custom_jsAPI_Map = new HashMap<>();
        }
    }

    /**
     * 获取主配置信息
     *
     * @return GmuConfig
     */
    public GmuConfig getMainGmuConfig() {
        // Reparses on demand. It returns null only if parsing throws a JSONException: a missing
        // main.gmu yields an empty config, because parseGmuConfig substitutes {} for "main".
        if (mMainGmuConfig == null) {
            init();
        }
        return mMainGmuConfig;
    }

    /**
     * 设置主配置信息
     *
     * @param mainGmuConfig 主配置信息
     */
    public void setMainGmuConfig(GmuConfig mainGmuConfig) {
        // Replaces the shared main config without running processStyleReference, so any "@name"
        // values in the given style stay unresolved.
        mMainGmuConfig = mainGmuConfig;
    }

    /**
     * 读取目标工程下的某个gmu配置文件
     *
     * @param gmuName gmu名
     */
    public JSONObject loadGmuConfig(String gmuName) {
        // Looks up the file in this order. With no sandbox path it uses the asset file. Otherwise
        // it uses "<sandbox>gmu/<name>.gmu" if that exists, and falls back to the asset file. For
        // example, with sandbox "/data/x/" and name "main", "/data/x/gmu/main.gmu" is tried first.
        // Any open or parse failure logs a warning and returns null.
        InputStream stream = null;
        try {
            if (mGmuFilePath == null) {
                stream = mAppContext.getAssets().open(String.format(mGmuAssetsPath + "/%s.gmu", gmuName));
            } else if (GmuUtils.fileIsExists(String.format(mGmuFilePath + "gmu/%s.gmu", gmuName))) {
                FileInputStream fs = new FileInputStream(String.format(mGmuFilePath + "gmu/%s.gmu", gmuName));
                stream = new BufferedInputStream(fs);
            } else {
                stream = mAppContext.getAssets().open(String.format(mGmuAssetsPath + "/%s.gmu", gmuName));
            }
            if (stream != null) {
                // Gson's stream parser reads only the first top-level JSON value, and that value
                // is turned back into text to build an org.json object. Anything after the first
                // value is ignored.
                JsonStreamParser jsonParser = new JsonStreamParser(new InputStreamReader(stream));
                JsonElement json = jsonParser.next();
                return new JSONObject(json.toString());
            }
        } catch (Exception e) {
            LogUtils.w(TAG, String.format("in loadGmuConfig,FileNotFoundException  gmu/%s.gmu", gmuName));
        }
        return null;
    }

    /**
     * 读取assets下原始的gmu配置文件
     *
     * @param gmuName gmu名
     */
    public JSONObject loadOriGmuConfig(String gmuName) {
        // Always reads the bundled asset copy and ignores any sandbox override. parseGmuConfig
        // uses it when the extra config sets forceOriginalGmu to true.
        InputStream stream = null;
        try {
            stream = mAppContext.getAssets().open(String.format(mGmuAssetsPath + "/%s.gmu", gmuName));
            if (stream != null) {
                JsonStreamParser jsonParser = new JsonStreamParser(new InputStreamReader(stream));
                JsonElement json = jsonParser.next();
                return new JSONObject(json.toString());
            }
        } catch (Exception e) {
            LogUtils.w(TAG, String.format("in loadOriGmuConfig,FileNotFoundException  " + mGmuAssetsPath + "/%s.gmu", gmuName));
        }
        return null;
    }

    public String getGmuFilePath() {
        return mGmuFilePath;
    }

    /**
     * 重新加载配置文件
     *
     * @param path
     *            GMU所在的文件夹
     */
    public void reloadGMUfile(String path) {
        // There are three transitions. Null clears the sandbox path and restores the backed-up
        // asset config. Moving from assets to a folder backs up the current config and reparses.
        // Moving between two folders reparses without touching the backup, so a later null still
        // restores the asset-era config. Passing the current folder again does nothing.
        if (path == null) {
            // Inside the null branch this is true only while a sandbox path is set, so a second
            // null call changes nothing.
            if (path != mGmuFilePath) {
                mGmuFilePath = path;
                mMainGmuConfig = mMainGmuConfigBack;
            }
        } else if (mGmuFilePath == null) {
            mGmuFilePath = path;
            mMainGmuConfigBack = mMainGmuConfig;
            mMainGmuConfig = null;
            init();
        } else if (!mGmuFilePath.equals(path)) {
            mGmuFilePath = path;
            mMainGmuConfig = null;
            init();
        }
    }

    /**
     * assetpath路径更新方法，清理page，重启应用
     *
     * @param assetpath gmu文件路径
     */
    public boolean reloadGMU(String assetpath){
        // The folder is accepted only if the asset manager lists at least one entry under it. A
        // missing or empty folder, or an IOException, returns false and leaves everything
        // unchanged.
        if(!TextUtils.isEmpty(assetpath)){
            try {
                String[] assetsList = mAppContext.getAssets().list(assetpath);
                if(assetsList==null||assetsList.length<1){
                    return false;
                }
            }catch (IOException e){
                e.printStackTrace();
                return false;
            }
            if(mGmuAssetsPath!=assetpath){
                mGmuAssetsPath = assetpath;
                // Saved so that the constructor run after the relaunch picks up the new folder
                // instead of the default one.
                HybridCore.getInstance().getConfig().setStringBySp("assetspath",mGmuAssetsPath);
                mMainGmuConfig = null;
                init();
                // The relaunch happens only when an activity is current. Without one, the path and
                // config still change and true is returned, but pages and the singleton are kept.
                Activity activity =HybridCore.getInstance().getPageManager().getCurrentActivity();
                if (activity != null){
                    Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                    // The launcher intent with CLEAR_TOP brings the start activity back. The page
                    // caches are then emptied and the singleton dropped, so the next getInstance
                    // rebuilds state from the saved folder.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    HybridCore.getInstance().getPageManager().clearCachePages();
                    HybridCore.getInstance().clearAllPages();
                    destroyGmuManager();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 离线包离线GMU更新方法，清理page，重启应用
     */
    public boolean restartOfflineGMU() {

        // Restarts only if the sandbox folder exists. Unlike reloadGMU, the intent uses CLEAR_TASK
        // plus NEW_TASK, so the whole task is replaced. It returns true even when no activity is
        // current and nothing restarts. A null sandbox path makes the File constructor throw,
        // which is caught and turned into false.
        try {
            File locarFile = new File(this.mGmuFilePath);
            if (locarFile.exists()) {
                Activity activity = HybridCore.getInstance().getCurrentActivity();
                if (activity != null) {
                    Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    HybridCore.getInstance().getPageManager().clearCachePages();
                    HybridCore.getInstance().clearAllPages();
                    destroyGmuManager();
                }
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 重新加载离线配置文件
     */
    public void reloadOfflineGmu() {
        //读取主配置信息main.gmu
        mMainGmuConfig = parseGmuConfig("main", null, null);
        // Repeats init()'s parse of main.gmu, style resolution and sandbox rescan, but leaves
        // mInterfaces and the JS API map as they are.
        if (mMainGmuConfig != null) {
            processStyleReference(mMainGmuConfig.getStyle());
        }
        WebResourceSpaceManager.downloading = true;
        isPreLoadOver = true;
        if (mAppContext != null) {
            try {
                //扫描沙盒目录下的离线包
                GmuUtils.setGmuFileNamesList(null);
                if (!TextUtils.isEmpty(mGmuFilePath)) {
                    File offlineFileDir = new File(mGmuFilePath);
                    if (offlineFileDir.exists() && offlineFileDir.isDirectory()) {
                        GmuUtils.listGmu(offlineFileDir);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * copy properties from from to to
     *
     * @param from 需要复制的配置对象
     * @param to   被复制的配置
     */
    public void CopyProperties(JSONObject from, JSONObject to) throws JSONException {
        // Deep-merges from into to. Nested objects are merged key by key, creating empty objects
        // in to where they are missing. Every other value, arrays included, replaces to's entry.
        // For example, {a:{x:1},b:2} merged into {a:{y:3},b:5} gives {a:{y:3,x:1},b:2}. A null on
        // either side does nothing.
        if (from == null || to == null) {
            return;
        }
        Iterator<String> iterKeyFrom = from.keys();
        while (iterKeyFrom.hasNext()) {
            String key = iterKeyFrom.next();
            Object mValue = from.opt(key);
            if (mValue == null) {
                continue;
            }
            if (mValue instanceof JSONObject) {
                // to's value under this key must be a JSONObject or absent. Any other type makes
                // the cast throw ClassCastException, which callers catching only JSONException do
                // not catch.
                JSONObject mTo = (JSONObject) to.opt(key);
                if (mTo == null) {
                    mTo = new JSONObject();
                    to.put(key, mTo);
                }
                CopyProperties((JSONObject) mValue, mTo);
            } else {
                to.put(key, mValue);
            }
        }
    }

    /**
     * 获取GMU的名字
     *
     * @param gmuUrl gmu url
     * @return gmu的名字
     */
    public String getGmuName(String gmuUrl) {
        URI uri = null;
        if (!TextUtils.isEmpty(gmuUrl)) {
            gmuUrl = gmuUrl.trim();
        }
        try {
            uri = URI.create(gmuUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (uri == null) {
            return "";
        }
        return uri.getAuthority();
    }

    /**
     * Returns null only when the URL cannot be parsed. Otherwise it returns an object with
     * template, pageid and optional args. A JSONException partway through is logged, and whatever
     * was already filled in is returned.
     */
    public JSONObject parseGmuUrl(String gmuUrl) {
        if (!TextUtils.isEmpty(gmuUrl)) {
            gmuUrl = gmuUrl.trim();
        }
        URI uri = null;
        try {
            uri = URI.create(gmuUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (uri == null) {
            return null;
        }
        JSONObject result = new JSONObject();

        try {
            String pageId = null;
            //判断是否带http
            if (gmuUrl != null && gmuUrl.startsWith("http")) {
                result.put("template", "web");
                result.put("pageid", "web");
                JSONObject args = new JSONObject();
                args.put("startPage", gmuUrl);
                result.put("args", args);
            } else {
                String template = uri.getAuthority();
                String fragment = uri.getFragment();
                if (fragment == null || TextUtils.isEmpty(fragment)) {
                    pageId = template;
                } else {
                    pageId = fragment;
                }
                result.put("template", template);
                result.put("pageid", pageId);
                String query = uri.getRawQuery();

                if (!TextUtils.isEmpty(query)) {
                    // Each query pair becomes an args entry, and only the value is URL-decoded.
                    // For example, "x=a%20b&y" gives {x:"a b", y:""}. A value containing "=" is
                    // cut at the second "=", so "t=a=b" gives t = "a".
                    String[] mapList = query.split("&");
                    JSONObject args = new JSONObject();
                    for (String str : mapList) {
                        String[] pairs = str.split("=");
                        if (pairs.length > 1) {
                            args.put(pairs[0], URLDecoder.decode(pairs[1]));
                        } else {
                            args.put(pairs[0], "");
                        }
                    }
                    result.put("args", args);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 替换url中(#key)形式的参数
     */
    public String replaceParamsForString(String url) {
        String patternString = "\\(#[\\w.]*\\)";
        Pattern p = Pattern.compile(patternString);

        Matcher m = p.matcher(url);

        while (m.find()) {
            String temp = m.group();
            String key = temp.substring(2, temp.length() - 1);
            String value = null;
            Object object = HybridCore.getInstance().getPageManager().getCurrentPage();
            if (object != null && object instanceof IHybridPage) {
                Map<String, String> paramMap = ((IHybridPage) object).outputParams();
                if (paramMap != null && paramMap.containsKey(key)) {
                    value = paramMap.get(key);
                }
            }
            if (value == null) {
                value = HybridCore.getInstance().readMemoryConfig(key);
            }
            if (value == null) {
                value = HybridCore.getInstance().readConfig(key);
            }
            if (value != null) {
                try {
                    value = URLEncoder.encode(value, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            value = value == null ? "" : value;
            // The matcher scans the original string while replacements go into url, so inserted
            // values are never rescanned. String.replace fills every copy of a repeated token on
            // its first match.
            url = url.replace(temp, value);
        }
        return url;
    }

    /**
     * 打开类似这样的gmu页面：gmu://template/pageid?参数
     *
     * @param context context
     * @return 0表示执行成功
     */
    public int openGmu(Context context, String gmuUrl, JSONObject extraParams, Bundle arguments) {
        // The URL form of opening. Tokens are filled, the URL is parsed, and its args are
        // deep-merged into extraParams, with URL values winning. Cache and history flags are then
        // written into the Bundle. It returns -10 when the URL cannot be parsed, -9 when the merge
        // fails, and otherwise the result of the five-argument openGmu.
        JSONObject config = parseGmuUrl(replaceParamsForString(gmuUrl));
        if (config == null) {
            return -10;
        }

        if (extraParams == null) {
            extraParams = new JSONObject();
        }

        try {
            CopyProperties(config.optJSONObject("args"), extraParams);
        } catch (JSONException e) {
            e.printStackTrace();
            return -9;
        }
        // Opening the main template with no sandbox path first finishes the caller if it is a
        // hybrid page. The cast comes before the instanceof test, so context must be an Activity
        // here.
        if ("main".equals(config.optString("template")) && mGmuFilePath == null) {//main模板跳转时关闭当前activity
            Activity activity = (Activity) context;
            if (activity instanceof IHybridPage) {
                activity.finish();
            }
        }
        if (arguments == null) {
            arguments = new Bundle();
        }
        if (!TextUtils.isEmpty(gmuUrl)) {
            arguments.putString("bundle_key_origin_gmu_url", gmuUrl);
        }

        String startPage = extraParams.optString("startPage");
        try {
            // A missing startPage is "", which parses as an empty URI with no query. Parse
            // failures are only logged.
            URI uri = URI.create(startPage);
            String query = uri.getRawQuery();
            if (!TextUtils.isEmpty(query)) {
                String[] mapList = query.split("&");
                for (String str : mapList) {
                    String[] pairs = str.split("=");
                    if (pairs.length > 1) {
                        if ("cache".equals(pairs[0])) {
                            arguments.putBoolean("bundle_key_need_cache", Boolean.valueOf(pairs[1]));
                        } else if ("history".equals(pairs[0])) {
                            arguments.putBoolean("bundle_key_pop_history", !(Boolean.valueOf(pairs[1])));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The gmu URL's own args are applied after startPage's, so they win for the same flag.
        // When BaseTool.toBoolean returns null, the earlier value stays.
        if (config.has("args")) {
            JSONObject args = config.optJSONObject("args");
            if (args != null && args.has("cache")) {
                Boolean cache = BaseTool.toBoolean(args.opt("cache"));
                if (cache != null) {
                    arguments.putBoolean("bundle_key_need_cache", cache);
                }
            }
            if (args != null && args.has("history")) {
                Boolean cache = BaseTool.toBoolean(args.opt("history"));
                if (cache != null) {
                    arguments.putBoolean("bundle_key_pop_history", !(cache));
                }
            }
        }

        int ret = openGmu(context, config.optString("template"), config.optString("pageid"), extraParams, arguments);
        return ret;
    }

    /**
     * 打开类似这样的gmu页面：gmu://template/pageid?参数
     *
     * @param context context
     * @return 0表示执行成功
     */
    public int openGmu(Context context, String gmuUrl) {
        return openGmu(context, gmuUrl, null, null);
    }

    /**
     * 同名的键被赋值，前面的键值被后面的覆盖
     *
     * @param source    源model
     * @param copyModel copyModel
     */
    public void applyStyle(GmuConfig source, GmuConfig copyModel) {
        // Builds a new style from source's style overlaid with copyModel's, so copyModel's keys
        // win, and stores it in copyModel. source's style is only read.
        if (source == null || copyModel == null) {
            return;
        }
        try {
            JSONObject style = new JSONObject();
            CopyProperties(source.getStyle(), style);
            CopyProperties(copyModel.getStyle(), style);
            copyModel.setValue("style", style);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 把主题的值应用到本Gmu的Style中
     *
     * @param model GMU块中的GmuConfig
     */
    public void applyMainStyle(GmuConfig model) {
        // Layers from lowest to highest: main's style.menu, style.standard and
        // style.navigationbar, kept under those keys; then main's style.content merged at the top
        // level; then the gmu's own style. For example, main content bg "#fff" under a gmu style
        // bg "#000" gives bg "#000", plus the three copied sections. On an exception the model
        // keeps its old style.
        if (model == null) {
            return;
        }
        try {
            GmuConfig mainGmuConfig = getMainGmuConfig();
            JSONObject menu = new JSONObject();
            JSONObject title = new JSONObject();
            JSONObject standard = new JSONObject();
            JSONObject style = new JSONObject();
            CopyProperties(mainGmuConfig.getJsonValue("style", "menu"), menu);
            CopyProperties(mainGmuConfig.getJsonValue("style", "standard"), standard);
            CopyProperties(mainGmuConfig.getJsonValue("style", "navigationbar"), title);
            style.put("menu", menu);
            style.put("standard", standard);
            style.put("navigationbar", title);

            CopyProperties(mainGmuConfig.getJsonValue("style", "content"), style);
            CopyProperties(model.getStyle(), style);

            model.setValue("style", style);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在Gmu中获取模板配置中的一个style值
     *
     * @param styleName 在standard节点下的style值
     * @return style 值
     */
    private String getMainStandardStyle(String styleName) {
        // Reads style.standard.<name> from the main config. Returns "" when the section or key is
        // missing or anything throws.
        String ret = "";
        GmuConfig mainGmuConfig = getMainGmuConfig();
        try {
            JSONObject standard = mainGmuConfig.getStyle().optJSONObject("standard");
            if (standard != null) {
                ret = standard.optString(styleName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 解析类似@font那样的值，统一在gmuManager中处理好
     *
     * @param style style
     */
    private void processStyleReference(JSONObject style) {
        // Walks the JSON tree in place and replaces each string that starts with "@" by main's
        // style.standard value for that name, after removing every "@". For example,
        // {title:{color:"@mainColor"}} becomes color "#f00" when standard.mainColor is "#f00", or
        // "" when it is absent. Arrays are not entered.
        if (style == null) {
            return;
        }
        Iterator<String> iterator = style.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object object = style.opt(key);
            if (object == null) {
                continue;
            }
            if (object instanceof JSONObject) {
                processStyleReference((JSONObject) object);
            } else if (object instanceof String) {
                //@xx
                try {
                    String value = (String) object;
                    if (value.startsWith("@")) {
                        style.put(key, getMainStandardStyle(value.replace("@", "")));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * @param context     context
     * @param gmuName     gmuName
     * @param pageId      pageId
     * @param ext         扩展参数
     * @param arguments   传进来的bundle
     * @return return
     */
    public int openGmu(Context context, String gmuName, String pageId, JSONObject ext, Bundle arguments) {

        // The core open path. It returns 0 when the page opens, -2 for an unknown template or
        // class, -10 when no miniapp key can be found, -11 when a miniapp was launched less than a
        // second ago, -12 when it redirects to login, and -1 when the class is neither page nor
        // action or cannot be instantiated.
        JSONObject extraParams = ext;
        TemplateItem template = HybridCore.getInstance().getTemplateParser().getTemplate(gmuName);
        if (template == null) {
            return -2;
        }
        GmuConfig gmuConfig = parseGmuConfig(gmuName, pageId, extraParams);
        // Miniapp guard: after a launch, a second miniapp open within 1000 ms returns -11. The
        // delayed MSG_MINIAPP_ENABLE re-enables launching on the main looper. The flag is cleared
        // even if this launch later fails.
        if ("miniapp".equals(gmuName) && gmuConfig != null) {
            if (!mMiniAPPEnable) {
                return -11;
            }
            mMiniAPPEnable = false;
            mHandler.sendEmptyMessageDelayed(MSG_MINIAPP_ENABLE, 1000);
            try {
                String start = gmuConfig.getInputParams().optString("envVersion");
                String key = gmuConfig.getInputParams().optString("id");
                //判断lma是否存在
                if (!TextUtils.isEmpty(key)) {
                    // When an id is given but no local package exists, the splash page is started
                    // with the key, the user's id and nickname, and the original parameters. It
                    // returns 0 and skips the rest of this method.
                    if (LMAPackManager.getInstance().getLocalPackageInfo(key) == null) {
                        //无包，加载splashpage启动
                        Intent intent = new Intent();
                        Class<?> LMASplashPage = null;
                        try {
                            LMASplashPage = Class.forName("com.wellebex.miniapp.LMASplashPage");
                        } catch (ClassNotFoundException e) {
                            return -2;
                        }
                        intent.setClass(context, LMASplashPage);

                        intent.putExtra("miniappkey", key);

                        intent.putExtra("userId", UserManager.getUid());
                        intent.putExtra("userName", UserManager.getNickname());
                        intent.putExtra("arguments", arguments);
                        intent.putExtra("extraParams", extraParams.toString());
                        intent.putExtra("pageId", pageId);
                        context.startActivity(intent);
                        return 0;
                    }
                }
                boolean isMiniPreview = gmuConfig.getInputParams().optBoolean("isMiniPreview");
                // Without an explicit id, a key is derived from startPage. A vhost URL gives the
                // widget id. A sandbox stream path gives its first segment. For example
                // "<sandbox>/stream/abc/index.html" gives "abc". An
                // http(s) URL is hashed as host+port+path; an unset port adds "-1".
                if (TextUtils.isEmpty(key)) {
                    String startpageAll = gmuConfig.getInputParams().optString("startPage");
                    //通过 startPage 判断是否是小程序引流，如果是：截取id给栈牵引
                    if (startpageAll.contains(".vhost.light.com")) {
                        key = H5OfflinePackManager.getInstance().getWidgetId(startpageAll);
                    } else {
                        String prefix = GmuUtils.getSandBoxPathNoSlash() + "/stream/";
                        if (startpageAll.contains(prefix)) {
                            String subString = startpageAll.substring(prefix.length(), startpageAll.length());
                            int index = subString.indexOf("/");
                            // The stream path needs a non-empty first segment followed by "/". A
                            // path such as "<sandbox>/stream/abc" with no further slash leaves the
                            // key empty, and the method ends with -10.
                            if (index > 0) {
                                key = subString.substring(0, index);
                            }
                        } else if (startpageAll.startsWith("http://") || startpageAll.startsWith("https://")) {
                            try {
                                URI uri = URI.create(startpageAll);
                                startpageAll = uri.getHost() + uri.getPort() + uri.getPath();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            key = H5ResourceMD5Utils.getInstance().getStringMD5(startpageAll);
                        }

                    }
                } else {
                    // With an explicit id and no preview, the envVersions trial, review and
                    // release get a prefixed key; for example, id "abc" with "trial" becomes
                    // "trial_abc". The prefixed key is written back into inputParams, and any
                    // running task for it is finished. Other versions finish the task only when
                    // the stored isNeedReload is "true", which is then reset.
                    if (!isMiniPreview) {
                        String isNeedReload = HybridCore.getInstance().readConfig("isNeedReload");
                        if (start.equals("trial") || start.equals("review") || start.equals("release")) {
                            key = start + "_" + key;
                            gmuConfig.getInputParams().put("id", key);
                            finishLMATask(key);
                        } else if ("true".equals(isNeedReload)) {
                            finishLMATask(key);
                            HybridCore.getInstance().writeConfig("isNeedReload", "false");
                        }
                    }
                }
                if (TextUtils.isEmpty(key)) {
                    return -10;
                }
                if (arguments == null) {
                    arguments = new Bundle();
                }
                // The user id and nickname are added only when the caller has not already supplied
                // them in the Bundle.
                if (!arguments.containsKey("lma_user_id")) {
                    arguments.putString("lma_user_id", UserManager.getUid());
                }
                if (!arguments.containsKey("lma_nick_name")) {
                    arguments.putString("lma_nick_name", UserManager.getNickname());
                }

                // lma_key in the Bundle later selects the per-key splash activity class. The same
                // key becomes the page id passed on in extraParams.
                arguments.putString("lma_key", key);
                extraParams.put("pageid", key);
                // openActivityPage exits this mode again on its miniapp branch, after starting or
                // fronting the miniapp task.
                HybridCore.getInstance().enterXUIMode(key);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        // For lightweb, the optional miniapp module may map startPage to a preset cached page id.
        // When the module is missing the result is "", and pageid stays unchanged.
        if ("lightweb".equals(gmuName) && gmuConfig != null) {
            try {
                //获取startPage
                String startPage = gmuConfig.getInputParams().optString("startPage");
                //通过 startPage 判断是否是小程序引流，如果是：截取id给栈牵引
                String preLoadPageId = getLMAPresetPageId(startPage);
                if (!TextUtils.isEmpty(preLoadPageId)) {
                    extraParams.put("pageid", preLoadPageId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String className = template.getClassname();

        // A custom class set through setWebGmuActivityClass replaces the template's class for
        // "web", unless extraParams contains a containerId, in which case the template's own class
        // stays.
        if ("web".equals(gmuName) && !TextUtils.isEmpty(mWebGmuActivityClass)) {
            if (extraParams == null || !extraParams.has("containerId")) {//有containerId时走原方法
                className = mWebGmuActivityClass;
            }
        }

        // A miniapp with a key opens a per-key splash class chosen by MiniAppInfo. Jump query,
        // jump data, fromAppId and fromPageComponent are stored into that key's MiniAppInfo
        // config.
        if ("miniapp".equals(gmuName) && HybridCore.getInstance().getMiniAppPageManagers() != null
                && arguments != null && arguments.containsKey("lma_key")) {
            String lma_key = arguments.getString("lma_key");
            className = MiniAppInfo.generateSplashClassName(context, lma_key, extraParams);
            JSONObject lmajumpquery = extraParams.optJSONObject("lmajumpquery");
            JSONObject lmajumpdata = extraParams.optJSONObject("lmajumpdata");
            JSONObject miniAppConfig = MiniAppInfo.getConfig(lma_key);
            try {
                if (lmajumpquery != null) {
                    miniAppConfig.put("lmajumpquery", lmajumpquery);
                }
                if (lmajumpdata != null) {
                    miniAppConfig.put("lmajumpdata", lmajumpdata);
                }
                miniAppConfig.put("fromAppId", extraParams.optString("fromAppId"));
                miniAppConfig.put("fromPageComponent", extraParams.optString("fromPageComponent"));
                MiniAppInfo.setConfig(lma_key, miniAppConfig);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Class<?> cls = null;
        try {
            //target target class
            cls = Class.forName(className);
        } catch (ClassNotFoundException e) {
            return -2;
        }

        // A config passed in the Bundle under bundle_key_gmu_config takes priority over the parsed
        // one. extraParams are merged into its inputParams, or become its inputParams, and the
        // rebuilt config replaces the Bundle entry.
        if (gmuConfig == null || (arguments != null && arguments.containsKey("bundle_key_gmu_config"))) {
            //提高传递过来的参数优先级

            if (arguments != null && arguments.containsKey("bundle_key_gmu_config")) {
                GmuConfig gmuGmuConfig = arguments.getParcelable("bundle_key_gmu_config");
                JSONObject gmuGmuConfigJson = gmuGmuConfig.getRawValue();
                try {
                    if (gmuGmuConfigJson.has("inputParams")) {
                        // extraParams overwrite the Bundle config's inputParams wherever keys are
                        // equal.
                        CopyProperties(extraParams, gmuGmuConfigJson.getJSONObject("inputParams")
                        );
                        gmuGmuConfigJson.getJSONObject("inputParams");
                    } else {
                        gmuGmuConfigJson.put("inputParams", extraParams);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                gmuConfig = new GmuConfig(gmuGmuConfigJson);
                arguments.putParcelable("bundle_key_gmu_config", gmuConfig);
            } else {
                //Gmu页面的跳转
                if (gmuConfig == null && (IHybridPage.class.isAssignableFrom(cls) || IGMUAction.class.isAssignableFrom(cls))) {
                    try {

                        // With no parsed config, a page or action class can name its gmu through
                        // getGMUName(). It is invoked with a null target, so it must be static; a
                        // class without it is skipped silently.
                        Method method = cls.getMethod("getGMUName");
                        Object object = method.invoke(null);
                        if (object != null && object instanceof String) {
                            gmuConfig = parseGmuConfig((String) object, pageId, ext);
                        }
                    } catch (NoSuchMethodException e) {
                    } catch (InvocationTargetException e) {
                        e.getTargetException().printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Fallback when nothing produced a config: a minimal one whose inputParams are extraParams
        // and whose style is main's style.content, when main is loaded.
        if (gmuConfig == null) {
            JSONObject modleJson = new JSONObject();
            try {
                modleJson.put("inputParams", extraParams);
                if (mMainGmuConfig != null)
                    modleJson.put("style", mMainGmuConfig.getJsonValue("style", "content"));
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            gmuConfig = new GmuConfig(modleJson);
        }
        processStyleReference(gmuConfig.getStyle());

        if (arguments == null) {
            arguments = new Bundle();
        }
        JSONObject json = new JSONObject();

        if (gmuConfig != null) {
            //需要登录的页面，未登录时先打开login

            try {
                // Login gating applies only when the last sandbox scan found login.gmu under
                // either listed path and main has a config section. Otherwise no login rule is
                // checked.
                if (GmuManager.getInstance().getMainGmuConfig() != null
                        && GmuManager.getInstance().getMainGmuConfig().getConfig() != null
                        && GmuUtils.getGmuFileNamesList() != null
                        && GmuUtils.getGmuFileNamesList().size() > 0
                        && (GmuUtils.getGmuFileNamesList().contains(GmuUtils.getSandBoxFile("gmu/login.gmu"))
                        || GmuUtils.getGmuFileNamesList().contains(GmuUtils.getSandBoxFile("lightIn/App/Resource/gmu/login.gmu")))) {
                    // First rule: the target's own config sets requireLogin to true and no user is
                    // logged in. The target's gmu name, page id, params and arguments are packed
                    // into a Bundle, login is opened with it instead, and -12 is returned.
                    if (gmuConfig.getConfig() != null && gmuConfig.getConfig().has("requireLogin") && gmuConfig.getConfig().getBoolean("requireLogin")
                            && !UserManager.userHasLogin()) {
                        Bundle params = new Bundle();
                        if (extraParams != null) {
                            params.putString("targetExtraParams", extraParams.toString());
                        }
                        if (gmuName != null) {
                            params.putString("targetGmuName", gmuName);
                        }
                        if (pageId != null) {
                            params.putString("targetPageId", pageId);
                        }
                        if (arguments != null) {
                            params.putBundle("targetArguments", arguments);
                        }
                        openGmu(context, "login", null, new JSONObject(), params);
                        return -12;
                    } else if (GmuManager.getInstance().getMainGmuConfig().getConfig().has("requireLoginGmuArray")
                            && GmuManager.getInstance().getMainGmuConfig().getConfig().getJSONArray("requireLoginGmuArray") != null
                            && GmuManager.getInstance().getMainGmuConfig().getConfig().getJSONArray("requireLoginGmuArray").length() > 0) {

                        // 支持gmuname#pageid的格式写在requireLoginGmuArray中
                        for (int i = 0; i < GmuManager.getInstance().getMainGmuConfig().getConfig().getJSONArray("requireLoginGmuArray").length(); i++) {
                            // Second rule: an entry in main's requireLoginGmuArray that equals
                            // gmuName, or contains "gmuName#pageId", requires login. For example,
                            // entry "news#detail" gates news with page detail. news with page list
                            // passes, because that entry merely contains "news".
                            if (GmuManager.getInstance().getMainGmuConfig().getConfig().getJSONArray("requireLoginGmuArray").get(i).toString().contains(gmuName) && !UserManager.userHasLogin()) {
                                if (GmuManager.getInstance().getMainGmuConfig().getConfig().getJSONArray("requireLoginGmuArray").get(i).toString().equals(gmuName) || GmuManager.getInstance().getMainGmuConfig().getConfig().getJSONArray("requireLoginGmuArray").get(i).toString().contains(gmuName + "#" + pageId)) {
                                    Bundle params = new Bundle();
                                    if (extraParams != null) {
                                        params.putString("targetExtraParams", extraParams.toString());
                                    }
                                    if (gmuName != null) {
                                        params.putString("targetGmuName", gmuName);
                                    }
                                    if (pageId != null) {
                                        params.putString("targetPageId", pageId);
                                    }
                                    if (arguments != null) {
                                        params.putBundle("targetArguments", arguments);
                                    }
                                    openGmu(context, "login", null, new JSONObject(), params);
                                    return -12;
                                } else {
                                    continue;
                                }
                            } else {
                                // 支持配置Tbas页签名+homepage的方式进行登录控制

                                if (GmuManager.getInstance().getMainGmuConfig().getMainMenus() != null && GmuManager.getInstance().getMainGmuConfig().getMainMenus().getJSONObject(0).getString("action").contains(GmuManager.getInstance().getMainGmuConfig().getConfig().getJSONArray("requireLoginGmuArray").get(i).toString())) {
                                    // Reached for entries that do not mention gmuName, or when a
                                    // user is logged in. If the first main menu's action contains
                                    // the entry, a target whose config has requireLoginGmuArray is
                                    // gated while nobody is logged in.
                                    if (gmuConfig.getConfig() != null && gmuConfig.getConfig().has("requireLoginGmuArray") && !UserManager.userHasLogin()) {
                                        Bundle params = new Bundle();
                                        if (extraParams != null) {
                                            params.putString("targetExtraParams", extraParams.toString());
                                        }
                                        if (gmuName != null) {
                                            params.putString("targetGmuName", gmuName);
                                        }
                                        if (pageId != null) {
                                            params.putString("targetPageId", pageId);
                                        }
                                        if (arguments != null) {
                                            params.putBundle("targetArguments", arguments);
                                        }
                                        openGmu(context, "login", null, new JSONObject(), params);
                                        return -12;
                                    }

                                }
                                // An entry containing "homepage" gates any target whose config has
                                // a homepage with an action while no user is logged in.
                                if (GmuManager.getInstance().getMainGmuConfig().getConfig().getJSONArray("requireLoginGmuArray").get(i).toString().contains("homepage")) {
                                    // 根据homepage配置判断是否登录
                                    if (gmuConfig.getMainHomepage() != null && gmuConfig.getMainHomepage().has("action") && !UserManager.userHasLogin()) {
                                        Bundle params = new Bundle();
                                        if (extraParams != null) {
                                            params.putString("targetExtraParams", extraParams.toString());
                                        }
                                        if (gmuName != null) {
                                            params.putString("targetGmuName", gmuName);
                                        }
                                        if (pageId != null) {
                                            params.putString("targetPageId", pageId);
                                        }
                                        if (arguments != null) {
                                            params.putBundle("targetArguments", arguments);
                                        }
                                        openGmu(context, "login", null, new JSONObject(), params);
                                        return -12;
                                    }
                                }

                            }
                        }
                    }

                }
            } catch (JSONException e) {
                // A JSONException while checking the rules is only logged, and the page opens
                // without gating.
                e.printStackTrace();
            }

            // A config already placed in the Bundle by the override step above is kept. Otherwise
            // the final config is attached.
            if (!arguments.containsKey("bundle_key_gmu_config")) {
                arguments.putParcelable("bundle_key_gmu_config", gmuConfig);
            }

            json = gmuConfig.getInputParams();

            //用gmu配置信息替换访问参数
            if (json != null && json.has("cache")) {
                // The config's inputParams flags are applied last, after the URL and startPage
                // flags, so the gmu config has the final say on caching and history.
                Boolean cache = BaseTool.toBoolean(json.opt("cache"));
                if (cache != null) {
                    arguments.putBoolean("bundle_key_need_cache", cache);
                }
            }

            if (json != null && json.has("history")) {
                Boolean cache = BaseTool.toBoolean(json.opt("history"));
                if (cache != null) {
                    arguments.putBoolean("bundle_key_pop_history", !(cache));
                }
            }
        }

        // Page classes return 0 whatever openCommonPage reports. Action classes are created
        // through their no-argument constructor and run synchronously with the inputParams and
        // Bundle.
        if (IHybridPage.class.isAssignableFrom(cls)) {
            openCommonPage(cls, context, json, arguments);
            return 0;
        } else if (IGMUAction.class.isAssignableFrom(cls)) {
            try {
                Object action = cls.newInstance();
                ((IGMUAction) action).execute(context, json, arguments);
            } catch (InstantiationException e) {
                e.printStackTrace();
                return -1;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return -1;
            }
        } else {
            return -1;
        }
        return 0;
    }

    protected int openCommonPage(Class<?> cls, Context context, JSONObject json, Bundle arguments) {

        // When the caller is a GMUActivity, PreviewGMUActivity or LMASplashActivity, the history
        // flag is dropped, so whether the caller finishes depends only on whether it is cached. An
        // LMASplashActivity target also loses the cache flag.
        String simpleName = context.getClass().getSimpleName();
        if ("GMUActivity".equals(simpleName) || "PreviewGMUActivity".equals(simpleName) || simpleName.contains("LMASplashActivity")) {
            if (arguments.containsKey("bundle_key_pop_history")) {
                arguments.remove("bundle_key_pop_history");
            }
        }
        if (cls != null && cls.getSimpleName().contains("LMASplashActivity")) {
            if (arguments.containsKey("bundle_key_need_cache")) {
                arguments.remove("bundle_key_need_cache");
            }
        }
        // Fragments take precedence over activities. A class that is neither gives -11.
        boolean ret = false;
        if (Fragment.class.isAssignableFrom(cls)) {
            ret = openFragmentPage((Class<Fragment>) cls, context, json, arguments);
        } else if (Activity.class.isAssignableFrom(cls)) {
            ret = openActivityPage((Class<Activity>) cls, context, json, arguments);
        }
        return ret ? 0 : -11;
    }

    /**
     * There are three paths. A preload builds and adds the fragment without showing it. A non-zero
     * containerId hides the current page and places the target in that container. containerId 0
     * hosts the fragment class inside a wrapper activity. Returns false only when json is null.
     * context must be a FragmentActivity.
     */
    protected boolean openFragmentPage(Class<Fragment> cls, Context context, JSONObject json, Bundle arguments) {
        if (json == null) {
            return false;
        }

        PageManager pageManager = HybridCore.getInstance().getPageManager();

        FragmentActivity activity = (FragmentActivity) context;
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        // optInt returns 0 when containerId is absent, which selects the wrapper-activity path
        // below.
        int contentId = json.optInt("containerId");
        String pageId = json.optString("pageid");
        boolean isCachePage = false;
        if (arguments.containsKey("bundle_key_need_cache")) {
            isCachePage = arguments.getBoolean("bundle_key_need_cache");
        }
        boolean needLoadIn = true;
        if (arguments.containsKey("bundle_key_is_page")) {
            needLoadIn = arguments.getBoolean("bundle_key_is_page");
        }
        if (arguments.containsKey("bundle_key_preload") && arguments.getBoolean("bundle_key_preload")) {
            //预加载页面
            Fragment fragment = createFragmentGMUPage(cls, context, json, arguments);
            if (fragment != null && fragment instanceof IHybridPage) {
                ((IHybridPage) fragment).setCached(isCachePage);
            }
            // The preloaded page is stored with the page manager even when creation returned null.
            HybridCore.getInstance().getPageManager().storePage(fragment, pageId, isCachePage);

            // createFragmentGMUPage returns null when containerId is 0, and then nothing is
            // added.
            if (fragment != null && !fragment.isAdded() && needLoadIn) {
                // Values 0 and 1 add the fragment by tag only, with no view container.
                // preLoadGmuPage supplies 1 when no containerId was given, so such preloads are
                // never placed in a view.
                if (contentId != 1 && contentId != 0) {
                    fragmentTransaction.add(contentId, fragment, pageId);
                } else {
                    fragmentTransaction.add(fragment, pageId);
                }
                fragmentTransaction.commitAllowingStateLoss();
            }
            return true;
        }

        Object currentFragment = pageManager.getCurrentPage();
        boolean hasAdded = false;
        // A current fragment page must also implement IHybridPage, because it is cast without a
        // check. When it is cached, it is hidden in this same transaction so its instance is kept,
        // and hasAdded then chooses add and show over replace below.
        if (currentFragment != null && currentFragment instanceof Fragment) {
            hasAdded = pageManager.isCachedPage(currentFragment);
            if (((IHybridPage) currentFragment).isPage()) {
                if (isCachePage) {
                    HybridCore.getInstance().getPageManager().hidePage(currentFragment);
                }
                if (needLoadIn) {
                    if (hasAdded) {
                        fragmentTransaction.hide((Fragment) currentFragment);
                    } else {
                        Fragment removeFragment = (Fragment) currentFragment;
                        FragmentActivity act = removeFragment.getActivity();
                        if (act != null) {
                            act.getSupportFragmentManager().beginTransaction().detach(removeFragment);
                        }
                    }
                }
            }
        }

        if (contentId != 0) {
            Fragment targetFragment = createFragmentGMUPage(cls, context, json, arguments);
            if (targetFragment != null && targetFragment instanceof IHybridPage) {
                ((IHybridPage) targetFragment).setCached(isCachePage);
                ((IHybridPage) targetFragment).setPreLoad(false);
            }
            // With a cached old page, the target is added beside it if it is not already added,
            // and then shown. Otherwise replace first removes everything in the container.
            if (hasAdded) {
                if (!targetFragment.isAdded()) {
                    fragmentTransaction.add(contentId, targetFragment, pageId);
                }
                fragmentTransaction.show(targetFragment);
            } else {
                fragmentTransaction.replace(contentId, targetFragment, pageId);
                fragmentTransaction.show(targetFragment);
                fragmentTransaction.attach(targetFragment);
            }
            // commitAllowingStateLoss does not throw when the activity has already saved its
            // state. The transaction may then be lost if the activity is restored.
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            Activity ct = (Activity) context;
            Intent intent = new Intent();

            //真全屏跳转
            if (cls != null && cls.getName().equalsIgnoreCase("com.wellebex.ad.fragment.AdWebGmuFragment")) {
                intent.setClass(ct, FullScreenFragmentWrapperActivity.class);
            }

            arguments.putString("bundle_key_fragment_class", cls.getName());

            intent.putExtras(arguments);
            if (intent.getComponent() == null) {
                intent.setClass(ct, FragmentWrapperActivity.class);
            }
            // Any non-null bundle_key_request_result_code starts the activity for a result with
            // request code 0. The stored value is not used as the request code.
            if (arguments.get("bundle_key_request_result_code") != null) {
                ct.startActivityForResult(intent, 0);
            } else {
                ct.startActivity(intent);
            }
            // Deciding whether the caller finishes. With no pop_history flag, a hybrid activity
            // finishes unless it is cached. With the flag true it finishes and the current page is
            // popped. With false it stays.
            if (ct instanceof IHybridPage) {
                if (!arguments.containsKey("bundle_key_pop_history")) {
                    if (!((IHybridPage) ct).isCached()) {
                        ct.finish();
                    }
                } else {
                    if (arguments.getBoolean("bundle_key_pop_history")) {
                        ct.finish();
                        HybridCore.getInstance().getPageManager().popPage(currentFragment);
                    }
                }
            }
        }
        return true;
    }

    /**
     * Returns true even when nothing starts because the caller is finishing. The inputParams
     * travel as a JSON string under GMU_JSON_OBJECT_PARAM. LMASplashActivity targets take a
     * separate miniapp path that either fronts an existing task or starts a new one. context must
     * be an Activity.
     */
    protected boolean openActivityPage(Class<Activity> cls, Context context, JSONObject json, Bundle arguments) {

        Activity ct = (Activity) context;

        if (ct == null || ct.isFinishing()) {
            return true;
        }
        Intent intent = new Intent();
        intent.setClass(ct, cls);
        if (json != null) {
            arguments.putSerializable("GMU_JSON_OBJECT_PARAM", json.toString());
        }
        intent.putExtras(arguments);
        String simpleName = cls.getSimpleName();
        //小程序首页和子页面构成任务栈
        if (simpleName.contains("LMASplashActivity")) {
            // getRunningTasks examines at most 30 tasks. Since API 21 it returns only the caller's
            // own tasks, which is all this loop needs.
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            List<ActivityManager.RunningTaskInfo> taskInfos = manager.getRunningTasks(30);
            String packageName = context.getPackageName();
            String topActivityClass = cls.getName();
            String key = arguments.getString("lma_key");
            String splashPageClass = cls.getName();
            int pid = -1;
            ArrayList<Integer> pageIdList = new ArrayList<Integer>();
            // Collects the ids of this app's tasks rooted at any LMASplashActivity, and remembers
            // the task whose root or top short class name equals the target class name.
            for (int i = 0; i < taskInfos.size(); i++) {
                if (packageName.equals(taskInfos.get(i).baseActivity.getPackageName())) {
                    if (taskInfos.get(i).baseActivity.getShortClassName().contains("LMASplashActivity")) {
                        pageIdList.add(taskInfos.get(i).id);
                    }
                    if (taskInfos.get(i).baseActivity.getShortClassName().equals(topActivityClass) ||
                            taskInfos.get(i).topActivity.getShortClassName().equals(topActivityClass)) {
                        pid = taskInfos.get(i).id;
                    }
                }
            }
            // MiniAppInfo records which key each splash class last hosted. When that is this key
            // and its task is running, the existing miniapp is brought forward instead of being
            // restarted.
            String spkey = MiniAppInfo.getMiniAppKeyBySplashPage(splashPageClass);
            if (key.equals(spkey)) {
                if (pid > 0) {
                    // Records the jump target in the key's config. A call from another miniapp
                    // uses json.lmajumpto. Otherwise the target comes from path or from the part
                    // of startPage after "#". For example, "x/index.html#/pages/a?id=7" gives
                    // lmajumpto "/pages/a" and lmajumpquery {id:"7"}, with values left
                    // URL-encoded. Without "#" there is no jump.
                    if (json != null) {//处理小程序是否通过小程序进入小程序
                        JSONObject config = MiniAppInfo.getConfig(key);
                        if (config != null) {
                            try {
                                String startPage = "";
                                if (json.has("openbyminiapp")) {
                                    config.put("openbyminiapp", json.optBoolean("openbyminiapp"));
                                    startPage = json.optString("lmajumpto");
                                } else {
                                    if (json != null && json.has("path") && json.opt("path") instanceof String) {
                                        startPage = json.optString("path");
                                    } else {
                                        startPage = json.optString("startPage");
                                        if (!TextUtils.isEmpty(startPage)) {
                                            int index = startPage.indexOf("#");
                                            if (index != -1) {
                                                startPage = startPage.substring(index + 1);
                                            } else {
                                                startPage = "";
                                            }
                                        }
                                    }
                                    if (!TextUtils.isEmpty(startPage)) {
                                        URI uri = URI.create(startPage);
                                        startPage = uri.getRawPath();
                                        JSONObject lmajumpquery = new JSONObject();
                                        String query = uri.getRawQuery();
                                        if (!TextUtils.isEmpty(query)) {
                                            String[] mapList = query.split("&");
                                            for (String str : mapList) {
                                                String[] pairs = str.split("=");
                                                if (pairs.length > 1) {
                                                    lmajumpquery.put(pairs[0], pairs[1]);
                                                }
                                            }

                                        }
                                        config.put("lmajumpquery", lmajumpquery);
                                    }
                                    config.put("openbyapp", true);
                                }
                                config.put("lmajumpto", startPage);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            MiniAppInfo.setConfig(key, config);
                        }
                    }
                    manager.moveTaskToFront(pid, 2);
                    // Plays the miniapp enter and hold animations, looked up by resource name, and
                    // leaves the XUI mode entered in openGmu.
                    ct.overridePendingTransition(ResUtil.getAnimId(context, "hlgb_miniapp_enter"), ResUtil.getAnimId(context, "hlgb_miniapp_hold"));
                    HybridCore.getInstance().exitXUIMode();
                    return true;
                }
                // When the task is not running, leftover pages in this key's page manager are
                // cleared. The jump target is then recomputed from path or startPage, as on the
                // fronting path.
                PageManager pm = (PageManager) HybridCore.getInstance().getMiniAppPageManagers().get(key);
                if (pm != null && pm.getPageCount() > 0) {
                    pm.clearAllPages();
                }
                String startPage = "";
                if (json != null && json.has("path") && json.opt("path") instanceof String) {

                    startPage = json.optString("path");
                } else {
                    startPage = json.optString("startPage");
                    if (!TextUtils.isEmpty(startPage)) {
                        int index = startPage.indexOf("#");
                        if (index != -1) {
                            startPage = startPage.substring(index + 1);
                        } else {
                            startPage = "";
                        }
                    }
                }
                if (!TextUtils.isEmpty(startPage)) {
                    JSONObject config = MiniAppInfo.getConfig(key);
                    if (config != null) {
                        try {
                            JSONObject lmajumpquery = new JSONObject();
                            URI uri = URI.create(startPage);
                            config.put("lmajumpto", uri.getRawPath());
                            String query = uri.getRawQuery();
                            if (!TextUtils.isEmpty(query)) {
                                String[] mapList = query.split("&");
                                for (String str : mapList) {
                                    String[] pairs = str.split("=");
                                    if (pairs.length > 1) {
                                        lmajumpquery.put(pairs[0], pairs[1]);
                                    }
                                }
                            }
                            config.put("lmajumpquery", lmajumpquery);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        MiniAppInfo.setConfig(key, config);
                    }
                }
            } else {
                // A splash class last bound to another key is rebound to this key before the new
                // task starts.
                MiniAppInfo.updateSplashPageList(splashPageClass, key);

            }

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // When more than four splash-rooted tasks are listed, the task with the last collected
            // id, the least recent in getRunningTasks order, is finished and removed on API 21 and
            // above. Below that, CLEAR_TOP is added instead.
            if (pageIdList.size() > 4) {
                int topPid = pageIdList.get(pageIdList.size() - 1);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    for (int i = 0; i < manager.getAppTasks().size(); i++) {
                        if (manager.getAppTasks().get(i).getTaskInfo().id == topPid) {
                            manager.getAppTasks().get(i).finishAndRemoveTask();
                        }
                    }
                } else {
                    //LOLLIPOP以下清理栈顶
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
            }
            // The Parcelable config is replaced by its raw JSON string under the same key before
            // the new task starts. putExtras is called again because the intent copied the
            // Bundle's contents when the extras were first added.
            GmuConfig gmuConfig = (GmuConfig) arguments.getParcelable("bundle_key_gmu_config");
            if (gmuConfig != null) {
                arguments.remove("bundle_key_gmu_config");
                arguments.putString("bundle_key_gmu_config", gmuConfig.getRawValue().toString());
                intent.putExtras(arguments);
            }
            ct.startActivity(intent);
            ct.overridePendingTransition(ResUtil.getAnimId(context, "hlgb_miniapp_enter"), ResUtil.getAnimId(context, "hlgb_miniapp_hold"));
            HybridCore.getInstance().exitXUIMode();
            return true;
        }
        if (arguments.get("bundle_key_request_result_code") != null) {
            ct.startActivityForResult(intent, 0);
        } else {
            ct.startActivity(intent);
        }
        // The same finishing rule as the wrapper path in openFragmentPage, except the page popped
        // is whatever is current once finish() has been requested.
        if (ct instanceof IHybridPage) {
            if (!arguments.containsKey("bundle_key_pop_history")) {
                if (!((IHybridPage) ct).isCached()) {
                    ct.finish();
                }
            } else {
                if (arguments.getBoolean("bundle_key_pop_history")) {
                    ct.finish();
                    Object object = HybridCore.getInstance().getPageManager().getCurrentPage();
                    HybridCore.getInstance().getPageManager().popPage(object);
                }
            }

        }
        return true;
    }

    /**
     * Finds or builds the fragment for pageId. It tries a page the PageManager already created, if
     * that page still fits the container; then a fragment tagged pageId in the FragmentManager,
     * which is discarded if it sits elsewhere; otherwise it creates a new instance. Returns null
     * for containerId 0 or when instantiation fails.
     */
    public Fragment createFragmentGMUPage(Class<Fragment> cls, Context context, JSONObject json, Bundle arguments) {
        PageManager pageManager = HybridCore.getInstance().getPageManager();
        FragmentActivity activity = (FragmentActivity) context;
        FragmentManager pageFragmentManager = activity.getSupportFragmentManager();
        int contentId = json.optInt("containerId");
        String pageId = json.optString("pageid");
        boolean isCachePage = false;
        if (arguments != null) {
            if (arguments.containsKey("bundle_key_need_cache")) {
                isCachePage = arguments.getBoolean("bundle_key_need_cache");
            }
        }
        if (contentId == 0) {
            return null;
        }
        //先检索 pagemanager
        Fragment fragment = (Fragment) pageManager.pageIsCreated(pageId, cls);

        // A reused page is pushed again unless bundle_key_is_page is false, in which case it is
        // only remembered. It returns before the preload check, so a reused page is pushed even
        // when preloading.
        if (fragment != null && checkFragment(activity, contentId, fragment)) {
            if (arguments.containsKey("bundle_key_is_page")) {
                if (arguments.getBoolean("bundle_key_is_page")) {
                    pageManager.pushPage(fragment, pageId, isCachePage);
                } else {
                    mOnlyCreatePage = fragment;
                }
            } else {
                pageManager.pushPage(fragment, pageId, isCachePage);
            }
            return fragment;
        }

        //检索 fragmentmanager
        fragment = (Fragment) pageFragmentManager.findFragmentByTag(pageId);

        // A tagged fragment that does not fit the container is unregistered and removed, so a
        // fresh instance is created in its place.
        if (fragment != null && !checkFragment(activity, contentId, fragment)) {
            HybridCore.getInstance().getPageManager().removePage(fragment);

            FragmentTransaction fragmentTransaction = pageFragmentManager.beginTransaction();
            if (fragment.isAdded()) {
                fragmentTransaction.remove(fragment);
                fragmentTransaction.detach(fragment);
                fragmentTransaction.commitAllowingStateLoss();
            }
            fragment = null;
        }

        if (fragment == null) {
            try {
                // newInstance needs a public no-argument constructor. The fragment keeps the
                // caller's Bundle as its arguments, and that Bundle gains the inputParams JSON
                // string.
                fragment = cls.cast(cls.newInstance());
                if (fragment == null) {
                    return null;
                }
                arguments.putSerializable("bundle_key_gmu_input_params", json.toString());
                fragment.setArguments(arguments);
                if (fragment instanceof IHybridPage) {
                    ((IHybridPage) fragment).setPageId(pageId);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return null;
            } catch (InstantiationException e) {
                e.printStackTrace();
                return null;
            }
        }
        //预加载时只创建，不入栈
        if (arguments.containsKey("bundle_key_preload") && arguments.getBoolean("bundle_key_preload")) {
            mOnlyCreatePage = fragment;
            return fragment;
        }

        //防止页面工具走这里被重复push
        if (arguments.containsKey("bundle_key_is_page")) {
            if (arguments.getBoolean("bundle_key_is_page")) {
                mOnlyCreatePage = null;
                pageManager.pushPage(fragment, pageId, isCachePage);
            } else {
                mOnlyCreatePage = fragment;
            }
        } else {
            mOnlyCreatePage = null;
            pageManager.pushPage(fragment, pageId, isCachePage);
        }

        return fragment;
    }

    /**
     * A fragment fits when its id is 0 or equals contentId, its view exists, and that view's
     * parent, if any, has the container's id. A fragment with no view never fits, so an unattached
     * cached page is replaced. A null fragment counts as fitting.
     */
    private boolean checkFragment(FragmentActivity activity, int contentId, Fragment fragment) {
        activity.getSupportFragmentManager();

        if (fragment != null) {
            if (fragment.getId() != 0 && fragment.getId() != contentId) {
                return false;
            }

            View fragmentView = fragment.getView();
            if (fragmentView == null) {
                return false;
            }
            ViewGroup parentViewGroup = (ViewGroup) fragmentView.getParent();
            if (parentViewGroup != null && parentViewGroup.getId() != contentId) {
                return false;
            }
        }

        return true;
    }

    public Fragment getOnlyCreatePage() {
        return mOnlyCreatePage;
    }

    /**
     * Describes a gmu URL as a Bundle: the raw URL, the template class looked up by the URL's page
     * id, the template name, and the config parsed from the URL when one exists.
     */
    public Bundle getGmuBundle(String gmuUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_key_gmu_url", gmuUrl);
        JSONObject urlConfig = parseGmuUrl(gmuUrl);
        String gmu_name = urlConfig.optString("template");
        String gmu_pageid = urlConfig.optString("pageid");

        TemplateItem templete = HybridCore.getInstance().getTemplateParser().getTemplate(gmu_pageid);

        if (templete != null) {
            bundle.putString("bundle_key_gmu_class", templete.getClassname());
        }

        bundle.putString("bundle_key_gmu_name", gmu_name);

        GmuConfig config = parseGmuConfig(gmuUrl);
        if (config != null) {
            bundle.putParcelable("bundle_key_gmu_config", config);
        }

        return bundle;
    }

    /**
     * Treats pageId as a template name and resolves it to a class. It asks the page manager for a
     * live instance of that class and returns it only if it implements IGMUEvent; otherwise it
     * returns null.
     */
    public IGMUEvent getGMUEventInterface(String pageId) {
        if (pageId == null || TextUtils.isEmpty(pageId)) {
            return null;
        }
        PageManager pageManager = HybridCore.getInstance().getPageManager();

        TemplateItem template = HybridCore.getInstance().getTemplateParser().getTemplate(pageId);
        if (template == null) {
            return null;
        }
        Class<?> cls = null;
        try {
            cls = Class.forName(template.getClassname());
        } catch (ClassNotFoundException e) {
            return null;
        }
        Object object = pageManager.getPageInstance(cls);
        if (object == null) {
            return null;
        }
        if (object instanceof IGMUEvent) {
            return (IGMUEvent) object;
        }

        return null;
    }

    /**
     * A Hashtable rejects null keys and values, so the setter ignores empty keys and turns a null
     * callback into a removal.
     */
    private Hashtable<String, Object> mGmuCallbackMap;

    public void setGMUCallback(String key, Object callback) {
        if (key == null || TextUtils.isEmpty(key)) {
            return;
        }
        if (callback == null) {
            mGmuCallbackMap.remove(key);
            return;
        }
        mGmuCallbackMap.put(key, callback);
    }

    public Object getGMUCallback(String key) {
        if (key == null || TextUtils.isEmpty(key)) {
            return null;
        }

        return mGmuCallbackMap.get(key);
    }

    /**
     * Parses the URL without "(#key)" replacement. The URL's args become the extra inputParams.
     */
    public GmuConfig parseGmuConfig(String gmuUrl) {
        JSONObject urlJSONObject = parseGmuUrl(gmuUrl);
        if (urlJSONObject == null) {
            return null;
        }
        return parseGmuConfig(urlJSONObject.optString("template"), urlJSONObject.optString("pageid"), urlJSONObject.optJSONObject("args"));
    }

    /**
     * 解析目标工程下的gmu配置为Config对象
     *
     * @return Config
     */
    public GmuConfig parseGmuConfig(String gmuName, String pageId, JSONObject extraGmuConfig) {
        //forceOriginalGmu为true时读取原始的gmu
        boolean isOriGmu = false;
        // Builds the config in layers: the .gmu file, then the matching page entry, then the extra
        // config merged into inputParams. Non-main configs also get main's style and resolved "@"
        // references. A missing file gives null, except for main, miniapp and miniapp_sub, which
        // start from {}.
        if (extraGmuConfig != null && extraGmuConfig.has("forceOriginalGmu")) {
            try {
                // getBoolean accepts a boolean or the strings "true" and "false". Any other value
                // is logged, and the sandbox copy is used.
                isOriGmu = extraGmuConfig.getBoolean("forceOriginalGmu");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject gmuProfile;
        if (isOriGmu) {
            gmuProfile = loadOriGmuConfig(gmuName);
        } else {
            gmuProfile = loadGmuConfig(gmuName);
        }

        if (gmuProfile == null) {
            if ("miniapp_sub".equals(gmuName) || "miniapp".equals(gmuName) || "main".equals(gmuName)) {
                gmuProfile = new JSONObject();
            } else {
                return null;
            }
        }

        try {
            JSONArray pages = null;
            if (gmuProfile.has("pages")) {
                pages = gmuProfile.getJSONArray("pages");
            }
            if (pages != null) {
                // pages is removed so it does not appear in the config. Every entry whose pageid
                // matches is merged over the top level, later ones winning. For example,
                // [{pageid:"detail", config:{title:"D"}}] with pageId "detail" sets config.title
                // to "D" and the top-level pageid to "detail".
                gmuProfile.remove("pages");
            }

            if (!TextUtils.isEmpty(pageId) && pages != null) {
                int size = pages.length();
                for (int i = 0; i < size; ++i) {
                    JSONObject item = pages.optJSONObject(i);
                    if (item == null || item.opt("pageid") == null) {
                        continue;
                    }
                    if (pageId.equals(item.getString("pageid"))) {
                        CopyProperties(item, gmuProfile);
                    }
                }
            }

            if (extraGmuConfig != null) {
                JSONObject inputParams = gmuProfile.optJSONObject("inputParams");
                if (inputParams == null) {
                    // With no inputParams in the file, the caller's own object is stored.
                    // Otherwise the caller's values overwrite the file's values.
                    gmuProfile.put("inputParams", extraGmuConfig);
                } else {
                    CopyProperties(extraGmuConfig, inputParams);
                }
            }
            GmuConfig gmuConfig = new GmuConfig(gmuProfile);
            // main is skipped because applyMainStyle would read main itself. The second resolution
            // pass walks the whole profile JSON, so "@" strings in inputParams or config are
            // replaced too.
            if (!"main".equals(gmuName)) {
                applyMainStyle(gmuConfig);
                processStyleReference(gmuProfile);
            }
            return gmuConfig;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取gmu图标路径
     *
     * @param iconName 图标名称
     * @return 图标路径
     */
    public String getGMUIconDirectory(String iconName) {
        String path;
        if (mGmuFilePath != null) {
            if (getInstance().getPreviewStatus()) {
                if (new File(mGmuFilePath + String.format("gmu/gmu_icon/%s@2x.png", iconName)).exists()) {
                    path = mGmuFilePath + String.format("gmu/gmu_icon/%s@2x.png", iconName);
                    return path;
                } else {
                    path = mGmuFilePath + String.format("gmu/gmu_icon/%s.png", iconName);
                    return path;
                }
            } else {
                if (new File(AppConfig.QII_LOCAL_GMU_PATH).exists()) {
                    //存在更新离线包
                    if (new File(mGmuFilePath + String.format("gmu/gmu_icon/%s@2x.png", iconName)).exists()) {
                        path = mGmuFilePath + String.format("gmu/gmu_icon/%s@2x.png", iconName);
                        return path;
                    } else {
                        path = mGmuFilePath + String.format("gmu/gmu_icon/%s.png", iconName);
                        return path;
                    }
                } else {
                    return String.format(mGmuAssetsPath + "/gmu_icon/%s.png", iconName);
                }

            }
        } else {
            if (getInstance().getPreviewStatus()) {
                if (new File(String.format(mGmuAssetsPath + "/gmu_icon/%s@2x.png", iconName)).exists()) {
                    path = String.format(mGmuAssetsPath + "/gmu_icon/%s@2x.png", iconName);
                } else {
                    path = String.format(mGmuAssetsPath + "/gmu_icon/%s.png", iconName);
                }
            } else {
                return String.format(mGmuAssetsPath + "/gmu_icon/%s.png", iconName);
            }
        }
        return path;
    }

    /**
     * 销毁GmuManager的单例
     */
    public void destroyGmuManager() {
        // Drops the singleton, the shared main config and the callbacks. The JS API registry, the
        // web activity class and the miniapp flag are static and survive. The next constructor
        // resets the paths from AppConfig and the config store.
        mInstance = null;
        mMainGmuConfig = null;
        mGmuCallbackMap.clear();
        mGmuCallbackMap = null;
        System.gc();
    }

    /**
     * 判断当前的app是否运行在前台（对于home键或者自定义事件产生的后退到后台或者回到前台场景使用）
     *
     * @param activity activity
     * @return ture为程序运行在前台
     */
    public static boolean isAppForeground(Activity activity) {
        // True only when a process whose name equals the package exactly has foreground
        // importance. A process with a suffix such as ":push" does not count.
        if (activity == null) {
            return false;
        }

        String packageName = activity.getPackageName();
        ActivityManager activityManager = (ActivityManager) activity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();

        if (procList.size() == 0) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : procList) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    process.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Caches optional modules by key, for example "offline", "miniapp" or "online", after the
     * first successful lookup. A missing module is not cached, so each later call repeats the
     * reflection.
     */
    private HashMap<String, Object> mInterfaces = null;

    /**
     * 需要离线包功能调用这个接口
     */
    public IOfflineUpdateManager getOfflineUpdateManager() {
        // Every module getter below follows this pattern: return the cached entry, or load the
        // class by name, call its static getInstance(), and cache the result if it implements the
        // interface. Reflection failures, including an exception thrown inside getInstance, return
        // null.
        if (mInterfaces != null && mInterfaces.containsKey("offline")) {//过滤重复获取的操作
            return (IOfflineUpdateManager) mInterfaces.get("offline");
        }
        IOfflineUpdateManager instance = null;
        try {

            Class<?> cls = Class.forName("com.wellebex.servicegmu.OfflineUpdateManager");

            if (cls != null) {
                Method method = cls.getMethod("getInstance");

                Object object = method.invoke(null);
                if (object instanceof IOfflineUpdateManager) {
                    instance = (IOfflineUpdateManager) object;
                    mInterfaces.put("offline", instance);//缓存到接口map中
                }

            }
        } catch (ClassNotFoundException e) {
            return instance;
        } catch (NoSuchMethodException e) {
            return instance;
        } catch (IllegalAccessException e) {
            return instance;
        } catch (InvocationTargetException e) {
            return instance;
        }
        return instance;
    }

    /**
     * 需要小程序预览功能调用这个接口
     */
    public IPreviewUpdateManager getPreviewUpdateManager() {
        // Same lookup as the offline getter, cached under "miniapp_preview" for the miniapp
        // preview module.
        if (mInterfaces != null && mInterfaces.containsKey("miniapp_preview")) {//过滤重复获取的操作
            return (IPreviewUpdateManager) mInterfaces.get("miniapp_preview");
        }
        IPreviewUpdateManager instance = null;
        try {

            Class<?> cls = Class.forName("com.wellebex.mppreview.PreviewUpdateManager");

            if (cls != null) {
                Method method = cls.getMethod("getInstance");

                Object object = method.invoke(null);
                if (object instanceof IPreviewUpdateManager) {
                    instance = (IPreviewUpdateManager) object;
                    mInterfaces.put("miniapp_preview", instance);//缓存到接口map中
                }

            }
        } catch (ClassNotFoundException e) {
            return instance;
        } catch (NoSuchMethodException e) {
            return instance;
        } catch (IllegalAccessException e) {
            return instance;
        } catch (InvocationTargetException e) {
            return instance;
        }
        return instance;
    }

    /**
     * 需要小程序功能调用这个接口
     */
    public ILMAUpdateManager getLMAUpdateManager() {
        // Checks the same "miniapp" key that setILMAInstance fills, so an injected instance is
        // returned without any reflection.
        if (mInterfaces != null && mInterfaces.containsKey("miniapp")) {//过滤重复获取的操作
            return (ILMAUpdateManager) mInterfaces.get("miniapp");
        }
        ILMAUpdateManager instance = null;
        try {

            Class<?> cls = Class.forName("com.wellebex.miniapp.offline.LMAUpdateManager");

            if (cls != null) {
                Method method = cls.getMethod("getInstance");

                Object object = method.invoke(null);
                if (object instanceof ILMAUpdateManager) {
                    instance = (ILMAUpdateManager) object;
                    mInterfaces.put("miniapp", instance);//缓存到接口map中
                }

            }
        } catch (ClassNotFoundException e) {
            return instance;
        } catch (NoSuchMethodException e) {
            return instance;
        } catch (IllegalAccessException e) {
            return instance;
        } catch (InvocationTargetException e) {
            return instance;
        }
        return instance;
    }

    /**
     * 获取LiveUpdateManager
     */
    public ILiveUpdateManager getLiveUpdateManager() {
        if (mInterfaces != null && mInterfaces.containsKey("liveup")) {//过滤重复获取的操作
            return (ILiveUpdateManager) mInterfaces.get("liveup");
        }
        ILiveUpdateManager instance = null;
        try {

            Class<?> cls = Class.forName("com.wellebex.servicegmu.LiveUpdateManager");

            if (cls != null) {
                Method method = cls.getMethod("getInstance");

                Object object = method.invoke(null);
                if (object instanceof ILiveUpdateManager) {
                    instance = (ILiveUpdateManager) object;
                    mInterfaces.put("liveup", instance);//缓存到接口map中
                }

            }
        } catch (ClassNotFoundException e) {
            return instance;
        } catch (NoSuchMethodException e) {
            return instance;
        } catch (IllegalAccessException e) {
            return instance;
        } catch (InvocationTargetException e) {
            return instance;
        }
        return instance;
    }

    /**
     * 获取RpcManager
     */
    public IRpcMananger getRpcManager() {

        // Returns the RpcManager singleton, cached under "mgw_rpc". initRpcClient separately calls
        // initClient(Context) on the same class.
        if (mInterfaces != null && mInterfaces.containsKey("mgw_rpc")) {//过滤重复获取的操作
            return (IRpcMananger) mInterfaces.get("mgw_rpc");
        }
        IRpcMananger instance = null;
        try {

            Class<?> cls = Class.forName("com.wellebex.servicegmu.RpcManager");

            if (cls != null) {
                Method method = cls.getMethod("getInstance");

                Object object = method.invoke(null);
                if (object instanceof IRpcMananger) {
                    instance = (IRpcMananger) object;
                    mInterfaces.put("mgw_rpc", instance);//缓存到接口map中
                }

            }
        } catch (ClassNotFoundException e) {
            return instance;
        } catch (NoSuchMethodException e) {
            return instance;
        } catch (IllegalAccessException e) {
            return instance;
        } catch (InvocationTargetException e) {
            return instance;
        }
        return instance;
    }

    /**
     * 需要在线更新功能调用这个接口
     */
    public IOnlineUpdateManager getOnlineUpdateManager() {
        if (mInterfaces != null && mInterfaces.containsKey("online")) {//过滤重复获取的操作
            return (IOnlineUpdateManager) mInterfaces.get("online");
        }
        IOnlineUpdateManager instance = null;
        try {

            Class<?> cls = Class.forName("com.wellebex.servicegmu.OnlineUpdateManager");

            if (cls != null) {
                Method method = cls.getMethod("getInstance");

                Object object = method.invoke(null);
                if (object instanceof IOnlineUpdateManager) {
                    instance = (IOnlineUpdateManager) object;
                    mInterfaces.put("online", instance);//缓存到接口map中
                }

            }
        } catch (ClassNotFoundException e) {
            return instance;
        } catch (NoSuchMethodException e) {
            return instance;
        } catch (IllegalAccessException e) {
            return instance;
        } catch (InvocationTargetException e) {
            return instance;
        }
        return instance;
    }

    public IHotfixManager getHotfixManager() {
        if (mInterfaces != null && mInterfaces.containsKey("hotfix")) {//过滤重复获取的操作
            return (IHotfixManager) mInterfaces.get("hotfix");
        }
        IHotfixManager instance = null;
        try {

            Class<?> cls = Class.forName("com.wellebex.hotfixgmu.HotfixManager");

            if (cls != null) {
                Method method = cls.getMethod("getInstance");

                Object object = method.invoke(null);
                if (object instanceof IHotfixManager) {
                    instance = (IHotfixManager) object;
                    mInterfaces.put("hotfix", instance);//缓存到接口map中
                }

            }
        } catch (ClassNotFoundException e) {
            return instance;
        } catch (NoSuchMethodException e) {
            return instance;
        } catch (IllegalAccessException e) {
            return instance;
        } catch (InvocationTargetException e) {
            return instance;
        }
        return instance;
    }

    /**
     * 获取AppLogManager
     */
    public IAppLogManager getAppLogManager() {
        if (mInterfaces != null && mInterfaces.containsKey("applog")) {//过滤重复获取的操作
            return (IAppLogManager) mInterfaces.get("applog");
        }
        IAppLogManager instance = null;
        try {

            Class<?> cls = Class.forName("com.wellebex.servicegmu.AppLogManager");
            if (cls != null) {
                Method method = cls.getMethod("getInstance");

                Object object = method.invoke(null);
                if (object instanceof IAppLogManager) {
                    instance = (IAppLogManager) object;
                    mInterfaces.put("applog", instance);//缓存到接口map中
                }

            }
        } catch (ClassNotFoundException e) {
            return instance;
        } catch (NoSuchMethodException e) {
            return instance;
        } catch (IllegalAccessException e) {
            return instance;
        } catch (InvocationTargetException e) {
            return instance;
        }
        return instance;
    }

    public IGMUGlobalJSBridge getGMUGlobalJSBridge() {
        // A newly found bridge is set up with init(null, null) and register(null, null) once,
        // before it is cached. Reflection failures are printed, and null is returned.
        if (mInterfaces != null && mInterfaces.containsKey("gjsb")) {
            return (IGMUGlobalJSBridge) mInterfaces.get("gjsb");
        }
        IGMUGlobalJSBridge gMUGlobalJSBridge = null;

        Class<?> clz = null;
        try {
            clz = Class.forName("com.wellebex.jscoregmu.GlobalV8JSBridge");
            if (clz != null) {
                Method method = clz.getMethod("getInstance");

                Object object = method.invoke(null);
                if (object instanceof IGMUGlobalJSBridge) {
                    gMUGlobalJSBridge = (IGMUGlobalJSBridge) object;
                    gMUGlobalJSBridge.init(null, null);
                    gMUGlobalJSBridge.register(null, null);
                    mInterfaces.put("gjsb", gMUGlobalJSBridge);//缓存到接口map中
                }

            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return gMUGlobalJSBridge;
    }

    /**
     * 获取menu_tab的tab配置
     *
     * @return tab的配置
     */
    public JSONArray getMainMenus() {
        if (mMainGmuConfig == null) {
            return null;
        }
        JSONArray tbas;

        if (mMainGmuConfig.getMainHomepage() != null && mMainGmuConfig.getMainHomepage().has("action")) {
            String action = mMainGmuConfig.getMainHomepage().optString("action");
            if (action.contains("menu_tab")) {
                tbas = null;
                if (GmuManager.getInstance().loadGmuConfig("menu_tab") != null) {
                    if (GmuManager.getInstance().loadGmuConfig("menu_tab").has("pages")) {
                        try {
                            JSONArray pages = GmuManager.getInstance().loadGmuConfig("menu_tab").getJSONArray("pages");
                            int length = pages.length();
                            JSONObject parseGmuUrl = GmuManager.getInstance().parseGmuUrl(action);
                            String mPageName;
                            if (parseGmuUrl != null && !TextUtils.isEmpty(parseGmuUrl.optString("pageid", ""))) {
                                //动态页签统一为mPageName
                                mPageName = parseGmuUrl.optString("pageid", "");
                            } else {
                                mPageName = null;
                            }
                            if (!TextUtils.isEmpty(mPageName)) {
                                for (int i = 0; i < length; i++) {
                                    JSONObject item = pages.optJSONObject(i);
                                    if (item.getString("pageid").toString().equals(mPageName)) {
                                        tbas = item.getJSONObject("config").getJSONArray("tab");
                                    }
                                }
                            } else {
                                //固定页签统一为homepage
                                for (int i = 0; i < length; i++) {
                                    JSONObject item = pages.optJSONObject(i);
                                    if (item.getString("pageid").toString().equals("homepage")) {
                                        tbas = item.getJSONObject("config").getJSONArray("tab");
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                tbas = new JSONArray();
                JSONObject tab0 = new JSONObject();
                try {
                    tab0.put("title", "");
                    tab0.put("action", action);
                    tbas.put(0, tab0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return tbas;
        }
        // Without a homepage action, the tabs come from the main config's own menu list.
        return mMainGmuConfig.getMainMenus();
    }

    /**
     * 预加载的接口，将页面加在主界面的下面，不显示
     *
     * @param context   context
     * @param gmuName   模板名
     * @param extParams 扩展参数
     * @param arguments arguments
     */
    public void preLoadGmuPage(Context context, String gmuName, JSONObject extParams, Bundle arguments) {

        Bundle aempty = new Bundle();
        JSONObject json = new JSONObject();

        if (arguments != null) {
            aempty = new Bundle(arguments);
        }
        aempty.putBoolean("bundle_key_preload", true);

        if (extParams != null) {
            try {
                json = new JSONObject(extParams.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //如果没有容器id，就设置成1
        try {
            if (!json.has("containerId")) {
                json.put("containerId", 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        openGmu(context, gmuName, json, aempty);
    }

    public String getGMUVersion() {
        return ModuleVersion.version;
    }

    /**
     * Also saves the flag in the "preMode" preferences under "isPreMode". getPreviewStatus reads
     * only the field.
     */
    public void setPreviewStatus(boolean status) {
        this.isPreviewMode = status;
        //存储预览状态
        SharedPreferencesManager.setPreferenceValue("preMode", "isPreMode", status);
    }

    public boolean getPreviewStatus() {
        return this.isPreviewMode;
    }

    /**
     * 初始化服务请求
     *
     * @param activity activity
     */
    public static void initService(Activity activity) {
        LightRequestHelper.getInstance().init(activity);
    }

    /**
     * 初始化android与js交互的桥梁
     *
     * @param activity application
     */
    public static void initJSN(Application activity) {

        // Gets the JsNativeManager singleton by reflection and calls init(Application) on it. A
        // missing module only produces a debug log.
        try {
            Class<?> jsNativeClazz = Class.forName("com.wellebex.jsnative.JsNativeManager");
            Object jsNativeManager = jsNativeClazz.getMethod("getInstance").invoke(null);
            Method method = jsNativeClazz.getMethod("init", Application.class);
            method.invoke(jsNativeManager, activity);

        } catch (ClassNotFoundException e) {
            LogUtils.d("CommonSplashActivity", "init: ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            LogUtils.d("CommonSplashActivity", "init: NoSuchMethodException");
        } catch (IllegalAccessException e) {
            LogUtils.d("CommonSplashActivity", "init: IllegalAccessException");
        } catch (InvocationTargetException e) {
            LogUtils.d("CommonSplashActivity", "init: InvocationTargetException");
        }
    }

    /**
     * 初始化com.wellebex.servicegmu.RpcManager
     *
     * @param context context
     * @return 是否初始化成功
     */
    public static boolean initRpcClient(Context context) {

        // Returns true only if the static initClient(Context) ran without throwing. Any failure,
        // including one inside initClient, logs and returns false.
        try {
            Class<?> cls = Class.forName("com.wellebex.servicegmu.RpcManager");
            Method method = cls.getMethod("initClient", Context.class);
            method.invoke(null, context);
            return true;
        } catch (ClassNotFoundException e) {
            LogUtils.d(GmuManager.class.getName(), "initRpcClient: ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            LogUtils.d(GmuManager.class.getName(), "initRpcClient: NoSuchMethodException");
        } catch (IllegalAccessException e) {
            LogUtils.d(GmuManager.class.getName(), "initRpcClient: IllegalAccessException");
        } catch (InvocationTargetException e) {
            LogUtils.d(GmuManager.class.getName(), "initRpcClient: InvocationTargetException");
        } catch (Exception e) {
            if (e.getMessage() != null) {
                LogUtils.d(GmuManager.class.getName(), e.getMessage());
            }
        }

        return false;
    }

    /**
     * 初始化流量统计
     *
     * @param context context
     */
    public static void initAnaly(Context context) {

        // Runs only when analytics.gmu has a non-empty app key in its config section. The
        // collector is then initialised with fixed options: intervalTime 30, channel "DEV", debug
        // off and an empty consumeId.
        try {
            JSONObject json = GmuManager.getInstance().loadGmuConfig("analytics");
            if (json != null && json.has("config")) {
                String appkey = json.getJSONObject("config").optString("UM_Android_AppKey", "");

                if (!TextUtils.isEmpty(appkey)) {
                    Class<?> jsNativeClazz = Class.forName("com.wellebex.analyticsumgmu.umeng.service.UBASInformationCollectionImpl");
                    Object ubasObject = jsNativeClazz.getMethod("getInstance").invoke(null);
                    Method method = jsNativeClazz.getMethod("init", Context.class, String.class, Map.class);

                    Map<String, Object> paramMap = new HashMap<String, Object>();
                    paramMap.put("intervalTime", 30);
                    paramMap.put("channel", "DEV");
                    paramMap.put("isDebug", false);
                    paramMap.put("consumeId", "");
                    method.invoke(ubasObject, context, appkey, paramMap);
                }
            }
        } catch (ClassNotFoundException e) {
            LogUtils.d("CommonSplashActivity", "init: ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            LogUtils.d("CommonSplashActivity", "init: NoSuchMethodException");
        } catch (IllegalAccessException e) {
            LogUtils.d("CommonSplashActivity", "init: IllegalAccessException");
        } catch (InvocationTargetException e) {
            LogUtils.d("CommonSplashActivity", "init: InvocationTargetException");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化流量统计-友盟
     */
    public static void initUMAnaly() {

        // Reads its own analytics gmu file first and falls back to analytics.gmu. With an app key
        // present it only calls the collector's getInstance(); unlike initAnaly, no options are
        // passed.
        try {
            JSONObject json = GmuManager.getInstance().loadGmuConfig("analyticsumeng");
            if (json == null) {
                json = GmuManager.getInstance().loadGmuConfig("analytics");
            }
            if (json != null && json.has("config")) {
                String appkey = json.getJSONObject("config").optString("UM_Android_AppKey", "");

                if (!TextUtils.isEmpty(appkey)) {
                    try {
                        Class<?> jsNativeClazz = Class.forName("com.wellebex.analyticsumgmu.umeng.service.UMengInformationCollectionImpl");
                        jsNativeClazz.getMethod("getInstance").invoke(null);
                    } catch (NoSuchMethodException e) {
                        LogUtils.e("initUMAnaly", ": NoSuchMethodException");
                    } catch (IllegalAccessException e) {
                        LogUtils.e("initUMAnaly", ": IllegalAccessException");
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        cause.printStackTrace();
                        LogUtils.e("dfy", "Throwable" + cause.toString());
                        LogUtils.e("initUMAnaly", ": InvocationTargetException");
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //绕过Android P反射限制
    public void closeAndroidPDialog() {
        if (Build.VERSION.SDK_INT >= 28 && Build.VERSION.SDK_INT != 30) {
            try {
                Class aClass = Class.forName("android.content.pm.PackageParser$Package");
                Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
                declaredConstructor.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Class cls = Class.forName("android.app.ActivityThread");
                Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
                declaredMethod.setAccessible(true);
                Object activityThread = declaredMethod.invoke(null);
                Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
                mHiddenApiWarningShown.setAccessible(true);
                mHiddenApiWarningShown.setBoolean(activityThread, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置自定义类web事件的打开类名
     */
    public static void setWebGmuActivityClass(String webActivity) {
        // Read by the five-argument openGmu only for the "web" template. A null or empty value
        // keeps the template's own class.
        mWebGmuActivityClass = webActivity;
    }

    /**
     * 获取自定义类web事件的打开类名
     */
    public static String getWebGmuActivityClass() {
        return mWebGmuActivityClass;
    }

    /**
     * 启动时预加载小程序
     */
    public static void prepareLMA(Context mContext) {
        // Does nothing until the singleton exists, so it never triggers loading of main.gmu
        // itself. It reads lightweb.gmu's config.preload_widgetid and passes the ids as a String[]
        // to LMAContextFactory.prepare. An empty or missing list is passed as null.
        if (mInstance == null) {
            return;
        }
        try {
            GmuConfig gmuConfig = mInstance.parseGmuConfig("gmu://lightweb");
            if (gmuConfig != null && gmuConfig.getConfig() != null) {
                if (gmuConfig != null && gmuConfig.getConfig() != null && gmuConfig.getConfig().has("preload_widgetid")) {
                    JSONArray preload_widgetidList = gmuConfig.getConfig().optJSONArray("preload_widgetid");
                    String[] array = null;
                    if (preload_widgetidList != null && preload_widgetidList.length() > 0) {
                        array = new String[preload_widgetidList.length()];
                        for (int i = 0; i < preload_widgetidList.length(); i++) {
                            array[i] = preload_widgetidList.optString(i);
                        }
                    }
                    Class<?> cls = Class.forName("com.wellebex.miniapp.LMAContextFactory");
                    Class[] param = new Class[2];
                    param[0] = Context.class;
                    param[1] = String[].class;
                    Method method = cls.getMethod("prepare", param);
                    method.invoke(null, mContext, array);
                }
            }
        } catch (ClassNotFoundException e) {
            LogUtils.d(GmuManager.class.getName(), "prepareLMA: ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            LogUtils.d(GmuManager.class.getName(), "prepareLMA: NoSuchMethodException");
        } catch (IllegalAccessException e) {
            LogUtils.d(GmuManager.class.getName(), "prepareLMA: IllegalAccessException");
        } catch (InvocationTargetException e) {
            LogUtils.d(GmuManager.class.getName(), "prepareLMA: InvocationTargetException");
        } catch (Exception e) {
            if (e.getMessage() != null) {
                LogUtils.d(GmuManager.class.getName(), e.getMessage());
            }
        }

    }

    /**
     * Returns the factory's preset cached page id for the start page, or "" when the module or
     * method is missing or throws.
     */
    public static String getLMAPresetPageId(String startPage) {
        try {

            Class<?> cls = Class.forName("com.wellebex.miniapp.LMAContextFactory");

            Class[] param = new Class[2];
            param[0] = String.class;
            Method m = cls.getMethod("getPresetCachePageId", param[0]);

            String preLoadPageId = (String) m.invoke(null, startPage);
            return preLoadPageId;
        } catch (ClassNotFoundException e) {
            LogUtils.d(GmuManager.class.getName(), "getLMAPresetPageId: ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            LogUtils.d(GmuManager.class.getName(), "getLMAPresetPageId: NoSuchMethodException");
        } catch (IllegalAccessException e) {
            LogUtils.d(GmuManager.class.getName(), "getLMAPresetPageId: IllegalAccessException");
        } catch (InvocationTargetException e) {
            LogUtils.d(GmuManager.class.getName(), "getLMAPresetPageId: InvocationTargetException");
        } catch (Exception e) {
            if (e.getMessage() != null) {
                LogUtils.d(GmuManager.class.getName(), e.getMessage());
            }
        }

        return "";
    }

    /**
     * Only one prefix is kept; each call replaces the previous one.
     */
    public void registJSAPIPrefix(String jsAPIPrefix) {
        custom_jsAPI_preFix = jsAPIPrefix;
    }

    /**
     * The first registration of a name wins, and later duplicates are ignored. Before init() the
     * map is null, and registrations are dropped silently.
     */
    public void registJSAPI(String jsAPIName, String gmuAction) {
        if (custom_jsAPI_Map == null) {
            return;
        }
        if (!custom_jsAPI_Map.containsKey(jsAPIName)) {
            custom_jsAPI_Map.put(jsAPIName, gmuAction);
        }
    }

    public String getJSAPIPrefix() {
        return custom_jsAPI_preFix;
    }

    /**
     * Returns the live map, so callers see, and can change, every registration.
     */
    public HashMap getJSAPIMap() {
        return custom_jsAPI_Map;

    }

    /**
     * 按小程序id移除小程序任务栈
     *
     * @param finishMessage id
     */
    public void finishLMATask(String finishMessage) {
        // Finds the first running task of this app, matching the package against
        // AppConfig.getAppId(), whose root is the splash page recorded in the key's MiniAppInfo
        // config. On API 21 and above that task is finished and removed. When nothing matches, pid
        // stays 0.
        try {

            ActivityManager manager = (ActivityManager) HybridCore.getInstance().getContext().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfos = manager.getRunningTasks(30);
            String key = AppConfig.getAppId();
            String splashPage = "";

            JSONObject config = MiniAppInfo.getConfig(finishMessage);
            if (config != null) {
                splashPage = config.optString("splashPage");
            }
            int pid = 0;
            int i;
            for (i = 0; i < taskInfos.size(); i++) {
                if (key.equals(taskInfos.get(i).baseActivity.getPackageName())) {
                    if (taskInfos.get(i).baseActivity.getShortClassName().equals(splashPage)) {
                        pid = taskInfos.get(i).id;
                        break;
                    }
                }
            }
            //LOLLIPOP以上销毁指定栈
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                for (i = 0; i < manager.getAppTasks().size(); i++) {
                    if (manager.getAppTasks().get(i).getTaskInfo().id == pid) {
                        manager.getAppTasks().get(i).finishAndRemoveTask();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在后台线程中结束所有小程序任务
     */
    public void finishAllLMATask() {
        // Each call starts a new thread, so the task cleanup done by
        // GmuManagerFinishLMATasksRunnable does not block the caller.
        new Thread(new GmuManagerFinishLMATasksRunnable(this)).start();
    }

    /**
     * 设置小程序是否可用
     */
    public void setMiniappEnable(boolean miniAPPEnable) {
        // Sets the one-second miniapp guard directly. A pending MSG_MINIAPP_ENABLE still sets the
        // flag back to true when it arrives.
        mMiniAPPEnable = miniAPPEnable;
    }
}
