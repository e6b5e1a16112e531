package com.wellebex.gmubase.widget;

import android.view.View;

/**
 * Runs 300 ms after a right-2 click to make the button clickable again.
 */
class PageBaseActivityRight2ButtonReenableRunnable implements Runnable{
    final PageBaseActivityRight2ButtonListener owner;
    final View view;
    PageBaseActivityRight2ButtonReenableRunnable(PageBaseActivityRight2ButtonListener owner, View v){this.owner =owner;this.view=v;}
    @Override
    public void run() {
        view.setEnabled(true);
    }
}
