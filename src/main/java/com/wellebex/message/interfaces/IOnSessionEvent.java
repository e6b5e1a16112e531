package com.wellebex.message.interfaces;

import com.wellebex.message.net.SessionEvents;

/** Listener of a session's connection and login events. */
public interface IOnSessionEvent {
    /**
     * Called from the session's background threads; event is events.name().
     */
    void onSessionEvent(SessionEvents events, String event, IH5Session session);
}
