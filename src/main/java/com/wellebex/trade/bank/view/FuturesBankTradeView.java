/*
 * Draws a row of equal-width tabs with a colored underline under the selected one, and reports
 * which tab was tapped. Callers set the titles, and optionally the text size and tip icons, before
 * calling setup. setup builds one RelativeLayout per title, holding a TextView and, where the icon
 * list has a nonzero entry, a small ImageView. A tap, selectTab or onPageScrolled updates
 * selectedTab and indicatorX, then invalidates the view. onDraw then resets every tab to the
 * title-bar colors, fills the selected tab according to the app_theme_style setting, and draws the
 * underline at indicatorX.
 */
package com.wellebex.trade.bank.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;

import java.util.ArrayList;
import java.util.List;

public class FuturesBankTradeView extends LinearLayout {

	/**
	 * Must be set through setTitles before setup and before the first draw, since both loop over
	 * it.
	 */
	private List<String> titles;
	/**
	 * Indexed like titles; a zero entry means that tab gets no tip icon.
	 */
	private List<Integer> tipIcons = new ArrayList<Integer>();

	/**
	 * The tab that was selected during the previous onDraw; the next pass resets it to normal
	 * colors.
	 */
	private RelativeLayout lastTab;
	/**
	 * The tab whose TextView is highlighted and whose width sets the underline length; it stays
	 * null until setup runs.
	 */
	private RelativeLayout selectedTab;
	private LinearLayout tabContainer;
	private Context context;
	private Paint indicatorPaint;
	/**
	 * Left x of the underline in pixels, moved by clicks and by page scrolling.
	 */
	private int indicatorX = 0;
	private int selectedIndex = 0;
	// 只在第一次绘制时将偏移距离设置为选中项的位置,之后由其他方法移动
	private boolean needsIndicatorInit = true;
	/**
	 * A pixel size applied with COMPLEX_UNIT_PX, so setTabTextSize also takes pixels and only has
	 * an effect if called before setup.
	 */
	private float tabTextSize = getResources().getDimensionPixelSize(R.dimen.font_smaller); 

	public FuturesBankTradeView(Context context) {
		super(context);
		this.context = context;
	}

	public FuturesBankTradeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public void setTitles(List<String> titles) {
		this.titles = titles;
	}

	public void setTabTextSize(float textSize) {
		this.tabTextSize = textSize;
	}

	/**
	 * setup appends four entries to this list, so values passed here come first and the list must
	 * accept additions.
	 */
	public void setTipIcons(List<Integer> tips){
		this.tipIcons = tips;
	}
	
	/**
	 * selectedIndex 为选中第n个选项卡
	 * @param selectedIndex
	 */
	public void setup(int selectedIndex) {
		this.selectedIndex = selectedIndex;
		// With the default empty list, these appends give only the tab at index 1 an icon; if two
		// entries were set beforehand, the appended values land at indices 2 to 5.
		tipIcons.add(0);
		tipIcons.add(R.drawable.trade_tips_img);
		tipIcons.add(0);
		tipIcons.add(0);
		// The strip is 38dp tall and each tab 37dp, leaving 1dp below the tabs, which is where
		// onDraw centers the underline.
		LayoutParams mainlayout = new LayoutParams(LayoutParams.MATCH_PARENT, Tool.dpToPx(38.0f));
		this.setLayoutParams(mainlayout);
		this.setOrientation(VERTICAL);
		this.setBackgroundColor(ColorUtils.getTitleBarColor());
		
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, Tool.dpToPx(37.0f));
		tabContainer = new LinearLayout(context);
		tabContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabContainer.setLayoutParams(params);
		tabContainer.setGravity(Gravity.CENTER);
		
		indicatorPaint = new Paint();
		indicatorPaint.setStrokeWidth(Tool.dpToPx(4.0f));
		indicatorPaint.setAntiAlias(true);
		indicatorPaint.setColor(Color.BLUE);
		
