package com.wellebex.imageacquisition.mutilimagechoose.view.subscaleview;

import android.graphics.Bitmap;

/**
 * Where a SubsamplingScaleImageView takes its image from: a decoded bitmap or a file path / uri.
 */
public final class ImageSource {
    final Bitmap bitmap;
    final String uri;

    private ImageSource(Bitmap bitmap, String uri) {
        this.bitmap = bitmap;
        this.uri = uri;
    }

    public static ImageSource bitmap(Bitmap bitmap) {
        return new ImageSource(bitmap, null);
    }

    public static ImageSource uri(String uri) {
        return new ImageSource(null, uri);
    }
}
