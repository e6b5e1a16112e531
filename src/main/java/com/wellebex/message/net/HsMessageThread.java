package com.wellebex.message.net;

import com.wellebex.message.HsSdkMessage;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** A thread that hands the messages posted to it, one at a time and in order, to its callback. */
public class HsMessageThread extends Thread {
    public interface Callback {
        boolean handleMessage(HsSdkMessage msg);
    }

    private final BlockingQueue<HsSdkMessage> messages = new LinkedBlockingQueue<HsSdkMessage>();
    private final Callback callback;

    public HsMessageThread(String name, Callback callback) {
        super(name);
        this.callback = callback;
        // A daemon thread, so one that was never quit does not keep the JVM alive.
        setDaemon(true);
    }

    public void begin() {
        start();
    }

    public void post(HsSdkMessage msg) {
        // The queue's bound is Integer.MAX_VALUE, so posting does not block.
        messages.add(msg);
    }

    public void quit() {
        // The interrupt ends take() or the next loop check; messages still in the queue are not
        // handled.
        interrupt();
    }

    @Override
    public void run() {
        try {
            while (!isInterrupted()) {
                callback.handleMessage(messages.take());
            }
        } catch (InterruptedException e) {
            // quit
        }
    }
}
