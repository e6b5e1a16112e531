/*
 * WebView that reports each scroll change to a listener, if one is set. It offers the three
 * standard WebView constructors.
 */
package com.wellebex.business.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class WebViewHeight extends WebView{
    public WebViewHeight(Context context) {
        super(context);
    }

    public WebViewHeight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WebViewHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        //把滚动位置回调给调用者
        if (scrollListener == null) {
            return;
        }
        // l and t are the new horizontal and vertical scroll offsets, and oldl and oldt the
        // previous ones. They are forwarded unchanged after the WebView handles the scroll itself.
        scrollListener.onScrollChanged2(l, t, oldl, oldt);
    }

    public interface ScrollInterface {
        public void onScrollChanged2(int l, int t, int oldl, int oldt);
    }



    /**
     * Public and settable directly or through setScrollListener. Setting it to null stops the
     * callbacks.
     */
    public ScrollInterface scrollListener;

    public void setScrollListener(ScrollInterface scrollListener) {
        this.scrollListener = scrollListener;
    }

}
