/*
 * Runs one hybrid page inside a WebView. It configures caching and cookies, exposes itself to page
 * script as window.callnativemethod, and loads the start page, holding the load back while an
 * offline package for that host syncs. Native events such as resume, pause, back, pull-to-refresh
 * and navigation-bar taps reach the page as javascript: calls into LightJSBridge. The page answers
 * through the @JavascriptInterface methods, which post their UI work onto the WebView's thread.
 * The inner LightWebClient, LightChromeClient and download listener track loading state in
 * mIsLoading and the page-loading listener, manage the loading indicator and title, and replace
 * the page with a separate error WebView when the main frame fails.
 */
package com.wellebex.webgmu;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.wellebex.JSAPI.IPluginCallback;
import com.wellebex.gmubase.buryingPoint.InformationCollection;
import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.GmuConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.network.NetworkManager;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.ImageTool;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.ScreenShotListenManager;
import com.wellebex.gmubase.utils.SoftKeyboardStateWatcher;
import com.wellebex.gmubase.widget.GmuGifView;
import com.wellebex.gmubase.widget.IHybridPage;
import com.wellebex.gmubase.widget.LightWebViewClient;
import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.gmubase.widget.WebViewActivity;
import com.wellebex.plugin.JSFileConstants;
import com.wellebex.update.H5OfflinePackManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Header-button state lives in the mCustom* fields. The click handlers read those fields before
 * falling back to the button tag, so addLeftButton, addRightButton and the remove methods must
 * keep both in step.
 */
public class WebGmuActivity extends WebViewActivity {

    /**
     * Network states compared by the watcher installed in onInitPage. Only DISCONNECT is tested:
     * that value switches the cache to cache-first, and every other value restores the default
     * policy.
     */
    private static final int DISCONNECT = 1;
    private static final int NEWCONNECT = 0;
    /**
     * Static, so every instance shares one callback. onJsAlert reports captured alerts through it,
     * and onDestroy of any instance sets it back to null.
     */
    private static IPluginCallback mPluginCallback;
    /**
     * Last state the network watcher acted on. It starts at 0, so the first report of DISCONNECT
     * differs from it and switches the cache mode, while a first report of 0 changes nothing.
     */
    int mLastNetWorkStat = 0;
    /**
     * Set when a loading indicator is added and cleared by processPageFinishedAnimation. While it
     * is true, processPageStartedAnimation returns early, so redirects or repeated page starts
     * never stack indicators.
     */
    Boolean AddploadFlag = false;
    boolean mIsFirstLoad = true;
    /**
     * Wall-clock milliseconds of the last onPause. onResume reports now minus this value to the
     * page. Before any pause it is 0, so the first resume reports the whole epoch time.
     */
    long mResumePeriod = 0;
    /**
     * First-slot custom button state, filled by addLeftButton/addRightButton and cleared by the
     * remove methods. A non-null action here takes precedence over the view's tag in the click
     * handlers.
     */
    private Bitmap mCustomRightButtonBitmap;
    private String mCustomRightButtonTitle;
    private String mCustomRightButtonAction;
    private Bitmap mCustomLeftButtonBitmap;
    private String mCustomLeftButtonTitle;
    private String mCustomLeftButtonAction;

