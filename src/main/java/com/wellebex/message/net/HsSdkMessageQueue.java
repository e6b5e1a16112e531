package com.wellebex.message.net;

import com.wellebex.message.HsSdkMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The requests of a session that wait for their reply. Those past their timeout leave the queue
 * and go to the session's dispatcher as TYPE_TIMEOUT.
 */
public class HsSdkMessageQueue {
    private final HsH5SessionBase session;
    private final List<HsSdkMessage> messages = new ArrayList<HsSdkMessage>();

    HsSdkMessageQueue(HsH5SessionBase session) {
        this.session = session;
    }

    public synchronized void add(HsSdkMessage msg) {
        messages.add(msg);
    }

    /** A copy, in the order the requests were sent. */
    public synchronized List<HsSdkMessage> getMessages() {
        return new ArrayList<HsSdkMessage>(messages);
    }

    /** The queued message, taken out of the queue; null when it is not queued. */
    public synchronized HsSdkMessage remove(HsSdkMessage msg) {
        boolean queued = messages.remove(msg);
        // Wakes the sendMessage waiting on this queue, even when msg was not queued.
        notifyAll();
        return queued ? msg : null;
    }

    /**
     * Not synchronized as a whole. It works on a copy and lets remove decide, so a request whose
     * reply took it out meanwhile is not also reported as timed out.
     */
    public void checkTimeouts() {
        long now = System.currentTimeMillis();
        for (HsSdkMessage msg : getMessages()) {
            HsMessageThread dispatcher = session.dispatcherThread;
            // Example: sent at 1000 ms with timeout 5000, it times out on the first check at or
            // after 6000 ms. Without a dispatcher the message stays queued.
            if (now - msg.getSendTime() >= msg.timeout && dispatcher != null && remove(msg) != null) {
                msg.getHeader().setType(HsSdkMessage.TYPE_TIMEOUT);
                dispatcher.post(msg);
            }
        }
    }
}
