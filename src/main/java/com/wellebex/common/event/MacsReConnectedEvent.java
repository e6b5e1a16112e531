/*
 * Event value carrying one connected flag, set through a constructor or the setter.
 */
package com.wellebex.common.event;

public class MacsReConnectedEvent {

    boolean connected;// 状态

    /**
     * The no-argument constructor leaves connected at its default, false.
     */
    public MacsReConnectedEvent() {
        super();
    }

    public MacsReConnectedEvent(boolean connected) {
        super();
        this.connected = connected;
    }

    public boolean getConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

}
