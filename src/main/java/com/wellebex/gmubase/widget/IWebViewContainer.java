package com.wellebex.gmubase.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.wellebex.gmubase.widget.pullrefresh.XPullRefreshView;

/**
 * The views of a web page: root container, pull-to-refresh view, the content layout and the
 * LightWebView in it.
 */
public interface IWebViewContainer {
    /**
     * WebViewActivity calls init right after construction, before any getter.
     */
    void init(Context context);

    View getView();

    RelativeLayout getContainerView();

    LightWebView getWebView();

    LinearLayout getWebGmuContentLayout();

    XPullRefreshView getXPullRefreshView();
}
