package com.wellebex.update;

/**
 * Told the progress and results of offline pack updates: what names the message (e.g. "offline.finish") and
 * result its value (-1 on failure).
 */
public interface IOfflinePackUpdateCallback {
    void onOfflinePackUpdateResult(String what, int result);
}
