package com.wellebex.winner.splash;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.business.manager.HsWinnerBaseManager;
import com.wellebex.business.utils.BaseModuleTools;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.network.WinnerAPIRequest;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.PhoneStateHelper;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.main.activity.HsMainActivity;
import com.wellebex.main.ad.AdvertiseConfig;
import com.wellebex.main.ad.AdvertiseConfigModel;
import com.wellebex.main.ad.AdvertiseConfigService;
import com.wellebex.permission.PermissionUtils;
import com.wellebex.winner.R;
import com.wellebex.winner.guide.GuideActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 启动页: 权限 → 混合框架初始化 → H5 初始化(发起行情连接) → 选站连接 → 参数请求(功能号300, 结果在 mHandler)
 * → 升级提示 → 等行情连接 → 广告倒计时 → 主页面.
 */
public class SplashActivity extends AppCompatActivity {

    /** 行情连接等待时间, 超时后询问是否继续 */
    private static final long QUOTE_CONNECT_TIMEOUT = 15000L;

    HsConfiguration config;
    Handler mHandler;
    int countDown;
    CountDownTimer countDownTimer;
    boolean showSkip;
    View skipButton;
    TextView skipTimeText;
    ImageView bgImage;
    View progressView;
    TextView rateText;
    boolean quoteConnected;
    boolean connectDialogShown;
    /**
     * While true, forwardToMain does nothing.
     */
    boolean pendingModuleInit;
    boolean paramsReady;

    /**
     * Limits the site-division retry to one per launch.
     */
    private boolean siteDivisionRetried;
    /**
     * Makes sure the next page is started only once, even when the countdown and a skip both fire.
     */
    private boolean forwarded;
    /**
     * Posted on mHandler. It is removed on connect, in shutdown and in onDestroy.
     */
    private final Runnable quoteTimeout = new Runnable() {
        @Override
        public void run() {
            showQuoteTimeoutDialog();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.winner_splash);
        config = HsConfiguration.getInstance();
        mHandler = new SplashActivityClosure12(this);
        bgImage = (ImageView) findViewById(R.id.splash_bg);
        progressView = findViewById(R.id.splash_progress);
        rateText = (TextView) findViewById(R.id.splash_rate);
        skipButton = findViewById(R.id.splash_skip);
        skipTimeText = (TextView) findViewById(R.id.splash_skip_time);
        // The ad image starts unclickable, even when loadAdvertise sets a listener on it.
        bgImage.setEnabled(false);
        loadAdvertise();
        PermissionUtils.requestPermissions(this, PermissionUtils.getSplashPermissions(), new SplashActivityClosure2(this));
    }

    /**
     * 读取上次下载的开屏广告; 图片存在时显示并按配置倒计时, 点击打开广告页.
     */
    private void loadAdvertise() {
        AdvertiseConfigModel model = AdvertiseConfig.load(this);
        // imageUrl holds a local file path. If the file is missing, no ad is shown on this launch.
        if (model == null || TextUtils.isEmpty(model.getImageUrl()) || !new File(model.getImageUrl()).exists()) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(model.getImageUrl());
        // decodeFile returns null for an unreadable image. The default background then stays and
        // there is no countdown.
        if (bitmap == null) {
            return;
        }
        bgImage.setImageBitmap(bitmap);
        countDown = model.getCountDown();
        showSkip = model.isShowSkip();
        if (!TextUtils.isEmpty(model.getJumpAddress())) {
            bgImage.setOnClickListener(new SplashActivityClosure5(this, model.getJumpAddress(), model.getImageName()));
        }
    }

    /** 初始化混合开发框架(先启动 HybridCore, GmuManager 依赖它), 完成后初始化各应用(SplashActivityClosure4) */
    void initHybridFramework() {
        showProgress(true, "初始化...");
        // The device id is read only when the splash permissions were granted.
        if (PermissionUtils.checkSplashPermission(this)) {
            DtkConfig.getInstance().setDeviceId(PhoneStateHelper.getDeviceId(this));
        }
        HybridCore.initHybridFramework(getApplicationContext());
        GmuManager.getInstance().init(new SplashActivityClosure4(this));
    }

    /**
     * 框架就绪后 H5 初始化(HsWinnerBaseManager.init2: 版本迁移、H5 消息服务、行情连接; 其框架步骤此时已完成),
     * 再选站、连接并请求参数(SplashActivityClosure7)
     */
    void initApplications() {
        // EventBus throws if the same subscriber registers twice, and this method can run more
        // than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        HsWinnerBaseManager.getInstance().init2(null, getApplicationContext());
        new SplashActivityClosure7(this).start();
    }

    /** 参数到位后的请求: 站点信息, 以及下次启动用的广告配置 */
    void initWinnerRequest() {
        config.requestSiteInfo();
        // The saved ad's code and version go to the service. With no saved ad, neither extra is
        // sent.
        AdvertiseConfigModel model = AdvertiseConfig.load(this);
        Intent intent = new Intent(this, AdvertiseConfigService.class);
        if (model != null) {
            intent.putExtra(AdvertiseConfigService.uniCodeExtra, model.getUniCode());
            intent.putExtra(AdvertiseConfigService.versionExtra, model.getVersionNum());
        }
        startService(intent);
    }

