package com.wellebex.imageacquisition.mutilimagechoose.view.subscaleview;

import android.graphics.PointF;

/**
 * Initial scale, centre and orientation of a SubsamplingScaleImageView.
 */
public class ImageViewState {
    private final float scale;
    private final PointF center;
    private final int orientation;

    public ImageViewState(float scale, PointF center, int orientation) {
        this.scale = scale;
        this.center = center;
        this.orientation = orientation;
    }

    public float getScale() {
        return scale;
    }

    public PointF getCenter() {
        return center;
    }

    public int getOrientation() {
        return orientation;
    }
}
