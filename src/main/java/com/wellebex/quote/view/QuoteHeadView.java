/*
 * Builds the header bar for the quote screen from an inflated layout, tags its background for the
 * skin system from configuration, and makes this view the click listener for its buttons. The
 * button and title fields are assigned only in initView, so setTitle, showEditButton and
 * hideEditButton need it to have run first. Clicks either toggle the day/night skin and broadcast
 * "change_skin", open a fixed route, post "main_drawer_event" on the default EventBus, or hand the
 * search button to the hosting activity's keyboard handling.
 */
package com.wellebex.quote.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.home.base.HomeHeadBaseView;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.quote.R;
import com.wellebex.winner.skin_module.SkinManager;

import org.greenrobot.eventbus.EventBus;

public class QuoteHeadView extends HomeHeadBaseView implements View.OnClickListener {

	private ImageButton editStockButton;
	private ImageButton changeSkinButton;
	private TextView titleText;
	private ImageButton drawerMarketButton;
	public QuoteHeadView(Context context) {
		super(context);
	}

	public QuoteHeadView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public QuoteHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private ImageButton searchButton;

	@Override
	public void initView() {
		View view = LayoutInflater.from(context).inflate(R.layout.quote_head_view, this);
		// Both tags go on the same view. When the theme style is "1" and quote_header_bg is
		// non-empty, the second setTag replaces the theme tag, so the configured value wins.
		if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
			view.findViewById(R.id.quote_head_view).setTag(R.id.skin_tag_id, "skin:bg_home_title_gtja:background");
		}
		String headerBg = HsConfiguration.getInstance().getParamConfig().getConfig("quote_header_bg");
		if (!TextUtils.isEmpty(headerBg)) {
			view.findViewById(R.id.quote_head_view).setTag(R.id.skin_tag_id, headerBg);
		}
		changeSkinButton = (ImageButton) view.findViewById(R.id.change_skin);
		titleText = (TextView) view.findViewById(R.id.title_text);
		editStockButton = (ImageButton) view.findViewById(R.id.edit_my_stock);
		editStockButton.setOnClickListener(this);
		changeSkinButton.setOnClickListener(this);
		searchButton = (ImageButton) view.findViewById(R.id.search_button);
		searchButton.setOnClickListener(this);
		changeSkinButton.setOnClickListener(this);
		drawerMarketButton=(ImageButton) view.findViewById(R.id.drawer_market);
		drawerMarketButton.setOnClickListener(this);
	}
	
	public void setTitle(String title){
		titleText.setText(title);
	}

	public void showEditButton(){
		editStockButton.setVisibility(VISIBLE);
	}
	
	public void hideEditButton(){
		editStockButton.setVisibility(GONE);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.change_skin) {
			// Any current skin name other than "night" counts as day, so each click flips between
			// the two skins. ColorUtils.currentMode is kept in step, with 1 for day and 2 for
			// night.
			if (SkinManager.getInstance().getCurrentSkinName().equals(
					"night")) {
				SkinManager.getInstance().switchSkin("day");
				ColorUtils.currentMode = 1;
			} else {
				SkinManager.getInstance().switchSkin("night");
				ColorUtils.currentMode = 2;
			}
			// The event is posted after the skin switch, so subscribers handling "change_skin"
			// already see the new skin and mode.
			EventAction eventAction = new EventAction();
			eventAction.setAction("change_skin");
			EventBus.getDefault().post(eventAction);
		} else if (v.getId() == R.id.edit_my_stock) {
			ForwardUtils.forward(context, "1-7-1");
		} else if(v.getId()==R.id.drawer_market){
            //打开抽屉布局
            EventAction eventAction = new EventAction();
            eventAction.setAction("main_drawer_event");
            EventBus.getDefault().post(eventAction);
        }else if (v.getId() == R.id.search_button) {
            // If the view is not hosted in an AbstractBaseActivity, a search click does nothing.
            if (context instanceof AbstractBaseActivity) {
                ((AbstractBaseActivity) context).handleSoftKeyBoard(v);
            }
        } 
	}
}
