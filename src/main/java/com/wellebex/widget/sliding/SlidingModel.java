package com.wellebex.widget.sliding;

/**
 * One tab of SlidingTabLayout.
 */
public class SlidingModel {

    /**
     * Shown as the tab text; null gives an empty tab.
     */
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
