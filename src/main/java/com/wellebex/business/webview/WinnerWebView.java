/*
 * Wraps a WebView inflated from winner_webview_layout together with an error overlay that has a
 * reload button, and switches between the two when loadUrl is given ERROR_TAG instead of a real
 * URL. currentUrl holds the last real URL, so the reload button, postReload and reloadOrRetry can
 * load it again. A list of literal host patterns, built by addUrlPattern, is checked by
 * matchesUrl, which caches positive answers. Page script reports results through HtmlObject, which
 * parses the flag and hands it to the registered CallBack. destroyWebView nulls the inner view, so
 * it must be the last call made.
 */
package com.wellebex.business.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.wellebex.business.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * 业务公用webview，继承自LinearLayout，网络异常时展示错误页，以便统一H5网络检测和异常响应 注意统一通过此控件展示webView
 */

public class WinnerWebView extends LinearLayout {

    /**
     * Kept because initView, which every constructor calls, inflates the layout with it.
     */
    private Context context;
    private WebView webView;
    private WinnerWebViewClient webViewClient;
    private WebChromeClient chromeClient;
    private FrameLayout errorLayout;

    /**
     * Checked in the order they were added, and the first match wins.
     */
    private ArrayList<Pattern> urlPatterns = new ArrayList<>();
    /**
     * Holds only positive answers, keyed by the full URL string; a URL that failed is tested again
     * on each call, and entries are never removed.
     */
    private HashMap<String, Boolean> matchCache = new HashMap<>();
    /**
     * Ends a pattern at a boundary of the URL: after the pattern's own last "/", "?" or "#", or at
     * its host (or port), which a port, path, query, fragment or nothing must follow.
     */
    private static final String HOST_END = "(?:(?<=[/?#])|(?=[:/?#]|$))";



    /**
     * 无网络错误
     */
    public static final String ERROR_TAG = "winner_web_error";
    /**
     * 错误页面url
     */
    public static final String ERROR_PAGE_URL = "file:///android_asset/web_error/404x.html";


