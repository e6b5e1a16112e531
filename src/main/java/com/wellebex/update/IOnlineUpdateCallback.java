package com.wellebex.update;

/**
 * Told the outcome of an online update.
 */
public interface IOnlineUpdateCallback {
    /**
     * Only a status code is passed; no detail comes with it.
     */
    void onUpdateResult(int result);
}
