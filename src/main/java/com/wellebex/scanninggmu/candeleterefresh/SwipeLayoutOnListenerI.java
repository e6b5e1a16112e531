/*
 * Declares one callback that reports a selected SwipeBaseItem to its listener.
 */
package com.wellebex.scanninggmu.candeleterefresh;

public interface SwipeLayoutOnListenerI {
    void onItemSelected(SwipeBaseItem swipeLayout);
}
