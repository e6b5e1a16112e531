/*
 * Shows news in a web GMU fragment and lets its page script open links through native screens.
 * After the base view is built, one bridge class is exposed to JavaScript under two names, and
 * universal file-URL access is turned off through reflection. openLink sends PDFs to a viewer
 * route, htm/html pages to the web activity chosen by CenterControlUtils, and other files to
 * FileDisplayActivity. resizeHeight reads layoutWidget, so setLayoutWidget must run before the
 * page calls it.
 */
package com.wellebex.main.baseView.homenews;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.wellebex.business.center.CenterControlUtils;
import com.wellebex.business.webview.FileDisplayActivity;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.webgmu.WebGMUFragment;

import java.lang.reflect.Method;

/**
 * 用于展示最新新闻的
 */
public class HomeNewsFragment extends WebGMUFragment {

    /**
     * Null until setLayoutWidget is called.
     */
    HomeNewsLayoutWidget2 layoutWidget;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateContentView(inflater, container, savedInstanceState);
        // Two separate instances are registered so scripts reach the same methods as either
        // WebViewJavascriptBridge or AppGetHeight.
        getWebView().addJavascriptInterface(new jsFunction(), "WebViewJavascriptBridge");
        getWebView().addJavascriptInterface(new jsFunction(), "AppGetHeight");
        try {
            // getMethod never returns null; a missing method or a failed invoke throws, and the
            // catch below only logs it, so view creation still succeeds.
            Method method = getWebView().getSettings().getClass().getMethod(
                    "setAllowUniversalAccessFromFileURLs", new Class[]{
                            boolean.class});
            if (method != null) {
                method.invoke(getWebView().getSettings(), new Object[]{false});
            }
        } catch (Exception e) {
            HsLog.error(e);
        }
        return view;
    }

    /**
     * JavascriptInterface methods are called on a WebView background thread, not the UI thread.
     */
    class jsFunction {
        @JavascriptInterface
        public void openFuturesNews(String url) {
            Intent intent = new Intent();
            intent.putExtra("title", "期货资讯");// 标题名称
            intent.putExtra("URL", url);
            // Forwards from the top activity in HsActivityManager rather than this fragment's own
            // activity.
            ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "1-18-1-1",
                    intent);
        }

        @JavascriptInterface
        public void resizeHeight(final float height) {
                    layoutWidget.newsLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 100);
        }


        @JavascriptInterface
        public void openNewsLink(String link) {
            // Page links opened this way always get the fixed news title.
            openLink(link,"期货资讯");
        }

        @JavascriptInterface
        public void openLink(String link, String title) {
            // The PDF check runs first and matches "pdf" anywhere in the lowercased link, so a
            // link such as ".../pdf/a.html" takes this route, not the web route.
            if(link.toLowerCase().contains("pdf")){
                Intent intent = new Intent();
                intent.putExtra("name",title);
                intent.putExtra("link", link);
                ForwardUtils.forward(getActivity(), "1-80-2", intent);
            }
            else if((title != null && (title.endsWith("htm") || title.endsWith("html")))
                    || link.toLowerCase().endsWith("htm") || link.toLowerCase().endsWith("html")){
                //打开网页
                Intent intent = new Intent();
                // Title may be null; only link is lowercased, so link must be non-null in every
                // branch.
                intent.putExtra("key_url", link);
                intent.putExtra("activity_title_key", title);
                ForwardUtils.forward(getActivity(), CenterControlUtils.resolveWebActivityId(intent), intent);
            }
            else{
                //其余文件类型使用本地查看
                Intent intent = new Intent(getActivity(), FileDisplayActivity.class);
                // Any other link, for example one ending in ".docx", reaches this local viewer
                // with name and link extras.
                intent.putExtra("name",title);
                intent.putExtra("link", link);
                getActivity().startActivity(intent);
            }

        }

    }

    /**
     * The caller owning the widget sets this before the page uses resizeHeight.
     */
    public void setLayoutWidget(HomeNewsLayoutWidget2 layoutWidget) {
        this.layoutWidget = layoutWidget;
    }
}
