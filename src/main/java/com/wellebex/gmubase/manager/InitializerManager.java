/*
 * Starts crash reporting and push services at application startup. init is static and needs a
 * non-null Application.
 */
package com.wellebex.gmubase.manager;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.wellebex.gmubase.Interface.AbstractPushManager;
import com.wellebex.gmubase.crash.CrashUserInfo;
import com.wellebex.gmubase.crash.LightCrashManager;
import com.wellebex.gmubase.utils.BaseTool;

public class InitializerManager {

    public static void init(Application application) {
        initCrashService(application.getApplicationContext());

        // The push manager may still be absent after init, so initPushService runs only when
        // getInstance returns one.
        AbstractPushManager.init(application);  // init push module
        if ( AbstractPushManager.getInstance() != null ) {
            AbstractPushManager.getInstance().initPushService(application.getApplicationContext());
        }
    }

    private static InitializerManager mInitializerInstance;

    /**
     * Lazily creates a shared instance; the static init above does not use it.
     */
    public static InitializerManager getInstance() {
        if ( null == mInitializerInstance ) {
            mInitializerInstance = new InitializerManager();
        }
        return mInitializerInstance;
    }

    private static void initCrashService(Context context) {
        CrashUserInfo crashUserInfo = new CrashUserInfo();
        // Reports the framework version along with the crash user info.
        crashUserInfo.setFWVersion(ModuleVersion.version);

        // Reads the UBAS_CHANNEL meta-data, defaulting to an empty string, and strips the
        // "ubasprefix_" prefix; for example "ubasprefix_store" becomes "store", and a value
        // without the prefix is kept as is.
        String channel = BaseTool.getApplicationMetaData(context, "UBAS_CHANNEL", "");
        if (!TextUtils.isEmpty(channel) && channel.startsWith("ubasprefix_")) {
            channel = channel.substring("ubasprefix_".length(), channel.length());
        }
        crashUserInfo.setChannel(channel);

        // The user info is set before the service is initialised, so it is in place when
        // initServiceWithAppkey runs.
        LightCrashManager crashManager = LightCrashManager.getInstance();
        crashManager.setUserInfo(crashUserInfo);

        String appKey = "";
        String serviceUrl = "";
        crashManager.initServiceWithAppkey(context, appKey, serviceUrl);
    }

}