		for (int i = 0; i < titles.size(); i++) {
			RelativeLayout relativelayout = new RelativeLayout(context);
			// Width 0 with weight 1 gives every tab an equal share, which the underline math
			// relies on when it multiplies one tab's width by an index.
			LayoutParams relativelayoutparams = new LayoutParams(0, Tool.dpToPx(37.0f));
			relativelayoutparams.weight = 1;
			relativelayout.setLayoutParams(relativelayoutparams);
			
			TextView tab = new TextView(context);
			tab.setGravity(Gravity.CENTER_VERTICAL);
			RelativeLayout.LayoutParams tabparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Tool.dpToPx(37.0f));
			tab.setLayoutParams(tabparams);
			tab.setGravity(Gravity.CENTER);
			tab.setText(titles.get(i));
			// The index is stored as a string tag, and the click listener compares it with each
			// tab's tag to find the tapped position.
			tab.setTag("" + i);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
			tab.setTextColor(context.getResources().getColor(R.color._454545));
			tab.setOnClickListener(tabClickListener);
			relativelayout.addView(tab);
			
			// The size check lets titles outnumber tipIcons; tabs past the end of the list get no
			// icon.
			if(i < tipIcons.size() && tipIcons.get(i) != 0){
				//添加提示小图标
				ImageView tip = new ImageView(context);
				tip.setImageDrawable(context.getResources().getDrawable(tipIcons.get(i)));
				RelativeLayout.LayoutParams imageparams = new RelativeLayout.LayoutParams(Tool.dpToPx(6.0f), Tool.dpToPx(6.0f));
				tip.setLayoutParams(imageparams);
				// Added as child 1 after the TextView, which is the position setTabTipVisibility
				// reads.
				relativelayout.addView(tip);
				RelativeLayout.LayoutParams tipiconparams = (android.widget.RelativeLayout.LayoutParams) tip.getLayoutParams();
				tipiconparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				tipiconparams.rightMargin = Tool.dpToPx(17.0f);
				tipiconparams.topMargin = Tool.dpToPx(6.0f);
				tip.setLayoutParams(tipiconparams);
			}

