/*
 * Builds the paged grid of base oil functions from the yuanyou_base_function config string.
 * getView inflates the host layout, sizes one to three pages from the number of comma-separated
 * entries, shows the page indicators, and then calls fillGrids. fillGrids parses each id:name
 * entry into a tile with createFunctionItem, fills up to eight tiles per page with the rest on the
 * last page, and gives each page a colored background and an item-click handler. The tiles' Bundle
 * tags carry jumpId and title_name for the click path, and fillGrids needs functionList, pageCount
 * and pageItems from getView.
 */
package com.wellebex.main.oil;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.business.hswidget.NineCaseGridView;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;
import com.wellebex.main.baseView.nineCaseWidget.NinecaseWidget;

import java.util.ArrayList;
import java.util.List;

public class NinecaseWidgetBase extends NinecaseWidget {

	private LinearLayout pageContainer;
	private LinearLayout bottomLayout;
	private ViewGroup currentItem;
	List<ViewGroup> pageItems = null; // 页面列表
	List<View> indicatorViews = new ArrayList<View>(); // 页面索引view

	private Context context;
	String functionList;
	GestureDetector gestureDetector;
	/**
	 * Stores the signed horizontal fling velocity in pixels per second, written only by
	 * GestureListener.onFling.
	 */
	float flingDistance;
	HorizontalScrollView scrollView;
	int selectedIndex;
	byte pageIndex;
	/**
	 * One page per eight raw entries, capped at 3, as computed in getView; fillGrids loops exactly
	 * this many times.
	 */
	int pageCount = 1;

	public NinecaseWidgetBase(Activity context, Handler myHandler) {
		super(context, myHandler);
		this.context = context;
	}

	@Override
	public void getView(ViewGroup container) {
		gestureDetector = new GestureDetector(activity,
				new GestureListener());
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a non-null root the inflater attaches the layout and returns that root, so the
		// lookups below search the whole container.
		View view = inflater.inflate(R.layout.home_ninecase_homepage_layout,
				container);
		scrollView = (HorizontalScrollView) view
				.findViewById(R.id.home_ninecase_hs);
		bottomLayout = (LinearLayout) view
				.findViewById(R.id.home_ninecase_bottom_layout);
		pageContainer = (LinearLayout) view
				.findViewById(R.id.home_ninecase_vf);
		view.findViewById(R.id.bottom_background_line).setVisibility(View.GONE);
		// A null config value would throw NullPointerException at the replace call below; entries
		// are comma-separated id:name pairs.
		functionList = HsConfiguration.getInstance().getParamConfig().getConfig("yuanyou_base_function");
		// Rewrites one fixed label to test anywhere in the raw string.
		functionList = functionList.replace("更多", "test");
		// Counts raw entries, so blank, malformed and more entries also count toward the page
		// count even though fillGrids drops them.
		String[] itemList = functionList.split(",");
		if (itemList.length <= 8) {
			bottomLayout.setVisibility(View.GONE);
		} else {
			bottomLayout.setVisibility(View.VISIBLE);
		}
		View view1 = view.findViewById(R.id.view1);
		// view1 is always in the list so that indicatorViews.get(0) has an element; it becomes
		// visible only when there are two or more pages.
		indicatorViews.add(view1);
		// For example, 12 entries passes only this check, giving pageCount 2 and two visible dots;
		// 17 or more entries also passes the next check, giving 3.
		if (itemList.length > 8) {
			pageCount = 2;
			view1.setVisibility(View.VISIBLE);

			View view2 = view.findViewById(R.id.view2);
			indicatorViews.add(view2);
			view.findViewById(R.id.view2).setVisibility(View.VISIBLE);
		}
		if (itemList.length > 16) {
			pageCount = 3;
			View view3 = view.findViewById(R.id.view3);
			indicatorViews.add(view3);
			view.findViewById(R.id.view3).setVisibility(View.VISIBLE);
		}
		indicatorViews.get(0).setSelected(true);
		pageIndex = 0;
		// Pages are appended in order, so the page at pageItems.get(i) is the one fillGrids fills
		// with slice i.
		for (int i = 0; i < pageCount; i++) {
			currentItem = (LinearLayout) inflater.inflate(
					R.layout.home_ninecase_item_layout, null);
			currentItem.setFocusableInTouchMode(false);
			currentItem.setLayoutParams(new LinearLayout.LayoutParams(Tool
					.L(), LinearLayout.LayoutParams.FILL_PARENT));
			if (pageItems == null) {
				pageItems = new ArrayList<ViewGroup>();
			}
			pageItems.add(currentItem);
			pageContainer.addView(currentItem);
		}
		// Must run after the page loop, since fillGrids reads each page back from pageItems.
		fillGrids();
		// Returning false leaves every touch to the scroll view's default handling.
		scrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
	}

