/*
 * Hosts the app's main screen, which is a tab container with a bottom bar, a left drawer listing
 * quote menu items and a tap-to-dismiss guide overlay. On page init it chooses from config
 * parameters which view class backs each of three page ids, wires the views together and starts a
 * background job that stores encoded device info. Bus events toggle the drawer, show one of two
 * guide overlays or repaint the menu after a skin change. Lifecycle callbacks pass resume, pause
 * and refresh on to whichever view UiManager reports as current. The back key is consumed in a
 * fixed order: keyboard, then drawer, then double-press exit on the home page, and otherwise a
 * jump back to home.
 */
package com.wellebex.main.activity;

import android.Manifest;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.base.BaseView;
import com.wellebex.business.center.CenterControlUtils;
import com.wellebex.business.center.dialog.data.CenterControlPopupAboutPacket;
import com.wellebex.business.center.dialog.utils.CenterControlPopupAboutHelper;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.home.manager.ViewMapping;
import com.wellebex.business.utils.BaseModuleTools;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.event.NetStatusChangeEvent;
import com.wellebex.common.model.FunctionItem;
import com.wellebex.common.utils.HSBase64;
import com.wellebex.common.utils.ScreenUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;
import com.wellebex.main.ad.AdvertiseManager;
import com.wellebex.main.baseView.home.HomeConfigView;
import com.wellebex.main.baseView.home.HomeWebConfigView;
import com.wellebex.main.baseView.mainInfo.HybridBrowserView;
import com.wellebex.main.baseView.mainInfo.InfoWebConfigView;
import com.wellebex.main.baseView.mainInfo.WebBrowserView;
import com.wellebex.main.baseView.userinfo.UserInfoView;
import com.wellebex.main.baseView.userinfo.UserWebConfigView;
import com.wellebex.main.manager.BottomManager;
import com.wellebex.main.receiver.NetStatusReceiver;
import com.wellebex.main.view.MainMarketDecoration;
import com.wellebex.widget.adapter.RAdapter;
import com.wellebex.widget.adapter.RAdapterDelegate;
import com.wellebex.widget.toast.HsToast;
import com.wellebex.winner.skin_module.SkinManager;
import com.alvoto.ctp.info.DeviceInfoManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页界面
 *
 */
public class HsMainActivity extends AbstractBaseActivity implements DrawerLayout.DrawerListener {

    private LinearLayout mainUpLayout;
    private LinearLayout activityLayout;
    private LinearLayout menuContent;
    private RecyclerView marketView;
    private DrawerLayout drawerLayout;
    private RAdapter<FunctionItem> adapter;

    private NetStatusReceiver netStatusReceiver;

    public static final int MSG_SET_ALIAS = 1001;
    public static final int MSG_SET_TAGS = 1002;

    private boolean initialized = false;
    /**
     * Container of the guide overlay; the click listener below hides only this container and
     * leaves the visibility of its child views as the last guide call set them.
     */
    LinearLayout contractLayout;
    private FrameLayout frameLayout;
    private TextView circleLeftText; //一级外圈
    private TextView circleRightText; //二级外圈
    private TextView lineLeftText; //内线
    private TextView lineRightText; //内线
    private TextView pictureView; //提示图片
    private TextView contentClickView; //内容点击区域
    private TextView titleText; //标题栏

    /**
     * The left circle, the right circle and the content click area all dismiss the overlay the
     * same way. The two line views and the picture have no listener, so tapping them does nothing.
     */
    protected View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.main_circle_left_tv: {
                    contractLayout.setVisibility(View.GONE);
                    break;
                }
                case R.id.main_circle_right_tv: {
                    contractLayout.setVisibility(View.GONE);
                    break;
                }

