/*
 * Binds the layout's ListView (id android.R.id.list) and pages through data one block at a time,
 * with subclasses loading the rows. Touch, key and scroll listeners notice when the user has
 * reached the top or bottom of the shown rows. They record the direction in addNextPage, guard
 * with loadingPage so that one gesture asks once, and call loadPageIfNeeded, or the page hooks
 * directly for keys. loadPageIfNeeded works out pendingFirstIndex, calls onFirstListItemDisplayed
 * or onLastListItemDisplayed, and copies the value into firstIndex. showChangePageToast tells the
 * user when there is no page further, at most once every three seconds. getResources pins the font
 * scale to 1.
 */
package com.wellebex.business.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.wellebex.common.utils.Tool;

public abstract class AbstractListActivity extends AbstractBaseActivity {
	
	/**
	 * Step used when paging backwards; as a short it keeps the index arithmetic below in short
	 * range.
	 */
	protected short PAGE_SIZE = 20;
	/**
	 * Data offset of the first shown row; loadPageIfNeeded overwrites it with pendingFirstIndex on
	 * every call, whether or not a hook ran.
	 */
	protected int firstIndex = 0;
	/**
	 * Paging direction shared by all listeners: true means toward the next page (the finger moved
	 * up or DPAD_DOWN was pressed), false means toward the previous page.
	 */
	protected boolean addNextPage = true;
	protected int selectionPosition = 0;
	/**
	 * When false, reaching the bottom only shows the last-page toast instead of calling
	 * onLastListItemDisplayed.
	 */
	protected boolean hasNextPage = true;
	private Handler handler = new Handler();
	private boolean initialized = false;

