/*
 * Lazily created singleton that implements the crash interface by forwarding each call to a
 * delegate, by default an HLCrashServiceImpl made through reflection. If that class cannot be
 * loaded or instantiated, the error is logged and the delegate stays null. Every forwarding method
 * then does nothing until setCrashAction supplies a delegate.
 */
package com.wellebex.gmubase.crash;

import android.content.Context;
import android.util.Log;

public class LightCrashManager implements HLCrashServiceInterface {

    private static LightCrashManager _crashManager;

    /**
     * Delegate that receives every call. It may be null, and each forwarder checks for that.
     */
    private HLCrashServiceInterface crashAction;

    private static final String TAG = "LightCrashManager";
    private LightCrashManager() {

        try {
            @SuppressWarnings("rawtypes")
            Class clazz = Class.forName("com.wellebex.gmubase.crash.HLCrashServiceImpl");
            // newInstance needs an accessible no-argument constructor, which HLCrashServiceImpl
            // has implicitly.
            crashAction = (HLCrashServiceInterface) clazz.newInstance();

        } catch (ClassNotFoundException e) {
            Log.e(TAG, "LightCrashManager:ClassNotFoundException- ", e);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "LightCrashManager:IllegalAccessException- ", e);
        } catch (InstantiationException e) {
            Log.e(TAG, "LightCrashManager:InstantiationException- ", e);
        }
    }

    public static LightCrashManager getInstance() {
        // Created on the first getInstance call; later calls return the same object.
        if (_crashManager == null) {
            _crashManager = new LightCrashManager();
        }
        return _crashManager;
    }

    public HLCrashServiceInterface getCrashAction() {
        return crashAction;
    }

    /**
     * Replaces the reflective default. Passing null turns all forwarding methods into no-ops.
     */
    public void setCrashAction(HLCrashServiceInterface crashAction) {
        this.crashAction = crashAction;
    }

    @Override
    public void initServiceWithAppkey(Context context, String appKey, String appSecret) {
        if (crashAction != null) {
            crashAction.initServiceWithAppkey(context, appKey, appSecret);
        }
    }

    @Override
    public void resetServiceWithAppkey(Context context, String appKey, String appSecret) {
        if (crashAction != null) {
            crashAction.resetServiceWithAppkey(context, appKey, appSecret);
        }
    }

    @Override
    public void setUserInfo(CrashUserInfo crashUserInfo) {
        if (crashAction != null) {
            crashAction.setUserInfo(crashUserInfo);
        }
    }

    @Override
    public void setCustomValue(String variableName, String variableValue) {
        if (crashAction != null) {
            crashAction.setCustomValue(variableName, variableValue);
        }
    }

    @Override
    public void reportException(Exception exception) {
        if (crashAction != null) {
            crashAction.reportException(exception);
        }
    }

    @Override
    public void reportError(Error error) {
        if (crashAction != null) {
            crashAction.reportError(error);
        }
    }
}
