/*
 * A ListView that adds pull-down-to-refresh and pull-up-to-load-more. onTouchEvent turns vertical
 * finger movement at the top or bottom of the list into header height or footer bottom margin. On
 * release it may start a refresh or load through the listener. It then animates the header or
 * footer back with one shared Scroller, which computeScroll steps frame by frame. refreshing and
 * loadingMore stay set until the owner calls finishRefresh or finishLoadMore. Each drag step at an
 * edge also goes to the optional pull listener.
 */
package com.wellebex.scanninggmu.candeleterefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.wellebex.scanninggmu.R;

public class QwCanDeleteRefreshListView extends ListView {

	/**
	 * Raw screen Y of the previous event. Using raw Y keeps the delta independent of the list's
	 * own scrolling.
	 */
	private float lastY;
	private Scroller scroller;
	private ICanDeleteRefresListViewListener refreshListener;

	private QwCanDeleteRefreshListViewHeader header;
	private QwCanDeleteRefreshListViewFooter footer;

	private boolean pullRefreshEnabled = true;
	private boolean refreshing = false;

	private boolean loadingMore;
	private boolean loadMoreEnabled;

	private int itemCount;

	private static final int SCROLL_TARGET_HEADER = 0;
	private static final int SCROLL_TARGET_FOOTER = 1;
	
	/**
	 * Picks which view computeScroll updates. Because the Scroller is shared, starting one reset
	 * replaces any running one.
	 */
	private int scrollTarget;

	private static final int SCROLL_DURATION = 400;

	/**
	 * Drag distance is halved, so a 60px finger move changes the header or footer by 30px.
	 */
	private static final float PULL_RATIO = 2f;
	private static final int FOOTER_TRIGGER_OFFSET = 100;
	private CanDeleteRefreshListViewPullI pullListener;

	RelativeLayout headerLayout;
	/**
	 * Full height of the header's inner layout, which serves as the refresh threshold. It stays 0
	 * until the first layout pass measures it.
	 */
	int headerHeight;
	
	private boolean adapterSet = false;

	public QwCanDeleteRefreshListView(Context context) {
		super(context);
		initView(context);
	}

