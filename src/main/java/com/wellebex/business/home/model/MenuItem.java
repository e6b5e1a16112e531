package com.wellebex.business.home.model;

/**
 * 底部菜单项：文字、图标、标签（功能id）
 */
public class MenuItem {

    public int textResId;
    public int iconResId;
    private String tag;
    private String param;
    private String functionId;

    public MenuItem(int textResId, int iconResId, String tag, String param, String functionId) {
        this.textResId = textResId;
        this.iconResId = iconResId;
        this.tag = tag;
        this.param = param;
        this.functionId = functionId;
    }

    /**
     * The text is the only field with a setter. Tag, param and functionId are fixed at
     * construction.
     */
    public void setTextResId(int textResId) {
        this.textResId = textResId;
    }

    public String getTag() {
        return tag;
    }

    public String getParam() {
        return param;
    }

    public String getFunctionId() {
        return functionId;
    }
}
