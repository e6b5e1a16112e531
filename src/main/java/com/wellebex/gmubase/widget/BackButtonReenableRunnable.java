package com.wellebex.gmubase.widget;

import android.view.View;

/**
 * Runs 300 ms after a back click to make the button clickable again.
 */
class BackButtonReenableRunnable implements Runnable{
    final PageBaseActivityBackButtonListener owner;
    final View view;
    BackButtonReenableRunnable(PageBaseActivityBackButtonListener o, View v){this.owner =o;this.view=v;}
    @Override
    public void run() {
        view.setEnabled(true);
    }
}
