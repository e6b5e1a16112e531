package com.wellebex.webgmu;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.gmubase.Interface.ISearchHeaderCallBack;
import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.PermissionsHelper;
import com.wellebex.gmubase.widget.CommonWebFragment;
import com.wellebex.gmubase.widget.LightWebViewClient;
import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.update.H5OfflinePackManager;
import com.wellebex.webgmu.Interface.DealShouldInterceptRequest;

import org.json.JSONObject;

/**
 * The "web" gmu: an H5 page in a fragment. It waits for the offline sync of a vhost start page,
 * serves requests from local widget files, shows an error page with a reload bridge, and sends
 * the page lifecycle to LightJSBridge (onPageAppear, onAppResume, onPageDisappear).
 */
public class WebGMUFragment extends CommonWebFragment {

    /**
     * Shared by imageChoose and recordVideo. Both results go to the same pending file callback.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;

    /**
     * Registered only when the start page needs an offline sync, and unregistered in onDestroy.
     */
    BroadcastReceiver mSyncOfflinePackReceiver = new WebGMUFragmentClosure(this);
    OfflineUpadteBroadcastManager offlineUpadteBroadcastManager;
    LightWebClient myWebViewClient = new LightWebClient();
    /**
     * While this is false and isSync is true, loadUrl drops every url and parseUrlfromGmu returns
     * "".
     */
    boolean isSyncFinish = false;
    /**
     * Updated only inside needSyncLoad, so loadUrl sees the value from the last call. It stays
     * false until the first call.
     */
    private boolean isSync = false;
    boolean mIsFirstLoad = true;
    boolean schemeflag = false;
    String mAcceptType;
    /**
     * Time of the last onPause. It is 0 before the first pause, so the first onAppResume gets the
     * full current epoch millis.
     */
    private long mResumePeriod = 0;
    private View mLoadingView;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private final DealShouldInterceptRequest mInterceptRequest = new WebGMUFragmentClosure13(this);

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateContentView(inflater, container, savedInstanceState);
        mWebView.setTag(mPageId);
        mWebView.setWebViewClient(myWebViewClient);
        mWebView.setWebChromeClient(new LightChromeClient());
        // This name must match the window.callnativemethod calls in the script injected by
        // onRefresh. The error page registers its own object under the same name.
        mWebView.addJavascriptInterface(this, "callnativemethod");
        // The cache is turned off only when the config sets disableWebCache to true; otherwise the
        // WebView default applies.
        if (mGmuConfig != null && mGmuConfig.getConfig() != null
                && mGmuConfig.getConfig().optBoolean("disableWebCache", false)) {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        if (getActivity() instanceof PageBaseActivity) {
            ((PageBaseActivity) getActivity()).setBackButtonClickListener(new WebGMUFragmentClosure17(this));
        }
        // Any exception here is only printed, and the view is still returned.
        try {
            if (needSyncLoad()) {
                String vhost = H5OfflinePackManager.getInstance().getVhostHost(mInputParam.optString("startPage"));
                processPageStartedAnimation();
                // The receiver is registered before syncPackUpdate is called, so a finish
                // broadcast sent during that call is not missed.
                offlineUpadteBroadcastManager = new OfflineUpadteBroadcastManager(getActivity(), mSyncOfflinePackReceiver);
                offlineUpadteBroadcastManager.registerReceiver();
                com.wellebex.gmubase.manager.GmuManager.getInstance().getOfflineUpdateManager().syncPackUpdate(getActivity(), vhost);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /** True while the start page is a vhost page whose offline sync has not finished. */
    final boolean needSyncLoad() {
        // With no input params there is no start page to sync, so loading is never held back.
        if (mInputParam == null) {
            return false;
        }
        String loadUrl = mInputParam.optString("startPage");
        // Only urls containing "vhost.light.com" can wait for a sync. Each call also refreshes
        // isSync.
        if (loadUrl.contains("vhost.light.com")) {
            isSync = H5OfflinePackManager.isSyncEnabled(H5OfflinePackManager.getInstance().getVhostHost(loadUrl));
            return !isSyncFinish && isSync;
        }
        return false;
    }

    @Override
    public String parseUrlfromGmu() {
        // The empty url makes loadUrl skip the start page while the sync is pending.
        return needSyncLoad() ? "" : super.parseUrlfromGmu();
    }

    @Override
    public void loadUrl(String url) {
        // Empty urls, and every url during a pending sync, are dropped rather than queued.
        if (TextUtils.isEmpty(url) || (isSync && !isSyncFinish)) {
            return;
        }
        super.loadUrl(url);
    }

    /** The start url, composed once (also for a preloaded page). */
    final String prurl() {
        if (!TextUtils.isEmpty(mUrl)) {
            return mUrl;
        }
        // This calls super directly, so the real url comes back even while needSyncLoad would
        // answer "".
        return mInputParam == null ? null : super.parseUrlfromGmu();
    }

    /** The query and fragment of a url ("" when it has none). */
    String getUrlExtraParam(String url) {
        // '?' wins over '#'. "a.html?x=1#t" gives "?x=1#t", "a.html#t" gives "#t", "a#b?c" gives
        // "?c", and "a.html" gives "".
        int index = url.indexOf('?');
        if (index < 0) {
            index = url.indexOf('#');
        }
        return index < 0 ? "" : url.substring(index);
    }

    final void setPullRefreshSwitch(boolean enabled) {
        mXPullRefreshView.setPullRefreshEnable(enabled);
    }

    protected void processPageStartedAnimation() {
        // At most one spinner exists at a time. None is shown without an activity, or when
        // disableShowLoading is the string "true".
        if (mLoadingView != null || getActivity() == null || (mGmuConfig != null && mGmuConfig.getConfig() != null
                && "true".equals(mGmuConfig.getConfig().optString("disableShowLoading")))) {
            return;
        }
        mLoadingView = new ProgressBar(getActivity());
        // 30 dp in pixels; for example, density 2.0 gives 60 px.
        int size = (int) (getResources().getDisplayMetrics().density * 30.0F);
        mXPullRefreshView.addView(mLoadingView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
    }

    final void processPageFinishedAnimation() {
        if (mLoadingView != null && mXPullRefreshView != null) {
            mXPullRefreshView.removeView(mLoadingView);
        }
        // This is cleared even when nothing was removed, so the next page start can add a fresh
        // spinner.
        mLoadingView = null;
    }

    final void notityPageAppear() {
        // The try/catch keeps pages without LightJSBridge from raising a script error.
        mWebView.loadUrl("javascript:try{LightJSBridge.onPageAppear();}catch(e){}");
    }

    protected void reloadH5() {
        // Calls can come from the JS bridge thread, so the reload is posted to the WebView.
        mWebView.post(new WebGMUFragmentClosure24(this));
    }

    @JavascriptInterface
    public void reloadCurrentPage() {
        reloadH5();
    }

    /**
     * JavascriptInterface methods run off the UI thread, so each one posts its view work to
     * mWebView.
     */
    @JavascriptInterface
    public void enablePulldownRefresh(String on) {
        mWebView.post(new WebGMUFragmentClosure11(this, on));
    }

    @JavascriptInterface
    public void deviceready(String on) {
        mWebView.post(new WebGMUFragmentClosure12(this));
    }

    @JavascriptInterface
    public void handlePulldownRefreshEvent(final String result) {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                // Only the exact string "false" stops refreshing; any other value starts it.
                if ("false".equals(result)) {
                    mXPullRefreshView.stopRefresh();
                    mXPullRefreshView.stopLoadMore();
                } else {
                    mXPullRefreshView.startRefreshOnly();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // After a load error, pulling down reloads the failed url instead of asking the page.
        if (mFailingUrl != null) {
            mWebView.loadUrl(mFailingUrl);
        } else {
            // This asks the page whether it handles pull-down refresh. The answer comes back
            // through handlePulldownRefreshEvent, and is "false" when there is no handler or the
            // check throws.
            mWebView.loadUrl("javascript:try{if (typeof(LightJSBridge) !== \"undefined\" && LightJSBridge.onPulldownRefresh != undefined ){window.callnativemethod.handlePulldownRefreshEvent(\"true\");}else{window.callnativemethod.handlePulldownRefreshEvent(\"false\");}}catch(e){window.callnativemethod.handlePulldownRefreshEvent(\"false\");}");
        }
    }

    /** Passes an app-jump payload to the page. */
    public void onAppJump(JSONObject jsonObject) {
        mWebView.post(new WebGMUFragmentClosure16(this, jsonObject));
    }

    /** A search box as the header title; the text typed goes to the callback on search. */
    public void initCustomSearchHeader(JSONObject params, final ISearchHeaderCallBack callBack) {
        // A new box is made on each call and replaces the current title view.
        final EditText search = new EditText(getActivity());
        search.setSingleLine(true);
        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        if (params != null) {
            search.setHint(params.optString("placeholder", ""));
        }
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action is consumed, even with a null callBack.
                if (callBack != null) {
                    callBack.searchOnClick(v.getText().toString());
                }
                return true;
            }
        });
        getHeader().setCustomTitleView(search);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView == null) {
            return;
        }
        // Milliseconds since the last onPause; for example, a pause at 1000 and a resume at 4000
        // send 3000.
        mWebView.loadUrl("javascript:try{LightJSBridge.onAppResume(" + (System.currentTimeMillis() - mResumePeriod) + ");}catch(e){}");
        if (getActivity() != null) {
            // Mode 0 is MODE_PRIVATE.
            SharedPreferences sp = getActivity().getSharedPreferences("gmu", 0);
            new Handler(Looper.getMainLooper()).post(new WebGMUFragmentClosure18(this, sp));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This is read by the next onResume to compute the time away.
        mResumePeriod = System.currentTimeMillis();
        if (mWebView != null) {
            mWebView.loadUrl("javascript:try{LightJSBridge.onPageDisappear();}catch(e){}");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null unless the start page took the sync path in onCreateContentView.
        if (offlineUpadteBroadcastManager != null) {
            offlineUpadteBroadcastManager.unregisterReceiver();
        }
    }

    /** Picks a file for the page's file input. */
    void imageChoose() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        // An empty accept type falls back to any type.
        i.setType(TextUtils.isEmpty(mAcceptType) ? "*/*" : mAcceptType);
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /** Records a video for the page's file input. */
    void recordVideo() {
        startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The WebView waits for an answer to the file input. null means cancelled or no data, and
        // the callback is cleared so it is answered only once.
        if (requestCode == FILE_CHOOSER_RESULT_CODE && uploadMessageAboveL != null) {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null) {
                results = new Uri[]{intent.getData()};
            }
            uploadMessageAboveL.onReceiveValue(results);
            uploadMessageAboveL = null;
        }
    }

    /** Shows the error page over the web page, with a reload bridge for its script. */
    void showErrorPage(String gmuErrorCode, String sysErrorCode, String sysErrorMsg) {
        if (getActivity() == null) {
            return;
        }
        processPageFinishedAnimation();
        mXPullRefreshView.stopRefresh();
        // The first failing url is kept until the next page start, so later errors do not
        // overwrite it.
        if (mFailingUrl == null) {
            mFailingUrl = mWebView.getUrl();
        }
        // The error WebView is made once and reused for later errors.
        if (mErrorPage == null) {
            mErrorPage = new WebView(getActivity());
            mErrorPage.getSettings().setJavaScriptEnabled(true);
            mErrorPage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            mContainerLayout.addView(mErrorPage);
        }
        // Re-added on every error so error.html sees the latest codes through callnativemethod.
        mErrorPage.addJavascriptInterface(new WebGMUFragmentClosure23(this, gmuErrorCode, sysErrorCode, sysErrorMsg), "callnativemethod");
        mErrorPage.setVisibility(View.VISIBLE);
        mErrorPage.loadUrl("file://" + AppConfig.QII_LOCAL_PATH + "error.html");
        mIsLoading = false;
    }

    class LightWebClient extends LightWebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A new load clears the failure, so onRefresh goes back to asking the page.
            mFailingUrl = null;
            processPageStartedAnimation();
            mIsLoading = true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtils.d("WebGMUFragment", "onPageFinished " + url);
            processPageFinishedAnimation();
            mIsLoading = false;
            mXPullRefreshView.stopRefresh();
            mXPullRefreshView.stopLoadMore();
            onMessage("onSinglePageFinished", url);
            // The same work as the deviceready bridge call also runs after every finished page.
            mWebView.post(new WebGMUFragmentClosure12(WebGMUFragment.this));
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            showErrorPage("-1", String.valueOf(errorCode), description);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse response = mInterceptRequest.dealShouldInterceptRequest(view, url);
            // Requests not served locally fall back to the base client.
            return response != null ? response : super.shouldInterceptRequest(view, url);
        }
    }

    class LightChromeClient extends WebGMUFragmentClosure22 {

        LightChromeClient() {
            super(WebGMUFragment.this);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            PermissionsHelper.checkPermission(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    new WebGMUFragmentLightChromeClientClosure(this, callback, origin));
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            // Answered and cleared in onActivityResult.
            uploadMessageAboveL = filePathCallback;
            String[] types = fileChooserParams == null ? null : fileChooserParams.getAcceptTypes();
            // Only the first accept type is used; none leaves the chooser open to any type.
            mAcceptType = types != null && types.length > 0 ? types[0] : null;
            PermissionsHelper.checkPermission(getActivity(), new String[]{Manifest.permission.CAMERA},
                    new WebGMUFragmentClosure21(WebGMUFragment.this));
            // Returning true tells WebView that this client will answer filePathCallback.
            return true;
        }
    }
}
