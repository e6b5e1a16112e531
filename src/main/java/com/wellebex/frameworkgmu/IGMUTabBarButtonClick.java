/*
 * Callback receiving the index of a tapped tab bar button.
 */
package com.wellebex.frameworkgmu;

public interface IGMUTabBarButtonClick {
    public void onTabBarClick(int index);
}
