/*
 * Base activity for the app's hybrid pages. It forwards the Android callbacks to a private
 * ActivityLifecycle so it can act as a LifecycleOwner, and onInitPage builds each page in a fixed
 * order: restart check, system bars, crash check, screen size, broadcast receiver, title bar,
 * subclass views, then the network-state window. It also restarts or enforces the MyCount
 * idle-lock countdown on resume and touch, pairs local broadcast registration with
 * getBroadFilters, and owns the progress dialog, the custom keyboard and lazily created pop-up
 * windows. Back presses go through onKeyDown to exit(), and font scaling is pinned to 1.
 */
package com.wellebex.business.base;

import android.app.Dialog;
import android.app.NotificationManager;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellebex.business.R;
import com.wellebex.business.hswidget.header.WinnerHeaderView;
import com.wellebex.business.hswidget.popwindow.FutureTradeBackPopupWIndow;
import com.wellebex.business.hswidget.softkeyboard.MySoftKeyBoard;
import com.wellebex.business.utils.BaseModuleTools;
import com.wellebex.business.utils.DialogUtils;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.business.utils.MyCount;
import com.wellebex.business.utils.MyUnCatchExceptionHandler;
import com.wellebex.business.view.FutureNetStateWIndow;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.ScreenUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.UserLogUtils;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.PageManager;
import com.wellebex.gmubase.utils.StatusBarUitl;
import com.wellebex.gmubase.widget.IHybridPage;
import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.widget.toast.HsToast;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.List;

/**
 * Subclasses build their content in onWellebexInitPage; the title bar's back button reaches
 * onHeaderClick through OnWinnerHeaderListener.
 */
