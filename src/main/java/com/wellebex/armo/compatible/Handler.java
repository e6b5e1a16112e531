/*
 * Runs messages on one shared background thread in the style of Android's Handler. Loading the
 * class creates the static queue and starts the single LooperThread; sendMessage enqueues under
 * lock and notifies that thread, which calls dispatchMessage on each message's target.
 */
package com.wellebex.armo.compatible;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 异步事件处理
 * 
 */
public class Handler {

	/**
	 * Monitor shared with LooperThread, guarding queue access and its waits.
	 */
	public static byte[] lock = new byte[0];

	static MessageQueue queue;

	private static Thread looperThread;

	Callback callback;

	public Handler() {

	}

	public Handler(Callback callback) {
		this.callback = callback;
	}

	static {
		if (queue == null) {
			queue = new MessageQueue();
		}
		if (looperThread == null) {
			looperThread = new LooperThread();
			looperThread.start();
		}
	}

	/**
	 * Runs on the looper thread with lock held; a message's own runnable comes first, otherwise
	 * the Callback, and handleMessage is skipped when that returns true.
	 */
	public void dispatchMessage(final Message msg) {
		// 丢弃raw消息
		if (queue.discard(msg.callback)) {
			return;
		}
		if (msg.callback != null) {
			msg.callback.run();
		} else {
			if (this.callback != null && this.callback.handleMessage(msg))
				return;
			handleMessage(msg);
		}
	}

	/**
	 * Default implementation does nothing. Override this method if you don't
	 * supply a Callback.
	 */
	public void handleMessage(Message msg) {
	}

	public void sendMessage(final Message msg) {
		if (msg == null)
			return;
		// An untargeted message is bound to this handler so the looper can dispatch it.
		if (msg.getTarget() == null) {
			msg.setTarget(this);
		}

		synchronized (lock) {
			queue.enqueue(msg);
			lock.notify();
		}
	}

	/**
	 * 直接加到队列
	 */
	public void post(Runnable r) {
		queue.enqueueRunnable(r);
	}

	/**
	 * 延时执行
	 */
	public void postDelayed(Runnable r, long millis) {
		// 采用java timer
		Timer timer = new Timer();
		// Each call creates its own Timer, so the runnable runs on that timer's thread, not the
		// looper thread.
		timer.schedule(new RunnableTask(r), millis);
	}

	public static interface Callback {
		// 处理消息,返回true,忽略后续处理,不调用handleMessage
		public boolean handleMessage(Message msg);
	}

	private final class RunnableTask extends TimerTask {
		private Runnable runnable;

		public RunnableTask(Runnable r) {
			runnable = r;
		}

		@Override
		public final void run() {
			runnable.run();
		}

	}

	public Message obtainMessage() {
		Message msg = new Message();
		msg.setTarget(this);
		return msg;
	}
}
