package com.wellebex.gmubase.Interface;

import android.app.Activity;

import com.wellebex.update.ILiveUpdateCallback;

/**
 * App (APK) version update, loaded by GmuManager.getLiveUpdateManager.
 */
public interface ILiveUpdateManager {
    /**
     * Checks the version from the given activity; results go to the callback set below.
     */
    void checkLiveUpdateVersion(Activity activity);

    void setLiveUpdateCallback(ILiveUpdateCallback callback);
}