                case R.id.main_content_click: {
                    contractLayout.setVisibility(View.GONE);
                    break;
                }

            }
        }
    };

    @Override
    protected void onSetContentView(Context context, ViewGroup mainLayout) {
        // Inflates the page layout into the main container and registers this activity with the
        // skin manager.
        View.inflate(this, R.layout.hs_main_activity_layout, getMainLayout());
        SkinManager.getInstance().register(this);
    }

    /**
     * 保存状态栏高度
     *
     */
    private void saveStatusBarHeight(){
        int statusBarHeight = getBaseLayout().getStatusBarHeight();
        // Kept in the shared in-memory data under "status_bar_height" so other code can read it
        // without a reference to this activity.
        HsConfiguration.getInstance().getDataManager().getMemoryData().put("status_bar_height", statusBarHeight);
    }
    /**
     * 初始化界面 - hundsun获取配置框架处理
     */
    @Override
    protected void onWellebexInitPage() {
        // Status bar height and screen size are stored before any page view is registered or
        // shown.
        saveStatusBarHeight();

        saveScreenSize();

        //首页
        if (HsConfiguration.getInstance().getParamConfig().getBoolean("is_web_home")) {
            // "1-4" is also the id that onKeyDown treats as the home page, so both branches must
            // register under it.
            ViewMapping.getInstance().register("1-4", "首页", HomeWebConfigView.class);
        } else {
            ViewMapping.getInstance().register("1-4", "首页", HomeConfigView.class);
        }
        //资讯
        if (HsConfiguration.getInstance().getParamConfig().getBoolean("is_info_home")) {
            ViewMapping.getInstance().register("1-18", "资讯", InfoWebConfigView.class);
        } else if ("1".equals(HsConfiguration.getInstance().getParamConfig().getString("info_model_type"))) {
            ViewMapping.getInstance().register("1-18", "资讯", HybridBrowserView.class);
        } else {
            ViewMapping.getInstance().register("1-18", "资讯", WebBrowserView.class);
        }
        //我的
        if (HsConfiguration.getInstance().getParamConfig().getBoolean("is_web_user")) {
            ViewMapping.getInstance().register("2-30-1", "我的", UserWebConfigView.class);
        } else {
            ViewMapping.getInstance().register("2-30-1", "我的", UserInfoView.class);
        }
        initialized = true;
        //首页处理
        mainUpLayout = (LinearLayout) findViewById(R.id.main_up_layout);
        activityLayout = (LinearLayout) findViewById(R.id.hs_main_activity_layout);

        menuContent = (LinearLayout) findViewById(R.id.menu_content);
        // The overlay views must be bound before the bus registration below, because a
        // "show_trade_guide" or "show_quote_guide" event calls a guide method that touches these
        // fields.
        bindGuideOverlayViews();
        // EventBus throws if the same subscriber registers twice, so a repeated init is guarded
        // here; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        // The null check limits the connectivity receiver to one registration per activity
        // instance; onDestroy unregisters it.
        if (netStatusReceiver == null) {
            netStatusReceiver = new NetStatusReceiver();
            IntentFilter netFilter = new IntentFilter();
            netFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(netStatusReceiver, netFilter);
        }


        //首页主容器注册
        UiManager.getInstance().setContainer(mainUpLayout);
        // The container is set first, then the bottom bar is set up and added as a UiManager
        // observer, and only then is the default tab selected, so the observer is in place before
        // the first tab is chosen.
        BottomManager.getInstance().setup(this);
        //把bottomManager观察者添加到uiManager
        UiManager.getInstance().addObserver(BottomManager.getInstance());
        //初始化底部按钮
        BottomManager.getInstance().selectDefaultTab();

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        marketView = (RecyclerView) findViewById(R.id.market_view);
        titleText = (TextView) findViewById(R.id.title_text);
        // With theme style "1" the title and the menu row get a skin tag naming an alternative
        // background, which the skin manager reads from the view tag.
        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getString("app_theme_style"))) {
            titleText.setTag(R.id.skin_tag_id, "skin:bg_home_title_gtja:background");
            findViewById(R.id.rl_menu).setTag(R.id.skin_tag_id, "skin:bg_home_title_gtja:background");
        }
        marketView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        marketView.addItemDecoration(new MainMarketDecoration(this));

        // The drawer list is backed by the quote config's menu items, and adapterDelegate binds
        // each row.
        adapter = new RAdapter<>(this, HsConfiguration.getInstance().getQuoteConfig().getMenuItems(), adapterDelegate);
        marketView.setAdapter(adapter);

        drawerLayout.addDrawerListener(this);
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        // The drawer is transparent over the content and locked closed, so swipes cannot open it;
        // only the openDrawer call in drawerEvent does.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) menuContent.getLayoutParams();
        // createTitleView turns on immersive mode on KitKat and later, so the menu is pushed down
        // by the status bar height to keep it out from under the bar.
        lp.topMargin = getBaseLayout().getStatusBarHeight();
        menuContent.setLayoutParams(lp);

        collectDeviceInfo();
        //自动登录
        if (HsConfiguration.getInstance().getRuntimeConfig().getValue("user_auto_login").equals("true")) {
            if ("yaqhhq".equals(Tool.getAppCode())) {
                HsConfiguration.getInstance().getBindAccountConfig().prepareAutoLogin();
                HsConfiguration.getInstance().getBindAccountConfig().autoLogin();
            }
        }
    }

    /**
     * Get System Info
     */
    private void collectDeviceInfo() {
        // Runs off the main thread. Without READ_PHONE_STATE, or when the collector returns null,
        // it returns early and leaves any stored value unchanged. Otherwise the bytes are
        // Base64-encoded and stored under "ctp_app_sys_info". Any exception is swallowed, so a
        // failed collection never reaches the UI.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 权限处理
                    if (ActivityCompat.checkSelfPermission(HsMainActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    byte[] data = DeviceInfoManager.getCollectInfo(HsMainActivity.this);
                    if (data == null) {
                        return;
                    }
                    String encodedInfo = HSBase64.encode(data);
                    HsConfiguration.getInstance().getRuntimeConfig().setValue("ctp_app_sys_info", encodedInfo);
                } catch (Exception e) {
                    // 忽略采集失败
                }
            }
        }).start();
    }

    /**
     * 事件监听
     *
     * @param eventAction 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void drawerEvent(EventAction eventAction) {
        // Delivered on the main thread. Each action string is compared with the constant as the
        // receiver, so a null action matches no branch and nothing happens.
        if ("open_softkeyboard".equals(eventAction.getAction())) {
            handleSoftKeyBoard(getWindow().getDecorView());
        } else if ("main_drawer_event".equals(eventAction.getAction())
                || "main_drawer_click_event".equals(eventAction.getAction())) {
            // Both drawer actions toggle the drawer, and the false argument opens or closes it
            // without animation.
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START, false);
            } else {
                drawerLayout.openDrawer(Gravity.START, false);
            }
        } else if ("show_trade_guide".equals(eventAction.getAction())) {
            marketGuideRight();
        } else if ("show_quote_guide".equals(eventAction.getAction())) {
            marketGuideLeft();
        } else if ("change_skin".equals(eventAction.getAction())) {
            // Rebinding every row makes onBind apply the skin tags and text colour again after a
            // skin change.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 网络改变事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetStateChangeEvent(NetStatusChangeEvent event) {
        // Only an online event acts; offline and null events are ignored.
        if (event != null && event.getOnline()) { // 判断是否已联网
            // 联网成功
            Tool.onNetworkConnected();
        }

    }

    private void bindGuideOverlayViews() {
        contractLayout = (LinearLayout) findViewById(R.id.main_contract_ly);
        frameLayout = (FrameLayout) findViewById(R.id.frame_layout);
        circleLeftText = (TextView) findViewById(R.id.main_circle_left_tv);
        circleRightText = (TextView) findViewById(R.id.main_circle_right_tv);
        lineLeftText = (TextView) findViewById(R.id.main_line_left_tv);
        lineRightText = (TextView) findViewById(R.id.main_line_right_tv);
        pictureView = (TextView) findViewById(R.id.main_picture);
        contentClickView = (TextView) findViewById(R.id.main_content_click);

        circleLeftText.setOnClickListener(onClickListener);
        circleRightText.setOnClickListener(onClickListener);
        contentClickView.setOnClickListener(onClickListener);
    }

    /**
     * 行情指引
     */
    public void marketGuideLeft() {
        // Quote guide: shows the quote picture with the left circle and line and hides the right
        // pair, which is the mirror image of marketGuideRight.
        pictureView.setBackgroundResource(R.drawable.ya_picture_market);
        contractLayout.setVisibility(View.VISIBLE);
        circleLeftText.setVisibility(View.VISIBLE);
        circleRightText.setVisibility(View.GONE);
        lineLeftText.setVisibility(View.VISIBLE);
        lineRightText.setVisibility(View.GONE);
        pictureView.setVisibility(View.VISIBLE);
        contentClickView.setVisibility(View.VISIBLE);
    }

    /**
     * 交易指引
     */
    public void marketGuideRight() {
        // Sets the picture, then shows only the right circle and line, on top of it.
        pictureView.setBackgroundResource(R.drawable.ya_turn_monney);
        // The container is made visible before its children, because a dismiss click may have left
        // it hidden.
        contractLayout.setVisibility(View.VISIBLE);
        circleLeftText.setVisibility(View.GONE);
        circleRightText.setVisibility(View.VISIBLE);
        lineLeftText.setVisibility(View.GONE);
        lineRightText.setVisibility(View.VISIBLE);
        pictureView.setVisibility(View.VISIBLE);
        contentClickView.setVisibility(View.VISIBLE);
    }

    private void saveScreenSize() {
        int w = ScreenUtils.getScreenWidth(this);
        int h = ScreenUtils.getScreenHeight(this);
        // Stored next to the status bar height so other code can read the screen size from the
        // same in-memory data.
        HsConfiguration.getInstance().getDataManager().getMemoryData().put("screen_width", w);
        HsConfiguration.getInstance().getDataManager().getMemoryData().put("screen_height", h);
    }

    @Override
    public void createTitleView() {
        // The shared header and its placeholder are removed so the page draws its own title; on
        // older systems the bar is tinted instead of going immersive.
        getHeader().removeAllViews();
        getHeader().setVisibility(View.GONE);
        getBaseLayout().getfillEmptyPostionView().setVisibility(View.GONE);
        if (BaseModuleTools.isKitKatOrLater()) {
            setImmersiveMode(true);
        } else {
            setSystemBarTint(false);
        }
    }

    @Override
    public void pageOut() {

    }

    /**
     * 处理弹出键盘事件
     */
    @Override
    public void handleSoftKeyBoard(View view) {
        // After the base class shows the keyboard popup, its dismissal resumes the current view so
        // that view can pick up again.
        super.handleSoftKeyBoard(view);
        if (mSoftKeyBoard != null) {
            mSoftKeyBoard.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    BaseView baseView = UiManager.getInstance().getCurrentView();
                    if (baseView != null) {
                        baseView.onResume();
                    }
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pending control data is handled once and then cleared, so a later onStart does not
        // handle it again.
        if (!AdvertiseManager.getInstance().hasControlData())
            return;
        CenterControlUtils.handleEvent(AdvertiseManager.getInstance().getControlData(), this);
        AdvertiseManager.getInstance()
                .clearControlData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 刷新当前页面数据
        BaseView baseView = UiManager.getInstance().getCurrentView();
        // A view that reports it needs a refresh gets refresh(true) instead of onResume, never
        // both.
        if (baseView != null) {
            if (baseView.isNeedRefresh()) {
                baseView.refresh(true);
            } else {
                baseView.onResume();
            }
        }
        // If the trade tab is selected but no trade session exists, the bottom bar restores its
        // earlier selection.
        if (BottomManager.getInstance().selectedView != null && "trade".equals(BottomManager.getInstance().selectedView.getTag())) {
            if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() == null) {
                BottomManager.getInstance().restoreSelection();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        BaseView baseView = UiManager.getInstance().getCurrentView();
        if (baseView != null) {
            baseView.onPause();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed by the first case that applies: closing the keyboard, closing the
            // drawer, exiting from the home page, or going to the home page.
            if(closeMySoftKeyBoard()){
                return true;
            }else if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START)){
                drawerLayout.closeDrawer(Gravity.START);
                return true;
            }else if(UiManager.getInstance().getCurrentView() != null && UiManager.getInstance().getCurrentView().getPageId().equals("1-4")){
                long currentBackPressTime = System.currentTimeMillis();
                // Exit needs two presses within 2000 ms. Example: with last=0, a press at 10000
                // shows the toast and sets last=10000; a press at 11500 (difference 1500) exits; a
                // press at 12500 instead (difference 2500) shows the toast again. A gap of exactly
                // 2000 also exits, because the test is strictly greater.
                if (currentBackPressTime - lastBackPressTime > BACK_PRESS_INTERVAL) {
                    String msg = "再按一次退出程序";
                    HsToast.makeText(this, msg, 0).show();
                    lastBackPressTime = currentBackPressTime;
                }else{
                    BaseModuleTools.exitApp();
                }
                return true;
            }else{
                // From any page other than home, back returns to home instead of leaving the app.
                UiManager.getInstance().showView("1-4", null);
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Binds each drawer row. The first row gets the arrow and the qh1 icon, and every other row
     * gets the gh1 icon.
     */
    RAdapterDelegate<FunctionItem> adapterDelegate = new RAdapterDelegate<FunctionItem>() {
        @Override
        public void onBind(final ViewRowHolder holder, final FunctionItem item, int position) {
            holder.setOnClickListener(R.id.item_layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row whose item has no click event stays inert; otherwise the event
                    // receives the adapter's item view rather than the clicked view.
                    if (item.getOnClickEvent() != null) {
                        item.getOnClickEvent().onClick(holder.getAdapter().itemView);
                    }
                }
            });

            holder.setVisibility(R.id.item_arrow, position == 0 ? View.VISIBLE : View.GONE);
            int iconRes = position == 0 ? R.drawable.ya_small_menu_qh1 : R.drawable.ya_small_menu_gh1;
            holder.setImageResource(R.id.item_icon, iconRes);
            holder.setTag(R.id.item_icon, R.id.skin_tag_id, position == 0 ? "skin:tag_bg_small_menu_qh1:background" : "skin:tag_bg_small_menu_gh1:background");
            holder.setText(R.id.item_text, item.getTitle());
            holder.setTextColorId(R.id.item_text, "textColor1");

            // A second tag stores two drawable names joined by '|' for the icon, chosen by the
            // same first-row test.
            holder.setTag(R.id.item_icon, R.style.skin_tag_id, position == 0 ? "drawable:tag_bg_small_menu_qh1|drawable:tag_bg_small_menu_qh1_s" : "drawable:tag_bg_small_menu_gh1|drawable:tag_bg_small_menu_gh1_s");
        }

        @Override
        public int getViewTypeItemId(FunctionItem functionItem, int position) {
            // Every row uses the same layout, so the list has a single view type.
            return R.layout.hs_menu_item_layout;
        }
    };

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        int moveX = drawerView.getWidth();
        // The content moves right by drawer width times offset, while the menu's left padding
        // shrinks from 0.382 of the width to 0. Example: width 600 at offset 0.5 gives translation
        // 300 and padding (int)(600*0.382*0.5)=114; at offset 1 the padding is 0.
        activityLayout.setTranslationX(moveX * slideOffset);
        int padding = (int) (moveX * 0.382 * (1f - slideOffset));
        menuContent.setPadding(padding, 0, 0, 0);
    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    /**
     * Starting at 0 means the first back press on home always shows the toast, because the current
     * time is far past 2000 ms.
     */
    private long lastBackPressTime = 0;
    private static final int BACK_PRESS_INTERVAL = 2000; // 2秒双击间隔

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (netStatusReceiver != null) {
            unregisterReceiver(netStatusReceiver);
        }
    }

    /**
     * Created when the activity is constructed, so its posts run on the main thread.
     */
    private Handler handler = new Handler();

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flag is static and shared by all instances. Popups are reset, the notice is shown
        // 600 ms after focus is gained, and the flag is then cleared so later focus gains skip
        // this.
        if(hasFocus && CenterControlPopupAboutPacket.firstLaunch){
            CenterControlPopupAboutHelper.resetPopups();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CenterControlPopupAboutHelper.showNoticePopup(HsMainActivity.this);
                    CenterControlPopupAboutPacket.firstLaunch = false;
                }
            },600);
        }
    }
}
