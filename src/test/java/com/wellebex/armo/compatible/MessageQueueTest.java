package com.wellebex.armo.compatible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/** The looper's queue: posted runnables and their removal. */
public class MessageQueueTest {

    @Test
    public void runnablePostedAgainAfterItsCallbacksWereRemovedRunsOnce() throws Exception {
        final AtomicInteger runs = new AtomicInteger();
        final CountDownLatch ran = new CountDownLatch(1);
        Runnable task = new Runnable() {
            @Override
            public void run() {
                runs.incrementAndGet();
                ran.countDown();
            }
        };
        Handler handler = new Handler();
        // held so that the looper cannot take the first post before it is removed
        synchronized (Handler.lock) {
            handler.post(task);
            Handler.queue.removeCallbacks(task);
        }

        handler.post(task);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertEquals(1, runs.get());
    }
}
