package com.wellebex.update;

/**
 * Told the outcome of the app version check (LiveUpdateManager.OK / UPDATE_FAILED); may show its
 * own update dialog instead of the default one.
 */
public interface ILiveUpdateCallback {
    /** true when the callback showed its own dialog for this update. */
    boolean customLiveUpdateDialog(UpdateInfo info);

    /**
     * result is one of the LiveUpdateManager codes, not a progress value.
     */
    void onLiveUpdateResult(int result);
}
