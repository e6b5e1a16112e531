/*
 * Lets the user choose which quote panel the chart page shows from four tabs: position difference,
 * five-level bid/ask, high-sell low-buy and inside/outside volume. The chosen index is stored in
 * the runtime config under "tubiaobaojia" and restored when the page initializes. Each tab click
 * rewrites it and then posts an event with action "char_show_content" on the default EventBus.
 * showSelectedTab redraws every tab from selectedIndex, so the index must be set before that call.
 */
package com.wellebex.quote.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.quote.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 图表页面报价内容界面
 */
public class TuBiaoBaoJiaActivity extends AbstractBaseActivity {
	private TextView highLowText;// 高卖低买
	private TextView buySellText;// 买卖5档
	private TextView neiwaipanText;// 内外盘
	private TextView cangchaText;// 仓差
	private ImageView highLowImage;
	private ImageView buySellImage;
	private ImageView neiwaipanImage;
	private ImageView cangchaImage;
	/** 用来区别主题的样式 */
	private String themeStyle = HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style");
	/** 当前选中 仓差0  买卖5档1 高卖低买2 内外盘3 */
	int selectedIndex;
	@Override
	protected void onSetContentView(Context context, ViewGroup group) {
		// Inflates the page layout into the main layout supplied by the base activity.
		View.inflate(this,R.layout.tubiaobaojia, getMainLayout());
	}
	@Override
	protected void onWellebexInitPage() {
		// All eight views are bound here before showSelectedTab runs, since it and resetTabs use
		// each of them.
		highLowText = (TextView) this.findViewById(R.id.high_low);
		highLowText.setOnClickListener(tabClickListener);
		buySellText = (TextView) this.findViewById(R.id.buy_sell);
		buySellText.setOnClickListener(tabClickListener);
		neiwaipanText = (TextView) this.findViewById(R.id.neiwaipan);
		neiwaipanText.setOnClickListener(tabClickListener);
		// The position-difference tab is bound to the ids gone and gone_image.
		cangchaText = (TextView) this.findViewById(R.id.gone);
		cangchaText.setOnClickListener(tabClickListener);
		highLowImage = (ImageView) this.findViewById(R.id.high_low_image);
		buySellImage = (ImageView) this.findViewById(R.id.buy_sell_image);
		neiwaipanImage = (ImageView) this.findViewById(R.id.neiwaipan_image);
		cangchaImage = (ImageView) this.findViewById(R.id.gone_image);
		// Restores the last chosen tab, so the page opens with that tab marked.
		selectedIndex = HsConfiguration.getInstance().getRuntimeConfig().getInt("tubiaobaojia");
		showSelectedTab();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	View.OnClickListener tabClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Each branch saves the index as text, e.g. "2" for the high-sell low-buy tab, which
			// initialization reads back with getInt.
			int id = v.getId();
			if (id == R.id.high_low) {// 高卖低买
				selectedIndex = 2;
				HsConfiguration.getInstance().getRuntimeConfig().setConfig("tubiaobaojia", selectedIndex + "");
				showSelectedTab();
			} else if (id == R.id.gone) {// 仓差
				selectedIndex = 0;
				HsConfiguration.getInstance().getRuntimeConfig().setConfig("tubiaobaojia", selectedIndex + "");
				showSelectedTab();
			} else if (id == R.id.buy_sell) {// 买卖5档
				selectedIndex = 1;
				HsConfiguration.getInstance().getRuntimeConfig().setConfig("tubiaobaojia", selectedIndex + "");
				showSelectedTab();
			} else if (id == R.id.neiwaipan) {// 内外盘
				selectedIndex = 3;
				HsConfiguration.getInstance().getRuntimeConfig().setConfig("tubiaobaojia", selectedIndex + "");
				showSelectedTab();
			}
			// Posted after every click routed here, including a repeat click on the tab already
			// selected.
			EventAction ea = new EventAction();
			ea.setAction("char_show_content");
			EventBus.getDefault().post(ea);
		}
	};

	@Override
	protected CharSequence getCustomeTitle() {
		return "图表页面报价内容";
	}

	/**
	 * 公用方法,切换类型
	 */

	final void showSelectedTab() {
		// resetTabs first sets every label to color _333333 and hides every indicator, so only the
		// chosen tab ends up marked. For example, selectedIndex 1 colors the buy/sell label
		// _EB3349, or _3491f6 when themeStyle is "1", and shows its image.
		resetTabs();
		switch (selectedIndex) {
		case 0:
			cangchaText.setTextColor(getResources().getColor(R.color._EB3349));
			if ("1".equals(themeStyle)){
				cangchaText.setTextColor(getResources().getColor(R.color._3491f6));
			}
			cangchaImage.setVisibility(View.VISIBLE);
			break;
		case 1:
			buySellText.setTextColor(getResources().getColor(R.color._EB3349));
			if ("1".equals(themeStyle)){
				buySellText.setTextColor(getResources().getColor(R.color._3491f6));
			}
			buySellImage.setVisibility(View.VISIBLE);
			break;
		case 2:
			highLowText.setTextColor(getResources().getColor(R.color._EB3349));
			if ("1".equals(themeStyle)){
				highLowText.setTextColor(getResources().getColor(R.color._3491f6));
			}
			highLowImage.setVisibility(View.VISIBLE);
			break;
		case 3:
			neiwaipanText.setTextColor(getResources().getColor(R.color._EB3349));
			if ("1".equals(themeStyle)){
				neiwaipanText.setTextColor(getResources().getColor(R.color._3491f6));
			}
			neiwaipanImage.setVisibility(View.VISIBLE);
			break;
		// An index outside 0 to 3 leaves all tabs unmarked.
		default:
			break;
		}		
	}

	/**
	 * Clears all four tabs to their unselected look.
	 */
	private void resetTabs() {
		highLowText.setTextColor(getResources().getColor(R.color._333333));
		buySellText.setTextColor(getResources().getColor(R.color._333333));
		cangchaText.setTextColor(getResources().getColor(R.color._333333));
		neiwaipanText.setTextColor(getResources().getColor(R.color._333333));
		highLowImage.setVisibility(View.GONE);
		buySellImage.setVisibility(View.GONE);
		neiwaipanImage.setVisibility(View.GONE);
		cangchaImage.setVisibility(View.GONE);
	}
}
