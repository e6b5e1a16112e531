/*
 * Shows the launch screen and drives app start-up. onCreate loads an optional listener by
 * reflection, sets up the window and layout, initializes HybridCore and passes a callback to
 * GmuManager.init. That callback applies the appsecurity checks, shows the privacy and
 * permission-tip overlays, and posts message 0 or 1 to splashHandler. The handler calls
 * afterAgreement, which reaches openHomePage whether or not a network is present. openHomePage
 * waits until the splash is visible and then asks for permissions; onCheckPermissionSuccess runs
 * the update and signature checks before enterMainPage opens the guide or the first page.
 */
package com.wellebex.gmubase.widget;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.gmubase.R;
import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.GmuConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.InitializerManager;
import com.wellebex.gmubase.network.NetworkManager;
import com.wellebex.gmubase.utils.AntiHijackingUtil;
import com.wellebex.gmubase.utils.BaseTool;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.PermissionCallBack;
import com.wellebex.gmubase.utils.PermissionsHelper;
import com.wellebex.gmubase.utils.ResUtil;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.gmubase.utils.SignCheck;
import com.wellebex.gmubase.widget.privacy.IOverlayPermissionCallBack;
import com.wellebex.gmubase.widget.privacy.PrivacyManager;
import com.wellebex.update.ILiveUpdateCallback;
import com.wellebex.update.UpdateInfo;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * splash
 */
public class CommonSplashActivity extends AppCompatActivity implements ILiveUpdateCallback {
    /**
     * Progress value that onInitPage resets to 5 and pushes into the progress bar, which
     * onInitPage also hides.
     */
    private int mProgress = 5;

    private TextView mProgressTV;

    private ProgressBar mProgressBar;

    private AlertDialog mAlertDialog;

    /**
     * When true, openHomePage sets the app_first_running config to "false" before asking for
     * permissions.
     */
    private boolean mFirstRun = false;

    /**
     * Set by splashHandler message 1. Message 0 reads it to tell whether afterAgreement has
     * already run.
     */
    boolean afterPermissionTip;

    /**
     * Set by splashHandler message 0. Message 1 reads it to tell whether afterAgreement has
     * already run.
     */
    boolean afterPrivacy;

    /**
     * Cached copy of the guide-shown preference, read again on each enterMainPage call.
     */
    private boolean hasLoading = false;

    /**
     * Preference key that enterMainPage sets to true just before it starts CommonGuideActivity, so
     * the guide is shown only while this stored flag is still false.
     */
    private final String KEY_Guide_Has_Loading = "guide_has_loading";

    /**
     * Optional lifecycle hooks filled in by checkSplashListenerClass. They stay null when the
     * reflected class is missing or does not fit, so every call site checks for null first.
     */
    ISplashListener mSplashListener = null;

    /**
     * Kept as a field so onDestroy can drop the reference to the init callback, which captures
     * this activity.
     */
    private GmuManager.InitFinishback initFinishback = null;

    /**
     * Splash background image; openHomePage waits until isShown reports true for it.
     */
    private ImageView imageView;