			tabContainer.addView(relativelayout);
		}

		// selectedIndex must be a valid tab index, since onDraw dereferences selectedTab.
		selectedTab = (RelativeLayout) tabContainer.getChildAt(this.selectedIndex);
		
		this.addView(tabContainer);
		// LinearLayout skips onDraw by default; this turns drawing on so the underline appears.
		setWillNotDraw(false);
	}

	/**
	 * 在onDraw中调用,统一刷新所有选项卡的背景色和文字颜色
	 */
	public void updateTabColors() {
		for (int i = 0; i < titles.size(); i++) {
			
			if(tabContainer.getChildAt(i) instanceof RelativeLayout) {
				RelativeLayout layout = (RelativeLayout)tabContainer.getChildAt(i);
				TextView tab = (TextView) layout.getChildAt(0);
				tab.setBackgroundColor(ColorUtils.getTitleBarColor());
				tab.setTextColor(ColorUtils.getTitleBarTextColor());
			}
		}
	}
	
	/***
	 * 选择第几个选项卡，譬如选择第0个选项卡
	 * @param index
	 */
	public void selectTab(int index) {
		// Out-of-range indices are ignored. A valid index runs tabClickListener as if the tab were
		// tapped, so the title callback fires too.
		if (tabContainer.getChildCount() > index) {
			((RelativeLayout) tabContainer.getChildAt(index)).getChildAt(0).performClick();
		}
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		if(lastTab != null) {
			((TextView)lastTab.getChildAt(0)).setTextColor(ColorUtils.getTitleBarTextColor());
			((TextView)lastTab.getChildAt(0)).setBackgroundColor(ColorUtils.getTitleBarColor());
		}
		updateTabColors();
		
		// Only the theme value "1" selects the blue highlight; any other value, including an
		// absent one, selects orange.
		if("1".equals((HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style")))) {//蓝
			((TextView)selectedTab.getChildAt(0)).setBackgroundColor(ColorUtils.getMixedColor());
			indicatorPaint.setColor(context.getResources().getColor(R.color._3491f6));
		}else {
			((TextView)selectedTab.getChildAt(0)).setBackgroundColor(ColorUtils.getOrangeColor());
			indicatorPaint.setColor(context.getResources().getColor(R.color._e96300));
		}
		indicatorPaint.setStrokeWidth(Tool.dpToPx(4.0f));
		// Example: selectedIndex 2 with tabs 180px wide puts the underline at x 360 to 540 on the
		// first draw. Index 0 needs no adjustment because indicatorX starts at 0.
		if(selectedIndex != 0 && needsIndicatorInit) {
			indicatorX = selectedIndex * selectedTab.getWidth();
			needsIndicatorInit = false;
		}
		canvas.drawLine(indicatorX, this.getHeight() - Tool.dpToPx(1.0f), indicatorX + selectedTab.getWidth(), this.getHeight() - Tool.dpToPx(1.0f), indicatorPaint);
		super.onDraw(canvas);
		lastTab = selectedTab;
	}

	/**
	 * 监听切换的点击事件
	 */
	OnClickListener tabClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			String index = (String) v.getTag();
			int num = 0;
			for (int i = 0; i < tabContainer.getChildCount(); i++) {
				RelativeLayout tab = (RelativeLayout) tabContainer.getChildAt(i);
				// Each tag is the index string, so this matches only the tapped tab; every other
				// tab is reset to normal colors at once.
				if ((index + "").equals(tab.getChildAt(0).getTag())) {
					// 选中
					selectedTab = tab;
					// Measured width times position, e.g. 200px × 3 = 600.
					indicatorX = tab.getMeasuredWidth()*i;
					num = i;
				} else {
					// 正常
					tab.getChildAt(0).setBackgroundColor(ColorUtils.getTitleBarColor());
					((TextView) tab.getChildAt(0)).setTextColor(ColorUtils.getTitleBarTextColor());
				}
			}
			if(titleClickListener != null) {
				titleClickListener.onTitleClick(num);
			}
			invalidate();
		}
	};
	
	public void onPageScrolled(int position, float positionOffset) {
		// Uses the previous selectedTab's width, which equals every tab's width under equal
		// weights. Example: position 1, offset 0.5 and 200px tabs give x 300, halfway across the
		// second tab. Needs setup to have run first.
		indicatorX = (int) ((position + positionOffset) * selectedTab.getMeasuredWidth());
		selectedTab = (RelativeLayout) tabContainer.getChildAt(position);
		invalidate();
	}
	
	/**
	 * 监听切换选项卡
	 */
	public interface onTitleClickListener {
		/**
		 * 被监听的方法,当切换选项卡时返回选项卡的下标
		 * @param num 	选项卡的下标
		 */
		public void onTitleClick(int num);
	}
	
	/**
	 * Optional; while it is null, taps only move the highlight.
	 */
	onTitleClickListener titleClickListener;

	public onTitleClickListener getTitleClickListener() {
		return titleClickListener;
	}

	/**
	 * 设置切换选项卡的回调函数
	 * @param titleClickListener
	 */
	public void setTitleClickListener(onTitleClickListener titleClickListener) {
		this.titleClickListener = titleClickListener;
	}
	
	/**
	 * 设置选项页上面的tips图标的可见性
	 * @param position	选项页下标
	 * @param visibility	图标的可见性
	 */
	public void setTabTipVisibility(int position, int visibility){
		RelativeLayout tab = (RelativeLayout) tabContainer.getChildAt(position);
		if(tab != null){
			// Child 1 exists only for tabs built with a tip icon; getChildAt returns null for the
			// others, so they are skipped.
			ImageView tip = (ImageView) tab.getChildAt(1);
			if(tip != null){
				tip.setVisibility(visibility);
			}
		}
	}
}
