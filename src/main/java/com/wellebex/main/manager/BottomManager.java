/*
 * Builds and drives the main activity's bottom tab bar. setup must run first: it stores the
 * activity, finds the RadioGroup and adds one equal-width RadioButton per configured MenuItem.
 * Each button is tagged with its page id and shares one click listener that shows a UiManager page
 * or forwards to another activity. update, called by an Observable with the shown page id, records
 * that id, recolours the bar and checks the matching button. onEvent repeats the recolouring on
 * skin changes using the recorded id, and the single lazily created instance registers itself with
 * EventBus in its constructor.
 */
package com.wellebex.main.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.home.model.MenuItem;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.main.R;
import com.wellebex.main.menus.BottomMenuUtils;
import com.wellebex.winner.skin_module.SkinManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 底部标签页管理类
 */
public class BottomManager implements Observer {

	Activity activity;
	private RadioGroup radioGroup;

	/**
	 * Last tab button the click listener acted on; restoreSelection reads its tag.
	 */
	public View selectedView;
	/**
	 * Page id last passed to update; onEvent reads it to choose the bar colour.
	 */
	private String currentTag;

	private static BottomManager instance;

	public static BottomManager getInstance() {
		if (instance == null) {
			instance = new BottomManager();
		}
		return instance;
	}

	private BottomManager() {
		EventBus.getDefault().register(this);
	}

	/**
	 * Returns 0 until setup has found the RadioGroup.
	 */
	public int getBarHeight() {
		if (radioGroup == null)
			return 0;
		return radioGroup.getHeight();
	}

