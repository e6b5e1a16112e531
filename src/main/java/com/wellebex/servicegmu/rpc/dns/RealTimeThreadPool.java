package com.wellebex.servicegmu.rpc.dns;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Threads of the DNS speed tests.
 */
class RealTimeThreadPool {

    private static final RealTimeThreadPool INSTANCE = new RealTimeThreadPool();

    /**
     * Fixed at three threads: any further tasks wait in the queue until a thread is free.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    static RealTimeThreadPool getInstance() {
        return INSTANCE;
    }

    void execute(Runnable task) {
        executor.execute(task);
    }
}
