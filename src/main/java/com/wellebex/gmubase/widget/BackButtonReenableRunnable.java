/*
 * Runs 300 ms after a back-button click and re-enables the button view that its listener disabled
 * to block repeat taps.
 */
package com.wellebex.gmubase.widget;

import android.view.View;

class BackButtonReenableRunnable implements Runnable{
    final PageBaseActivityBackButtonListener owner;
    final View view;
    BackButtonReenableRunnable(PageBaseActivityBackButtonListener owner, View v){this.owner =owner;this.view=v;}
    @Override
    public void run() {
        view.setEnabled(true);
    }
}
