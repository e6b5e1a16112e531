/*
 * A LinearLayout holding one ResizableImageView that fills it and center-crops its picture. The
 * two-argument constructor also sets a drawable resource on the image with a 0.5 ratio.
 */
package com.wellebex.winner.guide;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellebex.business.view.ResizableImageView;

public class SimplePicView extends LinearLayout {
    ResizableImageView imageView;

    public SimplePicView(Context context) {
        super(context);
        this.initImageView(context);
    }

    public SimplePicView(Context context, int drawableResId) {
        super(context);
        this.initWithAspect(context, drawableResId);
    }

    private void initWithAspect(Context context, int drawableResId) {
        this.initImageView(context);
        // initImageView must run first, since it creates the view this call uses.
        this.imageView.setImageWithRatio(drawableResId, 0.5F, false);
    }

    private void initImageView(Context context) {
        this.imageView = new ResizableImageView(context);
        // -1 is MATCH_PARENT for both width and height, so the image fills the layout.
        this.imageView.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-1, -1));
        this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.addView(this.imageView);
    }
}
