package com.wellebex.message.net;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

/** One timer for the sessions: every second each registered session refreshes (timeouts, heartbeat). */
public class HsSessionTimer {
    public interface ITimerCallback {
        void refreshSession();
    }

    /**
     * Copy-on-write, so the timer thread can iterate while register and unregister change the
     * list.
     */
    private static final List<ITimerCallback> callbacks = new CopyOnWriteArrayList<ITimerCallback>();
    private static Timer timer;

    public static synchronized void register(ITimerCallback callback) {
        callbacks.add(callback);
        if (timer == null) {
            // A daemon timer, created on the first register; its first run comes 1 s later.
            timer = new Timer("HsSessionTimer", true);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    for (ITimerCallback c : callbacks) {
                        // refreshSession must not throw: an exception ends java.util.Timer's
                        // thread and stops the refresh of every session.
                        c.refreshSession();
                    }
                }
            }, 1000, 1000);
        }
    }

    public static synchronized void unregister(ITimerCallback callback) {
        callbacks.remove(callback);
        // The last unregister cancels the timer. The next register makes a new one, since a
        // cancelled Timer cannot be scheduled again.
        if (callbacks.isEmpty() && timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
