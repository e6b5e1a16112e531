package com.wellebex.share.widget;

/**
 * Listener with one method for a successful share and one for a failed one.
 */
public interface IShareCallBack {
    public void shareSuccess();

    public void shareFailed();

}
