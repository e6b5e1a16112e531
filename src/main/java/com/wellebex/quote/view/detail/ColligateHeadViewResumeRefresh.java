package com.wellebex.quote.view.detail;

/**
 * On resume, re-reads the header mode (it may have been changed in the chart-quote settings)
 * and refreshes the price texts.
 */
class ColligateHeadViewResumeRefresh implements Runnable {
    final ColligateHeadView headView;

    ColligateHeadViewResumeRefresh(ColligateHeadView headView) {
        this.headView = headView;
    }

    @Override
    public void run() {
        this.headView.refreshPriceModeView();
        this.headView.refreshPriceTexts();
    }
}
