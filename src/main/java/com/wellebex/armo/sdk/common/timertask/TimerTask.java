package com.wellebex.armo.sdk.common.timertask;

import android.os.Handler;

/**
 * 定时任务类
 * 
 */
public abstract class TimerTask {

	/**
	 * 任务个数
	 */
	public static int taskCount = 0;

	/**
	 * 下一个任务ID
	 */
	public static int nextTaskId = 0;

	/**
	 * 当前定时任务绑定的Handler
	 */
	protected Handler handler = null;
	
	/**
	 * 当前定时任务ID
	 */
	private int taskId = 0;

	Runnable runnable = new TimerTaskRunner(this);

	/**
	 * 延时时长
	 */
	protected int delay = 5000;

	/**
	 * 构造方法
	 */
	public TimerTask() {
		// Takes the current nextTaskId value; this class never advances it.
		taskId = nextTaskId;
		// Defaults the interval to 5000 ms, the same value as the field initializer.
		delay = 5000;
	}

	/**
	 * 定时任务被调用的方法
	 */
	public abstract void onTick();

	/**
	 * 设置定时任务的间隔时间
	 * 
	 * @param delay
	 *            时间间隔
	 */
	public void setDelay(int delay) {
		// Takes effect at the next reschedule, because each run reads delay again when it reposts.
		this.delay = delay;
	}

	/**
	 * 取得当前定时任务的ID
	 * 
	 * @return 当前定时任务的ID
	 */
	public int getTaskId() {
		return taskId;
	}

	/**
	 * 取得当前的可执行对象
	 * 
	 * @return 当前的可执行对象
	 */
	public Runnable getRunnable() {
		// Post this runnable to a Handler to start the repeating cycle; remove it from the Handler
		// to stop it.
		return runnable;
	}

	/**
	 * 取得时间间隔
	 * 
	 * @return 时间间隔
	 */
	public int getDelay() {
		return delay;
	}
}
