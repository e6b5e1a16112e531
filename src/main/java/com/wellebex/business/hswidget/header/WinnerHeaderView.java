/*
 * A header bar with left, right and centre button groups, a title and an optional subtitle, all
 * inflated from one layout. setButtons wraps each button's text or icon in a RelativeLayout whose
 * tag is the button type. One shared click listener sends that tag to the registered
 * OnWinnerHeaderListener. Tag lookups let callers hide, disable or click a button by its type, and
 * buttonTypes records each added type for hasButton. Construction always puts a back button in the
 * left group.
 */
package com.wellebex.business.hswidget.header;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.business.R;
import com.wellebex.common.config.HsConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 头部控件,包括左中右三栏
 */
public class WinnerHeaderView extends RelativeLayout {
	
	public static final String BTN_BACK = "head_btn_back";// 返回

	public static final String BTN_MESSAGE = "head_btn_message";// 消息

	public static final String BTN_SEARCH = "head_btn_search";// 搜索

	public static final String BTN_CLOSE = "head_btn_close";// 关闭

	public static final String BTN_REFRESH = "head_btn_refresh";// 刷新

	public static final String BTN_EDIT_ACCOUNT = "head_btn_edit_account";
	public static final String BTN_SET = "head_btn_set";
	
	public static final String TEXT_TAG = "head_text";// 标题文字

	public static final String BTN_COLLECT = "head_collect";

	public static final String BTN_SHARE = "head_share";
	
	public static final String TEXT_CENTER_LAYOUT_TAG = "text_center_layout";

	public static final String EDIT_GROUP_ADD = "edit_group_add"; // 添加分组
	
	public static final String SITE_SPEED = "site_speed"; //网络测速
	
	/**
	 * These are indexes into buttonGroups. setButtons accepts only LEFT and RIGHT, so the CENTER
	 * group is reachable only through getButtonGroup.
	 */
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int CENTER = 2;
	
	
	/**按钮类型列表*/
	private List<String> buttonTypes = new ArrayList<String>(6);
	/** 左右中按钮栏 */
	private LinearLayout[] buttonGroups;
	/**标题*/
	private TextView titleView;
	/**子标题*/
	private TextView childTitleView;
	/** 按钮响应 */
	OnWinnerHeaderListener listener;

	/**
	 * This listener is attached to the title and to every wrapper built by setButtons. A click is
	 * reported only when the view's tag is a String.
	 */
	private OnClickListener clickListener = new HeaderClickListener(this);
	
	private CompoundButton.OnCheckedChangeListener checkedListener = new HeaderCheckedChangeListener(this);

	public WinnerHeaderView(Context context)
	{
		super(context);
		initView();
	}

