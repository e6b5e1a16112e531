package com.wellebex.gmubase.buryingPoint;

import android.content.Context;

import java.util.Map;

/**
 * Page and event tracking service. An analytics module (loaded by GmuManager.initAnaly) registers
 * its implementation with setInstance; without one, getInstance returns null and nothing is sent.
 */
public abstract class InformationCollection {

    /**
     * Null until an implementation calls setInstance; a later call replaces the earlier one.
     */
    private static InformationCollection sInstance;

    public static InformationCollection getInstance() {
        return sInstance;
    }

    /**
     * Protected, so only subclasses and this package can register an implementation.
     */
    protected static void setInstance(InformationCollection instance) {
        sInstance = instance;
    }

    public abstract void onResume(Context context, String pageId);

    public abstract void onPause(Context context, String pageId);

    public abstract void openPage(String pageId, Map<String, String> params);

    public abstract void closePage(String pageId, Map<String, String> params);

    public abstract void sendEvent(String event, Map<String, String> segmentation, long duration);

    /**
     * Shorthand for an event sent with duration 0.
     */
    public void sendEvent(String event, Map<String, String> segmentation) {
        sendEvent(event, segmentation, 0);
    }
}
