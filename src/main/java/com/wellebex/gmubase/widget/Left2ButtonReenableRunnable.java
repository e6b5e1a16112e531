/*
 * Runs 300 ms after a left-two button click and re-enables the button view that its listener
 * disabled to block repeat taps.
 */
package com.wellebex.gmubase.widget;

import android.view.View;

class Left2ButtonReenableRunnable implements Runnable{
    final PageBaseActivityLeft2ButtonListener owner;
    final View view;
    Left2ButtonReenableRunnable(PageBaseActivityLeft2ButtonListener owner, View v){this.owner =owner;this.view=v;}
    @Override
    public void run() {
        view.setEnabled(true);
    }
}