	public WinnerHeaderView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView();
	}

	public WinnerHeaderView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initView();
	}
	
	/**
	 * 初始化界面
	 */
	private void initView()
	{
    	// The layout is inflated into this view itself, so every findViewById below depends on it
    	// running first.
    	inflate(getContext(), R.layout.winner_header, this);
    	titleView = (TextView) findViewById(R.id.winner_header_title);
    	titleView.setOnClickListener(clickListener);
    	
    	childTitleView = (TextView) findViewById(R.id.winner_header_child_title);
		// Slot order matches the constants LEFT=0, RIGHT=1 and CENTER=2.
		buttonGroups = new LinearLayout[3];
		buttonGroups[0] = (LinearLayout) findViewById(R.id.winner_header_left_buttons);
		buttonGroups[1] = (LinearLayout) findViewById(R.id.winner_header_right_buttons);
		buttonGroups[2] = (LinearLayout) findViewById(R.id.winner_header_center_buttons);
		
		// This tag makes the centre title area reachable through setViewVisibility and
		// setViewEnabled.
		findViewById(R.id.title_text_center_layout).setTag(TEXT_CENTER_LAYOUT_TAG);
    	// The back button has no text, so getButtonIcon picks its icon. Calling setButtons(LEFT,
    	// ...) later clears the group and replaces it.
    	HeaderTypeName tn = new HeaderTypeName(WinnerHeaderView.BTN_BACK, null);
		this.setButtons(LEFT, tn);

    }

	/**
	 * 设置标题
	 * 
	 * @param titleText
	 *            标题文字
	 */
	public void setTitle(CharSequence titleText)
	{
		// A null title becomes an empty string, so the old text is cleared.
		CharSequence text = titleText == null ? "" : titleText;
		titleView.setText(text);
		// The pixel size is passed with COMPLEX_UNIT_PX, like the button text.
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textsize_20));
	}

	/**
	 *　设置二级标题
	 *　@param childTitleText 标题文字
	 */
	public void setChildTitle(String childTitleText)
	{

		childTitleView.setVisibility(View.VISIBLE);

		childTitleView.setText(childTitleText);
	}

	/**
	 * 设置按钮
	 * 
	 * @param position
	 *            位置 0 左 1 右
	 * @param typeAndNames
	 *            类型和文字
	 */
	public void setButtons(int position, HeaderTypeName... typeAndNames)
	{
		// Out-of-range positions (including CENTER=2) and a null array return silently and leave
		// the group unchanged.
		if (position < LEFT || position > RIGHT || typeAndNames == null)
		{
			return;
		}
		ViewGroup viewGroup = buttonGroups[position];
		// The group is cleared each call, so a call replaces that side's buttons rather than
		// adding to them.
		viewGroup.removeAllViews();
		final int PADDING = getResources().getDimensionPixelSize(R.dimen.title_padding);
		for (HeaderTypeName tn : typeAndNames)
		{
			if (tn == null)
			{
				continue;
			}
			String tag = tn.getType();
			// A non-zero drawable from the caller wins. Otherwise the type decides the icon, and
			// -1 means it has none.
			int resId = tn.getDrawable() != 0x00 ? tn.getDrawable() : getButtonIcon(tag);
			View btn = createButton(resId, tn.getName(), tag, tn.getSkinTag());
			// createButton returns null when there is neither a name nor an icon, for example
			// BTN_SEARCH with no text. Such entries are skipped.
			if (btn == null)
			{
				continue;
			}
			btn.setOnClickListener(clickListener);
			//first one to set padding
			if(0 == viewGroup.getChildCount())
			{
				btn.setPadding((position == 0 ? PADDING : PADDING / 2) , 0, (position == 0 ? PADDING / 2 : PADDING), 0);
			}
			else
			{
				btn.setPadding(PADDING / 2 , 0, PADDING / 2, 0);
			}
			// On an empty group the index is -1, which appends. For LEFT, buttons A, B, C end up
			// as [B, C, A]. For RIGHT each new button goes to index 0, giving [C, B, A].
			viewGroup.addView(btn, position == LEFT ?
					viewGroup.getChildCount() - 1 : 0);
			// The list is only appended to, even when a later call clears the group, and repeated
			// types are kept.
			buttonTypes.add(tag);
		}
	}

	/**
	 * Maps a button type to a drawable, or to -1 when the type has no built-in icon. BTN_MESSAGE
	 * and any unknown type fall through to -1. The back icon depends on whether config
	 * "app_theme_style" equals "1".
	 */
	private int getButtonIcon(String type)
	{
		if (!type.equals(BTN_MESSAGE))
		{
			if (type.equals(BTN_BACK))
			{
				String styleType = HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style");
				if ("1".equals(styleType)) {
					return R.drawable.gtja_icon_back_day;
				}else {
					return R.drawable.home_title_btn_back;
				}
			}else if(type.equals(BTN_SET)){
				return R.drawable.top_icon_setting;
			}
			else if (type.equals(BTN_SEARCH) || type.equals(BTN_CLOSE) || type.equals(BTN_REFRESH)
					|| type.equals(BTN_EDIT_ACCOUNT) || type.equals(BTN_COLLECT))
			{
				return -1;
			}
			else if (type.equals(EDIT_GROUP_ADD))
			{
				return R.drawable.nav_add_red;
			}
			else if (type.equals(BTN_SHARE))
			{
				return R.drawable.share;
			}
		}
		return -1;
	}

	private boolean isMessageButton(String type)
	{
		return type.equals(BTN_MESSAGE);
	}
	
	/**
	 * Text takes precedence over the icon. The outer wrapper carries the plain type as its tag and
	 * the content description, and the inner view is tagged type + "_button". Because the click
	 * listener is set on the wrapper, a lookup by the plain type finds the view that reports
	 * clicks.
	 */
	private View createButton(int resId, String name, String type, String skinTag){
		View view = null; 
		if (!TextUtils.isEmpty(name))
		{
			TextView textView = new TextView(getContext());
			textView.setText(name);
			textView.setTextColor(getResources().getColor(R.color.black));
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.button_textsize_14));
			view = textView;
		}else if (resId != -1)
		{
			ImageView imageView = new ImageView(getContext());
			imageView.setImageResource(resId);
			view = imageView;
		}
		if(view==null){
			return null;
		}
		view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		view.setTag(type + "_button");
		RelativeLayout layout = new RelativeLayout(getContext());
		layout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		layout.setGravity(Gravity.CENTER);
		layout.setTag(type);
		layout.addView(view);
		layout.setContentDescription(type);
		
		return layout;
	}

	/**
	 * 设置按钮可见性
	 * 
	 * @param tag
	 *            view的tag
	 * @param visibility
	 *            可见性
	 */
	public void setViewVisibility(String tag, int visibility)
	{
		// findViewWithTag checks this view and its descendants and returns the first match. A
		// missing tag does nothing.
		View view = findViewWithTag(tag);
		if (view != null)
		{
			view.setVisibility(visibility);
		}
	}

	/**
	 * 是否存在按钮
	 * @param buttonName 按钮名称，请使用预置名称，例如：WinnerHeaderView.BTN_BACK
	 */
	public boolean hasButton(String buttonName)
	{
		// The check is against types passed to setButtons, not the views currently shown.
		return buttonTypes.contains(buttonName);
	}

	/**
	 * 点击指定按钮相当于执行点击了按钮
	 * 
	 * @param tag
	 *            标志（view的tag）
	 */
	public void clickButton(String tag)
	{
		// performClick on a wrapper runs the shared listener, so the header listener receives the
		// tag as if the user had tapped it.
		View view = findViewWithTag(tag);
		if (view != null)
		{
			view.performClick();
		}
	}

	/**
	 * 获取标题
	 */
	public TextView getTitleView()
	{
		return titleView;
	}

	/**
	 * 头部监听器
	 */
	public interface OnWinnerHeaderListener {
		/**
		 * 有按钮点击时的响应
		 * 
		 * @param type
		 *            按钮类型
		 */
		public void onHeaderClick(String type);

	}

	/**
	 * 设置头部监听器
	 * 
	 * @param listener
	 */
	public void setOnHeaderListener(OnWinnerHeaderListener listener)
	{
		this.listener = listener;
	}

	/**
	 * 设置按钮是否可用
	 * 
	 * @param tag
	 * @param enable
	 */
	public void setViewEnabled(String tag, boolean enable)
	{
		View view = this.findViewWithTag(tag);
		if (view != null)
		{
			view.setEnabled(enable);
		}
	}

	public LinearLayout getButtonGroup(int position){
		// A position past the three groups returns null.
		if(buttonGroups!=null && buttonGroups.length>position){
			return buttonGroups[position];
		}
		return null;
	}

	/**
	 * Header button clicks: the view's tag is the button type reported to the listener.
	 */
	static class HeaderClickListener implements View.OnClickListener {

		final WinnerHeaderView headerView;

		HeaderClickListener(WinnerHeaderView headerView) {
			this.headerView = headerView;
		}

		@Override
		public void onClick(View v) {
			// With no listener registered, or a tag that is not a String, the click is ignored.
			if (headerView.listener != null && v.getTag() instanceof String) {
				headerView.listener.onHeaderClick((String) v.getTag());
			}
		}
	}

	/**
	 * Checkable header buttons report their type like a click.
	 */
	static class HeaderCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

		final WinnerHeaderView headerView;

		HeaderCheckedChangeListener(WinnerHeaderView headerView) {
			this.headerView = headerView;
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// The type is reported on both check and uncheck, with no indication of the new state.
			if (headerView.listener != null && buttonView.getTag() instanceof String) {
				headerView.listener.onHeaderClick((String) buttonView.getTag());
			}
		}
	}
}
