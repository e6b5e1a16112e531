/*
 * Hosts an H5 page in a WebView wrapped by a pull-to-refresh view, and routes page events into
 * title, back-button and overlay handling. onCreateContentView takes a cached or new container and
 * sets mWebView and mXPullRefreshView, so it must run before onInitPage, which uses both.
 * onInitPage reads the GMU config and input parameters, then loads the start URL. The WebView
 * clients keep mIsLoading and mFailingUrl current, swap failed pages for an error page, and report
 * events through onMessage. URLs that look like documents skip the WebView and are downloaded to
 * external storage, with a handler message of 13 telling a listener the download finished.
 */
package com.wellebex.gmubase.widget;

import android.app.DownloadManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.wellebex.gmubase.Interface.IWebGMUCallback;
import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.GmuConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.network.NetworkManager;
import com.wellebex.gmubase.network.NetworkStatWatcher;
import com.wellebex.gmubase.utils.BaseTool;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.URLWrapper;
import com.wellebex.gmubase.widget.pullrefresh.XPullRefreshView;
import com.wellebex.h5update.H5ResourceUpdateSessionManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;

import org.json.JSONException;

/**
 * 一体化GMU_Web
 */
public abstract class CommonWebFragment extends PageBaseFragment implements
        XPullRefreshView.IXScrollViewListener {

    private DownloadManager downloadManager;

    private Long id;

    private static final int DISCONNECT = 1;

    private static final int NEWCONNECT = 0;

    protected RelativeLayout mContainerLayout;

    public LightWebView mWebView;

    protected WebView mWebViewConsole;

    /**
     * 是否使用自定义标题
     */
    public boolean isUseCustomTitle = false;

    /**
     * Last title reported by the WebChromeClient, kept even when setCommonTitle chooses not to
     * show it.
     */
    String mWebTitle = "";


    protected TabBarStatusListener mSetTabBarStatus;

    /**
     * 渲染H5需要的WebView父容器。
     */
    protected LinearLayout webgmuContentLayout;

    /**
     * 主页所在的的xpullrefreshview
     */
    public XPullRefreshView mXPullRefreshView;
    /**
     * Supplies the root view, the WebView, the content layout and the pull-refresh view; either
     * reused from WebViewContainerFactory or built fresh in onCreateContentView.
     */
    private IWebViewContainer mWebViewContainer;

    /**
     * 下拉刷新是否可用
     */
    protected boolean mPullRefreshEnabled = false;

    protected IWebGMUCallback mWebGMUCallback = null;

    /**
     * 出错信息页面
     */
    public WebView mErrorPage;

    /**
     * URL most recently passed to loadUrl; also caches the composed start URL so parseUrlfromGmu
     * composes it only once.
     */
    public String mUrl = null;

    /**
     * Built-in error page under AppConfig.QII_LOCAL_PATH, used when the config gives no
     * errorPageUrl; onBackButtonClicked also looks for it in the current URL to tell that the
     * error page is showing.
     */
    private final String ERROR_PAGE_URL = AppConfig.QII_LOCAL_PATH
            + "error.html";

    /**
     * web加载失败时的current url
     */
    protected String mFailingUrl = null;
    /**
     * Read from the config key errorPageUrl in onInitPage; while null, failures fall back to
     * ERROR_PAGE_URL.
     */
    protected String mErrorPageUrl = null;

    /**
     * Both hold View visibility constants, captured in onVisible from the header and from the host
     * activity's status bar content.
     */
    protected int titlebarStatus;
    protected int statusBar;

    /**
     * Holds one of the NetworkStatWatcher constants, written by the watcher registered in
     * onInitPage; it stays 0 until the first status arrives.
     */
    public int mLastNetWorkStat = 0;

    /**
     * Recursively copies an asset folder into toDir. An empty assetDir means the asset root, and
     * toDir is expected to end with a slash because child folders are built by concatenation. For
     * example, assetDir "www" with toDir "/x/" copies www/a.js to /x/a.js and recurses into
     * www/img with "/x/img/".
     */
    private void CopyAssets(String assetDir, String toDir) {
        String[] files;
        try {
            files = getResources().getAssets().list(assetDir);
        } catch (IOException e1) {
            e1.printStackTrace();
            return;
        }

        File fle = new File(toDir);
        if (!fle.exists()) {
            fle.mkdirs();
        }

        for (int i = 0; i < files.length; i++) {
            try {
                String fileName = files[i];
                // An entry whose name contains a dot is treated as a file and anything else as a
                // folder, so a folder named like "v1.2" would be opened as a file and fail into
                // the catch below.
                if (fileName.contains(".")) {
                    File outFile = new File(fle, fileName);
                    // Any existing copy is deleted first, so each run overwrites earlier output.
                    if (outFile.exists()) {
                        outFile.delete();
                    }
                    InputStream in = null;
                    // Asset paths are relative to the assets root, so the folder prefix is added
                    // only when copying below the root.
                    if (0 != assetDir.length()) {
                        in = getActivity().getAssets().open(
                                assetDir + "/" + fileName);
                    } else {
                        in = getActivity().getAssets().open(fileName);
                    }
                    OutputStream out = new FileOutputStream(outFile);
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                    in.close();
                    out.close();
                } else {
                    if (0 == assetDir.length()) {
                        CopyAssets(fileName, toDir + fileName + "/");
                    } else {
                        CopyAssets(assetDir + "/" + fileName, toDir + fileName + "/");
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater,
                                       ViewGroup container, Bundle savedInstanceState) {
        LogUtils.d("Web", "onSetContentView start"
                + System.currentTimeMillis());
        try {
            // Reuses a container from the factory cache when one exists, and otherwise builds and
            // initialises a new one; an exception from the cache lookup also falls back to a fresh
            // container.
            mWebViewContainer = WebViewContainerFactory
                    .getWebViewContainerCache(getActivity());
            if (mWebViewContainer == null) {
                mWebViewContainer = new WebViewContainer();
                mWebViewContainer.init(getActivity());
            }
        } catch (Exception e) {
            mWebViewContainer = new WebViewContainer();
            mWebViewContainer.init(getActivity());
            e.printStackTrace();
        }
        View view = mWebViewContainer.getView();
        mContainerLayout = mWebViewContainer.getContainerView();
        mWebView = mWebViewContainer.getWebView();
        webgmuContentLayout = mWebViewContainer.getWebGmuContentLayout();
        mXPullRefreshView = mWebViewContainer.getXPullRefreshView();
        LogUtils.d("Web", "onSetContentView container done "
                + System.currentTimeMillis());
        // 设置下拉刷新默认值
        if (mGmuConfig != null) {
            // The config key enablePulldownRefresh overrides the default of false; a JSON error
            // leaves the default in place.
            try {
                if (mGmuConfig.getConfig() != null
                        && mGmuConfig.getConfig().has("enablePulldownRefresh")) {
                    mPullRefreshEnabled = mGmuConfig.getConfig().getBoolean(
                            "enablePulldownRefresh");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mXPullRefreshView.setPullRefreshEnable(mPullRefreshEnabled);
        // Only pull-to-refresh is ever switched on here; load-more and auto-load stay off, which
        // is why the load-more callbacks below are empty.
        mXPullRefreshView.setPullLoadEnable(false);
        mXPullRefreshView.setAutoLoadEnable(false);
        mXPullRefreshView.setIXScrollViewListener(this);// 设置XListViewListener监听器
        mXPullRefreshView.setRefreshTime(BaseTool.getCurrentTime());

        mWebView.setWebViewClient(new LightWebViewClient(mWebView) {

            @Override
            protected void onSinglePageStarted(WebView view, String newUrl) {
                super.onSinglePageStarted(view, newUrl);
                mFailingUrl = null;
                fetchsubtitle();
                onMessage("onPageStarted", null);
            }

            @Override
            protected void onSinglePageFinished(WebView view, String newUrl) {
                super.onSinglePageFinished(view, newUrl);
                mIsLoading = false;
                LogUtils.d("Web>>>>>>onPageFinished()", "" + newUrl);
                setCommonTitle(view.getTitle());
                onMessage("onSinglePageFinished", null);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                mIsLoading = false;
                // Takes the WebView's current URL rather than the failingUrl argument, so
                // onRefresh retries the page the WebView was showing.
                mFailingUrl = mWebView.getUrl();
                String errorUrlString = "";
                if (null != mErrorPageUrl) {
                    errorUrlString = mErrorPageUrl;
                } else {
                    errorUrlString = ERROR_PAGE_URL;
                }
                mWebView.stopLoading();
                // 每次都重新加载错误页面
                mWebView.loadUrl(errorUrlString + "?erroCode=" + errorCode + "&reason="
                        + description + "&failingUrl=" + Uri.encode(mFailingUrl));
                onMessage("onReceivedError", null);
                LogUtils.d("Web>>>>>>onReceivedError()", "" + description);

            }

        });

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                mWebTitle = title;
                setCommonTitle(title);
            }
        });

        // From Lollipop, the WebView blocks mixed HTTP/HTTPS content and third-party cookies by
        // default, so both are relaxed here for this WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {

            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);

        }

        // Integer.MIN_VALUE marks a missing colour. The GMU's own backgroundColor wins; otherwise
        // the main GMU's content.backgroundColor is used; if both are missing, the WebView keeps
        // its default.
        if (mGmuConfig != null
                && mGmuConfig.getStyleColor(
                "backgroundColor") != Integer.MIN_VALUE)
            mWebView.setBackgroundColor(mGmuConfig
                    .getStyleColor("backgroundColor"));
        else {
            GmuConfig mainGmuConfig = GmuManager.getInstance().getMainGmuConfig();
            if (mainGmuConfig != null) {
                int color = mainGmuConfig.getStyleColor("content", "backgroundColor");
                if (color != Integer.MIN_VALUE) {
                    mWebView.setBackgroundColor(color);
                }
            }
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void setCommonTitle(String title) {
        if (title != null && isPageVisible()) {
            // This is the title the WebView reports for a page it cannot load; skipping it keeps
            // the previous header title.
            if ("找不到网页".equals(title)) {
                return;
            }

            if (title.startsWith("http") || title.startsWith("https")) {
                return;
            }

            if (mWebView != null) {
                if (("http://" + title).equals(mWebView.getUrl())
                        || ("https://" + title).equals(mWebView.getUrl())) {
                    super.setTitle("");
                    return;
                } else if (mWebView.getUrl() != null
                        && mWebView.getUrl().startsWith("file://")
                        && mWebView.getUrl().endsWith(title)) {
                    super.setTitle("");
                    return;
                }
            }
            super.setTitle(title);
        }
    }

    /**
     * Shows a loading toast and fetches the URL on a new thread, because getReallyFileName opens a
     * network connection. The file is saved under the external storage folder "download". An empty
     * or null URL stops the thread before any network call.
     */
    public void donwloadFile(final String url) {
        try {
            // Loads and instantiates this class by reflection; any failure is only printed, and
            // the download goes ahead regardless.
            Class clazz = Class
                    .forName("com.wellebex.filegmu.FileUtiles");
            clazz.newInstance();

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        }
        Toast toast = Toast.makeText(getActivity(), "数据加载中......",
                Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (url == null || "".equals(url)) {
                            return;
                        }
                        String fileName = getReallyFileName(url);
                        downloadFileFromWeb(url, fileName,
                                "/download",
                                Environment.getExternalStorageDirectory() + "/download");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onInitPage() {
        Object gmuCallback = GmuManager.getInstance().getGMUCallback(getGMUName());
        if (gmuCallback instanceof IWebGMUCallback) {
            mWebGMUCallback = (IWebGMUCallback) gmuCallback;
        }
        if (mGmuConfig != null) {
            mErrorPageUrl = mGmuConfig.getStringValue(
                    "config", "errorPageUrl");
            String pullRefreshNormalText = mGmuConfig.getStringValue(
                    "config", "pullRefreshNormalText");
            String pullRefreshReadyText = mGmuConfig.getStringValue(
                    "config",
                    "pullRefreshReadyText");
            String pullRefreshRefreshingText = mGmuConfig.getStringValue(
                    "config", "pullRefreshRefreshingText");

            // Reapplies the value read from enablePulldownRefresh in onCreateContentView, then
            // sets the three pull-refresh prompts from the config.
            setPullRefreshEnabled(mPullRefreshEnabled);
            setPullRefreshText(pullRefreshNormalText, pullRefreshReadyText,
                    pullRefreshRefreshingText);
        }
        if (mInputParam != null) {
            try {
                // Custom titles are used when either the input parameters or the GMU config set
                // disableHTMLTitle to true. In that case the input title and subtitle are shown,
                // and onVisible reapplies them later.
                if ((mInputParam.has("disableHTMLTitle") && mInputParam
                        .getBoolean("disableHTMLTitle"))
                        || (mGmuConfig != null
                        && mGmuConfig.getConfig() != null && mGmuConfig
                        .getConfig().has("disableHTMLTitle") && mGmuConfig
                        .getConfig().getBoolean("disableHTMLTitle"))) {
                    isUseCustomTitle = true;
                    // 动态改title
                    if (mInputParam.has("title"))
                        setCommonTitle(mInputParam.optString("title", ""));
                    // 副title
                    if (mInputParam.has("subtitle"))
                        fetchsubtitle();
                } else {
                    isUseCustomTitle = false;
                }
                // 加载url
                loadUrl(parseUrlfromGmu());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The watcher is called off the main thread and only records a number. Wi-Fi maps to
        // WIFI_NETWORK_ENABLE, other available, non-failover networks map to NETWORK_ENABLE, and a
        // missing, unavailable or failover network maps to NETWORK_DISABLE.
        NetworkManager.getInstance().setNetWorkStatWatcher(
                new NetworkStatWatcher() {

                    // 非MAIN thread调用
                    @Override
                    public void onNewStatArrived(NetworkInfo info) {
                        if (info != null && info.isAvailable() && !info.isFailover()) {
                            mLastNetWorkStat = info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkStatWatcher.WIFI_NETWORK_ENABLE : NetworkStatWatcher.NETWORK_ENABLE;
                        } else {
                            mLastNetWorkStat = NetworkStatWatcher.NETWORK_DISABLE;
                        }
                    }
                });
    }

    /**
     * Returns the cached mUrl when set; otherwise it composes the startPage input parameter with
     * the GMU config through the WebView. Only a successful first composition registers the input
     * display adapter and caches the result, so later calls return the same URL without
     * registering again.
     */
    public String parseUrlfromGmu() {
        if (!TextUtils.isEmpty(mUrl)) {
            return mUrl;
        }
        if (mInputParam == null) {
            return null;
        }
        String startPage = mInputParam.optString("startPage");
        String url = mWebView.composeUrl(startPage, mGmuConfig);
        if (url != null) {
            registerInputDisplayAdapter();
            mUrl = url;
            return url;
        } else {
            return null;
        }
    }

    /**
     * Maps a remote URL to a local copy from the H5 resource update manager. An update task for
     * the matched widget starts whether or not a local file is found. Returns null when the URL
     * matches no widget or no local file.
     */
    public String getLocalUrl(String url) {
        String widgetID = H5ResourceUpdateSessionManager.getInstance().getWidgetIDFromMatchedURI(url);
        if (!TextUtils.isEmpty(widgetID)) {
            String localUrl = H5ResourceUpdateSessionManager.getInstance().getMatchedUrlFromLoaclFiles(widgetID, url);
            if (!TextUtils.isEmpty(localUrl)) {
                H5ResourceUpdateSessionManager.getInstance().startH5ResourceUpdateTask(widgetID);
                return localUrl;
            }
            H5ResourceUpdateSessionManager.getInstance().startH5ResourceUpdateTask(widgetID);
        }
        return null;
    }


    /**
     * 副title
     */
    public void fetchsubtitle() {
        // The subtitle is set through a post on the header, so it can be called from the
        // page-start callback and still update the header on its own thread.
        if (mInputParam == null)
            return;
        final String subtitle = mInputParam.optString("subtitle", "");
        if (!TextUtils.isEmpty(subtitle)) {
            getHeader().post(new Runnable() {

                @Override
                public void run() {
                    getHeader().setSecondTitle(subtitle);

                }
            });

        }
    }

    /**
     * 通过url加载网页
     */
    public void loadUrl(String url) {
        // A plain substring test sends any URL containing a document extension to the download
        // path instead of the WebView. It also matches when the extension appears in a query
        // string, and ".docx" and ".xlsx" are already caught by ".doc" and ".xls".
        if (url.contains(".pdf") || url.contains(".doc")
                || url.contains(".docx") || url.contains(".xls")
                || url.contains(".xlsx")) {
            donwloadFile(url);
        } else {
            mUrl = url;
            // The flag is written under the fragment's lock to match the synchronized isLoading,
            // which setOverlayView reads to decide whether the overlay can go at once.
            synchronized (CommonWebFragment.this) {
                mIsLoading = true;
            }

            mWebView.loadUrl(mUrl);
            LogUtils.d("url:", mUrl);
        }
    }

    public void clearHistory() {
        mWebView.clearHistory();
    }

    /**
     * 设置是否可以刷新
     */
    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
        mXPullRefreshView.setPullRefreshEnable(mPullRefreshEnabled);
    }

    /**
     * 设置刷新提示语
     */
    public void setPullRefreshText(String pullRefreshNormalText,
                                   String pullRefreshReadyText, String pullRefreshRefreshingText) {
        mXPullRefreshView.setRefreshText(pullRefreshNormalText,
                pullRefreshReadyText, pullRefreshRefreshingText);
    }

    @Override
    public void onBackButtonClicked(View v) {

        // When a web GMU callback is registered, it owns back navigation: only the callback runs,
        // and the back button is then shown or hidden depending on whether the WebView or the page
        // manager can still go back.
        if (mWebGMUCallback != null) {
            mWebGMUCallback.onBack();
            if (getHeader() != null)
                if (mWebView.canGoBack()
                        || HybridCore.getInstance().getPageManager().canGoBack()) {
                    getHeader().getBackBtn().setVisibility(View.VISIBLE);
                } else {
                    getHeader().getBackBtn().setVisibility(View.GONE);
                }
            return;
        }
        // On the error page, stepping two entries back skips the error page and the entry before
        // it. When that is not possible, the back press goes to the base fragment.
        if (mWebView.getUrl() != null
                && (mWebView.getUrl().contains(ERROR_PAGE_URL)
                || (!TextUtils.isEmpty(mErrorPageUrl)
                && mWebView.getUrl().contains(mErrorPageUrl)))) {
            if (mWebView.canGoBackOrForward(-2))
                mWebView.goBackOrForward(-2);
            else
                super.onBackButtonClicked(v);
            if (getHeader() != null)
                if (mWebView.canGoBack()
                        || HybridCore.getInstance().getPageManager()
                        .canGoBack()) {
                    getHeader().getBackBtn().setVisibility(View.VISIBLE);
                } else {
                    getHeader().getBackBtn().setVisibility(View.GONE);
                }
            return;
        }
        // Otherwise the WebView's own history is used first, and the base fragment handles back
        // only when the history is empty.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();

            if (getHeader() != null)
                if (mWebView.canGoBack()
                        || HybridCore.getInstance().getPageManager()
                        .canGoBack()) {
                    getHeader().getBackBtn().setVisibility(View.VISIBLE);
                } else {
                    getHeader().getBackBtn().setVisibility(View.GONE);
                }
        } else {
            super.onBackButtonClicked(v);
        }
    }

    /** The splash overlay handed over by the tab host; removed once the page has loaded. */
    private View mOverlayView;

    /**
     * If no load is in progress, the overlay is removed at once; otherwise it stays until a
     * page-finished message arrives. This includes a call made before loadUrl has set the loading
     * flag.
     */
    public void setOverlayView(View overlayView) {
        mOverlayView = overlayView;
        if (!isLoading()) {
            dismissOverlayView();
        }
    }

    private void dismissOverlayView() {
        // Removal needs the overlay's parent to be a ViewGroup; the reference is cleared either
        // way, so a second dismiss does nothing.
        if (mOverlayView != null && mOverlayView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mOverlayView.getParent()).removeView(mOverlayView);
        }
        mOverlayView = null;
    }

    @Override
    public Object onMessage(String message, Object data) {
        LogUtils.d("Web>>>>>>onMessage", message);
        if ("onPageFinished".equals(message) || "onSinglePageFinished".equals(message)) {
            dismissOverlayView();
        }
        if ("onPageStarted".equals(message)) {
            mFailingUrl = null;
        } else if ("onReceivedError".equals(message)) {

        } else if ("onPageFinished".equals(message)) {
            if (getHeader() != null) {
                // The back button stays visible while either the WebView or the page manager has
                // somewhere to go back to.
                if ((mWebView != null && mWebView.canGoBack())
                        || HybridCore.getInstance().getPageManager()
                        .canGoBack()) {
                    getHeader().getBackBtn().setVisibility(View.VISIBLE);
                } else {
                    getHeader().getBackBtn().setVisibility(View.GONE);
                }
            }
        } else if ("onSinglePageFinished".equals(message)) {
            if (getHeader() != null) {
                if ((mWebView != null && mWebView.canGoBack())
                        || HybridCore.getInstance().getPageManager()
                        .canGoBack()) {
                    getHeader().getBackBtn().setVisibility(View.VISIBLE);
                } else {
                    getHeader().getBackBtn().setVisibility(View.GONE);
                }
                try {
                    // A close button labelled "关闭" is managed only when the page manager can go
                    // back and the config sets showCloseButton. It goes on left button 1 unless
                    // navigationbar.left_item is configured, in which case it goes on left button
                    // 2. It is shown while the WebView has its own history and hidden otherwise.
                    if (HybridCore.getInstance().getPageManager().canGoBack()) {
                        if (mGmuConfig != null && mGmuConfig.getConfig() != null
                                && mGmuConfig.getConfig().has("showCloseButton")
                                && mGmuConfig.getConfig().getBoolean("showCloseButton")) {
                            if ((mWebView != null && mWebView.canGoBack())) {
                                if (mGmuConfig.getStringValue("navigationbar", "left_item") == null) {
                                    getHeader().getLeftBtn1().setVisibility(View.VISIBLE);
                                    getHeader().getLeftBtn1().setText("关闭");
                                } else {
                                    getHeader().getLeftBtn2().setVisibility(View.VISIBLE);
                                    getHeader().getLeftBtn2().setText("关闭");
                                }
                            } else {
                                if (mGmuConfig.getStringValue("navigationbar", "left_item") == null) {
                                    getHeader().getLeftBtn1().setVisibility(View.GONE);
                                } else {
                                    getHeader().getLeftBtn2().setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


        }

        return super.onMessage(message, data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Always returns true.
     */
    @Override
    public Boolean computeScrollVerticalDistance() {
        return true;
    }

    @Override
    public void onRefresh() {
        if (null == mFailingUrl) {
            mWebView.reload();
        } else {
            mWebView.loadUrl(mFailingUrl);
        }
    }

    /**
     * Streams the URL to savePath/fileName in 64 KB chunks. It returns null when external storage
     * is not mounted or an I/O error occurs. When at least one byte was written, it sends message
     * 13 to mHandler with the file name as obj and the full path under "path"; an empty download
     * still returns the file but sends no message.
     */
    public File downloadFileFromServer(String urlStr, String fileName,
                                       String savePath, Handler mHandler) throws IOException {

        InputStream is = null;
        File resultFile = null;
        FileOutputStream fos = null;
        BufferedInputStream bis = null;
        try {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                URLWrapper aURLWrapper = new URLWrapper(urlStr);
                HttpURLConnection aConn = aURLWrapper.openConnection(null,
                        5000, null, null, null, true, null, null, null);
                is = aConn.getInputStream();

                File file = new File(savePath);
                // mkdir creates only the last folder level, so the parent of savePath must already
                // exist.
                if (!file.exists()) {
                    file.mkdir();
                }
                savePath += "/" + fileName;
                resultFile = new File(savePath);
                fos = new FileOutputStream(resultFile);
                bis = new BufferedInputStream(is);
                byte[] buffer = new byte[1024 * 64];
                int len;
                int total = 0;
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                }
                fos.close();
                bis.close();
                is.close();

                if (0 != total) {
                    Message msg = new Message();
                    msg.what = 13;
                    msg.obj = fileName;
                    Bundle bundle = new Bundle();
                    bundle.putString("path", savePath);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);

                }

                return resultFile;

            } else {
                return null;
            }
        } catch (FileNotFoundException e) {
            // This runs on a background thread, so the toast is posted to the main looper before
            // it is shown.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast mToast = Toast.makeText(getActivity(), "文件不存在",
                            Toast.LENGTH_SHORT);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                    mToast.show();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onVisible() {
        // Hardware acceleration is set on the activity window every time the page becomes visible.
        getActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onVisible();
        if (isUseCustomTitle) {
            // 动态改title
            if (mInputParam != null && mInputParam.has("title"))
                setCommonTitle(mInputParam.optString("title", ""));
            if (mInputParam != null && mInputParam.has("subtitle"))
                fetchsubtitle();
        }
        // The current status bar and header visibility are recorded only when the host is a
        // PageBaseActivity.
        if (getActivity() instanceof PageBaseActivity) {
            statusBar = ((PageBaseActivity) getActivity()).getBaseLayout()
                    .getStatusbarContent().getVisibility();
            titlebarStatus = getHeader().getVisibility();
        }

    }

    public WebView getWebView() {
        return mWebView;
    }

    protected boolean mIsLoading = false;

    /**
     * Synchronized on the fragment, the same lock loadUrl uses when it sets the flag.
     */
    public synchronized boolean isLoading() {
        return mIsLoading;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait forces the window out of fullscreen, and landscape makes it fullscreen,
        // clearing the opposite flag each time so the two never combine.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getActivity()
                        .getWindow()
                        .clearFlags(
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getActivity().getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getActivity().getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getActivity()
                        .getWindow()
                        .addFlags(
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            default:
                break;
        }
    }

    public void setTabBarStatusListener(TabBarStatusListener listener) {
        mSetTabBarStatus = listener;
    }

    public TabBarStatusListener getTabBarStatusListener() {
        return mSetTabBarStatus;
    }

    public interface TabBarStatusListener {
        void setStatus(int status);
    }

    /**
     * Opens the URL to find the name the server gives the file. It follows the Content-Disposition
     * header first, then the path of the final URL after redirects, and keeps only the last path
     * segment. On any exception it returns whatever name was found so far, which may be empty.
     */
    public String getReallyFileName(String urlStr) {
        HttpURLConnection urlConnection = null;
        String filename = "";
        if (urlStr == null || urlStr.length() < 1) {
            return null;
        }
        try {
            URL url = new URL(urlStr);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            urlConnection.getResponseCode();
            URL realUrl = urlConnection.getURL();
            LogUtils.d("H3c", "x:" + realUrl);

            filename = urlConnection
                    .getHeaderField("Content-Disposition");

            if (!TextUtils.isEmpty(filename)) {
                // The whole header is URL-decoded before splitting. For example, "attachment;
                // filename=\"a.pdf\"" gives the part ` filename="a.pdf"`, the text after the last
                // "=" and the quotes removed gives a.pdf. An extended form such as
                // "filename*=UTF-8''a.pdf" splits on the apostrophes and takes the third piece,
                // a.pdf.
                filename = URLDecoder.decode(
                        filename, "UTF-8");
                String parts[] = filename.split(";");
                // The loop does not stop at the first match, so when both filename and filename*
                // are present, the one listed last wins.
                for (int i = 0, len = parts.length; i < len; i++) {
                    if (parts[i].contains("filename")) {
                        if (parts[i].contains("*=")) {
                            filename = (parts[i].split("'"))[2];
                        } else {
                            filename = parts[i].substring(parts[i].lastIndexOf("=")
                                    + 1);
                            if (filename.startsWith("\"")) {
                                filename = filename.substring(
                                        filename.indexOf('"') + 1,
                                        filename.lastIndexOf('"'));
                            }
                        }

                    }
                }
            }
            if (TextUtils.isEmpty(filename) || filename.length() < 1) {
                filename = realUrl.getPath();
            }

            Uri uri = Uri.parse(urlStr);
            // The name from the header or redirect is cut to the text after its last slash. Only
            // if it is still empty does the original URL's last path segment become the name.
            filename = TextUtils.isEmpty(filename) ? (uri.getPath()
                    .toString().substring(
                            uri.getPath().toString().lastIndexOf("/") + 1,
                            uri.getPath().toString().length()))
                    : filename.substring(filename.lastIndexOf("/") + 1,
                    filename.length());

        } catch (MalformedURLException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();

        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }

        }
        return filename;
    }

    /**
     * 下载文件
     */
    public void downloadFileFromWeb(final String Url, final String fileName,
                                    final String fileType, final String filePath) {

        // The download runs on an AsyncTask worker, and completion is reported only through
        // fileDownloadHandler.
        new AsyncTask<Void, Integer, File>() {

            @Override
            protected File doInBackground(Void... params) {
                try {
                    return downloadFileFromServer(Url, fileName, filePath,
                            fileDownloadHandler);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

        }.execute();

    }

    public void startDownLoadFIile(String Url, String fileName, String fileType) {
        downloadFileFromWeb(Url, fileName, fileType,
                Environment.getExternalStorageDirectory() + "/download");
    }

    public interface DownLoadFinishListener {
        public void downLoadFinish();
    }

    public DownLoadFinishListener downLoadFinishListener = null;

    /**
     * The first non-null listener is kept; later calls are ignored while one is set.
     */
    public void setDownLoadFinishListener(
            DownLoadFinishListener downLoadFinishListener) {
        if (null == this.downLoadFinishListener) {
            this.downLoadFinishListener = downLoadFinishListener;
        }
    }

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that
     * creates the fragment. Message 13 is the one downloadFileFromServer sends after a non-empty
     * download.
     */
    Handler fileDownloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 文件下载完成
                case 13:
                    if (downLoadFinishListener != null)
                        downLoadFinishListener.downLoadFinish();
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void refreshPage() {
        mWebView.reload();
    }

    /**
     * Static, and used in onInitPage as the key for looking up this GMU's callback in GmuManager.
     */
    public static String getGMUName() {
        return "web";
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onStopLoadMore() {
    }

    @Override
    public void onStopRefresh() {
    }

    public void setPageLoadingListener(LightWebViewClient.OnPageLoadingListener listener) {

    }

}