	public void setup(Activity act) {
		activity = act;
		radioGroup = (RadioGroup) activity.findViewById(R.id.main_down_layout);
		// The menu list is null when bottom_menu_function is empty, and then menuItems.size()
		// throws.
		ArrayList<MenuItem> menuItems = BottomMenuUtils.getInstance()
				.getMenuItems();

		for (int i = 0; i < menuItems.size(); i++) {
			MenuItem item = menuItems.get(i);
			RadioButton button = new RadioButton(act);
			// Each button gets an equal share of the screen width; for example, a 1080-pixel
			// screen with 4 menus gives 270 pixels per button.
			button.setWidth(Tool.getScreenWidth() / menuItems.size());
			button.setPadding(0, 0, 0, 0);
			button.setGravity(Gravity.CENTER);
			button.setButtonDrawable(R.color.transparent);
			button.setBackgroundColor(act.getResources().getColor(
					R.color.transparent));
			button.setText(act.getResources().getString(item.textResId));
			button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			button.setCompoundDrawablePadding(Tool.dpToPx(2.0F));
			button.setCompoundDrawablesWithIntrinsicBounds(0, item.iconResId, 0, 0);
			// The tag holds the page id that the click listener switches on and update compares
			// against.
			button.setTag(item.getTag());
			button.setOnClickListener(clickListener);

			try {
				// An app_theme_style of 1 picks the blue text colour selector, and any other value
				// picks the other one. A parse failure is only logged, and the button keeps its
				// default text colour.
				if ("1".equals(HsConfiguration.getInstance().getParamConfig()
						.getConfig("app_theme_style"))) {
					button.setTextColor(ColorStateList.createFromXml(act
							.getResources(), act.getResources().getXml(
							R.drawable.menu_color_selector_blue)));
				} else {
					button.setTextColor(ColorStateList.createFromXml(act
							.getResources(), act.getResources().getXml(
							R.drawable.menu_color_selector_yh)));
				}
			} catch (Resources.NotFoundException e) {
				LogUtils.e("HSEXCEPTION", e.getMessage());
			} catch (XmlPullParserException e) {
				LogUtils.e("HSEXCEPTION", e.getMessage());
			} catch (IOException e) {
				LogUtils.e("HSEXCEPTION", e.getMessage());
			}
			radioGroup.addView(button);
		}

		// setChecked only marks the button and does not run the click listener, so no page is
		// shown here. For this app code the second tab starts checked, otherwise the first, so the
		// bar needs at least that many buttons.
		if ("tzyjpaqh".equals(Tool.getAppCode())) {
			((RadioButton) radioGroup.getChildAt(1)).setChecked(true);
		} else {
			((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
		}
	}

	/**
	 * 当前选中交易标签时切回第一个标签
	 */
	public void restoreSelection() {
		if(selectedView != null){
			if("trade".equals(selectedView.getTag())){
				// performClick runs the click listener, so this also shows the first tab's page.
				radioGroup.getChildAt(0).performClick();
			}
		}
		
	}

	public void selectDefaultTab() {
		// Unlike setup, performClick here runs the click listener and shows the page; the second
		// tab is used only for this app code with isSecondTabDefault set.
		if ("tzyjpaqh".equals(Tool.getAppCode())
				&& HsConfiguration.getInstance().getRuntimeConfig().isSecondTabDefault()) {
			radioGroup.getChildAt(1).performClick();
		} else {
			radioGroup.getChildAt(0).performClick();
		}
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Clicking the tab of the page already shown does nothing.
			String tag = v.getTag().toString();
			if (UiManager.getInstance().getCurrentView() != null
					&& tag.equals(UiManager.getInstance().getCurrentView().getPageId())) {
				return;
			}
			switch (tag) {
			case "1-4":
			case "2-30-1":
				selectedView = v;
				UiManager.getInstance().showPage(tag, null);
				break;
			case "1-21-31":
				selectedView = v;
				UiManager.getInstance().showPage("1-21-31", null);
				break;
			case "1-18":
				MobclickAgentUtils.trackEvent(activity,
						"home_bottom_information");
				selectedView = v;
				UiManager.getInstance().showPage(tag, null);
				break;
			case "trade":
				// With a trade session the trade page is shown in place. Without one, the top
				// activity forwards to 1-21-1, yet the trade button still becomes selectedView.
				if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() != null) {
					selectedView = v;
					UiManager.getInstance().showPage("trade",
							null);
				} else {
					selectedView = v;
					ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(),
							"1-21-1");
				}
				break;
			// If individual privacy is unconfirmed, 1-50-4 opens with 1-4 and this tag as the
			// pages to open next. Otherwise the 2-50 page is shown and execution falls through to
			// the default break.
			case "2-50":
				// 处理隐私协议
				if (!HsConfiguration.getInstance().getRuntimeConfig().getBoolean("is_confirm_individual_privacy")) {
					// 传递后续要打开的页面
					Intent intent = new Intent();
					intent.putExtra("next_activity_id", "1-4");
					intent.putExtra("next_next_activity_id", tag);
					ForwardUtils.forward(HsActivityManager.getInstance()
							.getTopActivity(), "1-50-4", intent);
					break;
				} else {
					UiManager.getInstance().showPage("2-50", null);
				}
			default:
				break;
			}
		}
	};

	@Override
	public void update(Observable observable, Object data) {
		// currentTag is stored first so that a later change_skin event uses the same page id.
		currentTag = data.toString();
		notifyTab(data);

		final boolean isDay = SkinManager.getInstance().getSkinName()
				.equals("day");

		// Only the trade and quote tabs get a skin-dependent colour, the night colour under a
		// non-day skin; every other case uses the day colour.
		if (data.toString().equals("trade")
				|| data.toString().equals("1-21-31")) {
			if (!isDay) {
				radioGroup
						.setBackgroundResource(R.color.bg_D12E41_212121_night);
			} else {
				radioGroup
						.setBackgroundResource(R.color.bg_FFFFFF_101410_day);
			}
		} else {
			radioGroup.setBackgroundResource(R.color.bg_FFFFFF_101410_day);
		}

		ArrayList<MenuItem> menus = BottomMenuUtils.getInstance()
				.getMenuItems();
		// Buttons were added in menu order, so index i of the menu list is the matching child; a
		// tag not in the menu checks nothing.
		for (int i = 0; i < menus.size(); i++) {
			MenuItem item = menus.get(i);
			if (item.getTag().equals(data)) {
				((RadioButton) radioGroup.getChildAt(i)).setChecked(true);
			}
		}
	}

	private void notifyTab(Object data) {
	}

	/**
	 * Seeds an empty stack with inHome, then pushes data unless it is already on top. For example,
	 * an empty stack with data 1-18 and inHome 1-4 gives [1-4, 1-18], and pushing 1-18 again
	 * changes nothing.
	 */
	private void pushTab(Stack<String> tabStack, String data, String inHome) {
		if (tabStack.isEmpty())
			tabStack.push(inHome);

		if (!tabStack.peek().equals(data))
			tabStack.push(data);
	}

	public void setVisible(boolean visible) {
		// Looks the bar up again from the activity; GONE also removes its space from the layout.
		activity.findViewById(R.id.main_down_layout).setVisibility(
				visible ? View.VISIBLE : View.GONE);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EventAction action) {
		// Only change_skin actions are handled, with the same colour rule as update.
		if ("change_skin".equals(action.getAction())) {
			final boolean isDay = SkinManager.getInstance().getSkinName()
					.equals("day");
			if (currentTag.equals("trade")
					|| currentTag.equals("1-21-31")) {
				if (!isDay) {
					radioGroup
							.setBackgroundResource(R.color.bg_D12E41_212121_night);
				} else {
					radioGroup
							.setBackgroundResource(R.color.bg_FFFFFF_101410_day);
				}
			} else {
				radioGroup.setBackgroundResource(R.color.bg_FFFFFF_101410_day);
			}
		}
	}
}
