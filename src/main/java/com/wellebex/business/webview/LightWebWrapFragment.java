package com.wellebex.business.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Movie;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellebex.business.R;
import com.wellebex.business.application.BusinessApplication;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.inter.OnShareDataFill;
import com.wellebex.business.open.OpenAPIOpenDialogContentDTO;
import com.wellebex.gmubase.widget.NavBarLayout;
import com.wellebex.business.open.OpenAPIOpenDialogDTO;
import com.wellebex.business.open.OpenAPIOpenDialogEvent;
import com.wellebex.business.open.dialog.OpenDialog;
import com.wellebex.business.open.dialog.OpenDialogBuilder;
import com.wellebex.business.pdf.NewPDFViewActivity;
import com.wellebex.business.view.DialogManger;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Stock;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.AES128CBCNoPaddingCrptUtil;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.gmubase.bean.imageAdapter.DiskCacheStrategy;
import com.wellebex.gmubase.bean.imageAdapter.HsImageResourceType;
import com.wellebex.gmubase.bean.imageAdapter.HsImageStrategy;
import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.GmuConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.ImageAdapterManager;
import com.wellebex.gmubase.network.NetworkManager;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.widget.IHybridPage;
import com.wellebex.gmubase.widget.LightWebViewClient;
import com.wellebex.gmubase.widget.PageBaseFragment;
import com.wellebex.permission.IPermissionsCallback;
import com.wellebex.permission.PermissionUtils;
import com.wellebex.plugin.CustomWellebexJSBridge;
import com.wellebex.plugin.JSFileConstants;
import com.wellebex.webgmu.WebGMUFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView控件
 */

public class LightWebWrapFragment extends WebGMUFragment {

    /**
     * Created in onCreateContentView only when the base class produced a WebView, so it can stay
     * null; the loading-listener updates below check it before use.
     */
    LightWebClient webClient;

    /**
     * 是否在加载
     */
    Boolean loadingShown = false;
    /**
     * The indicator currently attached to mXPullRefreshView, set by processPageStartedAnimation or
     * showLoading; hideLoading removes it and sets it back to null.
     */
    private ImageView loadingView;
    //当前页面加载的url
    private String lastLoadedUrl;
    /** The page the web view shows, set as each page starts; the bridge reads it on its own thread. */
    private volatile String pageUrl;

    /**
     * Set when script in the error page changes pull-refresh enabling; restorePullRefresh uses it
     * to put back mPullRefreshEnabled once a different page starts.
     */
    private boolean pullRefreshPending;

    /**
     * Set when script in the error page colours the pull-refresh view; resetBackground uses it to
     * clear that colour once a different page starts.
     */
    private boolean backgroundPending;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the content view and the WebView. Everything below configures that
        // WebView, so it runs only when getWebView() returns one.
        View mainWebView = super.onCreateContentView(inflater, container, savedInstanceState);

        if (this.getWebView() != null) {
            // Both hooks come from overridable factories that return null in this class.
            // LightWebClient treats a null hook as absent and falls back to default handling.
            webClient = new LightWebClient(createClientOperation(), createClientIntercept());

            this.getWebView().setWebViewClient(webClient);
            // Each object becomes a global of that name in page script. Those holding an activity
            // or this fragment keep only weak references, so the WebView's binding does not keep a
            // closed page alive.
            this.getWebView().addJavascriptInterface(new JsExtInterface(this.getActivity(), this), "external");
            this.getWebView().addJavascriptInterface(new JsPhoneInterface(), "PhoneNum");
            this.getWebView().addJavascriptInterface(new JsBackInterface(this.getActivity()), "back");
            this.getWebView().addJavascriptInterface(new JsBridgeInterface(this.getActivity()), "WebViewJavascriptBridge");
            this.getWebView().addJavascriptInterface(new JsActionInterface(this.getActivity()), "action");
            this.getWebView().addJavascriptInterface(new JsBopInterface(this.getActivity(), this), "WinnerJavascriptBridge");
            // Any earlier binding under hsbridge is removed before the custom bridge is added, so
            // the name maps to CustomWellebexJSBridge alone.
            this.getWebView().removeJavascriptInterface("hsbridge");
            this.getWebView().addJavascriptInterface(new CustomWellebexJSBridge(this.getWebView()), "hsbridge");
            // Clears any key listener set on the WebView earlier, leaving key events to the
            // WebView's own handling.
            this.getWebView().setOnKeyListener(null);

            // 设置滚动条为隐藏
            this.getWebView().setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            this.getWebView().setHorizontalScrollBarEnabled(false);
            this.getWebView().setVerticalScrollBarEnabled(false);
        }

