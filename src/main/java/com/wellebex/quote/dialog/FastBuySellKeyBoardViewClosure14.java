package com.wellebex.quote.dialog;

import com.wellebex.quote.R;

/**
 * Runnable that shows the two given prices and picks the close price for the held side.
 */
class FastBuySellKeyBoardViewClosure14 implements Runnable {
    final FastBuySellKeyBoardView keyBoardView;
    final String b3;
    final String s3;

    FastBuySellKeyBoardViewClosure14(FastBuySellKeyBoardView view, String s3, String b3) {
        super();
        this.keyBoardView = view;
        this.s3 = s3;
        this.b3 = b3;
    }

    public void run() {
        // s3 goes to the buy view and b3 to the sell view, the reverse of the constructor order.
        keyBoardView.fastBuyPriceView.setText(this.s3);
        keyBoardView.fastSellPriceView.setText(this.b3);
        // A buy holding closes at b3, a sell holding at s3; any other entrustBs keeps the old
        // close price.
        if (keyBoardView.entrustBs.equals(keyBoardView.activity.getResources().getString(R.string.buy))) {
            keyBoardView.pingPriceText = this.b3;
        } else if (keyBoardView.entrustBs.equals(keyBoardView.activity.getResources().getString(R.string.sell))) {
            keyBoardView.pingPriceText = this.s3;
        }
        keyBoardView.pingCangPriceText.setText(keyBoardView.pingPriceText);
    }
}
