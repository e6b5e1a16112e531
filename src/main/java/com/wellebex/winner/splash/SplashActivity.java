package com.wellebex.winner.splash;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.macs.MacsParamUpdatePacket;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.util.NetworkUtils;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.business.inter.UnPushMsgListener;
import com.wellebex.business.manager.HsWinnerBaseManager;
import com.wellebex.business.service.AppUpgradeService;
import com.wellebex.business.utils.BaseModuleTools;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.network.WinnerAPIRequest;
import com.wellebex.common.network.http.HttpTDCQuotePacket;
import com.wellebex.common.network.http.WebPacket;
import com.wellebex.common.utils.AlertTools;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.PhoneStateHelper;
import com.wellebex.common.utils.SiteOffer;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.UserLogUtils;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.main.activity.HsMainActivity;
import com.wellebex.main.ad.AdvertiseConfig;
import com.wellebex.main.ad.AdvertiseConfigModel;
import com.wellebex.main.ad.AdvertiseConfigService;
import com.wellebex.main.ad.AdvertiseManager;
import com.wellebex.permission.IPermissionsCallback;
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
    boolean pendingModuleInit;
    boolean paramsReady;

    private boolean siteDivisionRetried;
    private boolean forwarded;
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
        mHandler = new ParamUpdateHandler(this);
        bgImage = (ImageView) findViewById(R.id.splash_bg);
        progressView = findViewById(R.id.splash_progress);
        rateText = (TextView) findViewById(R.id.splash_rate);
        skipButton = findViewById(R.id.splash_skip);
        skipTimeText = (TextView) findViewById(R.id.splash_skip_time);
        bgImage.setEnabled(false);
        loadAdvertise();
        PermissionUtils.requestPermissions(this, PermissionUtils.getSplashPermissions(), new PermissionsCallback(this));
    }

    /**
     * 读取上次下载的开屏广告; 图片存在时显示并按配置倒计时, 点击打开广告页.
     */
    private void loadAdvertise() {
        AdvertiseConfigModel model = AdvertiseConfig.load(this);
        if (model == null || TextUtils.isEmpty(model.getImageUrl()) || !new File(model.getImageUrl()).exists()) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(model.getImageUrl());
        if (bitmap == null) {
            return;
        }
        bgImage.setImageBitmap(bitmap);
        countDown = model.getCountDown();
        showSkip = model.isShowSkip();
        if (!TextUtils.isEmpty(model.getJumpAddress())) {
            bgImage.setOnClickListener(new AdvertiseClickListener(this, model.getJumpAddress(), model.getImageName()));
        }
    }

    /** 初始化混合开发框架(先启动 HybridCore, GmuManager 依赖它), 完成后初始化各应用(GmuInitCallback) */
    void initHybridFramework() {
        showProgress(true, "初始化...");
        if (PermissionUtils.checkSplashPermission(this)) {
            DtkConfig.getInstance().setDeviceId(PhoneStateHelper.getDeviceId(this));
        }
        HybridCore.initHybridFramework(getApplicationContext());
        GmuManager.getInstance().init(new GmuInitCallback(this));
    }

    /**
     * 框架就绪后 H5 初始化(HsWinnerBaseManager.init2: 版本迁移、H5 消息服务、行情连接; 其框架步骤此时已完成),
     * 再选站、连接并请求参数(ConnectThread)
     */
    void initApplications() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        HsWinnerBaseManager.getInstance().init2(null, getApplicationContext());
        new ConnectThread(this).start();
    }

    /** 参数到位后的请求: 站点信息, 以及下次启动用的广告配置 */
    void initWinnerRequest() {
        config.requestSiteInfo();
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
                        org.json.JSONObject data = new org.json.JSONObject(body.optString("data"));
                        android.preference.PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                                .putString("quote_access_token", data.optString("access_token")).commit();
                        config.getCodeFileConfig().reload();
                    }
                } catch (Exception e) {
                    HsLog.error(e);
                } finally {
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
        paramsReady = true;
        if (quoteConnected) {
            startCountDown();
            return;
        }
        mHandler.postDelayed(quoteTimeout, QUOTE_CONNECT_TIMEOUT);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuoteConnect(EventAction event) {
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
        if (quoteConnected || connectDialogShown || isFinishing()) {
            return;
        }
        connectDialogShown = true;
        QuoteTimeoutDialogListener listener = new QuoteTimeoutDialogListener(this);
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
        if (siteDivisionRetried || !config.getParamConfig().getParamBoolean("need_site_area_division")) {
            return false;
        }
        siteDivisionRetried = true;
        config.getRuntimeConfig().setValue("site_current", "");
        new ConnectThread(this).start();
        return true;
    }

    /**
     * 找出包含 address 的站点分区(参数 site_area_division: 分区以 ';' 分隔, 分区内站点以 ',' 分隔).
     *
     * @return 该分区的站点列表, 没有时为 ""
     */
    static String findSiteArea(SplashActivity activity, String address) {
        String division = activity.config.getParamConfig().getParam("site_area_division");
        if (TextUtils.isEmpty(division) || TextUtils.isEmpty(address)) {
            return "";
        }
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

    /** 无网络: 提示去设置网络或退出(NoNetworkDialogListener) */
    static void showNoNetworkDialog(final SplashActivity activity, final boolean cancelable) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                NoNetworkDialogListener listener = new NoNetworkDialogListener(activity);
                new AlertDialog.Builder(activity).setTitle("网络不可用").setMessage("请检查网络设置")
                        .setCancelable(cancelable)
                        .setPositiveButton("设置网络", listener)
                        .setNegativeButton("退出", listener)
                        .show();
            }
        });
    }

    void showProgress(boolean visible, String text) {
        runOnUiThread(new ShowProgressTask(this, visible, text));
    }

    void showConnectFailDialog() {
        runOnUiThread(new ConnectFailDialogTask(this));
    }

    void startCountDown() {
        runOnUiThread(new StartCountDownTask(this));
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
        Class<?> target = GuideActivity.needShow(this) ? GuideActivity.class : HsMainActivity.class;
        Intent intent = new Intent(this, target);
        intent.setData(getIntent().getData());
        startActivity(intent);
        finish();
    }

    /** 停止启动流程并断开连接, 回到应用时重新启动 */
    void shutdown() {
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
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        exitApp();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mHandler.removeCallbacks(quoteTimeout);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Startup continues either way; a denial only records its time for later use.
     */
    static class PermissionsCallback implements IPermissionsCallback
    {
      final SplashActivity activity;

      PermissionsCallback(SplashActivity activity)
      {
        this.activity = activity;
      }

      public void granted()
      {
        this.activity.initHybridFramework();
      }

      public void denied(String[] permissions)
      {
        // Stored as a millisecond timestamp string.
        HsConfiguration.getInstance().getRuntimeConfig().setValue("splash_last_permissions_refuse_time", "" + System.currentTimeMillis());
        this.activity.initHybridFramework();
      }
    }

    /**
     * Text is always updated; visibility is only ever hidden here, never shown.
     */
    static class ShowProgressTask implements Runnable
    {
      final SplashActivity activity;
      final boolean visible;
      final String text;

      ShowProgressTask(SplashActivity activity, boolean visible, String text)
      {
        this.activity = activity;
        this.visible = visible;
        this.text = text;
      }

      public void run()
      {
        // 8 is View.GONE.
        if (!this.visible)
          this.activity.progressView.setVisibility(8);
        this.activity.rateText.setText(this.text);
      }
    }

    /**
     * Application init runs whether or not the module init succeeded.
     */
    static class GmuInitCallback implements GmuManager.InitFinishback
    {
      final SplashActivity activity;

      GmuInitCallback(SplashActivity activity)
      {
        this.activity = activity;
      }

      public void initResult(boolean success)
      {
        this.activity.initApplications();
      }
    }

    /**
     * Opens the main screen carrying an advertisement action that needs no login.
     */
    static class AdvertiseClickListener implements View.OnClickListener
    {
      final SplashActivity activity;
      final String evt;
      final String text;

      AdvertiseClickListener(SplashActivity activity, String evt, String text)
      {
        this.activity = activity;
        this.evt = evt;
        this.text = text;
      }

      public void onClick(View view)
      {
        // Skip is disabled first so the countdown cannot forward to the main screen a second time.
        this.activity.disableSkip();
        CenterControlData controlData = new CenterControlData();
        controlData.setEvt(this.evt);
        controlData.setNeedLogin("0");
        controlData.setText(this.text);
        AdvertiseManager.getInstance().setControlData(controlData);
        this.activity.forwardToMain();
      }
    }

    /**
     * Trade-scheme verification runs once on registration, or when the query reports false.
     */
    static class TradeSchemeMsgListener implements UnPushMsgListener
    {
      final SplashActivity activity;

      TradeSchemeMsgListener(SplashActivity activity)
      {
        this.activity = activity;
      }

      @Override
      public void onQueryResult(boolean result)
      {
        if (!result)
        {
          this.activity.verifyTradeScheme();
          // The key name is used exactly as it is spelled elsewhere.
          HsConfiguration.getInstance().getRuntimeConfig().setValue("danger_levle", "false");
        }
      }

      @Override
      public void onStatusChanged(boolean status)
      {
      }

      @Override
      public void onRegistered()
      {
        this.activity.verifyTradeScheme();
        HsConfiguration.getInstance().getRuntimeConfig().setValue("danger_levle", "false");
        HsConfiguration.getInstance().getRuntimeConfig().setValue("is_registed", "true");
      }
    }

    /**
     * Picks a server site, connects, then requests parameters; results arrive on mHandler.
     */
    static class ConnectThread extends Thread
    {
      final SplashActivity activity;

      ConnectThread(SplashActivity activity)
      {
        this.activity = activity;
      }

      public void run()
      {
        this.activity.showProgress(true, "连接服务器...");
        String siteAddress = this.activity.config.getRuntimeConfig().getValue("site_current");
        // A saved site is reused; when site area division is on it is remapped, and if that mapping
        // measures empty, sites are measured again.
        if ((siteAddress != null) && (!"".equals(siteAddress)))
        {
          if (HsConfiguration.getInstance().getParamConfig().getParamBoolean("need_site_area_division"))
          {
            String parsedAddress = Tool.parseSiteAddress(siteAddress);
            siteAddress = SplashActivity.findSiteArea(this.activity, parsedAddress);
            if (TextUtils.isEmpty(SiteOffer.getInstance().measureSitesFromList(siteAddress, 0)))
              siteAddress = SiteOffer.getInstance().measureSites(0);
          }
        }
        else
        {
          // The measured site is saved before any area mapping, so the unmapped address is what
          // persists.
          siteAddress = SiteOffer.getInstance().measureSites(0);
          HsConfiguration.getInstance().getRuntimeConfig().setValue("site_current", siteAddress);
          if (HsConfiguration.getInstance().getParamConfig().getParamBoolean("need_site_area_division"))
          {
            String areaSites = SplashActivity.findSiteArea(this.activity, siteAddress);
            if (!TextUtils.isEmpty(areaSites))
              siteAddress = areaSites;
          }
        }
        // 1 selects TCP, 0 any other network type; throws NullPointerException if network_type is
        // unset.
        int networkType = this.activity.config.getRuntimeConfig().getValue("network_type").equals("tcp") ? 1 : 0;
        if (!MacsNetManager.connectAndWait(siteAddress, networkType))
        {
          this.activity.showProgress(true, "连接服务器失败!");
          // Offline goes to the no-network path; otherwise site division gets one chance to recover
          // before the failure dialog.
          if (!NetworkUtils.isNetworkConnected())
          {
            SplashActivity.showNoNetworkDialog(this.activity, false);
            return;
          }
          if (this.activity.handleSiteDivision())
            return;
          this.activity.showConnectFailDialog();
          return;
        }
        this.activity.showProgress(true, "检查参数配置...");
        this.activity.config.getParamConfig().requestParams(this.activity.mHandler);
        this.activity.verifyTradeScheme();
        HsConfiguration.getInstance().getRuntimeConfig().setValue("danger_levle", "false");
      }
    }

    /**
     * Cancel exits the app, confirm restarts the countdown; the shown-flag is cleared for any button.
     */
    static class QuoteTimeoutDialogListener implements DialogInterface.OnClickListener
    {
      final SplashActivity activity;

      QuoteTimeoutDialogListener(SplashActivity activity)
      {
        this.activity = activity;
      }

      public void onClick(DialogInterface dialog, int which)
      {
        dialog.dismiss();
        if (which == -2)
        {
          this.activity.finish();
          this.activity.exitApp();
        }
        else if (which == -1)
        {
          this.activity.startCountDown();
        }
        this.activity.connectDialogShown = false;
      }
    }

    /**
     * Handler for network events from the parameter request; function id 300 is the parameter update,
     * and every non-zero return code falls back to local configuration.
     */
    static class ParamUpdateHandler extends Handler
    {
      final SplashActivity activity;

      ParamUpdateHandler(SplashActivity activity)
      {
        this.activity = activity;
      }

      public void handleMessage(Message msg)
      {
        // Messages with no payload carry nothing to act on and are dropped.
        if (msg.obj == null)
          return;
        if ((msg.obj instanceof INetworkEvent))
        {
          INetworkEvent event = (INetworkEvent)msg.obj;
          HsLog.error("==============" + event.getErrorInfo());
          if (event.getReturnCode() != 0)
          {
            // A failed parameter update still finishes startup from locally stored params,
            // requirements and trade info.
            if (event.getFunctionId() == MacsParamUpdatePacket.functionId)
            {
              this.activity.initWinnerRequest();
              this.activity.requestCloudToken();
              HsConfiguration.getInstance().getParamConfig().loadLocalParams();
              HsConfiguration.getInstance().getRequirementConfig().loadRequirements();
              HsConfiguration.getInstance().getTradeInfoConfig().loadTradeInfo();
              this.activity.config.markParamUpdated();
              this.activity.onQuoteReady();
            }
            // Throws NumberFormatException if the error number is not numeric; codes not listed return
            // without a dialog.
            switch (Integer.parseInt(event.getErrorNo()))
            {
            default:
              return;
            case -10400:
            case -101:
              SplashActivity.showNoNetworkDialog(this.activity, false);
              return;
            // These three codes fall out of the switch into the connect-fail dialog below.
            case -10500:
            case -10300:
            case -10200:
            }
            this.activity.showConnectFailDialog();
            return;
          }
          if (event.getFunctionId() != MacsParamUpdatePacket.functionId)
            return;
          UserLogUtils.getInstance().logMessage("参数更新成功");
          // Params must be stored before the version values and quote URLs below are read from them.
          this.activity.config.getParamConfig().updateParams(event);
          ServerAddr.refresh();
          this.activity.initWinnerRequest();
          this.activity.requestCloudToken();
          DBUtils.getInstance(this.activity.getApplicationContext()).deleteRecord("url_cpsc_home_file");
          String suggestedVersion = this.activity.config.getParamConfig().getParam("c_update_sug_ver");
          AlertDialog.Builder builder = new AlertDialog.Builder(this.activity).setIcon(android.R.drawable.ic_dialog_alert).setTitle("版本升级");
          builder.setMessage(this.activity.config.getParamConfig().getParam("c_update_str"));
          builder.setCancelable(false);
          String forcedVersion = this.activity.config.getParamConfig().getParam("c_update_force_ver");
          String quoteUrls = HsConfiguration.getInstance().getParamConfig().getParam("new_stock_calendar_quote_url");
          // The setting must hold at least two comma-separated URLs, for example "a,b" gives web quote
          // "a" and TDC quote "b"; anything shorter clears both.
          if (quoteUrls.split(",").length < 2)
          {
            WebPacket.setQuoteUrl("");
            HttpTDCQuotePacket.setTdcQuoteUrl("");
          }
          else
          {
            WebPacket.setQuoteUrl(quoteUrls.split(",")[0]);
            HttpTDCQuotePacket.setTdcQuoteUrl(quoteUrls.split(",")[1]);
          }
          if (!this.activity.quoteConnected)
            this.activity.showProgress(true, "连接行情服务器...");
          // Not below the forced version: offer an optional upgrade only when below the suggested
          // version, otherwise continue straight to quotes.
          if (Tool.compareVersion("6.2.8.3", forcedVersion) >= 0)
          {
            if (Tool.compareVersion("6.2.8.3", suggestedVersion) < 0)
            {
              builder.setPositiveButton("确认升级", new SuggestedUpgradeConfirmListener(this));
              builder.setNegativeButton("继续使用", new SuggestedUpgradeDeclineListener(this));
              // The dialog is posted rather than shown inline so it is built after this message has
              // been handled.
              post(new ShowSuggestedUpgradeDialogTask(this, builder));
              return;
            }
            this.activity.config.markParamUpdated();
            this.activity.onQuoteReady();
            return;
          }
          // below the forced version: disconnect and only offer the upgrade
          MacsNetManager.disconnect();
          builder.setPositiveButton("确认升级", new ForcedUpgradeConfirmListener(this));
          post(new ShowForcedUpgradeDialogTask(this, builder));
        }
      }
    }

    /**
     * Suggested upgrade accepted: the download starts in the upgrade service and startup goes on.
     */
    static class SuggestedUpgradeConfirmListener implements DialogInterface.OnClickListener
    {
      final ParamUpdateHandler handler;

      SuggestedUpgradeConfirmListener(ParamUpdateHandler handler)
      {
        this.handler = handler;
      }

      public void onClick(DialogInterface dialog, int which)
      {
        dialog.dismiss();
        SplashActivity activity = this.handler.activity;
        Intent intent = new Intent(activity, AppUpgradeService.class);
        intent.putExtra("mDownloadUrl", HsConfiguration.getInstance().getParamConfig().getConfig("c_update_url"));
        activity.startService(intent);
        activity.config.markParamUpdated();
        activity.onQuoteReady();
      }
    }

    /**
     * Suggested upgrade declined: startup goes on with the current version.
     */
    static class SuggestedUpgradeDeclineListener implements DialogInterface.OnClickListener
    {
      final ParamUpdateHandler handler;

      SuggestedUpgradeDeclineListener(ParamUpdateHandler handler)
      {
        this.handler = handler;
      }

      public void onClick(DialogInterface dialog, int which)
      {
        dialog.dismiss();
        this.handler.activity.config.markParamUpdated();
        this.handler.activity.onQuoteReady();
      }
    }

    /**
     * Shows the suggested-upgrade dialog unless the splash is already closing.
     */
    static class ShowSuggestedUpgradeDialogTask implements Runnable
    {
      final ParamUpdateHandler handler;
      final AlertDialog.Builder builder;

      ShowSuggestedUpgradeDialogTask(ParamUpdateHandler handler, AlertDialog.Builder builder)
      {
        this.handler = handler;
        this.builder = builder;
      }

      public void run()
      {
        if (this.handler.activity.isFinishing())
          return;
        this.builder.create().show();
      }
    }

    /**
     * Forced upgrade: only the download is started; the app does not go on to the main screen.
     */
    static class ForcedUpgradeConfirmListener implements DialogInterface.OnClickListener
    {
      final ParamUpdateHandler handler;

      ForcedUpgradeConfirmListener(ParamUpdateHandler handler)
      {
        this.handler = handler;
      }

      public void onClick(DialogInterface dialog, int which)
      {
        dialog.dismiss();
        SplashActivity activity = this.handler.activity;
        Intent intent = new Intent(activity, AppUpgradeService.class);
        intent.putExtra("mDownloadUrl", HsConfiguration.getInstance().getParamConfig().getConfig("c_update_url"));
        activity.startService(intent);
        activity.showProgress(true, "正在下载新版本...");
      }
    }

    /**
     * Shows the forced-upgrade dialog, which holds module initialisation back.
     */
    static class ShowForcedUpgradeDialogTask implements Runnable
    {
      final ParamUpdateHandler handler;
      final AlertDialog.Builder builder;

      ShowForcedUpgradeDialogTask(ParamUpdateHandler handler, AlertDialog.Builder builder)
      {
        this.handler = handler;
        this.builder = builder;
      }

      public void run()
      {
        new ShowUncancelableDialogTask(this.handler.activity, this.builder).run();
      }
    }

    /**
     * Runs when startup is done: skips straight to the main screen when there is no countdown,
     * otherwise arms skip and a timer.
     */
    static class StartCountDownTask implements Runnable
    {
      final SplashActivity activity;

      StartCountDownTask(SplashActivity activity)
      {
        this.activity = activity;
      }

      public void run()
      {
        this.activity.showProgress(false, "");
        if (this.activity.countDown <= 0)
        {
          this.activity.forwardToMain();
          return;
        }
        this.activity.bgImage.setEnabled(true);
        if (this.activity.showSkip)
        {
          this.activity.skipButton.setVisibility(0);
          this.activity.skipButton.setOnClickListener(new View.OnClickListener()
          {
            public void onClick(View view)
            {
              activity.disableSkip();
              activity.countDownTimer.cancel();
              activity.forwardToMain();
            }
          });
        }
        // The extra 50 ms keeps the first tick from rounding down, so a countdown of 3 shows "3" first
        // instead of "2".
        this.activity.countDownTimer = new CountDownTimer(1000 * this.activity.countDown + 50, 1000L)
        {
          public void onTick(long millisUntilFinished)
          {
            activity.skipTimeText.setText(String.format("%s", "" + millisUntilFinished / 1000L));
          }

          public void onFinish()
          {
            activity.disableSkip();
            // The null check guards against the timer field having been cleared before the finish
            // callback runs.
            if (activity.countDownTimer != null)
              activity.countDownTimer.cancel();
            activity.forwardToMain();
          }
        };
        this.activity.countDownTimer.start();
      }
    }

    /**
     * Shows a connection-failure alert whose only action closes the app.
     */
    static class ConnectFailDialogTask implements Runnable
    {
      final SplashActivity activity;

      ConnectFailDialogTask(SplashActivity activity)
      {
        this.activity = activity;
      }

      public void run()
      {
        AlertTools.showWarningDialog(this.activity, "连接服务器失败,请重新启动APP", new DialogInterface.OnClickListener()
        {
          public void onClick(DialogInterface dialog, int which)
          {
            // Privacy confirmation is recorded as true before exiting, so it is kept for the next
            // launch.
            HsConfiguration.getInstance().getRuntimeConfig().setValue("is_confirm_individual_privacy", "true");
            activity.finish();
            activity.exitApp();
            dialog.dismiss();
          }
        });
      }
    }

    /**
     * Network dialog: -1 is BUTTON_POSITIVE and opens wireless settings, -2 is BUTTON_NEGATIVE and
     * exits; other values only dismiss.
     */
    static class NoNetworkDialogListener implements DialogInterface.OnClickListener
    {
      final SplashActivity activity;

      NoNetworkDialogListener(SplashActivity activity)
      {
        this.activity = activity;
      }

      public void onClick(DialogInterface dialog, int which)
      {
        dialog.dismiss();
        if (which == -1)
        {
          // Shuts down before leaving for settings, so returning to the app starts over.
          this.activity.shutdown();
          Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
          ForwardUtils.startActivityIntent(this.activity, intent);
          return;
        }
        if (which == -2)
        {
          this.activity.finish();
          this.activity.exitApp();
          return;
        }
      }
    }

    /**
     * Shows an upgrade dialog that cannot be cancelled.
     */
    static class ShowUncancelableDialogTask implements Runnable
    {
      final SplashActivity activity;
      final AlertDialog.Builder builder;

      ShowUncancelableDialogTask(SplashActivity activity, AlertDialog.Builder builder)
      {
        this.activity = activity;
        this.builder = builder;
      }

      public void run()
      {
        AlertDialog dialog = this.builder.create();
        dialog.setCancelable(false);
        dialog.show();
        // Set only after show(), so later code can tell that module initialisation was held back by
        // this dialog.
        this.activity.pendingModuleInit = true;
      }
    }
}
