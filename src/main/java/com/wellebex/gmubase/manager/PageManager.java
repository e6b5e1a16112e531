/*
 * Tracks the app's pages (activities, fragments and IHybridPage objects) as a stack of string ids
 * in mHybridPageList, backed by an id-to-wrapper map that also holds hidden and stored-only pages.
 * Pages enter through pushPage (stack and map) or storePage (map only), move between the stack and
 * the hidden list through showPage and hidePage, and leave through popPage, removePage and the
 * back family. back(int) closes every stack entry from the top down to an index, finishing
 * activities and removing fragments, and ends XUI mode once the map is empty. mAppStatusList is a
 * stack of floors recorded by entryNewAppStatus: back(), backButtonClick and canGoBack will not go
 * below the latest floor, and exitNewAppStatus pops it and returns to it. Each constructor call
 * stores the new object as the static instance that getInstance returns.
 */
package com.wellebex.gmubase.manager;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.widget.IHybridPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.UUID;

import org.json.JSONObject;

public class PageManager {
	
	private static final String TAG = PageManager.class.getName();
	/**
	 * Overwritten by every constructor call, so it refers to the most recently built manager and
	 * stays null until the first one exists.
	 */
	private static PageManager mInstance;
	
	/**
	 * Ordered stack of visible page ids; the last entry is the current page, and its indices are
	 * what back(int) and getPageAt work with. It is also the lock most mutating methods take.
	 */
	protected ArrayList<String> mHybridPageList;               //页面列表
	/**
	 * Ids moved off the stack by hidePage; their wrappers stay in mCachePageMap until removed
	 * explicitly.
	 */
	protected ArrayList<String> mHiddenPageList;               //隐藏页面列表
	/**
	 * Holds every known page, whether it is stacked, hidden or only stored, so removing a key here
	 * is what makes a page unknown to lookups.
	 */
	protected HashMap<String, PageObject> mCachePageMap;	  	   //页面集合
	/**
	 * Holds at most one item per page id, because recordInfo ignores duplicates; removeInfo runs
	 * whenever an id leaves the stack.
	 */
	protected ArrayList<PageInfoItem> mPageInfoList;
	/**
	 * Raw list of Integer stack indices; only the last entry is consulted, as the lowest index
	 * that back navigation may reach.
	 */
	protected ArrayList mAppStatusList;						  //程序-页面-起始status
	/**
	 * When false, a Fragment on top makes back() and backButtonClick close the top two stack
	 * entries instead of one.
	 */
	protected boolean hasCustomPageManager = false;					  //是否有自定义的PageManager
	/**
	 * Null or empty marks the main app, which enables the double-press exit in backButtonClick;
	 * closeActivity uses it to look up the mini-app config.
	 */
	private String mMiniAppKey = null;
	/**
	 * Double-press state for exiting: 0 means no press pending, 1 means the toast was shown less
	 * than 3 seconds ago.
	 */
	int count = 0;
	/**
	 * Called instead of closing anything whenever a back operation resolves to index 0.
	 */
	public PageBackIndex0Interface pageBackIndex0Listener = null;

	/**
	 * Wraps a page object with the id and cache flag given when it was registered; an IHybridPage
	 * supplies its own id and cache flag instead.
	 */
	protected class PageObject{
		private Object mObject;
		String mPageId;
		boolean mIsCached;
		
		/**
		 * Empty wrapper: with no object, getPageId returns an empty string and every type check
		 * returns false.
		 */
		public PageObject() {
			mObject = null;
			mPageId = null;
			mIsCached = false;
		}
		
		public PageObject(Object object, String pageId, boolean isCached) {
			mObject = object;
			mPageId = pageId;
			mIsCached = isCached;
		}
		
		/**
		 * The hybrid page's own id takes precedence over mPageId, so the value can differ from the
		 * key under which the wrapper was put in the map.
		 */
		public String getPageId() {
			if (mObject == null) {
				return "";
			} else if (mObject instanceof IHybridPage) {
				return ((IHybridPage)mObject).getPageId();
			} else {
				return mPageId;
			}
		}
		public Object getObject() {
			return mObject;
		}
		
		/**
		 * Decides whether showPage and hidePage use show/hide, which keeps the fragment's view, or
		 * attach/detach, which rebuilds it.
		 */
		public boolean isCached() {
			if (isHybridPage()) {
				return ((IHybridPage) mObject).isCached();
			}
			return mIsCached;
		}
		
		public boolean isActivity() {
			if (mObject == null) {
				return false;
			}
			if (mObject instanceof FragmentActivity) {
				return true;
			}
			return false;
		}
		
		public boolean isFragment() {
			if (mObject == null) {
				return false;
			}
			if (mObject instanceof Fragment) {
				return true;
			}
			return false;
		}
		
		/**
		 * The type checks are not exclusive: a Fragment that implements IHybridPage passes both
		 * isFragment and isHybridPage, which is why close tests isHybridPage first.
		 */
		public boolean isHybridPage() {
			if (mObject == null) {
				return false;
			}
			if (mObject instanceof IHybridPage) {
				return true;
			}
			return false;
		}
		
		/**
		 * Hybrid pages close themselves, plain activities finish and plain fragments are removed
		 * by a transaction on their host; any other object is ignored. The manager's lists and map
		 * are left unchanged.
		 */
		public void close() {
			if (isHybridPage()) {
				if (isFragment()) {					
					Fragment fragment = (Fragment)mObject;
					FragmentActivity activity = fragment.getActivity();
					// A fragment no longer attached to an activity returns null here, and closing
					// it is then skipped.
					if (activity != null) {
						((IHybridPage)mObject).close();
					}
				} else {
					((IHybridPage)mObject).close();
				}
			} else if (isActivity()) {
				((FragmentActivity)mObject).finish();
			} else if (isFragment()){
					Fragment fragment = (Fragment)mObject;
					FragmentActivity activity = fragment.getActivity();
					if (activity != null) {
						FragmentManager manager = activity.getSupportFragmentManager();
						FragmentTransaction transaction = manager.beginTransaction();
						transaction.remove(fragment);
						transaction.commit();
					}
			}
		}
		/**
		 * Only hybrid pages are notified; back(int) calls this on each fragment before deciding
		 * how to remove it.
		 */
		public void prepareToClose() {
			if(mObject != null && isHybridPage()) {
				((IHybridPage)mObject).prepareToClose();
			}
		}
		
