/*
 * Builds a horizontal tab strip whose selected tab is coloured and underlined by a line drawn in
 * onDraw. setTitles must be called before buildTabs, which creates one equal-width TextView per
 * title and tags each with its index. A tap goes through TabClickListener to updateScroll, which
 * moves the indicator offset, changes the selected tab and asks for a redraw. The listener is then
 * given the index. updateScroll can also be called with a fractional offset so the underline
 * slides between tabs.
 */
package com.wellebex.trade.bank.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;

import java.util.List;

public class FuturesBankTabView extends LinearLayout
{
	private TextView selectedTab;
	/**
	 * The tab selected at the last draw; onDraw sets it back to the normal text colour.
	 */
	private TextView lastSelectedTab;
	private List<String> titles;
	private Context context;
	private LinearLayout tabContainer;
	private Paint linePaint;
	/**
	 * Horizontal pixel shift of the underline from the first tab's centre.
	 */
	private int indicatorOffset = 0;
	private int selectedIndex = 0;
	/**
	 * The initial index can only become an offset once tabs have widths, so it is applied at the
	 * first draw only.
	 */
	private boolean firstDraw = true;
	private boolean largeStyle = false;

	public void setTitles(List<String> titles)
	{
		this.titles = titles;
	}

	public FuturesBankTabView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
	}//在xml中必须含有该构造方法

	public FuturesBankTabView(Context context)
	{
		super(context);
		this.context = context;
	}

	private int themeColor = ColorUtils.getAccentColor();

	/** Colour of the selected tab and its underline when app_theme_style is "1". */
	public void setThemeColor(int themeColor)
	{
		this.themeColor = themeColor;
	}

	public void setLargeStyle(boolean largeStyle)
	{
		this.largeStyle = largeStyle;
	}

	/**
	 * index must be a valid position in titles, because it picks selectedTab, which onDraw reads.
	 * The strip is 30dp tall, or 40dp in large style, and the container uses the same params.
	 */
	public void buildTabs(int index)
	{
		this.selectedIndex = index;
		LayoutParams params = new LayoutParams(-1, Tool.dpToPx(30.0F));

		if (largeStyle)
		{
			params = new LayoutParams(-1, Tool.dpToPx(40.0F));
		}

		setLayoutParams(params);
		setOrientation(VERTICAL);
		setBackgroundColor(getResources().getColor(R.color.color_f6f6f8));
		this.tabContainer = new LinearLayout(this.context);
		this.tabContainer.setOrientation(HORIZONTAL);
		this.tabContainer.setLayoutParams(params);
		this.tabContainer.setGravity(17);
		this.linePaint = new Paint();
		this.linePaint.setStrokeWidth(Tool.dpToPx(4.0F));
		this.linePaint.setAntiAlias(true);
		this.linePaint.setColor(Color.BLUE);
		for (int i = 0; i < this.titles.size(); i++)
		{
			TextView tabItem = new TextView(this.context);
			tabItem.setGravity(16);
			LayoutParams ll = new LayoutParams(0, -2);
			ll.weight = 1.0F;
			ll.gravity = 16;
			tabItem.setLayoutParams(ll);
			tabItem.setGravity(17);
			tabItem.setText(this.titles.get(i));
			// The index is stored as a string tag, which TabClickListener parses back.
			tabItem.setTag(i+"");
			tabItem.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_smaller));
			tabItem.setTextColor(this.context.getResources().getColor(R.color._454545));

			if (largeStyle)
			{
				tabItem.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_small));
				tabItem.setTextColor(this.context.getResources().getColor(R.color.text_self_information));
			}

			tabItem.setOnClickListener(this.tabClickListener);
			this.tabContainer.addView(tabItem);
		}

		this.selectedTab = ((TextView)this.tabContainer.getChildAt(index));

		addView(this.tabContainer);

		setMinimumHeight((int)getResources().getDimension(R.dimen.product_detail_button));

		// Without this, LinearLayout skips onDraw and no underline would be drawn.
		setWillNotDraw(false);
	}

	@Override
	@SuppressLint("DrawAllocation")
	protected void onDraw(Canvas canvas)
	{
		Paint painter = new Paint(Paint.ANTI_ALIAS_FLAG);
		String text = this.selectedTab.getText().toString();

		if (this.lastSelectedTab != null)
		{
			this.lastSelectedTab.setTextColor(this.context.getResources().getColor(R.color._454545));
		}
		this.selectedTab.setTextColor(this.context.getResources().getColor(R.color.future_red));
		this.linePaint.setColor(this.context.getResources().getColor(R.color.future_red));

		if ("1".equals(themeStyle))
		{
			this.selectedTab.setTextColor(themeColor);
			this.linePaint.setColor(themeColor);
		}

		if (largeStyle)
		{
			this.selectedTab.setTextColor(this.context.getResources().getColor(R.color.bottom_press));
			this.linePaint.setColor(this.context.getResources().getColor(R.color.bottom_press));
		}

		float width = painter.measureText(text);
		this.linePaint.setStrokeWidth(Tool.dpToPx(2.0F));

		if ((this.selectedIndex != 0) && (this.firstDraw))
		{
			this.indicatorOffset = this.selectedIndex * this.selectedTab.getWidth();
			this.firstDraw = false;
		}

		canvas.drawLine(this.selectedTab.getWidth() / 2 + this.indicatorOffset - Tool.dpToPx(width), getHeight() - Tool.dpToPx(1.0F), this.selectedTab.getWidth() / 2 + this.indicatorOffset + Tool.dpToPx(width), getHeight() - Tool.dpToPx(1.0F), this.linePaint);

		this.linePaint.setColor(this.context.getResources().getColor(R.color._d6d6d9));
		this.linePaint.setStrokeWidth(1.0F);
		// A 1px divider across the full screen width along the bottom edge.
		canvas.drawLine(0.0F, getHeight(), Tool.getScreenWidth(), getHeight(), this.linePaint);

		super.onDraw(canvas);

		this.lastSelectedTab = this.selectedTab;
	}

	View.OnClickListener tabClickListener = new TabClickListener(this);

	/**
	 * The offset uses the width of the tab that was selected before the switch; tabs share weight
	 * 1, so their widths match. Position 1 with offset 0.5 and 180px tabs gives 270px.
	 */
	public void updateScroll(int position, float positionOffset)
	{
		this.indicatorOffset = (int)((position + positionOffset) * this.selectedTab.getMeasuredWidth());
		this.selectedTab = ((TextView)this.tabContainer.getChildAt(position));
		invalidate();
	}

	onTitleClickListener titleClickListener;
	/**
	 * Read once, when the view is constructed.
	 */
	private String themeStyle = HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style");

	public onTitleClickListener getTitleClickListener()
	{
		return this.titleClickListener;
	}

	public void setTitleClickListener(onTitleClickListener titleClickListener)
	{
		this.titleClickListener = titleClickListener;
	}

	public static abstract interface onTitleClickListener
	{
		public abstract void onTitleClick(int index);
	}

	/**
	 * Tab click: moves the selection and indicator to the tapped tab and tells the listener its index.
	 */
	static class TabClickListener implements View.OnClickListener {
		final FuturesBankTabView tabView;

		TabClickListener(FuturesBankTabView tabView) {
			this.tabView = tabView;
		}

		@Override
		public void onClick(View v) {
			// The tag was set in buildTabs as the tab's index.
			int index = Integer.parseInt((String) v.getTag());
			this.tabView.updateScroll(index, 0.0F);
			if (this.tabView.titleClickListener != null) {
				this.tabView.titleClickListener.onTitleClick(index);
			}
		}
	}
}
