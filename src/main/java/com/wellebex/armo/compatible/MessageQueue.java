package com.wellebex.armo.compatible;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

/**
 * The messages waiting for LooperThread, first in first out. Callers hold Handler.lock.
 */
class MessageQueue {

	private final LinkedList<Message> messages = new LinkedList<Message>();

	/** Runnables whose messages are dropped instead of run. */
	private final Set<Runnable> discarded = new HashSet<Runnable>();

	void enqueue(Message msg) {
		messages.add(msg);
	}

	/** Queues r to run on the looper thread, as Handler.post does. */
	void enqueueRunnable(Runnable r) {
		Message msg = new Message();
		msg.callback = r;
		msg.setTarget(new Handler());
		synchronized (Handler.lock) {
			messages.add(msg);
			Handler.lock.notify();
		}
	}

	/** The oldest message, or null when there is none. */
	Message next() {
		return messages.isEmpty() ? null : messages.removeFirst();
	}

	/** Drops the messages of r queued so far; r posted later runs again. */
	void removeCallbacks(Runnable r) {
		synchronized (Handler.lock) {
			for (Iterator<Message> it = messages.iterator(); it.hasNext();) {
				if (it.next().callback == r) {
					it.remove();
				}
			}
		}
	}

	/** Whether a message with this callback is to be dropped. */
	boolean discard(Runnable r) {
		return r != null && discarded.contains(r);
	}
}
