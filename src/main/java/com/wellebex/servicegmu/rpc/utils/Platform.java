package com.wellebex.servicegmu.rpc.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Where RpcManager delivers its results: the main thread, so callbacks may touch the views.
 */
public class Platform {

    private static final Platform PLATFORM = new Platform();

    private final Executor mainThreadExecutor = new Executor() {
        // Bound to the main looper, so posts from any thread run on the main thread.
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable r) {
            // Always queued, never run inline, even when the caller is already on the main thread.
            handler.post(r);
        }
    };

    public static Platform get() {
        return PLATFORM;
    }

    public Executor defaultCallbackExecutor() {
        return mainThreadExecutor;
    }

    public void execute(Runnable runnable) {
        defaultCallbackExecutor().execute(runnable);
    }
}
