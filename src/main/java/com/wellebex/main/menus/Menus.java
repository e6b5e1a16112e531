/*
 * Holds the MenuItem constants that BottomMenuUtils hands out for the bottom bar, grouped by page
 * id with default, blue and alt icon variants. Each item pairs a label string, an icon selector
 * and the page id used as the button tag. The information items also carry 1-18 as their last
 * argument. The items are shared objects, so changing one, as BottomMenuUtils does with the
 * TRADE_MENU label, affects every holder of it.
 */
package com.wellebex.main.menus;

import com.wellebex.business.home.model.MenuItem;
import com.wellebex.main.R;

public class Menus {
	/**
	 * 用户信息
	 */
	public static final MenuItem USER_INFO_MENU = new MenuItem(R.string.userinfo, R.drawable.menu_selector_userinfo, "2-22", null, null);

	public static final MenuItem TRADE_FORTUNE_MENU = new MenuItem(R.string.ft_caifuquan, R.drawable.menu_selector_jiaoyi, "2-50", null, null);
	/**
	 * 行情
	 */
	public static final MenuItem QUOTE_MENU = new MenuItem(R.string.mt_Quote, R.drawable.menu_selector_hangqing, "1-21-31", null, null);
	public static final MenuItem QUOTE_BLUE_MENU = new MenuItem(R.string.mt_Quote, R.drawable.menu_selector_hangqing_blue,
			"1-21-31", null, null);
	public static final MenuItem QUOTE_ALT_MENU = new MenuItem(R.string.mt_Quote, R.drawable.menu_selector_hangqing_jx, "1-21-31",
			null, null);
	/**
	 * 交易
	 */
	public static final MenuItem TRADE_MENU = new MenuItem(R.string.mt_Wo, R.drawable.menu_selector_jiaoyi, "trade", null, null);
	public static final MenuItem TRADE_BLUE_MENU = new MenuItem(R.string.mt_JiaoYi, R.drawable.menu_selector_jiaoyi_blue, "trade",
			null, null);
	public static final MenuItem TRADE_ALT_MENU = new MenuItem(R.string.mt_JiaoYi, R.drawable.menu_selector_jiaoyi_jx, "trade", null,
			null);
	/**
	 * 用户中心/我的账户
	 */
	public static final MenuItem USER_CENTER_MENU = new MenuItem(R.string.userinfo, R.drawable.menu_selector_userinfo, "2-30", null,
			null);
	public static final MenuItem USER_PROFILE_MENU = new MenuItem(R.string.userinfo, R.drawable.menu_selector_userinfo, "2-30-1", null,
			null);
	public static final MenuItem USER_PROFILE_BLUE_MENU = new MenuItem(R.string.userinfo, R.drawable.menu_selector_userinfo_blue,
			"2-30-1", null, null);
	public static final MenuItem USER_PROFILE_ALT_MENU = new MenuItem(R.string.userinfo, R.drawable.menu_selector_userinfo_jx, "2-30-1",
			null, null);

	/**
	 * 人工服务
	 */
	public static MenuItem SERVICE_MENU = new MenuItem(R.string.mt_hemi, R.drawable.menu_selector_customservice, "1-38", null, null);
	/**
	 * 首页
	 */
	public static final MenuItem HOME_MENU = new MenuItem(R.string.mt_ShouYe, R.drawable.menu_selector_shouye, "1-4", null, null);
	public static final MenuItem HOME_BLUE_MENU = new MenuItem(R.string.mt_ShouYe, R.drawable.menu_selector_shouye_blue, "1-4", null, null);
	public static final MenuItem HOME_ALT_MENU = new MenuItem(R.string.mt_ShouYe, R.drawable.menu_selector_shouye_jx, "1-4", null, null);
	/***
	 * 自选
	 */
	public static final MenuItem CUSTOM_MENU = new MenuItem(R.string.mt_ZiXuan, R.drawable.menu_selector_zixuan, "1-7", null, null);
	public static final MenuItem INFO_MENU = new MenuItem(R.string.mt_ZiXun, R.drawable.menu_selector_zixun, "1-18", null,
			"1-18");
	/**
	 * The blue and alt-title information items use the mt_ZiXun_PA label instead of mt_ZiXun.
	 */
	public static final MenuItem INFO_BLUE_MENU = new MenuItem(R.string.mt_ZiXun_PA, R.drawable.menu_selector_zixun_blue, "1-18", null,
			"1-18");
	public static final MenuItem INFO_ALT_MENU = new MenuItem(R.string.mt_ZiXun, R.drawable.menu_selector_zixun_jx, "1-18", null,
			"1-18");
	public static final MenuItem INFO_ALT_TITLE_MENU = new MenuItem(R.string.mt_ZiXun_PA, R.drawable.menu_selector_zixun, "1-18", null,
			"1-18");

	public static final int MAX_MENU_COUNT = 12;
	public static final int SMALL_MENU_COUNT = 6;
}