	/**
	 * Posts all tile and adapter work through runOnUiThread, which runs it immediately on the UI
	 * thread and queues it from any other thread.
	 */
	public void fillGrids() {

		this.activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				ArrayList<View> viewList = new ArrayList<View>();
				String[] itemList = functionList.split(",");
				for (String item : itemList) {
					// Skips blank entries, entries with no colon and the more entry; only the
					// first two colon-separated parts are used.
					if (item != null && item.length() > 0) {
						String[] param = item.split(":");
						if (param.length >= 2) {
							if (param[0].equals("more")) {
								continue;
							}
							LinearLayout rlayout = createFunctionItem(param[0],
									param[1], item.indexOf(param[0]));
							if (rlayout != null)
								viewList.add(rlayout);
						}
					}
				}
				// Tracks the next tile to place across all pages.
				int j = 0;
				for (int i = 0; i < pageCount; i++) {
					ArrayList<View> currentViewList = new ArrayList<View>();
					// Every page but the last holds eight items and the last holds the remainder.
					// If filtering leaves too few items, the later pages stay short or empty.
					int end = i < pageCount - 1 ? Math.min(j + 8, viewList.size())
							: viewList.size();
					// Example: 10 tiles over 2 pages gives end = min(0 + 8, 10) = 8 for page 0 and
					// end = 10 for page 1; the Math.min stops an early page from reading past the
					// list when few tiles survive.
					for (int k = j; k < end; k++, j++) {
						currentViewList.add(viewList.get(k));
					}
					NinecaseAdapter adapter = new NinecaseAdapter(context,
							currentViewList);
					NineCaseGridView globalNineCaseGridView = (NineCaseGridView) pageItems
							.get(i).findViewById(R.id.home_ninecase_item);
					RelativeLayout rLayout = (RelativeLayout) pageItems.get(i)
							.findViewById(R.id.home_ninecase_layout);
					// Colors exist for pages 0, 1 and 2 only, which matches the pageCount limit of
					// 3.
					GradientDrawable gradientDrawable =new GradientDrawable();
					if(i == 0){
						gradientDrawable.setColor(Color.parseColor("#FFF75858"));
					}
					if(i == 1){
						gradientDrawable.setColor(Color.parseColor("#ffF77E40"));
					}
					if(i == 2){
						gradientDrawable.setColor(Color.parseColor("#ff34BEF0"));
					}
					rLayout.setBackgroundDrawable(gradientDrawable);

					globalNineCaseGridView.setAdapter(adapter);
					globalNineCaseGridView
							.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								public void onItemClick(AdapterView<?> parent, View view,
										int positon, long id) {
									// Walks fixed ancestor levels from the clicked tile to the
									// grid (parent2), a group whose child index is used as the
									// page number (parent3 and parent4), and the section container
									// (parent6); the casts hold only for this exact layout
									// nesting.
									ViewGroup parent1 = (ViewGroup) view
											.getParent();
									NineCaseGridView parent2 = (NineCaseGridView) parent1
											.getParent().getParent();
									ViewGroup parent3 = (ViewGroup) parent2
											.getParent();
									ViewGroup parent4 = (ViewGroup) parent3
											.getParent().getParent();
									LinearLayout parent5 = (LinearLayout) parent4
											.getParent();
									LinearLayout parent6 = (LinearLayout) parent5
											.getParent();
									// In the base section, the index is the tile's position inside
									// its own grid.
									if (parent6.getId() == R.id.home_base_function) {
										selectedIndex = parent2.indexOfChild(view);
										if (onFunctionClickListener != null) {
											onFunctionClickListener.onFucntionClick(view, selectedIndex);
										}
									} else if (parent6.getId() == R.id.home_added_function) {
										// In the added section, eight is added for each page after
										// the first, with parent4's child index counted from 1;
										// grid position 5 with parent4 at child 3 gives 5 + 8 * 2
										// = 21.
										selectedIndex = parent2.indexOfChild(view) + 8
												* (parent3.indexOfChild(parent4) - 1);
										if (onFunctionClickListener != null) {
											onFunctionClickListener.onFucntionClick(view, selectedIndex);
										}
									}
								}
							});

				}
			}
		});
	}

	/**
	 * Hands back the prebuilt tile views as they are; convertView is ignored, so a position always
	 * maps to the same view.
	 */
	class NinecaseAdapter extends BaseAdapter {
		private ArrayList<View> items;

		public NinecaseAdapter(Context context, ArrayList<View> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			if (null == items)
				return 0;
			return items.size();
		}

		/**
		 * Returns null only for a null list; an out-of-range position throws
		 * IndexOutOfBoundsException.
		 */
		public View getViewAt(int position) {
			if (null == items)
				return null;
			return items.get(position);
		}

		@Override
		public Object getItem(int position) {
			return getViewAt(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return getViewAt(position);
		}
	}

	/**
	 * Three known jumpIds get their own icon, and every other id falls back to the ninecase icon.
	 * The Bundle tag with jumpId and title_name is what the activity's click listeners cast back
	 * out of the view.
	 */
	protected LinearLayout createFunctionItem(String jumpId, String jumpName, int index) {
		int img = 0;
		Bundle bundle = new Bundle();
		if(jumpId.equals("2-61")){
			img = R.drawable.yuanyou_quote;
		}else if(jumpId.equals("2-62")){
			img = R.drawable.yuanyou_trade;
		}else if(jumpId.equals("2-63")){
			img = R.drawable.yuanyou_zixun;
		}else{
			img = R.drawable.ninecase;
		}
		LinearLayout rlayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.home_function_item, null);
		((ImageView) rlayout.findViewById(R.id.iv_icon_home)).setImageResource(img);
		((TextView) rlayout.findViewById(R.id.tv_icon_home)).setText(jumpName);
		bundle.putString("jumpId", jumpId);
		bundle.putString("title_name", jumpName);
		rlayout.setTag(bundle);
		// The widget is the click listener, so NinecaseWidget has to implement
		// View.OnClickListener.
		rlayout.setOnClickListener(this);
		return rlayout;
	}

	/**
	 * Of all the OnGestureListener callbacks, only onFling acts; the others return false or do
	 * nothing.
	 */
	private class GestureListener implements GestureDetector.OnGestureListener {

		@Override
		public boolean onDown(MotionEvent arg) {
			return false;
		}

		/**
		 * Records the horizontal velocity of any fling faster than Tool.dpToPx(200); every other
		 * gesture is passed on.
		 */
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			// 200 dp converted to pixels is compared with a pixels-per-second velocity, so denser
			// screens need a faster fling.
			int distance = Tool.dpToPx(200.0F);
			if (Math.abs(velocityX) > distance) {
				flingDistance = velocityX;
				return true;
			}
			return false;
		}

		@Override
		public void onLongPress(MotionEvent e) {

		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			return false;
		}

		@Override
		public void onShowPress(MotionEvent e) {

		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return false;
		}
	}

	/**
	 * Positions 0 to 7 get fixed colors, with 0 to 2 equal to the page backgrounds in fillGrids;
	 * other positions leave the color as it was.
	 */
	private void setDrawableColor(GradientDrawable background,int position){
		switch (position) {
		case 0:
			background.setColor(Color.parseColor("#FFF75858"));
			break;
		case 1:
			background.setColor(Color.parseColor("#ffF77E40"));
			break;
		case 2:
			background.setColor(Color.parseColor("#ff34BEF0"));
			break;
		case 3:
			background.setColor(Color.parseColor("#FFF59E16"));
			break;
		case 4:
			background.setColor(Color.parseColor("#FFF77E40"));
			break;
		case 5:
			background.setColor(Color.parseColor("#FFF59E16"));
			break;
		case 6:
			background.setColor(Color.parseColor("#FFF75858"));
			break;
		case 7:
			background.setColor(Color.parseColor("#ff34BEF0"));
			break;
		}
	}
	
	/**
	 * Replaces only the raw string; the pages and pageCount from getView are unchanged until
	 * getView runs again, and getView reloads the value from config.
	 */
	public void setFunctionList(String functionList) {
		this.functionList = functionList;
	}

}