		/**
		 * Makes the page visible without touching the stack or hidden list. For a fragment it
		 * needs a host activity, because it is reached through getActivity.
		 */
		public void showPage() {
			if (isActivity()) {
				((FragmentActivity)mObject).setVisible(true);
			} else if (isFragment()) {
				Fragment fragment = (Fragment)mObject;
				// Skipping an already visible fragment avoids committing a transaction that would
				// change nothing.
				if (fragment.isVisible()) {
					return;
				}
				FragmentManager manager = fragment.getActivity().getSupportFragmentManager();
				FragmentTransaction transaction = manager.beginTransaction();
				// isCache决定了关闭页面的方式
				if (isCached()) {
					transaction.show(fragment);
				} else {
					transaction.attach(fragment);
				}
				transaction.commit();
			}
		}
		
		/**
		 * Mirror of showPage: a cached fragment is hidden and keeps its view, an uncached one is
		 * detached.
		 */
		public void hidePage() {
			if (isActivity()) {
				((FragmentActivity)mObject).setVisible(false);
			} else if (isFragment()) {
				Fragment fragment = (Fragment)mObject;
				if (!fragment.isVisible()) {
					return;
				}
				FragmentManager manager = fragment.getActivity().getSupportFragmentManager();
				FragmentTransaction transaction = manager.beginTransaction();
				// isCache决定了关闭页面的方式
				if (isCached()) {
					transaction.hide(fragment);
				} else {
					transaction.detach(fragment);
				}
				transaction.commit();
			}
		}
	}
	
	/**
	 * Protected so that only subclasses and the same package can build instances; construction
	 * registers the object as the static instance.
	 */
	protected PageManager() {
		PageManager.mInstance = PageManager.this;
		mCachePageMap = new HashMap<String, PageObject>();
		mHybridPageList = new ArrayList<String>();
		mHiddenPageList = new ArrayList<String>();
		mPageInfoList = new ArrayList<PageInfoItem>();
	}

	/**
	 * Returns null, after logging a hint, until a constructor has run.
	 */
	@Deprecated
	protected static PageManager getInstance() {
		if (PageManager.mInstance == null) {
			LogUtils.d(TAG, "PageManager hasn't been created, please first create it by new PageManager().");
		}
		
		return PageManager.mInstance;
	}

	/**
	 * Builds a manager bound to one mini-app key, on top of the default construction.
	 */
	protected PageManager(final String miniApp) {
		this();
		mMiniAppKey = miniApp;
	}

	/**
	 * Closes the current page unless that would go below the latest floor. Example: floor 3, top
	 * page an activity, stack size 5 gives 5 - 1 = 4 > 3, so back(4) closes index 4; at size 4, 4
	 * - 1 = 3 <= 3 and nothing happens.
	 */
	public void back() {
		// 如果小程序内只有1个页面，则不跳转
		if ((mAppStatusList != null) && (mAppStatusList.size() > 0)) {
			// delta counts the entries the step will close: 2 when a Fragment is on top and no
			// custom manager is set.
			int delta = 1;
			if (!hasCustomPageManager && getCurrentPage() instanceof Fragment) {
				delta = 2;
			}
			// The cast needs every list entry to be an Integer, which entryNewAppStatus ensures.
			if ((mHybridPageList.size() - delta) <= (int)mAppStatusList.get(mAppStatusList.size() - 1)) {
				return;
			}
		}

		// With a custom manager both branches close only the top entry.
		if (hasCustomPageManager) {
			if (getCurrentPage() instanceof Fragment) {
				/**
				 * Fragment封装到页面类,
				 * 需要返回上个页面,参考Activity，index是当前页面，需要退出面页，index = mHybridPageList.size()-1;
				 *
				 */
				back(mHybridPageList.size() - 1);
			} else {
				/**
				 * Activity封装到页面类，需要返回上个页面
				 */
				back(mHybridPageList.size() - 1);
			}
		} else {
			// Without a custom manager a Fragment on top is closed together with the entry below
			// it, by starting at size - 2.
			if (getCurrentPage() instanceof Fragment) {
				/**
				 * Activity封装到Fragment到页面类,
				 * 需要返回上个页面,参考fragment Activity，index是当前页面，需要退出面页，index = mHybridPageList.size()-2;
				 *
				 */
				back(mHybridPageList.size() - 2);
			} else {
				/**
				 * Activity封装到页面类，需要返回上个页面
				 */
				back(mHybridPageList.size() - 1);
			}
		}
	}

	// 返回0通知
	public void setPageBackIndex0Listener(PageBackIndex0Interface listener) {
		pageBackIndex0Listener = listener;
	}

