package com.wellebex.quote.view.detail;

/**
 * Redraws price mode and price texts, then reposts the current stock.
 */
class ColligateHeadViewPriceModeRefresh implements Runnable {
    final ColligateHeadView headView;

    ColligateHeadViewPriceModeRefresh(ColligateHeadView headView) {
        this.headView = headView;
    }

    @Override
    public void run() {
        this.headView.refreshPriceModeView();
        this.headView.refreshPriceTexts();
        this.headView.postStockUpdate(this.headView.stock);
    }
}
