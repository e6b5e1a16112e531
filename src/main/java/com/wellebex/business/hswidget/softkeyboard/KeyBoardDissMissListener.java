package com.wellebex.business.hswidget.softkeyboard;

/**
 * Told when the keyboard popup closes, so the host can refresh its screen.
 */
public interface KeyBoardDissMissListener {
    /**
     * Called once the keyboard popup has closed; the host refreshes its screen here.
     */
    void onDismiss();
}