    /**
     * Mirrors window focus; openHomePage goes ahead only while this is true.
     */
    private boolean isshow = false;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            isshow = true;
        } else {
            isshow = false;
        }
    }

    /**
     * splash页生命周期
     */
    public interface ISplashListener {
        //创建前回掉
        void beforeCreate();

        //创建后
        void afterCreate();

        //销毁前
        void beforeDestroy();

        //销毁后
        void afterDestroy();
    }

    /**
     * The listener's beforeDestroy runs before super.onDestroy and its afterDestroy runs last,
     * after the optional file module hook and the dialog cleanup.
     */
    @Override
    protected  void onDestroy(){
        if(mSplashListener!=null){
            mSplashListener.beforeDestroy();
        }
        if (initFinishback != null) {
            initFinishback = null;
        }

        super.onDestroy();
        // Creates an instance of the optional file module class through its no-argument
        // constructor and calls init on it. Any failure, including the class being absent from the
        // build, is silently ignored.
        try {
            Class<?> c = Class.forName("com.wellebex.filegmu.FileUtiles");
            Method m = c.getMethod("init");
            m.invoke(c.newInstance());
        } catch (Exception e) {

        }
        // Dismisses the dialog before the window goes away and clears the field so it is not
        // dismissed twice.
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
        if(mSplashListener!=null){
            mSplashListener.afterDestroy();
        }
    }

    /**
     * 跳转到应用首页
     */
    public void openHomePage() {
        // Any stored value other than "false", including no value at all, starts module
        // initialization. The flag is written first, so the 500 ms retries below and later
        // launches skip this step; for example, null leads to init, then "false" leads to a skip.
        if (!"false".equalsIgnoreCase(HybridCore.getInstance().readConfig("FIRST_RUN_INIT"))) {
            HybridCore.getInstance().writeConfig("FIRST_RUN_INIT", "false");
            //启动线程初始化各模块信息
            InitializerManager.getInstance().init(getApplication());
        }
        // Both the window focus and the background image must be visible. Otherwise the method
        // reposts itself every 500 ms through mProgressTV until both hold.
        if(isshow&&imageView.isShown()){
            if (mFirstRun) {
                AppConfig.setConfig("app_first_running", "false");
            }
            try {
                // Both the success and the failure callbacks lead to onCheckPermissionSuccess, so
                // denying phone or storage permission does not stop start-up. Exceptions from the
                // request are only printed.
                PermissionsHelper.checkPermission(CommonSplashActivity.this,
                        new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallBack() {
                            @Override
                            public void onSucessed(Bundle requesCodeBundle) {
                                onCheckPermissionSuccess();
                            }

                            @Override
                            public void onFailed(Bundle requesCodeBundle) {
                                onCheckPermissionSuccess();
                            }
                        }, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            // 页面尚未显示，稍后重试
            mProgressTV.postDelayed(new Runnable() {
                @Override
                public void run() {
                    openHomePage();
                }
            },500);
        }
    }

    /**
     * 权限检查完
     */
    public void onCheckPermissionSuccess() {
        // Start-up order: services and the RPC client first, then live-update registration with
        // this activity as its callback, then the offline config-package check, then the signature
        // gate.
        GmuManager.initService(this);
        GmuManager.initRpcClient(getApplicationContext());
        if (GmuManager.getInstance().getLiveUpdateManager() != null) {
            GmuManager.getInstance().getLiveUpdateManager().setLiveUpdateCallback(this);
            GmuManager.getInstance().getLiveUpdateManager().checkLiveUpdateVersion(this);
        }
        //开始检查本地配置包更新
        if (GmuManager.getInstance().getOfflineUpdateManager() != null) {
            // When the local config check reports an update, the offline gmu is reloaded before
            // configPackUpdate runs.
            if (GmuManager.getInstance().getOfflineUpdateManager().checkLocalConfigUpdate()) {
                GmuManager.getInstance().reloadOfflineGmu();
            }
            GmuManager.getInstance().getOfflineUpdateManager().configPackUpdate(CommonSplashActivity.this);
        }
        //是否是调试版本
        if(!BaseTool.isApkDebugable(this)) {
            // In non-debuggable builds, the expected signing fingerprint is read from the
            // SIGN_SHA1 meta-data. When that entry is missing (null), the check is skipped and
            // enterMainPage runs.
            String finger = BaseTool.getApplicationMetaData(this,"SIGN_SHA1","string");
            SignCheck signCheck= new SignCheck(this,finger);
            //签名不一致，APP受到篡改
            if(finger!=null&&!signCheck.check()) {
                // On a signature mismatch, a toast is shown, enterMainPage is never called, and
                // the activity finishes after 3000 ms.
                Toast.makeText(getApplicationContext(), "请在正规渠道上下载安装本应用!", Toast.LENGTH_LONG).show();

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //没有过指定的签名监测
                        finish();

                    }
                },3000);
            }else{
                enterMainPage();
            }
        }else{
            enterMainPage();
        }
    }

    /**
     * Chooses between the one-time guide screen and the first gmu page. Any exception is printed,
     * and the splash then stays open.
     */
    public void enterMainPage(){
        try {
            //是否需要展示引导页
            boolean showLoadingPage = false;
            // The guide counts as bundled when the sandbox data/splash folder holds 0.png or
            // 750_1334_0.png. A missing folder makes list() return null, which counts as no guide.
            File splash = new File(GmuUtils.getSandBoxPathNoSlash() + "/data/splash");
            String[] splashFiles =
                    splash.list();
            if (splashFiles != null && splashFiles.length > 0) {
                List list = Arrays.asList(splashFiles);
                if (list.contains("0.png")||list.contains("750_1334_0.png")) {
                    showLoadingPage = true;
                }
            }

            //是否接收过 引导页
            hasLoading = SharedPreferencesManager.getBooleanPreferenceSaveValue(KEY_Guide_Has_Loading);

            //如果没有 接收过引导页 且 包内有引导页 -> 展示
            if (!hasLoading && showLoadingPage) {
                // The flag is stored before the guide starts, so a later launch goes straight to
                // the first page even if the guide is left early.
                SharedPreferencesManager.setPreferenceValue(KEY_Guide_Has_Loading, true);
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), CommonGuideActivity.class);
                startActivity(intent);
                finish();
            } else {
                // The same option object, with splash_overlay_webview_till_load_finish set to
                // true, is passed to openGmu in both branches.
                JSONObject object = new JSONObject();
                object.put("splash_overlay_webview_till_load_finish", true);
                if (GmuManager.getInstance().getMainGmuConfig().getConfig() != null && GmuManager.getInstance().getMainGmuConfig().getConfig().has("firstPage")) {
                    try {
                        String schema = GmuManager.getInstance().getMainGmuConfig().getConfig().getString("firstPage");
                        //如果提供了特殊的启动页面，则直接启动该页面
                        GmuManager.getInstance().openGmu(this, schema, object, null);
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    LogUtils.d("splash", "finish splash!");
                    // 打开主页
                    GmuManager.getInstance().openGmu(this, "gmu://main", object, null);
                    // 启动预下载线程
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            GmuUtils.startPreLoadService();
                        }
                    }).start();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back is always consumed and routed to backKeyPressOper. Other keys return false without
     * calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //按返回键提示
            backKeyPressOper();
            return true;
        }
        return false;
    }

    /**
     * Number of back presses: the first shows a toast and the second finishes the splash. The
     * count is never reset, so a second press at any later time closes the screen.
     */
    private int count = 0;

    /**
     * 返回键点击操作
     */
    private void backKeyPressOper() {
        if (count == 0) {
            GmuUtils.showToast(this, ResUtil.getString(this, "back_key_press_clew"));
            count++;
        } else if (count == 1) {
            finish();
        }
    }

    /**
     * Looks up the optional listener class by name. It is used only if it implements
     * ISplashListener, and it is then created through its no-argument constructor. A missing class
     * or a failed creation is logged, and the listener stays null.
     */
    private void checkSplashListenerClass(){
        try{
            Class<?> c = Class.forName("com.wellebex.splashlistener.MainClass");
            Class s = ISplashListener.class;
            if(!s.isAssignableFrom(c)){
                LogUtils.d(CommonSplashActivity.class.getName(),"com.wellebex.splashlistener.MainClass hasn't implemented ISplashListener.");
                return;
            }
            mSplashListener = ISplashListener.class.cast(c.newInstance());

        } catch (ClassNotFoundException e) {
            LogUtils.d(CommonSplashActivity.class.getName(),"checkSplashListenerClass: ClassNotFoundException");
        } catch (InstantiationException e) {
            LogUtils.d(CommonSplashActivity.class.getName(),"checkSplashListenerClass: InstantiationException.");
        } catch (IllegalAccessException e) {
            LogUtils.d(CommonSplashActivity.class.getName(),"checkSplashListenerClass: IllegalAccessException.");
        }
    }



    /**
     * The listener lookup comes first so that beforeCreate runs before any window setup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //优先调用是否子类扩展
        checkSplashListenerClass();
        if(mSplashListener!=null){
            mSplashListener.beforeCreate();
        }
        // 刘海屏全面屏处理
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // On API 28 and later, content may extend into the short-edge display cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        // 横屏相关
        if(!BaseTool.isPad(this)){
            // Phones are locked to portrait; devices that BaseTool.isPad treats as pads are locked
            // to landscape.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        else{

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // requestWindowFeature has to run before content is set, which is why it comes ahead of
        // super.onCreate and setContentView.
        super.onCreate(savedInstanceState);

        //防止拉起_又次重走_resume方法
        if (!isTaskRoot()) {
            // When the activity is not the task root, only an ACTION_VIEW intent with a data Uri
            // goes on. A plain launcher intent into an existing task finishes at once, so start-up
            // does not run a second time.
            Intent intent = getIntent();
            if (!Intent.ACTION_VIEW.equals(intent.getAction())) {
                finish();
                return;
            }
            Uri uri = intent.getData();
            if(uri==null||uri.toString()==null){
                finish();
                return;
            }

        }
        // The layout is built in code; onInitPage and SystemBarSetting depend on it being set
        // first.
        setContentView(new CommonSplashLayout(this));
        SystemBarSetting.setSystemBar(this,findViewById(android.R.id.content), 0);

        // If the hybrid framework fails to start, onCreate returns here. No views are bound,
        // GmuManager.init is not called, and the splash stays on screen.
        try {
            HybridCore.initHybridFramework(getApplicationContext());
        } catch (HybridCore.InstantiationException e) {
            e.printStackTrace();
            return;
        }
        onInitPage();

        GmuManager.getInstance().closeAndroidPDialog();

        // Runs when GmuManager.init reports back. The success flag is not checked, so the steps
        // below run in both cases.
        initFinishback = new GmuManager.InitFinishback() {
            @Override
            public void initResult(boolean success) {

                LogUtils.d("splash", "stop copy assets!");

                // Flags in the appsecurity gmu config: rootAlert and hookAlert only show a warning
                // toast, and antiHijack turns on AntiHijackingUtil. simulatorEnable set to false
                // stops start-up on an emulator. A JSON error is printed and start-up goes on.
                GmuConfig config = GmuManager
                        .getInstance().parseGmuConfig("gmu://appsecurity");
                if (config != null) {
                    JSONObject jsonObject = config.getConfig();
                    if (jsonObject != null) {
                        try {
                            if (jsonObject.has("rootAlert")
                                    && jsonObject.getBoolean("rootAlert")) {
                                if (BaseTool.isDeviceRoot()) {
                                    Toast.makeText(getApplicationContext(), "请勿在Root的设备上使用该应用!", Toast.LENGTH_LONG).show();
                                }
                            }

                            if (jsonObject.has("hookAlert")
                                    && jsonObject.getBoolean("hookAlert")) {
                                if (BaseTool.isHook(getApplicationContext())) {

                                    Toast.makeText(getApplicationContext(), "当前手机不安全，存在被Hook风险", Toast.LENGTH_SHORT).show();
                                }
                            }
                            if (jsonObject.has("simulatorEnable")
                                    && !jsonObject.getBoolean("simulatorEnable")) {
                                if (BaseTool.isRunInEmulator(CommonSplashActivity.this)) {
                                    Toast.makeText(getApplicationContext(), "请勿在模拟器上使用该应用!", Toast.LENGTH_LONG).show();
                                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();

                                        }
                                    }, 3000);
                                    // Leaves the callback early, so neither handler message is
                                    // posted and the app never reaches the home page before
                                    // finish.
                                    return;
                                }
                            }
                            if (jsonObject.has("antiHijack")&&jsonObject.getBoolean("antiHijack")) {
                                AntiHijackingUtil.setEnable(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                GmuManager.initUMAnaly();
                GmuManager.initJSN(getApplication());
                // When the privacy screen is needed but showPrivacy returns false, or when it is
                // not needed at all, message 0 is posted now. Otherwise the only other sender of
                // message 0 is onActivityResult, on request 0 with result 110.
                if(PrivacyManager.getInstance().checkPrivacyShow()){
                    if(!PrivacyManager.getInstance().showPrivacy(CommonSplashActivity.this)){
                        splashHandler.sendEmptyMessage(0);
                    }
                }else{
                    splashHandler.sendEmptyMessage(0);
                }
                // The permission tip is delayed by 1000 ms when the privacy screen is also needed;
                // otherwise it shows at once. Without a tip, message 1 is posted right away. For
                // example, with neither screen, both 0 and 1 are posted and the handler flags let
                // afterAgreement run once.
                if(PrivacyManager.getInstance().checkPermissionTipShow()){
                    if(PrivacyManager.getInstance().checkPrivacyShow()){
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showPermissionTip();
                            }
                        },1000);
                    }else {
                        showPermissionTip();
                    }

                }else{
                    splashHandler.sendEmptyMessage(1);
                }

                // afterCreate fires inside the init callback, after the security and privacy
                // steps, not at the end of onCreate.
                if(mSplashListener!=null){
                    mSplashListener.afterCreate();
                }
                //初始化GMU全局配置
                GmuManager.getInstance().getGMUGlobalJSBridge();

                //如果配置了小程序的配置文件，初始化小程序
                GmuManager.prepareLMA(HybridCore.getInstance().getContext());

                //小程序预处理
                if(GmuManager.getInstance().loadGmuConfig("miniapp")!=null){
                    // When a miniapp config loads, its preload service is started by reflection.
                    // Any failure, such as the class being absent, is printed and ignored.
                    try {
                        Class<?> c = Class.forName("com.wellebex.miniapp.service.LMAPreloadService");
                        Intent intent = new Intent(CommonSplashActivity.this,c);
                        startService(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        };
        // Starts gmu initialization; all later start-up work runs in initFinishback.
        GmuManager.getInstance().init(initFinishback);
        Intent intent = getIntent();

        // Copies the launch intent extras into JSON and stores them with
        // AppConfig.setSchemeExtras. Extras whose value put rejects are skipped. Below API 19
        // nothing is put, so an empty object is stored.
        JSONObject jsonObject = new JSONObject();
        if (intent.getExtras() != null) {
            Set<String> keys = intent.getExtras().keySet();
            for (String key : keys) {

                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        jsonObject.put(key, intent.getExtras().get(key));
                } catch (JSONException e) {
                    // do nothing;
                }
            }
            AppConfig.setSchemeExtras(jsonObject);
        }

    }

    /**
     * Both buttons set permissionTipFlag, dismiss the tip and post message 1. Quit also records
     * phone and storage permissions as denied, with result -1 for each.
     */
    final void showPermissionTip(){


        PrivacyManager.getInstance().showPermissionTipShow(this, R.layout.hlgb_permission_overlay, new IOverlayPermissionCallBack() {

            @Override
            public void onQuit() {
                PermissionsHelper.markAllPermissionsDenied(new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE},new int[]{-1,-1},CommonSplashActivity.this);
                SharedPreferencesManager.setPreferenceValue("permissionTipFlag",true);
                PrivacyManager.getInstance().dismissPermissionTip();
                splashHandler.sendEmptyMessage(1);
            }

            @Override
            public void onNext() {
                SharedPreferencesManager.setPreferenceValue("permissionTipFlag",true);
                PrivacyManager.getInstance().dismissPermissionTip();
                splashHandler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * 同意协议后的处理方式
     */
    final void afterAgreement() {
            // With a network, checkNetwork runs its permission step and then reaches openHomePage,
            // and the optional connection manager is started. Without a network, both of these are
            // skipped and openHomePage is called directly.
            if(NetworkManager.getInstance().isNetworkConnected()){
                checkNetwork();
                instanceConnectManager();
            }else {
                // 没有网络进入主页面
                openHomePage();
            }
    }

    /**
     * Views are found by resource name through ResUtil. openHomePage needs the imageView and
     * mProgressTV set here, so an override must still call this method.
     */
    protected void onInitPage() {
        mProgressTV = (TextView) findViewById(ResUtil.getID(this, "splash_text3"));
        mProgressTV.setVisibility(View.GONE);
        imageView = (ImageView) findViewById(ResUtil.getID(this, "qii_splash_bg_image"));

        mProgressBar = (ProgressBar) findViewById(ResUtil.getID(this, "progress"));
        mProgressBar.setVisibility(View.GONE);
        mProgress = 5;
        mProgressBar.setProgress(mProgress);
        mProgressTV.setText("程序正在进行初始化......");
        TextView versionTV = (TextView) findViewById(ResUtil.getID(this, "splash_version"));
        versionTV.setVisibility(View.GONE);
        if (versionTV != null) {
            versionTV.setText("当前版本:" + BaseTool.getAppVersionNumber(this));
        }

    }


    /**
     * Calls the static initConnectionManager of an optional quotation module with this activity
     * and four empty strings. Each reflection failure is only logged.
     */
    private void instanceConnectManager() {
        try {
            Class<?> c = Class.forName("com.wellebex.quotationbase.datacenter.ConnectionManager");
            Method method = c.getMethod("initConnectionManager", Context.class, String.class, String.class, String.class, String.class);
            method.invoke(null, this, "", "", "", "");

        } catch (ClassNotFoundException e) {
            LogUtils.d(CommonSplashActivity.class.getName(),"instanceConnectManager: ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            LogUtils.d(CommonSplashActivity.class.getName(),"instanceConnectManager: NoSuchMethodException");
        } catch (IllegalAccessException e) {
            LogUtils.d(CommonSplashActivity.class.getName(),"instanceConnectManager: IllegalAccessException");
        } catch (InvocationTargetException e) {
            LogUtils.d(CommonSplashActivity.class.getName(),"instanceConnectManager: InvocationTargetException");
        }
    }

    /**
     * Both callbacks do the same work: init services, start the full-package offline update, then
     * openHomePage. The permission result therefore does not change the path.
     */
    private void checkNetwork() {
        PermissionsHelper.checkPermission(CommonSplashActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE}
                , new PermissionCallBack() {
                    @Override
                    public void onSucessed(Bundle bundle) {
                        GmuManager.initService(CommonSplashActivity.this);

                        //开始在线升级
                        if (GmuManager.getInstance().getOfflineUpdateManager() != null) {
                            GmuManager.getInstance().getOfflineUpdateManager().fullPackUpdate(CommonSplashActivity.this);
                        }
                        openHomePage();
                    }

                    @Override
                    public void onFailed(Bundle bundle) {
                        GmuManager.initService(CommonSplashActivity.this);

                        //开始在线升级
                        if (GmuManager.getInstance().getOfflineUpdateManager() != null) {
                            GmuManager.getInstance().getOfflineUpdateManager().fullPackUpdate(CommonSplashActivity.this);
                        }
                        openHomePage();
                    }
                }, true);
    }


    /**
     * afterAgreement runs once, on whichever message arrives first: 0 after the privacy step or 1
     * after the permission tip.
     */
    Handler splashHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // 隐私同意，无权限弹窗
                    afterPrivacy=true;
                    if (!afterPermissionTip) {
                        afterAgreement();
                    }
                    break;
                case 1:
                    // 无隐私弹窗，权限失败
                    afterPermissionTip=true;
                    if (!afterPrivacy) {
                        afterAgreement();
                    }
                    break;
            }
        }
    };

    /**
     * Reads gsm.version.baseband through the hidden SystemProperties.get(key, default), with "" as
     * the default. Any failure returns "", except IllegalAccessException, which returns "Android
     * P".
     */
    public String getBaseband_Ver() {
        String Version = "";
        try {
            Class cl = Class.forName("android.os.SystemProperties");
            Object invoker = cl.newInstance();
            Method m = cl.getMethod("get", new Class[]{String.class, String.class});
            Object result = m.invoke(invoker, new Object[]{"gsm.version.baseband", ""});
            Version = (String) result;
        } catch (Exception e) {
            if (e instanceof IllegalAccessException) {
                Version = "Android P";
            }
        }
        return Version;
    }


    /**
     * Returns false for every update info passed in.
     */
    @Override
    public boolean customLiveUpdateDialog(UpdateInfo info) {
        return false;
    }

    @Override
    public void onLiveUpdateResult(int result) {

    }

    /**
     * Immersive mode with the navigation bar hidden and translucent is used on API 19 and later.
     * API 12 to 18 passes View.GONE to setSystemUiVisibility, and API 11 and below changes
     * nothing.
     */
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = CommonSplashActivity.this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(uiOptions);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * 判断是否存在底部虚拟按键
     *
     * @param context 上下文
     * @return True 有 False 没有
     */
    public static boolean hasNavBar(Context context) {
        // Reads the framework's hidden config_showNavigationBar boolean. A qemu.hw.mainkeys
        // override then wins: "1" means hardware keys, so there is no bar, and "0" forces a bar.
        // For example, resource true plus override "1" returns false.
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            // check override flag
            String sNavBarOverride = getNavBarOverride();
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;

        } else { // fallback
            // When that resource does not exist, a bar is assumed exactly when the device has no
            // permanent menu key.
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    /**
     * Reads qemu.hw.mainkeys through reflection on SystemProperties. The result is null below
     * KitKat or on any failure, which leaves the resource value in hasNavBar unchanged.
     */
    private static String getNavBarOverride() {
        String sNavBarOverride = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
            }
        }
        return sNavBarOverride;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Below API 23, or when getLackPermissions returns null, it reports success. Otherwise it asks
     * PermissionsHelper for the permissions denied within 48 and, if there are any, requests only
     * those and forwards the result. An empty or null list reports failure. The callback always
     * gets a null bundle.
     */
    private void checkSplahPermission(PermissionCallBack permissionCallBack) {
        String[] permissions = {Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) &&
                (PermissionsHelper.getLackPermissions(permissions, CommonSplashActivity.this) != null)) {
            //若没有权限跟权限禁止权限效率，则查询最近老化时间内权限已经拒绝权限
            String[] deniedPermissions = PermissionsHelper.checkPermissionDeniedTimeliness(CommonSplashActivity.this, permissions, 48);
            //老化时间内存在禁止权限列表
            if (deniedPermissions != null && deniedPermissions.length >= 1) {
                PermissionsHelper.checkPermission(CommonSplashActivity.this, deniedPermissions, new PermissionCallBack() {
                    @Override
                    public void onSucessed(Bundle bundle) {
                        if (permissionCallBack != null) {
                            permissionCallBack.onSucessed(null);
                        }
                    }

                    @Override
                    public void onFailed(Bundle bundle) {
                        if (permissionCallBack != null) {
                            permissionCallBack.onFailed(null);
                        }
                    }
                }, true);
            } else {//有权限禁用暂不处理，直接回调权限拒绝
                if (permissionCallBack != null) {
                    permissionCallBack.onFailed(null);
                }
            }
        } else {//有权限直接回调权限成功
            if (permissionCallBack != null) {
                permissionCallBack.onSucessed(null);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Request 0 returning 110 posts message 0 so start-up can continue. Returning 99 finishes
        // the splash and ends the process with System.exit(0).
        if(resultCode == 110 && requestCode == 0){
            splashHandler.sendEmptyMessage(0);
        }else if(resultCode == 99 && requestCode == 0){
            finish();
            java.lang.System.exit(0);
        }
    }
}
