package com.wellebex.message.net;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The thread a session sends its asynchronous requests from, in the order they were made. */
public class HsThreadPool {
    /**
     * A single thread, so requests run one after another in the order they were submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public Executor getExecutor() {
        return executor;
    }

    public void shutdown() {
        // Interrupts the running task and drops the queued ones; the executor cannot be used
        // again.
        executor.shutdownNow();
    }
}