public abstract class AbstractBaseActivity extends PageBaseActivity implements LifecycleOwner,
        WinnerHeaderView.OnWinnerHeaderListener {
    /**
     * Set by subclasses; an embedded child reaches it through sendMesgToParent, and onDestroy
     * clears its queue and sets it to null.
     */
    public Handler mHandler;

    /**
     * True only between onResume and onPause.
     */
    protected boolean isResume;// 是否处于可操作状态

    /**
     * True when the activity is recreated from saved state or the hybrid framework could not be
     * initialised; onInitPage then restarts the app instead of building the page.
     */
    protected boolean isRestart;// 是否为重启

    protected Dialog mProgressDialog;

    /**
     * Receives ON_CREATE, ON_START and ON_RESUME after the matching super call, and ON_PAUSE,
     * ON_STOP and ON_DESTROY before it, so observers see the activity fully up or still intact.
     */
    private final ActivityLifecycle lifecycle = new ActivityLifecycle(this);
    /**
     * Only registered when getBroadFilters returns actions; every intent it receives goes to
     * onReceiverBroad.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onReceiverBroad(intent);
        }
    };

    @Override
    public void pageIn() {
        overridePendingTransition(R.anim.activity_in_right, R.anim.activity_in_immobility);
        // Pushing onto HsActivityManager makes this the top activity that BusinessApplication's
        // dialogs and state bar use; finish() removes it again.
        HsActivityManager.getInstance().pushActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Set before resetInitGUM, which may still force it to true.
        isRestart = savedInstanceState != null;

        // Runs before the base class's onCreate, so the hybrid framework is initialised, or a
        // restart is flagged, first.
        resetInitGUM();

        super.onCreate(savedInstanceState);

        initNetwork();
        lifecycle.handleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onStop() {
        lifecycle.handleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }


    /**
     * Draws dark status-bar icons and lets the layout extend under the status bar; this class
     * itself never calls it.
     */
    protected void handStatusBar() {
        View decoView = getWindow().getDecorView();
        decoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * 非 isview 页面注册网络连接监听
     */
    private void initNetwork() {
        // Only the extra value "true" skips registration; a missing or any other value registers
        // the connection listener.
        if (!"true".equals(getIntent().getStringExtra("isview"))) {
            MacsNetManager.registerConnListener();
        }
    }

    protected void resetInitGUM() {
        // Initialisation errors are swallowed; the null check afterwards decides whether to treat
        // the activity as a restart.
        try {
            if (HybridCore.getInstance() == null)
                HybridCore.initHybridFramework(getApplicationContext());

        } catch (Exception e) {
            // 忽略，下面按重启处理
        }
        // 框架仍未初始化时按重启处理
        if (HybridCore.getInstance() == null) isRestart = true;
    }


    /**
     * setupSystemBars runs before the crash check, so bar colours are applied even when the app is
     * about to exit; createNetStateWindow runs last and assigns a new window even if one was
     * created on demand earlier.
     */
    @Override
    protected void onInitPage() {

        // Order matters: restart and crash checks return before any view, receiver or title is
        // created, so onWellebexInitPage never runs in those cases.
        if (handleRestart()) {
            return;
        }

        setupSystemBars();

        if (handleUncaughtCrash()) {
            return;
        }

        saveScreenSize();

        registerBroadcastReceiver();

        //创建公共的titleView
        createTitleView();

        //由业务方实现
        onWellebexInitPage();

        //创建网络连接状态的View
        createNetStateWindow();
    }

    private void setupSystemBars() {
        // Vertical orientation lets createTitleView insert the header at index 0 above the page's
        // own views.
        mLayout.getContent().setOrientation(LinearLayout.VERTICAL);
        // From Lollipop on, the navigation bar is coloured black; older versions colour the status
        // bar black instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.BLACK);
        } else {
            setStausBarColor(Color.BLACK);
        }
    }

    private boolean handleRestart() {
        if (isRestart) {
            // restartApp is called, and returning true stops onInitPage before any view is built.
            BaseModuleTools.restartApp(this);
            return true;
        }
        return false;
    }

    //创建网络状态面板View
    protected void createNetStateWindow() {
        futureNetStateWindow = new FutureNetStateWIndow(this);
    }


    //业务方实现，创建自己的View
    protected abstract void onWellebexInitPage();


    public WinnerHeaderView getHeaderView() {
        return mHeaderView;
    }

    protected WinnerHeaderView mHeaderView;// 标题栏

    /**
     * 创建标题栏
     */
    protected void createTitleView() {
        // Clears the base class header first, so only the inflated winner title is visible.
        preCreateTitleView();
        View headerView = getLayoutInflater().inflate(R.layout.winner_title_layout,
                null);
        // addView runs before setImmersive because a view inflated with a null parent has no
        // layout params until it is added, and setImmersive reads and changes them.
        getMainLayout().addView(headerView, 0);
        mHeaderView = (WinnerHeaderView) headerView.findViewById(R.id.winner_title_header);
        mHeaderView.setOnHeaderListener(this);
        setImmersive(headerView);

        mHeaderView.setTitle(getCustomeTitle());
    }

    /**
     * 创建标题栏之前的预处理
     * 目前主要是为了清理标题栏
     */
    protected void preCreateTitleView() {
        // Hides the base header and its fill-empty view, so the title added at index 0 is the only
        // title area.
        getHeader().removeAllViews();
        getHeader().setVisibility(View.GONE);
        getBaseLayout().getfillEmptyPostionView().setVisibility(View.GONE);
    }

    /**
     * 设置沉浸式
     *
     * @param headerView
     */
    protected void setImmersive(View headerView) {
        // Height starts at 44 dp in pixels and grows by the status-bar height in immersive mode;
        // if dpToPx(44) gives 132 and the bar is 72, the header is 204 px high with 72 px top
        // padding.
        int totalHeight = Tool.dpToPx(44.0F);
        //开启沉浸后标题栏延伸到状态栏
        if (BaseModuleTools.isKitKatOrLater()) {
            setImmersiveMode(true);
            int statusBarH = getBaseLayout().getStatusBarHeight();
            if (statusBarH > 0) {
                totalHeight += statusBarH;
                headerView.setPadding(0, statusBarH, 0, 0);
            }

            // 设置沉浸之后处理状态色
            if (SkinManager.getInstance().getSkinName().equals("day")) {
                StatusBarUitl.setStatusTextColor(true, this);
            } else {
                StatusBarUitl.setStatusTextColor(false, this);
            }

        } else {
            //关闭沉浸
            setSystemBarTint(false);
        }

        // Without immersive mode, totalHeight stays at the 44 dp value and no top padding is
        // added.
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = totalHeight;
        headerView.setLayoutParams(params);
    }


    private void saveScreenSize() {
        // Screen size is measured only while the stored width reports 0, then kept in the data
        // cache under screen_width and screen_height.
        if (Tool.getStoredScreenWidth() == 0) {
            int screenWidth = ScreenUtils.getScreenWidth(this);
            int screenHeight = ScreenUtils.getScreenHeight(this);
            HsConfiguration.getInstance().getDataManager().getCache().put("screen_width", screenWidth);
            HsConfiguration.getInstance().getDataManager().getCache().put("screen_height", screenHeight);
        }
    }

    /**
     * 此方法不再执行
     *
     * @param layoutResID
     */
    @Deprecated
    @Override
    public void setContentView(final int layoutResID) {
    }

    @Override
    public void onHeaderClick(String headerId) {
        // Only the head_btn_back id is handled; other header ids are ignored.
        if (headerId.equals("head_btn_back")) {
            exit();
        }
    }

    /**
     * The dialog is created once per activity and then reused, so its text is whichever call
     * created it; later calls with another message just show it again.
     */
    public void showProgressDialog() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    if (mProgressDialog == null) {
                        // Uses the fixed loading text built into this call.
                        mProgressDialog = DialogUtils.createLoadingDialog(AbstractBaseActivity.this, "\u52a0\u8f7d\u6570\u636e,\u8bf7\u7a0d\u5019\u2026\u2026");
                    }
                    if (!mProgressDialog.isShowing()) {
                        mProgressDialog.show();
                    }

                } catch (Exception e) {
                    // Failures are logged rather than thrown, so callers on any thread are never
                    // interrupted.
                    HsLog.error("showProgressDialog error");

                }
            }
        });
    }

    public void showProgressDialog(final String msg) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    if (mProgressDialog == null) {
                        mProgressDialog = DialogUtils.createLoadingDialog(AbstractBaseActivity.this,
                                msg);
                    }
                    if (!mProgressDialog.isShowing()) {
                        mProgressDialog.show();
                    }
                } catch (Exception e) {
                    HsLog.error("showProgressDialog error");
                }
            }
        });

    }

    /**
     * Posted to the UI thread like the show calls, so the queue order between show and dismiss is
     * kept; onDestroy also calls it.
     */
    public void dismissProgressDialog() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                } catch (Exception e) {
                    HsLog.error("showProgressDialog error");
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Teardown order: the lifecycle event and super first, then the destroy log, the pop-ups,
        // the handler, the receiver, the keyboard, and the progress dialog last.
        lifecycle.handleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
        UserLogUtils.getInstance().logPageDestroy(getActivityId());
        if (futureTradeBackPopup != null && futureTradeBackPopup.isShowing()) {
            futureTradeBackPopup.dismiss();
        }
        if (futureNetStateWindow != null && futureNetStateWindow.isShowing()) {
            futureNetStateWindow.dismiss();
        }
        clearHandler();
        unregisterBroadcastReceiver();
        finishMySoftKeyBoard();
        dismissProgressDialog();
    }

    /**
     * Page content belongs here, since setContentView is a no-op.
     */
    public LinearLayout getMainLayout() {
        return mLayout.getContent();
    }

    /**
     * Both the back key and the header back button end here, so subclasses override it to change
     * what leaving the page means.
     */
    protected void exit() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleEvent(Lifecycle.Event.ON_RESUME);
        UserLogUtils.getInstance().logPageResume(getActivityId());
        MobclickAgentUtils.trackResume(this);
        // The idle check runs before isResume becomes true, so a redirect to the lock page happens
        // while this page still counts as not resumed.
        checkIdleLock();
        isResume = true;
    }

    /**
     * Cases: on page 5-1 after a redirect, nothing is done; with no session set, nothing is done;
     * with a session, a finished countdown that has not yet redirected and no trade redirect
     * forwards to 5-1; otherwise the countdown restarts.
     */
    private void checkIdleLock() {
        /*
         * 空闲锁屏：已在锁屏页且已跳转过则不再处理；
         * 倒计时结束且未跳转过时跳到锁屏页，否则重新开始倒计时
         */
        if ("5-1".equals(getActivityId()) && MyCount.getInstance().canJump) {
            return;
        }
        if (HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet()) {
            if (MyCount.getInstance().isFinished && !MyCount.getInstance().canJump
                    && !MyCount.isTradeRedirected()) {
                Intent intent = new Intent();
                // The activity_id extra makes getActivityId on the lock page return "5-1", which
                // the early return above relies on.
                intent.putExtra("activity_id", "5-1");
                ForwardUtils.forward(this, "5-1", intent);
                // Marking canJump stops later resumes from forwarding to the lock page again.
                MyCount.getInstance().canJump = true;
            } else {
                MyCount.getInstance().start();
                MyCount.getInstance().isFinished = false;
            }
        }
    }

    @Override
    protected void onPause() {
        // The keyboard is closed before the pause event and super.onPause run.
        closeMySoftKeyBoard();
        lifecycle.handleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
        UserLogUtils.getInstance().logPagePause(getActivityId());
        MobclickAgentUtils.trackPause(this);
        isResume = false;
    }

    // 返回键由onKeyDown处理
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: the first press only closes an open custom keyboard, and a
        // later press calls exit(); onBackPressed is empty, so this is the only back path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (closeMySoftKeyBoard()) {
                return true;
            }
            exit();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch while a session is set but not logged in restarts the idle countdown; touches
        // on a logged-in session do not reset it here.
        if (HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet()) {
            if (!HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().isLoggedIn()) {
                MyCount.getInstance().start();
                MyCount.getInstance().isFinished = false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Falls back to "unknown_id" so the page logs and the 5-1 check always get a non-empty id.
     */
    public String getActivityId() {
        String activityId = getIntent().getStringExtra("activity_id");
        if (TextUtils.isEmpty(activityId)) return "unknown_id";
        else return activityId;
    }

    /**
     * Uses the title_name extra when it is non-empty, else the app name.
     */
    protected CharSequence getCustomeTitle() {
        String title = getIntent().getStringExtra("title_name");
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        return getString(R.string.app_name);
    }

    protected void onReceiverBroad(Intent intent) {
    }

    /**
     * super.finish() runs first, then hybrid fragment pages owned by this activity are popped. The
     * loop walks from the last index down, so popping a page never shifts an index that is still
     * to be visited.
     */
    @Override
    public void finish() {
        super.finish();
        // finish时移除依附于该Activity的fragment页面
        PageManager pageManager = HybridCore.getInstance().getPageManager();
        if (pageManager != null) {
            int size = pageManager.getPageCount();
            for (int i = size - 1; i >= 0; i--) {
                Object object = pageManager.getPageAt(i);
                if (object instanceof Fragment && object instanceof IHybridPage) {
                    if (((Fragment) object).getActivity() == this) {
                        HybridCore.getInstance().getPageManager().popPage((IHybridPage) object);
                    }
                }
            }
        }
        // Removal from HsActivityManager pairs with the push in pageIn.
        HsActivityManager.getInstance().removeActivity(this);

    }

    @Override
    public void pageOut() {
        // Plays only an exit animation; there is no enter animation.
        overridePendingTransition(0, R.anim.activity_out_right);
    }


    protected MySoftKeyBoard mSoftKeyBoard; //自定义键盘


    public void handleSoftKeyBoard() {
        handleSoftKeyBoard(null);
    }

    /**
     * Creates the keyboard on first use; when it is already showing, the call does nothing, and
     * the new topView is ignored.
     */
    public void handleSoftKeyBoard(View topView) {
        if(mSoftKeyBoard== null) {
            mSoftKeyBoard= new MySoftKeyBoard(this, 2);
            mSoftKeyBoard.setTopView(topView);
            setSoftKeyBoardType();
            mSoftKeyBoard.show();
        } else if(!mSoftKeyBoard.isKeyboardShowing()){
            mSoftKeyBoard.setTopView(topView);
            setSoftKeyBoardType();
            mSoftKeyBoard.show();
        }
    }

    protected void setSoftKeyBoardType() {
        // nightMode is static, so it is reset before every show; subclasses override this to pick
        // the keyboard style.
        MySoftKeyBoard.nightMode = false;
    }

    /**
     * 关闭正在显示的自定义键盘
     *
     * @return 关闭了键盘时返回true
     */
    public boolean closeMySoftKeyBoard() {
        // Returns true only when a visible keyboard was reset, which lets onKeyDown spend one back
        // press on closing it.
        if (mSoftKeyBoard != null && mSoftKeyBoard.isKeyboardShowing()) {
            mSoftKeyBoard.reset();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Drops the keyboard after closing it, so the next handleSoftKeyBoard builds a new one.
     */
    protected void finishMySoftKeyBoard() {
        closeMySoftKeyBoard();
        if (mSoftKeyBoard != null) {
            mSoftKeyBoard = null;
        }
    }


    private boolean handleUncaughtCrash() {
        boolean result = false;
        Context context = getApplicationContext();
        // When a crash lock file exists, the notification is cancelled, the app exits, and true
        // tells onInitPage to stop.
        if (MyUnCatchExceptionHandler.hasCrashLockFile(context)) {
            cancelNotification();
            BaseModuleTools.exitApp();
            result = true;
        }
        return result;
    }

    private void cancelNotification() {
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);
        // The notification id is the app_icon drawable's resource id, so only a notification
        // posted under that id is cancelled.
        mNotificationManager.cancel(R.drawable.app_icon);
    }


    // 注册广播接收
    private void registerBroadcastReceiver() {
        // Register and unregister both re-read getBroadFilters, so it must return a non-empty list
        // both times for the pair to match.
        List<String> broadFilters = getBroadFilters();
        if (broadFilters != null && broadFilters.size() > 0) {
            IntentFilter intentFilter = new IntentFilter();
            for (String f : broadFilters) {
                intentFilter.addAction(f);
            }
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
            localBroadcastManager.registerReceiver(receiver, intentFilter);
        }
    }

    private void unregisterBroadcastReceiver() {
        List<String> broadFilters = getBroadFilters();
        if (broadFilters != null && broadFilters.size() > 0) {
            IntentFilter intentFilter = new IntentFilter();
            for (String f : broadFilters) {
                intentFilter.addAction(f);
            }
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
            localBroadcastManager.unregisterReceiver(receiver);
        }
    }


    /**
     * Subclasses return the local broadcast actions they want delivered to onReceiverBroad; null
     * or empty means no receiver.
     */
    protected List<String> getBroadFilters() {
        return null;
    }


    public Handler getHandler() {
        return mHandler;
    }

    /** Hands a message (what, with data) to the handler of the activity that embeds this one, if any. */
    public void sendMesgToParent(int what, Bundle data) {
        // getParent is set only for an embedded activity; without an AbstractBaseActivity parent
        // or a parent handler, the message is dropped.
        if (getParent() instanceof AbstractBaseActivity) {
            Handler handler = ((AbstractBaseActivity) getParent()).getHandler();
            if (handler != null) {
                Message message = handler.obtainMessage(what);
                message.setData(data);
                handler.sendMessage(message);
            }
        }
    }

    private void clearHandler() {
        if (mHandler != null) {
            // Removes queued callbacks and messages before dropping the reference, so nothing runs
            // against the destroyed activity and children find no handler.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * 保存反手信息
     *
     * @param intent
     */
    public void saveFanShouInfo(Intent intent) {

    }

    /**
     * 展示期货交易页面弹出框
     */
    public void showFutureTradeBackPopupWIndow(String title) {
        // The pop-up is created on first use and reused; onDestroy dismisses it if it is showing.
        getFutureTradeBackPopup().show(title);
    }

    /**
     * 显示Toast
     * @param msg
     */
    public void showHSToast(String msg) {
        HsToast hsToast = HsToast.makeText(this, msg, 0);
        hsToast.show();
    }

    private FutureTradeBackPopupWIndow futureTradeBackPopup;

    private FutureTradeBackPopupWIndow getFutureTradeBackPopup() {
        if (futureTradeBackPopup == null)
            futureTradeBackPopup = new FutureTradeBackPopupWIndow(this);
        return futureTradeBackPopup;
    }

    private FutureNetStateWIndow futureNetStateWindow;

    /**
     * Created on demand so callers such as the quote-state listener always get a window;
     * createNetStateWindow may later replace it.
     */
    public FutureNetStateWIndow getFutureNetStateWIndow() {
        if (futureNetStateWindow == null)
            futureNetStateWindow = new FutureNetStateWIndow(this);
        return futureNetStateWindow;
    }

    protected boolean isInterceptTouch =  false;

    public void setInterceptTouch(boolean isOn) {
        isInterceptTouch = isOn;
    }

    /**
     * Pins fontScale to 1 so text ignores the system font size: a device set to 1.3 is rewritten
     * to 1 once, and later calls find 1 and skip the update.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1) {
            config.fontScale = 1;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }
}
