package com.wellebex.gmubase.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab button that juts above the tab bar: an icon over a title, with an optional animation played
 * when its tab is selected.
 */
public class JuttingTabBarButton extends LinearLayout {
    private final ImageView mImage;
    private final TextView mText;
    private Animation mAnimation;

    public JuttingTabBarButton(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Height 0 with weight 1: the icon fills whatever height the single-line title leaves.
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        mText.setSingleLine();
        addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getText() {
        return mText;
    }

    public void setImageDrawable(Drawable drawable) {
        mImage.setImageDrawable(drawable);
    }

    public void setButtonAnimation(Animation animation) {
        mAnimation = animation;
    }

    /** Plays the animation on the icon, for the tab that became selected. */
    public void performAnimation() {
        performAnimation(true);
    }

    /** Plays the animation when selected; otherwise stops it and resets the icon. */
    public void performAnimation(boolean selected) {
        // With no animation set, selecting or deselecting does nothing to the icon.
        if (mAnimation == null) {
            return;
        }
        if (selected) {
            // The same Animation object restarts each time the tab is selected.
            mImage.startAnimation(mAnimation);
        } else {
            // Clearing drops the running animation, so the icon goes back to its plain state.
            mImage.clearAnimation();
        }
    }
}
