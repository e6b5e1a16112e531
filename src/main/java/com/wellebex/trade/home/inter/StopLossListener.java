package com.wellebex.trade.home.inter;

/**
 * Answer to the stop-loss prompt of TipsDialog: onConfirm for its confirm button, onCancel for
 * its cancel button.
 */
public interface StopLossListener {
    void onConfirm();

    /**
     * Cancel may do nothing at all, leaving the order unsent.
     */
    void onCancel();
}