	/**
	 * Closes stack entries from the top down to index. At index 0 nothing is closed and only the
	 * listener runs; a negative index, as clearAllPages passes, closes everything. The first pass
	 * removes entries and ends each page; the second finishes host activities that the first pass
	 * queued. XUI mode ends when the map is empty afterwards.
	 */
	public void back(int index) {
		if (index == 0) {
			if (pageBackIndex0Listener != null) {
				pageBackIndex0Listener.onReceivePageBackIndex0();
			}
			return;
		}

		// Collects host activities whose fragment was not removed individually because their back
		// stack was empty.
		ArrayList pageFragments = new ArrayList();
		synchronized (mHybridPageList) {
			// 前面关闭
			for (int i = mHybridPageList.size() - 1; i >= index && i > -1; i--) {
				String key = mHybridPageList.remove(i);
				PageObject tempPage = mCachePageMap.remove(key);
				removeInfo(key);
				// Checking isFinishing keeps an activity that is already finishing from being
				// finished a second time.
				if (tempPage != null && tempPage.isActivity()) {
					FragmentActivity activity = (FragmentActivity)tempPage.getObject();
					if (!activity.isFinishing()) {
						activity.finish();
					}
				} else if (tempPage != null && tempPage.isFragment()) {
					Fragment fragment = (Fragment)tempPage.getObject();
					FragmentActivity activity = fragment.getActivity();
					// Runs before the host check, so a detached fragment is still notified.
					tempPage.prepareToClose();
					if (activity != null) {
						FragmentManager manager = activity.getSupportFragmentManager();
						FragmentTransaction transaction = manager.beginTransaction();
						// With no back stack entries the fragment itself is not removed; its host
						// is queued so the second pass finishes the whole activity. A host queued
						// twice is matched only once, because its entry is gone after the first
						// match.
						if (manager.getBackStackEntryCount() == 0 && activity != null) {
							pageFragments.add(activity);
						} else {
							transaction.remove(fragment);
							transaction.commit();
						}
					}
				}
			}
		}

		// The exitXUIMode check at the end is reached only when at least one host activity was
		// queued.
		if (pageFragments.size() == 0) {
			return;
		}

		// 后面回退
		synchronized (mHybridPageList) {
			for (int i = 0; i < pageFragments.size(); i++) {
				// Searches the remaining stack (entries below index) for the entry wrapping each
				// queued host and stops at the first match.
				for (int j = 0; j < mHybridPageList.size(); j++) {
					Object object = pageFragments.get(i);
					String key = mHybridPageList.get(j);
					PageObject tempPage = mCachePageMap.get(key);
					// equals compares the queued activity with the wrapped object, so only an
					// entry wrapping the activity itself matches, not its fragments.
					if (tempPage != null && object.equals(tempPage.getObject())) {
						mHybridPageList.remove(j);
						mCachePageMap.remove(key);
						removeInfo(key);
						FragmentActivity activity = (FragmentActivity) object;
						activity.finish();
						break;
					}
				}
			}
		}

		// The map also holds hidden and stored pages, so XUI mode ends only when no page of any
		// kind is known.
		if((mCachePageMap == null) || (mCachePageMap.size() == 0)){
			HybridCore.getInstance().exitXUIMode();
		}
	}

	/**
	 * Handles the hardware back key: it has the same floor guard and index choice as back(), but
	 * at index 0, with no listener and no mini-app key, it runs a double-press exit; other indices
	 * use the same two-pass close as back(int).
	 */
	public void backButtonClick() {
		// 如果小程序内只有1个页面，则不跳转
		if (mAppStatusList != null && mAppStatusList.size() > 0 ){
			int delta = 1;
			if (!hasCustomPageManager && getCurrentPage() instanceof Fragment) {
				delta = 2;
			}
			if ((mHybridPageList.size() - delta) <= (int)mAppStatusList.get(mAppStatusList.size() - 1)) {
				return;
			}
		}


		// Example without a custom manager: stack size 4 with a Fragment on top gives index 2,
		// which closes entries 2 and 3.
		int index = 0;
		if (hasCustomPageManager) {
			if (getCurrentPage() instanceof Fragment) {
				/**
				 * Fragment封装到页面类,
				 * 需要返回上个页面,参考Activity，index是当前页面，需要退出面页，index = mHybridPageList.size()-1;
				 * 
				 */
				index = mHybridPageList.size() - 1;
			} else {
				/**
				 * Activity封装到页面类，需要返回上个页面
				 */
				index = mHybridPageList.size() - 1;
			}
		} else {
			if (getCurrentPage() instanceof Fragment) {
				/**
				 * Activity封装到Fragment到页面类,
				 * 需要返回上个页面,参考fragment Activity，index是当前页面，需要退出面页，index = mHybridPageList.size()-2;
				 * 
				 */
				index = mHybridPageList.size() - 2;
			} else {
				/**
				 * Activity封装到页面类，需要返回上个页面
				 */
				index = mHybridPageList.size() - 1;
			}
		}

		if (index == 0) {
			if (pageBackIndex0Listener != null) {
				pageBackIndex0Listener.onReceivePageBackIndex0();
			} else {
				// A mini-app at index 0 with no listener does nothing; only the main app offers
				// the exit.
				if (TextUtils.isEmpty(mMiniAppKey)){
					if (count == 0) {
						Toast toast = Toast.makeText(HybridCore.getInstance().getContext(), "再按一次退出程序", Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 20);
						toast.show();
						count++;
						// 延时3秒，如果超过3秒仍未点击返回键，则恢复到未点击状态。
						new Handler().postDelayed(new Runnable() {
							public void run() {
								count = 0;
							}
						}, 3000);
					} else if (count == 1) {
						// Pages are closed through back(-1) while the collections still exist; the
						// fields are then nulled and killAppProcess ends the process.
						clearAllPages();
						if (mHybridPageList != null) {
							mHybridPageList.clear();
							mHybridPageList = null;
						}
						if (mHiddenPageList != null) {
							mHiddenPageList.clear();
							mHiddenPageList = null;
						}

						if (mCachePageMap != null) {
							mCachePageMap.clear();
							mCachePageMap = null;
						}
						killAppProcess();
					}
				}
			}
			return;
		}

		// Same two passes as back(int): close from the top down to index, then finish the queued
		// host activities.
		ArrayList pageFragments = new ArrayList();
		synchronized (mHybridPageList) {
			// 前面关闭
			for (int i = mHybridPageList.size() - 1; i >= index && i > -1; i--) {
				String key = mHybridPageList.remove(i);
				PageObject tempPage = mCachePageMap.remove(key);
				removeInfo(key);
				if (tempPage != null && tempPage.isActivity()) {
					FragmentActivity activity = (FragmentActivity)tempPage.getObject();
					if (!activity.isFinishing()) {
						activity.finish();
					}
				} else if (tempPage != null && tempPage.isFragment()) {
					Fragment fragment = (Fragment)tempPage.getObject();
					FragmentActivity activity = fragment.getActivity();
					tempPage.prepareToClose();
					if (activity != null) {
						FragmentManager manager = activity.getSupportFragmentManager();
						FragmentTransaction transaction = manager.beginTransaction();
						if (manager.getBackStackEntryCount() == 0 && activity != null) {
							pageFragments.add(activity);
						} else {
							transaction.remove(fragment);
							transaction.commit();
						}
					}
				}
			}
		}

		if (pageFragments.size() == 0) {
			return;
		}

		// 后面回退
		synchronized (mHybridPageList) {
			for (int i = 0; i < pageFragments.size(); i++) {
				for (int j = 0; j < mHybridPageList.size(); j++) {
					Object object = pageFragments.get(i);
					String key = mHybridPageList.get(j);
					PageObject tempPage = mCachePageMap.get(key);
					if (tempPage != null && object.equals(tempPage.getObject())) {
						mHybridPageList.remove(j);
						mCachePageMap.remove(key);
						removeInfo(key);
						FragmentActivity activity = (FragmentActivity) object;
						activity.finish();
						break;
					}
				}
			}
		}

		// Ends XUI mode only once no page of any kind remains in the map.
		if((mCachePageMap == null) || (mCachePageMap.size() == 0)){
			HybridCore.getInstance().exitXUIMode();
		}
	}

