package com.wellebex.gmubase.widget;

import android.view.View;

/**
 * Runs 300 ms after a right-1 click to make the button clickable again.
 */
class Right1ButtonReenableRunnable implements Runnable{
    final PageBaseActivityClosure5 owner;
    final View view;
    Right1ButtonReenableRunnable(PageBaseActivityClosure5 r, View v){this.owner =r;this.view=v;}
    @Override
    public void run() {
        view.setEnabled(true);
    }
}
