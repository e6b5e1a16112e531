package com.wellebex.business.hswidget.header;

/**
 * One header button: its type (also the view tag, see WinnerHeaderView.BTN_*), a text name or a
 * drawable id (0 for the type's default icon), and an optional skin tag.
 */
public class HeaderTypeName {

    private String type;
    private String name;
    private int drawable;
    private String skinTag;

    /**
     * Text button: drawable stays 0.
     */
    public HeaderTypeName(String type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Icon button: name stays null. A drawable of 0 asks for the type's default icon.
     */
    public HeaderTypeName(String type, int drawable) {
        this.type = type;
        this.drawable = drawable;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getSkinTag() {
        return skinTag;
    }
}
