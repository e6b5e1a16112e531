package com.wellebex.main.baseView.nineCaseWidget.model;

/**
 * 九宫格的一个功能入口：菜单 id、名称、图标地址(可空，空时用本地图标)和跳转页面 id
 */
public class NineCaseModel {
    private String menuId;
    private String menuName;
    private String imagePath;
    private String forwardPage;

    /**
     * Returns menuId under this spelling; it is set through setMenuId.
     */
    public String getMenu_id() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    /**
     * There is no setter here, so the value stays null unless something else fills the field.
     */
    public String getImagePath() {
        return imagePath;
    }

    public String getForwardPage() {
        return forwardPage;
    }

    public void setForwardPage(String forwardPage) {
        this.forwardPage = forwardPage;
    }
}
