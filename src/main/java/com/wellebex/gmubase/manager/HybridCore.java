/*
 * Process-wide entry point of the hybrid framework. initHybridFramework builds one instance bound
 * to the Application, which registers lifecycle tracking, loads optional storage and preview-log
 * modules by reflection, and owns the config, template parser and page managers. Navigation goes
 * through getPageManager, which returns one shared manager or, while a mini-app key is set by
 * enterXUIMode, a per-key manager created on demand. openPage resolves a template name to a class
 * and starts it from the current activity, wrapping fragment classes in the fragment_wrapper
 * template's activity. Storage calls delegate to HybridConfig, DataCache, the reflectively loaded
 * storage manager or a static in-memory map.
 */
package com.wellebex.gmubase.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import com.wellebex.gmubase.Interface.IAppPreviewLogManager;
import com.wellebex.gmubase.Interface.ILightStorageManager;
import com.wellebex.gmubase.utils.DataCache;
import com.wellebex.gmubase.utils.Encrypt3Des;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.hybrid.app.SingletonManagerApplication;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class HybridCore {
    /**
     * Package-private so AppLifecycleCallbacks can read it directly; it is created in the
     * constructor before the lifecycle callbacks are registered.
     */
    ArrayList<IAppStateCallback> mAppStateCallbacks = null;
    private Application.ActivityLifecycleCallbacks mActivityLifecycleCallback;

    private PageManager mPageManager;
    private HybridConfig mConfig;

    /**
     * Assigns the static instance first, then builds its parts; the context is cast to Application
     * at the end, so callers must pass an Application, as initHybridFramework does.
     */
    protected HybridCore(Context context) {
        instance = this;

        mContext = context.getApplicationContext();
        templateParser = new TemplateParser(mContext);
        mPageManager = new PageManager();

        // Both reflective loaders fill static fields, so a second construction would overwrite
        // them.
        initStorageModule(context);
        initAppPreviewLogManager();

        mConfig = new HybridConfig(mContext);
        mAppStateCallbacks = new ArrayList<IAppStateCallback>();
        // Registered after mAppStateCallbacks exists, because AppLifecycleCallbacks iterates that
        // list on the first activity start.
        mActivityLifecycleCallback = new AppLifecycleCallbacks(this);
        ((Application) context).registerActivityLifecycleCallbacks(mActivityLifecycleCallback);//后台回调方法
    }

    /**
     * Application || Activity
     *
     * @param context
     */
    public static void initHybridFramework(Context context) {
        // Resolves the Application from either an Application or an Activity; any other context
        // type, or null, throws IllegalArgumentException.
        Application application;
        if (context == null) {
            LogUtils.e("HSLight", "HybridCore's context shouldn't be null!");
            throw new IllegalArgumentException("HybridCore's context shouldn't be null!");
        }
        if (context instanceof Application) {
            application = (Application) context;
        } else if (context instanceof Activity) {

            application = (Application) ((Activity) context).getApplication();
        } else {
            LogUtils.e("HSLight", "HybridCore's context need be Application or Activity!");
            throw new IllegalArgumentException("HybridCore's context need be Application or Activity!");
        }
        // A repeated call with the context the existing core was built from returns without
        // change; any other context throws InstantiationException, so only one core exists per
        // process.
        if (instance != null) {
            if (instance.getContext() != application) {
                LogUtils.e("HSLight", "Error: HybridCore perhaps has already be instanced, it can't be instanced again!");
                throw new InstantiationException("Error: HybridCore perhaps has already be instanced, it can't be instanced again!");
            } else {
                return;
            }
        }
        instance = new HybridCore(application);
        if (instance == null) {
            LogUtils.e("HSLight", "初始化失败,Error: HybridCore can't be instanced, perhaps system resource is not enough!");
            throw new NullPointerException("Error: HybridCore can't be instanced, perhaps system resource is not enough!");
        }
        // Hands the new core to the application's singleton registry when the application supports
        // it.
        if (application instanceof SingletonManagerApplication) {
            SingletonManagerApplication singletonManagerApp = (SingletonManagerApplication) application;
            singletonManagerApp.addSingleton(instance);
        }
        LogUtils.d("HSLight", "初始化成功");
    }

    private static ILightStorageManager lightStorageManager = null;

    /**
     * Looks up the storage class by name and calls its static getInstance(Context); the result is
     * kept only if it implements ILightStorageManager. Each caught reflective failure leaves
     * lightStorageManager as it was, null unless an earlier call set it.
     */
    static private void initStorageModule(Context context) {
        try {
            Class<?> aClass = Class.forName("com.wellebex.storage.LightStorageManager");
            if (aClass != null) {
                Method method = aClass.getMethod("getInstance", Context.class);
                Object invokeObject = method.invoke(null, context);
                if (invokeObject instanceof ILightStorageManager) {
                    lightStorageManager = (ILightStorageManager) invokeObject;
                } else {
                    lightStorageManager = null;
                }
            }
        } catch (ClassNotFoundException e) {


        } catch (NoSuchMethodException e) {

        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {

        }
    }

    static private IAppPreviewLogManager mAppPreviewLogManager = null;

    /**
     * Same pattern as initStorageModule but calls a no-argument getInstance; the field stays null
     * when the class is absent.
     */
    static private void initAppPreviewLogManager() {
        try {
            Class<?> aClass = Class.forName("com.wellebex.lightview.apppreview.AppPreviewLogManager");
            if (null != aClass) {
                Method method = aClass.getMethod("getInstance");
                Object invokeObject = method.invoke(null);
                if (invokeObject instanceof IAppPreviewLogManager) {
                    mAppPreviewLogManager = (IAppPreviewLogManager) invokeObject;
                } else {
                    mAppPreviewLogManager = null;
                }
            }
        } catch (ClassNotFoundException e) {


        } catch (NoSuchMethodException e) {

        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {

        }
    }

    /**
     * Returns null when the preview-log module could not be loaded.
     */
    static public IAppPreviewLogManager getAppPreviewLogManager() {
        return mAppPreviewLogManager;
    }

    /**
     * Returns null when the storage module could not be loaded; clearScopeData, getScopeData and
     * dataMigrate check for that.
     */
    static public ILightStorageManager getLightStorageManager() {
        return lightStorageManager;
    }

    /**
     * @param context             Applicaiton
     * @param useCustomPageManger 是否使用自定义的PageManger
     */
    public static void initHybridFramework(Context context, boolean useCustomPageManger) {
        // The flag goes to whatever getPageManager returns at this moment, which is the shared
        // manager unless a mini-app key has already been set.
        initHybridFramework(context);
        getInstance().getPageManager().setHasCustomPageManager(useCustomPageManger);
    }

    public Activity getCurrentActivity() {
        // Returns null before the first onActivityResumed, or once the activity has been
        // garbage-collected, since only a weak reference is kept.
        return null != sCurrentActivityWeakRef ? sCurrentActivityWeakRef.get() : null;
    }

    private WeakReference<Activity> sCurrentActivityWeakRef;

    public void setCurrentActivity(Activity activity) {
        // Weak reference so holding the current activity here does not keep a finished activity
        // alive.
        sCurrentActivityWeakRef = new WeakReference<Activity>(activity);
    }

    private static final String TAG = "HybridCore";
    private static HybridCore instance;

    /**
     * Returns null before initHybridFramework has run; it only logs and does not create an
     * instance.
     */
    public static HybridCore getInstance() {
        if (instance == null) {
            LogUtils.d(TAG, "Error: HybridCore is null, perhaps it be released because GC!");
        }
        return instance;
    }

    /**
     * Unchecked, with a null cause, so initHybridFramework can throw it without declaring it.
     */
    public static class InstantiationException extends RuntimeException {
        public InstantiationException(String str) {
            super(str, null);
        }
    }

    private Context mContext = null;

    private TemplateParser templateParser;

    /*程序上下文*/
    public Context getContext() {
        return mContext;
    }
/*HybridConfig处理所有用户配置的修改工作*/
    public HybridConfig getConfig() {
        return mConfig;
    }
    /*处理模板*/

    public TemplateParser getTemplateParser() {
        // Recreates the parser lazily if the field has been cleared, using the stored application
        // context.
        if (templateParser == null) {
            LogUtils.d(TAG, "Error: templateParser is null, perhaps it be released because GC!");
            templateParser = new TemplateParser(mContext);
        }
        return templateParser;
    }

    private String mMiniAppKey = null;
    private HashMap<String, PageManager> mLMAPageManagers;

    /**
     * 获取与miniAppKey对应的PageManager
     * miniAppMode下每个miniApp对应.自己的PageManager
     *
     * @return
     */
    public PageManager getPageManager() {

        // Example: after enterXUIMode("a"), the first call creates PageManager("a") and stores it
        // under "a", and later calls return that same object; after exitXUIMode, the shared
        // mPageManager is returned again.
        if (isMiniAppMode()) {

            if (null == mLMAPageManagers) {
                mLMAPageManagers = new HashMap<String, PageManager>();
            }
            // A missing key creates the manager on demand, so each distinct mini-app key gets
            // exactly one manager in the map.
            if (!mLMAPageManagers.containsKey(mMiniAppKey)) {
                PageManager pageManager = new PageManager(mMiniAppKey);
                mLMAPageManagers.put(mMiniAppKey, pageManager);
            }
            return mLMAPageManagers.get(mMiniAppKey);
        } else {
            if (mPageManager == null) {
                mPageManager = new PageManager();
            }
            return mPageManager;
        }
    }

    /**
     * May be null if no mini-app has been entered and getPageManager has not run in mini-app mode.
     */
    public HashMap<String, PageManager> getMiniAppPageManagers() {
        return mLMAPageManagers;
    }

    /** Whether the page with this id is the current page. */
    public boolean isDisplaying(String pageId) {
        // Checks against whichever page manager is active now, so the answer changes with the
        // mini-app mode; a null id is never displaying.
        return pageId != null && pageId.equals(getPageManager().getCurrentPageId());
    }

    public boolean isMiniAppMode() {
        // An empty key counts as not being in mini-app mode, so enterXUIMode("") leaves the shared
        // page manager in use.
        return !TextUtils.isEmpty(mMiniAppKey);
    }

    /**
     * @param miniAppKey
     */
    public void enterXUIMode(final String miniAppKey) {
        // Does not clear the existing map, so re-entering a key returns the page manager created
        // for it earlier.
        if (null == mLMAPageManagers) {
            mLMAPageManagers = new HashMap<String, PageManager>();
        }
        mMiniAppKey = miniAppKey;
    }

    public void exitXUIMode() {
        // The per-key managers stay in the map after exiting.
        mMiniAppKey = null;
    }

    public String getCurretnXUIKey() {
        return mMiniAppKey;
    }

    /**
     * 前后台回调接口
     */
    public interface IAppStateCallback {
        void onActivated();

        void onDeactivated();
    }

    public void registerAppStateCallbacks(IAppStateCallback appStateCallback) {
        // ArrayList accepts duplicates and null; a callback registered twice is notified twice,
        // and null entries are skipped when notifying.
        mAppStateCallbacks.add(appStateCallback);
    }

    public void removeAppStateCallBacks(IAppStateCallback appStateCallback) {
        // ArrayList.remove(Object) drops only the first matching entry.
        mAppStateCallbacks.remove(appStateCallback);
    }

    /**
     * 设置切换动画
     *
     * @param activity
     * @param bundle
     */
    public void setCustomAnimations(Activity activity, Bundle bundle) {
        if (activity == null) {
            return;
        }
        // Bundle keys override the configured defaults one by one; for example, a bundle with only
        // hl_key_anim_in = 5 gives enter animation 5 and the configured exit animation.
        int animInLocal = getConfig().getAnimIn();
        int animOutLocal = getConfig().getAnimOut();
        activity.overridePendingTransition(bundle != null && bundle.containsKey("hl_key_anim_in") ?
                bundle.getInt("hl_key_anim_in", animInLocal) : animInLocal, bundle != null && bundle.containsKey("hl_key_anim_out") ?
                bundle.getInt("hl_key_anim_out", animOutLocal) : animOutLocal);
    }

    public void back() {
        // Goes back in the page manager of the current mode, the mini-app's own one when a key is
        // set.
        PageManager pageManager = getPageManager();
        if (null != pageManager) {
            pageManager.back();
        }
    }

    public void back(String aniType) {
        PageManager pageManager = getPageManager();
        if (null != pageManager) {
            pageManager.back(aniType);
        }
    }

    /**
     * 获取功能调用的绝对路径
     *
     * @param url
     * @return
     */
    public static final Pattern SCHEMA_PATTERN = Pattern.compile("^\\w+://", Pattern.CASE_INSENSITIVE);

    public String getAbsolutePath(String url) {
        if (null != url) {
            while (url.startsWith("/")) {
                url = url.substring(1);
            }
            Matcher matcher = SCHEMA_PATTERN.matcher(url);
            if (!matcher.find()) {
                url = getConfig().getDocBase() + url;
            }
        }
        return url;
    }

    /**
     * Writes a static field of Encrypt3Des, so the key applies to every later encrypt and decrypt
     * call in the process.
     */
    public void setEncryptKey1(String encryptKey1) {
        Encrypt3Des.sEncryptKey1 = encryptKey1;
    }

    public void setEncryptKey2(String encryptKey2) {
        Encrypt3Des.sEncryptKey2 = encryptKey2;
    }

    public String getEncryptValue(String key, String encryptVersion) throws Exception {
        // Returns an empty string when the key is not stored; decryption errors propagate to the
        // caller.
        String result = "";
        if (!getInstance().getConfig().containKey(key)) {
            return result;
        }

        // Reads from the App_lightgmu scope without a data set, the same place saveEncryptValue
        // writes to.
        String encryptValue = mConfig.getStringConfig(key, ILightStorageManager.Scope_type.App_lightgmu, null);

        return Encrypt3Des.decrypt(encryptValue, encryptVersion);
    }

    public String saveEncryptValue(String key, String value, String encryptVersion) throws Exception {
        // Encrypts before storing, so only ciphertext is kept in config, and that ciphertext is
        // returned.
        String encryptValue = Encrypt3Des.encrypt(value, encryptVersion);
        mConfig.setStringConfig(key, encryptValue, ILightStorageManager.Scope_type.App_lightgmu, null);

        return encryptValue;
    }

    public Object readAppDataForKey(String key) {
        // Delegates to the static DataCache, so values are shared across the whole process.
        return DataCache.readAppDataForKey(key);
    }

    public void writeAppDataForKey(String key, Object value) {
        DataCache.writeAppDataForKey(key, value);
    }

    public Object readDataSet(String dataset, String key) {
        return DataCache.readDataSetWithSet(dataset, key);
    }

    public void writeDataSet(String dataset, String key, Object value) {
        DataCache.writeDataSet(dataset, key, value);
    }

    public void removeDataSet(String dataset) {
        DataCache.removeDataSet(dataset);
    }

    public String readConfig(String key) {
        // Uses the App_lightgmu scope with no data set, the default used by writeConfig(key,
        // value) and deleteConfig(key).
        return readConfig(key, ILightStorageManager.Scope_type.App_lightgmu, null);
    }

    public String readConfig(String key, ILightStorageManager.Scope_type st, String dataSet) {
        return mConfig.getStringConfig(key, st, dataSet);
    }

    public Object readObject(String key, ILightStorageManager.Scope_type st, String dataSet) {
        return mConfig.getObjectConfig(key, st, dataSet);
    }

    public void writeConfig(String key, String value) {
        writeConfig(key, value, ILightStorageManager.Scope_type.App_lightgmu, null);
    }

    public void writeConfig(String key, String value, ILightStorageManager.Scope_type st, String dataSet) {
        mConfig.setStringConfig(key, value, st, dataSet);
    }

    public void writeObject(String key, Object oj, boolean cached, ILightStorageManager.Scope_type st, String dataSet) {
        mConfig.setObjectConfig(key, oj, cached, st, dataSet);
    }

    public void writeObject(String key, Object oj, ILightStorageManager.Scope_type st, String dataSet) {
        mConfig.setObjectConfig(key, oj, st, dataSet);
    }

    public void deleteConfig(String key) {
        deleteConfig(key, ILightStorageManager.Scope_type.App_lightgmu, null);
    }

    public void deleteConfig(String key, ILightStorageManager.Scope_type st, String dataSet) {
        mConfig.deleteConfig(key, st, dataSet);
    }

    public boolean clearScopeData(ILightStorageManager.Scope_type st, String scopeName) {
        // Returns false without touching anything when the storage module is absent.
        boolean result = false;
        ILightStorageManager storageManager = getLightStorageManager();
        if (null != storageManager) {
            result = storageManager.clearScopeData(st, scopeName);
        }
        return result;
    }

    public JSONObject getScopeData(ILightStorageManager.Scope_type st, String scopeName) {
        // Starts as an empty object so callers get a non-null result when the storage module is
        // absent.
        JSONObject jsonObject = new JSONObject();
        ILightStorageManager storageManager = getLightStorageManager();
        if (null != storageManager) {
            jsonObject = storageManager.getScopeData(st, scopeName);
        }
        return jsonObject;
    }

    /*内存配置*/
    private static Map<String, String> mMemoryConfig = new HashMap<String, String>();

    /**
     * Backed by a static HashMap: values live only for the life of the process and are never
     * persisted.
     */
    public String readMemoryConfig(String key) {
        return mMemoryConfig.get(key);
    }

    public void writeMemoryConfig(String key, String value) {
        mMemoryConfig.put(key, value);
    }

    public void deleteMemoryConfig(String key) {
        mMemoryConfig.remove(key);
    }
/*切换为XX的tab*/
    public void switchToTab(int index) {
        Activity activity = (Activity) getInstance().getPageManager().getCurrentPage();
    }

    /**
     * 恢复到首页
     */
    public void clearAllPages() {
        // Acts on the page manager of the current mode only; the other mini-app managers keep
        // their pages.
        PageManager pm = getInstance().getPageManager();
        if (null != pm) {
            pm.clearAllPages();
        }
    }

    /*打开XX界面*/
    public void openPage(String templateName, JSONObject argmt) {
        openPage(templateName, argmt, null);
    }

    public void openPage(String templateName, JSONObject argmt, Bundle inputBd) {
        // The current activity must be a FragmentActivity; any other type makes this cast throw
        // ClassCastException.
        FragmentActivity currentActivity = (FragmentActivity) getPageManager().getCurrentActivity();
        if (currentActivity == null) {
            Log.e(TAG, "Current activity is null!");
            return;
        }
        TemplateItem ti = getTemplateParser().getTemplate(templateName);
        if (ti == null) {
            Log.i(TAG, "undefined template '" + templateName + "'");
            return;
        }
        Intent intent = new Intent();

        // A caller-supplied bundle is reused and modified in place, so it ends up holding every
        // key added below.
        Bundle bd = (inputBd == null) ? new Bundle() : inputBd;

        try {
            Class<?> newClass = Class.forName(ti.getClassname());
            if (newClass == null) {

                Log.i(TAG, "undefined template '" + templateName + "'");
                return;
            }
            // For a Fragment class, the fragment_wrapper activity is launched instead, with the
            // fragment class name under bundle_key_fragment_class. The wrapper's bundle is merged
            // first and the template's bundle after it, so on a shared key the template value wins
            // over both the wrapper and the caller's input.
            if (Fragment.class.isAssignableFrom(newClass)) {
                TemplateItem wrapperTI = getTemplateParser().getTemplate("fragment_wrapper");
                if (wrapperTI == null) {
                    Log.e(TAG, "fragment_wrapper activity is not defined in template.xml!");
                    Log.e(TAG, String.format("can't open template %s class is %s!", templateName, ti.getClassname()));
                    return;
                }

                Class<?> wrapperClass = Class.forName(wrapperTI.getClassname());
                bd.putString("bundle_key_fragment_class", ti.getClassname());
                intent.setClass(currentActivity, wrapperClass);
                bd.putAll(wrapperTI.getBundle());
            } else {

                intent.setClass(currentActivity, newClass);
            }
            // Runs in both branches, so template defaults override keys the caller passed in.
            bd.putAll(ti.getBundle());
        } catch (ClassNotFoundException e) {

            // If the class cannot be loaded, nothing is started.
            LogUtils.d(TAG, "ClassNotFoundException: %s", templateName + "::" + ti.getClassname());
            return;
        }

        // Added after the merges, so the template name and argument always replace same-named keys
        // from the bundles.
        bd.putString("hl_key_template_name", templateName);

        if (argmt != null) {
            // Stored as the JSON text of the argument, not the JSONObject itself.
            bd.putSerializable("hl_key_argument", argmt.toString());
        }
        intent.putExtras(bd);
        // A request code in the merged bundle selects startActivityForResult, with 0 used if the
        // value cannot be read as an int.
        if (bd.containsKey("hl_key_request_code") && currentActivity != null) {
            currentActivity.startActivityForResult(intent, bd.getInt("hl_key_request_code", 0));
        } else {
            currentActivity.startActivity(intent);
        }
        // Applied right after starting, using any animation keys from the merged bundle.
        setCustomAnimations(currentActivity, bd);
    }
    /*XX数据迁移*/

    public void dataMigrate() {
        // Migration runs only when the storage module was loaded; then HybridConfig,
        // SharedPreferences and Weex storage are migrated in that order, the first two only when
        // not already migrated.
        if (lightStorageManager == null) {
            return;
        }

        if (null != mConfig && !mConfig.hasMigrated()) {
            mConfig.doMigrate();
        }
        SharedPreferencesManager spm = new SharedPreferencesManager(getContext());
        if (null != spm && !spm.hasMigrated()) {
            spm.doMigrate();
        }
        wxStorageMigrate(getContext());
    }

    /**
     * weex存储数据迁移
     *
     * @param context
     */
    private void wxStorageMigrate(Context context) {
        // Calls DefaultWXStorage.getInstance(Context) by reflection and runs doMigrate only if the
        // result implements DataMigrateInterface; the caught reflective failures end the method
        // without migrating.
        try {
            Class<?> aClass = Class.forName("com.taobao.weex.appfram.storage.DefaultWXStorage");
            if (aClass != null) {

                Method method = aClass.getMethod("getInstance", Context.class);

                Object invokeObject = method.invoke(null, context);

                if (invokeObject instanceof ILightStorageManager.DataMigrateInterface) {
                    ((ILightStorageManager.DataMigrateInterface) invokeObject).doMigrate();
                }
            }
        } catch (ClassNotFoundException e) {


        } catch (NoSuchMethodException e) {

        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {

        }
    }


}
