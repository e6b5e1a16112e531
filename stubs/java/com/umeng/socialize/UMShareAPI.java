/* Stand-in for the Umeng share SDK (not served by any registry; the share service is not rebuilt here): only the members the app calls. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** No share client app is installed here. */
    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        return false;
    }

    /**
     * Ignored here; Umeng's forwards it to share callbacks.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
