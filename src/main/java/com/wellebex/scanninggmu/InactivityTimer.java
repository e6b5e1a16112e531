package com.wellebex.scanninggmu;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 扫码页无操作 5 分钟后自动关闭. onActivity() 在每次识别后重新计时, shutdown() 在页面销毁时停止.
 */
final class InactivityTimer {
    private static final int INACTIVITY_DELAY_SECONDS = 5 * 60;

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        }
    });
    private final Activity activity;
    private ScheduledFuture<?> future;

    InactivityTimer(Activity activity) {
        this.activity = activity;
        onActivity();
    }

    /** 重新计时 */
    void onActivity() {
        cancel();
        if (!executor.isShutdown()) {
            future = executor.schedule(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            }, INACTIVITY_DELAY_SECONDS, TimeUnit.SECONDS);
        }
    }

    private void cancel() {
        if (future != null) {
            future.cancel(true);
            future = null;
        }
    }

    /** 停止 */
    void shutdown() {
        cancel();
        executor.shutdownNow();
    }
}
