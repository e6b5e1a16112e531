package com.wellebex.gmubase.Interface;

/**
 * Callback a web gmu registers with GmuManager under its name; it takes over the back button.
 */
public interface IWebGMUCallback {
    /**
     * Called on each back press while this callback stays registered.
     */
    void onBack();
}