	public QwCanDeleteRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public QwCanDeleteRefreshListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());

		header = new QwCanDeleteRefreshListViewHeader(context);
		footer = new QwCanDeleteRefreshListViewFooter(context);

		headerLayout = (RelativeLayout) header.findViewById(R.id.CanDeleteRefreshHeaderRl);
		ViewTreeObserver vto = header.getViewTreeObserver();
		// The listener removes itself after its first call, so the threshold is measured once.
		vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				headerHeight = headerLayout.getHeight();
				ViewTreeObserver obs = getViewTreeObserver();
				obs.removeGlobalOnLayoutListener(this);
			}
		});

		addHeaderView(header);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer is added only on the first setAdapter, so replacing the adapter does not add
		// it twice.
		if (!adapterSet) {
			adapterSet = true;
			addFooterView(footer);
		}
		super.setAdapter(adapter);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		ListAdapter adapter = getAdapter();
		if (null == adapter) {
			return false;
		}
		// getAdapter returns ListView's wrapper once header or footer views exist, so this count
		// includes them and itemCount-1 is the footer's position.
		itemCount = adapter.getCount();

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// At the top the header keeps following the finger while partly shown, even when the
			// finger moves up, so pulling back shrinks it.
			if (getFirstVisiblePosition() == 0
					&& (header.getVisibleHeight() > 0 || deltaY > 0)) {
				moveHeader(deltaY / PULL_RATIO);
				notifyPullDown();
				
			} else if (getLastVisiblePosition() == (itemCount - 1)
					&& (footer.getBottomMargin() > 0 || deltaY < 0)) {
				moveFooter(-deltaY / PULL_RATIO);
				notifyPullUp();
			}
			break;
		case MotionEvent.ACTION_UP:
			// The top is checked first, so on a list short enough to show both ends, a release
			// only handles the header.
			if (getFirstVisiblePosition() == 0) {
				if (pullRefreshEnabled
						&& header.getVisibleHeight() > headerHeight) {
					refreshing = true;
					header.setState(QwCanDeleteRefreshListViewHeader.STATE_REFRESHING);
					if (refreshListener != null) {
						refreshListener.onRefresh();
					}
				}
				// Runs whether or not a refresh started, collapsing the header to 0 or to
				// headerHeight while refreshing.
				resetHeader();
			} else if (getLastVisiblePosition() == (itemCount - 1)) {
				if (loadMoreEnabled
						&& footer.getBottomMargin() > FOOTER_TRIGGER_OFFSET) {
					startLoadMore();
				}
				resetFooter();
			}
			break;
		default:
			break;
		}
		
		// The event still goes to ListView so normal scrolling keeps working.
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		// computeScrollOffset stays true while the animation runs, and postInvalidate requests the
		// next frame until it ends.
		if (scroller.computeScrollOffset()) {
			if (scrollTarget == SCROLL_TARGET_HEADER) {
				header.setVisibleHeight(scroller.getCurrY());
			} else {
				footer.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
		}
		super.computeScroll();
	}

	public void setPullRefreshEnabled(boolean enabled) {
		pullRefreshEnabled = enabled;
		if (!pullRefreshEnabled) {
			header.hide();
		}else{
			header.show();
		}
	}

	/**
	 * Enabling clears loadingMore, restores the normal label and makes a footer tap start a load.
	 */
	public void setLoadMoreEnabled(boolean enabled) {
		loadMoreEnabled = enabled;
		if (!loadMoreEnabled) {
			footer.hide();
			footer.setOnClickListener(null);
		} else {
			loadingMore = false;
			footer.show();
			footer.setState(QwCanDeleteRefreshListViewFooter.STATE_NORMAL);
			footer.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startLoadMore();
				}
			});
		}
	}

	/**
	 * Once refreshing is cleared, resetHeader animates the header all the way to 0.
	 */
	public void finishRefresh() {
		if (refreshing) {
			refreshing = false;
			resetHeader();
		}
	}

	public void finishLoadMore() {
		if (loadingMore) {
			loadingMore = false;
			footer.setState(QwCanDeleteRefreshListViewFooter.STATE_NORMAL);
		}
	}

	private void moveHeader(float delta) {
		// The delta is truncated, so 2.5 adds 2. getVisibleHeight reads the measured height, which
		// catches up only after layout.
		header.setVisibleHeight((int) delta + header.getVisibleHeight());
		// While refreshing, the header keeps its REFRESHING state during further drags.
		if (pullRefreshEnabled && !refreshing) {
			if (header.getVisibleHeight() > headerHeight) {
				header.setState(QwCanDeleteRefreshListViewHeader.STATE_READY);
			} else {
				header.setState(QwCanDeleteRefreshListViewHeader.STATE_NORMAL);
			}
		}
	}

	private void resetHeader() {
		int height = header.getVisibleHeight();
		
		// nothing to animate when already hidden or resting at the refreshing height
		if (refreshing && height <= headerHeight || height == 0) {
			return;
		}
		int finalHeight = 0; 
		// For example, with headerHeight 100 and height 160, a refresh animates 160 to 100 over
		// 400ms. Without a refresh it animates 160 to 0.
		if (refreshing && height > headerHeight) {
			finalHeight = headerHeight;
		}
		scrollTarget = SCROLL_TARGET_HEADER;
		scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
		invalidate();
	}

	private void moveFooter(float delta) {
		// The footer switches to READY once the margin would pass 100px.
		int height = footer.getBottomMargin() + (int) delta;
		if (loadMoreEnabled && !loadingMore) {
			if (height > FOOTER_TRIGGER_OFFSET) {
				footer.setState(QwCanDeleteRefreshListViewFooter.STATE_READY);
			} else {
				footer.setState(QwCanDeleteRefreshListViewFooter.STATE_NORMAL);
			}
		}
		footer.setBottomMargin(height);
	}

	private void resetFooter() {
		int bottomMargin = footer.getBottomMargin();
		// Animates only when some margin is showing, from its current value back toward 0.
		if (bottomMargin > 0) {
			scrollTarget = SCROLL_TARGET_FOOTER;
			scroller.startScroll(0, bottomMargin, 0, -bottomMargin,
					SCROLL_DURATION);
			invalidate();
		}
	}

	/**
	 * Reached both by a pull past the trigger offset and by a footer click. Does nothing while a
	 * load is running, until finishLoadMore.
	 */
	final void startLoadMore() {
		if (loadingMore) {
			return;
		}
		loadingMore = true;
		footer.setState(QwCanDeleteRefreshListViewFooter.STATE_LOADING);
		if (refreshListener != null) {
			refreshListener.onLoadMore();
		}
	}

	public static interface ICanDeleteRefresListViewListener {
		public void onRefresh();

		public void onLoadMore();
	}

	public void setRefreshListener(ICanDeleteRefresListViewListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	public void setFooterHint(String hint) {
		footer.updateHint(hint);
	}
	
	
	public static interface CanDeleteRefreshListViewPullI {
		public void onPullUp();
		public void onPullDown();
	}
	
	private void notifyPullUp() {
		if (pullListener != null) {
			pullListener.onPullUp();
		}
	}
	
	private void notifyPullDown() {
		if (pullListener != null) {
			pullListener.onPullDown();
		}
	}

	public CanDeleteRefreshListViewPullI getPullListener() {
		return pullListener;
	}

	public void setPullListener(CanDeleteRefreshListViewPullI pullListener) {
		this.pullListener = pullListener;
	}

}
