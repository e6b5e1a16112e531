package com.wellebex.gmubase.event;

/**
 * A page that takes events sent to it by page id (GmuManager.getGMUEventInterface).
 */
public interface IGMUEvent {
    /**
     * The return value goes back to whoever sent the event; it may be null.
     */
    Object onEvent(String event, Object data);
}
