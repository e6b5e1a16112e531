/*
 * Repeats a TimerTask: each run re-posts the task's own runnable on its handler after delay
 * milliseconds, then calls onTick.
 */
package com.wellebex.armo.sdk.common.timertask;

/**
 * 定时任务运行器
 * 
 */
final class TimerTaskRunner implements Runnable {

	/**
	 * 定时任务
	 */
	final TimerTask task;

	/**
	 * 构造方法
	 * 
	 * @param task
	 *            定时任务
	 */
	TimerTaskRunner(TimerTask task) {
		this.task = task;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {

		// The next run is posted before onTick, using the delay read now; without a handler onTick
		// runs only once.
		if (task.handler != null) {
			task.handler.postDelayed(task.runnable, task.delay);
		}
		task.onTick();
	}
}
