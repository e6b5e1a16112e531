package com.wellebex.gmubase.widget;

import android.view.View;

/**
 * Runs 300 ms after a right-2 click to make the button clickable again.
 */
class PageBaseActivityClosure6x1 implements Runnable{
    final PageBaseActivityClosure6 owner;
    final View view;
    PageBaseActivityClosure6x1(PageBaseActivityClosure6 r, View v){this.owner =r;this.view=v;}
    @Override
    public void run() {
        // Re-enables the button disabled on the click, so taps within those 300 ms were ignored.
        view.setEnabled(true);
    }
}
