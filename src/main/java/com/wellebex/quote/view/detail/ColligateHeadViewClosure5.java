package com.wellebex.quote.view.detail;

/**
 * Refreshes only the header price texts.
 */
class ColligateHeadViewClosure5 implements Runnable {
    final ColligateHeadView headView;

    ColligateHeadViewClosure5(ColligateHeadView headView) {
        this.headView = headView;
    }

    @Override
    public void run() {
        this.headView.refreshPriceTexts();
    }
}