	/**
	 * Posted from onWellebexInitPage so the list is offered focus after the current layout pass
	 * instead of during it.
	 */
	private Runnable focusListRunnable = new Runnable() {
		public void run() {
			if (mList != null) {
				mList.focusableViewAvailable(mList);
			}
		}
	};
	protected OnKeyListener mKeyListener;
	private OnTouchListener touchListener;
	protected OnScrollListener mScrollListener;
	private OnItemClickListener itemClickListener = new OnItemClickListener() {

		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			onListItemClick((ListView) parent, view, position, id);
		}
	};
	protected ListAdapter mAdapter;
	/**
	 * 用于标记第一页向上翻页时，被触摸点位置
	 */
	int touchDownY = 0;
	/**
	 * Set just before a load is requested so later move or scroll events in the same gesture do
	 * not ask again; only ACTION_UP in the touch listener clears it.
	 */
	boolean loadingPage = false;
	short pendingFirstIndex = 0;
	/**
	 * Cleared by showChangePageToast and restored by a delayed runnable 3000 ms later.
	 */
	boolean toastEnabled = true;

	protected ListView mList;

	/**
	 * Called with the start index of the previous page and a row count; the default does nothing.
	 */
	protected void onFirstListItemDisplayed(short index, int pageSize) {

	}

	/**
	 * Called with the start index of the next page and the number of visible rows; the default
	 * does nothing.
	 */
	protected void onLastListItemDisplayed(short index, int pageSize) {

	}

	/**
	 * 列表项被点击的系统回调
	 * 
	 * @param l
	 * @param v
	 * @param position
	 * @param id
	 */
	protected void onListItemClick(ListView l, View v, int position, long id) {
	}

	/**
	 * 支持出现后隐藏的更新功能
	 */
	protected void hideUpdateView() {
	}

	@Override
	protected void onRestoreInstanceState(Bundle state) {
		// ensureList returns without doing anything, so this only hands the restored state to the
		// superclass.
		ensureList();
		super.onRestoreInstanceState(state);
	}

	@Override
	protected void onWellebexInitPage() {
		View emptyView = findViewById(android.R.id.empty);
		mList = (ListView) findViewById(android.R.id.list);
		if (mList == null) {
			throw new RuntimeException(
					"Your content must have a ListView or a HListView whose id attribute is "
							+ "'android.R.id.list' or 'R.id.HList'");
		}
		// The empty view may be null if the layout has none; the list then simply shows nothing
		// when it has no rows.
		mList.setEmptyView(emptyView);
		mList.setOnItemClickListener(itemClickListener);
		// Subclasses return false from isSupportAutogrow to keep the list from paging on scroll.
		if (isSupportAutogrow() && mList != null) {
			mList.setOnScrollListener(getOnScrollListener());
		}
		// On a repeated init the list view is a new object, so the adapter held from the first
		// pass is attached to it again.
		if (initialized) {
			setListAdapter(mAdapter);
		}
		handler.post(focusListRunnable);
		initialized = true;
	}

	/**
	 * Must run after onWellebexInitPage has found mList; ensureList creates nothing, so an earlier
	 * call fails at mList.setAdapter.
	 */
	public void setListAdapter(ListAdapter adapter) {
		synchronized (this) {
			ensureList();
			mAdapter = adapter;
			mList.setAdapter(adapter);
		}
	}

	private void ensureList() {
		if (mList != null) {
			return;
		}
	}

	public void setSelection(int position) {
		if (mList != null) {
			mList.setSelection(position);
		}
	}

	/**
	 * 
	 * @return success?ListView:null
	 * */
	public ListView getListView() {
		ensureList();
		return mList;
	}

	/**
	 * Get the activity's list adapter, which may be null.
	 * 
	 * @see #setListAdapter
	 */
	public Adapter getListAdapter() {
		if (mList != null) {
			return mAdapter;
		}
		return null;
	}

	protected OnTouchListener getOnTouchListener() {
		if (touchListener == null) {
			// Built once and cached; lastChildTop is taken once and then kept for the life of this
			// listener.
			touchListener = new OnTouchListener() {
				private int lastChildTop = -1;

				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						touchDownY = (int) event.getY();
						break;
					// Ends a gesture: loadingPage is cleared so the next drag can load again, and
					// the final Y decides the direction, e.g. down at 400 and up at 300 gives
					// addNextPage true.
					case MotionEvent.ACTION_UP:
						if (loadingPage) {
							selectionPosition = 0;
						}
						loadingPage = false;
						if (event.getY() < touchDownY) {
							addNextPage = true;
						} else {
							addNextPage = false;
						}
						break;
					case MotionEvent.ACTION_MOVE:
						ListView listView = getListView();
						int totalNum = listView.getCount();
						int lastVisibleNum = listView.getLastVisiblePosition();
						int firstVisibleNum = listView.getFirstVisiblePosition();
						int childNum = listView.getChildCount();
						if (event.getY() < touchDownY) {
							addNextPage = true;
						} else {
							addNextPage = false;
						}
						// Every row already fits on screen, so there is nothing to page.
						if (childNum == totalNum) {
							break;
						}

						if (lastChildTop == -1) {
							// lastVisibleNum - firstVisibleNum - 1 is the second-to-last visible
							// child, e.g. first 10 and last 19 give child 8.
							if (listView.getChildAt(lastVisibleNum
									- firstVisibleNum - 1) != null) {
								lastChildTop = listView.getChildAt(
										lastVisibleNum - firstVisibleNum - 1)
										.getTop();
							}
						}

						// Backward paging: the user pulls down and the first child's top sits more
						// than 50 px below the list top.
						if (!addNextPage && listView.getChildAt(0) != null
								&& listView.getChildAt(0).getTop() > 50
								&& !loadingPage) {
							loadingPage = true;
							loadPageIfNeeded(firstVisibleNum, lastVisibleNum,
									childNum, totalNum);
						} else if (addNextPage && totalNum - 1 == lastVisibleNum) {
							if (listView.getChildAt(lastVisibleNum
									- firstVisibleNum) != null) {
								if (listView.getChildAt(
										lastVisibleNum - firstVisibleNum)
										.getTop() < lastChildTop) {
									if (!loadingPage) {
										loadingPage = true;
										loadPageIfNeeded(firstVisibleNum,
												lastVisibleNum, childNum,
												totalNum);
									}
								}

							}
						}

						break;
					default:
						break;
					}
					// Returning false lets the ListView still handle the touch and scroll
					// normally.
					return false;
				}
			};
		}
		return touchListener;
	}

	protected OnKeyListener getOnKeyListener() {
		if (mKeyListener == null) {
			mKeyListener = new OnKeyListener() {
				private int visibleItemCount = 0;
				private int itemCount = 0;
				private int selectIndex = 0;

				public boolean onKey(View v, int keyCode, KeyEvent event) {
					// Only the first key-down counts; repeats and key-ups fall through so one
					// press pages at most once.
					if (event.getRepeatCount() != 0) {
						return false;
					}
					if (event.getAction() == KeyEvent.ACTION_UP) {
						return false;
					}
					switch (keyCode) {
					case KeyEvent.KEYCODE_DPAD_UP:
						visibleItemCount = getListView().getChildCount();
						selectIndex = getListView().getSelectedItemPosition();
						addNextPage = false;
						// On the top row with firstIndex 40 and PAGE_SIZE 20 this asks for offset
						// 20; with firstIndex 0 it shows the first-page toast.
						if (selectIndex == 0) {
							if (firstIndex == 0) {
								// 已经是第一页了
								showChangePageToast(addNextPage);
								return false;
							} else {
								// The short cast wraps for very large indexes. A negative result
								// clamps to 0 and requests from the start.
								pendingFirstIndex = (short) (firstIndex - PAGE_SIZE);
								if (pendingFirstIndex < 0) {
									pendingFirstIndex = 0;
									onFirstListItemDisplayed(
											pendingFirstIndex, visibleItemCount);
								} else {
									onFirstListItemDisplayed(
											pendingFirstIndex, visibleItemCount);
								}
							}
						}
						break;
					case KeyEvent.KEYCODE_DPAD_DOWN:
						visibleItemCount = getListView().getChildCount();
						itemCount = getListView().getCount();
						addNextPage = true;
						// 判断是否到下一页
						selectIndex = getListView().getSelectedItemPosition();
						// On the last row with firstIndex 20 and 20 rows it asks for offset 40,
						// unless 40 equals getScNumber(), which means the end of the data.
						if (selectIndex == itemCount - 1) {
							// 最后一项被选中
							if (firstIndex + itemCount == getScNumber()) {
								// 已经是最后一页了
								showChangePageToast(addNextPage);
								// Consuming the key at the last page stops focus from leaving the
								// list.
								return true;
							} else {
								pendingFirstIndex = (short) (firstIndex + itemCount);
								onLastListItemDisplayed(pendingFirstIndex,
										visibleItemCount);
							}
						}
						break;
					default:
						break;
					}
					return false;
				}
			};
		}
		return mKeyListener;
	}

	protected boolean isSupportAutogrow() {
		return true;
	}

	protected OnScrollListener getOnScrollListener() {
		if (mScrollListener == null) {
			mScrollListener = new OnScrollListener() {
				private int firstVisibleItem = 0;
				private int visibleItemCount = 0;
				private int lastVisibleNum = 0;
				private int totalItemCount = 0;
				private int lastScreenY;

				public void onScroll(AbsListView view, int firstVisibleItem2,
						int visibleItemCount2, int totalItemCount2) {
					int[] temp = new int[2];
					View v = view.getChildAt(firstVisibleItem2
							+ visibleItemCount2 - 1);
					if (v != null) {
						v.getLocationInWindow(temp);
					}
				}

				// TOUCH_SCROLL records the screen Y of the edge child, which is the last child
				// when moving forward and the first child otherwise. IDLE and FLING measure the
				// same child again. An unchanged Y means the list could not move, so it is pinned
				// at that end and a page is requested.
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					if (view == null) {
						return;
					}
					switch (scrollState) {
					case OnScrollListener.SCROLL_STATE_IDLE:
						firstVisibleItem = view.getFirstVisiblePosition();
						lastVisibleNum = view.getLastVisiblePosition();
						visibleItemCount = view.getChildCount();
						totalItemCount = view.getCount();

						int[] temp = new int[2];
						if (addNextPage) {
							if (view.getChildAt(visibleItemCount - 1) != null) {
								view.getChildAt(visibleItemCount - 1)
										.getLocationOnScreen(temp);
							}
						} else {
							if (view.getChildAt(0) != null) {
								view.getChildAt(0).getLocationOnScreen(temp);
							}
						}
						// Unmatched Y, e.g. 0 here against MAX_VALUE stored when no child was
						// found, means no load.
						if (temp[1] == lastScreenY) {
							if (firstVisibleItem == 0 && !addNextPage
									&& !loadingPage) {
								loadingPage = true;
								loadPageIfNeeded(firstVisibleItem,
										lastVisibleNum, visibleItemCount,
										totalItemCount);
							} else if (lastVisibleNum == totalItemCount - 1
									&& addNextPage) {// 最后一項
								if (!loadingPage) {
									loadingPage = true;
									loadPageIfNeeded(firstVisibleItem,
											lastVisibleNum, visibleItemCount,
											totalItemCount);
								}
							}
						}
						break;
					case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
						firstVisibleItem = view.getFirstVisiblePosition();
						lastVisibleNum = view.getLastVisiblePosition();
						visibleItemCount = view.getChildCount();
						totalItemCount = view.getCount();
						int[] topTemp = new int[2];
						// MAX_VALUE stays in place when no child is found, so it cannot match a
						// real position read later.
						topTemp[0] = Integer.MAX_VALUE;
						topTemp[1] = Integer.MAX_VALUE;
						try {
							if (addNextPage && visibleItemCount >= 1) {
								if (view.getChildAt(visibleItemCount - 1) != null) {
									view.getChildAt(visibleItemCount - 1)
											.getLocationOnScreen(topTemp);
								}

							} else {
								if (view.getChildAt(0) != null) {
									view.getChildAt(0).getLocationOnScreen(
											topTemp);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						lastScreenY = topTemp[1];
						break;
					case OnScrollListener.SCROLL_STATE_FLING:
						firstVisibleItem = view.getFirstVisiblePosition();
						lastVisibleNum = view.getLastVisiblePosition();
						visibleItemCount = view.getChildCount();
						totalItemCount = view.getCount();
						int[] flingTemp = new int[2];
						if (addNextPage) {
							if (view.getChildAt(visibleItemCount - 1) != null) {
								view.getChildAt(visibleItemCount - 1)
										.getLocationOnScreen(flingTemp);
							}
						} else {
							if (view.getChildAt(0) != null) {
								view.getChildAt(0).getLocationOnScreen(flingTemp);
							}
						}
						if (flingTemp[1] == lastScreenY) {
							if (firstVisibleItem == 0 && !addNextPage
									&& !loadingPage) {
								loadingPage = true;
								loadPageIfNeeded(firstVisibleItem,
										lastVisibleNum, visibleItemCount,
										totalItemCount);
							} else if (lastVisibleNum == totalItemCount - 1
									&& addNextPage) {// 最后一項
								if (!loadingPage) {
									loadingPage = true;
									loadPageIfNeeded(firstVisibleItem,
											lastVisibleNum, visibleItemCount,
											totalItemCount);
								}
							}
						}
						break;
					default:
						break;
					}
				}
			};
		}
		return mScrollListener;

	}

	/**
	 * 到达列表首尾时请求上一页或下一页
	 */
	final void loadPageIfNeeded(int firstVisibleItem, int lastVisibleNum,
			int visibleItemCount, int totalItemCount) {
		// Downward requests start right after the loaded rows; upward requests start one PAGE_SIZE
		// earlier. Either way the hook must run only when the list is at that end.
		if (addNextPage) {
			// 向下滚动
			if (hasNextPage) {
				// 滚动到底部时如果仍有数据则获取新的一页
				if (lastVisibleNum == totalItemCount - 1) {
					// Continues just past the last row shown. With firstIndex 40 and 20 rows,
					// pendingFirstIndex becomes 60; the short cast wraps past 32767.
					pendingFirstIndex = (short) (firstIndex + totalItemCount);
					onLastListItemDisplayed(pendingFirstIndex, visibleItemCount);
				}
			} else {
				if (lastVisibleNum == totalItemCount - 1) {
					// 没有更多数据
					showChangePageToast(!hasNextPage);
				}
			}
		} else {
			// 向上滚动
			if (firstVisibleItem == 0) {
				// firstIndex 10 gives -10, which is clamped to 0 and requested with PAGE_SIZE - 1
				// = 19 rows; firstIndex 0 shows the first-page toast.
				pendingFirstIndex = (short) (firstIndex - PAGE_SIZE);
				if (pendingFirstIndex < 0) {
					pendingFirstIndex = 0;
					if (firstIndex != 0) {
						onFirstListItemDisplayed(pendingFirstIndex,
								PAGE_SIZE - 1);
					} else {
						// 已经是第一页了
						showChangePageToast(addNextPage);
					}
				} else {
					onFirstListItemDisplayed(pendingFirstIndex,
							visibleItemCount);
				}
			}
		}
		firstIndex = pendingFirstIndex;
	}

	protected void showChangePageToast(boolean atLastPage) {
		if (!toastEnabled) {
			return;
		}
		toastEnabled = false;
		// Re-enables toasts after 3000 ms, so repeated edge hits within that time stay silent.
		handler.postDelayed(new Runnable() {
			public void run() {
				toastEnabled = true;
			}
		}, 3000);
		if (atLastPage) {
			// 已经是最后一页了
			Tool.showToast("\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u9875\u4e86");
		} else {
			// 已经是第一页了
			Tool.showToast("\u5df2\u7ecf\u662f\u7b2c\u4e00\u9875\u4e86");
		}
	}

	/**
	 * Forces fontScale back to 1 so the system font-size setting does not resize text in these
	 * screens. API 17 and up rebuild Resources from a configuration context and reset
	 * scaledDensity to density; older versions update the configuration in place.
	 */
	@Override
	public Resources getResources() {
		Resources res = super.getResources();
		Configuration config = res.getConfiguration();
		final DisplayMetrics dm = res.getDisplayMetrics();
		if (res != null) {
            if (config.fontScale != 1) {
            	config.fontScale = 1;
            	if(Build.VERSION.SDK_INT >= 17){
            		res = createConfigurationContext(config).getResources();
            		dm.scaledDensity = dm.density * config.fontScale;
            	}else{
            		res.updateConfiguration(config, dm);
            	}
            }
		}
		return res;
	}
	
	/**
	 * @return 返回证券数
	 */
	protected int getScNumber() {
		// The default of 0 is what the DPAD_DOWN check compares firstIndex + itemCount against.
		return 0;
	}
}
