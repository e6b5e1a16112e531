package com.wellebex.gmubase.widget.privacy;

/**
 * Buttons of the permission tip shown over the splash screen.
 */
public interface IOverlayPermissionCallBack {
    /**
     * Each method runs on a tap of the matching tip button, when the layout has it.
     */
    void onQuit();

    void onNext();
}
