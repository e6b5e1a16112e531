package com.wellebex.main.menus;

import com.wellebex.business.home.model.MenuItem;

/**
 * 一套菜单：各区域(顶部各宽度、底部、底部扩展、用户资料)的菜单项
 */
public class MenusContent {
	/**
	 * Each area keeps the array it was given, without a copy. An area that was never set stays
	 * null.
	 */
	private MenuItem[] width11Menus;
	private MenuItem[] bottomMenus;
	private MenuItem[] bottomExtraMenus;
	private MenuItem[] width20Menus;
	private MenuItem[] width21Menus;
	private MenuItem[] userMenus;

	public void setWidth11Menus(MenuItem[] width11Menus) {
		this.width11Menus = width11Menus;
	}

	public void setBottomMenus(MenuItem[] bottomMenus) {
		this.bottomMenus = bottomMenus;
	}

	public void setBottomExtraMenus(MenuItem[] bottomExtraMenus) {
		this.bottomExtraMenus = bottomExtraMenus;
	}

	public void setWidth20Menus(MenuItem[] width20Menus) {
		this.width20Menus = width20Menus;
	}

	public void setWidth21Menus(MenuItem[] width21Menus) {
		this.width21Menus = width21Menus;
	}

	public void setUserMenus(MenuItem[] userMenus) {
		this.userMenus = userMenus;
	}
}
