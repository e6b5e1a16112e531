/*
 * Runs 300 ms after a left-one button click and re-enables the button view that its listener
 * disabled to block repeat taps.
 */
package com.wellebex.gmubase.widget;

import android.view.View;

class Left1ButtonReenableRunnable implements Runnable{
    final PageBaseActivityLeft1ButtonListener owner;
    final View view;
    Left1ButtonReenableRunnable(PageBaseActivityLeft1ButtonListener owner, View v){this.owner =owner;this.view=v;}
    @Override
    public void run() {
        view.setEnabled(true);
    }
}
