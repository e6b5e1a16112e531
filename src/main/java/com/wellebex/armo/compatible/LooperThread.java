/*
 * Runs forever, taking messages from the shared queue under Handler.lock and dispatching each to
 * its target.
 */
package com.wellebex.armo.compatible;

/**
 * looper线程
 * 
 */
final class LooperThread extends Thread {
	@Override
	public final void run() {
		while (true) {
			synchronized (Handler.lock) {
				Message msg = Handler.queue.next();
				if (msg == null) {
					try {
						// wait releases the lock until sendMessage notifies; dispatch holds it, so
						// senders block meanwhile.
						Handler.lock.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					continue;
				}

				Handler target = msg.getTarget();
				if (target != null) {
					target.dispatchMessage(msg);
				}
			}
		}
	}
}
