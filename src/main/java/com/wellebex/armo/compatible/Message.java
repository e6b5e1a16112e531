package com.wellebex.armo.compatible;

/**
 * A message for Handler: what/arg1/arg2/obj, or a Runnable to run, and the handler it goes to.
 */
public class Message {

	public int what;
	public int arg1;
	public int arg2;
	public Object obj;

	/**
	 * Package-private so MessageQueue can set it. A non-null callback marks a posted Runnable.
	 */
	Runnable callback;

	private Handler target;

	public Handler getTarget() {
		return target;
	}

	public void setTarget(Handler target) {
		this.target = target;
	}

	public Runnable getCallback() {
		return callback;
	}

	/**
	 * A target must be set first.
	 */
	public void sendToTarget() {
		target.sendMessage(this);
	}
}
