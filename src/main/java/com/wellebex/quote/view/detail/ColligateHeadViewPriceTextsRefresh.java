/*
 * A Runnable that calls refreshPriceTexts on the header view given at construction.
 */
package com.wellebex.quote.view.detail;

class ColligateHeadViewPriceTextsRefresh implements Runnable {
    final ColligateHeadView headView;

    ColligateHeadViewPriceTextsRefresh(ColligateHeadView headView) {
        this.headView = headView;
    }

    @Override
    public void run() {
        this.headView.refreshPriceTexts();
    }
}
