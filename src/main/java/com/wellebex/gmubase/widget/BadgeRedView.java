package com.wellebex.gmubase.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A red badge (dot or count) put over a target view: the target is wrapped in a FrameLayout
 * (child 0 the target, child 1 the badge) and the badge is placed by gravity and margins.
 */
public class BadgeRedView extends TextView {

    public BadgeRedView(Context context) {
        super(context);
        init();
    }

    /** Default look: white small text on a red rounded background, top right. */
    public void init() {
        // init runs from the constructor. Calling it again resets the look and replaces the layout
        // params, which drops any badge gravity or margins.
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setRedPointTextSize(9);
        setRedPointPadding(5, 1, 5, 1);
        setBackground(9, Color.parseColor("#d3321b"));
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP));
    }

    /**
     * The dp-to-pixel conversion truncates: 5 dp at density 2.75 is 13.75, giving 13 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setRedPointTextSize(int sp) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setRedPointPadding(int left, int top, int right, int bottom) {
        setPadding(dp(left), dp(top), dp(right), dp(bottom));
    }

    /** Rounded background of the given corner radius (dp) and colour. */
    public void setBackground(int radiusDp, int color) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(radiusDp));
        bg.setColor(color);
        setBackground(bg);
    }

    /**
     * Existing FrameLayout params are reused so gravity and margins set before are kept. Fresh
     * params start without gravity.
     */
    private FrameLayout.LayoutParams frameParams() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp instanceof FrameLayout.LayoutParams) {
            return (FrameLayout.LayoutParams) lp;
        }
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    public void setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams lp = frameParams();
        lp.gravity = gravity;
        setLayoutParams(lp);
    }

    public void setBadgeMargin(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams lp = frameParams();
        lp.setMargins(dp(left), dp(top), dp(right), dp(bottom));
        setLayoutParams(lp);
    }

    /** Puts the badge over target, wrapping target in a FrameLayout when its parent isn't one. */
    public void setTargetView(View target) {
        // Detaching from any earlier target first means the badge never has two parents; addView
        // refuses a view that already has one.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // With no target, or a target outside a ViewGroup, the badge stays detached.
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        // If the target is already child 0 of a FrameLayout, that frame is reused. This covers a
        // second call for the same target, which finds the wrapper made by the first call.
        if (parent instanceof FrameLayout && parent.getChildAt(0) == target) {
            parent.addView(this);
            return;
        }
        // The target's index and params are saved so the wrapper takes its exact place and size in
        // the parent.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        // The target must leave its parent before the wrapper can take it.
        parent.removeView(target);
        FrameLayout wrapper = new FrameLayout(getContext());
        wrapper.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // The badge is added after the target, so it is drawn on top.
        wrapper.addView(this);
        parent.addView(wrapper, index, targetParams);
    }
}