        return mainWebView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check stops a second register call when onStart runs again without a
        // matching onStop. EventBus rejects a duplicate registration with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenDialogEvent(OpenAPIOpenDialogEvent openDialogEvent) {
        // Delivered on the main thread. The fragment needs both its WebView and a context, because
        // the WebView tag is the filter and the context builds the dialog.
        if (getWebView() == null || getContext() == null) {
            return;
        }
        // Only events whose name equals the WebView's tag are handled. This lets several fragments
        // share the bus while each reacts only to its own dialogs.
        String tag = (String) getWebView().getTag();
        if (tag == null || !tag.equals(openDialogEvent.getEventName())) {
            return;
        }
        OpenAPIOpenDialogDTO openDialogDTO = openDialogEvent.getDialog();
        // Dialogs without body text are dropped. For example, a DTO whose content object exists
        // but holds an empty content string shows nothing.
        if (openDialogDTO == null || openDialogDTO.getContent() == null || TextUtils.isEmpty(openDialogDTO.getContent().getContent())) {
            return;
        }
        OpenAPIOpenDialogContentDTO openAPIOpenDialogContentDTO = openDialogDTO.getContent();
        OpenDialog openDialog = new OpenDialogBuilder(getContext())
                .withType(openAPIOpenDialogContentDTO.getType())
                .withClickEvent(openAPIOpenDialogContentDTO.getEvent())
                .withContent(openAPIOpenDialogContentDTO.getContent())
                .withTitle(openDialogDTO.getTitle())
                .withButtons(openDialogDTO.getBtn(), new OpenDialog.OnDialogBtnClickListener() {

                    @Override
                    public void onBtnClick(String eventName) {
                    }
                }).build();
        // If DialogManger reports a dialog already on screen, this one is queued there instead of
        // being stacked on top; otherwise it is shown at once when the builder returned one.
        if (DialogManger.getInstance().isDialogShowing()) {
            DialogManger.getInstance().enqueue(openDialog);
        } else if (openDialog != null) {
            openDialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Mirrors the registration in onStart, so no events reach the fragment while it is
        // stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    class LightWebClient extends LightWebViewClient {
        final LightWebWrapFragment owner = LightWebWrapFragment.this;
        LightWebViewClientOperation operation;
        LightWebViewClientIntercept intercept;

        private LightWebClient(LightWebViewClientOperation operation, LightWebViewClientIntercept intercept) {
            this.operation = operation;
            this.intercept = intercept;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Written first so that the site check in JsBopInterface, which runs on the bridge
            // thread, sees the page that is now loading.
            pageUrl = url;
            processPageStartedAnimation();
            //在页面加载过程中，延迟后检查网络，如果还是没有网络，进入错误页面
            if (!NetworkManager.getInstance().isNetworkConnected()) {
                // Each offline start gets its own Timer. After reconnectDelay, 1200 ms, the timer
                // thread checks connectivity again and, only if still offline, posts
                // showErrorPage2 to the main looper, because views may be touched only on the main
                // thread.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (!NetworkManager.getInstance().isNetworkConnected()) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    showErrorPage2();
                                }
                            });
                        }
                    }
                }, reconnectDelay);
            }
            // The listener callback and mIsLoading are changed together inside a block
            // synchronized on this client.
            synchronized (this) {
                if (webClient != null && webClient.getPageLoadingListener() != null) {
                    webClient.getPageLoadingListener().onLoading(true);
                }
                mIsLoading = true;
            }
            // On the first start the fragment's start URL mUrl is recorded, not the url argument.
            // A later start with a different URL counts as a new page and undoes error-page
            // changes to the pull-refresh view. Example: after A, a start of B resets the
            // background and pull refresh and records B; restarting B then changes nothing.
            if (lastLoadedUrl == null) {
                lastLoadedUrl = mUrl;
            } else if (lastLoadedUrl != null && !lastLoadedUrl.equals(url)) { //加载了新的页面
                resetBackground();
                restorePullRefresh();
                lastLoadedUrl = url;
            }
        }

        //防止WebView一直loading
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            //只要页面是“#”就代表同一页面
            if (url.contains("#")) {
                // Any URL containing '#' is reported to onMessage as onSinglePageFinished,
                // whatever follows the hash.
                onMessage("onSinglePageFinished", url);
            }
            // onPageAppear is sent to the page only after the first finished load. firstPageLoad
            // is set false here and is not set true again anywhere in this class.
            if (firstPageLoad) {
                notifyPageAppear();
                firstPageLoad = false;
            }
            // A local broadcast with this action goes to receivers registered through
            // LocalBroadcastManager in the same process.
            Intent intent = new Intent();
            intent.setAction("LIGHTVIEV_PREVIEW_COMPLETE");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            hideLoading();
            synchronized (this) {
                if (webClient != null && webClient.getPageLoadingListener() != null) {
                    webClient.getPageLoadingListener().onLoading(false);
                }
                mIsLoading = false;
            }
            // Ends any pull-to-refresh or load-more animation the user started, now that the page
            // has finished.
            mXPullRefreshView.stopRefresh();
            mXPullRefreshView.stopLoadMore();

            WebView webView = mWebView;
            String currentTitle = webView.getTitle();
            if (!isUseCustomTitle) {
                if (webView.getUrl() != null && !TextUtils.isEmpty(currentTitle) && !webView.getUrl().contains(currentTitle)
                        && !isUseCustomTitle) {
                    if (!isPreLoad()) {
                        setTitle(currentTitle);
                    }
                    // 保存标题到GMU配置中
                    save2GmuConfig("title", currentTitle);
                }
                // The subtitle is requested again after every finished page, because each page may
                // declare its own.
                fetchSubtitle();
            }
            // A pending URL-scheme parameter left in the gmu preferences is consumed once. The key
            // name is read from urlSchemeKey and its value is packed into a JSON object. Both
            // entries are then removed with apply, so the next finished page does not see them.
            if (getActivity() != null && !getActivity().isFinishing()) {
                SharedPreferences shared = getActivity().getSharedPreferences("gmu", Context.MODE_PRIVATE);
                String urlSchemekey = shared.getString("urlSchemeKey", "");
                if (!TextUtils.isEmpty(urlSchemekey)) {
                    JSONObject reqData = new JSONObject();
                    try {
                        reqData.put(urlSchemekey, shared.getString(urlSchemekey, ""));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    SharedPreferences.Editor editor = shared.edit();
                    editor.remove("urlSchemeKey");
                    editor.remove(urlSchemekey);
                    editor.apply();
                    mWebView.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                        }
                    }, 1000);
                }

                // Half a second after the page finishes, the page-description runnable is queued
                // on the WebView's main-thread handler.
                mWebView.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        getPagePluginAdvice();
                    }
                }, 500);
            }
        }

        private void getPagePluginAdvice() {
            // Runs the description runnable directly on the calling thread; it is not handed to
            // any executor.
            new LightWebWrapFragmentLightWebClientDescriptionRunnable(this).run();
        }

        @TargetApi(23)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            // Only failures of the main frame switch to the error page. A failed subresource, such
            // as one image, leaves the page as it is.
            if (request.isForMainFrame()) {
                showErrorPage2();
            }
        }

        //加载网页失败时，显示的错误页面
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogUtils.d("dfy", "onReceivedError failingUrl= " + failingUrl);

            // On API 23 and later the request-based overload above handles errors, so this older
            // callback shows the error page only on earlier versions.
            if (Build.VERSION.SDK_INT < 23) {
                showErrorPage2();
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Resources are resolved in order: first the operation hook, then LightResource files
            // in the sandbox, then default loading.
            WebResourceResponse response = null;
            if (operation != null) {
                response = operation.resolveLightResource(view, url);
            }
            if (response != null) {
                return response;
            }

            // The scheme is matched in exactly these two spellings; any other letter case falls
            // through to default loading.
            if (url.startsWith("LightResource") || url.startsWith("lightresource")) {
                try {
                    String resl = url.substring(url.indexOf("//") + 1);
                    String commFilePath = GmuUtils.getSandBoxPathNoSlash() + "/commonFile/" + resl;
                    File shareFile = new File(commFilePath);
                    // A missing file falls through to default loading. A file that exists is
                    // streamed with a MIME type looked up from the URL's extension, so png maps to
                    // image/png.
                    if (shareFile.exists()) {
                        FileInputStream fis = new FileInputStream(shareFile);

                        WebResourceResponse webResourceResponse = new WebResourceResponse(MimeTypeMap.getSingleton().
                                getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)), "UTF-8", fis);
                        return webResourceResponse;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null URL is consumed, so nothing loads.
            if (url == null) {
                return true;
            }
            if (url.startsWith("gmu://")) {
                if (operation != null) {
                    try {
                        operation.interceptUrl(view, url);
                    } catch (Exception e) {
                        GmuManager.getInstance().openGmu(getActivity(), url);
                    }
                } else {
                    GmuManager.getInstance().openGmu(getActivity(), url);
                }
                return true;
            }

            if (url.toLowerCase().endsWith(".pdf")
                    || url.toLowerCase().endsWith(".doc")
                    || url.toLowerCase().endsWith(".docx")
                    || url.toLowerCase().endsWith(".xls")
                    || url.toLowerCase().endsWith(".xlsx")
                    || url.toLowerCase().endsWith(".jpg")
                    || url.toLowerCase().endsWith(".jpeg")
                    || url.toLowerCase().endsWith(".png")
                    || url.toLowerCase().endsWith(".gif")
                    ) {
                Application application = null;
                if (getActivity() != null) {
                    application = getActivity().getApplication();
                }
                if(application != null){
                    // BusinessApplication.initTbsSdk runs before the download path, but only when
                    // the fragment still has an activity to supply the Application.
                    BusinessApplication.initTbsSdk(application);
                }
                LightHtmlActivity lightHtmlActivity;
                WebGMUFragment webGMUFragment = null;
                PageBaseFragment fragment = null;
                // The current hybrid page decides which fragment downloads. A LightHtmlActivity
                // supplies its web fragment, and a WebGMUFragment is used directly. Any other page
                // starts no download, but the link is still consumed.
                Object t = HybridCore.getInstance().getPageManager().getCurrentPage();
                if (t instanceof LightHtmlActivity) {
                    lightHtmlActivity = (LightHtmlActivity) t;
                    fragment = lightHtmlActivity.getWebFragment();
                } else if (t instanceof WebGMUFragment) {
                    fragment = (PageBaseFragment) t;
                }
                if (fragment instanceof WebGMUFragment) {
                    webGMUFragment = (WebGMUFragment) fragment;
                    // Storage permission is requested with a callback that holds the fragment
                    // weakly; the download starts from that callback.
                    PermissionUtils.requestExternalStoragePermissions(getActivity(), new WeakPermissionsCallback(webGMUFragment, url));
                }
                return true;
            }

            if (url.startsWith("tel://")) {
                url = url.replace("tel://", "tel:");
            }
            // URLs starting with http, https included, go to the intercept hook and are consumed.
            // If the hook throws, the URL falls through to the superclass.
            if (intercept != null && url.startsWith("http")) {
                try {
                    intercept.interceptUrl(view, url);
                    return true;
                } catch (Exception e) {
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // In a debuggable build the SSL error is logged and the load is cancelled. In any
            // other build, or when package info cannot be read, the superclass decides.
            String packageName = LightWebWrapFragment.this.getActivity().getPackageName();
            PackageManager pm = LightWebWrapFragment.this.getActivity().getPackageManager();
            ApplicationInfo appInfo = null;
            try {
                appInfo = pm.getApplicationInfo(packageName,
                        PackageManager.GET_META_DATA);
                if ((appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    // debug
                    Log.e("shill", "onReceivedSslError");
                    handler.cancel();
                    return;
                }
                super.onReceivedSslError(view, handler, error);

            } catch (PackageManager.NameNotFoundException e) {
                super.onReceivedSslError(view, handler, error);
            }
        }

        /**
         * Holds the fragment weakly, so a pending permission prompt does not keep a closed page
         * alive. Both outcomes call donwloadFile with the stored URL if the fragment still exists.
         */
        private class WeakPermissionsCallback implements IPermissionsCallback {

            private final WeakReference<WebGMUFragment> fragmentRef;
            private final String downloadUrl;

            public WeakPermissionsCallback(WebGMUFragment fragment, String downloadUrl) {
                fragmentRef = new WeakReference<>(fragment);
                this.downloadUrl = downloadUrl;
            }

            @Override
            public void granted() {
                if (fragmentRef.get() == null) {
                    return;
                }
                fragmentRef.get().donwloadFile(downloadUrl);
            }

            @Override
            public void denied(String[] perms) {
                if (fragmentRef.get() == null) {
                    return;
                }
                fragmentRef.get().donwloadFile(downloadUrl);
            }
        }
    }

    @Override
    protected void processPageStartedAnimation() {
        // The config flag disableShowLoading, set to the string "true", turns the indicator off
        // completely.
        if (mGmuConfig != null && mGmuConfig.getConfig() != null && mGmuConfig.getConfig().has("disableShowLoading")
                && mGmuConfig.getConfig().optString("disableShowLoading").equals("true")) {
            return;
        }
        // loadingShown keeps a second indicator from being added while one is already up.
        // hideLoading clears the flag, so the next page start can show one again.
        if (!loadingShown) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                loadingShown = true;
                // preload_icon names a custom image. It is looked up first under gmu/gmu_icon in
                // the sandbox, then in the assets. If it exists in neither place, the default
                // spinner is shown instead.
                if (mGmuConfig != null && mGmuConfig.getConfig() != null && mGmuConfig.getConfig().has("preload_icon")) {
                    loadingView = new ImageView(getActivity());
                    String preloadImagePath = GmuUtils.getSandBoxPathNoSlash() + "/gmu/gmu_icon/" + mGmuConfig.getConfig().optString("preload_icon");
                    File file = new File(preloadImagePath);
                    if (!file.exists()) {
                        String filePath = GmuUtils.constructAssetName("gmu/gmu_icon");
                        preloadImagePath = "file:///android_asset/" + filePath + "/" + mGmuConfig.getConfig().optString("preload_icon");
                        boolean isExisted = GmuUtils.assetExists(filePath, mGmuConfig.getConfig().optString("preload_icon"));
                        if (!isExisted) {
                            //配置的图标不存在，直接显示原有loading
                            showLoading();
                            return;
                        }
                    }
                    // GIFs are loaded with the GIF resource type and data disk caching, so they
                    // animate; other images use the loader's default strategy.
                    if (preloadImagePath.toLowerCase().endsWith(".gif")) {
                        HsImageStrategy strategy = new HsImageStrategy();
                        strategy.setResourceType(HsImageResourceType.GIF);
                        strategy.setDiskCacheStrategy(DiskCacheStrategy.DATA);
                        ImageAdapterManager.getInstance().getIHsImgLoaderAdapter().setImage(this, preloadImagePath, loadingView, strategy);
                    } else {
                        ImageAdapterManager.getInstance().getIHsImgLoaderAdapter().setImage(this, preloadImagePath, loadingView);
                    }

                    // The image file is opened a second time here only to size the view. A GIF's
                    // size comes from Movie; a bitmap is scaled as below.
                    try {
                        InputStream is;
                        if (preloadImagePath.startsWith("file:///android_asset")) {
                            is = getActivity().getAssets().open(preloadImagePath.replace("file:///android_asset/", ""));
                        } else {
                            is = new FileInputStream(preloadImagePath);
                        }

                        FrameLayout.LayoutParams layoutParams;
                        if (preloadImagePath.toLowerCase().endsWith(".gif")) {
                            Movie movie = Movie.decodeStream(is);
                            layoutParams = new FrameLayout.LayoutParams(movie.width(), movie.height());
                        } else {
                            Bitmap bitmap = BitmapFactory.decodeStream(is);
                            int intrinsicWidth = bitmap.getWidth();
                            int intrinsicHeight = bitmap.getHeight();

                            // If a bitmap's width or height reaches 50dp, the width becomes 50dp
                            // and the height follows the aspect ratio. For example, at density 2
                            // the limit is 100px, so a 300x150 image becomes 100x50, while an
                            // 80x40 image keeps its size.
                            int vMarign = GmuUtils.dip2px(getActivity(), 50);
                            int width = intrinsicWidth;
                            int height = intrinsicHeight;
                            if (intrinsicWidth >= vMarign || intrinsicHeight >= vMarign) {
                                width = vMarign;
                                float scale = (float) intrinsicHeight / intrinsicWidth;
                                height = (int) (scale * width);
                            }

                            layoutParams = new FrameLayout.LayoutParams(width, height);
                        }
                        layoutParams.gravity = Gravity.CENTER;
                        loadingView.setLayoutParams(layoutParams);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // The indicator sits on the pull-refresh view, centred by its layout gravity,
                    // over the page content.
                    mXPullRefreshView.addView(loadingView);
                } else {
                    showLoading();
                }
            }
        }
    }

    private void showLoading() {
        // The default indicator is the bundled GIF drawable, loaded with the GIF strategy so that
        // it animates.
        loadingView = new ImageView(getActivity());
        HsImageStrategy strategy = new HsImageStrategy();
        strategy.setResourceType(HsImageResourceType.GIF);
        strategy.setDiskCacheStrategy(DiskCacheStrategy.DATA);
        ImageAdapterManager.getInstance().getIHsImgLoaderAdapter().setImage(this, R.drawable.hlwg_loading, loadingView, strategy);

        // A centred square of 30dp, for example 90px on a density-3 screen.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (30 * getResources().getDisplayMetrics().density),
                (int) (30 * getResources().getDisplayMetrics().density));
        layoutParams.gravity = Gravity.CENTER;
        loadingView.setLayoutParams(layoutParams);

        mXPullRefreshView.addView(loadingView);
    }

    private void hideLoading() {
        // The flag is reset even when no view is attached, so a later page start can always show
        // an indicator again.
        loadingShown = false;
        if (loadingView != null && mXPullRefreshView != null) {
            mXPullRefreshView.removeView(loadingView);
            loadingView = null;
        }
    }

    @SuppressLint("WrongConstant")
    void showErrorPage2() {
        // The error page is built once and kept in mErrorPage; later calls only make it visible
        // again. Calls come from error callbacks and from posted timer checks, both on the main
        // thread.
        LogUtils.d("dfy", "onReceivedError");
        if (mErrorPage == null) {
            if (getActivity() != null) {

                mErrorPage = new WebView(getActivity());
                mErrorPage.setVisibility(View.VISIBLE);
                // The background colour is chosen in order: this GMU's backgroundColor, then the
                // main GMU's content backgroundColor, then white. Integer.MIN_VALUE means a colour
                // is not set. If the main config is missing, no colour is applied.
                if (mGmuConfig != null && mGmuConfig.getStyleColor("backgroundColor") != Integer.MIN_VALUE) {
                    mErrorPage.setBackgroundColor(mGmuConfig.getStyleColor("backgroundColor"));
                } else {
                    GmuConfig mainGmuConfig = GmuManager.getInstance().getMainGmuConfig();
                    if (mainGmuConfig != null) {
                        int color = mainGmuConfig.getStyleColor("content", "backgroundColor");
                        if (color != Integer.MIN_VALUE) {
                            mErrorPage.setBackgroundColor(color);
                        } else {
                            mErrorPage.setBackgroundColor(Color.WHITE);
                        }
                    }
                }
                mErrorPage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

                // The error page runs script and DOM storage so that the bridge code spliced into
                // error.html can work.
                WebSettings webSetting = mErrorPage.getSettings();
                webSetting.setJavaScriptEnabled(true);
                webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
                // 开启 DOM storage API 功能
                webSetting.setDomStorageEnabled(true);
                // 设置为使用webview推荐的窗口
                webSetting.setLoadWithOverviewMode(true);
                webSetting.setUseWideViewPort(true);
                webSetting.setTextZoom(100);
                webSetting.setSupportZoom(true);

                // MyErrorPageWebViewClient hides the indicator when the error page finishes and
                // injects the bridge scripts into it.
                mErrorPage.setWebViewClient(new MyErrorPageWebViewClient());
                mErrorPage.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {

                    }
                });
                // Added to the container over the main WebView; it is later only made visible
                // again, never removed here.
                mContainerLayout.addView(mErrorPage);

                // An error ends loading: the refresh animations stop, the listener hears false and
                // mIsLoading is cleared, just as after a finished page.
                mXPullRefreshView.stopRefresh();
                mXPullRefreshView.stopLoadMore();
                synchronized (LightWebWrapFragment.this) {
                    if (webClient != null && webClient.getPageLoadingListener() != null) {
                        webClient.getPageLoadingListener().onLoading(false);
                    }
                    mIsLoading = false;
                }
                try {
                    // mFailingUrl keeps the first failing URL it is given. If unset, the main
                    // WebView's current URL is used. It becomes both the base URL and the history
                    // URL of the error page.
                    if (mFailingUrl == null) {
                        mFailingUrl = mWebView.getUrl();
                    }
                    // error.html is read from AppConfig.QII_LOCAL_PATH. If the file is missing,
                    // the error page stays blank but still has its interface objects.
                    File file = new File(AppConfig.QII_LOCAL_PATH + "error.html");
                    if (file.exists()) {
                        InputStream inputSteam = new FileInputStream(AppConfig.QII_LOCAL_PATH + "error.html");
                        byte[] buffer = new byte[inputSteam.available()];
                        inputSteam.read(buffer);
                        String htmlStr = new String(buffer, "UTF-8");
                        if (htmlStr != null && htmlStr.length() > 0) {
                            int length = htmlStr.length();
                            int end = htmlStr.lastIndexOf("</html>");
                            // The spliced script defines window.LightJSBridge only once. Its
                            // call() gives each callback an id, hsbcb_1 then hsbcb_2 and so on,
                            // and passes the action to hsbridge.exec. It maps refresh colour,
                            // refresh switching and reload onto callnativemethod, then fires
                            // deviceready.
                            String script = "<script>(function(){var url=window.location.href;if(window.LightJSBridge)" +
                                    "{console.log(\"hsbridge,has loaded hsbridge.js!\"+url);return}else{console.log(\"hsbridge," +
                                    "first load hsbridge.js!\"+url)}window.LightJSBridge={call:call,callbackFromNative:callbackFromNative," +
                                    "pageShouldBack:pageShouldBack,setPulldownRefreshBGColor:setPulldownRefreshBGColor," +
                                    "switchPulldownRefresh:switchPulldownRefresh,reloadCurrentPage:reloadCurrentPage};" +
                                    "var callbacks={};var uniqueId=1;function call(action,param,callback){var callbackId=" +
                                    "\"hsbcb_\"+(uniqueId++);callbacks[callbackId]=callback;hsbridge.exec(url,action,callbackId," +
                                    "JSON.stringify(param))}function callbackFromNative(callbackid,result){if(callbackid){var callback=callbacks[callbackid];" +
                                    "if(!callback){return}callback(result)}}function pageShouldBack(){return\"true\"}function setPulldownRefreshBGColor(color){" +
                                    "try{window.callnativemethod.setPulldownRefreshBGColor(color)}catch(e){console.log(e)}}function switchPulldownRefresh(on){try{" +
                                    "window.callnativemethod.enablePulldownRefresh(on)}catch(e){console.log(e)}}function reloadCurrentPage(){try{window.callnativemethod.reloadCurrentPage()" +
                                    "}catch(e){console.log(e)}}function sendDeviceReadyEvent(){var event=document.createEvent(\"Events\");event.initEvent(\"deviceready\",false,false);" +
                                    "document.dispatchEvent(event)}sendDeviceReadyEvent()})();</script>";
                            // The script goes just before the last </html>. For example,
                            // <html>x</html> becomes <html>x<script>…</script></html>.
                            htmlStr = htmlStr.substring(0, end) + script + htmlStr.substring(end, length);
                        }
                        webClient.clearHistory();
                        mErrorPage.loadDataWithBaseURL(mFailingUrl, htmlStr, "text/html", "UTF-8", mFailingUrl);
                        inputSteam.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Exposed to the error page only, as callnativemethod; the spliced bridge script
                // calls these methods.
                mErrorPage.addJavascriptInterface(new Object() {

                    @JavascriptInterface
                    public void reloadCurrentPage() {
                        reloadH5();
                    }

                    @JavascriptInterface
                    public void setPulldownRefreshBGColor(String color) {
                        // Both flags are set so that restorePullRefresh and resetBackground undo
                        // these changes on the next new page. The colour is parsed by
                        // Color.parseColor, for example #FF0000.
                        pullRefreshPending = true;
                        backgroundPending = true;
                        mXPullRefreshView.setPullRefreshEnable(true);
                        mXPullRefreshView.setBackgroundColor(Color.parseColor(color));
                    }

                    @JavascriptInterface
                    public void enablePulldownRefresh(String enable) {
                        pullRefreshPending = true;
                        // Boolean.valueOf enables pull refresh only for "true" in any letter case;
                        // every other string, null included, disables it.
                        mXPullRefreshView.setPullRefreshEnable(Boolean.valueOf(enable));
                    }

                    @JavascriptInterface
                    public void fromJS(String info) {
                        LogUtils.d("fromJS", "info:" + info);
                        // The error page's retry message reloads the H5 content, just as
                        // reloadCurrentPage does.
                        if ("retryConnection".equals(info)) { //再次重新刷新webview
                            reloadH5();
                        }
                    }
                }, "callnativemethod");
            }
        } else {
            mErrorPage.setVisibility(View.VISIBLE);
        }
    }

    private void resetBackground() {
        // Colour 0 is fully transparent, which clears the colour set from the error page. It runs
        // only when that page set one.
        if (backgroundPending) {
            backgroundPending = false;
            mXPullRefreshView.setBackgroundColor(0);
        }
    }

    private void restorePullRefresh() {
        // Puts back the configured pull-refresh setting, but only after the error page changed it.
        if (pullRefreshPending) {
            pullRefreshPending = false;
            mXPullRefreshView.setPullRefreshEnable(mPullRefreshEnabled);
        }
    }

    /**
     * Static, and it holds its targets through weak references, so the script binding does not
     * keep the activity or fragment alive. All its methods ignore malformed JSON.
     */
    private static class JsExtInterface {

        private WeakReference<Activity> activityRef;
        private WeakReference<LightWebWrapFragment> fragmentRef;

        public JsExtInterface(Activity mContext, LightWebWrapFragment webWrapFragment) {
            this.activityRef = new WeakReference<Activity>(mContext);
            this.fragmentRef = new WeakReference<LightWebWrapFragment>(webWrapFragment);
        }

        @JavascriptInterface
        public void jstonative(String str) {
            try {
                // {"action":"back"} finishes the activity; any other action, or a missing one,
                // does nothing.
                JSONObject jsonObject = new JSONObject(str);
                String paramValue = jsonObject.optString("action");
                if ("back".equals(paramValue) && activityRef.get() != null) {
                    activityRef.get().finish();
                }
            } catch (JSONException exception) {
            }
        }

        @JavascriptInterface
        public void nativePage(String str) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                // {"pageID":"quit"} finishes the activity; any other page ID does nothing.
                String paramValue = jsonObject.optString("pageID");
                if ("quit".equals(paramValue) && activityRef.get() != null) {
                    activityRef.get().finish();
                }
            } catch (JSONException exception) {
            }
        }

        @JavascriptInterface
        public void getDescription(String description) {
            // The page's description is passed on to the host activity's share data through
            // setPageDescription.
            if (fragmentRef.get() != null) {
                fragmentRef.get().setPageDescription(description);
            }
        }
    }

    private static class JsPhoneInterface {

        @JavascriptInterface
        public String getPhone() {
            // Returns the user_telephone value from the runtime config to the page as is.
            return HsConfiguration.getInstance().getRuntimeConfig().getValue("user_telephone");
        }
    }

    private static class JsBackInterface {

        private WeakReference<Activity> activityRef;

        public JsBackInterface(Activity mActivity) {
            this.activityRef = new WeakReference<Activity>(mActivity);
        }

        @JavascriptInterface
        public void backhome() {
            // Finishes the activity if it still exists; a collected reference makes the call do
            // nothing.
            if (activityRef.get() != null) {
                activityRef.get().finish();
            }
        }
    }

    private static class JsBridgeInterface {

        private WeakReference<Activity> activityRef;

        public JsBridgeInterface(Activity mActivity) {
            this.activityRef = new WeakReference<Activity>(mActivity);
        }

        @JavascriptInterface
        public void viewgone(String url, String title) {
            // Each method here returns at once if the activity has been collected.
            if (activityRef.get() == null) {
                return;
            }
            Intent intent = new Intent();
            // A blank title is replaced with a fixed default before the forward.
            title = Tool.isEmpty(title) ? "期货资讯" : title;
            intent.putExtra("title", title);
            intent.putExtra("URL", url);
            ForwardUtils.forward(activityRef.get(), "1-18-1-1", intent);
        }

        @JavascriptInterface
        public void ShowPdf(String link) {
            // The one-argument form passes an empty name, so a non-PDF link falls to the file
            // viewer branch.
            ShowPdf(link, "");
        }

        @JavascriptInterface
        public void ShowPdf(String link, String name) {

            if (activityRef.get() == null) {
                return;
            }
            // The target is chosen by the link, then by the name. A link containing pdf in any
            // case opens NewPDFViewActivity. Otherwise a name ending in .htm or .html is forwarded
            // as key_url, and anything else opens FileDisplayActivity. For example, link a.PDF
            // opens the PDF viewer, while link x with name n.html is forwarded.
            if (link.toLowerCase().contains("pdf")) {
                Intent intent = new Intent(activityRef.get(), NewPDFViewActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("link", link);
                activityRef.get().startActivity(intent);
            } else if (name != null && (name.endsWith(".htm") || name.endsWith(".html"))) {
                Intent intent = new Intent();
                intent.putExtra("key_url", link);
                intent.putExtra("activity_title_key", name);
                ForwardUtils.forward(activityRef.get(), "1-90-3", intent);
            } else {
                Intent intent = new Intent(activityRef.get(), FileDisplayActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("link", link);
                activityRef.get().startActivity(intent);
            }
        }

        @JavascriptInterface
        public void viewvisible(String url) {
            if (activityRef.get() == null) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("URL", url);
            // The title is copied from the header only when the host is an AbstractBaseActivity;
            // otherwise no title extra is set.
            if (activityRef.get() instanceof AbstractBaseActivity){
                AbstractBaseActivity abstractBaseActivity = (AbstractBaseActivity) activityRef.get();
                intent.putExtra("title",abstractBaseActivity.getHeaderView().getTitleView().getText().toString());
            }
            ForwardUtils.forward(activityRef.get(), "1-18-1-1", intent);
        }

        @JavascriptInterface
        public void forward(final String param) {

            // Works only when Tool.getProductCode() equals this exact code. The stock code from
            // the JSON also serves as the request tag, so QuoteHandler can match the reply.
            if (activityRef.get() == null || !"tzyjpaqh".equals(Tool.getProductCode())) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(param);
                final String stockCode = jsonObject.optString("code");
                H5DataCenter.getInstance().requestStockInfoFiltered(stockCode, false, 0, new QuoteHandler(activityRef.get()), stockCode);
            } catch (Exception exception) {

            }
        }
    }

    private static class QuoteHandler extends Handler {

        private WeakReference<Activity> activityRef;

        public QuoteHandler(Activity context) {
            this.activityRef = new WeakReference<Activity>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef.get() == null) {
                return;
            }
            // Only messages whose what is 3002 and that carry a payload are handled. The tag gives
            // back the requested code, and the first stock whose code matches it exactly is
            // forwarded, so an empty or unmatched list forwards nothing.
            if (msg.what == 3002 && msg.obj != null) {
                DataCenterMessage dataCenterMessage = (DataCenterMessage) msg.obj;
                String requestStockCode = (String) dataCenterMessage.getTag();
                List<Stock> stocks = dataCenterMessage.getList(new ArrayList<Stock>());
                if (requestStockCode != null && stocks != null && stocks.size() != 0) {
                    for (int j = 0; j < stocks.size(); j++) {
                        String filterStockCode = stocks.get(j).getCode();
                        boolean bool = requestStockCode.equals(filterStockCode);
                        if (bool) {
                            Intent intent = new Intent();
                            intent.putExtra("stock_key", (Serializable) stocks.get(j));
                            ForwardUtils.forward(activityRef.get(), "1-6", intent);
                            break;
                        }
                    }
                    super.handleMessage(msg);
                }
            }
        }
    }

    private static class JsActionInterface {

        private WeakReference<Activity> activityRef;

        public JsActionInterface(Activity mContext) {
            this.activityRef = new WeakReference<Activity>(mContext);
        }

        /**
         * h5需要跳转到原生页面
         */
        @JavascriptInterface
        public void forward(String param) {
            // Returns at once if the activity is gone; malformed JSON is ignored.
            if (activityRef.get() == null) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(param);
                // The two actions are checked separately, each against its own route. A missing
                // action reads as an empty string and matches neither.
                String action = jsonObject.optString("action");
                if (action.equals("navigationToBindPage")) {
                    ForwardUtils.forward(activityRef.get(), "1-50-1-1-1");
                }
                if (action.equals("navigationToOpenAccount")) {
                    ForwardUtils.forward(activityRef.get(), "2-16");
                }
            } catch (Exception exception) {

            }
        }
    }

    /**
     * js交互业务接口
     */
    private static class JsBopInterface {

        private WeakReference<Activity> activityRef;
        private WeakReference<LightWebWrapFragment> fragmentRef;

        public JsBopInterface(Activity mContext, LightWebWrapFragment webWrapFragment) {
            this.activityRef = new WeakReference<Activity>(mContext);
            this.fragmentRef = new WeakReference<LightWebWrapFragment>(webWrapFragment);
        }

        /** Whether the page shown is on the site of the start page that the fragment loaded. */
        private boolean isOnStartSite() {
            // Returns false once the fragment is collected. Otherwise HtmlActivity.isSameSite
            // compares the page now shown with the fragment's start URL.
            LightWebWrapFragment fragment = fragmentRef.get();
            return fragment != null && HtmlActivity.isSameSite(fragment.pageUrl, fragment.mUrl);
        }

        @JavascriptInterface
        public String getFundAccount() {
            // The result is an empty string when the page is off the start site or when any step
            // throws; otherwise it is the current session's fund account, encrypted.
            String result = "";
            if (!isOnStartSite()) {
                return result;
            }
            try {
                result = AES128CBCNoPaddingCrptUtil.encrypt(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getFundAccount());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return result;
        }

        @JavascriptInterface
        public String getFundPassword() {
            // Follows the same rule as getFundAccount, but for the current session's password.
            String result = "";
            if (!isOnStartSite()) {
                return result;
            }
            try {
                result = AES128CBCNoPaddingCrptUtil.encrypt(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getPassword());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return result;
        }

        @JavascriptInterface
        public void backhome() {
            // Finishes the activity if it still exists, the same as JsBackInterface.backhome.
            if (activityRef.get() != null) {
                activityRef.get().finish();
            }
        }
    }

    /**
     * The client for the error page. Its starts behave like the main client's, with the indicator
     * and the delayed network check, but it has no loading listener and no URL tracking.
     */
    class MyErrorPageWebViewClient extends WebViewClient {
        final LightWebWrapFragment owner = LightWebWrapFragment.this;

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);

            processPageStartedAnimation();
            //在页面加载过程中，延迟后检查网络，如果还是没有网络，进入错误页面
            if (!NetworkManager.getInstance().isNetworkConnected()) {
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (!NetworkManager.getInstance().isNetworkConnected()) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    showErrorPage2();
                                }
                            });
                        }
                    }
                }, reconnectDelay);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Hiding the indicator here also resets loadingShown, so a later start, such as a
            // reload, can show it again.
            hideLoading();
            try {
                // Hybrid scripts are injected when injectHybridJs is absent or true. If the value
                // is not a boolean, getBoolean throws JSONException, and the catch below then
                // skips all remaining injection.
                if (mGmuConfig.getConfig() == null || !mGmuConfig.getConfig().has("injectHybridJs")
                        || mGmuConfig.getConfig().getBoolean("injectHybridJs")) {
                    // Scripts run in injectScripts order: hsbridge.js first, then console.js.
                    // console.js is included only when enableConsole is true; otherwise its buffer
                    // stays empty and an empty script is evaluated.
                    for (int i = 0; i < injectScripts.length; i++) {
                        String buffer = "";
                        if (injectScripts[i].equals("console.js") && mGmuConfig.getConfig() != null && mGmuConfig.getConfig().has(
                                "enableConsole") && mGmuConfig.getConfig().getBoolean("enableConsole")) {
                            buffer = JSFileConstants.Console;
                        } else if (injectScripts[i].equals("hsbridge.js")) {
                            buffer = "(function(){var url=window.location.href;if(window.LightJSBridge)" +
                                    "{console.log(\"hsbridge,has loaded hsbridge.js!\"+url);return}else{console.log(\"hsbridge," +
                                    "first load hsbridge.js!\"+url)}window.LightJSBridge={call:call,callbackFromNative:callbackFromNative," +
                                    "pageShouldBack:pageShouldBack,setPulldownRefreshBGColor:setPulldownRefreshBGColor," +
                                    "switchPulldownRefresh:switchPulldownRefresh,reloadCurrentPage:reloadCurrentPage};" +
                                    "var callbacks={};var uniqueId=1;function call(action,param,callback){var callbackId=" +
                                    "\"hsbcb_\"+(uniqueId++);callbacks[callbackId]=callback;hsbridge.exec(url,action,callbackId," +
                                    "JSON.stringify(param))}function callbackFromNative(callbackid,result){if(callbackid){var callback=callbacks[callbackid];" +
                                    "if(!callback){return}callback(result)}}function pageShouldBack(){return\"true\"}function setPulldownRefreshBGColor(color){" +
                                    "try{window.callnativemethod.setPulldownRefreshBGColor(color)}catch(e){console.log(e)}}function switchPulldownRefresh(on){try{" +
                                    "window.callnativemethod.enablePulldownRefresh(on)}catch(e){console.log(e)}}function reloadCurrentPage(){try{window.callnativemethod.reloadCurrentPage()" +
                                    "}catch(e){console.log(e)}}function sendDeviceReadyEvent(){var event=document.createEvent(\"Events\");event.initEvent(\"deviceready\",false,false);" +
                                    "document.dispatchEvent(event)}sendDeviceReadyEvent()})();";
                        }

                        // evaluateJavascript exists from KitKat, API 19, on; earlier versions run
                        // the same code through a javascript: URL.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            mErrorPage.evaluateJavascript(buffer, null);
                        } else {
                            mErrorPage.loadUrl("javascript:" + buffer);
                        }
                    }
                }

                // A remote script is added when enableInjectRemoteScript is absent or true and the
                // input parameters include append_script. For example, append_script a.js adds
                // <script src="a.js"> to the end of the body.
                if (mGmuConfig.getConfig() == null || !mGmuConfig.getConfig().has("enableInjectRemoteScript")
                        || mGmuConfig.getConfig().getBoolean("enableInjectRemoteScript") == true) {
                    if (mGmuConfig.getInputParams() != null && mGmuConfig.getInputParams().has("append_script")) {
                        String addRemoteScript = "var newscript = document.createElement(\"script\");newscript.src=\""
                                + mGmuConfig.getInputParams().optString("append_script") + "\";";
                        String buffer = addRemoteScript + "document.body.appendChild(newscript);";
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            mErrorPage.evaluateJavascript(buffer, null);
                        } else {
                            mErrorPage.loadUrl("javascript:" + buffer);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Kept true until the first page finishes, so onPageAppear is sent only once from
     * onPageFinished.
     */
    private boolean firstPageLoad = true;

    private void notifyPageAppear() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The call is wrapped in try so that a page without LightJSBridge.onPageAppear does
            // not raise a script error.
            mWebView.evaluateJavascript("try{LightJSBridge.onPageAppear();}catch(e){}", null);
        } else {
            mWebView.loadUrl("javascript:try{LightJSBridge.onPageAppear();}catch(e){}");
        }
    }

    /**
     * The delay in milliseconds before the offline check repeats after a page starts loading.
     */
    private int reconnectDelay = 1200;

    public void fetchSubtitle() {
        if (mWebView == null) {
            return;
        }
        // Asks the page to send document.subtitle through callnativemethod.setSubtitle, or the
        // string 'undefined' if that throws; setSubtitle below is the receiver.
        mWebView.loadUrl("javascript:try{window.callnativemethod.setSubtitle(document.subtitle);}catch(e){window.callnativemethod.setSubtitle('undefined');}");
    }

    @JavascriptInterface
    public void setSubtitle(final String subtitle) {
        final NavBarLayout header = getHeader();
        // The strings "undefined" and "null", and empty values, are ignored. The update is posted
        // to the header because bridge calls arrive on a background thread, not the main thread.
        if (header != null && !"undefined".equals(subtitle) && !"null".equals(subtitle) && !TextUtils.isEmpty(subtitle)) {
            header.post(new Runnable() {
                @Override
                public void run() {
                    header.setSecondTitle(subtitle);
                }
            });
        }
    }

    /**
     * Order matters: hsbridge.js is injected before console.js in MyErrorPageWebViewClient.
     */
    String[] injectScripts = {"hsbridge.js", "console.js"};

    @Override
    public void setTitle(CharSequence titleText) {
        String title = titleText == null ? null : titleText.toString();
        // Titles that are null, equal to a fixed placeholder text, or start with http (which also
        // covers https) are ignored.
        if (title != null &&
                !"找不到网页".equals(title) &&
                !title.startsWith("http") &&
                !title.startsWith("https")) {
            // The title applies only when this fragment's page ID equals that of the current page.
            // If the current page is not an IHybridPage, the fragment's own ID is used and the
            // check passes.
            Object t = HybridCore.getInstance().getPageManager().getCurrentPage();
            String activityId = mPageId;
            if (t instanceof IHybridPage)
                activityId = ((IHybridPage) t).getPageId();
            if (activityId.equals(mPageId)) {
                if (mWebView != null && mWebView.getUrl() != null) {
                    if (mWebView.getUrl().equals("http://" + title) || mWebView.getUrl().equals("https://" + title)) {
                        setPageTitle("");
                        return;
                    } else if (mWebView.getUrl().startsWith("file://") && mWebView.getUrl().endsWith(title)) {
                        //不显示cache(url)
                        setPageTitle("");
                        return;
                    }
                }
                // The title is stored before the URL, so a host implementing OnShareDataFill
                // receives onFillTitle before onFillUrl.
                setPageTitle(title);
                setPageUrl(mWebView.getUrl());
            }
        }
    }

    public void setPageTitle(CharSequence title) {
        // mTitle is stored even when the host does not implement OnShareDataFill; only the forward
        // to the host is conditional.
        this.mTitle = title;

        if (getActivity() != null && getActivity() instanceof OnShareDataFill) {
            ((OnShareDataFill) getActivity()).onFillTitle(title);
        }
    }

    public void setPageUrl(CharSequence url) {

        // Forwarded only when the host activity implements OnShareDataFill; otherwise the URL is
        // dropped.
        if (getActivity() != null && getActivity() instanceof OnShareDataFill) {
            ((OnShareDataFill) getActivity()).onFillUrl(url);
        }
    }

    public void setPageDescription(String descriptionUrl) {

        // Forwarded only when the host activity implements OnShareDataFill; otherwise the
        // description is dropped.
        if (getActivity() != null && getActivity() instanceof OnShareDataFill) {
            ((OnShareDataFill) getActivity()).onFillDescription(descriptionUrl);
        }
    }

    protected LightWebViewClientOperation createClientOperation() {
        return null;
    }

    protected LightWebViewClientIntercept createClientIntercept() {
        // Returning null means http links are never intercepted and go to the superclass's
        // shouldOverrideUrlLoading.
        return null;
    }
}
