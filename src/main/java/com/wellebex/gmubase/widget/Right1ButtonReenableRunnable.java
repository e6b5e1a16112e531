/*
 * Runs 300 ms after a right-one button click and re-enables the button view that its listener
 * disabled to block repeat taps.
 */
package com.wellebex.gmubase.widget;

import android.view.View;

class Right1ButtonReenableRunnable implements Runnable{
    final PageBaseActivityRight1ButtonListener owner;
    final View view;
    Right1ButtonReenableRunnable(PageBaseActivityRight1ButtonListener owner, View v){this.owner =owner;this.view=v;}
    @Override
    public void run() {
        view.setEnabled(true);
    }
}
