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
import android.content.Context;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import com.wellebex.gmubase.network.NetWorlStateCallBack;
import com.wellebex.gmubase.utils.ImageTool;
import com.wellebex.gmubase.utils.ScreenShotListenManager;
import android.os.Build;
import com.wellebex.gmubase.Interface.ISchemeCallBack;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.SchemeUtils;
import android.widget.Toast;
import com.wellebex.gmubase.utils.PermissionCallBack;
import com.wellebex.gmubase.manager.GmuManager;

/**
 * The "web" gmu: an H5 page in a fragment. It waits for the offline sync of a vhost start page,
 * serves requests from local widget files, shows an error page with a reload bridge, and sends
 * the page lifecycle to LightJSBridge (onPageAppear, onAppResume, onPageDisappear).
 */
public class WebGMUFragment extends CommonWebFragment {

    private static final int FILE_CHOOSER_RESULT_CODE = 10000;

    BroadcastReceiver mSyncOfflinePackReceiver = new SyncOfflinePackReceiver(this);
    OfflineUpadteBroadcastManager offlineUpadteBroadcastManager;
    LightWebClient myWebViewClient = new LightWebClient();
    boolean isSyncFinish = false;
    private boolean isSync = false;
    boolean mIsFirstLoad = true;
    boolean schemeflag = false;
    String mAcceptType;
    private long mResumePeriod = 0;
    private View mLoadingView;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private final DealShouldInterceptRequest mInterceptRequest = new LocalFileInterceptRequest(this);

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateContentView(inflater, container, savedInstanceState);
        mWebView.setTag(mPageId);
        mWebView.setWebViewClient(myWebViewClient);
        mWebView.setWebChromeClient(new LightChromeClient());
        mWebView.addJavascriptInterface(this, "callnativemethod");
        if (mGmuConfig != null && mGmuConfig.getConfig() != null
                && mGmuConfig.getConfig().optBoolean("disableWebCache", false)) {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        if (getActivity() instanceof PageBaseActivity) {
            ((PageBaseActivity) getActivity()).setBackButtonClickListener(new BackButtonClick(this));
        }
        try {
            if (needSyncLoad()) {
                String vhost = H5OfflinePackManager.getInstance().getVhostHost(mInputParam.optString("startPage"));
                processPageStartedAnimation();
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
        if (mInputParam == null) {
            return false;
        }
        String loadUrl = mInputParam.optString("startPage");
        if (loadUrl.contains("vhost.light.com")) {
            isSync = H5OfflinePackManager.isSyncEnabled(H5OfflinePackManager.getInstance().getVhostHost(loadUrl));
            return !isSyncFinish && isSync;
        }
        return false;
    }

    @Override
    public String parseUrlfromGmu() {
        return needSyncLoad() ? "" : super.parseUrlfromGmu();
    }

    @Override
    public void loadUrl(String url) {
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
        return mInputParam == null ? null : super.parseUrlfromGmu();
    }

    /** The query and fragment of a url ("" when it has none). */
    String getUrlExtraParam(String url) {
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
        if (mLoadingView != null || getActivity() == null || (mGmuConfig != null && mGmuConfig.getConfig() != null
                && "true".equals(mGmuConfig.getConfig().optString("disableShowLoading")))) {
            return;
        }
        mLoadingView = new ProgressBar(getActivity());
        int size = (int) (getResources().getDisplayMetrics().density * 30.0F);
        mXPullRefreshView.addView(mLoadingView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
    }

    final void processPageFinishedAnimation() {
        if (mLoadingView != null && mXPullRefreshView != null) {
            mXPullRefreshView.removeView(mLoadingView);
        }
        mLoadingView = null;
    }

    final void notityPageAppear() {
        mWebView.loadUrl("javascript:try{LightJSBridge.onPageAppear();}catch(e){}");
    }

    protected void reloadH5() {
        mWebView.post(new ReloadRunnable(this));
    }

    @JavascriptInterface
    public void reloadCurrentPage() {
        reloadH5();
    }

    @JavascriptInterface
    public void enablePulldownRefresh(String on) {
        mWebView.post(new PullRefreshSwitchRunnable(this, on));
    }

    @JavascriptInterface
    public void deviceready(String on) {
        mWebView.post(new PageAppearRunnable(this));
    }

    @JavascriptInterface
    public void handlePulldownRefreshEvent(final String result) {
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

    @Override
    public void onRefresh() {
        if (mFailingUrl != null) {
            mWebView.loadUrl(mFailingUrl);
        } else {
            mWebView.loadUrl("javascript:try{if (typeof(LightJSBridge) !== \"undefined\" && LightJSBridge.onPulldownRefresh != undefined ){window.callnativemethod.handlePulldownRefreshEvent(\"true\");}else{window.callnativemethod.handlePulldownRefreshEvent(\"false\");}}catch(e){window.callnativemethod.handlePulldownRefreshEvent(\"false\");}");
        }
    }

    /** Passes an app-jump payload to the page. */
    public void onAppJump(JSONObject jsonObject) {
        mWebView.post(new AppJumpRunnable(this, jsonObject));
    }

    /** A search box as the header title; the text typed goes to the callback on search. */
    public void initCustomSearchHeader(JSONObject params, final ISearchHeaderCallBack callBack) {
        final EditText search = new EditText(getActivity());
        search.setSingleLine(true);
        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        if (params != null) {
            search.setHint(params.optString("placeholder", ""));
        }
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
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
        mWebView.loadUrl("javascript:try{LightJSBridge.onAppResume(" + (System.currentTimeMillis() - mResumePeriod) + ");}catch(e){}");
        if (getActivity() != null) {
            SharedPreferences sp = getActivity().getSharedPreferences("gmu", 0);
            new Handler(Looper.getMainLooper()).post(new SchemeCallbackRunnable(this, sp));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumePeriod = System.currentTimeMillis();
        if (mWebView != null) {
            mWebView.loadUrl("javascript:try{LightJSBridge.onPageDisappear();}catch(e){}");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (offlineUpadteBroadcastManager != null) {
            offlineUpadteBroadcastManager.unregisterReceiver();
        }
    }

    /** Picks a file for the page's file input. */
    void imageChoose() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(TextUtils.isEmpty(mAcceptType) ? "*/*" : mAcceptType);
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /** Records a video for the page's file input. */
    void recordVideo() {
        startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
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
        if (mFailingUrl == null) {
            mFailingUrl = mWebView.getUrl();
        }
        if (mErrorPage == null) {
            mErrorPage = new WebView(getActivity());
            mErrorPage.getSettings().setJavaScriptEnabled(true);
            mErrorPage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            mContainerLayout.addView(mErrorPage);
        }
        mErrorPage.addJavascriptInterface(new ErrorPageJsInterface(this, gmuErrorCode, sysErrorCode, sysErrorMsg), "callnativemethod");
        mErrorPage.setVisibility(View.VISIBLE);
        mErrorPage.loadUrl("file://" + AppConfig.QII_LOCAL_PATH + "error.html");
        mIsLoading = false;
    }

    class LightWebClient extends LightWebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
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
            mWebView.post(new PageAppearRunnable(WebGMUFragment.this));
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            showErrorPage("-1", String.valueOf(errorCode), description);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse response = mInterceptRequest.dealShouldInterceptRequest(view, url);
            return response != null ? response : super.shouldInterceptRequest(view, url);
        }
    }

    class LightChromeClient extends TitleChromeClient {

        LightChromeClient() {
            super(WebGMUFragment.this);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            PermissionsHelper.checkPermission(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    new GeolocationPermissionCallback(this, callback, origin));
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            uploadMessageAboveL = filePathCallback;
            String[] types = fileChooserParams == null ? null : fileChooserParams.getAcceptTypes();
            mAcceptType = types != null && types.length > 0 ? types[0] : null;
            PermissionsHelper.checkPermission(getActivity(), new String[]{Manifest.permission.CAMERA},
                    new FileChooserPermissionCallback(WebGMUFragment.this));
            return true;
        }
    }

    /**
     * Listens for the offline-pack sync broadcast of this fragment's start-page vhost and refreshes
     * the page once.
     */
    static class SyncOfflinePackReceiver extends BroadcastReceiver {


        final WebGMUFragment fragment;

        SyncOfflinePackReceiver(WebGMUFragment fragment) {
            super();
            this.fragment=fragment;
        }

        public void onReceive(Context context, Intent intent) {
            String startPage=fragment.mGmuConfig.getInputParams().optString("startPage");
            // The extra is keyed by the vhost host; a missing extra reads as 0 and is ignored.
            int syncState=intent.getIntExtra(H5OfflinePackManager.getInstance().getVhostHost(startPage), 0);
            // 1 is sync done and -1 is sync failed; both refresh the page.
            if (syncState == 1 || syncState == -1)//同步完成或都同步失败都刷新
                if(!fragment.isSyncFinish){
                    // Set before posting so a repeated broadcast cannot queue a second reload.
                    fragment.isSyncFinish=true;
                    new Handler(Looper.getMainLooper()).post(new WebGMUFragmentSyncFinishRunnable(this));
                }
        }
    }

    /**
     * Applies a pull-to-refresh switch given as a string.
     */
    static class PullRefreshSwitchRunnable implements Runnable {


        final WebGMUFragment fragment;
        final String enable;

        PullRefreshSwitchRunnable(WebGMUFragment fragment, String enable) {
            super();
            this.fragment=fragment;
            this.enable=enable;
        }

        public void run() {
            // Only the exact strings "true" and "false" act; null or any other value leaves the switch
            // as it is.
            if("true".equals(enable))
                fragment.setPullRefreshSwitch(true);
            else if("false".equals(enable))
                fragment.setPullRefreshSwitch(false);
        }
    }

    static class PageAppearRunnable implements Runnable {


        final WebGMUFragment fragment;

        PageAppearRunnable(WebGMUFragment fragment) {
            super();
            this.fragment=fragment;
        }

        /**
         * Notifies page appear only once, on the first load.
         */
        public void run() {
            if(fragment.mIsFirstLoad) {
                fragment.mIsFirstLoad = false;
                fragment.notityPageAppear();
            }
        }
    }

    /**
     * Serves intercepted WebView requests from a local file when one maps to the URL.
     */
    static class LocalFileInterceptRequest implements DealShouldInterceptRequest {


        final WebGMUFragment fragment;

        LocalFileInterceptRequest(WebGMUFragment fragment) {
            super();
            this.fragment=fragment;
        }

        public WebResourceResponse dealShouldInterceptRequest(WebView webView, String url) {
            LogUtils.d("WebResourceUpdateManager", (new StringBuilder()).append("\n\n拦截到的地址==").append(url).toString());
            // Interception is on by default: a missing config or missing "asyncLoadEnabled" counts as
            // enabled.
            if (fragment.mGmuConfig == null || fragment.mGmuConfig.getConfig() == null ||
                    fragment.mGmuConfig.getConfig().optBoolean("asyncLoadEnabled", true)){
                String localUrl = fragment.getLocalUrl(url);
                // Returning null lets the WebView load the request from the network.
                if (TextUtils.isEmpty(localUrl))
                    return null;
                // The request's extra params are appended to the local path before it is checked on
                // disk.
                Uri uri = Uri.parse((new StringBuilder()).append(localUrl).append(fragment.getUrlExtraParam(url)).toString());
                File file = new File(uri.toString());
                if (file.exists()) {
                    try {
                        return new WebResourceResponse("html", "UTF-8", new FileInputStream(file));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
            return null;
        }
    }

    /**
     * Records network state: 0 when connected, 1 when disconnected.
     */
    static class NetworkStateCallback implements NetWorlStateCallBack {


        final WebGMUFragment fragment;

        NetworkStateCallback(WebGMUFragment fragment) {
            super();
            this.fragment=fragment;
        }

        public void onConnect(String type) {
            fragment.mLastNetWorkStat = 0;
        }

        public void onDisConnect(String type) {
            fragment.mLastNetWorkStat = 1;
        }
    }

    /**
     * Sends a base64 screenshot of the current activity to the page when the system reports a
     * screenshot.
     */
    static class ScreenShotListener implements ScreenShotListenManager.OnScreenShotListener {


        final WebGMUFragment fragment;

        ScreenShotListener(WebGMUFragment fragment) {
            super();
            this.fragment=fragment;
        }

        public void onShot(String imagePath) {
            Bitmap bitmap = ImageTool.getScreenShot(fragment.getActivity());
            String screenShot = ImageTool.compressImageBase64(bitmap);
            JSONObject shotJson = new JSONObject();
            try {
                shotJson.put("screenShot", screenShot);
                // Recycled only after the base64 string is built, so the bitmap is no longer needed.
                if(null != bitmap)
                    bitmap.recycle();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // The JS call is wrapped in try/catch so a page without LightJSBridge raises no script
            // error.
            fragment.mWebView.loadUrl((new StringBuilder()).append("javascript:try{LightJSBridge.onScreenShot(").append(shotJson.toString()).append(");}catch(e){}").toString());
        }

    }

    /**
     * Sends an app-jump payload to the page's LightJSBridge.onAppJump.
     */
    static class AppJumpRunnable implements Runnable {


        final WebGMUFragment fragment;
        final JSONObject jsonObject;

        AppJumpRunnable(WebGMUFragment fragment, JSONObject jsonObject) {
            super();
            this.fragment=fragment;
            this.jsonObject=jsonObject;
        }

        public void run() {
            String script = (new StringBuilder()).append("try{LightJSBridge.onAppJump(").append(jsonObject.toString()).append(");}catch(e){}").toString();
            // evaluateJavascript exists from API 19; older devices use a javascript: URL instead.
            if (Build.VERSION.SDK_INT >= 19) {
                fragment.mWebView.evaluateJavascript(script, null);
            } else {
                fragment.mWebView.loadUrl((new StringBuilder()).append("javascript:").append(script).toString());
            }
        }
    }

    /**
     * Routes the activity back button to the fragment's header back handling.
     */
    static class BackButtonClick implements PageBaseActivity.IBackButtonClick {


        final WebGMUFragment fragment;

        BackButtonClick(WebGMUFragment fragment) {
            super();
            this.fragment=fragment;
        }

        public void onClick() {
            // With no header the click is ignored.
            if(fragment.getHeader() != null)
                fragment.onBackButtonClicked(fragment.getHeader().getBackBtn());
        }
    }

    /**
     * Delivers a pending scheme URL and scheme extras to every registered scheme callback.
     */
    static class SchemeCallbackRunnable implements Runnable {


        final WebGMUFragment fragment;
        final SharedPreferences sp;

        SchemeCallbackRunnable(WebGMUFragment fragment, SharedPreferences sp) {
            super();
            this.fragment=fragment;
            this.sp=sp;
        }

        public void run() {

            //scheme回调
            if (SchemeUtils.getmCallBackList() != null) {
                String schemeUrl = HybridCore.getInstance().readMemoryConfig("url");
                JSONObject mIntentBunlde = AppConfig.getSchemeExtras();

                // The stored URL is cleared after delivery so the same URL is not delivered twice.
                if (!TextUtils.isEmpty(schemeUrl)) {
                    int schemeSize = SchemeUtils.getmCallBackList().size();
                    for(int i=0;i<schemeSize;i++){
                        ((ISchemeCallBack)SchemeUtils.getmCallBackList().get(i)).onResult(schemeUrl,null);
                    }
                    HybridCore.getInstance().writeMemoryConfig("url", "");
                }

                // schemeflag makes the extras reach the callbacks at most once for this fragment.
                if (mIntentBunlde != null && !fragment.schemeflag) {
                    int schemeSize = SchemeUtils.getmCallBackList().size();
                    fragment.schemeflag = true;
                    for (int j = 0; j < schemeSize; j++) {
                        ((ISchemeCallBack) SchemeUtils.getmCallBackList().get(j)).onResult(schemeUrl, mIntentBunlde);
                    }
                }


                // The "fromscheme" marker is dropped whenever a callback list exists, even if nothing
                // was delivered.
                SharedPreferences.Editor edit = sp.edit();
                edit.remove("fromscheme");
                edit.apply();
            }
        }
    }

    /**
     * Camera permission result for video capture; on success nothing runs unless the accept type is
     * video.
     */
    static class VideoCameraPermissionCallback implements PermissionCallBack {


        final WebGMUFragment fragment;

        VideoCameraPermissionCallback(WebGMUFragment fragment) {
            super();
            this.fragment=fragment;
        }

        public void onSucessed(Bundle bundle) {
            if("video/*".equals(fragment.mAcceptType))
                fragment.recordVideo();
        }

        public void onFailed(Bundle bundle) {
            Toast.makeText(fragment.getActivity(), "缺少相机权限!", Toast.LENGTH_LONG).show();

        }
    }

    static class FileChooserPermissionCallback implements PermissionCallBack {


        final WebGMUFragment fragment;

        FileChooserPermissionCallback(WebGMUFragment fragment) {
            super();
            this.fragment=fragment;
        }

        public void onSucessed(Bundle bundle) {
            if("video/*".equals(fragment.mAcceptType))
                fragment.recordVideo();
            else
                fragment.imageChoose();
        }

        public void onFailed(Bundle bundle) {
            Toast.makeText(fragment.getActivity(), "缺少相机权限!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Uses the page title as the header title unless a custom title is set.
     */
    static class TitleChromeClient extends WebChromeClient {


        final WebGMUFragment fragment;

        TitleChromeClient(WebGMUFragment fragment) {
            super();
            this.fragment=fragment;
        }

        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            if (!fragment.isUseCustomTitle && fragment.isPage()) {
                // A preloaded page keeps its header, but the title is still saved to the GMU config.
                if(!fragment.isPreLoad())
                    fragment.setTitle(title);
                fragment.save2GmuConfig("title", title);
            }
        }
    }

    /**
     * JS interface exposed on the error page; keeps the error details for getErrorInfo.
     */
    static class ErrorPageJsInterface {


        final WebGMUFragment fragment;
        final String gmuErrorCode;
        final String sysErrorCode;
        final String sysErrorMsg;

        ErrorPageJsInterface(WebGMUFragment fragment, String gmuErrorCode, String sysErrorCode, String sysErrorMsg) {
            super();
            this.fragment=fragment;
            this.gmuErrorCode=gmuErrorCode;
            this.sysErrorCode=sysErrorCode;
            this.sysErrorMsg=sysErrorMsg;
        }

        @JavascriptInterface
        public void reloadCurrentPage() {
            fragment.reloadH5();
        }

        @JavascriptInterface
        public void getErrorInfo(String callbackId) {
            // JavascriptInterface methods run off the UI thread, so the WebView call is posted to it.
            fragment.mWebView.post(new WebGMUFragmentErrorInfoRunnable(this, callbackId));
        }
    }

    /**
     * Reloads the H5 page: hides the error page, then either syncs the offline pack first or loads the
     * start URL directly.
     */
    static class ReloadRunnable implements Runnable {

        final WebGMUFragment fragment;

        ReloadRunnable(WebGMUFragment fragment) {
            super();
            this.fragment=fragment;
        }

        public void run() {
            if(fragment.mErrorPage != null)
                fragment.mErrorPage.setVisibility(View.GONE);
            // Cleared so a later error creates a new error page.
            fragment.mErrorPage = null;
            fragment.myWebViewClient.clearHistory();//清除历史记录
            String startPage = fragment.mInputParam.optString("startPage");
            String vhost = H5OfflinePackManager.getInstance().getVhostHost(startPage);
            // If sync is disabled for the vhost, the sync is treated as already finished.
            fragment.isSyncFinish = !H5OfflinePackManager.isSyncEnabled(vhost);
            if(fragment.needSyncLoad()){
                if(null != fragment.getActivity()) {
                    fragment.processPageStartedAnimation();
                    // 如果刷新页面时,需要进行新包下载同步操作,则切换到新的url地址去进行展示
                    if(fragment.offlineUpadteBroadcastManager == null)
                        fragment.offlineUpadteBroadcastManager = new OfflineUpadteBroadcastManager(fragment.getContext(), fragment.mSyncOfflinePackReceiver);
                    // The receiver must be registered before the sync starts, or the finish broadcast
                    // could be missed.
                    fragment.offlineUpadteBroadcastManager.registerReceiver();// 广播通知框架同步完成
                    GmuManager.getInstance().getOfflineUpdateManager().syncPackUpdate(fragment.getActivity(), vhost);// 开始同步
                }
            }else{
                // Loads from prurl() and then forces a full reload so cached content is not reused.
                fragment.mUrl = fragment.prurl();
                fragment.loadUrl(fragment.mUrl);
                fragment.mWebView.loadUrl("javascript:window.location.reload( true )");
            }
        }
    }

    /**
     * Grants geolocation to the origin once the runtime permission is given.
     */
    static class GeolocationPermissionCallback implements PermissionCallBack {


        final WebGMUFragment.LightChromeClient client;
        final GeolocationPermissions.Callback callback;
        final String origin;

        GeolocationPermissionCallback(WebGMUFragment.LightChromeClient client, GeolocationPermissions.Callback callback, String origin) {
            super();
            this.client=client;
            this.callback=callback;
            this.origin=origin;
        }

        public void onSucessed(Bundle bundle) {
            callback.invoke(origin, true, true);
        }

        /**
         * On denial the callback is never invoked.
         */
        public void onFailed(Bundle bundle) {}
    }
}
