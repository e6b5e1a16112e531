/*
 * Event value holding one int dismiss type, fixed at construction and changeable by setter; this
 * class gives its values no meaning.
 */
package com.wellebex.common.event;

public class LoadIngDismissEvent {
    private int dismissType;

    public LoadIngDismissEvent(int dismissType) {
        this.dismissType = dismissType;
    }

    public int getDismissType() {
        return dismissType;
    }

    public void setDismissType(int dismissType) {
        this.dismissType = dismissType;
    }
}
