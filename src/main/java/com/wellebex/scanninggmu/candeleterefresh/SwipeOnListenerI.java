/*
 * Callbacks for a SwipeBaseItem's start and end of opening and closing, for updates with left and
 * top offsets, and for release with x and y velocities.
 */
package com.wellebex.scanninggmu.candeleterefresh;

public interface SwipeOnListenerI {
    void onClose(SwipeBaseItem swipeBaseItem);

    void onOpen(SwipeBaseItem swipeBaseItem);

    void onRelease(SwipeBaseItem swipeBaseItem, float xvel, float yvel);

    void onStartClose(SwipeBaseItem swipeBaseItem);

    void onStartOpen(SwipeBaseItem swipeBaseItem);

    void onUpdate(SwipeBaseItem swipeBaseItem, int leftOffset, int topOffset);
}
