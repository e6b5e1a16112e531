package com.wellebex.gmubase.widget;

import android.view.View;

/**
 * Runs 300 ms after a back click to make the button clickable again.
 */
class BackButtonReenableRunnable implements Runnable{
    final PageBaseActivityClosure2 owner;
    final View view;
    BackButtonReenableRunnable(PageBaseActivityClosure2 o, View v){this.owner =o;this.view=v;}
    @Override
    public void run() {
        view.setEnabled(true);
    }
}