    /**
     * Each constructor stores the context before calling initView, because inflation uses it.
     */
    public WinnerWebView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public WinnerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();

    }

    public WinnerWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * 初始化webView
     */
    private void initView() {
        setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);

        // Inflating with a null root ignores the layout root's own layout_ attributes, so addView
        // gives it default LinearLayout params.
        View view = LayoutInflater.from(context).inflate(
                R.layout.winner_webview_layout, null);
        addView(view);

        // These casts need winner_webview_layout to contain a WebView, a FrameLayout and a reload
        // view with these ids.
        webView = (WebView) view.findViewById(R.id.winner_webview);
        errorLayout = (FrameLayout) view.findViewById(R.id.FL_network_error);
        View errView = view.findViewById(R.id.BT_reload);
        errView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击重新加载
                if (currentUrl != null) {
                    // Loads straight into the inner WebView rather than through loadUrl, so the
                    // overlay and the visibility settings are left as they are here.
                    webView.loadUrl(currentUrl);
                }

            }
        });
        // 设置webClient
        webViewClient = new WinnerWebViewClient(context, this);
        chromeClient = new WebChromeClient();
        // The public setWebViewClient and setWebChromeClient below replace these on the inner
        // view, while the fields keep the originals.
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);

        // These are bridge objects that some older Android WebView versions register by default,
        // and removing them keeps them out of page script.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true); // 设置DOM storage API是否可用,可以使用HTML5数据库。
        settings.setJavaScriptEnabled(true);//js支持
        // Pinch zoom works, but the on-screen zoom buttons stay hidden.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSavePassword(false);
    }

    public WebSettings getSettings() {
        return webView.getSettings();
    }

    public void setWebViewClient(WebViewClient webViewClient) {
        webView.setWebViewClient(webViewClient);
    }

    public void setWebChromeClient(WebChromeClient chromeClient) {
        webView.setWebChromeClient(chromeClient);
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        webView.setDownloadListener(downloadListener);
    }

    /**
     * 设置打开webView时，是否需要重新打开一个新的activity
     */
    public void setOpenNewPage(boolean isNewPage) {
        // This tag and setWebViewTag share the view's single untagged slot, so each call
        // overwrites the other.
        if (true == isNewPage) {
            webView.setTag("isOpenNewPage");
        } else {
            webView.setTag(null);
        }
    }

    public void setWebViewTag(Object obj) {
        webView.setTag(obj);
    }

    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object object, String name) {
        // 设置与js交互
        webView.addJavascriptInterface(object, name);
    }

    /**
     * Set only by loadUrl for real URLs and stays null until the first one, so the reload button
     * and postReload do nothing before that.
     */
    String currentUrl;

    /**
     * 加载指定的Url
     *
     * @param url
     */
    public void loadUrl(String url) {
        // A null URL is ignored without changing which layer is shown.
        if (url == null) {
            return;
        }

        // ERROR_TAG is a marker, not a URL: the asset error page loads behind the overlay, and
        // currentUrl is left alone so a retry goes back to the last real page.
        if (url.equals(ERROR_TAG)) {// 无网络使用离线文件
            webView.loadUrl(ERROR_PAGE_URL);
            errorLayout.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        } else {
            // gone掉异常页面
            if (errorLayout.getVisibility() == View.VISIBLE) {
                errorLayout.setVisibility(View.GONE);
            }
            if (webView.getVisibility() == View.GONE) {
                webView.setVisibility(View.VISIBLE);
            }
            currentUrl = url;
            webView.loadUrl(currentUrl);
        }
    }

    public void postReload(){
        // Queued on the view's message queue, so the load runs later on the UI thread and reads
        // currentUrl when it runs, not when it was posted.
        post(new Runnable() {
            @Override
            public void run() {
                if (currentUrl != null){
                    loadUrl(currentUrl);
                }
            }
        });

    }
    /**
     * 添加默认的页面链接
     */
    private void addDefaultPattern() {
        // Any path after this host and port still matches.
        urlPatterns.add(Pattern.compile("^https?://" + Pattern.quote("203.0.113.10:9325") + HOST_END));
    }

    /**
     * 添加域名
     *
     * @param pattern
     * @param includeSubdomains 是否同时匹配子域名
     */
    public void addUrlPattern(String pattern, boolean includeSubdomains) {
        try {
            // The ".*" pattern, searched with find, accepts any string, including URLs that are
            // not http.
            if (pattern.compareTo("*") == 0) {
                urlPatterns.add(Pattern.compile(".*"));
            } else if (includeSubdomains) {
                if (pattern.startsWith("http")) {
                    urlPatterns.add(Pattern.compile("^https?://([^/?#@]*\\.)?"
                            + Pattern.quote(pattern.replaceFirst("^https?://", "")) + HOST_END));
                } else {
                    // Produces the same regex as the branch above when the pattern has no scheme.
                    urlPatterns.add(Pattern.compile(
                            "^https?://([^/?#@]*\\.)?" + Pattern.quote(pattern) + HOST_END));
                }
            } else {
                if (pattern.startsWith("http")) {
                    urlPatterns.add(Pattern.compile("^https?://"
                            + Pattern.quote(pattern.replaceFirst("^https?://", "")) + HOST_END));
                } else {
                    // Without a scheme, the host is prefixed, so "a.com" matches "http://a.com"
                    // and "https://a.com:8080/x", but not "https://a.com.cn" or "https://abcom".
                    urlPatterns.add(Pattern.compile("^https?://" + Pattern.quote(pattern) + HOST_END));
                }
            }
        } catch (Exception e) {
            // A null pattern fails at compareTo, is printed here, and nothing is added to the
            // list.
            e.printStackTrace();
        }
    }

    /**
     * 检测是否匹配域名配置
     *
     * @param url
     * @return
     */
    public boolean matchesUrl(String url) {
        // A cached URL returns true without running the regexes; url must not be null once any
        // pattern exists, because matcher needs a non-null input.
        if (matchCache.get(url) != null) {
            return true;
        }
        for (Pattern pattern : urlPatterns) {
            // find() rather than matches() is used because the patterns end at the host, and the
            // rest of the URL may follow.
            if (pattern.matcher(url).find()) {
                matchCache.put(url, true);
                return true;
            }
        }
        return false;
    }

    public void setTagWithKey(int key, Object obj) {
        // View.setTag(int, Object) needs key to be an application resource id and throws
        // IllegalArgumentException otherwise.
        webView.setTag(key, obj);
    }

    /**
     * 重新加载或重新尝试加载 webView
     */
    public void reloadOrRetry() {
        // The null check covers calls made after destroyWebView.
        if (webView != null && webView.getUrl() != null) {
            // On the error page, reloading would only reload the asset, so loadUrl is used
            // instead: it hides the overlay and loads currentUrl, and it does nothing if
            // currentUrl is still null.
            if (webView.getUrl().equals(ERROR_PAGE_URL)) {
                loadUrl(currentUrl);
            } else {
                webView.reload();
            }
        }
    }

    public WebView getWebView() {
        return webView;
    }

    public View getErrorView() {
        return errorLayout;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public CallBack getCallBack() {
        return this.callBack;

    }

    public boolean canGoBack() {

        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    /**
     * 释放webview,注意在不需要的时候调；防止Activity退出时界面，导致内存泄漏，或后台播放
     */
    public void destroyWebView() {
        if (webView != null) {
            webView.clearHistory();
            webView.clearCache(true);
            // Loading a blank page before destroy stops the current page's content.
            webView.loadUrl("about:blank");
            webView.freeMemory();
            // pauseTimers is process-wide and pauses timers for every WebView in the app, not only
            // this one.
            webView.pauseTimers();
            webView.destroy();
            webView = null;
        }
    }

    /**
     * An inner class, so it reads the outer callBack when script calls it; it takes effect only
     * after a caller registers an instance through addJavascriptInterface.
     */
    public class HtmlObject {

        @Override
        @JavascriptInterface
        public String toString() {
            return "egos";
        }

        /**
         * Javascript 调用
         *
         * @param flag 结果标识
         */
        @JavascriptInterface
        public void onHtmlResult(String flag) {
            try {
                // Bridge methods run on a WebView background thread, so onResult is not called on
                // the UI thread; a non-numeric flag throws NumberFormatException and is dropped
                // without calling the callback.
                int resultFlag = Integer.parseInt(flag);
                if (callBack != null) {
                    callBack.onResult(resultFlag);
                }
            } catch (Exception e) {
                // 忽略无法解析的结果
            }
        }
    }

    public void loadHtml(String html) {
        // A null base URL makes the content load under about:blank, so relative links and
        // resources in the HTML do not resolve.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        //WebView可执行javascript脚本
        webView.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * Only one listener is kept; each call to setCallBack replaces it, and it is null until the
     * first call.
     */
    private CallBack callBack;

    public interface CallBack {
        void onResult(int flag);
    }
}
