package com.wellebex.widget.view.wheel.base;

/**
 * 滚轮选择器中的一项，显示其文字。
 */
public class WheelItem {

    private final String text;

    /**
     * The text is stored exactly as given; a null is not rejected here.
     */
    public WheelItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
