package com.wellebex.gmubase.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.wellebex.gmubase.widget.pullrefresh.XPullRefreshView;

/**
 * Builds the views of a web page: a RelativeLayout holding the pull-to-refresh view, which
 * holds the content layout with the LightWebView.
 */
public class WebViewContainer implements IWebViewContainer {

    private RelativeLayout mContainer;
    private XPullRefreshView mXPullRefreshView;
    private LinearLayout mContentLayout;
    private LightWebView mWebView;

    @Override
    public void init(Context context) {
        // Each call builds a fresh tree and replaces every field. Views handed out by an earlier
        // call are then no longer the ones the getters return.
        mContainer = new RelativeLayout(context);
        mXPullRefreshView = new XPullRefreshView(context);
        mContentLayout = new LinearLayout(context);
        mContentLayout.setOrientation(LinearLayout.VERTICAL);
        mWebView = new LightWebView(context);
        // The web view fills the content layout. The content layout goes into the pull view with
        // that view's default layout params.
        mContentLayout.addView(mWebView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mXPullRefreshView.addView(mContentLayout);
        mContainer.addView(mXPullRefreshView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public View getView() {
        // getView and getContainerView return the same RelativeLayout. Every getter returns null
        // before init.
        return mContainer;
    }

    @Override
    public RelativeLayout getContainerView() {
        return mContainer;
    }

    @Override
    public LightWebView getWebView() {
        return mWebView;
    }

    @Override
    public LinearLayout getWebGmuContentLayout() {
        return mContentLayout;
    }

    @Override
    public XPullRefreshView getXPullRefreshView() {
        return mXPullRefreshView;
    }
}