    /**
     * Second-slot counterparts. They are used when the first slot's button is already visible, and
     * onLeft2ButtonClicked/onRight2ButtonClicked read them.
     */
    private Bitmap mCustomRightButtonBitmap2;
    private String mCustomRightButtonTitle2;
    private String mCustomRightButtonAction2;
    private Bitmap mCustomLeftButtonBitmap2;
    private String mCustomLeftButtonTitle2;
    private String mCustomLeftButtonAction2;
    /**
     * Indicator view currently attached to mXPullRefreshView: a GmuGifView for GIF or default
     * icons, an ImageView otherwise. It is null once processPageFinishedAnimation removes it.
     */
    private View gifimageView;
    /**
     * Milliseconds the page-start timers wait, when the device is offline at page start, before
     * they show or toggle the error page.
     */
    private int timeout = 1200;
    /**
     * When true, the next JavaScript alert is stored in the web console log and sent to
     * mPluginCallback, and the flag is cleared by onJsAlert, so each setting captures exactly one
     * alert.
     */
    private Boolean flagAlert = false;
    /**
     * Taken from the observeScreenShot config flag in onSetContentView. It stays false when there
     * is no config.
     */
    private Boolean observeScreenShot = false;
    /**
     * Created in each onResume when observeScreenShot is on, and stopped and dropped in onPause,
     * so screenshots are only watched while the page is in front.
     */
    private ScreenShotListenManager mScreenShotListenManager = null;
    //添加上传
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending array callback from onShowFileChooser. It is answered once in
     * onActivityResultAboveL, with null on cancel, and then cleared.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * URL of the page currently shown. It is null until the first onPageStarted, which sets it to
     * mUrl, and it is replaced on each navigation to a different URL. An empty value suppresses
     * the repeat-tap notification.
     */
    private String mCurNewUrl;
    /**
     * These flags record that page script changed the pull-to-refresh background or switch.
     * recoverBackgroundColor and recoverPulldonwRfreshSwitch undo a change only when its flag is
     * set.
     */
    private boolean mIsModifyPullBackgroundColor;
    private boolean mIsModifyPullSwitch;
    private ImageView imageView;
    /**
     * Passed with every download to startDownLoadFIile.
     */
    private String cookieStr;//cookie
    /**
     * Created and registered only when needSyncLoad is true at setup. onDestroy unregisters it
     * when it exists.
     */
    OfflineUpadteBroadcastManager offlineUpadteBroadcastManager;
    /**
     * Built with the instance rather than in onSetContentView, so setPageLoadingListener works
     * before the client is attached to the WebView.
     */
    LightWebClient myWebViewClient = new LightWebClient();
    /**
     * isSync records whether the start page's host has offline sync enabled and is refreshed by
     * needSyncLoad. isSyncFinish flips once, when the sync broadcast arrives. loadUrl refuses
     * every load while isSync is true and isSyncFinish is false.
     */
    private boolean isSync = false;
    boolean isSyncFinish = false;
    //离线包同步完成后加载页面
    BroadcastReceiver mSyncOfflinePackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Must be set before the load, because parseUrlfromGmu returns an empty URL and
            // loadUrl returns early while isSyncFinish is still false.
            isSyncFinish = true;
            loadUrl(parseUrlfromGmu());
        }
    };
    /**
     * Scripts injected into the error page after it finishes, in this order. console.js only gets
     * content when enableConsole is true, and the hsbridge entry is built inline.
     */
    String[] mJsToInject = {"hsbridge.js", "console.js"};

    /**
     * Replaces the callback shared by all instances. onJsAlert uses it to deliver captured alerts.
     */
    public static void setPluginCallback(IPluginCallback cb) {
        mPluginCallback = cb;
    }

    /**
     * True when the WebView is scrolled to its top (scrollY of 0 or less), false once any content
     * has scrolled above the view.
     */
    @Override
    public Boolean computeScrollVerticalDistance() {
        if (mWebView.getScrollY() <= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Converts a file-chooser result into the Uri array that the Lollipop-and-later callback
     * expects. A multi-selection arrives as ClipData, one Uri per item. If the intent also carries
     * a data string, that single Uri replaces the clip list. A cancelled result or a null intent
     * delivers null.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) {
            return;
        }
        // Stays null unless the result is RESULT_OK with an intent, so a cancel or a missing
        // intent still answers the callback.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // For example, three picked files give a ClipData of three items and an array of
                // three Uris.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // Checked after the clip data, so when both are present the array holds only this
                // one Uri.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        // Cleared after delivery so a later activity result cannot answer the same callback a
        // second time.
        uploadMessageAboveL = null;

    }

    /**
     * True only while all three hold: the start page is on the virtual offline host, sync is
     * enabled for that host, and the completion broadcast has not yet set isSyncFinish. As a side
     * effect it refreshes isSync, which loadUrl reads. With sync enabled it returns true before
     * the broadcast and false after it.
     */
    final boolean needSyncLoad() {
        String loadUrl;
        loadUrl = mGmuConfig.getInputParams().optString("startPage");
        // Start pages outside the virtual host never wait and leave isSync unchanged.
        if (loadUrl.contains("vhost.light.com")) {
            isSync = H5OfflinePackManager.isSyncEnabled(H5OfflinePackManager.getInstance().getVhostHost(loadUrl));
            if (isSyncFinish == false && isSync == true) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs after the base class has created mWebView, so it can attach clients and settings. It
     * starts an offline sync when one is needed, sets cookie and cache policy, registers the
     * JavaScript interface, and adds key and app-state listeners.
     */
    @Override
    protected void onSetContentView(Context context, ViewGroup container) {
        super.onSetContentView(context, container);

        try {
            String url = mGmuConfig.getInputParams().optString("startPage");
            String vhostUrl = H5OfflinePackManager.getInstance().getVhostHost(url);
            // The indicator is shown and the receiver registered before syncPackUpdate starts, so
            // a completion broadcast sent during the sync already has a listener.
            if (needSyncLoad()) {
                processPageStartedAnimation();
                offlineUpadteBroadcastManager = new OfflineUpadteBroadcastManager(this, mSyncOfflinePackReceiver);
                offlineUpadteBroadcastManager.registerReceiver();
                GmuManager.getInstance().getOfflineUpdateManager().syncPackUpdate(getActivity(), vhostUrl);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Cookies are accepted for every page. On Lollipop and later, third-party cookies are
        // enabled below as well.
        CookieManager.getInstance().setAcceptCookie(true);
        mWebView.setTag(mPageId);
        mWebView.setWebChromeClient(new LightChromeClient());
        mWebView.setWebViewClient(myWebViewClient);
        mWebView.setDownloadListener(new MyWebViewDownLoadListener());
        // Exposes this object's @JavascriptInterface methods to page script as
        // window.callnativemethod. The javascript: snippets this class injects answer back through
        // that name.
        mWebView.addJavascriptInterface(this, "callnativemethod");
        // Cache policy: disableWebCache in the config forces no cache; otherwise online uses the
        // default policy and offline prefers the cache. For example, an offline start without
        // disableWebCache gets LOAD_CACHE_ELSE_NETWORK. Later changes come from the network
        // watcher in onInitPage.
        if (mGmuConfig == null || mGmuConfig.getConfig() == null) {
            if (NetworkManager.getInstance().isNetworkConnected()) {
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            } else {
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }
        } else {
            if (mGmuConfig.getConfig().optBoolean("disableWebCache", false)) {
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            } else {
                if (NetworkManager.getInstance().isNetworkConnected()) {
                    mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                } else {
                    mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                }
            }
            // Only read when a config exists, so screenshot observation stays off without one.
            if (mGmuConfig.getConfig().optBoolean("observeScreenShot", false)) {
                observeScreenShot = true;
            } else {
                observeScreenShot = false;
            }
        }
        // On Lollipop and later, HTTP subresources are allowed on HTTPS pages in compatibility
        // mode, and third-party cookies are accepted for this WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }
        //添加WebView键盘监听
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogUtils.d("WebGmuActivity", "setOnKeyListener");
                // Only an Enter key release with a header present is handled. The view's text goes
                // to findAllAsync, and once the match count is done, focus moves back to the
                // header. Every other key returns false so the WebView processes it normally.
                if (null != getHeader() && keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    Method method;
                    try {
                        // findAllAsync is looked up by reflection. If it is missing, the exception
                        // is swallowed and the key falls through to return false.
                        method = WebView.class.getMethod("findAllAsync", String.class);
                        method.invoke(v, (Object) ((EditText) v).getText().toString());
                        getWebView().setFindListener(new WebView.FindListener() {
                            @Override
                            public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
                                LogUtils.d("WebGmuActivity", "OnFindResultReceivedListener" + activeMatchOrdinal + "/" + numberOfMatches + "/" + isDoneCounting);
                                if (isDoneCounting) {
                                    getHeader().requestFocus();
                                }
                            }
                        });
                        // Consumes the Enter key once the search is started.
                        return true;
                    } catch (NoSuchMethodException e) {
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }

                return false;
            }
        });
        // Must run after the WebView exists, because the registered listener loads javascript:
        // URLs into it.
        setAPPStateListener();
    }

    /**
     * Returns an empty URL while an offline sync is pending, so loadUrl ignores the call and
     * nothing shows until the sync receiver loads the page again.
     */
    @Override
    public String parseUrlfromGmu() {
        //如果需要离线同步加载，拦截界面不显示
        if (needSyncLoad()) {
            return "";
        } else {
            return super.parseUrlfromGmu();
        }
    }

    /**
     * Routes a URL before loading. Empty URLs and loads during a pending sync are dropped. A URL
     * containing .pdf is downloaded instead. Office extensions hide the header's left buttons and
     * load mUrl through an online document viewer. Any other URL becomes mUrl. The loading state
     * is set before the WebView load starts.
     */
    @Override
    public void loadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        //需要离线同步，但是数据未完成就不显示界面
        if (isSync == true && isSyncFinish == false) {
            return;
        }

        // Uses contains rather than endsWith, so a URL such as report.pdf?v=2 is downloaded, and
        // .docx, .xlsx and .pptx match the office branch.
        if (url.contains(".pdf")) {
            donwloadFile(url);
            return;
        } else if (url.contains(".doc") || url.contains(".xls") || url.contains(".ppt")) {
            // The task exists for its onPreExecute, which shows the header and hides both left
            // buttons before the viewer page loads. The background step only returns the URL.
            new AsyncTask<Void, Integer, String>() {

                @Override
                protected void onPreExecute() {
                    if (mWebView != null) {
                        getHeader().setVisibility(View.VISIBLE);
                        if (getHeader().getLeftBtn2().getVisibility() == View.VISIBLE) {
                            getHeader().getLeftBtn2().setVisibility(View.GONE);
                        }
                        if (getHeader().getLeftBtn1().getVisibility() == View.VISIBLE) {
                            getHeader().getLeftBtn1().setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                protected String doInBackground(Void... params) {
                    return url;
                }
            }.execute();
            try {
                // The current mUrl is URL-encoded as UTF-8 into the viewer's src parameter.
                // Encoding failure only prints, leaving mUrl as it was.
                mUrl = "https://view.officeapps.live.com/op/view.aspx?src=" + URLEncoder.encode(mUrl, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            mUrl = url;
        }
        // The listener notification and mIsLoading are updated together while holding this
        // instance, the same lock that isLoading uses.
        synchronized (WebGmuActivity.this) {
            if (myWebViewClient != null && myWebViewClient.getPageLoadingListener() != null) {
                myWebViewClient.getPageLoadingListener().onLoading(true);
            }
            mIsLoading = true;
        }
        // Always loads mUrl, which every non-returning branch above has set or rewritten.
        mWebView.loadUrl(mUrl);
        LogUtils.d("WebGmuActivity", "loadUrl ms: " + System.currentTimeMillis());
    }

    /**
     * Hands a non-web URL to whichever app handles ACTION_VIEW for it. When no activity resolves
     * the intent, nothing happens. Parse or start failures are only printed.
     */
    public void loadOtherScheme(String url) {
        try {
            Uri uri = Uri.parse(url);

            Intent otherIntent = new Intent(Intent.ACTION_VIEW, uri);
            if (isIntentAvailable(getActivity(), otherIntent)) {
                startActivity(otherIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * MATCH_DEFAULT_ONLY limits the query to activities declaring CATEGORY_DEFAULT, which are the
     * ones an implicit startActivity can reach. An empty list means false.
     */
    public boolean isIntentAvailable(Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Asks the page whether it permits going back. The answer arrives asynchronously in
     * handleBackButtonEvent. When LightJSBridge is not defined, the ReferenceError branch answers
     * 'true' so pages without the bridge still go back; any other exception answers 'false' and
     * blocks it. KitKat and later use evaluateJavascript, older versions a javascript: URL.
     */
    @Override
    public void onBackButtonClicked(View btn) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript("try{window.callnativemethod.handleBackButtonEvent(LightJSBridge.pageShouldBack());}catch(e){if(e instanceof ReferenceError){window.callnativemethod.handleBackButtonEvent('true');}else{window.callnativemethod.handleBackButtonEvent('false');}}", null);

        } else {
            mWebView.loadUrl("javascript:try{window.callnativemethod.handleBackButtonEvent(LightJSBridge.pageShouldBack());}catch(e){if(e instanceof ReferenceError){window.callnativemethod.handleBackButtonEvent('true');}else{window.callnativemethod.handleBackButtonEvent('false');}}");
        }
    }

    /**
     * Reads document.subtitle from the page and returns it through setSubtitle. Any exception
     * sends 'undefined', which setSubtitle ignores, so pages without a subtitle leave the header
     * alone.
     */
    public void fetchSubtitle() {
        if (mWebView == null) {
            return;
        }
        mWebView.loadUrl("javascript:try{window.callnativemethod.setSubtitle(document.subtitle);}catch(e){if(e instanceof ReferenceError){window.callnativemethod.setSubtitle('undefined');}else{window.callnativemethod.setSubtitle('undefined');}}");
    }

    /**
     * Called on the JavaScript bridge thread, so the header change is posted to the header's
     * thread. The literal strings 'undefined' and 'null' are filtered because script passes those
     * values as text.
     */
    @JavascriptInterface
    public void setSubtitle(String subtitle) {
        if (!"undefined".equals(subtitle) && !"null".equals(subtitle) && !TextUtils.isEmpty(subtitle)) {
            getHeader().post(new Runnable() {
                @Override
                public void run() {
                    getHeader().setSecondTitle(subtitle);
                }
            });
        }
    }

    /**
     * Receives the page's answer on the bridge thread. It first attaches a keyboard watcher whose
     * opened callback hides the soft input. The real back step is posted to the WebView's thread
     * and runs only for exactly 'true'.
     */
    @JavascriptInterface
    public void handleBackButtonEvent(String result) {
        LogUtils.d("js返回结果", "js返回结果" + result);
        //点击后退隐藏键盘
        if (getActivity() != null) {
            View decorView = getActivity().getWindow().getDecorView();
            // A new watcher is created on every back answer and attached to the activity's decor
            // view.
            SoftKeyboardStateWatcher softKeyboardStateWatcher = new SoftKeyboardStateWatcher(decorView, getActivity());
            softKeyboardStateWatcher.addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
                @Override
                public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
                    View view = getActivity().getCurrentFocus();
                    if (imm != null && view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }

                @Override
                public void onSoftKeyboardClosed() {

                }
            });
        }

        // WebGmuActivity.super runs the inherited back behaviour. Calling this class's
        // onBackButtonClicked instead would ask the page again and never leave.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                if ("true".equals(result)) {
                    WebGmuActivity.super.onBackButtonClicked(null);
                }
            }
        });
    }

    /**
     * Answer to the probe sent by onRefresh. 'false' means the page has no onPulldownRefresh, so
     * the refresh and load-more spinners stop at once. Any other value only starts the refresh
     * animation, and the page is expected to end it through stopPulldownRefresh.
     */
    @JavascriptInterface
    public void handlePulldownRefreshEvent(String result) {
        LogUtils.d("WebGmuActivity", "onPulldownRefresh=" + result);
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                if ("false".equals(result)) {
                    mXPullRefreshView.stopRefresh();
                    mXPullRefreshView.stopLoadMore();
                } else {
                    mXPullRefreshView.startRefreshOnly();
                }
            }
        });
    }

    //自由态调用stopPullDownRefresh
    @JavascriptInterface
    public void stopPulldownRefresh() {
        // Lets page script end the refresh animation started by handlePulldownRefreshEvent. The
        // call is posted because it arrives on the bridge thread.
        LogUtils.d("WebGmuActivity", "stopPulldownRefresh=");
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mXPullRefreshView.stopRefresh();
            }
        });
    }

    //自由态调用setPullDownRefreshBackgroundColor
    @JavascriptInterface
    public void setPulldownRefreshBGColor(String color) {
        // Posted so that setPullBackgroundColor, and its parse of the color string, runs on the
        // WebView's thread.
        LogUtils.d("WebGmuActivity", "setPulldownRefreshBGColor=" + color);
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                setPullBackgroundColor(color);
            }
        });
    }

    //自由态调用reloadCurrentPage
    @JavascriptInterface
    public void reloadCurrentPage() {
        // reloadH5 posts the reload, because this call arrives on the bridge thread.
        reloadH5();
    }

    //自由态调用switchPullDownRefresh
    @JavascriptInterface
    public void enablePulldownRefresh(String on) {
        // Only the exact string 'true' enables pull-to-refresh; anything else, including 'TRUE' or
        // an empty string, disables it. Either way the switch is marked as modified, so the next
        // navigation restores the configured value.
        LogUtils.d("WebGmuActivity", "enablePulldownRefresh=" + on);
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                if ("true".equals(on)) {
                    setPullRefreshSwitch(true);
                } else {
                    setPullRefreshSwitch(false);
                }

            }
        });
    }

    /**
     * The argument is only logged. The page's readiness is answered by firing onPageAppear on the
     * WebView's thread.
     */
    @JavascriptInterface
    public void deviceready(String on) {
        LogUtils.d("WebGmuActivity", "deviceready=" + on);
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                notityPageAppear();
            }
        });
    }

    /**
     * Acts only when a page changed the color, and resets to transparent rather than to any
     * earlier color.
     */
    private void recoverBackgroundColor() {
        if (!mIsModifyPullBackgroundColor) {
            return;
        }

        //设置标记为false
        mIsModifyPullBackgroundColor = false;

        //恢复背景色
        mXPullRefreshView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Ignores null and the script placeholders 'undefined' and 'null'. Color.parseColor accepts
     * forms such as '#FF0000' or 'red' but throws IllegalArgumentException for others such as
     * 'rgb(255,0,0)', and nothing here catches it.
     */
    final void setPullBackgroundColor(String colorString) {
        if (null == colorString || "undefined".equals(colorString) || "null".equals(colorString)) {
            return;
        }
        //设置标记为true
        mIsModifyPullBackgroundColor = true;

        //设置XPullRefreshView的背景色
        mXPullRefreshView.setBackgroundColor(Color.parseColor(colorString));
    }

    /**
     * Restores the config-driven mPullRefreshEnabled, but only after a page has changed the
     * switch.
     */
    private void recoverPulldonwRfreshSwitch() {
        if (!mIsModifyPullSwitch) {
            return;
        }
        //重置标记
        mIsModifyPullSwitch = false;
        //恢复配置中的下拉刷新开关
        mXPullRefreshView.setPullRefreshEnable(mPullRefreshEnabled);
    }

    /**
     * Marks the switch as modified so that the next navigation to a different URL calls
     * recoverPulldonwRfreshSwitch.
     */
    final void setPullRefreshSwitch(boolean enabled) {
        mIsModifyPullSwitch = true;
        //设置下拉刷新开关
        mXPullRefreshView.setPullRefreshEnable(enabled);
    }

    /**
     * After a failed load, pulling down retries mFailingUrl directly. Otherwise a probe checks
     * whether LightJSBridge.onPulldownRefresh exists and reports 'true' or 'false' to
     * handlePulldownRefreshEvent. Any exception reports 'false'.
     */
    @Override
    public void onRefresh() {
        if (mFailingUrl != null) {
            mWebView.loadUrl(mFailingUrl);
        } else {
            mWebView.loadUrl("javascript:try{if (typeof(LightJSBridge) !== \"undefined\" && LightJSBridge.onPulldownRefresh != undefined ){window.callnativemethod.handlePulldownRefreshEvent(\"true\");}else{window.callnativemethod.handlePulldownRefreshEvent(\"false\");}}catch(e){window.callnativemethod.handlePulldownRefreshEvent(\"false\");}");
        }
    }


    /**
     * Once the activity is finishing, messages go straight to the base class. 'exit' first clears
     * the loading state and asks the page manager to go back(0). The base class still receives
     * every message afterwards.
     */
    @Override
    public Object onMessage(String message, Object data) {
        if (isFinishing()) {
            return super.onMessage(message, data);
        }
        // Clearing mIsLoading under the same lock as loadUrl keeps isLoading consistent while the
        // page is leaving.
        if ("exit".equals(message)) {
            synchronized (WebGmuActivity.this) {
                if (myWebViewClient != null && myWebViewClient.getPageLoadingListener() != null) {
                    myWebViewClient.getPageLoadingListener().onLoading(false);
                }
                mIsLoading = false;
            }
            HybridCore.getInstance().getPageManager().back(0);
        }
        return super.onMessage(message, data);
    }

    /**
     * Adds a centered loading indicator on top of the pull-refresh view. A disableShowLoading
     * value of 'true' turns it off. A second call while one is showing, or after the activity is
     * gone, returns early. The icon comes from preload_icon if that can be found; otherwise the
     * bundled default spinner is used.
     */
    protected void processPageStartedAnimation() {
        if (mGmuConfig != null && mGmuConfig.getConfig() != null &&
                mGmuConfig.getConfig().has("disableShowLoading") && mGmuConfig.getConfig().optString("disableShowLoading").equals("true")) {
            return;
        }
        // AddploadFlag is set only past this point, so suppressed or skipped calls never leave it
        // stuck.
        if (AddploadFlag || getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        AddploadFlag = true;

        // Lookup order: the sandbox gmu/gmu_icon folder first, then the matching asset folder. If
        // neither has the file, the default spinner is shown.
        if (mGmuConfig != null && mGmuConfig.getConfig() != null && mGmuConfig.getConfig().has("preload_icon")) {
            String iconPath = GmuUtils.getSandBoxPathNoSlash() + "/gmu/gmu_icon/" + mGmuConfig.getConfig().optString("preload_icon");
            File icon = new File(iconPath);
            if (icon.exists() == false) {
                String zipResourceDir = GmuUtils.constructAssetName("gmu/gmu_icon");
                iconPath = "file:///android_asset/" + zipResourceDir + "/" + mGmuConfig.getConfig().optString("preload_icon");
                if (!GmuUtils.assetExists(zipResourceDir, mGmuConfig.getConfig().optString("preload_icon"))) {
                    processPageShowDefaultAnimation();
                    return;
                }
            }
            InputStream is = null;
            FrameLayout.LayoutParams lp = null;
            try {
                if (iconPath.startsWith("file:///android_asset")) {
                    is = getActivity().getAssets().open(iconPath.replace("file:///android_asset/", ""));
                } else {
                    is = new FileInputStream(iconPath);
                }
                // GIF icons are handed to GmuGifView, which returns its own layout params. Other
                // formats are decoded into a bitmap and sized below.
                if (iconPath.toLowerCase().endsWith(".gif")) {
                    gifimageView = new GmuGifView(getActivity());
                    lp = ((GmuGifView) gifimageView).setImage(is);
                } else {
                    gifimageView = new ImageView(getActivity());
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    if (bitmap != null) {
                        int intrinsicWidth = bitmap.getWidth();
                        int intrinsicHeight = bitmap.getHeight();
                        // The reference box is 50dp, converted to pixels. At density 2 that is 100
                        // px, assuming dip2px scales linearly.
                        int refWidth = 50;//默认50dp
                        int refHeight = 50;
                        int width, height;
                        refWidth = GmuUtils.dip2px(this, refWidth);
                        refHeight = GmuUtils.dip2px(this, refHeight);
                        // If either side reaches the reference, width is set to the reference and
                        // height keeps the aspect ratio: a 400x200 bitmap becomes 100x50. Only
                        // width is capped, so a 60x400 bitmap becomes 100x666. Smaller images keep
                        // their own size.
                        if (intrinsicWidth >= refWidth || intrinsicHeight >= refHeight) {
                            width = refWidth;
                            height = (int) (((float) intrinsicHeight / intrinsicWidth) * width);
                        } else {
                            width = intrinsicWidth;
                            height = intrinsicHeight;
                        }
                        lp = new FrameLayout.LayoutParams(width, height);
                    }
                }
                // When decoding fails, lp stays null and the view keeps default layout params.
                if (lp != null) {
                    lp.gravity = Gravity.CENTER;
                    gifimageView.setLayoutParams(lp);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            mXPullRefreshView.addView(gifimageView);
        } else {
            processPageShowDefaultAnimation();
        }
    }

    /**
     * Fallback indicator: the bundled loading GIF in a centered square 30dp on each side, sized by
     * multiplying the display density (90 px at density 3).
     */
    private void processPageShowDefaultAnimation() {
        gifimageView = new GmuGifView(getActivity());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (getResources().getDisplayMetrics().density * 30.0F), (int) (getResources().getDisplayMetrics().density * 30.0F));
        lp.gravity = Gravity.CENTER;
        gifimageView.setLayoutParams(lp);
        ((GmuGifView) (gifimageView)).setMovieMovieResourceId(R.drawable.hlwg_loading);
        mXPullRefreshView.addView(gifimageView);
    }

    /**
     * Clears the flag even when no indicator exists, so the next page start can add one. The view
     * is removed only when the pull-refresh view exists.
     */
    final void processPageFinishedAnimation() {
        AddploadFlag = false;
        if (gifimageView != null) {
            if (mXPullRefreshView != null) {
                mXPullRefreshView.removeView(gifimageView);
                gifimageView = null;
            }
        }
    }

    public void setTitle(String title) {

        if (title == null) {
            return;
        }
        // The string matches the built-in error page's title, so a failed load does not show it as
        // the page name.
        if ("找不到网页".equals(title)) {
            return;
        }
        if (title.startsWith("http") || title.startsWith("https")) {
            return;
        }
        // If the current page is not an IHybridPage, this page's own id is used, so it updates its
        // title.
        Object currentHybridPage = HybridCore.getInstance().getPageManager().getCurrentPage();
        String currentPageId = mPageId;
        if (currentHybridPage instanceof IHybridPage) {
            currentPageId = ((IHybridPage) currentHybridPage).getPageId();
        }
        if (currentPageId.equals(mPageId)) {
            if (mWebView != null && mWebView.getUrl() != null) {
                if (mWebView.getUrl().equals("http://" + title) || mWebView.getUrl().equals("https://" + title)) {
                    super.setTitle("");
                    return;
                } else if (mWebView.getUrl().startsWith("file://") && mWebView.getUrl().endsWith(title)) {
                    super.setTitle("");
                    return;
                }
            }
            super.setTitle(title);
        }
    }

    @Override
    public void onLeft1ButtonClicked(View btn) {
        String action;
        if (mCustomLeftButtonAction != null) {
            action = mCustomLeftButtonAction;
        } else {
            action = (String) btn.getTag();
        }
        // TextUtils.isEmpty treats both null and an empty string as no action, unlike the
        // second-slot handlers, which only test for null.
        if (!TextUtils.isEmpty(action)) {
            if (action.startsWith("http:") || action.startsWith("https://")) {
                GmuManager.getInstance().openGmu(HybridCore.getInstance().getPageManager().getCurrentActivity(), action, null, null);

            } else if (action.startsWith("gmu://")) {
                GmuManager.getInstance().openGmu(HybridCore.getInstance().getPageManager().getCurrentActivity(), action, null, null);
            } else if (action.startsWith("javascript:")) {
                mWebView.loadUrl(action);
            }
            // Reported as position navi_left_0 whether or not a branch above matched.
            informationCollect(action, "navi_left_0");
        } else {
            HybridCore.getInstance().getPageManager().back();
        }
    }


    /**
     * With an action, behaves like onLeft1ButtonClicked and reports navi_right_0. Without one, the
     * button shares the page: it draws the visible part of the WebView into a bitmap and passes
     * the title, mUrl and the bitmap to a share manager found by reflection.
     */
    @Override
    public void onRight1ButtonClicked(View btn) {
        String action = null;
        if (mCustomRightButtonAction != null) {
            action = mCustomRightButtonAction;
        } else {
            action = (String) btn.getTag();
        }
        if (!TextUtils.isEmpty(action)) {
            if (action.startsWith("http:") || action.startsWith("https://")) {
                GmuManager.getInstance().openGmu(HybridCore.getInstance().getPageManager().getCurrentActivity(), action, null, null);
            } else if (action.startsWith("gmu://")) {
                GmuManager.getInstance().openGmu(HybridCore.getInstance().getPageManager().getCurrentActivity(), action, null, null);
            } else if (action.startsWith("javascript:")) {
                mWebView.loadUrl(action);
            }
            informationCollect(action, "navi_right_0");
        } else {
            // The title and mUrl are read before drawing, so the shared link is the last URL
            // loaded through loadUrl or prurl, not necessarily the page currently displayed.
            String title = getHeader().getTitle().toString();
            String url = mUrl;
            // Sized to the WebView. Bitmap.createBitmap rejects zero width or height, so this
            // needs a laid-out view.
            Bitmap bmp = Bitmap.createBitmap(mWebView.getWidth(), mWebView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            // Translating by the negative scroll offset makes the visible region land at the
            // bitmap's origin. Without it, the snapshot would show the top of the page.
            canvas.translate(-mWebView.getScrollX(), -mWebView.getScrollY());
            mWebView.draw(canvas);

            try {
                Class shareManagerClass;
                // The share-gmu variant is chosen when a share gmu config loads; otherwise the
                // standalone share module is tried.
                if (GmuManager.getInstance().loadGmuConfig("share") != null) {
                    shareManagerClass = Class.forName("com.wellebex.sharegmu.manager.ShareManager");
                } else {
                    shareManagerClass = Class.forName("com.wellebex.share.manager.ShareManager");
                }
                Method getInstanceMethod = shareManagerClass.getMethod("getInstance");
                Object shareManager = getInstanceMethod.invoke(null);

                Method setShareParams = shareManagerClass.getMethod("setShareParams", Context.class, String.class, String.class, String.class, Bitmap.class);
                setShareParams.invoke(shareManager, getActivity(), title, url, "", bmp);

                Method showShareDialog = shareManagerClass.getMethod("showShareDialog");
                showShareDialog.invoke(shareManager);

            } catch (ClassNotFoundException e) {
                // A missing share class shows a toast asking for the share component. Every other
                // reflection failure is silently ignored.
                Toast.makeText(getActivity(), "请加载分享组件才能进行分享", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            } catch (Exception e) {
            }
        }
    }

    //埋点
    private void informationCollect(String action, String position) {
        // Sends one analytics event per custom-button tap. Actions starting with http send
        // enter_web_external with the URL. Other actions are parsed as a URI and named enter_ plus
        // the authority, plus _fragment when there is one. Malformed URIs throw and are only
        // printed.
        try {
            if (InformationCollection.getInstance() != null) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("position", position);
                // Any http prefix counts here, so https actions are also sent as external web
                // entries.
                if (action != null && action.startsWith("http")) {
                    map.put("startpage", action);
                    InformationCollection.getInstance().sendEvent("enter_web_external", map);
                } else {
                    URI uri = URI.create(action);
                    String host = uri.getAuthority();
                    String path = uri.getFragment();
                    if (path == null || TextUtils.isEmpty(path)) {
                        InformationCollection.getInstance().sendEvent("enter_" + host, map);
                    } else {
                        InformationCollection.getInstance().sendEvent("enter_" + host + "_" + path, map);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After base initialization, installs the network watcher that flips the cache policy, then
     * rewrites the navigation bar config when sharing is requested. The input param showshare
     * takes precedence over the config flag showShareButton.
     */
    @Override
    protected void onInitPage() {
        super.onInitPage();
        // Acts only when the state changes: a repeated DISCONNECT report leaves the settings
        // untouched.
        NetworkManager.getInstance().setNetWorkStatWatcher(new NetworkManager.NetWorkStatWatcher() {
            @Override
            public void onNetWorkStatChanged(int currentStat) {
                if (mLastNetWorkStat != currentStat) {
                    if (currentStat == DISCONNECT) {
                        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    } else {
                        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    }
                    mLastNetWorkStat = currentStat;
                }
            }
        });
        try {
            // showshare puts a base64-encoded share icon into left_item and moves the previous
            // left_item into left_item2, so the original button keeps the second slot.
            if (mGmuConfig != null && mGmuConfig.getInputParams() != null && mGmuConfig.getInputParams().has("showshare") && mGmuConfig.getInputParams().getBoolean("showshare")) {
                String url = null;
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hlwg_share);
                url = ImageTool.bitmapToBase64(bitmap);
                url = "base64://" + url;
                JSONObject object = new JSONObject();
                object.putOpt("icon", url);

                //左一图
                JSONObject leftButtonObject1 = mGmuConfig.getJsonValue("navigationbar", "left_item");
                // Both entries are written before the header reads the config, since this runs
                // during page initialization after super.onInitPage.
                mGmuConfig.setStringValue("navigationbar", "left_item", object);
                mGmuConfig.setStringValue("navigationbar", "left_item2", leftButtonObject1);
            } else if (mGmuConfig != null && mGmuConfig.getConfig() != null && mGmuConfig.getConfig().has("showShareButton") && mGmuConfig.getConfig().getBoolean("showShareButton")) {
                JSONObject leftButtonObject1 = mGmuConfig.getJsonValue("navigationbar", "right_item");
                JSONObject object = new JSONObject();
                object.putOpt("title", "分享");
                mGmuConfig.setStringValue("navigationbar", "right_item", object);
                mGmuConfig.setStringValue("navigationbar", "right_item2", leftButtonObject1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The empty catch means pages without LightJSBridge ignore the call.
     */
    final void notityPageAppear() {
        mWebView.loadUrl("javascript:try{LightJSBridge.onPageAppear();}catch(e){}");
    }

    /**
     * Tells the page how long it was in the background, refreshes the title and subtitle, fires
     * onPageAppear when appropriate, and shows or hides the back button. It restarts screenshot
     * watching and delivers any URL-scheme response saved while the page was away.
     */
    @Override
    public void onResume() {
        super.onResume();
        // For example, a pause at t=1000 and a resume at t=4000 call onAppResume(3000).
        String ss = "javascript:try{LightJSBridge.onAppResume(" + (System.currentTimeMillis() - mResumePeriod) + ");}catch(e){}";
        mWebView.loadUrl(ss);

        final WebView myWebView = mWebView;
        // While the error page is visible, its title is used so the header does not show the
        // failed page's title.
        String title = null;
        //添加异常页面判断
        if (mErrorPage != null && mErrorPage.getVisibility() == View.VISIBLE) {
            title = mErrorPage.getTitle();
        } else {
            title = myWebView.getTitle();
        }
        // Custom titles are never overwritten. Preloaded pages skip the header but still save the
        // title into the config.
        if (!isUseCustomTitle && isPage()) {
            if (!isPreLoad()) {
                setTitle(title);
            }
            save2GmuConfig("title", title);
        }
        // Subtitle and appear notifications only apply inside a PageBaseActivity host.
        // onPageAppear is skipped when isStartedActivity reports true.
        if(getActivity() instanceof PageBaseActivity){
            if(!isUseCustomTitle){
                fetchSubtitle();
            }
            if(getActivity() instanceof PageBaseActivity){
                // The inner instanceof repeats the outer test and is always true at this point.
                if(!((PageBaseActivity)getActivity()).isStartedActivity()){
                    notityPageAppear();
                }
            }
        }

        // Evaluated as (WebView has history) or (page manager has history), so the back button
        // shows whenever either can go back.
        if (mWebView != null && mWebView.canGoBack() || HybridCore.getInstance().getPageManager().canGoBack()) {
            if (getHeader() != null) {
                getHeader().getBackBtn().setVisibility(View.VISIBLE);
            }
        } else {
            getHeader().getBackBtn().setVisibility(View.GONE);
            getHeader().getBackBtn().requestLayout();
        }
        // A fresh manager is created on every resume and released in onPause, so only one listener
        // runs at a time.
        if (observeScreenShot) {
            mScreenShotListenManager = ScreenShotListenManager.newInstance(getActivity());
            mScreenShotListenManager.setListener(new ScreenShotListenManager.OnScreenShotListener() {
                public void onShot(String imagePath) {
                    // 回调函数
                    WebGmuActivity.this.onShot(imagePath);
                }
            });
            mScreenShotListenManager.startListen();
        }
        //处理协议启动时保存在SharedPreferences中的数据
        if (!mIsLoading && getActivity() != null && !getActivity().isFinishing()) {
            // Only when nothing is loading; otherwise onPageFinished delivers it. The keys are
            // removed right away so the response is delivered once. Delivery is delayed one second
            // as a pageFinished message.
            SharedPreferences sp = getActivity().getSharedPreferences("gmu", 0);
            String oldUrlSchemeKey = sp.getString("urlSchemeKey", "");
            if (!TextUtils.isEmpty(oldUrlSchemeKey)) {
                final String urlSchemeResponse = sp.getString(oldUrlSchemeKey, "");
                final JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(oldUrlSchemeKey, urlSchemeResponse);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The JSON holds one entry, the saved key mapped to its stored response string,
                // and is empty only if put fails.
                mWebView.postDelayed(new Runnable() {
                    public void run() {
                        onMessage("pageFinished", jsonObject);
                    }
                }, 1000);
                // apply writes asynchronously. The in-memory preferences already lack both keys,
                // so a second resume in quick succession finds nothing.
                SharedPreferences.Editor editor = sp.edit();
                editor.remove("urlSchemeKey");
                editor.remove(oldUrlSchemeKey);
                editor.apply();
            }
        }
    }

    /**
     * Records the pause time for onAppResume, optionally rewinds history, tells a visible page it
     * is disappearing, and stops screenshot watching.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Read back in onResume, where the difference is sent to the page.
        mResumePeriod = System.currentTimeMillis();
        try {
            // The input param noWebCache set to the string 'true' rewinds the WebView to its first
            // history entry on every pause. The cache mode is set to cache-first first, so the
            // rewind reuses cached content. getString throws JSONException for a missing key, but
            // has() is checked first.
            if (mGmuConfig != null && mGmuConfig.getInputParams() != null && mGmuConfig.getInputParams().has("noWebCache") && mGmuConfig.getInputParams().getString("noWebCache").equals("true")) {
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    // goBackOrForward(-(size - 1)) lands on the first entry: with four history
                    // entries it moves back three steps.
                    int size = mWebView.copyBackForwardList().getSize();
                    mWebView.goBackOrForward(-(size - 1));//回退到第一条历史记录
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The unbraced if governs the whole next block, so onPageDisappear is only considered
        // inside a PageBaseActivity host, for pages the page manager does not mark hidden and when
        // isStartedActivity reports false.
        if(getActivity() instanceof PageBaseActivity)
        if (!HybridCore.getInstance().getPageManager().isHiddenPage(this)) {
            if(getActivity() instanceof PageBaseActivity){
                if(!((PageBaseActivity)getActivity()).isStartedActivity()){
                    mWebView.loadUrl("javascript:try{LightJSBridge.onPageDisappear();}catch(e){}");
                }

            }
        }
        // Stops and drops the manager created in onResume, so screenshots are not watched while
        // paused.
        if (observeScreenShot) {
            if (mScreenShotListenManager != null) {
                mScreenShotListenManager.stopListen();
                mScreenShotListenManager = null;
            }
        }
    }

    /**
     * Handles only the file chooser's request code. The array callback takes precedence. The
     * single-Uri callback gets the data Uri, or null for a cancel or a missing intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Returns when neither callback is pending, for example when a result arrives twice.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            // onActivityResultAboveL checks the request code again and clears the array callback
            // itself.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    /**
     * Loads about:blank so the page stops running script. It releases the shared plugin callback
     * and unregisters the sync receiver if one was registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Runs after super.onDestroy, so the base class must leave mWebView usable.
            mWebView.loadUrl("about:blank");
        }
        // Clearing the static callback here also detaches it from every other instance that shares
        // it.
        if (mPluginCallback != null) {
            mPluginCallback = null;
        }
        // The manager exists only when a sync was started in onSetContentView.
        if (offlineUpadteBroadcastManager != null) {
            offlineUpadteBroadcastManager.unregisterReceiver();
        }

    }

    /**
     * Fills the first left slot if its button is hidden, otherwise the second, so a third call
     * overwrites slot 2. A bitmap wins over a title, and with neither the button keeps its old
     * look. With an empty type, the action is also stored as the button tag, which
     * removeLeftButton uses to decide whether slot 1 can be cleared.
     */
    public void addLeftButton(JSONObject waitValue, String type, String title, Bitmap imageBitmap, String action) {
        // Visibility of button 1 alone decides the slot. A button hidden with INVISIBLE rather
        // than GONE counts as occupied.
        if (getHeader().getLeftBtn1().getVisibility() == View.GONE) {
            if (getHeader().getLeftBtn1().getParent() instanceof FrameLayout) {
                ((FrameLayout) getHeader().getLeftBtn1().getParent()).setVisibility(View.VISIBLE);
            }
            getHeader().getLeftBtn1().setVisibility(View.VISIBLE);
            mCustomLeftButtonTitle = title;
            mCustomLeftButtonBitmap = imageBitmap;
            mCustomLeftButtonAction = action;
            if (mCustomLeftButtonBitmap != null) {
                BitmapDrawable bmd = new BitmapDrawable(mCustomLeftButtonBitmap);
                getHeader().getLeftBtn1().setBackgroundDrawable(bmd);
                getHeader().getLeftBtn1().setText(null);
            } else if (mCustomLeftButtonTitle != null) {
                getHeader().getLeftBtn1().setText(mCustomLeftButtonTitle);
                getHeader().getLeftBtn1().setBackgroundDrawable(null);
            }
            // A non-empty type only re-shows the parent; no tag is set, and clicks rely on
            // mCustomLeftButtonAction.
            if (!TextUtils.isEmpty(type)) {
                if (getHeader().getLeftBtn1().getParent() instanceof FrameLayout) {
                    ((FrameLayout) getHeader().getLeftBtn1().getParent()).setVisibility(View.VISIBLE);
                }
            } else {
                getHeader().getLeftBtn1().setTag(mCustomLeftButtonAction);
            }
            getHeader().getLeftBtn1().requestLayout();
        } else {
            // Second-slot path. It mirrors the first but writes the *2 fields read by
            // onLeft2ButtonClicked.
            if (getHeader().getLeftBtn2().getParent() instanceof FrameLayout) {
                ((FrameLayout) getHeader().getLeftBtn2().getParent()).setVisibility(View.VISIBLE);
            }
            getHeader().getLeftBtn2().setVisibility(View.VISIBLE);
            mCustomLeftButtonTitle2 = title;
            mCustomLeftButtonBitmap2 = imageBitmap;
            mCustomLeftButtonAction2 = action;
            if (mCustomLeftButtonBitmap2 != null) {
                BitmapDrawable bmd = new BitmapDrawable(mCustomLeftButtonBitmap2);
                getHeader().getLeftBtn2().setBackgroundDrawable(bmd);
                getHeader().getLeftBtn2().setText(null);
            } else if (mCustomLeftButtonTitle2 != null) {
                getHeader().getLeftBtn2().setText(mCustomLeftButtonTitle2);
                getHeader().getLeftBtn2().setBackgroundDrawable(null);
            }
            if (!TextUtils.isEmpty(type)) {
                if (getHeader().getLeftBtn2().getParent() instanceof FrameLayout) {
                    ((FrameLayout) getHeader().getLeftBtn2().getParent()).setVisibility(View.VISIBLE);
                }
            } else {
                getHeader().getLeftBtn2().setTag(mCustomLeftButtonAction2);
            }
            getHeader().getLeftBtn2().requestLayout();
        }
    }

    /**
     * Right-side counterpart of addLeftButton. Slot 1 is used when hidden, otherwise slot 2 is
     * overwritten; a bitmap wins over a title, and an empty type stores the action as the tag.
     * Unlike the left side, no layout request follows.
     */
    public void addRightButton(JSONObject waitValue, String type, String title, Bitmap imageBitmap, String action) {
        if (getHeader().getRightBtn1().getVisibility() == View.GONE) {
            if (getHeader().getRightBtn1().getParent() instanceof FrameLayout) {
                ((FrameLayout) getHeader().getRightBtn1().getParent()).setVisibility(View.VISIBLE);
            }
            getHeader().getRightBtn1().setVisibility(View.VISIBLE);
            mCustomRightButtonTitle = title;
            mCustomRightButtonBitmap = imageBitmap;
            mCustomRightButtonAction = action;

            if (mCustomRightButtonBitmap != null) {
                BitmapDrawable bmd = new BitmapDrawable(mCustomRightButtonBitmap);
                getHeader().getRightBtn1().setBackgroundDrawable(bmd);
                getHeader().getRightBtn1().setText(null);
            } else if (mCustomRightButtonTitle != null) {
                getHeader().getRightBtn1().setText(mCustomRightButtonTitle);
                getHeader().getRightBtn1().setBackgroundDrawable(null);
            }
            if (!TextUtils.isEmpty(type)) {
                if (getHeader().getRightBtn1().getParent() instanceof FrameLayout) {
                    ((FrameLayout) getHeader().getRightBtn1().getParent()).setVisibility(View.VISIBLE);
                }
            } else {
                getHeader().getRightBtn1().setTag(mCustomRightButtonAction);
            }
        } else {
            if (getHeader().getRightBtn2().getParent() instanceof FrameLayout) {
                ((FrameLayout) getHeader().getRightBtn2().getParent()).setVisibility(View.VISIBLE);
            }
            getHeader().getRightBtn2().setVisibility(View.VISIBLE);
            mCustomRightButtonTitle2 = title;
            mCustomRightButtonBitmap2 = imageBitmap;
            mCustomRightButtonAction2 = action;
            if (mCustomRightButtonBitmap2 != null) {
                BitmapDrawable bmd = new BitmapDrawable(mCustomRightButtonBitmap2);
                getHeader().getRightBtn2().setBackgroundDrawable(bmd);
                getHeader().getRightBtn2().setText(null);
            } else if (mCustomRightButtonTitle2 != null) {
                getHeader().getRightBtn2().setText(mCustomRightButtonTitle2);
                getHeader().getRightBtn2().setBackgroundDrawable(null);
            }
            if (!TextUtils.isEmpty(type)) {
                if (getHeader().getRightBtn2().getParent() instanceof FrameLayout) {
                    ((FrameLayout) getHeader().getRightBtn2().getParent()).setVisibility(View.VISIBLE);
                }
            } else {
                getHeader().getRightBtn2().setTag(mCustomRightButtonAction2);
            }
        }
    }


    /**
     * Second-slot handler. It tests only for null, so an empty action string still enters the
     * branch, matches no scheme and is reported as navi_left_1. A null action falls back to the
     * base implementation.
     */
    @Override
    public void onLeft2ButtonClicked(View btn) {
        String action;

        if (mCustomLeftButtonAction2 != null) {
            action = mCustomLeftButtonAction2;
        } else {
            action = (String) btn.getTag();
        }
        // Checks null only, unlike onLeft1ButtonClicked's isEmpty check.
        if (action != null) {
            if (action.startsWith("http:") || action.startsWith("https://")) {
                GmuManager.getInstance().openGmu(HybridCore.getInstance().getPageManager().getCurrentActivity(), action, null, null);
            } else if (action.startsWith("gmu://")) {
                GmuManager.getInstance().openGmu(HybridCore.getInstance().getPageManager().getCurrentActivity(), action, null, null);
            } else if (action.startsWith("javascript:")) {
                mWebView.loadUrl(action);
            }
            informationCollect(action, "navi_left_1");
        } else {
            super.onLeft2ButtonClicked(btn);
        }
    }

    /**
     * Like onLeft2ButtonClicked, but an action with an unrecognized scheme also falls back to the
     * base implementation before being reported as navi_right_1.
     */
    @Override
    public void onRight2ButtonClicked(View btn) {
        String action = null;
        if (mCustomRightButtonAction2 != null) {
            action = mCustomRightButtonAction2;
        } else {
            action = (String) btn.getTag();
        }
        if (action != null) {
            if (action.startsWith("http:") || action.startsWith("https://")) {
                GmuManager.getInstance().openGmu(HybridCore.getInstance().getPageManager().getCurrentActivity(), action, null, null);
            } else if (action.startsWith("gmu://")) {
                GmuManager.getInstance().openGmu(HybridCore.getInstance().getPageManager().getCurrentActivity(), action, null, null);
            } else if (action.startsWith("javascript:")) {
                mWebView.loadUrl(action);
            } else {
                // The base handler runs and the action is still reported below.
                super.onRight2ButtonClicked(btn);
            }
            informationCollect(action, "navi_right_1");
        } else {
            super.onRight2ButtonClicked(btn);
        }
    }


    /**
     * Removes the most recently added left button: slot 2 if it is visible. Otherwise slot 1 is
     * removed, but only when its tag is set, which addLeftButton does only for an empty type.
     * Text, background and custom fields are cleared so the click handlers fall back to tags.
     */
    public void removeLeftButton() {
        if (getHeader().getLeftBtn2().getVisibility() == View.VISIBLE) {
            getHeader().getLeftBtn2().setVisibility(View.GONE);
            //清除文本
            getHeader().getLeftBtn2().setText(null);
            //同时把背景颜色也清除。
            getHeader().getLeftBtn2().setBackgroundDrawable(null);
            mCustomLeftButtonTitle2 = null;
            mCustomLeftButtonBitmap2 = null;
            mCustomLeftButtonAction2 = null;
        } else {
            // A slot-1 button shown from config without a tag is left alone, so this never removes
            // a configured button that has no tag.
            if ((String) getHeader().getLeftBtn1().getTag() != null) {
                getHeader().getLeftBtn1().setVisibility(View.GONE);
                getHeader().getLeftBtn1().setText(null);
                //同时把背景颜色也清除。
                getHeader().getLeftBtn1().setBackgroundDrawable(null);
                mCustomLeftButtonTitle = null;
                mCustomLeftButtonBitmap = null;
                mCustomLeftButtonAction = null;
            }
        }
    }

    /**
     * Removes slot 2 when visible; otherwise clears slot 1 unconditionally, unlike
     * removeLeftButton's tag check.
     */
    public void removeRightButton() {
        if (getHeader().getRightBtn2().getVisibility() == View.VISIBLE) {
            getHeader().getRightBtn2().setVisibility(View.GONE);
            //清除文本
            getHeader().getRightBtn2().setText(null);
            //同时把背景颜色也清除。
            getHeader().getRightBtn2().setBackgroundDrawable(null);
            mCustomRightButtonTitle2 = null;
            mCustomRightButtonBitmap2 = null;
            mCustomRightButtonAction2 = null;
        } else {
            // This also hides a right button that came from config.
            getHeader().getRightBtn1().setVisibility(View.GONE);
            //清除文本
            getHeader().getRightBtn1().setText(null);
            //同时把背景颜色也清除。
            getHeader().getRightBtn1().setBackgroundDrawable(null);
            mCustomRightButtonTitle = null;
            mCustomRightButtonBitmap = null;
            mCustomRightButtonAction = null;
        }
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }

    /**
     * Parses the current URL's query string into a map with decoded values. For example,
     * page.html?x=1&y=%20b&z gives x=1, y=' b' and z=''. A fragment stays attached to the last
     * value: ?x=1#top gives x='1#top'.
     */
    @Override
    public Map<String, String> outputParams() {
        Map<String, String> tmpParamsMap = new HashMap<String, String>();
        String url = getWebView().getUrl();

        // Only the text between the first and second '?' is parsed. A URL without '?' returns an
        // empty map.
        String[] strs = url.split("\\?");
        if (strs.length > 1) {
            String url2 = strs[1];
            String[] strs2 = url2.split("&");
            for (String tmpStr : strs2) {
                // Only the part before a second '=' is kept: k=a=b maps k to 'a'.
                String[] tmpStrs = tmpStr.split("=");
                if (tmpStrs.length > 1) {
                    tmpParamsMap.put(tmpStrs[0], URLDecoder.decode(tmpStrs[1]));
                } else {
                    tmpParamsMap.put(tmpStrs[0], "");
                }
            }
        }
        return tmpParamsMap;
    }

    /**
     * Forwards to the shared client. The client exists from construction, so this may be called
     * before setup.
     */
    public void setPageLoadingListener(
            LightWebViewClient.OnPageLoadingListener pageLoadingListener) {
        myWebViewClient.setPageLoadingListener(pageLoadingListener);
    }

    /**
     * Synchronized on this instance, the same lock as the loadUrl and onMessage blocks that update
     * mIsLoading.
     */
    @Override
    public synchronized boolean isLoading() {
        return super.isLoading();
    }

    /**
     * Registers, keyed by this instance's hashCode, a listener for app-wide messages from a
     * PageBaseActivity host. Each recognized message becomes a LightJSBridge call. Other hosts get
     * no listener.
     */
    private void setAPPStateListener() {
        if(getActivity() instanceof  PageBaseActivity){
            PageBaseActivity pageBaseActivity = (PageBaseActivity)getActivity();
            // Returning true marks a message as handled. Only onPrimaryNavigationTap returns true,
            // even when it decides not to notify.
            pageBaseActivity.setAPPStateListener(this.hashCode(), new PageBaseActivity.APPStateListener() {
                @Override
                public boolean onMessage(String message, Object data) {
                    if(message.equals("onPrimaryNavigationTap")) {	//重复单击主导航Tab通知H5
                        // An empty mCurNewUrl means no page has started yet, so a repeated tab tap
                        // is not forwarded.
                        if(TextUtils.isEmpty(mCurNewUrl)) {
                            //处于一级页面,不通知
                            return true;
                        }
                        if(!HybridCore.getInstance().isDisplaying(mPageId)){
                            //页面被覆盖时不通知
                            return true;
                        }
                        mWebView.loadUrl("javascript:try{LightJSBridge.onRepeatPage();}catch(e){}");
                        return true;
                    }else if(message.equals("onSwitchExternalTab")){
                        // Returns false after notifying, so the host may pass the message on.
                        mWebView.loadUrl("javascript:try{LightJSBridge.setTaptipText();}catch(e){}");
                    }else if(message.equals("onReceiveURLScheme")) {
                        // data is converted to a string and placed inside a double-quoted
                        // JavaScript string literal.
                        mWebView.loadUrl("javascript:try{LightJSBridge.publicCallbackFromNative(\"" + data + "\");}catch(e){}");
                    }
                    // Unrecognized messages also fall through to false.
                    return false;
                }
            });
        }
    }

    /**
     * 预加载调用此函数来生成url
     */
    final String prurl() {
        // Returns the cached mUrl when one is already set, so repeated preload calls compose only
        // once.
        if (!TextUtils.isEmpty(mUrl)) {
            return mUrl;
        }
        // Returns null when there are no input params or composeUrl fails. The input display
        // adapter is registered only on success, just before caching the composed URL.
        if (mInputParam == null) return null;
        String url = mInputParam.optString("startPage");
        // The URL is composed from startPage and the gmu config by the WebView itself.
        String ret = mWebView.composeUrl(url, mGmuConfig);
        if (ret != null) {
            registerInputDisplayAdapter();
            mUrl = ret;
            return mUrl;
        }
        return null;
    }

    //打开图片选择
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Posted because reloadCurrentPage arrives on the JavaScript bridge thread, and WebView
     * methods must run on the WebView's own thread.
     */
    protected void reloadH5() {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.reload();
            }
        });
    }

    class LightWebClient extends LightWebViewClient {
        /**
         * Reference to the enclosing page.
         */
        final WebGmuActivity activity = WebGmuActivity.this;

        /**
         * Shows the indicator, arms an offline timeout, marks loading and tracks navigation. When
         * the URL differs from the recorded one, settings a previous page changed through the
         * bridge are restored.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtils.d("WebGmuActivity", "onPageStarted ms: " + System.currentTimeMillis());
            super.onPageStarted(view, url, favicon);
            processPageStartedAnimation();

            //当前无网络时超时展示错误页面
            if (!NetworkManager.getInstance().isNetworkConnected()) {
                // Only armed when offline at start. After timeout milliseconds it calls
                // showErrorPage whether or not the page has loaded meanwhile.
                Timer Mytimer = new Timer();
                Mytimer.schedule(new TimerTask() {
                    public void run() {
                        showErrorPage();
                    }
                }, timeout);
            }
            // Locks this client rather than the activity, while updating the same mIsLoading.
            synchronized (this) {
                if (myWebViewClient != null && myWebViewClient.getPageLoadingListener() != null) {
                    myWebViewClient.getPageLoadingListener().onLoading(true);
                }
                mIsLoading = true;
            }

            // For example, the first start records mUrl. A later start for a different URL
            // restores the default background and switch, then records that URL. A restart of the
            // same URL changes nothing.
            if (mCurNewUrl == null) {
                //页面初始化时赋值为mUrl
                mCurNewUrl = mUrl;
            } else if (mCurNewUrl != null && !mCurNewUrl.equals(url)) {
                //跳转新页面--恢复可能被修改的背景色和下拉刷新开关
                recoverBackgroundColor();
                recoverPulldonwRfreshSwitch();
                //记录新页面url
                mCurNewUrl = url;
            }

        }

        /**
         * Fires onSinglePageFinished for hash URLs, broadcasts LIGHTVIEV_PREVIEW_COMPLETE, removes
         * the indicator and clears the loading state. It stops both spinners, updates the title,
         * fetches the subtitle and delivers a pending URL-scheme response.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtils.d("WebGmuActivity", "onPageFinished ms: " + System.currentTimeMillis());
            super.onPageFinished(view, url);

            // Any URL containing '#' counts as a single-page-app navigation and is sent as an
            // onSinglePageFinished message with the full URL.
            if (url.contains("#")) {
                WebGmuActivity.this.onMessage("onSinglePageFinished", url);
            }

            // Sent through LocalBroadcastManager, so only receivers inside this app see it.
            Intent intent = new Intent();
            intent.setAction("LIGHTVIEV_PREVIEW_COMPLETE");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            processPageFinishedAnimation();

            synchronized (this) {
                if (myWebViewClient != null && myWebViewClient.getPageLoadingListener() != null) {
                    myWebViewClient.getPageLoadingListener().onLoading(false);
                }
                mIsLoading = false;
            }
            // Stops the pull-refresh spinners at the end of every load, including one started by
            // handlePulldownRefreshEvent.
            mXPullRefreshView.stopRefresh();
            mXPullRefreshView.stopLoadMore();
            final WebView myWebView = mWebView;
            String title = myWebView.getTitle();
            if (!isUseCustomTitle) {
                // Titles contained in the URL are skipped: a local page index.html titled
                // index.html keeps its existing header.
                if (myWebView.getUrl() != null && !TextUtils.isEmpty(title) && !myWebView.getUrl().contains(title)) {
                    if (!isUseCustomTitle && isPage()) {
                        if (!isPreLoad()) {
                            setTitle(title);
                        }
                        save2GmuConfig("title", title);
                    }
                }
                fetchSubtitle();
            }

            //处理协议启动时保存在SharedPreferences中的数据
            if (getActivity() != null && !getActivity().isFinishing()) {
                // Unlike onResume, this does not check mIsLoading. The keys are removed before the
                // delayed delivery, so only one path ever sends the response.
                SharedPreferences sp = getActivity().getSharedPreferences("gmu", 0);
                String oldUrlSchemeKey = sp.getString("urlSchemeKey", "");
                if (!TextUtils.isEmpty(oldUrlSchemeKey)) {
                    final String urlSchemeResponse = sp.getString(oldUrlSchemeKey, "");
                    final JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put(oldUrlSchemeKey, urlSchemeResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Removing the keys before the delayed post ensures a resume within that
                    // second finds nothing to send again.
                    SharedPreferences.Editor editor = sp.edit();
                    editor.remove("urlSchemeKey");
                    editor.remove(oldUrlSchemeKey);
                    editor.apply();

                    // Delayed one second, then sent as a pageFinished message with the saved key
                    // and response.
                    mWebView.postDelayed(new Runnable() {
                        public void run() {
                            onMessage("pageFinished", jsonObject);
                        }
                    }, 1000);
                }
            }
        }

        /*
        android 6.0以上推荐使用这个回调
         */
        @TargetApi(23)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only main-frame failures show the error page. A failing image or script leaves the
            // page as it is.
            super.onReceivedError(view, request, error);
            if(request.isForMainFrame() ){
                showErrorPage();
            }
        }

        /**
         * 在Android 6.0以下通过 onReceivedError(WebView,int,String,String) 回调处理加载错误，
         * Android 6.0 开始推荐使用WebViewClient.onReceivedError(WebView, WebResourceRequest, WebResourceError)
         *
         **/
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Logs the failing URL, then shows the error page only on versions before M.
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogUtils.d("dfy", "onReceivedError failingUrl= " + failingUrl);
            // On M and later, the request-based overload handles errors, so this one returns early
            // to avoid a second showErrorPage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return;
            showErrorPage();

        }

        /**
         * Request-based interception is left to the base class. Only the URL-based overload below
         * serves local resources.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view,
                                                          WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        /**
         * Serves lightresource URLs, matched in exactly the two spellings tested, from the local
         * commonFile folder. The MIME type is guessed from the URL's extension and may be null for
         * unknown ones. The open stream is handed to WebView for reading. Files that are missing
         * or outside the folder fall through to the base class.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

            if (url.startsWith("LightResource") || url.startsWith("lightresource")) {
                FileInputStream fis = null;
                try {
                    File baseDir = new File(AppConfig.QII__LOCAL_FILEPATH_TRANSFER + "commonFile/");
                    File file = new File(AppConfig.QII__LOCAL_FILEPATH_TRANSFER + "commonFile/" + url.substring(url.indexOf("//") + 1));
                    // Both the containment check and the existence check must pass. The
                    // IOException that getCanonicalPath can throw falls to the catch and then the
                    // base class.
                    if (isInsideDirectory(baseDir, file) && file.exists()) {
                        fis = new FileInputStream(file);
                        return new WebResourceResponse(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)), "UTF-8", fis);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return super.shouldInterceptRequest(view, url);
        }

        /**
         * Canonical paths resolve '..' segments and symbolic links before comparing, so
         * commonFile/../x is judged by where it really points.
         */
        private boolean isInsideDirectory(File baseDir, File file) throws IOException {
            String basePath = baseDir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // The trailing separator keeps a sibling such as commonFileX from matching base
            // commonFile by prefix.
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return filePath.startsWith(prefix);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //实现跳转协议
            if (url != null && url.startsWith("gmu://")) {
                GmuManager.getInstance().openGmu(WebGmuActivity.this.getActivity(), url);
                return true;
            }

            // Uses endsWith on the lowercased URL, so report.PDF is downloaded but a.pdf?x=1 is
            // loaded normally, unlike loadUrl's contains check.
            if (url.toLowerCase().endsWith(".pdf") || url.toLowerCase().endsWith(".doc") ||
                    url.toLowerCase().endsWith(".docx") || url.toLowerCase().endsWith(".xls") ||
                    url.toLowerCase().endsWith(".xlsx") || url.toLowerCase().endsWith(".jpg") ||
                    url.toLowerCase().endsWith(".jpeg") || url.toLowerCase().endsWith(".png") ||
                    url.toLowerCase().endsWith(".gif")) {
                Object currentPage = HybridCore.getInstance().getPageManager().getCurrentPage();
                // The download goes to the page on top of the page manager, which need not be the
                // page whose link was followed.
                if (currentPage instanceof WebGmuActivity) {
                    WebGmuActivity gmuActivity = (WebGmuActivity) currentPage;
                    gmuActivity.donwloadFile(url);
                }
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        /**
         * In a debuggable build, an SSL error is logged and the load cancelled. In other builds,
         * or when the package info cannot be read, the base class decides.
         */
        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
            String packageName = getActivity().getPackageName();
            PackageManager pm = getActivity().getPackageManager();
            try {
                ApplicationInfo appinfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                // FLAG_DEBUGGABLE is tested on this app's own ApplicationInfo.
                if ((appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    LogUtils.e("WebGmuActivity", "onReceivedSslError");
                    handler.cancel();// Android默认的处理方式
                } else {
                    super.onReceivedSslError(view, handler, error);
                }
            } catch (PackageManager.NameNotFoundException e) {
                super.onReceivedSslError(view, handler, error);
            }
        }

        /**
         * The first call builds a full-size error WebView inside mContainerLayout, stops the
         * spinners, clears loading and loads the local error.html with a bridge script spliced in.
         * Later calls only make the existing error page visible again.
         */
        private void showErrorPage() {
            LogUtils.d("WebGmuActivity", "onReceivedError");
            // When no activity exists, nothing is built, and a later call will try again.
            if (mErrorPage == null) {
                if (getActivity() == null) {
                    return;
                }
                mErrorPage = new WebView(getActivity());
                mErrorPage.setVisibility(View.VISIBLE);
                // Integer.MIN_VALUE is the no-color value returned by getStyleColor. The page's
                // own backgroundColor is used first, then the main config's content
                // backgroundColor, then white. Without a main config, no background is set.
                if (mGmuConfig != null && mGmuConfig.getStyleColor("backgroundColor") != Integer.MIN_VALUE) {
                    mErrorPage.setBackgroundColor(mGmuConfig.getStyleColor("backgroundColor"));
                } else {
                    GmuConfig config = GmuManager.getInstance().getMainGmuConfig();
                    if (config != null) {
                        int color = config.getStyleColor("content", "backgroundColor");
                        if (color != Integer.MIN_VALUE) {
                            mErrorPage.setBackgroundColor(color);
                        } else {
                            mErrorPage.setBackgroundColor(Color.WHITE);
                        }
                    }
                }

                final WebView currWebView = mErrorPage;
                final RelativeLayout.LayoutParams errorPageLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                currWebView.setLayoutParams(errorPageLayout);

                currWebView.setWebViewClient(new MyErrorPageWebViewClient());
                WebSettings settings = currWebView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                settings.setJavaScriptCanOpenWindowsAutomatically(true);
                settings.setDomStorageEnabled(true);
                settings.setLoadWithOverviewMode(true);
                settings.setUseWideViewPort(true);
                settings.setTextZoom(100);
                settings.setSupportZoom(true);
                currWebView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {

                    }
                });


                // Added on top of the WebView in the container, so it covers the failed page until
                // it is hidden.
                mContainerLayout.addView(currWebView);
                mXPullRefreshView.stopRefresh();
                mXPullRefreshView.stopLoadMore();

                // Locks this client, as onPageStarted and onPageFinished do.
                synchronized (this) {
                    if (myWebViewClient != null && myWebViewClient.getPageLoadingListener() != null) {
                        myWebViewClient.getPageLoadingListener().onLoading(false);
                    }
                    mIsLoading = false;

                }

                try {
                    // Keeps the first failing URL. onRefresh reloads it on pull-down, and it is
                    // the base URL of the error page.
                    if (mFailingUrl == null) {
                        mFailingUrl = mWebView.getUrl();
                    }
                    // Without an error.html, the error view is added but stays blank.
                    if (new File(AppConfig.QII_LOCAL_PATH + "error.html").exists()) {
                        InputStream is = new FileInputStream(AppConfig.QII_LOCAL_PATH + "error.html");
                        int lenght = is.available();
                        byte[] buffer = new byte[lenght];
                        is.read(buffer);
                        String error = new String(buffer, "UTF-8");
                        if (error != null && error.length() > 0) {
                            int len = error.length();
                            // The script is inserted just before the last </html>. A file without
                            // that tag gives index -1, which throws in substring and leaves the
                            // error view blank through the outer catch.
                            int pos = error.lastIndexOf("</html>");
                            String temp = error.substring(0, pos);
                            // Defines a minimal LightJSBridge unless one already exists. Its
                            // pageShouldBack always answers 'true', so back works from the error
                            // page. It forwards pull-refresh color, switch and reload calls to
                            // callnativemethod and dispatches a deviceready event.
                            String start = temp + "<script>(function(){var url=window.location.href;if(window.LightJSBridge){console.log(\"hsbridge,has loaded hsbridge.js!\"+url);return}else{console.log(\"hsbridge,first load hsbridge.js!\"+url)}window.LightJSBridge={call:call,callbackFromNative:callbackFromNative,pageShouldBack:pageShouldBack,setPulldownRefreshBGColor:setPulldownRefreshBGColor,switchPulldownRefresh:switchPulldownRefresh,reloadCurrentPage:reloadCurrentPage};var callbacks={};var uniqueId=1;function call(action,param,callback){var callbackId=\"hsbcb_\"+(uniqueId++);callbacks[callbackId]=callback;hsbridge.exec(url,action,callbackId,JSON.stringify(param))}function callbackFromNative(callbackid,result){if(callbackid){var callback=callbacks[callbackid];if(!callback){return}callback(result)}}function pageShouldBack(){return\"true\"}function setPulldownRefreshBGColor(color){try{window.callnativemethod.setPulldownRefreshBGColor(color)}catch(e){console.log(e)}}function switchPulldownRefresh(on){try{window.callnativemethod.enablePulldownRefresh(on)}catch(e){console.log(e)}}function reloadCurrentPage(){try{window.callnativemethod.reloadCurrentPage()}catch(e){console.log(e)}}function sendDeviceReadyEvent(){var event=document.createEvent(\"Events\");event.initEvent(\"deviceready\",false,false);document.dispatchEvent(event)}sendDeviceReadyEvent()})();</script>";
                            error = start + error.substring(pos, len);
                        }
                        //清掉历史记录
                        myWebViewClient.clearHistory();
                        // Using the failing URL as the base and history URL makes relative links
                        // resolve against it and makes location report it inside the error page.
                        mErrorPage.loadDataWithBaseURL(mFailingUrl, error, "text/html", "UTF-8", mFailingUrl);
                        is.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                currWebView.addJavascriptInterface(new Object() {
                    public void onReceivedError(final String arg) {
                        currWebView.post(new Runnable() {
                            @Override
                            public void run() {
                                currWebView.clearHistory();
                            }
                        });
                    }
                }, "callnativemethod");
            } else {
                // A page that failed again reuses the existing error view and its loaded content.
                mErrorPage.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Client for the error WebView. It shows the indicator and disables pull-to-refresh while
     * loading, arms an offline timeout, and after loading injects the bridge and console scripts
     * plus any remote script requested by the input params.
     */
    class MyErrorPageWebViewClient extends WebViewClient {
        /**
         * Runs for every page the error view starts, including the error.html load.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            processPageStartedAnimation();
            // Pull-to-refresh stays off for the error view here.
            mXPullRefreshView.setPullRefreshEnable(false);

            //当前无网络超时展示错误页面
            if (!NetworkManager.getInstance().isNetworkConnected()) {
                // Armed only when offline at start. After timeout milliseconds, the runnable is
                // posted to the main looper.
                Timer Mytimer = new Timer();
                Mytimer.schedule(new TimerTask() {
                    public void run() {

                        // The Handler on the main looper moves the visibility changes off the
                        // timer's thread onto the UI thread.
                        Handler handler = new Handler(Looper.getMainLooper());

                        handler.post(new Runnable() {
                            public void run() {
                                if (mErrorPage.getVisibility() == View.GONE) {
                                    mErrorPage.setVisibility(View.VISIBLE);
                                    mFramelayoutPb.setVisibility(View.GONE);
                                } else if (mErrorPage == null) {
                                    mWebView.setVisibility(View.GONE);
                                    mFramelayoutPb.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }, timeout);
            }
        }

        /**
         * Removes the indicator, then injects the scripts. Any JSONException stops the remaining
         * injections.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            processPageFinishedAnimation();

            try {
                // A missing config or a missing injectHybridJs key both mean inject. Only an
                // explicit false skips these scripts.
                if (mGmuConfig.getConfig() == null || !mGmuConfig.getConfig().has("injectHybridJs") || mGmuConfig.getConfig().getBoolean("injectHybridJs")) {
                    for (int i = 0; i < mJsToInject.length; i++) {
                        String javascript = "";
                        // With enableConsole off, javascript stays empty, and evaluating it has no
                        // effect.
                        if (mJsToInject[i].equals("console.js")) {
                            if (mGmuConfig.getConfig() != null && mGmuConfig.getConfig().has("enableConsole") && mGmuConfig.getConfig().getBoolean("enableConsole")) {
                                javascript = JSFileConstants.Console;
                            }
                        } else {
                            if (mJsToInject[i].equals("hsbridge.js")) {
                                //增加注入LightJSBridge,setPulldownRefreshBGColor等方法
                                String ss="(function(){";
                                ss += ("var url=window.location.href;if(window.LightJSBridge)" +
                                        "{console.log(\"hsbridge,has loaded hsbridge.js!\"+url);" +
                                        "return}else{console.log(\"hsbridge,first load hsbridge.js!\"+url)}");
                                // Compared with the error.html copy, this bridge adds callSync and
                                // lets callbacks stay alive across several results.
                                ss+="window.LightJSBridge={call:call,callSync:callSync,callbackFromNative:callbackFromNative,pageShouldBack:pageShouldBack,setPulldownRefreshBGColor:setPulldownRefreshBGColor,switchPulldownRefresh:switchPulldownRefresh,reloadCurrentPage:reloadCurrentPage};";
                                ss+="var callbacks={};";
                                ss+="var uniqueId=1;";
                                // Each call gets a fresh id, hsbcb_1 then hsbcb_2, and so on. The
                                // callback is stored under that id before hsbridge.exec receives
                                // the page URL, the action, the id and the JSON-encoded params.
                                ss+="function call(action,param,callback){var callbackId=\"hsbcb_\"+(uniqueId++);callbacks[callbackId]=callback;hsbridge.exec(url,action,callbackId,JSON.stringify(param))}";
                                // callSync blocks on hsbridge.execSync and parses its string
                                // result as JSON. Non-JSON data makes JSON.parse throw inside the
                                // page.
                                ss+="function callSync(action,param){var data=hsbridge.execSync(url,action,JSON.stringify(param));var result=JSON.parse(data);return result}";
                                // The callback for an id runs on each result. It is deleted after
                                // the first unless keepalive is truthy, and unknown ids are
                                // ignored.
                                ss+="function callbackFromNative(callbackid,result,keepalive){if(callbackid){var callback=callbacks[callbackid];if(!callback){return}callback(result);if(!keepalive){delete callbacks[callbackid]}}}";
                                // Always answers 'true' on the error page, so onBackButtonClicked
                                // lets the user leave it.
                                ss+="function pageShouldBack(){return\"true\"}";
                                ss+="function setPulldownRefreshBGColor(color){try{window.callnativemethod.setPulldownRefreshBGColor(color)}catch(e){console.log(e)}}";
                                ss+="function switchPulldownRefresh(on){try{window.callnativemethod.enablePulldownRefresh(on)}catch(e){console.log(e)}}";
                                ss+="function reloadCurrentPage(){try{window.callnativemethod.reloadCurrentPage()}catch(e){console.log(e)}}";
                                ss+="function sendDeviceReadyEvent(){var event=document.createEvent(\"Events\");event.initEvent(\"deviceready\",false,false);document.dispatchEvent(event)}" ;
                                ss+="sendDeviceReadyEvent()";
                                ss+="})();";
                                javascript=ss;
                            }
                        }
                        // KitKat and later evaluate the script directly. Older versions run it as
                        // a javascript: URL.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            mErrorPage.evaluateJavascript(javascript, null);
                        } else {
                            mErrorPage.loadUrl("javascript:" + javascript);
                        }
                    }
                }
                // Only an explicit enableInjectRemoteScript of false stops the append_script step.
                // A missing key allows it.
                if (mGmuConfig.getConfig() != null && mGmuConfig.getConfig().has("enableInjectRemoteScript")) {
                    if (!mGmuConfig.getConfig().getBoolean("enableInjectRemoteScript")) {
                        return;
                    }
                }

                // The append_script input param becomes the src of a new script element added to
                // the error page's body.
                if (mGmuConfig.getInputParams() != null && mGmuConfig.getInputParams().has("append_script")) {
                    String javascript = "var newscript = document.createElement(\"script\");";
                    javascript = javascript + "newscript.src=\"" + mGmuConfig.getInputParams().optString("append_script") + "\";";
                    javascript = javascript + "document.body.appendChild(newscript);";


                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        mErrorPage.evaluateJavascript(javascript, null);
                    } else {
                        mErrorPage.loadUrl("javascript:" + javascript);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Downloads http(s) URLs. It registers a finish listener that removes the indicator and shows
     * a toast on failure, derives a file name and starts the download with cookieStr. Other
     * schemes only show a toast.
     */
    class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contextLength) {
            LogUtils.d("dfy", "url = " + url);
            // Any URL beginning with http qualifies, so https is included.
            if (url.startsWith("http")) {
                setDownLoadFinishListener(new DownLoadFinishListener() {
                    @Override
                    public void onSuccess() {
                        processPageFinishedAnimation();
                    }

                    @Override
                    public void onFailed() {
                        processPageFinishedAnimation();
                        Toast toast = Toast.makeText(getActivity(), "数据加载失败", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });


                try {
                    // The header is URL-decoded first, then split on ';', and each part mentioning
                    // filename overwrites the name, so the last such part wins.
                    if (!TextUtils.isEmpty(contentDisposition)) {
                        contentDisposition = URLDecoder.decode(contentDisposition, "UTF-8");
                        String[] splitSymbol = contentDisposition.split(";");
                        for (int i = 0; i < splitSymbol.length; i++) {
                            if (splitSymbol[i].contains("filename")) {
                                // For the extended form, filename*=UTF-8''report.pdf split on
                                // apostrophes gives filename*=UTF-8, an empty string and
                                // report.pdf, and index 2 is taken.
                                if (splitSymbol[i].contains("*=")) {
                                    String[] filenameTemp = splitSymbol[i].split("'");
                                    contentDisposition = filenameTemp[2];
                                } else {
                                    // For the plain form, filename="a b.xls" yields a b.xls: the
                                    // text after the last '=' with quotes removed.
                                    contentDisposition = splitSymbol[i].substring(splitSymbol[i].lastIndexOf("=") + 1).replace("\"", "");
                                }
                            }
                        }
                    }
                    Uri uri = Uri.parse(url);

                    // Without a usable header, the last path segment is used: /files/doc.pdf gives
                    // doc.pdf. A header name is also cut to its last segment after '/'.
                    String fileName = TextUtils.isEmpty(contentDisposition) ? uri.getPath().toString().substring(uri.getPath().toString().lastIndexOf("/") + 1, uri.getPath().toString().length()) : contentDisposition.substring(contentDisposition.lastIndexOf("/") + 1, contentDisposition.length());
                    WebGmuActivity.this.startDownLoadFIile(cookieStr, url, fileName);
                } catch (Exception e) {
                    e.printStackTrace();
                    processPageFinishedAnimation();
                    Toast toast = Toast.makeText(getActivity(), "数据加载失败", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            } else {
                // Non-http URLs, such as blob: or data:, only get this toast.
                Toast toast = Toast.makeText(getActivity(), "暂不支持本地预览......", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }

        }
    }

    /**
     * Handles fullscreen video, the file chooser, console and alert capture, titles and
     * geolocation prompts for the main WebView.
     */
    class LightChromeClient extends WebChromeClient {
        /**
         * The fullscreen view currently shown and its callback. Null when not in fullscreen, which
         * lets onShowCustomView reject a second request.
         */
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;

        /**
         * Enters fullscreen: it adds the view to webgmuContentLayout and hides the pull-refresh
         * view, header and fill view. It switches on immersive mode, sends tab bar status 0 and
         * forces landscape. The host is cast to PageBaseActivity.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second request while one view is showing is refused by reporting it hidden at
            // once.
            if(this.mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }

            this.mCustomView = view;
            mCustomView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            webgmuContentLayout.addView(mCustomView);
            this.mCustomViewCallback = callback;
            mXPullRefreshView.setVisibility(View.GONE);
            setImmersiveMode(true);
            if (null != mSetTabBarStatus) {
                mSetTabBarStatus.setStatus(0);
            }
            // onHideCustomView shows these again only when titlebarStatus is 0.
            getHeader().setVisibility(View.GONE);
            ((PageBaseActivity) getActivity()).getBaseLayout().getfillEmptyPostionView().setVisibility(View.GONE);
            // Landscape is forced, and onHideCustomView returns to portrait rather than to any
            // earlier orientation.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        /**
         * Leaves fullscreen: it shows the pull-refresh view and removes the custom view. Immersive
         * mode ends only when statusBar is 0, tab bar status 1 is sent, and the header returns
         * only when titlebarStatus is 0. Portrait is then forced.
         */
        @Override
        public void onHideCustomView() {
            mXPullRefreshView.setVisibility(View.VISIBLE);
            if(mCustomViewCallback!= null){
                mCustomViewCallback.onCustomViewHidden();
            }
            this.mCustomView.setVisibility(View.GONE);
            webgmuContentLayout.removeView(mCustomView);
            mCustomViewCallback.onCustomViewHidden();
            this.mCustomView = null;
            // statusBar 0 means immersive mode was not part of the page's own setup, so it is
            // switched off again.
            if (statusBar == 0) {
                setImmersiveMode(false);
            }
            if (null != mSetTabBarStatus) {
                mSetTabBarStatus.setStatus(1);
            }
            if (titlebarStatus == 0) {
                getHeader().setVisibility(View.VISIBLE);
                ((PageBaseActivity) getActivity()).getBaseLayout().getfillEmptyPostionView().setVisibility(View.VISIBLE);
            }
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        /**
         * Keeps the callback for onActivityResultAboveL and opens the generic chooser. The
         * FileChooserParams are not consulted. Returning true tells WebView the callback will be
         * answered later.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            uploadMessageAboveL = filePathCallback;
            openImageChooserActivity();
            return true;
        }

        /**
         * 收集console.log信息
         */
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // ERROR messages go to the log collector found by reflection, and reflection failures
            // are logged. With enableConsole, LOG and ERROR messages are appended to a JSON-array
            // string in the webconsole preferences; other levels are dropped.
            try {
                // The level is compared by its enum name, so only
                // ConsoleMessage.MessageLevel.ERROR is uploaded here.
                if (consoleMessage != null && !TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.messageLevel().toString().equals("ERROR")) {
                    try {
                        String error = consoleMessage.message();
                        // For example, 'Uncaught TypeError: x' is uploaded as 'TypeError: x'.
                        if(error.startsWith("Uncaught ")){
                            error = error.substring("Uncaught ".length());
                        }
                        // Found by reflection, so without the collector class the exception is
                        // only logged and the console handling below still runs.
                        Class CollectClass = Class.forName("com.wellebex.logcollector.LogCollector");
                        Method Collect = CollectClass.getMethod("getInstance");
                        Object collect = Collect.invoke(null);
                        Method uploadJsonException = CollectClass.getMethod("uploadJsonException", JSONObject.class);
                        JSONObject JsonObject = new JSONObject();
                        JsonObject.put("msg", error);
                        JsonObject.put("crashSource", consoleMessage.sourceId());
                        JsonObject.put("line", consoleMessage.lineNumber());
                        JsonObject.put("col", "");
                        JsonObject.put("error", error + "\n line:" + consoleMessage.lineNumber() + " \n source:" + consoleMessage.sourceId());
                        String crashTime = System.currentTimeMillis() + "";
                        JsonObject.put("crashType", "WEB_JS");
                        JsonObject.put("crashTime", crashTime);
                        uploadJsonException.invoke(collect, JsonObject);
                    } catch (Exception e) {
                        LogUtils.e("WebGmuActivity", e.getMessage());
                    }
                }

                // Console storage is off unless enableConsole is explicitly true. A missing config
                // means off.
                if (mGmuConfig.getConfig() != null && mGmuConfig.getConfig().has("enableConsole") && mGmuConfig.getConfig().getBoolean("enableConsole")) {
                    String logAtom = "";

                    // LOG is stored as INFO, ERROR under its own name, and every other level is
                    // dropped.
                    if (consoleMessage.messageLevel().toString().equals("LOG")) {
                        logAtom = "{\"level\":\"INFO\",\"log\":\"" + consoleMessage.message() + "\"}";
                    } else if (consoleMessage.messageLevel().toString().equals("ERROR")) {
                        logAtom = "{\"level\":\"" + consoleMessage.messageLevel() + "\",\"log\":\"" + consoleMessage.message() + "\"}";
                    }

                    if (!logAtom.equals("")) {
                        SharedPreferences sp = HybridCore.getInstance().getPageManager().getCurrentActivity().getSharedPreferences("webconsole", 0);
                        String str;
                        // Appends by dropping the stored string's final ']' and adding ',entry]'.
                        // A stored [A] becomes [A,B]. An empty store starts a new array [B].
                        if (!"".equals(sp.getString("console", ""))) {
                            String cl = sp.getString("console", "");
                            str = cl.substring(0, sp.getString("console", "").length() - 1) + ",";
                            str = str + logAtom + "]";
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("console", str);
                            editor.commit();
                        } else {
                            SharedPreferences.Editor editor = sp.edit();
                            str = "[" + logAtom + "]";
                            editor.putString("console", str);
                            editor.commit();
                        }

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            return super.onConsoleMessage(consoleMessage);
        }

        /**
         * 收集alert信息
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Only when flagAlert is set, the message is appended to the same webconsole array and
            // sent to mPluginCallback as {"result":[{"level":"INFO","log":message}]}.
            try {
                if (flagAlert) {
                    String str = null;
                    String logAtom = "{\"level\":\"" + "INFO" + "\",\"log\":\"" + message + "\"}";
                    if (!logAtom.equals("")) {
                        SharedPreferences sp = HybridCore.getInstance().getPageManager().getCurrentActivity().getSharedPreferences("webconsole", 0);
                        if (!"".equals(sp.getString("console", ""))) {
                            String cl = sp.getString("console", "");
                            str = cl.substring(0, sp.getString("console", "").length() - 1) + ",";
                            str = str + logAtom + "]";
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("console", str);
                            editor.commit();
                        } else {
                            SharedPreferences.Editor editor = sp.edit();
                            str = "[" + logAtom + "]";
                            editor.putString("console", str);
                            editor.commit();
                        }
                    }
                    // The callback receives a proper JSON object built with JSONObject, separate
                    // from the string appended to preferences.
                    JSONObject object = new JSONObject();
                    JSONObject object1 = new JSONObject();
                    JSONArray Jarray = new JSONArray();
                    object.put("level", "INFO");
                    object.put("log", message);
                    Jarray.put(object);
                    object1.put("result", Jarray);

                    if (mPluginCallback != null) {
                        mPluginCallback.sendSuccessInfoJavascript(object1);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The JsResult is confirmed on every path, whether or not the alert is captured.
            result.confirm();
            // Returns true only for the captured alert and clears the flag, so each setting
            // captures one alert. Other alerts return false.
            if (flagAlert) {
                flagAlert = false;
                return true;
            } else {
                return false;
            }
        }

        /**
         * Ignored when the page uses a custom title. Preloaded pages skip the header but still
         * save the title into the config.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (!isUseCustomTitle && isPage()) {
                //使用自定义标题时不设置title
                if (!isPreLoad()) {
                    //预加载页面不设置title
                    setTitle(title);
                }
                save2GmuConfig("title", title);
            }
        }

        /**
         * Grants location access to every origin. The final true makes WebView remember the grant,
         * so later requests from that origin are not passed here again.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissions.Callback callback) {
            callback.invoke(origin, true, true);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }
}
