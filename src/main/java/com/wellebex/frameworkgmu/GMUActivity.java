/*
 * Runs the main tabbed home screen of the app. On create it points crash reporting at a key and
 * server read from the license or preferences, and starts push. init runs from onInitPage and
 * again on each new intent that is not from a notification. It picks the tab list from the
 * homepage action or the main menu config, builds one Bundle and one button per tab (raised
 * "jutting" buttons sit over the layout), then checks the default tab. beforeTabChange opens each
 * tab's page under a page id of class name, title and index, and updateTabBarSelection repaints
 * the bar. A local broadcast receiver and dispatchTouchEvent drive tab badges and a left slide
 * menu with a dark mask.
 */
package com.wellebex.frameworkgmu;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.gmubase.Interface.AbstractPushManager;
import com.wellebex.gmubase.R;
import com.wellebex.gmubase.buryingPoint.InformationCollection;
import com.wellebex.gmubase.crash.LightCrashManager;
import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.GmuConfig;
import com.wellebex.gmubase.manager.GmuKeys;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.network.LightRequestHelper;
import com.wellebex.gmubase.utils.DialogUtils;
import com.wellebex.gmubase.utils.GMUAnimationUtil;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.ResUtil;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.gmubase.widget.BadgeRedView;
import com.wellebex.gmubase.widget.CommonWebFragment;
import com.wellebex.gmubase.widget.FragmentGroup;
import com.wellebex.gmubase.widget.JuttingTabBarButton;
import com.wellebex.gmubase.widget.LightWebViewClient;
import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.gmubase.widget.TabBarButton;
import com.wellebex.gmubase.widget.TabBarGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GMUActivity extends PageBaseActivity implements FragmentGroup.ITabBarCallback {
    /**
     * Receiver created by reflection in registerSmsReciver for the SMS_RECEIVED action; finish
     * unregisters it only on the path where push is already stopped.
     */
    private BroadcastReceiver myService;
    /**
     * Non-null exactly while registered with LocalBroadcastManager; registerMyReceiver uses that
     * to avoid registering twice, and onStop, finish and onDestroy set it back to null after
     * unregistering.
     */
    private MainPageBroadcastReceiver mainPageBadgeBroadcastReceiver;
    TabBarGroup tabBar;

    /**
     * Raised buttons keyed by tab index. They are added to mLayout, not to tabBar, and tabBar only
     * holds a transparent placeholder for each. The map is dropped when there is a single tab.
     */
    private HashMap<Integer, JuttingTabBarButton> mJuttingButton;
    /**
     * Splash image laid over the base layout while the first page loads. It is created only when
     * the input asks for splash_overlay_webview_till_load_finish, and it is set to null once
     * hidden.
     */
    private ImageView mOverlayView;

    private static GmuConfig homepageGmuConfig;
    /**
     * Static, so the last callback set by any instance receives the clicks on "event" tabs.
     */
    private static FragmentGroup.ITabBarCallback mSubPageTabBarCallback;

    /**
     * One Bundle per shown tab, indexed like the tabBar children. It holds the url, title, icons,
     * type and style that the selection, preload and badge code read back by key.
     */
    public Bundle[] mGmuBundles = null;
    private Object[] mGmuObjects = null;

    /**
     * Screen width in pixels, read in init; the tab button width and all slide menu distances
     * derive from it.
     */
    int mScreenWidth;
    private int mButtonWidth;
    /**
     * Number of tabs built, capped at 5 in parseMenuConfig; every per-tab loop runs to this bound.
     */
    int mMenusLength = 0;
    /**
     * Text colour of the selected tab. The style keys menu.titleSelectedColor and titleColor, or
     * setTabBarStyle, replace these defaults.
     */
    private int highLightColor = 0xFF838383;
    private int normalColor = 0xFFE81F1F;

    /**
     * Badge view per tab index, filled when an add-badge broadcast arrives and hidden on remove.
     */
    private BadgeRedView[] mRedPointView;
    /**
     * Tab click listeners keyed by page id, in the same "class name.title+index" form that
     * beforeTabChange builds.
     */
    private Hashtable<String, IGMUTabBarButtonClick> mTabBarClickListeners;

    //检查推送状态的消息
    private static final int MSG_WHAT_SHOWWAIT = 1;

    /**
     * Carries the delayed task that follows the 300 ms tab lock in updateTabBarSelection.
     */
    private Handler postDelayHandler=new Handler();

    protected PopupWindow tabbarPopupWindow;
    protected ListView tabbarPopupWindowListView;
    protected TabbarPopupWindowAdapter tabbarPopupWindowAdapter = null;
    private int TabbarPopupWindowWidthDP = 110;   //tabbar弹出菜单的宽，单位dp
    private int TabbarPopupWindowItemWidthDP = 50;  //tabbar弹出菜单项的高，单位dp

    /**
     * Tab whose page answered -12 from openGmu; onMessage reselects it after onLoginSuccess and
     * resets it to -1, which means none pending.
     */
    private int switchTempIndex = -1;
    /**
     * 默认选中项下标
     **/
    private int defaultSelectedIndex = 0;
    //切换index
    int mCurrentIndex = 0;

    /**
     * 是否需要展示弹框
     **/
    boolean isNeedNotice = true;

    /**
     * 广告页面是否在执行
     **/
    private boolean isShowAdRun = false;

    private Boolean flagOpenDialog = true;

    /**
     * Cleared after the first focus gain so the preload in onWindowFocusChanged happens at most
     * once.
     */
    private boolean isFirstRun = true;

    AlertDialog mNoticeDialog;

    /**
     * Set by showAd when an ad url is configured. While set it blocks preloading and quoteNotice,
     * and keeps onStop from releasing the badge receiver. The next focus gain clears it.
     */
    boolean hasAdPage = false;

    private boolean hasLoginPage = false;

    /**
     * When false, onResume applies switchTabIndex directly. It becomes false from config
     * disableJsnPreload or after the first preload.
     */
    private boolean mNeedPreLoad = true;

    /**
     * Cleared while the ad page is opened so the notice is held back; onResume sets it true again
     * after using it.
     */
    boolean opennotice = true;

    /**
     * False between onPause and onResume; beforeTabChange opens a tab's page only while it is
     * true, and switchTab forces it true.
     */
    private Boolean isFront = true;

    public static final String FRAGMENT_ON_ACTIVITY_RESULT_TAG = "fragmentOnActivityResultTag";

    /**
     * Touch tracking for the slide drag. lastX and lastY hold the down point, and deltaX holds the
     * horizontal drag. transX is the content scroll X, negative while the menu is open because
     * content is scrolled by -deltaX. lastAlpha is the mask alpha at the last release.
     */
    private float lastX = 0;
    private float moveX = 0;
    private float lastY = 0;
    private float moveY = 0;
    float deltaX = 0;
    float transX = 0;
    float lastAlpha = 0;
    private long lastTime = 0;
    private long downTime = 0;
    /**
     * True once a drag has passed the threshold and moves the content; reset on every ACTION_UP.
     */
    private boolean inSliding = false;
    private boolean mSlideOpened = false;
    /**
     * Tracks whether mDarkMask is currently added to the container, so it is added once and
     * removed once.
     */
    boolean mDisableTouchShowing = false;

    /**
     * Share of the screen width the open menu takes; with 1080 px the content moves 864 px.
     */
    public float WIDTH_SCALE = 0.8f;
    /**
     * Parallax ratio, 0.8 / 0.2 = 4. The menu scroll goes from 0.2 W down to 0 while the content
     * moves 0.8 W; with W = 1080 a 864 px drag moves the menu from 216 to 0.
     */
    float STEP_SCALE = WIDTH_SCALE / (1 - WIDTH_SCALE);
    /**
     * Minimum horizontal drag in pixels to start sliding; a vertical move over twice this, 40 px,
     * before sliding hands the gesture to the page.
     */
    public int THRESHOLD_WIDTH = 20;
    /**
     * A release within 200 ms of the down event counts as a fling and opens or closes by direction
     * alone.
     */
    public int THRESHOLD_TIME = 200;
    /**
     * Drags must start left of this x to open the menu; init resets it to 0.2 W, 216 px on a 1080
     * px screen.
     */
    public int TOUCH_THRESHOLD_WIDTH = 100;
    public int FPS = 60;      //帧率
    /**
     * Integer division gives 16 ms per frame at 60 FPS; dispatchTouchEvent drops non-UP events
     * closer together than this, and TRANS_STEP comes to 300 / 16 = 18 steps.
     */
    public int FRAM_STEP = 1000 / FPS;
    public int ANIM_DURATION = 300;
    public int TRANS_STEP = ANIM_DURATION / FRAM_STEP;

    /**
     * Non-null only when the slidemenu config has a url; dispatchTouchEvent and the slide
     * animations do nothing without it.
     */
    public SlideMenuLayout mSlideLayout = null;
    /**
     * Black view added over the content during a drag or open menu; its alpha scales up to 0.5 as
     * the content moves.
     */
    public MaskLayerView mDarkMask = null;
    DecelerateInterpolator mInterpolator = new DecelerateInterpolator();

    /**
     * Lets a tap on the already selected tab open its page once more after a -12 login answer from
     * openGmu.
     */
    private boolean goToLogin = false;

    private String ubasKeyAndroid = "";
    private String ubasserver = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The transition override follows super.onCreate, and crash reporting is pointed at the
        // configured key before push and log setup.
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);

        sendStratInfo2Server();

        // Push is only wired when a push manager instance exists; a stopped push service is
        // restarted here.
        if (AbstractPushManager.getInstance() != null) {
            AbstractPushManager.getInstance().registerPush(new GMUActivityPushRegisterCallback(this));
            registerPushCallback();

            if (AbstractPushManager.getInstance().isStop()) {
                AbstractPushManager.getInstance().startPushService();
            }
        }

        //发送启动日志
        if (GmuManager.getInstance().getAppLogManager() != null) {
            GmuManager.getInstance().getAppLogManager().getLogTaskId();
        }

        //补丁升级
        if (GmuManager.getInstance().getHotfixManager() != null) {
            GmuManager.getInstance().getHotfixManager().queryAndPatch();
        }
    }

    /**
     * The key comes from the license field ubasKeyAndroid, falling back to the saved light_ubasKey
     * preference when the license is missing or the field is empty. The server comes from the
     * ubasserver preference, and both go to the crash manager.
     */
    private void sendStratInfo2Server() {

        JSONObject lightLicense = LightRequestHelper.getInstance().getLightLicenseContent(this.getApplicationContext());

        if (lightLicense != null) {
            ubasKeyAndroid = lightLicense.optString("ubasKeyAndroid", "");
        } else {
            ubasKeyAndroid = "";
        }

        if ("".equals(ubasKeyAndroid)) {
            ubasKeyAndroid = SharedPreferencesManager.getStringPreferenceSaveValue("light_ubasKey");
        }

        ubasserver = SharedPreferencesManager.getStringPreferenceSaveValue("ubasserver");

        LightCrashManager.getInstance().resetServiceWithAppkey(this.getApplicationContext(), ubasKeyAndroid, ubasserver);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // An intent whose extras carry isFromNotifacation=true keeps the current pages; any other
        // intent, including one without extras, clears every page and rebuilds the tab bar.
        boolean isOpenPage = true;

        if (intent != null) {

            Bundle extras = intent.getExtras();
            if (extras != null) {
                if (extras.containsKey("isFromNotifacation")) {

                    isOpenPage = !extras.getBoolean("isFromNotifacation");
                }
            }
        }

        if (isOpenPage) {
            HybridCore.getInstance().getPageManager().clearAllPages();
            init();
        }
    }

    /**
     * Builds the whole main page. It picks the tab list, applies the menu style, builds the
     * buttons, checks the default tab, handles the splash overlay and ad, then sets up the slide
     * menu and assistive touch. It runs from onInitPage and again on new intents, so each step
     * must cope with a layout already built once.
     */
    private void init() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mScreenWidth = dm.widthPixels;

        // With a 1080 px screen and WIDTH_SCALE 0.8 this is 216 px, the left edge zone where an
        // opening drag may start.
        TOUCH_THRESHOLD_WIDTH = (int) ((1 - WIDTH_SCALE) * mScreenWidth);
        JSONArray list = null;
        // There are three sources of the tab list. A homepage action containing "menu_tab" takes
        // the "tab" array of the menu_tab page whose pageid matches the url's pageid, or
        // "homepage" when the url names none. Any other homepage action becomes a single tab, and
        // with no homepage the main menus are used.
        if (mGmuConfig.getMainHomepage() != null && mGmuConfig.getMainHomepage().has("action")) {
            String url = mGmuConfig.getMainHomepage().optString("action");
            if (url.contains("menu_tab")) {
                String id = null;
                if (GmuManager.getInstance().loadGmuConfig("menu_tab") != null && GmuManager.getInstance().loadGmuConfig("menu_tab").has("pages")) {
                    if (GmuManager.getInstance().loadGmuConfig("menu_tab").has("pages")) {
                        try {
                            JSONArray menu = GmuManager.getInstance().loadGmuConfig("menu_tab").getJSONArray("pages");
                            int count = menu.length();
                            JSONObject gmuUrlInfo = GmuManager.getInstance().parseGmuUrl(url);
                            if (gmuUrlInfo != null) {
                                if (!TextUtils.isEmpty(gmuUrlInfo.optString("pageid", ""))) {
                                    id = gmuUrlInfo.optString("pageid", "");
                                }

                                JSONObject args = gmuUrlInfo.optJSONObject("args");
                                if (args != null) {
                                    // The url args may preselect a tab; switchTabIndex, read
                                    // further down, still overrides this.
                                    defaultSelectedIndex = args.optInt("selectIndex", 0);
                                    mCurrentIndex = defaultSelectedIndex;
                                }
                            }
                            if (!TextUtils.isEmpty(id)) {
                                // The loop does not break, so when several pages share the id the
                                // last one's tab array wins.
                                for (int i = 0; i < count; i++) {
                                    JSONObject json = menu.optJSONObject(i);
                                    // getString throws when a page has no pageid; the catch below
                                    // then leaves list as set so far, possibly null, and
                                    // parseMenuConfig returns early on null.
                                    if (json.getString("pageid").toString().equals(id)) {
                                        list = json.getJSONObject("config").getJSONArray("tab");
                                    }
                                }
                            } else {
                                for (int i = 0; i < count; i++) {
                                    JSONObject json = menu.optJSONObject(i);
                                    if (json.getString("pageid").toString().equals("homepage")) {
                                        list = json.getJSONObject("config").getJSONArray("tab");
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // Non-tab homepage: one tab with an empty title, which parseMenuConfig shows alone
                // with the footer hidden.
                list = new JSONArray();
                JSONObject menuItem = new JSONObject();
                try {
                    menuItem.put("title", "");
                    menuItem.put("action", url);
                    list.put(0, menuItem);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            list = mGmuConfig.getMainMenus();
        }
        tabBar = getTabBarGroup();
        // A new intent runs init again on the same layout, so the buttons of the last run go first.
        tabBar.removeAllViews();
        // Tab clicks come back through beforeTabChange and afterTabChanged on this activity.
        tabBar.setOnCheckedChangeListener(this);
        //tabbar颜色
        try {
            JSONObject styleConfig = mGmuConfig.getStyle();
            if (styleConfig != null && styleConfig.has("menu")) {
                // Both colours go through Color.parseColor, which throws on a malformed string;
                // the catch skips the rest of the style block, separator line included.
                String sStyle = styleConfig.optJSONObject("menu").optString("titleSelectedColor");
                if (!TextUtils.isEmpty(sStyle)) {
                    highLightColor = Color.parseColor(sStyle);
                }

                String sStyle1 = styleConfig.optJSONObject("menu").optString("titleColor");
                if (!TextUtils.isEmpty(sStyle1)) {
                    normalColor = Color.parseColor(sStyle1);
                }

                //有背景时隐藏分隔线
                String backGround = styleConfig.optJSONObject("menu").optString("background");
                if (!TextUtils.isEmpty(backGround)) {
                    getTabBarSepLine().setVisibility(View.GONE);
                } else {
                    getTabBarSepLine().setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The switchTabIndex config overrides the default tab; the literal "null" marks a value
        // already used, and a value that fails to parse keeps the previous index.
        if (!TextUtils.isEmpty(AppConfig.getConfig("switchTabIndex"))
                && !"null".equals(AppConfig.getConfig("switchTabIndex"))) {
            try {
                defaultSelectedIndex = Integer.parseInt(AppConfig.getConfig("switchTabIndex"));
            } catch (Exception e) {

            }
        }
        // A null config makes setTabBarBg read the menu background from the style config.
        setTabBarBg(null);

        // The buttons must exist before setChecked, which fires beforeTabChange for the default
        // tab.
        parseMenuConfig(list);
        tabBar.setChecked(defaultSelectedIndex);

        if (mOverlayView != null) {
            // Same page id form as beforeTabChange, e.g. class name + ".Home0" for a first tab
            // titled Home.
            String pageId = getClass().getName() + "." + mGmuBundles[0].getString("bundle_key_gmu_title") + 0;
            Object page = HybridCore.getInstance().getPageManager().getPage(pageId);
            // When the first tab's web page already exists, the ad task runs after 5 s; otherwise
            // the ad opens now and the overlay goes at once if no ad was configured.
            if (page != null && page instanceof CommonWebFragment) {
                mOverlayView.postDelayed(new GMUActivityShowAdTask(this), 5000L);
            } else {
                showAd();
                if (!hasAdPage) {
                    dismissOverlayView();
                }
            }
        }

        if (mGmuConfig != null) {
            JSONObject config = mGmuConfig.getConfig();
            // disableJsnPreload=true stops the first-focus preload of the other tabs.
            if (config != null && config.has("disableJsnPreload")) {
                if (config.optBoolean("disableJsnPreload")) {
                    mNeedPreLoad = false;
                }
            }
        }
        initSlideMenu();
        initAssistiveTouch();
    }

    /**
     * Turns the tab array into mGmuBundles and tab bar children. Plain tabs get a TabBarButton, or
     * an ImageView when the item has no title key. "jutting" tabs get a transparent placeholder
     * plus a raised button on mLayout. A null or empty array leaves the previous tabs in place.
     */
    private void parseMenuConfig(JSONArray menu) {
        if (menu == null || menu.length() == 0) {
            return;
        }
        mMenusLength = menu.length();
        // This check uses the full item count, before the cap to five tabs.
        if (defaultSelectedIndex > mMenusLength - 1)
            defaultSelectedIndex = 0;

        if (mMenusLength > 5) {
            mMenusLength = 5;
        }
        mRedPointView = new BadgeRedView[mMenusLength];
        // Equal widths, e.g. 1080 px / 4 tabs = 270 px per button.
        mButtonWidth = mScreenWidth / mMenusLength;
        mGmuBundles = new Bundle[mMenusLength];
        mGmuObjects = new Object[mMenusLength];
        float densityFactor = getResources().getDisplayMetrics().density;
        for (int i = 0; i < mMenusLength; i++) {
            JSONObject tabItem = null;
            mGmuObjects[i] = null;
            tabItem = menu.optJSONObject(i);
            if (tabItem == null) {
                continue;
            }

            // The Bundle from the action url is then filled with the item's display keys;
            // bundle_key_need_cache is always true.
            mGmuBundles[i] = GmuManager.getInstance().getGmuBundle(tabItem.optString("action"));
            mGmuBundles[i].putString("bundle_key_gmu_title", tabItem.optString("title"));
            mGmuBundles[i].putString("bundle_key_gmu_icon", tabItem.optString("icon"));
            mGmuBundles[i].putString("bundle_key_gmu_selected_icon", tabItem.optString("icon_sel"));
            mGmuBundles[i].putBoolean("bundle_key_need_cache", true);
            mGmuBundles[i].putString("bundle_key_type", tabItem.optString("type"));
            mGmuBundles[i].putString("bundle_key_style", tabItem.optString("style"));
            // Pages are told whether a tab bar is present, which is only so with two or more tabs.
            mGmuBundles[i].putBoolean("hastabbar", mMenusLength > 1);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.weight = 1;
            // A jutting tab keeps its slot in tabBar with a blank ImageView, while the visible
            // button is placed over the layout so it can rise above the bar.
            if ("jutting".equals(tabItem.optString("style"))) {
                ImageView button = new ImageView(this);
                button.setMinimumWidth(mButtonWidth);
                button.setMinimumHeight(mButtonWidth);
                button.setScaleType(ScaleType.FIT_CENTER);
                button.setId(ResUtil.generateId());
                button.setLayoutParams(lp);
                tabBar.addView(button, lp);
                // With a single tab there is no raised button, only the placeholder.
                if (mMenusLength == 1) {
                    continue;
                }
                if (mJuttingButton == null) {
                    mJuttingButton = new HashMap<Integer, JuttingTabBarButton>();
                }
                JuttingTabBarButton juttingButton = new JuttingTabBarButton(this);
                int juttingBtnHeight = (int) (46 * densityFactor);
                juttingButton.setMinimumHeight(juttingBtnHeight);
                juttingButton.setTag(i);

                if (!TextUtils.isEmpty(tabItem.optString("title"))) {
                    juttingButton.getText().setText(tabItem.optString("title"));
                    // Only the first tab starts highlighted; updateTabBarSelection recolours once
                    // the default tab is checked.
                    if (i == 0) {
                        juttingButton.getText().setTextColor(highLightColor);
                    } else {
                        juttingButton.getText().setTextColor(normalColor);
                    }
                    juttingButton.getText().setWidth(mButtonWidth);
                } else {
                    juttingButton.getText().setVisibility(View.GONE);
                }
                //文字区域高度18dp
                ViewGroup.LayoutParams textParam = juttingButton.getText().getLayoutParams();
                textParam.height = (int) (18 * densityFactor);
                juttingButton.getText().setLayoutParams(textParam);

                // On a rebuild the previous raised button at this index is taken off mLayout
                // before the new one replaces it in the map.
                if (mJuttingButton.get(i) != null) {
                    mLayout.removeView(mJuttingButton.get(i));
                }
                mJuttingButton.put(i, juttingButton);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mButtonWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                int textPadding = (int) (7 * densityFactor);
                params.bottomMargin = textPadding;
                // Raised heights use a 50 dp base plus 60 % of it (0.375 / 0.625). With a title,
                // 18 dp of text is taken out first: (50 - 18) * 0.6 + 50 = 69.2 dp, or 80 dp
                // without. A "selected" tab not at index 0 starts at 46 dp; at density 2 these are
                // 138, 160 and 92 px.
                if ("selected".equals(tabItem.optString("type"))) {
                    if (i == 0) {
                        //50dp为基准高度
                        float juttingBtnHeight1 = 50 * densityFactor;
                        if (juttingButton.getText().getVisibility() == View.VISIBLE) {
                            params.height = (int) ((juttingBtnHeight1 - 18 * densityFactor) * 0.375 / 0.625 + juttingBtnHeight1);
                        } else {
                            params.height = (int) ((juttingBtnHeight1) * 0.375 / 0.625 + juttingBtnHeight1);
                        }
                    } else {
                        params.height = juttingBtnHeight;
                    }
                } else {
                    if (juttingButton.getText().getVisibility() == View.VISIBLE) {
                        float juttingBtnHeight1 = 50 * densityFactor;
                        params.height = (int) ((juttingBtnHeight1 - 18 * densityFactor) * 0.375 / 0.625 + juttingBtnHeight1);
                    } else {
                        float juttingBtnHeight1 = 50 * densityFactor;
                        params.height = (int) ((juttingBtnHeight1) * 0.375 / 0.625 + juttingBtnHeight1);
                    }
                }
                // Each raised button sits over its slot: tab 2 at 270 px width starts 540 px from
                // the left.
                params.leftMargin = mButtonWidth * i;
                mLayout.addView(juttingButton, params);
                juttingButton.setOnClickListener(mJuttingButtonOnClick);
                // Only "event" tabs with a transform string get a button animation.
                if (!TextUtils.isEmpty(tabItem.optString("type")) && tabItem.optString("type").equals("event") && !TextUtils.isEmpty(tabItem.optString("transform"))) {
                    juttingButton.setButtonAnimation(GMUAnimationUtil.parse(tabItem.optString("transform")));
                }

            } else {
                if (!tabItem.has("title")) {
                    ImageView button = new ImageView(this);
                    button.setScaleType(ScaleType.FIT_CENTER);
                    button.setId(ResUtil.generateId());
                    button.setLayoutParams(lp);
                    tabBar.addView(button, lp);
                } else {
                    // Titled tabs are 12 dp single-line text, truncated at the end, with a
                    // transparent background and no padding.
                    TabBarButton button = new TabBarButton(this);
                    button.setText(tabItem.optString("title"));
                    if (i == 0) {
                        button.setTextColor(highLightColor);
                    } else {
                        button.setTextColor(normalColor);
                    }
                    button.setId(ResUtil.generateId());
                    button.setWidth(mButtonWidth);

                    button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    button.setEllipsize(TextUtils.TruncateAt.END);
                    button.setGravity(Gravity.CENTER);
                    button.setBackgroundColor(0x00000000);
                    button.setPadding(0, 0, 0, 0);
                    button.setSingleLine(true);

                    button.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    tabBar.addView(button, lp);
                }
                if (!TextUtils.isEmpty(tabItem.optString("type")) && tabItem.optString("type").equals("event") && !TextUtils.isEmpty(tabItem.optString("transform"))) {
                    tabBar.setButtonAnimation(i, GMUAnimationUtil.parse(tabItem.optString("transform")));
                }
            }

        }
        //只有一个tab时隐藏tab bar
        if (mMenusLength == 1) {
            // A single tab hides the whole footer, and the map is dropped so updateTabBarSelection
            // and beforeTabChange skip raised buttons.
            mLayout.getFooter().setVisibility(View.GONE);
            mJuttingButton = null;
        }
        //如果defaultSelectedIndex项type为event的时候，找到第一个不是event的tab
        String type = mGmuBundles[defaultSelectedIndex].getString("bundle_key_type");
        if (!TextUtils.isEmpty(type) && "event".equals(type)) {
            // The first tab with no type replaces an "event" default; when every tab has a type
            // the default stays on the event tab.
            for (int i = 0; i < mMenusLength; i++) {
                String typeForJS = mGmuBundles[i].getString("bundle_key_type");
                if (TextUtils.isEmpty(typeForJS)) {
                    defaultSelectedIndex = i;
                    break;
                }
            }
        }
    }

    /**
     * 设置tabbar背景，图片宽高比大于屏幕宽与57dp之比时裁去两侧
     * */
    private void setTabBarBg(JSONObject config) {
        // The footer layout from activity_gmu may lack the background view, in which case nothing
        // is drawn.
        ImageView bgView=(ImageView)mLayout.getFooter().findViewById(R.id.framework_tab_bar_bg);
        if (bgView==null)
            return;

        Drawable d = null;
        String url = "";
        // MIN_VALUE marks "no colour given", so an explicit colour is only used when no background
        // image resolved.
        int backgroundColor = Integer.MIN_VALUE;

        if (config != null) {
            url = config.optString("background");
            d = GmuUtils.getDrawable(getActivity(), GmuManager.getInstance().getGMUIconDirectory(url));
            backgroundColor = config.optInt("backgroundColor", Integer.MIN_VALUE);

        } else {
            url = mGmuConfig.getStyleValue("menu", "background");
            d = GmuUtils.getDrawable(getActivity(), GmuManager.getInstance().getGMUIconDirectory(url));
            backgroundColor = mGmuConfig.getStyleColor("menu", "backgroundColor");
        }

        if (d!=null){
            try {
                float density = getResources().getDisplayMetrics().density;
                // Target aspect ratio of the bar, screen width over 57 dp: 1080 px at density 3
                // gives 1080 / 171 = 6.3.
                double w=mScreenWidth/(57*density);
                Bitmap image = BitmapFactory.decodeFile(GmuManager.getInstance().getGMUIconDirectory(url));
                // The image ratio is an integer division, so 1000x150 gives 6 and is not cropped.
                // A 1200x150 image gives 8 > 6.3 and is cropped: x = (1200 - 6.3 * 150) / 2 = 126,
                // keeping a 948 px wide centre.
                if (image!=null && w < image.getWidth()/image.getHeight()){
                    int x = (int)((image.getWidth() - w*image.getHeight()) / 2.0);
                    Bitmap bitMap = Bitmap.createBitmap(image, x, 0, (int)(image.getWidth()-x*2), image.getHeight());
                    if (bitMap!=null)
                        bgView.setImageBitmap(bitMap);
                    else
                        bgView.setImageDrawable(d);
                    // The full decoded image is released once the crop has been set or rejected.
                    image.recycle();
                }else
                    bgView.setImageDrawable(d);
            }catch (Exception e){
                // Any decode or crop failure falls back to the unscaled drawable.
                bgView.setImageDrawable(d);
                e.printStackTrace();
            }
        }else if(backgroundColor != Integer.MIN_VALUE)
                bgView.setImageDrawable(new ColorDrawable(backgroundColor));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 在footer中加载tabbar布局，需要时添加启动图遮罩。
     *
     * @param context
     * @param container
     */
    @Override
    protected void onSetContentView(Context context, ViewGroup container) {
        // The tab bar layout goes into the footer provided by the base page.
        View.inflate(this, R.layout.activity_gmu, mLayout.getFooter());

        // The splash overlay is only added when asked for and not when coming from the login web
        // page.
        if (mInputParam != null && mInputParam.optBoolean("splash_overlay_webview_till_load_finish",false)) {
            if (mInputParam.optBoolean("isFromLoginWebPage",false)){
                return;
            }
            mOverlayView=new ImageView(context);
            mOverlayView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            mOverlayView.setScaleType(ScaleType.CENTER_CROP);
            mOverlayView.setImageDrawable(ResUtil.getDrawable(context,"splash_bg"));
            // Added last, so the overlay covers everything in the base layout until hidden.
            this.showViews(GMUActivity.this);
        }
    }

    @Override
    protected void onInitPage() {
        init();
    }

    final void showAd() {
        // No ad from the guide page or without input params; isShowAdRun makes it run at most once
        // per activity.
        if (mInputParam == null || mInputParam.optBoolean("fromGuidePage", false)) {
            return;
        }

        if (isShowAdRun) {
            return;
        }
        isShowAdRun = true;
        try {
            JSONObject adConfig = GmuManager.getInstance().loadGmuConfig("ad");
            if (adConfig != null) {
                // getJSONObject throws when the ad config has no "config" object, which the catch
                // turns into no ad.
                JSONObject adSettings = adConfig.getJSONObject("config");
                if (adSettings != null && !TextUtils.isEmpty(adSettings.optString("adUrl", ""))) {
                    // Opening the ad holds back the notice and takes the splash overlay down 500
                    // ms later.
                    hasAdPage = true;
                    Bundle bd = new Bundle();
                    bd.putString("pageid", "adWebGMUFragmentInstance");
                    GmuManager.getInstance().openGmu(this, "gmu://ad", null, bd);
                    opennotice = false;
                    delayDismissOverlayView();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the slide menu only when slidemenu.url is neither empty nor a single space. A rebuild
     * first removes the old layout. The menu is 0.8 W wide, scrolled 0.2 W so it starts offset for
     * the parallax. It is inserted at index 0 so the content covers it, and its mask starts
     * transparent and is not yet attached.
     */
    public void initSlideMenu() {
        if (mGmuConfig != null) {
            JSONObject slideConfig = mGmuConfig.getByKey("slidemenu");
            if (slideConfig != null && !TextUtils.isEmpty(slideConfig.optString("url"))
                    && !" ".equals(slideConfig.optString("url"))) {

                if (mSlideLayout != null) {
                    getBaseLayout().removeView(mSlideLayout);
                }
                mSlideLayout = new SlideMenuLayout(GMUActivity.this);
                mSlideLayout.setContentTouchAble(false);
                mSlideLayout.setConfig(slideConfig);
                // On a 1080 px screen the menu is 864 px wide and starts scrolled 216 px.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (mScreenWidth * WIDTH_SCALE), ViewGroup.LayoutParams.MATCH_PARENT);
                lp.addRule(RelativeLayout.BELOW, getBaseLayout().getStatusbarContent().getId());
                mSlideLayout.scrollTo((int) ((1 - WIDTH_SCALE) * mScreenWidth), 0);
                getBaseLayout().addView(mSlideLayout, 0, lp);

                mDarkMask = new MaskLayerView(GMUActivity.this);
                mDarkMask.setBackgroundColor(0xFF000000);
                mDarkMask.setAlpha(0f);
            }
        }

    }

    public void initAssistiveTouch() {
        JSONObject touchConfig = GmuManager.getInstance().loadGmuConfig("assistivetouch");
        // Assistive touch is built here only when its config sets onlyShowInMainPage.
        if (touchConfig != null && touchConfig.optJSONObject("config") != null && touchConfig.optJSONObject("config").optBoolean("onlyShowInMainPage")) {
            AssistiveTouch touch = new AssistiveTouch(GMUActivity.this,getBaseLayout());
            touch.init(touchConfig.optJSONObject("config"));
        }
    }

    @Override
    public Object onMessage(String message, Object data) {
        // After a login, the tab that needed it is checked again, which reruns beforeTabChange
        // with goToLogin set. The method always returns null.
        if ("onLoginSuccess".equalsIgnoreCase(message)) {
            if (switchTempIndex >= 0) {
                tabBar.setChecked(switchTempIndex);
                switchTempIndex = -1;
            }
        }
        return null;
    }

    /**
     * hideViews already nulls the overlay when it removes it; this also nulls it when it was not
     * removed.
     */
    final void dismissOverlayView() {
        hideViews();
        mOverlayView = null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        isFront = true;

        if (getActivity() != null) {

            // A leftover isLoginPage flag in the "gmu" preferences is removed on every resume.
            SharedPreferences prefs = getActivity().getSharedPreferences("gmu", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            String s_isLoginPage = prefs.getString("isLoginPage", "");
            if (!TextUtils.isEmpty(s_isLoginPage)) {
                editor.remove("isLoginPage");
                editor.apply();
            }
        }

        // The local broadcast receiver is registered on resume, unless it is still registered
        // because it was not released in onStop.
        registerMyReceiver();

        // 不预加载时，在resume中直接切换到配置的tab
        if (!mNeedPreLoad) {
            if (!TextUtils.isEmpty(AppConfig.getConfig("switchTabIndex")) && !"null".equals(AppConfig.getConfig("switchTabIndex"))) {
                try {
                    // The index is consumed once: "null" is written back so later resumes skip it;
                    // a value that fails to parse stays stored.
                    switchTab(Integer.parseInt(AppConfig.getConfig("switchTabIndex")));
                    AppConfig.setConfig("switchTabIndex", "null");
                } catch (Exception e) {

                }
            }
        }

        // The notice flow runs on resume until it has run once with opennotice true. If the
        // current page is a web fragment it gets the loading and tab bar listeners, and the notice
        // waits while it is loading. When an ad held the notice back, opennotice is reset so the
        // next resume tries again.
        if (isNeedNotice) {
            Object page = HybridCore.getInstance().getPageManager().getCurrentPage();
            if (page instanceof CommonWebFragment) {
                CommonWebFragment webFragment = (CommonWebFragment) page;
                webFragment.setPageLoadingListener(mOnPageLoadingListener);
                webFragment.setTabBarStatusListener(mTabBarStatusListener);
                if (!webFragment.isLoading() && isNeedNotice) {
                    notice();
                    quoteNotice(opennotice);
                    if (opennotice) {
                        isNeedNotice = false;
                    } else {
                        opennotice = true;
                        isNeedNotice = true;
                    }
                }
            } else {
                if (isNeedNotice) {
                    notice();
                    quoteNotice(opennotice);
                    if (opennotice) {
                        isNeedNotice = false;
                    } else {
                        opennotice = true;
                        isNeedNotice = true;
                    }
                }
            }
        }
    }

    /**
     * Listeners passed to the current web fragment in onResume.
     */
    private LightWebViewClient.OnPageLoadingListener mOnPageLoadingListener = new GMUActivityPageLoadingListener(this);

    private CommonWebFragment.TabBarStatusListener mTabBarStatusListener = new GMUActivityTabBarStatusListener(this);

    /**
     * Shared click handler for every raised tab button.
     */
    private View.OnClickListener mJuttingButtonOnClick = new GMUActivityJuttingButtonClickListener(this);


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFront = false;
    }

    /**
     * Looked up each time from the inflated footer layout.
     */
    public TabBarGroup getTabBarGroup() {
        return (TabBarGroup) findViewById(R.id.framework_tab_bar);
    }

    public View getTabBarSepLine() {
        return (View) findViewById(R.id.framework_tab_bar_sep_line);
    }

    /**
     * 切换Tab
     *
     * @param index
     */
    public void switchTab(int index) {
        // The range is the tabBar child count, placeholders included; out-of-range indexes are
        // ignored.
        if (index >= tabBar.getChildCount() || index < 0)
            return;
        // Forcing isFront lets beforeTabChange open the page even when called before onResume.
        isFront = true;
        tabBar.setChecked(index);
    }

    /**
     * Shows a small list popup above a tab. The popup, list and adapter are built on first use and
     * reused after.
     */
    public void showTabbarPopupWindow(View view, int index) {
        if (tabbarPopupWindowListView == null) {
            tabbarPopupWindowListView = new ListView(this);
            tabbarPopupWindowListView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tabbarPopupWindowListView.setDivider(new ColorDrawable(Color.parseColor("#cccccc")));
            tabbarPopupWindowListView.setDividerHeight(1);
            GradientDrawable gd = new GradientDrawable();
            gd.setStroke(2, Color.parseColor("#cccccc"));
            gd.setCornerRadius(8);
            gd.setColor(Color.parseColor("#ffffff"));
            tabbarPopupWindowListView.setBackgroundDrawable(gd);


            ArrayList<String> datalist = new ArrayList<String>();
            tabbarPopupWindowAdapter = new TabbarPopupWindowAdapter(GMUActivity.this, datalist);
            tabbarPopupWindowListView.setAdapter(tabbarPopupWindowAdapter);

            tabbarPopupWindow = new PopupWindow(tabbarPopupWindowListView,
                    GmuUtils.dip2px(this, TabbarPopupWindowWidthDP),
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // Focusable and outside-touchable with a background drawable, so touches outside and
            // the back key close it.
            tabbarPopupWindow.setFocusable(true);
            tabbarPopupWindow.setOutsideTouchable(true);//设置点击menu以外其他地方以及返回键退出
            tabbarPopupWindow.setBackgroundDrawable(new BitmapDrawable());

            tabbarPopupWindowListView.setOnItemClickListener(new GMUActivityTabBarPopupItemListener(this));
        }
        // For index 0, 1 or 2 the list is replaced by a new empty one; other indexes keep the
        // previous list.
        if (index == 0) {
            ArrayList<String> datalist = new ArrayList<String>();
            tabbarPopupWindowAdapter.setDatalist(datalist);
        } else if (index == 1) {
            ArrayList<String> datalist = new ArrayList<String>();
            tabbarPopupWindowAdapter.setDatalist(datalist);
        } else if (index == 2) {
            ArrayList<String> datalist = new ArrayList<String>();
            tabbarPopupWindowAdapter.setDatalist(datalist);
        }
        tabbarPopupWindowAdapter.notifyDataSetChanged();

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // A popup wider than the tab is kept on screen: the first tab shifts it 6 dp right, the
        // last right-aligns it 6 dp in, others centre it. With a 220 px popup over a 135 px tab, a
        // middle tab moves it (220 - 135) / 2 = 42 px left.
        if (view.getWidth() < GmuUtils.dip2px(this, TabbarPopupWindowWidthDP)) {
            int menuwidth = GmuUtils.dip2px(this, TabbarPopupWindowWidthDP) - view.getWidth();
            if (index == 0 && mMenusLength >= 2) {
                location[0] = location[0] + GmuUtils.dip2px(this, 6);
            } else if (mMenusLength >= 2 && index == mMenusLength - 1) {
                location[0] = location[0] - menuwidth - GmuUtils.dip2px(this, 6);
            } else {
                int viewtempwidth = tabBar.getChildAt(index).getWidth();
                location[0] = location[0] - (GmuUtils.dip2px(this, TabbarPopupWindowWidthDP) - viewtempwidth) / 2;
            }
        } else {
            int viewtempwidth = tabBar.getChildAt(index).getWidth();
            location[0] = location[0] + (viewtempwidth - GmuUtils.dip2px(this, TabbarPopupWindowWidthDP)) / 2;
        }


        // Shown only once the tab is attached to a window. The top sits above the tab by 50 dp per
        // item plus 10 dp, so an empty list sits 10 dp up.
        if (view.getWindowToken() != null) {
            tabbarPopupWindow
                    .showAtLocation(view, Gravity.NO_GRAVITY,
                            location[0],
                            location[1] - GmuUtils.dip2px(this, tabbarPopupWindowAdapter.getCount() * TabbarPopupWindowItemWidthDP) - GmuUtils.dip2px(this, 10));
        }
    }

    /**
     * FragmentGroup更新状态前都会调用此方法。
     *
     * @param checkedId 当前状态
     * @param clickedId 最新状态
     */
    @TargetApi(17)
    @Override
    public boolean beforeTabChange(int checkedId, int clickedId) {
        // The tab's position is found by matching child ids, using the inner child's id for
        // FrameLayout-wrapped tabs; -1 means not found. result stays -1 unless openGmu runs.
        int position = -1;
        int result = -1;

        for (int i = 0; i < mMenusLength; i++) {
            View child = tabBar.getChildAt(i);
            int id = child instanceof FrameLayout ? ((FrameLayout) child).getChildAt(0).getId() : child.getId();
            if (id == clickedId) {
                position = i;
                break;
            }
        }

        if (position != -1) {
            // Same page id as used for preload and cache lookups, e.g. class name + ".Me2".
            String title = mGmuBundles[position].getString("bundle_key_gmu_title");
            String pageid = getClass().getName() + "." + title + position;
            String url = mGmuBundles[position].getString("bundle_key_gmu_url");
            String type = mGmuBundles[position].getString("bundle_key_type");
            // Every raised button animates, with the clicked one getting the selected animation.
            if (mJuttingButton != null) {
                for (Map.Entry<Integer, JuttingTabBarButton> e : mJuttingButton.entrySet()) {
                    if (e.getKey() != position)
                        e.getValue().performAnimation(false);
                    else
                        e.getValue().performAnimation();
                }
            }

            if (TextUtils.isEmpty(type) || !type.equals("event")) {
                // Tapping the already selected tab does nothing, unless a login was pending, in
                // which case it reopens once.
                if (checkedId == clickedId && tabBar.getChildAt(position).isSelected()) {
                    if (!goToLogin) {
                        return false;
                    }
                    goToLogin = false;
                }
                if (isFront) {
                    //only change activity when isFront
                    try {
                        JSONObject jsobj = new JSONObject();
                        jsobj.put("containerId", this.mLayout.getContent().getId());
                        jsobj.put("pageid", pageid);
                        result = GmuManager.getInstance().openGmu(this.getActivity(), url, jsobj, mGmuBundles[position]);
                        // -12 means the page needs a login; the tab is remembered for onMessage
                        // and goToLogin lets it reopen.
                        if (result == -12) {
                            switchTempIndex = position;
                            goToLogin = true;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // "event" tabs open nothing here; the sub-page callback gets the position in place
                // of the checked id.
                if (mSubPageTabBarCallback != null) {
                    mSubPageTabBarCallback.beforeTabChange(position, clickedId);
                }
            }
        }

        // Only a successful open (0) moves mCurrentIndex and repaints icons, so event tabs and
        // failed opens leave the selection as it was.
        if (result == 0) {
            mCurrentIndex = position;
            updateTabBarSelection(position);
        }

        if (mTabBarClickListeners != null && checkedId != clickedId) {
            // Looked up after the update, so the listener is the newly opened tab's on success and
            // the previous tab's otherwise.
            String title = mGmuBundles[mCurrentIndex].getString("bundle_key_gmu_title");
            String pageid = getClass().getName() + "." + title + mCurrentIndex;

            IGMUTabBarButtonClick listener = mTabBarClickListeners.get(pageid);
            if (listener != null) {
                listener.onTabBarClick(mCurrentIndex);
            }
        }

        // Always false; the tab bar state is driven by updateTabBarSelection.
        return false;
    }

    /**
     * Repaints every tab for the selected position and sends an enter event for it. It then
     * disables all tabs and posts GMUActivityTabsEnableTask on postDelayHandler for 300 ms later.
     */
    final void updateTabBarSelection(int position) {
        final float densityFactor = getResources().getDisplayMetrics().density;
        String icon;
        for (int i = 0; i < mMenusLength; i++) {
            View tab = tabBar.getChildAt(i);
            String title = mGmuBundles[i].getString("bundle_key_gmu_title");
            String url = mGmuBundles[i].getString("bundle_key_gmu_url");
            String type = mGmuBundles[i].getString("bundle_key_type");
            String style = mGmuBundles[i].getString("bundle_key_style");

            if (i == position) {
                // Selected icon order: icon_sel, then icon, then the resource name "menu_<i>_sel";
                // e.g. tab 2 with neither gives "menu_2_sel".
                if (TextUtils.isEmpty(mGmuBundles[i].getString("bundle_key_gmu_selected_icon"))) {
                    if (TextUtils.isEmpty(mGmuBundles[i].getString("bundle_key_gmu_icon"))) {
                        icon = "menu_" + i + "_sel";
                    } else {
                        icon = mGmuBundles[i].getString("bundle_key_gmu_icon");
                    }
                } else {
                    icon = mGmuBundles[i].getString("bundle_key_gmu_selected_icon");
                }

                try {
                    if (InformationCollection.getInstance() != null) {
                        HashMap<String, String> pageConfigData = new HashMap<String, String>();
                        pageConfigData.put("position", "menu_tab_" + i);
                        if (url != null && url.startsWith("http")) {
                            pageConfigData.put("startpage", url);
                            InformationCollection.getInstance().sendEvent("enter_web_external", pageConfigData);
                        } else {
                            URI uri = URI.create(url);
                            String host = uri.getAuthority();
                            String fragment = uri.getFragment();
                            if (fragment != null && !TextUtils.isEmpty(fragment)) {
                                InformationCollection.getInstance().sendEvent("enter_" + host + "_" + fragment, pageConfigData);
                            } else {
                                InformationCollection.getInstance().sendEvent("enter_" + host, pageConfigData);
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Unselected icon order: icon, then "menu_<i>".
                if (TextUtils.isEmpty(mGmuBundles[i].getString("bundle_key_gmu_icon"))) {
                    icon = "menu_" + i;
                } else {
                    icon = mGmuBundles[i].getString("bundle_key_gmu_icon");
                }
            }

            // Badge-wrapped tabs keep the real button as first child.
            if (tab instanceof FrameLayout) {
                tab = ((FrameLayout) tab).getChildAt(0);
            }
            if (tab instanceof TabBarButton) {
                TabBarButton button = (TabBarButton) tab;
                button.setText(title);
                if (i == position) {
                    button.setTextColor(highLightColor);
                } else {
                    button.setTextColor(normalColor);
                }
                Drawable d = null;
                // Icons that already carry the local file path prefix are loaded directly; other
                // names are resolved in the GMU icon directory.
                if (icon.startsWith(AppConfig.QII__LOCAL_FILEPATH_TRANSFER))
                    d = GmuUtils.getDrawable(getActivity(), icon);
                else
                    d = GmuUtils.getDrawable(getActivity(), GmuManager.getInstance().getGMUIconDirectory(icon));
                if (d != null) {
                    // Tab icons are drawn 25 dp square above the text.
                    d.setBounds(0, 0, GmuUtils.dip2px(getApplicationContext(), 25), GmuUtils.dip2px(getApplicationContext(), 25));
                    button.setCompoundDrawables(null, d, null, null);
                }
            } else if (tab instanceof ImageView) {
                // Event tabs in image slots never show a selected icon.
                if ("event".equals(type)) {
                    icon = TextUtils.isEmpty(mGmuBundles[i].getString("bundle_key_gmu_icon")) ? "menu_" + i : mGmuBundles[i].getString("bundle_key_gmu_icon");
                }
                // 金字塔按钮
                if ("jutting".equals(style)) {
                    if (!TextUtils.isEmpty(icon)) {
                        Drawable d = GmuUtils.getDrawable(getActivity(), GmuManager.getInstance().getGMUIconDirectory(icon));
                        if (d != null && mJuttingButton != null && mJuttingButton.get(i) != null) {
                            d.setBounds(0, 0, mButtonWidth, mButtonWidth);
                            mJuttingButton.get(i).setImageDrawable(d);
                            if (!TextUtils.isEmpty(icon)) {
                                // The placeholder in the bar is blanked so only the raised button
                                // shows the icon.
                                ColorDrawable dr = new ColorDrawable(0x00000000);
                                ((ImageView) tab).setImageDrawable(dr);
                                if (i == position) {
                                    mJuttingButton.get(i).getText().setTextColor(highLightColor);
                                    // A selected raised tab of type "selected" grows to the tall
                                    // height; other types keep their height.
                                    if ("selected".equals(type)) {
                                        RelativeLayout.LayoutParams params =
                                                (RelativeLayout.LayoutParams) mJuttingButton.get(i).getLayoutParams();
                                        if (mJuttingButton.get(Integer.valueOf(i)).getText().getVisibility() == View.VISIBLE) {
                                            //50dp为基准高度
                                            params.height = (int) ((50 * densityFactor - 18 * densityFactor) * 0.375 / 0.625 + 50 * densityFactor);
                                        } else {
                                            params.height = (int) (50 * densityFactor * 0.375 / 0.625 + 50 * densityFactor);
                                        }
                                        mJuttingButton.get(i).setLayoutParams(params);
                                    }
                                } else {
                                    mJuttingButton.get(i).getText().setTextColor(normalColor);
                                    RelativeLayout.LayoutParams params =
                                            (RelativeLayout.LayoutParams) mJuttingButton.get(i).getLayoutParams();
                                    // Unselected "selected"-type buttons drop to 46 dp; the others
                                    // keep the tall heights from parseMenuConfig.
                                    if ("selected".equals(type)) {
                                        params.height = (int) (46 * densityFactor);
                                    } else if (mJuttingButton.get(Integer.valueOf(i)).getText().getVisibility() == View.VISIBLE) {
                                        //50dp为基准高度
                                        params.height = (int) ((50 * densityFactor - 18 * densityFactor) * 0.375 / 0.625 + 50 * densityFactor);
                                    } else {
                                        params.height = (int) (50 * densityFactor * 0.375 / 0.625 + 50 * densityFactor);
                                    }
                                    mJuttingButton.get(i).setLayoutParams(params);
                                }


                            }

                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(icon)) {
                        Drawable d = GmuUtils.getDrawable(getActivity(), GmuManager.getInstance().getGMUIconDirectory(icon));
                        if (d != null) {
                            d.setBounds(0, 0, tab.getWidth(), tab.getHeight());
                            ((ImageView) tab).setImageDrawable(d);
                        }
                    }
                }

            }
        }
        // All tabs stop taking clicks here; the only later step is the task posted 300 ms after.
        for (int i = 0; i < mMenusLength; i++) {
            View child = tabBar.getChildAt(i);
            if (child != null) {
                child.setEnabled(false);
                child.setClickable(false);
            }
        }
        postDelayHandler.postDelayed(new GMUActivityTabsEnableTask(this), 300L);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The fragment tagged FRAGMENT_ON_ACTIVITY_RESULT_TAG gets the result before the base
        // class handles it.
        FragmentManager manager = getSupportFragmentManager();
        Fragment frag = manager.findFragmentByTag(FRAGMENT_ON_ACTIVITY_RESULT_TAG);
        if (frag != null)
            frag.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void registerPushCallback() {

        if (AbstractPushManager.getInstance() != null) {
            // Incoming push messages go to GMUActivityPushReceiveCallback, bound to this activity.
            AbstractPushManager.getInstance().setReceivePushCallBack(new GMUActivityPushReceiveCallback(this));
        }
    }

    /**
     * Loads the SMS reader and receiver by reflection, so nothing happens when those classes are
     * not in the app. The reader gets this activity through its Context constructor, and
     * getSmsFromPhone runs once. Any failure is only printed and leaves myService as it was.
     */
    private void registerSmsReciver() {
        try {
            Class smsReaderClass = Class.forName("com.wellebex.smsreadergmu.SmsReader");

            Constructor<?> constructor = smsReaderClass.getDeclaredConstructor(new Class[]{Context.class});//得到参数为Context的构造器
            constructor.setAccessible(true);//禁止访问检查  默认是要检查这个构造器的访问权限的, 私有构造器访问权限是禁止的
            Object smsReaderGmu = constructor.newInstance(new Object[]{this});//创建对象

            Method method = smsReaderClass.getMethod("getSmsFromPhone", new Class[]{});
            method.invoke(smsReaderGmu, new Object[]{});

            IntentFilter filter = new IntentFilter(
                    "android.provider.Telephony.SMS_RECEIVED");
            Class smsRecierClass = Class.forName("com.wellebex.smsreadergmu.SmsReciver");

            Object instanceReciever = smsRecierClass.newInstance();

            // Kept in myService so finish can unregister it.
            myService = (BroadcastReceiver) instanceReciever;

            registerReceiver(myService, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    final void openJumpPage(@Nullable String jumpUrl) {
        // With no url passed, the saved "jumpto" preference is used and cleared in the same step,
        // so a stored jump runs once.
        if (TextUtils.isEmpty(jumpUrl)) {
            SharedPreferences prefs = getSharedPreferences("gmu", MODE_PRIVATE);
            if (prefs != null) {
                String sJumpUrl = prefs.getString("jumpto", "");
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("jumpto", "");
                editor.apply();
                if (!TextUtils.isEmpty(sJumpUrl)) {
                    jumpUrl = sJumpUrl;
                }
            }
        }
        if (!TextUtils.isEmpty(jumpUrl)) {
            GmuManager.getInstance().openGmu(this, jumpUrl);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (!hasAdPage && isFirstRun && mNeedPreLoad) {
                for (int i = 0; i < mMenusLength; i++) {
                    if (i == defaultSelectedIndex) {
                        continue;
                    }
                    String url = mGmuBundles[i].getString("bundle_key_gmu_url");
                    if (url.contains("gmu://lightweb")) {
                        continue;
                    }
                    String title = mGmuBundles[i].getString("bundle_key_gmu_title");
                    String pageid = getClass().getName() + "." + title + i;
                    String type = mGmuBundles[i].getString("bundle_key_type");
                    if (!TextUtils.isEmpty(url) && (TextUtils.isEmpty(type) || !type.equals("event"))) {
                        JSONObject jsobj = new JSONObject();
                        try {
                            jsobj.put("pageid", pageid);
                            jsobj.put("containerId", mLayout.getContent().getId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A copy, so the preload flag does not change the stored tab Bundle.
                        Bundle niuniuBundle = new Bundle(mGmuBundles[i]);
                        niuniuBundle.putBoolean("bundle_key_need_cache", true);
                        GmuManager.getInstance().preLoadGmuPage(this, url, jsobj, niuniuBundle);
                    }
                }

                // Preloaded pages are hidden right away, and the pending transactions are executed
                // so they do not cover the visible tab.
                for (int i = 0; i < mMenusLength; i++) {
                    if (i == defaultSelectedIndex) {
                        continue;
                    }
                    String title = mGmuBundles[i]
                            .getString("bundle_key_gmu_title");
                    String url = mGmuBundles[i].getString("bundle_key_gmu_url");
                    String type = mGmuBundles[i].getString("bundle_key_type");
                    if (!TextUtils.isEmpty(url) && (TextUtils.isEmpty(type) || !type.equals("event"))) {
                        String pageId = getClass().getName() + "." + title + i;
                        Fragment frag = (Fragment) HybridCore.getInstance().getPageManager().getPage(pageId);
                        if (frag != null) {
                            FragmentManager fm = getSupportFragmentManager();
                            FragmentTransaction ft = fm.beginTransaction();
                            ft.hide(frag);
                            ft.commitAllowingStateLoss();
                            fm.executePendingTransactions();
                        }
                    }
                }

                // With preload on, switchTabIndex is applied here, after preloading, and marked
                // used.
                if (mNeedPreLoad) {
                    if (!TextUtils.isEmpty(AppConfig.getConfig("switchTabIndex")) && !"null".equals(AppConfig.getConfig("switchTabIndex"))) {
                        try {
                            switchTab(Integer.parseInt(AppConfig.getConfig("switchTabIndex")));
                            AppConfig.setConfig("switchTabIndex", "null");
                        } catch (Exception e) {

                        }
                    }
                }

                isFirstRun = false;
                mNeedPreLoad = false;
            } else if (hasAdPage) {
                hasAdPage = false;
                isFirstRun = false;
            }
            // Every focus gain tries a pending jump url.
            openJumpPage(null);
        }
    }

    final void quoteNotice(Boolean opennotice) {
        // With no ad, a message already fetched opens as a dialog; otherwise a handler is
        // registered to receive it later.
        if (opennotice) {
            if (!hasAdPage) {
                String msgContent = DialogUtils.getInstance().getMsgContent();

                if (!TextUtils.isEmpty(msgContent)) {
                    DialogUtils.getInstance().openDialog(msgContent);
                } else {
                    DialogUtils.getInstance().setDialogUtilsHandler(new GMUActivityQuoteNoticeHandler(this));
                }
            }
        }
    }

    /**
     * The notice work runs on its own thread, and only while opennotice is set.
     */
    final void notice() {
        if (opennotice) {
            new GMUActivityNoticeThread(this).start();
        }
    }

    //加载LOGO
    public void showViews(Context context) {
        // The overlay is added as the base layout's last child, on top of the page.
        ViewGroup parent = getBaseLayout();
        parent.addView(mOverlayView);
    }

    // 取消加载
    public void hideViews() {
        // The overlay is removed only while the activity is not finishing and it is visible.
        if (!isFinishing()) {
            if (mOverlayView != null && mOverlayView.getVisibility() == View.VISIBLE) {
                ViewGroup parent = getBaseLayout();
                parent.removeView(mOverlayView);
                mOverlayView = null;
            }
        }
    }

    /**
     * Adapter of plain strings for the tab popup. Each row is a LinearLayout of fixed width and 50
     * dp height holding one centred, ellipsized TextView. setDatalist only swaps the list, so
     * notifyDataSetChanged must follow, as showTabbarPopupWindow does.
     */
    class TabbarPopupWindowAdapter extends BaseAdapter {
        private ArrayList<String> datalist;
        private Context mContext;

        public void setDatalist(ArrayList<String> datalist) {
            this.datalist = datalist;
        }


        public TabbarPopupWindowAdapter(Context context, ArrayList<String> list) {
            this.datalist = list;
            mContext = context;
        }

        @Override
        public int getCount() {
            return datalist.size();
        }

        @Override
        public Object getItem(int position) {
            return datalist.get(position);
        }


        /**
         * Pressed rows show a light grey; all other states are transparent. Each bound row gets a
         * new selector.
         */
        StateListDrawable createSelector() {

            int btnPressed = Color.parseColor("#f2f2f2");

            int btnNormal = Color.parseColor("#00ffffff");

            StateListDrawable sd = new StateListDrawable();


            ColorDrawable pressDrawable = new ColorDrawable(btnPressed);

            ColorDrawable normalDrawable = new ColorDrawable(btnNormal);


            sd.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressDrawable);

            sd.addState(new int[]{android.R.attr.state_enabled}, normalDrawable);

            sd.addState(new int[]{}, normalDrawable);

            return sd;

        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView,
                            ViewGroup parent) {
            // 布局
            if (convertView == null) {
                LinearLayout layout = new LinearLayout(GMUActivity.this);
                layout.setLayoutParams(new AbsListView.LayoutParams(
                        GmuUtils.dip2px(GMUActivity.this, TabbarPopupWindowWidthDP), GmuUtils.dip2px(GMUActivity.this, TabbarPopupWindowItemWidthDP)));
                convertView = layout;

                TextView tv = new TextView(GMUActivity.this);
                tv.setSingleLine();
                tv.setEllipsize(TextUtils.TruncateAt.END);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                tv.setGravity(Gravity.CENTER);
                params.topMargin = GmuUtils.dip2px(GMUActivity.this, 6);
                params.bottomMargin = GmuUtils.dip2px(GMUActivity.this, 6);
                params.leftMargin = GmuUtils.dip2px(GMUActivity.this, 4);
                params.rightMargin = GmuUtils.dip2px(GMUActivity.this, 4);
                tv.setLayoutParams(params);
                layout.addView(tv);
            }

            // A recycled row is assumed to be one of these LinearLayouts with the TextView at
            // index 0.
            TextView contentText = (TextView) ((LinearLayout) convertView).getChildAt(0);
            contentText.setText(datalist.get(position));
            convertView.setBackgroundDrawable(this.createSelector());

            return convertView;
        }

    }


    @Override
    protected void onStop() {
        super.onStop();
        // While an ad page is showing, the badge receiver stays registered through onStop.
        if (!hasAdPage && mainPageBadgeBroadcastReceiver != null)//注销广播接收者
        {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(
                    mainPageBadgeBroadcastReceiver);
            mainPageBadgeBroadcastReceiver = null;
        }
    }

    @Override
    public void finish() {

        // With push still running it is stopped and the message goes to mCheckPushStatusHandler;
        // super.finish is not called on this path. Otherwise the activity finishes now and drops
        // the SMS receiver.
        if (AbstractPushManager.getInstance() != null && !AbstractPushManager.getInstance().isStop()) {

            AbstractPushManager.getInstance().stopPushService();

            mCheckPushStatusHandler.sendEmptyMessage(MSG_WHAT_SHOWWAIT);

        } else {

            super.finish();

            if (myService != null) {
                unregisterReceiver(myService);
            }
        }

        // The badge receiver is released on both paths.
        if (mainPageBadgeBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mainPageBadgeBroadcastReceiver);
            mainPageBadgeBroadcastReceiver = null;
        }
    }

    /**
     * 等待推送服务停止后再结束页面
     */
    Handler mCheckPushStatusHandler = new GMUActivityCheckPushStatusHandler(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mainPageBadgeBroadcastReceiver != null)//注销广播接收者
        {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(
                    mainPageBadgeBroadcastReceiver);
            mainPageBadgeBroadcastReceiver = null;
        }
    }

    //注册广播
    private void registerMyReceiver() {
        // Registering twice is avoided by the null check on the stored receiver.
        if (mainPageBadgeBroadcastReceiver != null) {
            return;
        }
        mainPageBadgeBroadcastReceiver = new MainPageBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.wellebex.add_tabbarBadge");
        intentFilter.addAction("com.wellebex.remove_tabbarBadge");
        intentFilter.addAction("com.wellebex.openSlideMenu");
        intentFilter.addAction("com.wellebex.closeSlideMenu");
        intentFilter.addAction("com.wellebex.SlideMenu");
        LocalBroadcastManager.getInstance(this).registerReceiver(
                mainPageBadgeBroadcastReceiver, intentFilter);
    }


    /**
     * Handles five local actions. Add and remove badge target the extra tabIndex, default 0, and
     * are skipped for "event" tabs. The three slide actions open, close or toggle the menu.
     * Matching ignores case.
     */
    public class MainPageBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String myAction = intent.getAction();

            if (TextUtils.isEmpty(myAction))
                return;
            if (myAction.equalsIgnoreCase("com.wellebex.add_tabbarBadge") || myAction.equalsIgnoreCase("com.wellebex.remove_tabbarBadge")) {
                int index = intent.getIntExtra("tabIndex", 0);
                String value = intent.getStringExtra("bageValue");
                View tab = GMUActivity.this.tabBar.getChildAt(index);
                String type = mGmuBundles[index].getString("bundle_key_type");
                if ("event".equals(type))
                    return;
                if (tab instanceof FrameLayout) {
                    // In a wrapped tab the badge is the second child and is reused.
                    BadgeRedView mBadgeView = (BadgeRedView) ((FrameLayout) tab).getChildAt(1);
                    if (myAction.equalsIgnoreCase("com.wellebex.add_tabbarBadge")) {
                        mRedPointView[index] = mBadgeView;
                        if (!TextUtils.isEmpty(value)) {
                            mRedPointView[index].setText(value);
                            mRedPointView[index].setTextColor(Color.parseColor("#ffffff"));
                            mRedPointView[index].setRedPointTextSize(9);
                            mRedPointView[index].setRedPointPadding(5, 1, 5, 1);
                            mRedPointView[index].setBackground(9, Color.parseColor("#d3321b"));
                        } else {
                            // With no value the badge is a small dot; its "0" text uses the same
                            // red as the background colour passed.
                            mRedPointView[index].setText("0");
                            mRedPointView[index].setRedPointTextSize(5);
                            mRedPointView[index].setTextColor(Color.parseColor("#d3321b"));
                            mRedPointView[index].setRedPointPadding(3, 1, 3, 1);
                            mRedPointView[index].setBackground(5, Color.parseColor("#d3321b"));
                        }

                        mRedPointView[index].setVisibility(View.VISIBLE);

                    } else if (myAction.equalsIgnoreCase("com.wellebex.remove_tabbarBadge")) {
                        if (mRedPointView[index] != null)
                            mRedPointView[index].setVisibility(View.GONE);
                    }

                } else if (tab instanceof TabBarButton) {
                    TabBarButton mBadgeView1 = (TabBarButton) tab;
                    if (myAction.equalsIgnoreCase("com.wellebex.add_tabbarBadge")) {
                        // Plain buttons get a new badge on each add, placed beside the top icon
                        // when there is one.
                        mRedPointView[index] = new BadgeRedView(getActivity());
                        Drawable d = mBadgeView1.getCompoundDrawables()[1];
                        if (d != null) {
                            int widthint = d.getIntrinsicWidth();
                            mRedPointView[index].setBadgeGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                            // The margin puts the badge half an icon width plus 5 px right of
                            // centre.
                            mRedPointView[index].setBadgeMargin(widthint / 2 + 5, 0, 0, 0);
                        } else {

                            TextPaint tp = mBadgeView1.getPaint();
                            Rect bounds = new Rect();
                            tp.getTextBounds(mBadgeView1.getText().toString(), 0, mBadgeView1.getText().toString().length(), bounds);
                            int width = bounds.width();
                            int height = bounds.height();
                            // Text-only tabs place the badge by title length. Over 3 characters it
                            // goes at the vertical centre on the right; for 3, 2 or 1 it is
                            // centred and shifted right by a quarter of the text width, minus 5,
                            // plus 0 or plus 5 px.
                            if (mBadgeView1.getText().toString().length() > 3) {
                                mRedPointView[index].setBadgeGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                                mRedPointView[index].setBadgeMargin(0, 0, 0, height / 4);
                            } else if (mBadgeView1.getText().toString().length() == 3) {
                                mRedPointView[index].setBadgeGravity(Gravity.CENTER);
                                mRedPointView[index].setBadgeMargin(width / 4 - 5, 0, 0, height / 4);
                            } else if (mBadgeView1.getText().toString().length() == 2) {
                                mRedPointView[index].setBadgeGravity(Gravity.CENTER);
                                mRedPointView[index].setBadgeMargin(width / 4, 0, 0, height / 4);
                            } else {
                                mRedPointView[index].setBadgeGravity(Gravity.CENTER);
                                mRedPointView[index].setBadgeMargin(width / 4 + 5, 0, 0, height / 4);
                            }
                        }

                        mRedPointView[index].setTargetView(mBadgeView1);
                        if (!TextUtils.isEmpty(value)) {
                            mRedPointView[index].setText(value);
                            mRedPointView[index].setRedPointTextSize(9);
                            mRedPointView[index].setRedPointPadding(5, 1, 5, 1);
                            mRedPointView[index].setBackground(9, Color.parseColor("#d3321b"));
                            mRedPointView[index].setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            mRedPointView[index].setText("0");
                            mRedPointView[index].setRedPointTextSize(5);
                            mRedPointView[index].setTextColor(Color.parseColor("#d3321b"));
                            mRedPointView[index].setRedPointPadding(3, 1, 3, 1);
                            mRedPointView[index].setBackground(5, Color.parseColor("#d3321b"));
                        }

                        mRedPointView[index].setVisibility(View.VISIBLE);

                    } else if (myAction.equalsIgnoreCase("com.wellebex.remove_tabbarBadge")) {
                        if (mRedPointView[index] != null)
                            mRedPointView[index].setVisibility(View.GONE);
                    }

                }
            } else if (myAction.equalsIgnoreCase("com.wellebex.openSlideMenu")) {
                // The current scroll and mask alpha are saved into the same fields the drag code
                // sets before animating.
                GMUActivity.this.transX = getBaseLayout().getContainer().getScrollX();
                if (mDarkMask != null) {
                    GMUActivity.this.lastAlpha = mDarkMask.getAlpha();
                }
                if (!GMUActivity.this.mSlideOpened) {
                    showSlideAnimation();
                }
            } else if (myAction.equalsIgnoreCase("com.wellebex.closeSlideMenu")) {
                GMUActivity.this.transX = getBaseLayout().getContainer().getScrollX();
                if (mDarkMask != null) {
                    GMUActivity.this.lastAlpha = mDarkMask.getAlpha();
                }
                if (GMUActivity.this.mSlideOpened) {
                    closeSlideAnimation();
                }
            } else if (myAction.equalsIgnoreCase("com.wellebex.SlideMenu")) {
                GMUActivity.this.transX = getBaseLayout().getContainer().getScrollX();
                if (mDarkMask != null) {
                    GMUActivity.this.lastAlpha = mDarkMask.getAlpha();
                }
                if (GMUActivity.this.mSlideOpened) {
                    closeSlideAnimation();
                } else {
                    showSlideAnimation();
                }
            }
        }
    }

    final void delayDismissOverlayView() {
        // Only a visible overlay is scheduled to go, 500 ms later.
        if (mOverlayView != null && mOverlayView.getVisibility() == View.VISIBLE) {
            new Handler().postDelayed(new GMUActivityDismissOverlayTask(this), 500L);
        }
    }

    final void showLightNoticeDialog(final String title, final String msg, final String okButtonText) {
        // Posts to the main looper, so this may be called from a background thread such as the
        // notice thread.
        new Handler(Looper.getMainLooper()).post(new GMUActivityLightNoticeTask(this, title, msg, okButtonText));
    }

    final void showMaintenanceNoticeDialog(final String title, final String msg, final String okButtonText) {
        new Handler(Looper.getMainLooper()).post(new GMUActivityMaintenanceNoticeTask(this, title, msg, okButtonText));
    }

    @Override
    public void setTabBarCallback(FragmentGroup.ITabBarCallback callback) {
        // Overwrites the static callback shared by every instance.
        mSubPageTabBarCallback = callback;
    }

    public void setTabBarClickListener(String pageid, IGMUTabBarButtonClick listener) {
        if (mTabBarClickListeners == null) {
            mTabBarClickListeners = new Hashtable<String, IGMUTabBarButtonClick>();
        }

        // Empty page ids and null listeners are ignored; a second listener for a page id replaces
        // the first.
        if (mTabBarClickListeners != null & !TextUtils.isEmpty(pageid) && listener != null) {
            mTabBarClickListeners.put(pageid, listener);

        }
    }

    @Override
    public void afterTabChanged(FragmentGroup group) {

    }

    public static String getGMUName() {
        return "main";
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touch is only examined when a slide menu exists. Non-UP events arriving within 16 ms of
        // the last one pass straight through, and every path still dispatches the event to the
        // page.
        if (mSlideLayout != null && ((ev.getAction() == MotionEvent.ACTION_UP) || (System.currentTimeMillis() - lastTime >= FRAM_STEP))) {
            lastTime = System.currentTimeMillis();
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                lastX = ev.getX();
                lastY = ev.getY();
                deltaX = 0;
                moveX = 0;
                downTime = System.currentTimeMillis();
            } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                // Moves count only when the drag began in the left edge zone or the menu is open.
                if (lastX < TOUCH_THRESHOLD_WIDTH || mSlideOpened) {
                    moveY = ev.getY();
                    if (!inSliding && !mSlideOpened) {
                        // A vertical move over 40 px before sliding starts leaves the gesture to
                        // the page.
                        if (moveY - lastY > THRESHOLD_WIDTH * 2 || moveY - lastY < -THRESHOLD_WIDTH * 2) {
                            return super.dispatchTouchEvent(ev);
                        }
                    }
                    moveX = ev.getX();
                    deltaX = moveX - lastX;
                    //滑动变换透明度
                    transX = getBaseLayout().getContainer().getScrollX();

                    // While sliding, the drag is clamped to 0..0.8 W, e.g. 0..864 px on a 1080 px
                    // screen, and touch moves from content to menu.
                    if (inSliding) {
                        if (deltaX > WIDTH_SCALE * mScreenWidth) {
                            deltaX = WIDTH_SCALE * mScreenWidth;
                        }
                        if (deltaX < 0) {
                            deltaX = 0;
                        }

                        if (mLayout.getContentTouchAble()) {
                            mLayout.setContentTouchAble(false);
                            if (getHeader() != null) {
                                getHeader().setContentTouchAble(false);
                            }

                            if (mSlideLayout != null) {
                                mSlideLayout.setContentTouchAble(true);
                            }
                        }
                    }
                    if (deltaX >= THRESHOLD_WIDTH || inSliding) {
                        // Dragging back to the start removes the mask and gives touch back to the
                        // content.
                        if (deltaX == 0 && mDisableTouchShowing && mDarkMask != null) {
                            getBaseLayout().getContainer().removeView(mDarkMask);
                            mDisableTouchShowing = false;

                            if (!mLayout.getContentTouchAble()) {
                                mLayout.setContentTouchAble(true);
                                if (getHeader() != null) {
                                    getHeader().setContentTouchAble(true);
                                }

                                if (mSlideLayout != null) {
                                    mSlideLayout.setContentTouchAble(false);
                                }
                            }
                        }

                        // An open menu is not dragged further open.
                        if (mSlideOpened) {
                            return super.dispatchTouchEvent(ev);
                        }

                        inSliding = true;

                        if (!mDisableTouchShowing) {
                            mDisableTouchShowing = true;
                            if (mDarkMask != null) {
                                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                mDarkMask.setLayoutParams(lp);
                                getBaseLayout().getContainer().addView(mDarkMask);
                            }
                        }

                        // The content follows the finger. The menu scrolls at a quarter of the
                        // speed: a 400 px drag on 1080 px gives 216 - 100 = 116. Mask alpha is
                        // -transX / 864 * 0.5, using the scroll read before this move.
                        getBaseLayout().scrollContentTo(-deltaX, 0);

                        if (mSlideLayout != null)
                            mSlideLayout.scrollTo((int) (deltaX * (-1) / STEP_SCALE + (1 - WIDTH_SCALE) * mScreenWidth), 0);

                        if (mDarkMask != null)
                            mDarkMask.setAlpha(-transX / (WIDTH_SCALE * mScreenWidth) * 0.5f);
                    } else if (deltaX <= -THRESHOLD_WIDTH && mSlideOpened) {
                        // When closing an open menu, a leftward drag beyond 0.8 W snaps the
                        // content shut. Otherwise the content sits at -0.8 W - deltaX, e.g. -864 +
                        // 200 = -664 for a 200 px drag, and the menu scrolls 200 / 4 = 50.
                        if (-WIDTH_SCALE * mScreenWidth - deltaX > 0) {
                            getBaseLayout().scrollContentTo(0, 0);


                            if (mSlideLayout != null)
                                mSlideLayout.scrollTo((int) ((1 - WIDTH_SCALE) * mScreenWidth), 0);

                        } else {
                            getBaseLayout().scrollContentTo(-WIDTH_SCALE * mScreenWidth - deltaX, 0);

                            if (mSlideLayout != null)
                                mSlideLayout.scrollTo((int) (-deltaX / STEP_SCALE), 0);
                        }

                        if (mDarkMask != null)
                            mDarkMask.setAlpha(-transX / (WIDTH_SCALE * mScreenWidth) * 0.5f);
                    }
                }
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {

                transX = getBaseLayout().getContainer().getScrollX();

                if (mDarkMask != null)
                    lastAlpha = mDarkMask.getAlpha();

                long nowTime = System.currentTimeMillis();

                // On release after a rightward drag, a release within 200 ms opens; a slower one
                // opens only when the content has moved at least half the screen, 540 px on 1080.
                if (deltaX > 0) {
                    if (inSliding || deltaX >= THRESHOLD_WIDTH)
                        if (transX < WIDTH_SCALE * mScreenWidth) {
                            if (nowTime - downTime < THRESHOLD_TIME)
                                showSlideAnimation();
                            else {
                                if (-transX >= mScreenWidth / 2)
                                    showSlideAnimation();
                                else
                                    closeSlideAnimation();
                            }
                        }
                } else if (mSlideOpened && ev.getX() > WIDTH_SCALE * mScreenWidth) {
                    closeSlideAnimation();
                } else if (deltaX <= -THRESHOLD_WIDTH && transX < 0) {
                    if (nowTime - downTime < THRESHOLD_TIME)
                        closeSlideAnimation();
                    else {
                        if (-transX >= mScreenWidth / 2)
                            showSlideAnimation();
                        else
                            closeSlideAnimation();
                    }
                } else if (deltaX > THRESHOLD_WIDTH || deltaX <= -THRESHOLD_WIDTH)
                    mSlideOpened = false;
                inSliding = false;
            }

            return super.dispatchTouchEvent(ev);
        }

        return super.dispatchTouchEvent(ev);
    }

    public void showSlideAnimation() {
        if (mSlideLayout == null)
            return;

        // Content and header stop taking touches and the slide menu takes them. The mask is added
        // if not yet shown, then the open animation is posted.
        mSlideOpened = true;

        if (mLayout.getContentTouchAble()) {
            mLayout.setContentTouchAble(false);
            if (getHeader() != null) {
                getHeader().setContentTouchAble(false);
            }

            if (mSlideLayout != null) {
                mSlideLayout.setContentTouchAble(true);
            }
        }

        if (!mDisableTouchShowing) {
            mDisableTouchShowing = true;
            if (mDarkMask != null) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                mDarkMask.setLayoutParams(lp);
                getBaseLayout().getContainer().addView(mDarkMask);
            }
        }

        // 打开侧滑菜单的动画消息
        mAnimationHandler.sendEmptyMessage(GmuKeys.KEY_OPEN_SLIDEMENU);
    }

    public void closeSlideAnimation() {
        if (mSlideLayout == null)
            return;

        // This only clears the flag and posts the close animation message.
        mSlideOpened = false;
        // 关闭侧滑菜单的动画消息
        mAnimationHandler.sendEmptyMessage(GmuKeys.KEY_CLOSE_SLIDEMENU);
    }

    Handler mAnimationHandler = new GMUActivityAnimationHandler(this);

    public boolean showTabBar(boolean show, boolean animation) {
        // Acts only when the footer's shown state differs from the request. The animated paths
        // slide the footer in from or out past its own height over 500 ms, and the listener gets
        // the animation end. Always returns true.
        if (mLayout.getFooter().isShown() != show) {
            if (show) {
                if (animation) {
                    TranslateAnimation animDown = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 1.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f
                    );
                    animDown.setDuration(500);
                    animDown.setAnimationListener(new GMUActivityFooterShowListener(this));

                    getFooter().startAnimation(animDown);
                } else {
                    getFooter().setVisibility(View.VISIBLE);
                }
            } else {
                if (animation) {
                    TranslateAnimation animUp = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 1.0f
                    );
                    animUp.setDuration(500);
                    animUp.setAnimationListener(new GMUActivityFooterHideListener(this));
                    getFooter().startAnimation(animUp);
                } else {
                    getFooter().setVisibility(View.GONE);
                }
            }
        }

        return true;
    }

    public boolean setTabBarStyle(Integer normalColor, Integer highlightColor, Integer backgroundColor) {
        TabBarGroup group = getTabBarGroup();
        // Null arguments keep the current colours.
        if (backgroundColor != null) {
            group.setBackgroundColor(backgroundColor);
        }

        if (highlightColor != null) {
            this.highLightColor = highlightColor;
        }

        if (normalColor != null) {
            this.normalColor = normalColor;
        }

        // Only text buttons are recoloured, using mCurrentIndex as the selected tab; raised button
        // text keeps its colour.
        for (int i = 0; i < mMenusLength; i++) {
            View child = group.getChildAt(i);
            if (child != null) {
                if (child instanceof FrameLayout) {
                    child = ((FrameLayout) child).getChildAt(0);
                }

                if (child instanceof TabBarButton) {
                    TabBarButton button = (TabBarButton) child;
                    if (i == mCurrentIndex) {
                        button.setTextColor(this.highLightColor);
                    } else {
                        button.setTextColor(this.normalColor);
                    }
                }
            }
        }
        return true;
    }

    public boolean setTabBarItem(final int index, final String title, final String icon, final String iconHighlight) {
        // The update runs as a task only when more than one tab exists and the index is in range;
        // the method returns true either way.
        if (tabBar != null && mGmuBundles != null && mGmuBundles.length > 1 && index > -1 && index < mGmuBundles.length) {
            new GMUActivityTabIconTask(this, icon, index, iconHighlight, title).execute();
        }
        return true;
    }
}
