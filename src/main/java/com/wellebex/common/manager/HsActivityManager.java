/*
 * Keeps one process-wide Stack of activities that callers push, treats the last pushed entry as
 * the top, and finishes activities in batches. Lookups return null on an empty stack. The batch
 * methods choose activities by position, exact class name, class-name prefix or toString text.
 * Only finishActivity, finishTopActivity, removeActivity and finishAllActivities take entries out
 * of the stack. The other finishing methods call finish and leave their entries in place.
 */
package com.wellebex.common.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.wellebex.common.utils.HsLog;

import java.util.Stack;

/**
 * activity统一管理堆栈类，用于finish多个activity
 */
public class HsActivityManager {
	private Stack<Activity> activityStack;
	private static HsActivityManager instance;
	/**
	 * Class names starting with this prefix count as trade activities in finishTradeActivities.
	 */
	private final String tradePackage;

	private HsActivityManager() {
		tradePackage = "com.wellebex.trade";
		activityStack = new Stack<Activity>();
	}

	public static HsActivityManager getInstance() {
		if (instance == null) {
			instance = new HsActivityManager();
		}
		return instance;
	}

	public void pushActivity(Activity activity) {
		// There is no duplicate check: pushing the same activity twice stores it twice, and one
		// remove takes out only the first occurrence.
		activityStack.add(activity);
	}

	/** 获取当前Activity（堆栈中最后一个压入的） */
	public  Activity getTopActivity() {
		if (!activityStack.isEmpty()) {
			Activity activity = activityStack.lastElement();
			// Guards against a null entry, because pushActivity stores whatever it is given.
			if (activity != null) {
				return activity;
			}
		}
		return null;
	}
	/** Opens a web address (simulation trading, account opening) from the top activity. */
	public void goTo(String url) {
		Activity activity = getTopActivity();
		// Does nothing when there is no top activity or the url is null or empty; otherwise the
		// parsed Uri is opened with ACTION_VIEW.
		if (activity != null && !TextUtils.isEmpty(url)) {
			activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
		}
	}

	/** 当前所有Activity **/ 
	public Stack<Activity> getActivityStack(){
		// Returns the live stack, so changes made by the caller change the manager's state.
		return activityStack;
	}
	/** 获取栈底Activity（堆栈中第一个压入的） */
	public  Activity getBottomActivity() {
		if (!activityStack.isEmpty()) {
			Activity activity = activityStack.firstElement();
			if (activity != null) {
				return activity;
			}
		}
		return null;
	}

	/** 结束当前Activity（堆栈中最后一个压入的） */
	public void finishTopActivity() {
		// lastElement throws NoSuchElementException on an empty stack, so at least one entry must
		// be present.
		Activity activity = activityStack.lastElement();
		finishActivity(activity);
	}

	/**
	 * 结束指定名字的Activity
	 * 
	 * @param activityName
	 *            Activity的完整类名
	 */
	public void finishActivityByName(String activityName) {
		if (TextUtils.isEmpty(activityName))
			return;
		int size = activityStack.size();
		// Searches from the top down, finishes only the topmost activity with that exact class
		// name, then stops.
		for (int i = size - 1; i >= 0; i--) {
			String name = activityStack.get(i).getClass().getName();
			if (!TextUtils.isEmpty(name) && name.equals(activityName)) {
				activityStack.get(i).finish();
				break;
			}
		}

	}

	/** 结束指定的Activity */
	public void finishActivity(Activity activity) {
		if (activity != null) {
			activityStack.remove(activity);
			// The entry is removed first, and finish is skipped for an activity that is already
			// finishing, so a repeat call only attempts the removal.
			if (!activity.isFinishing()) {
				activity.finish();
			}

		}
	}

	/** 结束掉栈中所有的交易Activity */
	public void finishTradeActivities() {
		int size = activityStack.size();
		for (int i = size - 1; i >= 0; i--) {
			String name = activityStack.get(i).getClass().getName();
			// Prefix match on the full class name: com.wellebex.trade.X matches, while
			// com.wellebex.main.Y does not.
			if (!TextUtils.isEmpty(name) && name.startsWith(tradePackage)) {
				activityStack.get(i).finish();
			}
		}

	}

	/** 结束掉堆栈中所有的Activity */
	public void finishAllActivities() {
		int size = activityStack.size();
		for (int i = size - 1; i >= 0; i--) {
			activityStack.get(i).finish();
		}
		// Every entry is finished before the stack is emptied in one clear call.
		activityStack.clear();
	}

	/** 从堆栈中移除掉指定的Activity */
	public void removeActivity(Activity activity) {
		activityStack.remove(activity);
	}

	/** 当前堆栈总共有多少个Activity */
	public int getActivityCount() {
		return activityStack.size();
	}
	
	/**
	 * 打印当前的栈
	 */
	private void printActivityStack() {
		for (int i = activityStack.size() - 1; i >= 0; i--) {
			HsLog.info(activityStack.get(i).getClass() + "-------");
		}
	}
	
	/**
	 * 关闭栈中index为2（包含）以上所有的Activity
	 */
	public void finishActivitiesAboveSecond() {
		// Indexes 0 and 1 survive. With five entries, indexes 4, 3 and 2 are finished; with two or
		// fewer entries, nothing happens.
		for (int i = activityStack.size()-1; i >= 2; i--) {
			activityStack.get(i).finish();
		} 
	}
	
	/**
	 * 结束主页面以外的Activity
	 */
	public void finishAllExceptMain(){
		String mainActivity = "com.wellebex.main.activity.HsMainActivity";
		int size = activityStack.size();
		for (int i = size - 1; i >= 0; i--) {
			String name = activityStack.get(i).getClass().getName();
			// startsWith keeps HsMainActivity and any class whose full name begins with it, such
			// as HsMainActivity$Inner; every other activity is finished.
			if (!TextUtils.isEmpty(name) && !name.startsWith(mainActivity)) {
				activityStack.get(i).finish();
			}
		}
	}
	
	/**
	 * 栈中第二个Activity为YuanYouActivity时将其结束
	 */
	public void finishYuanYouActivity() {
		if(activityStack.size() >= 2 ){
			// Only index 1 is examined, and its toString text is matched rather than
			// getClass().getName().
			if(activityStack.get(1).toString().contains("YuanYouActivity")){
				activityStack.get(1).finish();
			}
		}
	}

}
