/*
 * Gives every HsImageStrategy.IImageListener callback an empty body, so a subclass overrides only
 * the load events it needs and can be stored as an HsImageStrategy's listener.
 */
package com.wellebex.gmubase.bean.imageAdapter;

import android.widget.ImageView;

import java.util.Map;

public class HsImageListener implements HsImageStrategy.IImageListener {
    @Override
    public void onLoadStarted(Object placeHolderDrawable, ImageView imageView, Map extra) {

    }

    @Override
    public void onResourceReady(Object resource, Object extraObj,
                                ImageView imageView, Map extra) {

    }

    @Override
    public void onLoadFailed(Object errorDrawable, Object extraObj,
                             ImageView imageView, Map extra) {

    }

    @Override
    public void onProgress(int percentage) {

    }
}
