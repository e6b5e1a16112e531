package com.wellebex.gmubase.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.wellebex.gmubase.utils.BaseTool;
import com.wellebex.gmubase.utils.ImageTool;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.widget.pullrefresh.XPullRefreshView;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Base of the web pages that are activities (WebGmuActivity): the activity form of
 * CommonWebFragment. It builds the web views (container, pull-to-refresh, LightWebView), loads the
 * page's url and downloads files the page links to.
 */
public class WebViewActivity extends PageBaseActivity implements XPullRefreshView.IXScrollViewListener {

    public LightWebView mWebView;
    public XPullRefreshView mXPullRefreshView;
    public WebView mErrorPage;
    public String mUrl = null;
    protected String mFailingUrl = null;
    protected boolean mIsLoading = false;
    public boolean isUseCustomTitle = false;
    protected boolean mPullRefreshEnabled = false;
    protected RelativeLayout mContainerLayout;
    protected LinearLayout webgmuContentLayout;
    /** Loading cover over the web content, hidden when the error page shows. */
    protected View mFramelayoutPb;
    protected CommonWebFragment.TabBarStatusListener mSetTabBarStatus;
    protected int titlebarStatus;
    protected int statusBar;
    private DownLoadFinishListener mDownLoadFinishListener;

    public interface DownLoadFinishListener {
        void onSuccess();

        void onFailed();
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup root) {
        WebViewContainer container = new WebViewContainer();
        container.init(context);
        mContainerLayout = container.getContainerView();
        mWebView = container.getWebView();
        webgmuContentLayout = container.getWebGmuContentLayout();
        mXPullRefreshView = container.getXPullRefreshView();
        // The pull-to-refresh view is the loading cover, so hiding it hides the whole web content.
        mFramelayoutPb = mXPullRefreshView;
        // Pull-to-refresh is off unless the gmu config sets enablePulldownRefresh.
        if (mGmuConfig != null && mGmuConfig.getConfig() != null) {
            mPullRefreshEnabled = mGmuConfig.getConfig().optBoolean("enablePulldownRefresh", false);
        }
        mXPullRefreshView.setPullRefreshEnable(mPullRefreshEnabled);
        // Only pull-down refresh is used; loading more at the bottom stays off.
        mXPullRefreshView.setPullLoadEnable(false);
        mXPullRefreshView.setIXScrollViewListener(this);
        mXPullRefreshView.setRefreshTime(BaseTool.getCurrentTime());
        root.addView(container.getView(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (getHeader() != null) {
            // This is the header visibility as it was when the page was built.
            titlebarStatus = getHeader().getVisibility();
        }
    }

    @Override
    protected void onInitPage() {
        if (mInputParam != null) {
            // A custom title applies if either the input param or the gmu config sets
            // disableHTMLTitle. The "title" param is used only then.
            isUseCustomTitle = mInputParam.optBoolean("disableHTMLTitle", false)
                    || (mGmuConfig != null && mGmuConfig.getConfig() != null
                    && mGmuConfig.getConfig().optBoolean("disableHTMLTitle", false));
            if (isUseCustomTitle && mInputParam.has("title")) {
                setTitle(mInputParam.optString("title", ""));
            }
        }
        // A null or empty url makes loadUrl do nothing.
        loadUrl(parseUrlfromGmu());
    }

    /** The page's url: mUrl, else the gmu's startPage composed by the web view. */
    public String parseUrlfromGmu() {
        // A url already set wins over startPage. The first composed url is cached in mUrl, so
        // later calls return it and the input display adapter is registered once.
        if (!TextUtils.isEmpty(mUrl)) {
            return mUrl;
        }
        if (mInputParam == null) {
            return null;
        }
        // mWebView must exist already, so onSetContentView has to run before this.
        String url = mWebView.composeUrl(mInputParam.optString("startPage"), mGmuConfig);
        if (url != null) {
            registerInputDisplayAdapter();
            mUrl = url;
        }
        return url;
    }

    public void loadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The url is kept so parseUrlfromGmu returns it later.
        mUrl = url;
        // isLoading is synchronized on this, so the flag is written under the same lock.
        synchronized (this) {
            mIsLoading = true;
        }
        mWebView.loadUrl(url);
    }

    public WebView getWebView() {
        return mWebView;
    }

    public synchronized boolean isLoading() {
        return mIsLoading;
    }

    @Override
    public Boolean computeScrollVerticalDistance() {
        // Pull-to-refresh starts only at the top of the page. A missing web view counts as being
        // at the top.
        return mWebView == null || mWebView.getScrollY() <= 0;
    }

    @Override
    public void onRefresh() {
        // After a failed load, refresh retries the failing url; otherwise it reloads the current
        // page.
        if (mFailingUrl != null) {
            mWebView.loadUrl(mFailingUrl);
        } else {
            mWebView.reload();
        }
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onStopRefresh() {
    }

    @Override
    public void onStopLoadMore() {
    }

    /** Sends a base64 screenshot of this page to the H5 page (LightJSBridge.onScreenShot). */
    public void onShot(String imagePath) {
        Bitmap bitmap = ImageTool.getScreenShot(this);
        JSONObject jsonobject = new JSONObject();
        try {
            // The bitmap is recycled once encoded and must not be used afterwards.
            jsonobject.put("screenShot", ImageTool.compressImageBase64(bitmap));
            if (bitmap != null) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON object is inlined as a JS literal. The try/catch keeps a page without
        // LightJSBridge from raising an error.
        mWebView.loadUrl("javascript:try{LightJSBridge.onScreenShot(" + jsonobject + ");}catch(e){}");
    }

    public void setDownLoadFinishListener(DownLoadFinishListener listener) {
        mDownLoadFinishListener = listener;
    }

    /** Downloads a document the page links to into the download folder. */
    public void donwloadFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String path = android.net.Uri.parse(url).getPath();
        startDownLoadFIile(null, url, path == null ? null : path.substring(path.lastIndexOf('/') + 1));
    }

    /** Downloads url (with the cookie, if any) to the download folder as fileName. */
    public void startDownLoadFIile(final String cookie, final String url, final String fileName) {
        // Network and disk work run off the main thread. The result comes back on the main thread
        // in onPostExecute.
        new AsyncTask<Void, Void, File>() {
            @Override
            protected File doInBackground(Void... params) {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    if (!TextUtils.isEmpty(cookie)) {
                        conn.setRequestProperty("Cookie", cookie);
                    }
                    // Files go to the "download" folder on external storage. mkdirs does nothing
                    // if the folder is already there.
                    File dir = new File(Environment.getExternalStorageDirectory(), "download");
                    dir.mkdirs();
                    // An empty or null name falls back to "download". FileOutputStream overwrites
                    // an existing file of the same name.
                    File file = new File(dir, TextUtils.isEmpty(fileName) ? "download" : fileName);
                    InputStream in = conn.getInputStream();
                    FileOutputStream out = new FileOutputStream(file);
                    // The body is copied in 8 KB chunks until read returns -1.
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                    out.close();
                    in.close();
                    return file;
                } catch (Exception e) {
                    LogUtils.e("WebViewActivity", "download " + url + ": " + e.getMessage());
                    return null;
                } finally {
                    // The connection is released on success and on failure.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }

            @Override
            protected void onPostExecute(File file) {
                // The listener is read when the download ends, so one set after the start is still
                // told. With none set, the result is dropped.
                if (mDownLoadFinishListener != null) {
                    if (file != null) {
                        mDownLoadFinishListener.onSuccess();
                    } else {
                        mDownLoadFinishListener.onFailed();
                    }
                }
            }
        }.execute();
    }
}
