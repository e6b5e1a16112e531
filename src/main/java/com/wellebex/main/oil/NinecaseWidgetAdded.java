/*
 * Builds the paged grid of added oil functions from the yuanyou_added_function config string.
 * getView inflates the host layout, counts the comma-separated entries to choose one, two or three
 * pages, and shows the matching indicator dots. fillGrids then turns each id:name entry into a
 * tile through createFunctionItem and deals the tiles out to the pages: eight per page, with the
 * remainder on the last page. Each tile carries a Bundle tag with its jumpId and title and uses
 * the widget as its click listener. fillGrids depends on functionList, pageCount and pageItems,
 * which getView sets, so getView must run first.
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

public class NinecaseWidgetAdded extends NinecaseWidget {

	private LinearLayout pageContainer;
	private LinearLayout bottomLayout;
	private ViewGroup currentItem;
	List<ViewGroup> pageItems = null; // 页面列表
	List<View> indicatorViews = new ArrayList<View>(); // 页面索引view

	private Context context;
	String functionList;
	GestureDetector gestureDetector;
	/**
	 * Holds the signed horizontal velocity, in pixels per second, of the last fling that passed
	 * GestureListener's threshold; it is negative for a leftward fling.
	 */
	float flingDistance;
	HorizontalScrollView scrollView;
	int selectedIndex;
	/**
	 * Reset to 0 in getView at the same time as the first indicator is marked selected.
	 */
	byte pageIndex;
	/**
	 * Set to 1, 2 or 3 in getView from the raw entry count; fillGrids builds exactly this many
	 * adapters, one per page.
	 */
	int pageCount = 1;

	public NinecaseWidgetAdded(Activity context, Handler myHandler) {
		super(context, myHandler);
		this.context = context;
	}

	@Override
	public void getView(ViewGroup container) {
		gestureDetector = new GestureDetector(activity,
				new GestureListener());
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with container as root attaches the layout to it and returns the container
		// itself, so the findViewById calls below search the whole container.
		View view = inflater.inflate(R.layout.home_ninecase_homepage_layout,
				container);
		scrollView = (HorizontalScrollView) view
				.findViewById(R.id.home_ninecase_hs);
		bottomLayout = (LinearLayout) view
				.findViewById(R.id.home_ninecase_bottom_layout);
		pageContainer = (LinearLayout) view
				.findViewById(R.id.home_ninecase_vf);
		view.findViewById(R.id.bottom_background_line).setVisibility(View.GONE);
		// Entries are comma-separated id:name pairs; a null config value would throw
		// NullPointerException at the replace call below.
		functionList = HsConfiguration.getInstance().getParamConfig().getConfig("yuanyou_added_function");
		// Rewrites one fixed label to test wherever it appears in the raw string, whether in an id
		// or in a name.
		functionList = functionList.replace("更多", "test");
		// This count includes blank or malformed entries and any more entry that fillGrids later
		// drops, so the page count can exceed what the tiles actually fill.
		String[] itemList = functionList.split(",");
		// The indicator strip is shown only when a second page exists, that is, when there are
		// more than eight raw entries.
		if (itemList.length <= 8) {
			bottomLayout.setVisibility(View.GONE);
		} else {
			bottomLayout.setVisibility(View.VISIBLE);
		}
		View view1 = view.findViewById(R.id.view1);
		// view1 is always added, so get(0) below always has an element; it is only made visible
		// when a second page exists.
		indicatorViews.add(view1);
		// Up to 8 entries gives 1 page, 9 to 16 gives 2, and more than 16 gives 3; for example, 20
		// entries passes both checks and ends with pageCount 3.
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
		// Each page is a fresh item layout appended to pageContainer in order, so pageItems.get(i)
		// is the i-th page appended.
		for (int i = 0; i < pageCount; i++) {
			// The cast requires home_ninecase_item_layout to have a LinearLayout at its root.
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
		// Must come after the pages exist, since fillGrids finds each page's grid and background
		// through pageItems.
		fillGrids();
		// Returning false consumes nothing, so every touch still reaches the scroll view's own
		// scrolling.
		scrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
	}

	/**
	 * Parses functionList into tiles, then installs one adapter, background and item-click handler
	 * per page. The work goes through runOnUiThread, which runs it at once on the UI thread and
	 * queues it from any other thread, so the views are only touched on the UI thread.
	 */
	public void fillGrids() {

		this.activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				ArrayList<View> viewList = new ArrayList<View>();
				String[] itemList = functionList.split(",");
				for (String item : itemList) {
					// Blank entries, entries without a colon and the more entry are skipped;
					// anything after a second colon is ignored, so 2-66:Name:x uses only 2-66 and
					// Name.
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
				// j is the index of the next unassigned tile and carries over from one page to the
				// next.
				int j = 0;
				for (int i = 0; i < pageCount; i++) {
					ArrayList<View> currentViewList = new ArrayList<View>();
					// Every page but the last takes up to eight items and the last takes all the
					// rest. With 20 items and 3 pages that is 0-7, 8-15 and 16-19. If fewer items
					// than 8 * (pageCount - 1) survive filtering, the later pages stay short or empty.
					for (int k = j; k < viewList.size() && k < (i < pageCount - 1 ? j + 8
							: viewList.size()); k++, j++) {
						currentViewList.add(viewList.get(k));
					}
					NinecaseAdapter adapter = new NinecaseAdapter(context,
							currentViewList);
					NineCaseGridView globalNineCaseGridView = (NineCaseGridView) pageItems
							.get(i).findViewById(R.id.home_ninecase_item);
					RelativeLayout rLayout = (RelativeLayout) pageItems.get(i)
							.findViewById(R.id.home_ninecase_layout);
					// Only pages 0 to 2 get a color, which covers every pageCount that getView can
					// produce.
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
								public void onItemClick(AdapterView<?> parent,
										View view, int position, long id) {
									// Climbs fixed ancestor levels from the clicked tile to reach
									// the grid (parent2), a group whose child index serves as the
									// page number (parent3 and parent4), and the section container
									// (parent6); each cast assumes this exact nesting of the
									// inflated layouts.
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
									// In the base section, the index is simply the tile's position
									// within its own grid.
									if (parent6.getId() == R.id.home_base_function) {
										selectedIndex = parent2.indexOfChild(view);
										if (onFunctionClickListener != null) {
											onFunctionClickListener.onFucntionClick(
													view, selectedIndex);
										}
									} else if (parent6.getId() == R.id.home_added_function) {
										// In the added section, the index is offset by eight per
										// page, counting parent4's child index from 1; a tile at
										// grid position 2 whose parent4 is child 2 gives 2 + 8 *
										// (2 - 1) = 10.
										selectedIndex = parent2.indexOfChild(view) + 8
												* (parent3.indexOfChild(parent4) - 1);
										if (onFunctionClickListener != null) {
											onFunctionClickListener.onFucntionClick(
													view, selectedIndex);
										}
									}
								}
							});

				}
			}
		});
	}

	/**
	 * Serves the prebuilt tile views as they are; convertView is never reused, so each position
	 * always returns the same view object.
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
		 * Returns null only when the list is null; a position out of range throws
		 * IndexOutOfBoundsException from ArrayList.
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
	 * Four known jumpIds get their own icon, and any other id gets the default ninecase icon. The
	 * Bundle tag holds jumpId and title_name, which the activity's click listeners read back from
	 * the clicked view.
	 */
	protected LinearLayout createFunctionItem(String jumpId, String jumpName, int index) {
		int img = 0;
		Bundle bundle = new Bundle();
		if(jumpId.equals("2-66")){
			img = R.drawable.jiaodianpingshu;
		}else if(jumpId.equals("2-67")){
			img = R.drawable.shujutongji;
		}else if(jumpId.equals("2-68")){
			img = R.drawable.marketdongtai;
		}else if(jumpId.equals("2-69")){
			img = R.drawable.yuanyouprice;
		}else{
			img = R.drawable.ninecase;
		}
		LinearLayout rlayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.home_function_item, null);
		((ImageView) rlayout.findViewById(R.id.iv_icon_home)).setImageResource(img);
		((TextView) rlayout.findViewById(R.id.tv_icon_home)).setText(jumpName);
		bundle.putString("jumpId", jumpId);
		bundle.putString("title_name", jumpName);
		rlayout.setTag(bundle);
		// Tile clicks go to the widget itself, which requires NinecaseWidget to implement
		// View.OnClickListener.
		rlayout.setOnClickListener(this);
		return rlayout;
	}

	/**
	 * Only horizontal flings faster than Tool.dpToPx(200) are recorded, in flingDistance; every other
	 * gesture is left unhandled.
	 */
	private class GestureListener implements GestureDetector.OnGestureListener {

		@Override
		public boolean onDown(MotionEvent arg) {
			return false;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			// Converts 200 dp to pixels and compares that with a velocity in pixels per second, so
			// the required speed scales with screen density.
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
	 * Maps positions 0 to 7 to fixed colors, with 0 to 2 matching the page backgrounds in
	 * fillGrids; any other position leaves the drawable's color unchanged.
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
	 * Swaps only the raw string; pageCount and the pages from getView stay as they were, so the
	 * next fillGrids call spreads the new entries over the existing pages, and a later getView
	 * overwrites this value from config.
	 */
	public void setFunctionList(String functionList) {
		this.functionList = functionList;
	}

}
