/*
 * Turns the comma-separated bottom_menu_function config value into an ordered list of MenuItem
 * constants from Menus. The list is built once in the private constructor of the lazily created
 * instance, and getMenuItems returns it as is. For most ids, resolveMenu picks a variant by
 * checking the app code first, then app_theme_style 1 for blue, and falls back to the default
 * item.
 */
package com.wellebex.main.menus;

import com.wellebex.business.home.model.MenuItem;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;

import java.util.ArrayList;

/**
 * 底部菜单区, 根据配置文件来决定
 */
public class BottomMenuUtils {

	private static BottomMenuUtils instance;

	/**
	 * 获得实例
	 */
	public static BottomMenuUtils getInstance() {
		if (instance == null) {
			instance = new BottomMenuUtils();
		}
		return instance;
	}

	/**
	 * Static and assigned only when the config value is non-empty, so it stays null otherwise.
	 */
	private static ArrayList<MenuItem> menuItems;

	/**
	 * 初始化
	 */
	private BottomMenuUtils() {
		String bottomMenuFunString = HsConfiguration.getInstance().getParamConfig()
				.getConfig("bottom_menu_function");
		if (!Tool.isEmpty((CharSequence) bottomMenuFunString)) {
			menuItems = new ArrayList<MenuItem>();
			// Ids are split on commas without trimming, so "1-4, 1-7" yields " 1-7", which matches
			// no branch and is skipped.
			String[] functionIds = bottomMenuFunString.split(",");
			for (String id : functionIds) {
				MenuItem menuItem = resolveMenu(id);
				// An unknown id is skipped, so only resolved menus are added.
				if (menuItem != null) {
					menuItems.add(menuItem);
				}
			}
		}
	}

	/**
	 * 获取配置的底部菜单
	 */
	public ArrayList<MenuItem> getMenuItems() {
		return menuItems;
	}
	
	/**
	 * 装载菜单项
	 * @param id 功能id
	 */
	private MenuItem resolveMenu(String id) {
		if (id.equals("1-4")) {// 首页
			if ("tzyjjxqh".equals(Tool.getAppCode())) {
				return Menus.HOME_ALT_MENU;
			} else if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {// 蓝色
				return Menus.HOME_BLUE_MENU;
			} else {
				return Menus.HOME_MENU;
			}
		} else if (id.equals("1-7")) {// 自选
			return Menus.CUSTOM_MENU;
		} else if (id.equals("1-21-31")) {// 行情
			if ("tzyjjxqh".equals(Tool.getAppCode())) {
				return Menus.QUOTE_ALT_MENU;
			} else if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {// 蓝色
				return Menus.QUOTE_BLUE_MENU;
			} else {
				return Menus.QUOTE_MENU;
			}
		} else if (id.equals("1-21")) {// 交易
			if ("tzyjjxqh".equals(Tool.getAppCode())) {
				return Menus.TRADE_ALT_MENU;
			} else {
				// The trade id rewrites the shared TRADE_MENU label even when the blue variant is
				// returned: mt_Wo if asset_view is true, otherwise mt_JiaoYi.
				if (HsConfiguration.getInstance().getParamConfig()
						.getConfigBoolean("asset_view")) {// 我页面
					Menus.TRADE_MENU.setTextResId(R.string.mt_Wo);
				} else {// 交易页面
					Menus.TRADE_MENU.setTextResId(R.string.mt_JiaoYi);
				}
				// 判断主题
				if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {// 蓝色
					return Menus.TRADE_BLUE_MENU;
				} else {
					return Menus.TRADE_MENU;
				}
			}
		} else if (id.equals("1-18")) {// 资讯
			if ("tzyjjxqh".equals(Tool.getAppCode())) {
				return Menus.INFO_ALT_MENU;
			} else if ("tzyjpaqh".equals(Tool.getAppCode())) {
				return Menus.INFO_ALT_TITLE_MENU;
			} else if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {// 蓝色
				return Menus.INFO_BLUE_MENU;
			} else {
				return Menus.INFO_MENU;
			}
		} else if (id.equals("2-50")) {// 财富圈
			return Menus.TRADE_FORTUNE_MENU;
		} else if (id.equals("2-22")) {// 个人信息
			return Menus.USER_INFO_MENU;
		} else if (id.equals("2-30")) {// 个人中心
			// 判断主题
			if ("tzyjjxqh".equals(Tool.getAppCode())) {
				return Menus.USER_PROFILE_ALT_MENU;
			} else if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {// 蓝色
				return Menus.USER_PROFILE_BLUE_MENU;
			} else {
				return Menus.USER_PROFILE_MENU;
			}
		} else if (id.equals("2-30-1")) {// 个人中心
			// 判断主题
			if ("tzyjjxqh".equals(Tool.getAppCode())) {
				return Menus.USER_PROFILE_ALT_MENU;
			} else if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {// 蓝色
				return Menus.USER_PROFILE_BLUE_MENU;
			} else {
				return Menus.USER_PROFILE_MENU;
			}
		} else if (id.equals("1-38")) {// 人工服务
			return Menus.SERVICE_MENU;
		}
		// Unknown ids yield null, which the constructor drops.
		return null;
	}

}
