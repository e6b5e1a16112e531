/*
 * Implements every SwipeOnListenerI callback with an empty body, so a subclass can override only
 * the swipe events it handles and leave the others as no-ops.
 */
package com.wellebex.scanninggmu.candeleterefresh;

public class SwipeOnListener implements SwipeOnListenerI {
    @Override
    public void onStartOpen(SwipeBaseItem layout) {
    }

    @Override
    public void onOpen(SwipeBaseItem layout) {
    }

    @Override
    public void onStartClose(SwipeBaseItem layout) {
    }

    @Override
    public void onClose(SwipeBaseItem layout) {
    }

    @Override
    public void onUpdate(SwipeBaseItem layout, int leftOffset, int topOffset) {
    }

    @Override
    public void onRelease(SwipeBaseItem layout, float xvel, float yvel) {
    }
}
