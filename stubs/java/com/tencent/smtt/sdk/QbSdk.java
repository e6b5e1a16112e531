/* Stand-in for the X5 web engine SDK (not served by any registry; a whole web engine is not rebuilt here): only the members the app calls. */
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean x5);
    }

    /** No X5 core here: the system WebView is used. */
    public static boolean isTbsCoreInited() {
        return false;
    }

    public static void canGetAndroidId(boolean can) {
    }

    public static void canGetDeviceId(boolean can) {
    }

    public static void canGetSubscriberId(boolean can) {
    }

    public static void disableSensitiveApi() {
    }

    /**
     * Never calls onCoreInitFinished, which the X5 SDK calls.
     */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onViewInitFinished(false);
        }
    }
}
