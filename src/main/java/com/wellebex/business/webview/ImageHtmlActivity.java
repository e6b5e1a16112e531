/*
 * Shows one local image file in a WebView on its own page. The file path comes from the "img_url"
 * intent extra. onWellebexInitPage sets the layout and WebView settings, then calls loadImage,
 * which wraps the path in a one-image HTML page. When that page finishes,
 * MyWebViewClient.onPageFinished runs fitImagesToWidth to scale each image to the view's width.
 * The client is installed before loadImage, so the first page load already reaches it.
 */
package com.wellebex.business.webview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.business.R;
import com.wellebex.business.base.AbstractBaseActivity;

public class ImageHtmlActivity extends AbstractBaseActivity{

    private WebView webView;

    @Override
    protected void onWellebexInitPage() {
        setContentView(R.layout.image_webview);
        webView = (WebView) findViewById(R.id.image_web);
        // 当加载的图片很大时候有自动缩放
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(new MyWebViewClient());
        // 启用JS
        webView.getSettings().setJavaScriptEnabled(true);
        Intent intent = getIntent();
        String imgUrl = intent.getStringExtra("img_url");
        String imgName = intent.getStringExtra("img_name");
        loadImage(imgUrl,imgName);
    }

    /**
     * 以本地文件路径拼出只含一张图片的页面并加载
     */
    private void loadImage(String img_url,String img_name){
        String loadUrl = "file://" + img_url;
        String newContent = "<!DOCTYPE html>";
        newContent += "<head><title>Loading files from SDCard</title></head>";
        newContent += "<body>" ;
        // htmlEncode escapes quotes, ampersands and angle brackets, so such characters in a path
        // cannot end the src attribute early.
        newContent += "<img src=\"" + TextUtils.htmlEncode(loadUrl) + "\" />";
        newContent = newContent + "</html>";

        // The image's own file URL is the base URL, so the page has a file origin and may load
        // the image through its absolute file URL.
        webView.loadDataWithBaseURL(loadUrl, newContent, "text/html", "UTF-8", null);
    }


    /**
     * 让页面中的图片宽度自适应
     */
    private void fitImagesToWidth(){
        // Builds a javascript: URL that runs an anonymous function in the current page. For each
        // img it sets max-width 100% and height auto, so a 2000px-wide image in a 1000px-wide view
        // shows 1000px wide, keeping its aspect ratio.
        StringBuilder sb = new StringBuilder();
        sb.append("javascript:(function(){");
        String tag = "var objs = document.getElementsByTagName('img'); ";
        String propCss = "img.style.maxWidth = '100%';img.style.height='auto';";
        sb.append(tag).append("for(var i=0;i<objs.length;i++) ").append(" {");
        sb.append("var img = objs[i];    ");
        sb.append(propCss).append("}");
        sb.append("})()");
        webView.loadUrl(sb.toString());
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup group) {
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded in this same WebView instead of being handed to another
            // app, and returning true marks it as handled here.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Runs after each page finish, not only the first, so images on any later page are
            // also fitted.
            fitImagesToWidth();
        }
    }
}
