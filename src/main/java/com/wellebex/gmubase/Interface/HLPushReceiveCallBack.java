package com.wellebex.gmubase.Interface;

import android.os.Bundle;

/**
 * Told of push messages: a message arrived (onResult) or the user opened a notification
 * (onAction).
 */
public interface HLPushReceiveCallBack {
    void onResult(String intent, Bundle extrasBundle);

    /**
     * Same arguments as onResult, for a notification the user opened.
     */
    void onAction(String intent, Bundle extrasBundle);
}