    /** 请求云行情 access_token, 保存后重新加载码表 */
    void requestCloudToken() {
        WinnerAPIRequest.fetchAccessToken(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HsLog.error("cloud token: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        org.json.JSONObject body = new org.json.JSONObject(response.body().string());
                        // "data" is parsed again as a string, so it must hold JSON text. A missing
                        // field gives "", which throws and is logged below.
                        org.json.JSONObject data = new org.json.JSONObject(body.optString("data"));
                        android.preference.PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                                .putString("quote_access_token", data.optString("access_token")).commit();
                        config.getCodeFileConfig().reload();
                    }
                } catch (Exception e) {
                    HsLog.error(e);
                } finally {
                    // Closing in finally releases the response even when parsing fails.
                    response.close();
                }
            }
        });
    }

    /** 校验交易方案: 按参数重新初始化交易系统配置 */
    void verifyTradeScheme() {
        config.initTradeSysConfig();
    }

    /**
     * 参数就绪后等行情连接(init2 已发起); 已连接则直接开始倒计时, 超时未连上时询问是否继续.
     */
    void onQuoteReady() {
        // Set first, so a connect event arriving later starts the countdown itself.
        paramsReady = true;
        if (quoteConnected) {
            startCountDown();
            return;
        }
        // The timeout is posted only while the quote link is down. A connect event removes it.
        mHandler.postDelayed(quoteTimeout, QUOTE_CONNECT_TIMEOUT);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuoteConnect(EventAction event) {
        // Other actions and repeated connect events are ignored, so the countdown starts at most
        // once from here.
        if (!"h5_quote_connect_statue".equals(event.getAction()) || quoteConnected) {
            return;
        }
        quoteConnected = true;
        config.markQuoteConnected();
        mHandler.removeCallbacks(quoteTimeout);
        if (paramsReady) {
            startCountDown();
        }
    }

    final void showQuoteTimeoutDialog() {
        // Shows the dialog at most once, and never after connecting or while finishing.
        if (quoteConnected || connectDialogShown || isFinishing()) {
            return;
        }
        connectDialogShown = true;
        SplashActivityClosure8 listener = new SplashActivityClosure8(this);
        // Not cancelable, so the user must choose to continue or to quit.
        new AlertDialog.Builder(this).setTitle("提示").setMessage("连接行情服务器超时, 是否继续?")
                .setCancelable(false)
                .setPositiveButton("继续", listener)
                .setNegativeButton("退出", listener)
                .show();
    }

    /**
     * 站点分区: 连接失败时清掉保存的站点重新测速一次.
     *
     * @return true 已重新开始连接
     */
    boolean handleSiteDivision() {
        // Retries only when the parameter is on, and only once per launch.
        if (siteDivisionRetried || !config.getParamConfig().getParamBoolean("need_site_area_division")) {
            return false;
        }
        siteDivisionRetried = true;
        config.getRuntimeConfig().setValue("site_current", "");
        new SplashActivityClosure7(this).start();
        return true;
    }

    /**
     * 找出包含 address 的站点分区(参数 site_area_division: 分区以 ';' 分隔, 分区内站点以 ',' 分隔).
     *
     * @return 该分区的站点列表, 没有时为 ""
     */
    static String access$11900(SplashActivity activity, String address) {
        String division = activity.config.getParamConfig().getParam("site_area_division");
        if (TextUtils.isEmpty(division) || TextUtils.isEmpty(address)) {
            return "";
        }
        // Only the first address is matched. With division "s1,s2;s3" and address "s2,s9", the
        // result is "s1,s2".
        String first = address.split(",")[0].trim();
        for (String area : division.split(";")) {
            for (String site : area.split(",")) {
                if (site.trim().equals(first)) {
                    return area;
                }
            }
        }
        return "";
    }

    /** 无网络: 提示去设置网络或退出(SplashActivityClosure15) */
    static void access$12100(final SplashActivity activity, final boolean cancelable) {
        // May be called from a non-UI thread, so the dialog is built on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A finishing activity cannot show a dialog.
                if (activity.isFinishing()) {
                    return;
                }
                SplashActivityClosure15 listener = new SplashActivityClosure15(activity);
                new AlertDialog.Builder(activity).setTitle("网络不可用").setMessage("请检查网络设置")
                        .setCancelable(cancelable)
                        .setPositiveButton("设置网络", listener)
                        .setNegativeButton("退出", listener)
                        .show();
            }
        });
    }

    void showProgress(boolean visible, String text) {
        // Posted to the UI thread, so it can be called from callback threads; the same holds for
        // the next two methods.
        runOnUiThread(new SplashActivityClosure3(this, visible, text));
    }

    void showConnectFailDialog() {
        runOnUiThread(new SplashActivityClosure14(this));
    }

    void startCountDown() {
        runOnUiThread(new SplashActivityClosure13(this));
    }

    void disableSkip() {
        skipButton.setEnabled(false);
        bgImage.setEnabled(false);
    }

    /**
     * 进入主页面; 首次启动先进入引导页. 强制升级未完成时不进入.
     */
    void forwardToMain() {
        if (forwarded || pendingModuleInit) {
            return;
        }
        forwarded = true;
        // Decided when leaving, so the guide's saved version is read at that moment.
        Class<?> target = GuideActivity.needShow(this) ? GuideActivity.class : HsMainActivity.class;
        Intent intent = new Intent(this, target);
        // Passes the launch URI on to the next page.
        intent.setData(getIntent().getData());
        startActivity(intent);
        finish();
    }

    /** 停止启动流程并断开连接, 回到应用时重新启动 */
    void shutdown() {
        // Cancelling the timer stops it from forwarding to the main page after shutdown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mHandler.removeCallbacks(quoteTimeout);
        MacsNetManager.disconnect();
        config.reset();
        finish();
    }

    void exitApp() {
        BaseModuleTools.exitApp();
    }

    void restartApp() {
        Intent intent = new Intent(this, SplashActivity.class);
        // NEW_TASK with CLEAR_TASK starts a fresh task with the splash page as root, before the
        // app exits.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        exitApp();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer and the pending timeout so neither runs on a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mHandler.removeCallbacks(quoteTimeout);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