    public void closeActivity() {
        // Searches up to 30 running tasks for the first whose base activity is in this app id's
        // package and whose short class name equals the mini-app's configured splashPage, then
        // finishes and removes the app task with that id.
        ActivityManager activityManager = (ActivityManager) HybridCore.getInstance().getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(30);

        int activityId = 0;
        String packName = AppConfig.getAppId();
        String openPageKey = "";
        // Without a config, openPageKey stays empty; if no task matches, activityId stays 0.
        JSONObject obj = MiniAppInfo.getConfig(mMiniAppKey);
        if(obj != null){
            openPageKey = obj.optString("splashPage");
        }

        for(int i = 0; i < runningTaskInfos.size(); i++){
            if(packName.equals(runningTaskInfos.get(i).baseActivity.getPackageName())){
                if(runningTaskInfos.get(i).baseActivity.getShortClassName().equals(openPageKey)){
                    activityId = runningTaskInfos.get(i).id;
                    break;
                }
            }
        }

		// getAppTasks and finishAndRemoveTask exist only from Lollipop on, so older versions skip
		// the removal.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			for (int i = 0; i < activityManager.getAppTasks().size(); i++) {
				if (activityManager.getAppTasks().get(i).getTaskInfo().id == activityId) {
					activityManager.getAppTasks().get(i).finishAndRemoveTask();
				}
			}
		}
    }

    public void killMiniappProcess() {
        // Finishes every app task whose running-task base activity has a short class name
        // containing "LMA" (Lollipop and later), then kills every listed running process except
        // the current one.
        ActivityManager activityManager = (ActivityManager) HybridCore.getInstance().getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(30);

        for(int i = 0; i < runningTaskInfos.size(); i++){
            if(runningTaskInfos.get(i).baseActivity.getShortClassName().contains("LMA")){
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					for (int taskindex = 0; taskindex < activityManager.getAppTasks().size(); taskindex++) {
						if (activityManager.getAppTasks().get(taskindex).getTaskInfo().id == runningTaskInfos.get(i).id) {
							activityManager.getAppTasks().get(taskindex).finishAndRemoveTask();
						}
					}
				}
			}
		}

        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = activityManager.getRunningAppProcesses();
        for(ActivityManager.RunningAppProcessInfo appProcessInfo : runningAppProcessInfos){
            int pid = appProcessInfo.pid;
            // Skipping myPid keeps the calling process alive; killAppProcess ends that one
            // separately with System.exit.
            if(pid != android.os.Process.myPid()){
                android.os.Process.killProcess(pid);
            }
        }
    }

	/**
	 * 关闭指定页面
	 */
	public void back(String pageId) {
		// Closes the topmost stack entry whose wrapper's getPageId equals pageId, together with
		// everything above it. A null pageId closes the top two entries (index size - 2); an
		// unmatched id closes nothing; a match at index 0 only notifies the listener.
		boolean towards = true;
		int index = mHybridPageList.size() - 1;
		if (pageId != null) {
			towards = false;
			synchronized (mHybridPageList) {
				for (; index > -1; index--) {
					String key = mHybridPageList.get(index);
					PageObject tempPage = mCachePageMap.get(key);
					if (pageId.equals(tempPage.getPageId())) {
						towards = true;
						break;
					}
				}
			}
		} else {
			index -= 1;
		}
		if (towards) {
			back(index);
		}
	}
	
	/**
	 * Returns the first matching object in HashMap iteration order. The test succeeds when cls is
	 * the object's runtime class or a subclass of it, so passing a superclass of the object's
	 * class does not match.
	 */
	public Object getPageInstance(Class<?> cls){
		if(cls != null){
			Iterator<Entry<String, PageObject>> iterators = mCachePageMap.entrySet().iterator();
			while(iterators.hasNext()){
				Entry<String, PageObject> entry = iterators.next();
				String key = entry.getKey();
				PageObject pageObj = entry.getValue();
				if(pageObj != null ){
					Object object = pageObj.getObject();
					if(object != null){
						if(object.getClass().isAssignableFrom(cls)){
							return object;
						}
					}
				}
			}
		}
		
		return null;
	}

	/**
	 * 返回到指定页面
	 * @param pageID
	 */
	public void backTo(String pageID) {
		// Unlike back(String), compares stack keys directly and stops above the match, so the
		// found page becomes the current one. Example: stack [a, b, c, d] and "b" gives index 1
		// and back(2), which closes d and c. Null closes only the top entry; if the match is
		// already on top, nothing closes.
		boolean towards = true;
		int index = mHybridPageList.size() - 1;
		if (pageID != null) {
			towards = false;
			synchronized (mHybridPageList) {
				for (; index > -1; index--) {
					String key = mHybridPageList.get(index);
					if (pageID.equals(key)) {
						towards = true;
						break;
					}
				}
			}
		} else {
			index -= 1;
		}
		if (towards) {
			back(index + 1);
		}
	}

	/**
	 * 返回按页面顺序到指定页面
	 * @param step
	 */
	public void backForward(int step) {
		// Repeats back() up to step times and stops early once fewer than 3 pages remain. A back()
		// refused by the floor guard still counts as a step.
		if (mHybridPageList == null || step <= 0) {
			return;
		}
		for (int i = 0; i < step; i++) {
			back();
			if (getPageCount() < 3) {
				break;
			}
		}
	}

	/**
	 * 得到当前页面Fragment
	 * @return
	 */
	public Object getCurrentPage() {
		// The top id may be missing from the map after a showPage(String) with an unknown id, in
		// which case this returns null.
		if (mHybridPageList.size() > 0) {
			String pageId = mHybridPageList.get(mHybridPageList.size() - 1);
			PageObject tempPage = mCachePageMap.get(pageId);
			if (tempPage != null) {
				return tempPage.getObject();
			}
		}
		return null;
	}

	/**
	 * 得到当前页面的pageId
	 * @return
	 */
	public String getCurrentPageId() {
		// Reads the stack only, so the id returned may have no wrapper in the map.
		if (mHybridPageList.size() > 0) {
			String pageId = mHybridPageList.get(mHybridPageList.size() - 1);
			return pageId;
		}
		return null;
	}

	/**
	 * 得到当前FragmentActivity
	 * @return
	 */
	public FragmentActivity getCurrentActivity() {
		// The order of checks matters: a hybrid page that is also a Fragment resolves through
		// Fragment.getActivity, not IHybridPage.getActivity.
		if (mHybridPageList.size() <= 0) {
			return null;
		}
		String pageId = mHybridPageList.get(mHybridPageList.size() - 1);
		PageObject tempPage = mCachePageMap.get(pageId);
		if (tempPage == null) {
			return null;
		}
		if (tempPage.isActivity()) {
			return (FragmentActivity)tempPage.getObject();
		} else if (tempPage.isFragment()){
			return ((Fragment)tempPage.getObject()).getActivity();
		} else if (tempPage.isHybridPage()) {
			return ((IHybridPage)tempPage.getObject()).getActivity();
		}
		return null;
	}

	/**
	 * 得到指定索引的Fragment
	 * @return
	 */
	public Object getPageAt(int index) {
		// Out-of-range indices, negative ones included, return null instead of throwing.
		if (mHybridPageList.size() > index && index >= 0) {
			String pageId = mHybridPageList.get(index);
			PageObject tempPage = mCachePageMap.get(pageId);
			if (tempPage != null) {
				return tempPage.getObject();
			}
		}
		return null;
	}

	/**
	 * 得到指定pageID的索引
	 */
	public int getPageIndex(String pageID) {
		// Returns the topmost index holding exactly this key, or -1 when pageID is null or absent.
		int index = mHybridPageList.size() - 1;
		if (pageID != null) {
			synchronized (mHybridPageList) {
				for (; index > -1; index--) {
					String key = mHybridPageList.get(index);
					if (pageID.equals(key)) {
						return index;
					}
				}
			}
		}
		return -1;
	}

	/**
	 * 得到当前页面栈中的页面个数
	 * @return
	 */
	public int getPageCount() {
		// Counts only the visible stack; hidden and stored-only pages are not included.
		return mHybridPageList.size();
	}

	/**
	 * 根据Object判断页面是否存在
	 */
	public boolean containPage(Object object) {
		// Compares by identity and looks only at stacked pages, so a hidden page returns false.
		synchronized (mHybridPageList) {
			for (int i = mHybridPageList.size() - 1; i > -1; i--) {
				String key = mHybridPageList.get(i);
				PageObject tempPage = mCachePageMap.get(key);
				if(tempPage != null && tempPage.getObject() == object){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 通过Id获取Page
	 */
	public Object getPage(String pageId) {
		// The map lookup also finds hidden and stored-only pages.
		if (pageId == null || TextUtils.isEmpty(pageId)) {
			return null;
		}
		synchronized (mCachePageMap) {
			PageObject pageObject = mCachePageMap.get(pageId);
			if (pageObject == null) {
				return null;
			}
			return pageObject.getObject();
		}
	}

	/**
	 * Returns the object only when it is registered under pageId, its wrapper reports the same id
	 * (a hybrid page's own id must agree with the key) and it is an instance of cls.
	 */
	public Object pageIsCreated(String pageId, Class<?> cls) {
		if (pageId == null || TextUtils.isEmpty(pageId) || cls == null) {
			return null;
		}
		
		synchronized(mCachePageMap){
			PageObject pageObject = mCachePageMap.get(pageId);
			if (pageObject != null && pageId.equals(pageObject.getPageId()) && cls.isInstance(pageObject.getObject())) {
				return pageObject.getObject();
			}
		}
		return null;
	}

	/***
	 * 是否是隐藏页面
	 * @param object
	 */
	public boolean isHiddenPage(Object object) {
		// Identity comparison over the hidden ids only.
		int len = mHiddenPageList.size();
		for (int i = 0; i < len; i++) {
			String key = mHiddenPageList.get(i);
			PageObject tempPage = mCachePageMap.get(key);
			if (tempPage != null && tempPage.getObject() == object) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 获得宿主Activity
	 */
	public FragmentActivity getContainerActivity(Object obj) {
		// IHybridPage is checked first, so a hybrid page answers through its own getActivity even
		// when it is also a Fragment or activity.
		if (obj == null) {
			return null;
		}

		if (obj instanceof IHybridPage) {
			return ((IHybridPage) obj).getActivity();
		} else if (obj instanceof Fragment) {
			return ((Fragment) obj).getActivity();
		} else if (obj instanceof FragmentActivity) {
			return ((FragmentActivity) obj);
		} else {
			return null;
		}
	}

	/**
	 * 清除所有页面
	 */
	public void clearAllPages() {
		// -1 makes back(int) walk down to index 0, so the root page closes too and the index-0
		// listener is not called.
		back(-1);
	}

	public void clearCachePages(){
		// Drops every hidden id and its map entry from the end of the list, without closing the
		// pages; the visible stack is untouched.
		int size = mHiddenPageList.size();
		while(size > 0){
			String key = mHiddenPageList.remove(size - 1);
			mCachePageMap.remove(key);
			size = mHiddenPageList.size();
		}
	}

	/**
	 * 判断当前页面是否被缓存
	 * @param object
	 */
	public boolean isCachedPage(Object object) {
		// Uses the first map entry whose object equals the argument, in HashMap order, and reports
		// that wrapper's cache flag; an unknown object gives false.
		if (object == null) {
			return false;
		}
		synchronized (mCachePageMap) {
			Iterator<Entry<String, PageObject>> iterators = mCachePageMap.entrySet().iterator();
			while (iterators.hasNext()) {
				Entry<String, PageObject> entry = iterators.next();
				PageObject pageObj = entry.getValue();
				if (pageObj != null && pageObj.getObject().equals(object)) {
					return pageObj.isCached();
				}
			}
		}
		return false;
	}
	/**
	 * 关闭非缓存的页面
	 */
	@SuppressWarnings("unused")
	private void clearNotCachePages(Object object){
		// Resolves the host activity of object, then closes every registered page that is not
		// cached and is not that activity itself. Pages are collected first and closed after the
		// loop, so the map is not walked while close runs.
		ArrayList<PageObject> objectList = new ArrayList<PageManager.PageObject>();
		FragmentActivity activity = null;
		if(object != null){
			if(object instanceof IHybridPage){
				activity = ((IHybridPage)object).getActivity();
			}else if(object instanceof FragmentActivity){
				activity = (FragmentActivity) object;
			}else if(object instanceof Fragment){
				activity = ((Fragment)object).getActivity();
			}
		}
			
		Iterator<Entry<String, PageObject>> iterators = mCachePageMap.entrySet().iterator();
		while(iterators.hasNext()){
			Entry<String, PageObject> entry = iterators.next();
			String key = entry.getKey();
			PageObject pageObj = entry.getValue();
			if(pageObj != null && !activity.equals(pageObj.getObject()) && !pageObj.isCached()){
				objectList.add(pageObj);
			}
		}
		
		for(PageObject object2 : objectList){
			object2.close();
		}
	}
	

	/**
	 * 加入页面
	 */
	public void pushPage(Object object, String pageId, boolean isCache) {
		// Only IHybridPage, FragmentActivity and Fragment objects are accepted; anything else is
		// ignored without error. If pageId is already the key of a different object, put replaces
		// that wrapper and the id is appended again, so it can appear twice on the stack.
		if (object == null) {
			return;
		} 
		if(!(object instanceof IHybridPage) && !(object instanceof FragmentActivity) && !(object instanceof Fragment)){
			return;
		}
		
		Iterator<Entry<String, PageObject>> iterators = mCachePageMap.entrySet().iterator();
		while(iterators.hasNext()){
			Entry<String, PageObject> entry = iterators.next();
			PageObject tPage = entry.getValue();
			// The same object is never stored twice; pushing it again only re-adds its id to the
			// stack, using the stored key rather than the id given now.
			if (tPage.getObject() == object) {
				String storedKey = entry.getKey();
				if (!mHybridPageList.contains(storedKey)) {
					mHybridPageList.add(storedKey);
				}
				return;
			}
		}

		if (pageId == null || TextUtils.isEmpty(pageId)) {
			// A missing id gets "page_id_" plus a random UUID, so such pages never collide with
			// each other.
			pageId = "page_id_" + UUID.randomUUID().toString();
		}

		// Appending to the stack makes the new page the current one.
		mCachePageMap.put(pageId, new PageObject(object, pageId, isCache));
		mHybridPageList.add(pageId);
	}
	

	/**
	 * 把页面加入页面缓存
	 */
	public void storePage(Object object, String pageId, boolean isCache) {
		// Registers a page in the map without stacking it, so getPage and showPage can find it
		// before it becomes current; an object already registered is left unchanged.
		if (object == null) {
			return;
		} 
		if(!(object instanceof IHybridPage) && !(object instanceof FragmentActivity) && !(object instanceof Fragment)){
			return;
		}
		
		Iterator<Entry<String, PageObject>> iterators = mCachePageMap.entrySet().iterator();
		while(iterators.hasNext()){
			Entry<String, PageObject> entry = iterators.next();
			PageObject tPage = entry.getValue();
			if (tPage.getObject() == object) {
				return;
			}
		}
		
		if (pageId == null || TextUtils.isEmpty(pageId)) {
			pageId = "page_id_" + UUID.randomUUID().toString();
		}

		mCachePageMap.put(pageId, new PageObject(object, pageId, isCache));
	}

	/**
	 * 从页面缓存和页面列表中移除Page
	 * @param object
	 */
	public void popPage(Object object) {
		// Removes the page's map entry and every occurrence of its id on the stack, with its info
		// item, without closing the page. The id comes from the wrapper's getPageId, not the map
		// key.
		synchronized (mHybridPageList) {
			String pageId = "";
			Iterator<Entry<String, PageObject>> iterators = mCachePageMap.entrySet().iterator();
			while(iterators.hasNext()){
				Entry<String, PageObject> entry = iterators.next();
				PageObject tPage = entry.getValue();
				if (tPage != null && tPage.getObject() == object) {
					pageId = tPage.getPageId();
					break;
				}
			}
			
			mCachePageMap.remove(pageId);
			// Walks downward so each removal leaves the indices still to be visited unchanged,
			// which lets it remove duplicates in one pass.
			for (int i = mHybridPageList.size() - 1; i > -1; i--) {
				if (pageId == null) {
					break;
				}
				String key = mHybridPageList.get(i);
				if (pageId.equals(key)) {
					mHybridPageList.remove(i);
					removeInfo(key);
				}
			}
		}
	}

	public void removePage(Object object) {
		// Like popPage, but closes the page first and removes only its topmost stack occurrence.
		int index = mHybridPageList.size() - 1;
		synchronized (mHybridPageList) {
			String pageId = "";
			Iterator<Entry<String, PageObject>> iterators = mCachePageMap.entrySet().iterator();
			while(iterators.hasNext()){
				Entry<String, PageObject> entry = iterators.next();
				PageObject tPage = entry.getValue();
				if (tPage != null && tPage.getObject() == object) {
					pageId = tPage.getPageId();
					// close runs inside the lock and before the map removal; for fragments it
					// commits a transaction on the host.
					tPage.close();
					break;
				}
			}
			
			mCachePageMap.remove(pageId);
			for (; index > -1; index--) {
				if (pageId == null) {
					break;
				}
				String key = mHybridPageList.get(index);
				if (pageId.equals(key)) {
					mHybridPageList.remove(index);
					removeInfo(key);
					break;
				}
			}
		}
	}

	/**
	 * 根据pageId关闭相应的页面
	 * @param pageId
	 */
	public void removePage(String pageId) {
		// Removes and closes the wrapper stored under this key, then drops the topmost stack
		// occurrence of the id; the stack entry is removed even when the map had no wrapper.
		int index = mHybridPageList.size() - 1;
		if (pageId == null) {
			return;
		}
		
		synchronized (mHybridPageList) {
			PageObject object = mCachePageMap.remove(pageId);
			if (object != null) {
				object.close();
			}
			
			for (; index > -1; index--) {
				String key = mHybridPageList.get(index);
				if (key != null && key.equals(pageId)) {
					mHybridPageList.remove(index);
					removeInfo(key);
					break;
				}
			}
		}
	}
	
	/**
	 * 根据pageId关闭相应的隐藏页面
	 * @param pageId
	 */
	public void removeHiddenPage(String pageId){
		// The hidden-list counterpart of removePage(String); no info item is removed because
		// hidePage already dropped it.
		int index = mHiddenPageList.size() - 1;
		if (pageId == null) {
			return;
		}
		
		synchronized (mHiddenPageList) {
			PageObject object = mCachePageMap.remove(pageId);
			if (object != null) {
				object.close();
			}
			
			for (; index > -1; index--) {
				String key = mHiddenPageList.get(index);
				if (key != null && key.equals(pageId)) {
					mHiddenPageList.remove(index);
					break;
				}
			}
		}
	}
	/**
	 * 显示页面
	 * @param object
	 */
	public void showPage(Object object) {
		// Bookkeeping only: moves the page's id from the hidden list to the top of the stack,
		// without calling PageObject.showPage. An id already on the stack stays where it is, and
		// an object missing from the map adds nothing.
		String pageId = "";
		Iterator<Entry<String, PageObject>> iterators = mCachePageMap.entrySet().iterator();
		while(iterators.hasNext()){
			Entry<String, PageObject> entry = iterators.next();
			PageObject tPage = entry.getValue();
			if (tPage.getObject() == object) {
				pageId = tPage.getPageId();
				break;
			}
		}
		
		int len = mHiddenPageList.size();
		for (int i = 0; i < len; i++) {
			String key = mHiddenPageList.get(i);
			if (key != null && key.equals(pageId)) {
				mHiddenPageList.remove(i);
				break;
			}
		}

		len = mHybridPageList.size();
		for (int i = 0; i < len; i++) {
			if (mHybridPageList.get(i).equals(pageId)) {
				return;
			}
		}

		if (!TextUtils.isEmpty(pageId)) {
			mHybridPageList.add(pageId);
		}
	}
	
	/**
	 * 显示页面
	 * @param pageId
	 */
	public void showPage(String pageId){
		// Same moves as showPage(Object) but by id, without checking the map, so an unregistered
		// id can reach the stack.
		int len = mHiddenPageList.size();
		for (int i = 0; i < len; i++) {
			String key = mHiddenPageList.get(i);
			if (pageId != null && pageId.equals(key)) {
				mHiddenPageList.remove(i);
				break;
			}
		}
		
		len = mHybridPageList.size();
		for (int i = 0; i < len; i++) {
			String key = mHybridPageList.get(i);
			if (key != null && key.equals(pageId)) {
				return;
			}
		}

		if (!TextUtils.isEmpty(pageId)) {
			mHybridPageList.add(pageId);
		}
	}
	
	/**
	 * 隐藏页面
	 * @param object
	 */
	public void hidePage(Object object) {
		// Bookkeeping only: moves the page's id from the stack to the hidden list and drops its
		// info item, leaving the page's visibility unchanged.
		String pageId = "";
		Iterator<Entry<String, PageObject>> iterators = mCachePageMap.entrySet().iterator();
		while(iterators.hasNext()){
			Entry<String, PageObject> entry = iterators.next();
			PageObject tPage = entry.getValue();
			if (tPage.getObject() == object) {
				pageId = tPage.getPageId();
				break;
			}
		}

		int len = mHybridPageList.size();
		for (int i = 0; i < len; i++) {
			String key = mHybridPageList.get(i);
			if (key != null && key.equals(pageId)) {
				mHybridPageList.remove(i);
				removeInfo(key);
				break;
			}
		}
		
		len = mHiddenPageList.size();
		for (int i = 0; i < len; i++) {
			if (mHiddenPageList.get(i).equals(pageId)) {
				return;
			}
		}
		
		if (!TextUtils.isEmpty(pageId)) {
			mHiddenPageList.add(pageId);
		}
	}

	/**
	 * 隐藏页面
	 * @param pageId
	 */
	public void hidePage(String pageId){
		// Same moves as hidePage(Object) but by id; an id not on the stack is still added to the
		// hidden list.
		int len = mHybridPageList.size();
		for (int i = 0; i < len; i++) {
			String key = mHybridPageList.get(i);
			if (pageId != null && pageId.equals(key)) {
				mHybridPageList.remove(i);
				removeInfo(pageId);
				break;
			}
		}
		
		len = mHiddenPageList.size();
		for (int i = 0; i < len; i++) {
			String key = mHiddenPageList.get(i);
			if (key != null && key.equals(pageId)) {
				return;
			}
		}
		
		if (!TextUtils.isEmpty(pageId)) {
			mHiddenPageList.add(pageId);
		}
	}
	
	// 本地存储pageItem
	public void recordInfo(PageInfoItem pageInfoItem){
		// The first item recorded for a page id is kept, and later items with the same id are
		// ignored.
		if (mPageInfoList == null || pageInfoItem == null) {
			return;
		}
		
		int len = mPageInfoList.size();
		for (int j = 0; j < len; j++) {
			PageInfoItem ret = mPageInfoList.get(j);
			if (ret != null && ret.getPageid().equals(pageInfoItem.getPageid())) {
				return;
			}
		}

		mPageInfoList.add(pageInfoItem);
	}
	
	/**
	 * Linear search that returns the first item whose id equals pageId, or null.
	 */
	public PageInfoItem getPageInfo(String pageId){
		if (mPageInfoList == null) {
			return null;
		}
		int len = mPageInfoList.size();
		for (int i = 0; i < len; i++) {
			PageInfoItem ret = mPageInfoList.get(i);
			if (ret != null && ret.getPageid().equals(pageId)) {
				return ret;
			}
		}
		return null;
	}

	/**
	 * Removes only the first matching item, which is enough because recordInfo stores at most one
	 * per id.
	 */
	public void removeInfo(String pageId){
		if(mPageInfoList != null){
			int len = mPageInfoList.size();
			int index = -1;
			for(int j =0; j < len; j ++){
				PageInfoItem ret = mPageInfoList.get(j);
				if(ret != null && ret.getPageid().equals(pageId)){
					index = j;
					break;
				}
			}
			
			if(index != -1){
				mPageInfoList.remove(index);
			}
		}
	}
	
	/**
	 * Returns the manager's own list, so changes the caller makes show up here.
	 */
	public ArrayList getHistory(){
		return mPageInfoList;
	}

	/**
	 * Implemented by callers that handle a back step reaching index 0, such as leaving the app or
	 * the mini-app.
	 */
	public interface PageBackIndex0Interface {
		public void onReceivePageBackIndex0();
	}

	/**
	 * Chooses between the one-entry and two-entry back steps used when a Fragment is on top.
	 */
	public void setHasCustomPageManager(boolean has) {
		this.hasCustomPageManager = has;
	}

    /**
     * Records a new floor equal to the page count minus thirdPartValue. Example: 6 pages and
     * thirdPartValue 1 give floor 5; once the stack grows to 7 with an activity on top, back()
     * closes index 6, and at size 6 it stops because 6 - 1 = 5 <= 5.
     */
    public void entryNewAppStatus(int thirdPartValue) {
		if (mAppStatusList == null) {
			mAppStatusList = new ArrayList();
		}
		mAppStatusList.add(getPageCount() - thirdPartValue);
    }

	/**
	 *  退出最近的程序状态，并回退到其起始页面
	 */
    public void exitNewAppStatus() {
		// Pops the latest floor and closes every stack entry from that index up. Example: floor 5
		// closes indices 5 and above, leaving 5 pages; floor 0 only notifies the listener.
		if ((mAppStatusList != null) && (mAppStatusList.size() > 0)) {
			int status = (int)mAppStatusList.get(mAppStatusList.size() - 1);
			mAppStatusList.remove(mAppStatusList.size() - 1);
			back(status);
		}
    }

	/**
	 *  判断小程序中是否可以返回，方便小程序使用
	 */
	public boolean canGoBack() {
		// Returns false when the stack holds at most floor + 2 entries. The exception is exactly
		// floor + 2 entries, where the two pages above the floor either live in different host
		// activities or are both fragments. Example: floor 0 with activity A and then a fragment
		// hosted in A gives false; two separate activities give true.
		boolean canGoBack = true;

		int pageCount = getPageCount();

		int statusCount = 0;
		if (mAppStatusList != null && mAppStatusList.size() > 0) {
			statusCount = (int)mAppStatusList.get(mAppStatusList.size() - 1);
		}

		if (pageCount <= statusCount + 2) {
			if (pageCount == statusCount + 2) {
				Object object1 = getPageAt(statusCount);
				Object object2 = getPageAt(statusCount + 1);
				if (getContainerActivity(object1) != getContainerActivity(object2) || ((object1 instanceof Fragment) && (object2 instanceof Fragment))) {
					canGoBack = true;
				} else {
					canGoBack = false;
				}
			} else {
				canGoBack = false;
			}
		}

		return canGoBack;
	}

	/**
	 * Finishes the matching tasks and kills other processes, then System.exit(0) ends this
	 * process, so the call does not return normally.
	 */
	private void killAppProcess() {
		killMiniappProcess();
		System.exit(0);
	}

}
