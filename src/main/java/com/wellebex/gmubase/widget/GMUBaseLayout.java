package com.wellebex.gmubase.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.gmubase.utils.ResUtil;

/**
 * The area of a page below the header: the page content on top of a footer (hidden until used).
 */
public class GMUBaseLayout extends LinearLayout {

    private final LinearLayout mContent;
    private final LinearLayout mFooter;
    private Activity mActivity;

    public GMUBaseLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mContent = new LinearLayout(context);
        mContent.setOrientation(VERTICAL);
        // pages put their fragments into the content by its id
        mContent.setId(ResUtil.generateId());
        // Height 0 with weight 1 gives the content all the height the footer leaves.
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mFooter = new LinearLayout(context);
        mFooter.setOrientation(VERTICAL);
        // A GONE footer takes no space, so the content fills the page until a footer is used.
        mFooter.setVisibility(View.GONE);
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** false while the content may not be touched (e.g. the slide menu is open). */
    private boolean mContentTouchAble = true;

    public boolean getContentTouchAble() {
        return mContentTouchAble;
    }

    public void setContentTouchAble(boolean touchAble) {
        mContentTouchAble = touchAble;
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        // While not touchable, every touch is intercepted here, so the content's children get
        // none.
        return !mContentTouchAble || super.onInterceptTouchEvent(ev);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public LinearLayout getContent() {
        return mContent;
    }

    /** The footer, shown once it is asked for. */
    public LinearLayout getFooter() {
        // Getting the footer always shows it, even when the caller only reads it. hideFooter is
        // the only way to hide it again.
        mFooter.setVisibility(View.VISIBLE);
        return mFooter;
    }

    public void hideFooter() {
        mFooter.setVisibility(View.GONE);
    }
}
