/*
 * Event value recording whether a logout was forced, through one boolean set at construction.
 */
package com.wellebex.common.event;

public class UserLogoutEvent {
    private boolean forced;

    public UserLogoutEvent(boolean forced) {
        this.forced = forced;
    }

    public boolean getForced() {
        return forced;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }
}
