package com.wellebex.message.net;

import com.wellebex.message.HsSessionException;
import com.wellebex.message.interfaces.IH5Session;

import java.util.HashMap;
import java.util.Map;

/** Keeps the H5 sessions by name ("host_port"); one session per name. */
public class HsSessionManager {
    /**
     * Guarded by the class lock that every method holds.
     */
    private static final Map<String, IH5Session> sessions = new HashMap<String, IH5Session>();

    /** A new session under the name; one that stood under it before is destroyed first. */
    public static synchronized IH5Session createSession(String name) throws HsSessionException {
        if (name == null || name.trim().isEmpty()) {
            throw new HsSessionException("session name is empty");
        }
        // Taken out before it is destroyed, so getSession never returns the old session.
        IH5Session old = sessions.remove(name);
        if (old != null) {
            old.destroy();
        }
        IH5Session session = new H5Session(name);
        sessions.put(name, session);
        return session;
    }

    public static synchronized IH5Session getSession(String name) {
        return sessions.get(name);
    }

    public static synchronized void removeSession(String name) {
        // Only forgets the session; it is not destroyed.
        sessions.remove(name);
    }
}
