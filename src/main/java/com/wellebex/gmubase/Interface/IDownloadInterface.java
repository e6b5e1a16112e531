/*
 * Receives a loaded Drawable together with the local file path of its image.
 */
package com.wellebex.gmubase.Interface;

import android.graphics.drawable.Drawable;

public interface IDownloadInterface {
    void onImageLoader(Drawable drawable, String gmuImgFilePath);
}
