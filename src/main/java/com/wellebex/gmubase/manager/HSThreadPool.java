package com.wellebex.gmubase.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Worker threads of the framework's network requests.
 */
public class HSThreadPool {

    /**
     * The cached pool reuses idle threads and starts a new one whenever all are busy, with no
     * upper bound.
     */
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    public Future<?> submit(Runnable task) {
        return mExecutor.submit(task);
    }
}
