package com.wellebex.gmubase.Interface;

/**
 * Told when the app goes to the background or comes back (registered with
 * GmuManager.setAPPStateListener).
 */
public interface IAPPStateListener {
    /**
     * Each move between background and foreground calls one of these two.
     */
    void onAPPEnterBackground();

    void onEnterForeground();
}
