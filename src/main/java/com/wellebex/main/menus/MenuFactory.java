/*
 * Builds a MenusContent whose menu arrays depend on the requested type. For TYPE_BOTTOM_MENU,
 * every area is filled from the configured bottom menu list, or gets empty arrays when
 * bottom_menu_function is empty. TYPE_EMPTY sets every area to null, and any other type returns
 * the content untouched. toList copies an array back into a new list.
 */
package com.wellebex.main.menus;

import com.wellebex.business.home.model.MenuItem;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;

import java.util.ArrayList;

public class MenuFactory {
	public static final int TYPE_NONE = 0;
	public static final int TYPE_MAIN = 1;
	public static final int TYPE_CONFIG = 2;
	public static final int TYPE_EMPTY = 3;


	/**
	 * Shares the value 2 with TYPE_CONFIG, so createContent(TYPE_CONFIG) takes the bottom-menu
	 * case.
	 */
	public static final int TYPE_BOTTOM_MENU = 2;

	private static MenuFactory instance;

	/**
	 * 获得实例
	 */
	public static MenuFactory getInstance() {
		if (instance == null) {
			instance = new MenuFactory();
		}
		return instance;
	}

	private MenuFactory() {
	}

	public MenusContent createContent(int type) {
		MenusContent content = new MenusContent();
		switch (type) {
		case TYPE_BOTTOM_MENU:
            // 顶部区域
            MenuItem[] width_2_1 = null;
            // 底部区域
			MenuItem[] width_1_1 = null;
			MenuItem[] width_2_0 = null;
			if (!Tool.isEmpty((CharSequence) HsConfiguration.getInstance().getParamConfig()
					.getConfig("bottom_menu_function"))) {
				ArrayList<MenuItem> menuItems = BottomMenuUtils.getInstance()
						.getMenuItems();
				// arr has exactly the list's size, so each toArray fills and returns arr itself,
				// and all three variables reference the same array.
				MenuItem[] arr = new MenuItem[menuItems.size()];
				width_1_1 = menuItems.toArray(arr);
				width_2_0 = menuItems.toArray(arr);
				width_2_1 = menuItems.toArray(arr);

			} else {
				width_1_1 = new MenuItem[0];
				width_2_0 = new MenuItem[0];
				width_2_1 = new MenuItem[0];
			}

			content.setWidth11Menus(width_1_1);// 顶部区域
            // The bottom and bottom-extra areas receive the same array as the width-1-1 area.
            content.setBottomMenus(width_1_1);// 底部区域
            content.setBottomExtraMenus(width_1_1);// 底部区域
			content.setWidth20Menus(width_2_0);// 顶部区域
			content.setWidth21Menus(width_2_1);// 顶部区域

            content.setUserMenus(null);// 用户资料
			break;
		case TYPE_EMPTY:
			content.setWidth11Menus(null);
			content.setBottomMenus(null);
			content.setBottomExtraMenus(null);
			content.setWidth20Menus(null);
			content.setWidth21Menus(null);

			content.setUserMenus(null);
			break;
		default:
			break;
		}
		return content;
	}
	
	public static ArrayList<MenuItem> toList(MenuItem[] menus){
		ArrayList<MenuItem> menuList = new ArrayList<MenuItem>();
		// Null or empty input gives an empty list, never null.
		if(menus != null && menus.length > 0){
			for(int i = 0; i < menus.length; i++){
				menuList.add(menus[i]);
			}
		}
		return menuList;
	}
}
