/* Stand-in for the Umeng share SDK (not served by any registry; the share service is not rebuilt here): only the members the app calls. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public final int resId;
    private UMImage thumb;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
