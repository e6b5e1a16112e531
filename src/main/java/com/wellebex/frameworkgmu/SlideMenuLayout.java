package com.wellebex.frameworkgmu;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.wellebex.gmubase.widget.LightWebView;

import org.json.JSONObject;

/**
 * Slide menu panel behind the main content; shows the page named by the "url" of the slidemenu
 * config.
 */
public class SlideMenuLayout extends FrameLayout {
    /** false while the menu is hidden, so its page takes no touches. */
    private boolean mContentTouchAble = true;
    private LightWebView mWebView;

    public SlideMenuLayout(Context context) {
        super(context);
    }

    public void setContentTouchAble(boolean touchAble) {
        mContentTouchAble = touchAble;
    }

    public void setConfig(JSONObject config) {
        // optString gives "" for a missing key, so an absent or blank url returns before any web
        // view is made.
        String url = config == null ? null : config.optString("url");
        if (url == null || url.trim().length() == 0) {
            return;
        }
        // The web view is made once and reused; a later config only loads its new url.
        if (mWebView == null) {
            mWebView = new LightWebView(getContext());
            addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mWebView.loadUrl(url);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While not touchable, every event is intercepted and consumed here, so the menu page gets
        // none.
        return !mContentTouchAble || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !mContentTouchAble || super.onTouchEvent(event);
    }
}
